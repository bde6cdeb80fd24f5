/*
 * Animated sprite that turns its touch events into button callbacks on an IButtonAnimatedSprite,
 * which must be set before the sprite is registered as a touch area.
 */
package com.selravik.jewels.jewel2015.base;

import com.selravik.jewels.jewel2015.myinterface.IButtonAnimatedSprite;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseAnimatedSprite extends AnimatedSprite {
	IButtonAnimatedSprite mIButtonAnimatedSprite;

	public BaseAnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Local coordinates are relative to the sprite, so inside means x within 0..width and y
		// within 0..height; MainGame's touch binding keeps sending moves and ups here after the
		// finger leaves.
		boolean isInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0
				&& pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			mIButtonAnimatedSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (isInside) {
				mIButtonAnimatedSprite.onMove(this);
			} else {
				mIButtonAnimatedSprite.onMoveOut(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// onUp follows every release, and onClick only a release over the sprite, so dragging
			// off cancels the click.
			mIButtonAnimatedSprite.onUp(this);
			if (isInside) {
				mIButtonAnimatedSprite.onClick(this);
			}
		}
		// Returning true consumes every event, so areas behind it are not asked.
		return true;
	}

	public void setmIButtonAnimatedSprite(IButtonAnimatedSprite mIButtonAnimatedSprite) {
		this.mIButtonAnimatedSprite = mIButtonAnimatedSprite;
	}
}
