/*
 * Sprite that reports its touch events to an IButtonSprite, in the same way BaseAnimatedSprite
 * does for animated ones; the listener must be set before the sprite is registered as a touch
 * area.
 */
package com.selravik.jewels.jewel2015.base;

import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseSprite extends Sprite {
	IButtonSprite mIButtonSprite;

	public BaseSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Inside the sprite means local x within 0..width and y within 0..height.
		boolean isInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth() && pTouchAreaLocalY >= 0
				&& pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (isInside) {
				mIButtonSprite.onMove(this);
			} else {
				mIButtonSprite.onMoveOut(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// onUp comes on every release; onClick only when the finger is lifted over the sprite.
			mIButtonSprite.onUp(this);
			if (isInside) {
				mIButtonSprite.onClick(this);
			}
		}
		// Every event is consumed, so touch areas behind this one are not asked.
		return true;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}
}
