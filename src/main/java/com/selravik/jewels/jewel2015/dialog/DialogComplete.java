/*
 * Shows a level-complete panel with a title image and three stacked buttons on the shared sliding
 * background. A click records which button was pressed in a flag and starts the slide-out. Only
 * when that animation ends does hideCompleted unload the dialog's resources and call nextLevel,
 * finish or resetLevel on mMainGame.
 */
package com.selravik.jewels.jewel2015.dialog;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.base.BaseSprite;
import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogComplete extends BaseDialog implements IButtonSprite {

	BaseSprite btn_ChoiTiep_SP;
	ITextureRegion btn_ChoiTiep;

	BaseSprite btn_Menu_SP;
	ITextureRegion btn_Menu;

	BaseSprite btn_ChoiLai_SP;
	ITextureRegion btn_ChoiLai;

	ITextureRegion txt_QuaCua;
	/**
	 * hideCompleted reads these in the order isChoiTiepClick, isMenuClick, isChoiLaiClick, and the
	 * first true one decides the action.
	 */
	boolean isChoiTiepClick = false;
	boolean isChoiLaiClick = false;
	boolean isMenuClick = false;

	public DialogComplete(PlayGame mMainGame) {
		super(mMainGame);
		isChoiTiepClick = false;
		isChoiLaiClick = false;
		isMenuClick = false;
	}

	@Override
	public void loadResource() {
		super.loadResource();
		txt_QuaCua = mMainGame.loadTextureRegion("text/", "txt_QuaCua.png",
				383, 68, mListBitmapTextureAtlas);
		btn_ChoiTiep = mMainGame.loadTextureRegion("button/",
				"btn_ChoiTiep.png", 410, 126, mListBitmapTextureAtlas);
		btn_Menu = mMainGame.loadTextureRegion("button/", "btn_Menu.png", 410,
				126, mListBitmapTextureAtlas);
		btn_ChoiLai = mMainGame.loadTextureRegion("button/", "btn_ChoiLai.png",
				410, 126, mListBitmapTextureAtlas);

	}

	@Override
	public void addItem() {
		super.addItem();
		// Children of bg_SP use coordinates relative to the panel and move with it. The title is
		// centered within bg_SP, 35 units below its top.
		float pX = bg_SP.getWidth() / 2 - txt_QuaCua.getWidth() / 2;
		float pY = 35;
		Sprite txt_QuaCua_SP = new Sprite(pX, pY, txt_QuaCua,
				mMainGame.getVertexBufferObjectManager());

		bg_SP.attachChild(txt_QuaCua_SP);
		int DISTANCE_BUTTON = 15;
		float HEIGHT_BUTTON = btn_ChoiLai.getHeight();

		// The buttons share one X and stack downward from 175, each HEIGHT_BUTTON +
		// DISTANCE_BUTTON below the last. With 126-high buttons that gives Y values of 175, 316
		// and 457.
		pX = bg_SP.getWidth() / 2 - btn_ChoiLai.getWidth() / 2;
		pY = 175;

		btn_ChoiTiep_SP = new BaseSprite(pX, pY, btn_ChoiTiep,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiTiep_SP);
		// Registering each button as a touch area on this HUD, and passing this dialog as its
		// IButtonSprite, routes its presses to onDown and onClick below.
		btn_ChoiTiep_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_ChoiTiep_SP);
		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;

		btn_ChoiLai_SP = new BaseSprite(pX, pY, btn_ChoiLai,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiLai_SP);
		btn_ChoiLai_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_ChoiLai_SP);

		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;

		btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_Menu_SP);
		btn_Menu_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_Menu_SP);

	}

	@Override
	public void showCompleted() {
		super.showCompleted();
	}

	public void hideCompleted() {
		super.hideCompleted();

		// Runs after every slide-out. If no flag is set, nothing else happens and the resources
		// stay loaded.
		if (isChoiTiepClick) {
			unLoadResource();
			mMainGame.nextLevel();

		} else if (isMenuClick) {
			unLoadResource();
			mMainGame.finish();
		} else if (isChoiLaiClick) {
			unLoadResource();
			mMainGame.resetLevel();
		}
	}

	@Override
	public void unLoadResource() {
		super.unLoadResource();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// Plays the click sound on press for any button, before onClick decides what it does.
		mMainGame.getmManagerSound().click_button();
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// Matched by identity against the three button fields. A sprite that matches none is
		// ignored.
		if (mSprite == btn_ChoiTiep_SP) {
			isChoiTiepClick = true;
			hide();
		} else if (mSprite == btn_ChoiLai_SP) {
			isChoiLaiClick = true;
			hide();
		} else if (mSprite == btn_Menu_SP) {
			isMenuClick = true;
			hide();
		}

		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {

		return null;
	}

}
