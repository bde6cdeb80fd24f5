/*
 * Robolectric tests that start PlayGame in each mode and drive it the way a player would, then
 * check coins, the board, saved progress, dialogs and ads. Each test clears the ad singletons
 * first so ManagerAds and both ad libraries are set up again, and the fill flags are cleared
 * afterwards so a test that makes ads fail does not affect the next one. Dialogs are recognised by
 * which HUD the camera shows, and their buttons are reached by field name.
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.selravik.jewels.jewel2015.database.Database;
import com.selravik.jewels.jewel2015.dialog.BaseDialog;
import com.selravik.jewels.jewel2015.play.Item;
import com.selravik.jewels.jewel2015.sound.SharePref;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PlayGame from its start, played by swipes, taps and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void freshAds() {
		// These static singletons would otherwise keep the previous test's activity and ads.
		ManagerAds.mManagerAds = null;
		FacebookAds.facebookAds = null;
		AdmobAds.admobAds = null;
	}

	@After
	public void adsLoadAgain() {
		AdSettings.noFill = false;
		MobileAds.noFill = false;
	}

	static boolean shows(PlayGame game, BaseDialog dialog) {
		// A dialog counts as shown only while it has replaced the game HUD on the camera and
		// reports itself open.
		return dialog != null && game.getmCamera().getHUD() == dialog && dialog.isShow();
	}

	static void tapButton(PlayGame game, BaseDialog dialog, String name) {
		Player.tap(game, (Sprite) Player.field(dialog, name));
	}

	/** Swipes the prepared line of three in; returns when the board is still again. */
	static void playLineOfThree(PlayGame game) {
		Item[][] board = Player.setLineOfThree(game);
		// Moving board[9][3] one item width left puts it at column 2, completing the prepared line
		// across the bottom row.
		Player.swipe(game, board[9][3], -board[9][3].getWidth(), 0);
		// Item.isTouchItem comes back once the board is still; reaching the target sets
		// isCompleteLevel instead.
		Player.waitUntil(() -> Item.isTouchItem || game.isCompleteLevel);
	}

	@Test
	public void classicBoardDropsInAndASwipedLinePays() {
		PlayGame game = Player.startPlay(0, 0);
		assertEquals(1, game.level);
		assertEquals("Level 1/50", game.mTextLevel.getText().toString());
		assertNotNull(game.mSpriteTextNextLevel);
		Item[][] board = Player.field(game.mManagerItem, "matrixItem");
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				// Each jewel has landed at its row index times its own width, the 10 by 10 grid of
				// square cells.
				assertEquals(i * board[i][j].getWidth(), board[i][j].getY(), 0.5);
			}
		}
		int coins = game.coinCurrent;

		playLineOfThree(game);
		// A line of three pays at least 30 coins, and the coin text shows the new total.
		assertTrue(game.coinCurrent >= coins + 30);
		assertEquals("" + game.coinCurrent, game.mTextCoin.getText().toString());
	}

	@Test
	public void timeAttackRunsTheClockThenSavesStarsAndUnlocksTheNextLevel() {
		PlayGame game = Player.startPlay(1, 1);
		Player.idle(3);
		// The timer ticks once a second, so three idle seconds count at least 2.
		assertTrue(game.mTimeProgessbar.getTimeAttach() >= 2);

		// Ten coins short of the target, one line of three reaches it.
		game.coinCurrent = game.coinTarger - 10;
		playLineOfThree(game);
		Player.waitUntil(() -> shows(game, game.mDialogComplete));

		Database database = new Database(game);
		database.openDatabase();
		// Time attack level 1 is saved with 3 stars, and level 2 gets lock 1, the value for which
		// a BaseItemLevel tile shows its number.
		assertEquals(3, database.getDataItemLevelByLevel(1).getStar());
		assertEquals(1, database.getDataItemLevelByLevel(2).getLock());
		database.closeDatabase();
	}

	@Test
	public void newModeIceBreaksUnderClearedJewelsAndCounts() {
		// Level 8 in DefineLevel covers the bottom (8 + 1) / 2 = 4 rows in full, 4 × 10 = 40 ice
		// squares, which is the target checked below.
		new SharePref(RuntimeEnvironment.getApplication()).set(Config.KeyLevelNewMode, 8);
		PlayGame game = Player.startPlay(2, 0);
		Item[][] ice = Player.field(game.mManagerItem, "matrixItemBang");
		assertEquals(40, game.coinTarger);
		// Every broken ice square counts one coin, so ice left plus coins stays 40.
		assertEquals(40, iceLeft(ice) + game.coinCurrent);
		int coins = game.coinCurrent;
		// underLine counts the ice under the three bottom-left cells the line clears.
		int underLine = (ice[9][0] == null ? 0 : 1) + (ice[9][1] == null ? 0 : 1) + (ice[9][2] == null ? 0 : 1);

		playLineOfThree(game);
		assertNull(ice[9][0]);
		assertNull(ice[9][1]);
		assertNull(ice[9][2]);
		assertTrue(game.coinCurrent >= coins + underLine);
		assertEquals(40, iceLeft(ice) + game.coinCurrent);
	}

	static int iceLeft(Item[][] ice) {
		int left = 0;
		for (Item[] row : ice) {
			for (Item square : row) {
				left += square == null ? 0 : 1;
			}
		}
		return left;
	}

	@Test
	public void pauseStopsTheBoardAndItsButtonsWork() {
		PlayGame game = Player.startPlay(0, 0);
		Player.tap(game, game.mPause);
		Player.waitUntil(() -> shows(game, game.mDialogPause));
		// The pause dialog freezes the main scene's updates while it is open.
		assertTrue(game.mainScene.isIgnoreUpdate());
		BaseDialog pause = game.mDialogPause;
		tapButton(game, pause, "btn_TiepTuc_SP");
		// btn_TiepTuc_SP closes the dialog and lets the scene update again.
		Player.waitUntil(() -> game.getmCamera().getHUD() == game.getmHud());
		assertFalse(game.mainScene.isIgnoreUpdate());

		Player.back(game);
		Player.waitUntil(() -> shows(game, game.mDialogPause));
		tapButton(game, game.mDialogPause, "btn_ChoiMoi_SP");
		// btn_ChoiMoi_SP restarts the same level, so level stays 1 once the board is touchable
		// again.
		Player.waitUntil(() -> game.getmCamera().getHUD() == game.getmHud() && game.isClickButtonPause
				&& Item.isTouchItem);
		assertEquals(1, game.level);

		Player.back(game);
		Player.waitUntil(() -> shows(game, game.mDialogPause));
		int coins = game.coinCurrent;
		tapButton(game, game.mDialogPause, "btn_Menu_SP");
		Player.waitUntil(game::isFinishing);
		assertEquals(MainGame.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Leaving through btn_Menu_SP opens MainGame and saves the Classic coins held at that
		// moment.
		assertEquals(coins, new SharePref(game).getInt(Config.KeyCoinClassic, -1));
	}

	@Test
	public void reachingTheTargetOffersTheNextLevelAndAnAdAndTheLastLevelWins() {
		boolean[] adShown = new boolean[1];
		FacebookAds.getInstance().setMyInterstitialAdListener(new FacebookAds.MyInterstitialAdListener() {
			public void onInterstitialDisplayed() {
				adShown[0] = true;
			}

			public void onInterstitialDismissed() {
			}

			public void onError() {
			}

			public void onAdLoaded() {
			}

			public void onAdClicked() {
			}
		});
		PlayGame game = Player.startPlay(0, 0);
		// freshAds cleared the singleton, so it is created again here.
		ManagerAds.getInstance(game); // loaded by MainGame before any game
		game.coinCurrent = game.coinTarger - 10;
		playLineOfThree(game);
		Player.waitUntil(() -> shows(game, game.mDialogComplete) && adShown[0]);
		// Reaching the target saves level 2 as the Classic level.
		assertEquals(2, new SharePref(game).getInt(Config.KeyLevelClassic, -1));

		tapButton(game, game.mDialogComplete, "btn_ChoiTiep_SP");
		// btn_ChoiTiep_SP moves to level 2 within the same activity.
		Player.waitUntil(() -> game.level == 2 && Item.isTouchItem);
		assertEquals("Level 2/50", game.mTextLevel.getText().toString());

		new SharePref(game).set(Config.KeyLevelClassic, 50);
		PlayGame last = Player.startPlay(0, 0);
		last.coinCurrent = last.coinTarger - 10;
		playLineOfThree(last);
		Player.waitUntil(() -> shows(last, last.mDialogWin));
		// At level 50 of 50 the win dialog is shown and no complete dialog is created.
		assertNull(last.mDialogComplete);
		tapButton(last, last.mDialogWin, "btn_Menu_SP");
		Player.waitUntil(last::isFinishing);
		// Leaving after the last level resets the saved Classic coins to 0.
		assertEquals(0, new SharePref(last).getInt(Config.KeyCoinClassic, -1));
	}

	@Test
	public void bannerFallsBackToAdMobThenCollapses() {
		PlayGame game = Player.startPlay(0, 0);
		assertEquals(1, game.layoutAds.getChildCount());

		// With both networks refusing fill, the banner container gains a second child and
		// collapses to height 0.
		AdSettings.noFill = true;
		MobileAds.noFill = true;
		PlayGame failing = Player.startPlay(0, 0);
		assertEquals(2, failing.layoutAds.getChildCount());
		assertEquals(0, failing.layoutAds.getLayoutParams().height);
	}
}
