/*
 * Launcher activity: sets a fixed 720 by 1280 portrait screen, then in onCreateScene loads the
 * sounds, starts the menu music, creates the ad manager and hands StartScene to
 * UtilLib.doBackGround. Menu code calls nextPlayGame to start PlayGame and close this activity,
 * and the share, download and rate helpers to leave for other apps. Menu music follows the
 * activity's pause and resume.
 */
package com.selravik.jewels.jewel2015;

import android.content.Intent;

import base.libs.andengine.ConfigScreen;

import com.selravik.jewels.jewel2015.sound.ManagerSound;

import mylibsutil.util.UtilLib;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;

/** The launcher: menu, mode selection and the Time-attack level grid (StartScene). */
public class MainGame extends BaseMainGame {

	ManagerSound mManagerSound;
	StartScene mStartScene;
	// true while the menu shows
	public boolean isBack = true;

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();

		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		ConfigScreen.SCREENWIDTH = 720;
		ConfigScreen.SCREENHEIGHT = 1280;
		ConfigScreen.mRatioResolutionPolicy = null;
	}

	@Override
	protected Scene onCreateScene() {
		super.onCreateScene();

		// With binding on action down, move and up events keep going to the area that took the
		// down even after the finger leaves it; front-to-back traversal gives the topmost area the
		// touch first.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();

		mManagerSound = new ManagerSound();
		mManagerSound.load(this.getEngine(), this);
		mManagerSound.music_menu_Play();

		ManagerAds.getInstance(this);

		mStartScene = new StartScene(this);
		UtilLib.getInstance().doBackGround(mStartScene);

		return mainScene;
	}

	public void nextPlayGame(int typeGame, int level) {
		Intent mIntent = new Intent(this, PlayGame.class);
		// PlayGame reads the mode and the level under these two keys.
		mIntent.putExtra("typegame", typeGame);
		mIntent.putExtra("level", level);
		startActivity(mIntent);
		// Finishing here means Back from PlayGame does not return to this menu instance.
		finish();
	}

	public void showShare() {
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("text/plain");
		mIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(mIntent, getString(R.string.app_name)));
	}

	public void showDownload() {
		UtilLib.getInstance().nextMyListAppOnGooglePlay(this, Config.DEVERLOPER);
	}

	public void showRate() {
		UtilLib.getInstance().showDetailApp(this, getPackageName());
	}

	@Override
	public void onBackPressed() {
		// Back does nothing while isBack is false, and the activity is never closed from here.
		if (isBack) {
			new DialogMoreAppViewPage(this).show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// mManagerSound stays null until onCreateScene has run, which can come after the first
		// onResume.
		if (mManagerSound != null) {
			mManagerSound.music_menu_Stop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mManagerSound != null) {
			mManagerSound.music_menu_Play();
		}
	}

	public ManagerSound getmManagerSound() {
		return mManagerSound;
	}
}
