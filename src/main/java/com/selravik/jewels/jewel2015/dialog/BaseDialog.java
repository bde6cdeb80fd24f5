/*
 * Slides a background panel onto a HUD and back off, as the shared base of the game's modal
 * dialogs. The methods must run in order: loadResource fills bg and mFont, addItem then builds
 * bg_SP, and only after that can show or hide animate it. Each slide is a MoveYModifier. When it
 * ends, the modifier calls the showCompleted or hideCompleted hook, which subclasses override, and
 * sets the flags read by isShow and isHide. unLoadResource releases the textures gathered in
 * mListBitmapTextureAtlas together with the font.
 */
package com.selravik.jewels.jewel2015.dialog;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.myinterface.ILoadUnLoadResource;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class BaseDialog extends HUD implements ILoadUnLoadResource {
	public PlayGame mMainGame;

	ITextureRegion bg;

	Sprite bg_SP;
	/**
	 * Duration in seconds of both the slide-in and the slide-out modifier.
	 */
	float timeShowHideDialog = 1.0f;
	Font mFont;

	int FONT_SIZE = 50;

	ITextureRegion txt_coin;
	ITextureRegion txt_score;
	/**
	 * Both flags are cleared when a slide starts, and one is set when it ends, so isShow and
	 * isHide both return false while an animation runs.
	 */
	boolean isHideCompleted = false;
	boolean isShowCompleted = false;

	/**
	 * Handed to every loadTextureRegion call here and in subclasses. unLoadResource unloads
	 * whatever it holds and then empties it.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	public BaseDialog(PlayGame mMainGame) {
		super();
		this.mMainGame = mMainGame;
		this.mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		// swallow all touches so nothing behind the dialog reacts
		this.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				return true;
			}
		});
	}

	/**
	 * Centers bg_SP horizontally and parks it fully above the screen so show can slide it down.
	 * For a center X of 400 and a 665-wide bg, pX is 400 - 332.5 = 67.5, and pY is minus its
	 * height.
	 */
	public void addItem() {
		float pX = ConfigScreen.getCenterX() - bg.getWidth() / 2;
		float pY = -bg.getHeight();
		bg_SP = new Sprite(pX, pY, bg, mMainGame.getVertexBufferObjectManager());
		this.attachChild(bg_SP);
	}

	public void show() {
		isHideCompleted = false;
		isShowCompleted = false;
		// Always starts just above the top edge, wherever bg_SP is now, and ends with the panel
		// vertically centered. EaseBackOut overshoots slightly before settling.
		float pY_Start = -bg.getHeight();
		float pY = ConfigScreen.getCenterY() - bg.getHeight() / 2;
		MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
				pY_Start, pY, EaseBackOut
						.getInstance()) {
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				showCompleted();
				isShowCompleted = true;
				isHideCompleted = false;
			}
		};

		bg_SP.registerEntityModifier(mYModifier);
	}

	/**
	 * Same slide-in as show(), but on arrival it calls mIClose.onClose() in place of
	 * showCompleted.
	 */
	public void show(final IClose mIClose) {
		isHideCompleted = false;
		isShowCompleted = false;
		float pY_Start = -bg.getHeight();
		float pY = ConfigScreen.getCenterY() - bg.getHeight() / 2;
		MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
				pY_Start, pY, EaseBackOut
						.getInstance()) {
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mIClose.onClose();
				isShowCompleted = true;
				isHideCompleted = false;
			}
		};

		bg_SP.registerEntityModifier(mYModifier);
	}

	public void showCompleted() {

	}

	public void hide() {
		isHideCompleted = false;
		isShowCompleted = false;
		// Slides from the current Y down to the bottom edge, leaving the panel fully below the
		// screen. EaseBackIn pulls it up a little before it falls.
		float pY = ConfigScreen.SCREENHEIGHT;
		MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
				bg_SP.getY(), pY,
				EaseBackIn.getInstance()) {
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				hideCompleted();
				isHideCompleted = true;
				isShowCompleted = false;
			}
		};

		bg_SP.registerEntityModifier(mYModifier);
	}

	public void hideCompleted() {

	}

	@Override
	public void loadResource() {
		bg = mMainGame.loadTextureRegion("bg/", "bg_Dialog.png", 665, 648,
				mListBitmapTextureAtlas);
		// Sets the base path globally on FontFactory, so later createFromAsset calls resolve
		// against font/.
		FontFactory.setAssetBasePath("font/");

		ITexture droidFontTexture = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		mFont = FontFactory.createFromAsset(mMainGame.getFontManager(),
				droidFontTexture, mMainGame.getAssets(), "VREVUE.TTF",
				FONT_SIZE, true, -1);
		mFont.load();
	}

	public boolean isShow() {
		return isShowCompleted == true && !isHideCompleted;
	}

	public boolean isHide() {
		return !isShowCompleted && isHideCompleted == true;
	}

	@Override
	public void unLoadResource() {
		// Requires loadResource to have run first, since mFont is dereferenced after the atlases
		// are released.
		for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
			mBitmapTextureAtlas.unload();
		}

		mListBitmapTextureAtlas.clear();
		mFont.unload();
	}

}
