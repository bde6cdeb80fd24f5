/*
 * Loads the menu and game music and every sound effect from the sound asset folder, then plays
 * them only when the player's switches allow it. load must run once before any other call, because
 * it creates the SharePref and every Music and Sound the play and stop methods use. Both switches
 * are stored through SharePref as 1 or 0 and count as on when never set.
 */
package com.selravik.jewels.jewel2015.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;

public class ManagerSound {
	public static final String KeySound = "KeySound";
	public static final String KeyMusic = "KeyMusic";

	SharePref mSharePref;
	Music mMusicMenu, mMusic;
	Sound mClick, mWin, mGameOver, mStarReward, mTxt, mBom, mThunder, mStone;
	Sound mCombo[] = new Sound[12];

	public void load(Engine mEngine, Context context) {
		mSharePref = new SharePref(context);
		// Both factory base paths are static, so this also affects later loads that do not set
		// them again.
		SoundFactory.setAssetBasePath("sound/");
		MusicFactory.setAssetBasePath("sound/");
		MusicManager mMusicManager = mEngine.getMusicManager();
		SoundManager mSoundManager = mEngine.getSoundManager();
		try {
			mMusicMenu = MusicFactory.createMusicFromAsset(mMusicManager, context, "music_menu.ogg");
			mMusicMenu.setLooping(true);
			mMusic = MusicFactory.createMusicFromAsset(mMusicManager, context, "music_game.ogg");
			mMusic.setLooping(true);
			mClick = SoundFactory.createSoundFromAsset(mSoundManager, context, "click.ogg");
			mWin = SoundFactory.createSoundFromAsset(mSoundManager, context, "win.ogg");
			mGameOver = SoundFactory.createSoundFromAsset(mSoundManager, context, "gameover.ogg");
			mStarReward = SoundFactory.createSoundFromAsset(mSoundManager, context, "star_reward.ogg");
			mTxt = SoundFactory.createSoundFromAsset(mSoundManager, context, "txt.ogg");
			mBom = SoundFactory.createSoundFromAsset(mSoundManager, context, "bom.ogg");
			mThunder = SoundFactory.createSoundFromAsset(mSoundManager, context, "thunder.ogg");
			mStone = SoundFactory.createSoundFromAsset(mSoundManager, context, "stone.ogg");
			// Twelve combo sounds are read, from combo1.ogg to combo12.ogg.
			for (int i = 0; i < mCombo.length; i++) {
				mCombo[i] = SoundFactory.createSoundFromAsset(mSoundManager, context,
						"combo" + (i + 1) + ".ogg");
			}
		} catch (IOException e) {
			// A missing asset stops loading with an unchecked exception, so every sound after it
			// stays unset.
			throw new IllegalStateException(e);
		}
	}

	// ---------------- SWITCHES ----------------
	public boolean getSound() {
		return mSharePref.getInt(KeySound, 1) == 1;
	}

	public void setSound(boolean isOn) {
		// Only the stored switch changes; music already playing keeps on until a stop call.
		mSharePref.set(KeySound, isOn ? 1 : 0);
	}

	public boolean getMusic() {
		return mSharePref.getInt(KeyMusic, 1) == 1;
	}

	public void setMusic(boolean isOn) {
		mSharePref.set(KeyMusic, isOn ? 1 : 0);
	}

	// ---------------- MUSIC ----------------
	public void music_menu_Play() {
		playMusic(mMusicMenu);
	}

	public void music_menu_Stop() {
		stopMusic(mMusicMenu);
	}

	public void music_Play() {
		playMusic(mMusic);
	}

	public void music_Stop() {
		stopMusic(mMusic);
	}

	void playMusic(Music music) {
		// The isPlaying check keeps a call from restarting a track that is already running.
		if (getMusic() && !music.isPlaying()) {
			music.play();
		}
	}

	void stopMusic(Music music) {
		if (music.isPlaying()) {
			// Pausing rather than stopping lets the next play continue where the track left off.
			music.pause();
		}
	}

	// ---------------- SOUND ----------------
	void playSound(Sound sound) {
		if (getSound()) {
			sound.play();
		}
	}

	public void click_button() {
		playSound(mClick);
	}

	public void win_Play() {
		playSound(mWin);
	}

	public void gameover_play() {
		playSound(mGameOver);
	}

	public void starReward_play() {
		playSound(mStarReward);
	}

	public void combo_Play(int index) {
		// index runs from 0 to 11; 0 plays combo1.ogg.
		playSound(mCombo[index]);
	}

	public void txt_play() {
		playSound(mTxt);
	}

	public void bom_Play() {
		playSound(mBom);
	}

	public void thunder_Play() {
		playSound(mThunder);
	}

	public void stone_Play() {
		playSound(mStone);
	}
}
