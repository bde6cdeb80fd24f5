/*
 * Drives the StartScene menu with Player taps and Back presses on a MainGame started from the
 * launcher intent. It then checks tile indices, music state, started intents, panel positions and
 * dialogs. The toggles are checked again on a second startMenu to prove they persist. The level
 * tiles reflect database rows the test writes before launch. The slides and the pager run on the
 * main Looper, so each step idles for a set time before asserting.
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.selravik.jewels.jewel2015.base.BaseItemLevel;
import com.selravik.jewels.jewel2015.database.DataItemLevel;
import com.selravik.jewels.jewel2015.database.Database;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu, played by taps and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static boolean musicPlays(MainGame game) {
		// Reads ManagerSound's private mMusicMenu by reflection to ask whether the menu music
		// plays.
		return ((Music) Player.field(game.getmManagerSound(), "mMusicMenu")).isPlaying();
	}

	@Test
	public void soundAndMusicTogglesAreSavedAndDriveTheMusic() throws Exception {
		MainGame game = Player.startMenu();
		StartScene menu = game.mStartScene;
		// Tile 0 means on and tile 1 means off, for both toggles.
		assertEquals(0, menu.btn_sound.getCurrentTileIndex());

		Player.tap(game, menu.btn_sound);
		Player.tap(game, menu.btn_music);
		assertEquals(1, menu.btn_sound.getCurrentTileIndex());
		assertEquals(1, menu.btn_music.getCurrentTileIndex());
		assertFalse(game.getmManagerSound().getSound());
		assertFalse(musicPlays(game));

		// A fresh MainGame starts with both toggles off, so the choices are stored and not held
		// only in the first instance.
		MainGame again = Player.startMenu();
		assertEquals(1, again.mStartScene.btn_sound.getCurrentTileIndex());
		assertEquals(1, again.mStartScene.btn_music.getCurrentTileIndex());
		assertFalse(musicPlays(again));

		// Turning music back on is enough to restart the menu music.
		Player.tap(again, again.mStartScene.btn_music);
		assertEquals(0, again.mStartScene.btn_music.getCurrentTileIndex());
		assertTrue(musicPlays(again));
	}

	@Test
	public void shareMoreGamesAndRateOpenTheirPages() throws Exception {
		MainGame game = Player.startMenu();
		StartScene menu = game.mStartScene;

		Player.tap(game, menu.btn_Share);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// Download and More both open the same publisher search page.
		Player.tap(game, menu.btn_Download);
		assertEquals("market://search?q=pub:" + Config.DEVERLOPER,
				shadowOf(game).getNextStartedActivity().getDataString());
		Player.tap(game, menu.btnMore_SP);
		assertEquals("market://search?q=pub:" + Config.DEVERLOPER,
				shadowOf(game).getNextStartedActivity().getDataString());

		Player.tap(game, menu.btnRate_SP);
		assertEquals("market://details?id=" + game.getPackageName(),
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void playSlidesInTheModesAndBackSlidesTheMenuBack() throws Exception {
		MainGame game = Player.startMenu();
		StartScene menu = game.mStartScene;

		Player.tap(game, menu.btnPlay_SP);
		// The menu and mode panels slide horizontally by 720 units: one second covers the slide in
		// and 1.5 s the slide back.
		Player.idle(1);
		assertEquals(720, menu.mRectangle_Menu.getX(), 0.5);
		assertEquals(0, menu.mRectangle_Selection.getX(), 0.5);
		// isBack is false while the mode panel is shown and true again on the menu.
		assertFalse(game.isBack);

		Player.tap(game, menu.btn_BackSelection_SP);
		Player.idle(1.5);
		assertEquals(720, menu.mRectangle_Selection.getX(), 0.5);
		assertEquals(0, menu.mRectangle_Menu.getX(), 0.5);
		assertTrue(game.isBack);
	}

	@Test
	public void levelGridShowsStarsIgnoresLockedTilesAndStartsALevel() throws Exception {
		Database database = new Database(org.robolectric.RuntimeEnvironment.getApplication());
		database.openDatabase();
		// Levels 1 and 2 are written as open, level 1 with 2 stars, so tile 0 shows stars, tile 1
		// only its number, and tile 2 stays locked.
		database.updateItemLevel(new DataItemLevel(1, 2, 1));
		database.updateItemLevel(new DataItemLevel(2, 0, 1));
		database.closeDatabase();

		MainGame game = Player.startMenu();
		StartScene menu = game.mStartScene;
		Player.tap(game, menu.btnPlay_SP);
		Player.idle(1);
		Player.tap(game, menu.btnTime_SP);
		Player.idle(1.5);
		assertEquals(0, menu.mRectangle_ThoiGian.getX(), 0.5);

		BaseItemLevel[][] grid = menu.mListItemLevel;
		// Seven rows, the last holding 4 tiles.
		assertEquals(7, grid.length);
		assertEquals(4, grid[6].length);
		assertEquals(3, grid[0][0].getChildCount()); // number and 2 stars
		assertEquals(1, grid[0][1].getChildCount()); // number
		assertEquals(0, grid[0][2].getChildCount()); // locked

		// A tap on a locked tile starts nothing.
		Player.tap(game, grid[0][2]);
		assertNull(shadowOf(game).getNextStartedActivity());

		Player.tap(game, grid[0][1]);
		// An open tile starts PlayGame with typegame 1 and its level number, and it finishes the
		// menu.
		Intent play = shadowOf(game).getNextStartedActivity();
		assertEquals(PlayGame.class.getName(), play.getComponent().getClassName());
		assertEquals(1, play.getIntExtra("typegame", -1));
		assertEquals(2, play.getIntExtra("level", -1));
		assertTrue(game.isFinishing());

		// Back from the grid must still be handled without error after the activity has started
		// finishing.
		Player.tap(game, menu.btn_BackTime_SP);
	}

	/**
	 * A plain Android touch, DOWN then UP at (1, 1) inside the view, which a button takes as a
	 * click.
	 */
	static void press(View button) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void backOnTheMenuAsksToLeaveWithMoreGames() throws Exception {
		MainGame game = Player.startMenu();
		Player.back(game);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Back on the menu shows this dialog instead of leaving.
		assertTrue(dialog instanceof DialogMoreAppViewPage);
		assertTrue(dialog.isShowing());
		ViewPager pager = dialog.findViewById(R.id.view_pager);
		assertEquals(4, pager.getAdapter().getCount());
		// After just over 3 s the pager has moved on its own to page 1.
		Player.idle(3.1);
		assertEquals(1, pager.getCurrentItem());

		press(dialog.findViewById(R.id.btn_rate));
		assertEquals("market://details?id=" + game.getPackageName(),
				shadowOf(game).getNextStartedActivity().getDataString());
		// No dismisses the dialog and keeps the activity open.
		press(dialog.findViewById(R.id.btn_no));
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		Player.idle(3.1);
		assertEquals(1, pager.getCurrentItem()); // no more sliding once closed

		Player.back(game);
		// Yes, in the dialog of a second Back, finishes the activity.
		press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
		assertTrue(game.isFinishing());
	}
}
