/*
 * Declares five touch-stage callbacks for an AnimatedSprite (down, up, click, move out and move),
 * each taking and returning an AnimatedSprite.
 */
package com.selravik.jewels.jewel2015.myinterface;

import org.andengine.entity.sprite.AnimatedSprite;

public interface IButtonAnimatedSprite {
	public AnimatedSprite onDown(AnimatedSprite pSprite);
	public AnimatedSprite onUp(AnimatedSprite pSprite);
	public AnimatedSprite onClick(AnimatedSprite pSprite);
	public AnimatedSprite onMoveOut(AnimatedSprite pSprite);
	public AnimatedSprite onMove(AnimatedSprite pSprite);
}
