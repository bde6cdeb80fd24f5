/*
 * Declares the same five touch-stage callbacks as the animated variant, but on a plain Sprite.
 */
package com.selravik.jewels.jewel2015.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
	public Sprite onDown(Sprite pSprite);
	public Sprite onUp(Sprite pSprite);
	public Sprite onClick(Sprite pSprite);
	public Sprite onMoveOut(Sprite pSprite);
	public Sprite onMove(Sprite pSprite);
}
