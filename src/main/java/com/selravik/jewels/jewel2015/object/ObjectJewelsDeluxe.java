/*
 * Base holder that keeps the given PlayGame in mMainGame, which Background and ManagerResourcePlay
 * read.
 */
package com.selravik.jewels.jewel2015.object;

import com.selravik.jewels.jewel2015.PlayGame;

public class ObjectJewelsDeluxe {
	public PlayGame mMainGame;
	public ObjectJewelsDeluxe(PlayGame mainGame) {
		mMainGame = mainGame;
	}
}
