/*
 * Covers the whole screen with a black rectangle on the game's HUD and fades it in or out, then
 * tells the ILoading listener which way finished. setmILoading must be called before showLoading
 * or hideLoading, because both end by calling that listener. The rectangle is attached on show and
 * detached only after a hide completes.
 */
package com.selravik.jewels.jewel2015;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.selravik.jewels.jewel2015.myinterface.ILoading;
import com.selravik.jewels.jewel2015.object.ObjectJewelsDeluxe;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

/** A black screen over the board while the level or a dialog loads. */
public class LoadingPlay extends ObjectJewelsDeluxe {
	ILoading mILoading;
	Rectangle mRectangle;
	float timeFade = 0.5f;

	public LoadingPlay(PlayGame mainGame) {
		super(mainGame);
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				mainGame.getVertexBufferObjectManager());
		mRectangle.setColor(Color.BLACK);
	}

	// isFade: fade in, else show at once; then showLoadingCompleted()
	public void showLoading(boolean isFade) {
		// Dropping running fades first means an unfinished opposite fade never reaches its
		// callback.
		mRectangle.clearEntityModifiers();
		// A rectangle still attached from an earlier show is reused rather than attached a second
		// time.
		if (!mRectangle.hasParent()) {
			mMainGame.getmHud().attachChild(mRectangle);
		}
		fade(isFade, 0f, 1f, new IClose() {
			@Override
			public void onClose() {
				mILoading.showLoadingCompleted();
			}
		});
	}

	// isFade: fade out, else hide at once; then closeLoadingCompleted()
	public void hideLoading(boolean isFade) {
		mRectangle.clearEntityModifiers();
		fade(isFade, 1f, 0f, new IClose() {
			@Override
			public void onClose() {
				mRectangle.detachSelf();
				mILoading.closeLoadingCompleted();
			}
		});
	}

	void fade(boolean isFade, float from, final float to, final IClose mIClose) {
		// Without a fade the alpha is set and the callback runs at once, inside this call.
		if (!isFade) {
			mRectangle.setAlpha(to);
			mIClose.onClose();
			return;
		}
		// timeFade is 0.5 seconds; the callback runs when the AlphaModifier finishes.
		mRectangle.registerEntityModifier(new AlphaModifier(timeFade, from, to) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mIClose.onClose();
			}
		});
	}

	public void setmILoading(ILoading mILoading) {
		this.mILoading = mILoading;
	}
}
