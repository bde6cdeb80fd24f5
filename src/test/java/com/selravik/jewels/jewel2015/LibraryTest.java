/*
 * Exercises helpers outside the level rules: the Gem and LuotQuay counters, which live both in the
 * default SharedPreferences and in a file, the GameUtil helpers for density ratio, random index,
 * z-order sort and texture trimming, and MainGame's banner visibility switch. Every MainGame here
 * comes from created().
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import base.libs.andengine.GameUtil;

import com.selravik.jewels.jewel2015.database.Gem;
import com.selravik.jewels.jewel2015.database.LuotQuay;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The counters, the engine helpers and the banner switch. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Runs only onCreate, which is enough for the activity to serve as a context and a texture
	 * loader.
	 */
	static MainGame created() {
		return Robolectric.buildActivity(MainGame.class).create().get();
	}

	@Test
	public void gemAndSpinCountsLiveInThePreferencesAndAFile() throws IOException {
		MainGame game = created();
		// Deleting both files first makes the default of 3 the starting value.
		new File(Gem.PATH_FILE_ROOT + Gem.NAME_FILE_DATA).delete();
		new File(LuotQuay.PATH_FILE_ROOT + LuotQuay.NAME_FILE_DATA).delete();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(game);

		Gem gem = new Gem(game);
		LuotQuay spins = new LuotQuay(game);
		assertEquals(3, gem.getGem());
		assertEquals(3, gem.getGemFromFile());
		assertEquals(3, spins.getLuotQuay());
		assertEquals(3, spins.getLuotQuayFromFile());

		gem.saveGem(7);
		gem.saveGemFile(7);
		spins.saveLuotQuay(5);
		spins.saveLuotQuayFile(5);
		// With the preferences cleared, 7 and 5 can only come from the files.
		preferences.edit().clear().commit();
		assertEquals(7, new Gem(game).getGem());
		assertEquals(5, new LuotQuay(game).getLuotQuay());

		// Emptied files still give 7 and 5, because the reads above put the values back into the
		// preferences, and an empty file does not override them.
		new FileWriter(Gem.PATH_FILE_ROOT + Gem.NAME_FILE_DATA).close();
		new FileWriter(LuotQuay.PATH_FILE_ROOT + LuotQuay.NAME_FILE_DATA).close();
		assertEquals(7, new Gem(game).getGem());
		assertEquals(5, new LuotQuay(game).getLuotQuay());
	}

	@Test
	public void engineHelpersScaleSortPickAndShrink() {
		String[] densities = { "mdpi", "hdpi", "xhdpi", "xxxhdpi" };
		float[] ratios = { 0.421875f, 0.75f, 1.0f, 1.6875f };
		for (int k = 0; k < densities.length; k++) {
			RuntimeEnvironment.setQualifiers(densities[k]);
			// The expected ratios are exact, so the delta is zero.
			assertEquals(ratios[k], GameUtil.getRatio(RuntimeEnvironment.getApplication()), 0);
		}

		boolean[] seen = new boolean[3];
		// With 300 draws from 2 to 4 inclusive, missing any one value is so unlikely that all
		// three must appear.
		for (int k = 0; k < 300; k++) {
			int index = GameUtil.getRandomIndex(2, 4);
			assertTrue(index >= 2 && index <= 4);
			seen[index - 2] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);

		Scene scene = new Scene();
		for (int zIndex : new int[] { 3, 1, 2 }) {
			Entity child = new Entity();
			child.setZIndex(zIndex);
			scene.attachChild(child);
		}
		// Children attached with z 3, 1, 2 must come back in index order 1, 2, 3.
		GameUtil.sortChildren(scene);
		for (int k = 0; k < 3; k++) {
			assertEquals(k + 1, scene.getChildByIndex(k).getZIndex());
		}

		ITextureRegion region = created().loadTextureRegion("item/", "item1.png", 110, 110,
				new ArrayList<BitmapTextureAtlas>());
		// A 110 × 110 region comes out 109 × 109 after clearITextureRegion.
		GameUtil.clearITextureRegion(region);
		assertEquals(109, region.getWidth(), 0);
		assertEquals(109, region.getHeight(), 0);
	}

	@Test
	public void bannerIsShownAndHiddenOnTheUiThread() {
		MainGame game = created();
		game.setVisiableAds(View.GONE);
		// The visibility change is posted to the UI thread, so the Looper is idled before reading
		// it.
		Player.idle(0.1);
		assertEquals(View.GONE, game.layoutAds.getVisibility());
		game.setVisiableAds(View.VISIBLE);
		Player.idle(0.1);
		assertEquals(View.VISIBLE, game.layoutAds.getVisibility());
	}
}
