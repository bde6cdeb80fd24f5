/*
 * Checks the level progress rules on real PlayGame activities started by Player. Completing a
 * level writes the next level to SharePref, and the last new-mode level shows the Win HUD instead
 * of the completion dialog. Time-attack stars come from Database by seconds used, and an expired
 * timer brings Game Over once. The tests share the Robolectric app's preferences and database, so
 * the level key is written before startPlay wherever the result depends on it.
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selravik.jewels.jewel2015.database.Database;
import com.selravik.jewels.jewel2015.sound.SharePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the levels rest on: what is saved, stars, unlocking, the Win dialog and Game Over. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {

	@Test
	public void completedLevelsSaveTheNextOneAndTheLastOneWins() {
		SharePref pref = new SharePref(RuntimeEnvironment.getApplication());
		// Seeding 150 coins before startPlay is what lets coinCurrent start at 150 or more;
		// completing the level then stores 0 back.
		pref.set(Config.KeyCoinClassic, 150);
		PlayGame classic = Player.startPlay(0, 0);
		assertTrue(classic.coinCurrent >= 150);
		classic.createDialogCompleted();
		assertEquals(2, pref.getInt(Config.KeyLevelClassic, -1));
		assertEquals(0, pref.getInt(Config.KeyCoinClassic, -1));
		assertNotNull(classic.mDialogComplete);

		pref.set(Config.KeyLevelNewMode, 3);
		PlayGame newMode = Player.startPlay(2, 0);
		// New mode reads the saved level, not the Intent's level 0: saved 3 gives a coin target of
		// 10, and saved 20 gives 100.
		assertEquals(10, newMode.coinTarger);
		newMode.createDialogCompleted();
		assertEquals(4, pref.getInt(Config.KeyLevelNewMode, -1));

		pref.set(Config.KeyLevelNewMode, 20);
		PlayGame last = Player.startPlay(2, 0);
		assertEquals(100, last.coinTarger);
		last.createDialogCompleted();
		// At level 20 the saved value does not grow and no completion dialog is built; the switch
		// to the Win HUD takes engine time, hence waitUntil.
		assertEquals(20, pref.getInt(Config.KeyLevelNewMode, -1));
		assertNull(last.mDialogComplete);
		Player.waitUntil(() -> last.getmCamera().getHUD() == last.mDialogWin);
	}

	@Test
	public void timeAttackStarsFollowTheTimeUsedAndUnlockTheNextLevel() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDatabase();
		// level 1 has 180 s: 3 stars up to 72 s, 2 up to 108 s, 1 up to 144 s
		assertEquals(3, database.getStarByLevel(1, 72));
		// The bounds are inclusive: 73 s is one second past the 3-star limit and drops to 2.
		assertEquals(2, database.getStarByLevel(1, 73));
		assertEquals(1, database.getStarByLevel(1, 144));
		assertEquals(0, database.getStarByLevel(1, 145));
		database.closeDatabase();

		PlayGame game = Player.startPlay(1, 5);
		// A second, slower run of level 5 leaves 2 stars stored; lock 1 on level 6 and 0 on level
		// 7 show that only the following level opens.
		game.saveData(100);
		game.saveData(200);
		database = new Database(game);
		database.openDatabase();
		assertEquals(2, database.getDataItemLevelByLevel(5).getStar());
		assertEquals(1, database.getDataItemLevelByLevel(6).getLock());
		assertEquals(0, database.getDataItemLevelByLevel(7).getLock());
		database.closeDatabase();
	}

	@Test
	public void runningOutOfTimeBringsGameOverOnceAndReplayRestartsTheClock() {
		PlayGame game = Player.startPlay(1, 1);
		// A 2-second limit lets the timer run out within a few waitUntil rounds.
		game.mTimeProgessbar.startTimeAttach(2);
		Player.waitUntil(() -> game.mDialogGameOver != null && game.mDialogGameOver.isShow());
		Object gameOver = game.mDialogGameOver;
		// Three more seconds must not build a second Game Over, and the timer still reports the 2
		// it was given.
		Player.idle(3);
		assertSame(gameOver, game.mDialogGameOver);
		assertEquals(2, game.mTimeProgessbar.getTimeAttach());
		assertFalse(game.isCompleteLevel);

		// Replay returns the camera to the game HUD with the timer running again.
		GameTest.tapButton(game, game.mDialogGameOver, "btn_ChoiLai_SP");
		Player.waitUntil(() -> game.getmCamera().getHUD() == game.getmHud() && game.mTimeProgessbar.getTimeAttach() > 0);
	}
}
