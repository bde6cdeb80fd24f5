/*
 * Checks the first screen after launch: each listed menu sprite is attached, isBack is true as on
 * the main menu, and the private menu Music reports playing. Player.startMenu has already waited
 * for the level grid, so the scene is complete.
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the menu, and its music plays. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheMenuWithItsMusic() throws Exception {
		MainGame game = Player.startMenu();
		StartScene menu = game.mStartScene;

		for (Sprite shown : new Sprite[] { menu.txt_Jewel_SP, menu.btnPlay_SP, menu.btnMore_SP, menu.btnRate_SP,
				menu.btn_sound, menu.btn_music, menu.btn_Share, menu.btn_Download }) {
			assertTrue(shown.hasParent());
		}
		assertTrue(game.isBack);
		assertTrue(((Music) Player.field(game.getmManagerSound(), "mMusicMenu")).isPlaying());
	}
}
