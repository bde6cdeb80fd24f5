/*
 * Shows a pause panel with a title and three stacked buttons on the shared sliding background.
 * Each button sets its flag and slides the panel out. hideCompleted then closes the pause dialog
 * through mMainGame, finishes it, or resets the level, and in each of these cases it unloads the
 * dialog's textures and font.
 */
package com.selravik.jewels.jewel2015.dialog;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.base.BaseSprite;
import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogPause extends BaseDialog implements IButtonSprite {

	BaseSprite btn_TiepTuc_SP;
	ITextureRegion btn_TiepTuc;

	BaseSprite btn_Menu_SP;
	ITextureRegion btn_Menu;

	BaseSprite btn_ChoiMoi_SP;
	ITextureRegion btn_ChoiMoi;

	ITextureRegion txt_TamDung;
	boolean isTiepTucClick = false;
	boolean isChoiMoiClick = false;
	boolean isMenuClick = false;

	public DialogPause(PlayGame mMainGame) {
		super(mMainGame);
		isTiepTucClick = false;
		isChoiMoiClick = false;
		isMenuClick = false;
	}

	@Override
	public void loadResource() {
		super.loadResource();
		txt_TamDung = mMainGame.loadTextureRegion("text/", "txt_TamDung.png",
				349, 71, mListBitmapTextureAtlas);
		btn_TiepTuc = mMainGame.loadTextureRegion("button/",
				"btn_TiepTuc.png", 410, 126, mListBitmapTextureAtlas);
		btn_Menu = mMainGame.loadTextureRegion("button/", "btn_Menu.png", 410,
				126, mListBitmapTextureAtlas);
		btn_ChoiMoi = mMainGame.loadTextureRegion("button/", "btn_ChoiMoi.png",
				410, 126, mListBitmapTextureAtlas);

	}

	@Override
	public void addItem() {
		super.addItem();
		float pX = bg_SP.getWidth() / 2 - txt_TamDung.getWidth() / 2;
		// The title sits 38 units below the top of bg_SP, slightly lower than in the other
		// dialogs.
		float pY = 38;
		Sprite txt_TamDung_SP = new Sprite(pX, pY, txt_TamDung,
				mMainGame.getVertexBufferObjectManager());

		bg_SP.attachChild(txt_TamDung_SP);
		int DISTANCE_BUTTON = 15;
		float HEIGHT_BUTTON = btn_ChoiMoi.getHeight();

		pX = bg_SP.getWidth() / 2 - btn_ChoiMoi.getWidth() / 2;
		pY = 175;

		btn_TiepTuc_SP = new BaseSprite(pX, pY, btn_TiepTuc,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_TiepTuc_SP);
		// Touch registration on this HUD, plus this dialog as the button's IButtonSprite, sends
		// presses to onDown and onClick.
		btn_TiepTuc_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_TiepTuc_SP);
		// Each next Y is read back from the previous button's getY, which gives the same result as
		// accumulating pY. With 126-high buttons the Y values are 175, 316 and 457.
		pY = btn_TiepTuc_SP.getY() + HEIGHT_BUTTON + DISTANCE_BUTTON;

		btn_ChoiMoi_SP = new BaseSprite(pX, pY, btn_ChoiMoi,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiMoi_SP);
		btn_ChoiMoi_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_ChoiMoi_SP);

		pY = btn_ChoiMoi_SP.getY() + HEIGHT_BUTTON + DISTANCE_BUTTON;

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

		// The first true flag, checked in the order isTiepTucClick, isMenuClick, isChoiMoiClick,
		// decides the action. With none set, the hide has no follow-up.
		if (isTiepTucClick) {
			// In this branch closeDialogPause runs before unLoadResource, the reverse of the other
			// two branches, which release resources first.
			mMainGame.closeDialogPause();
			unLoadResource();
		} else if (isMenuClick) {
			unLoadResource();
			mMainGame.finish();
		} else if (isChoiMoiClick) {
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
		// Plays the click sound on a press of any registered button.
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
		// Matched by identity against the three button fields. Any other sprite does nothing.
		if (mSprite == btn_TiepTuc_SP) {
			isTiepTucClick = true;
			hide();
		} else if (mSprite == btn_ChoiMoi_SP) {
			isChoiMoiClick = true;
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
