/*
 * Tests the board rules of ManagerItem on a live classic (type 0) PlayGame. The tests rig the
 * matrix with Player.setBoard, then either swipe as a user would or call ManagerItem methods
 * directly. Around most direct calls the static Item.isTouchItem is switched off by hand, and the
 * test waits for it to turn true before rigging the next board. The cases covered are an undone
 * swap, a paying line of three, bomb or thunder placement from a line of four, bomb and thunder
 * clears, and ice.
 */
package com.selravik.jewels.jewel2015.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.selravik.jewels.jewel2015.Config;
import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.Player;
import com.selravik.jewels.jewel2015.sound.SharePref;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The board's rules: lines, swaps, bombs, thunder and ice. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static int coins(PlayGame game) {
		// Read by reflection because this test sits in the play package, apart from PlayGame.
		return Player.field(game, "coinCurrent");
	}

	static ManagerItem board(PlayGame game) {
		return Player.field(game, "mManagerItem");
	}

	@Test
	public void aSwapWithoutALineSwapsBackAndALineOfThreeClearsAndPays() {
		PlayGame game = Player.startPlay(0, 0);
		Item[][] matrix = Player.setBoard(game);
		Item a = matrix[5][5];
		Item b = matrix[5][6];
		int before = coins(game);
		// Swiping (5, 5) one item width right onto (5, 6) on the line-free board makes no line.
		Player.swipe(game, a, a.getWidth(), 0);
		// Waits for touch to return and for a's move animations to finish, so the swap back is
		// over.
		Player.waitUntil(() -> Item.isTouchItem && a.getEntityModifierCount() == 0);
		assertSame(a, matrix[5][5]);
		assertSame(b, matrix[5][6]);
		// a's x is five item widths again, back at column 5.
		assertEquals(5 * a.getWidth(), a.getX(), 0.5);
		assertEquals(before, coins(game));

		Player.setLineOfThree(game);
		// The three sprites are kept before the swipe because their matrix cells are refilled
		// after the clear.
		Item[] line = { matrix[9][0], matrix[9][1], matrix[9][3] };
		Player.swipe(game, matrix[9][3], -a.getWidth(), 0);
		Player.waitUntil(() -> Item.isTouchItem);
		for (Item cleared : line) {
			assertFalse(cleared.hasParent());
		}
		// Three gems pay at least 30, with room for more from matches that form after the refill.
		assertTrue(coins(game) >= before + 30);
	}

	@Test
	public void aLineOfFourMarksItsPlaceForABombOrThunder() {
		PlayGame game = Player.startPlay(0, 0);
		ManagerItem manager = board(game);
		Player.setBoard(game, 9, 0, 0, 9, 1, 0, 9, 2, 0, 9, 3, 0);
		// With the points (8, 2) and (9, 2), the four 0s in row 9 are recorded at (9, 2) in
		// point2, and point1 stays null.
		manager.checkEat(new Point(8, 2), new Point(9, 2));
		assertEquals(new Point(9, 2), manager.point2);
		assertNull(manager.point1);
		Player.waitUntil(() -> Item.isTouchItem);

		Item[][] matrix = Player.setBoard(game);
		// Setting point1 by hand makes checkEatAllMatrix turn (4, 4) into a bomb or thunder with
		// an icon child and use up point1.
		manager.point1 = new Point(4, 4);
		manager.checkEatAllMatrix();
		assertTrue(matrix[4][4].isBom() || matrix[4][4].isThunder());
		assertTrue(matrix[4][4].getChildCount() > 0); // its icon
		assertNull(manager.point1);

		for (int k = 0; k < 20; k++) { // two places: each gets a bomb or thunder, never both
			// The flags are reset each round so the random choice is made afresh, 20 times at each
			// of the two places.
			matrix[4][4].isBom = matrix[4][4].isThunder = matrix[6][6].isBom = matrix[6][6].isThunder = false;
			manager.point1 = new Point(4, 4);
			manager.point2 = new Point(6, 6);
			manager.checkEatAllMatrix();
			assertTrue(matrix[4][4].isBom() ^ matrix[4][4].isThunder());
			assertTrue(matrix[6][6].isBom() ^ matrix[6][6].isThunder());
		}
	}

	/**
	 * Builds the list from row, column pairs in the given order.
	 */
	static ArrayList<Item> line(Item[][] matrix, int... cells) {
		ArrayList<Item> line = new ArrayList<Item>();
		for (int k = 0; k < cells.length; k += 2) {
			line.add(matrix[cells[k]][cells[k + 1]]);
		}
		return line;
	}

	@Test
	public void aBombClearsItsThreeByThreeAndThunderItsRowOrColumn() {
		PlayGame game = Player.startPlay(0, 0);
		ManagerItem manager = board(game);
		Item[][] matrix = Player.setBoard(game, 5, 4, 0, 5, 5, 0, 5, 6, 0);
		matrix[5][5].isBom = true;
		Item.isTouchItem = false;
		manager.deleteListItem(line(matrix, 5, 4, 5, 5, 5, 6));
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				// A bomb at (5, 5) leaves exactly the 3 × 3 block of rows 4 to 6 and columns 4 to
				// 6 null; the message names the failing cell.
				assertEquals(i + "," + j, Math.abs(i - 5) <= 1 && Math.abs(j - 5) <= 1, matrix[i][j] == null);
			}
		}
		Player.waitUntil(() -> Item.isTouchItem);

		matrix = Player.setBoard(game, 5, 4, 0, 5, 5, 0, 5, 6, 0);
		matrix[5][5].isThunder = true;
		Item.isTouchItem = false;
		// For a thunder at (5, 5) in a horizontal line, the list from checkEatVertical clears all
		// of row 5 and leaves row 4.
		manager.deleteListItem(manager.checkEatVertical(matrix[5][5]));
		for (int j = 0; j < 10; j++) {
			assertNull(matrix[5][j]);
			assertNotNull(matrix[4][j]);
		}
		Player.waitUntil(() -> Item.isTouchItem);

		matrix = Player.setBoard(game, 4, 5, 0, 5, 5, 0, 6, 5, 0);
		matrix[5][5].isThunder = true;
		Item.isTouchItem = false;
		// For a thunder in a vertical line, the list from checkEatHorizontal clears all of column
		// 5 and leaves column 4.
		manager.deleteListItem(manager.checkEatHorizontal(matrix[5][5]));
		for (int i = 0; i < 10; i++) {
			assertNull(matrix[i][5]);
			assertNotNull(matrix[i][4]);
		}
	}

	@Test
	public void iceBreaksOnceAndCounts() {
		// New mode reads its level from the preferences; the ice search below needs a saved level
		// whose board has at least one ice cell.
		new SharePref(RuntimeEnvironment.getApplication()).set(Config.KeyLevelNewMode, 8);
		PlayGame game = Player.startPlay(2, 0);
		ManagerItem manager = board(game);
		int k = 99;
		// Scans k from 99 down, with k / 10 as row and k % 10 as column, and stops at the last ice
		// cell.
		while (manager.matrixItemBang[k / 10][k % 10] == null) {
			k--;
		}
		int i = k / 10;
		int j = k % 10;
		Item ice = manager.matrixItemBang[i][j];
		int before = coins(game);
		// Breaking the ice removes it from matrixItemBang and the scene and pays exactly one coin.
		manager.addEffectCoin(manager.matrixItem[i][j]);
		assertNull(manager.matrixItemBang[i][j]);
		assertFalse(ice.hasParent());
		assertEquals(before + 1, coins(game));

		// A second hit on the same cell finds no ice and pays nothing.
		manager.addEffectCoin(manager.matrixItem[i][j]);
		assertEquals(before + 1, coins(game));
	}
}
