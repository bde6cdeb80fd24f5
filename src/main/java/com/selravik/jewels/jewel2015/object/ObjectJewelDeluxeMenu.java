/*
 * Base holder that keeps the given MainGame in a public field for subclasses.
 */
package com.selravik.jewels.jewel2015.object;

import com.selravik.jewels.jewel2015.MainGame;

public class ObjectJewelDeluxeMenu {
	public MainGame mMainGame;
	public ObjectJewelDeluxeMenu(MainGame mainGame) {
		mMainGame = mainGame;
	}
}
