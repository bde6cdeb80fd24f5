/*
 * Shows a win panel with a title, a congratulation image and a single button on the shared sliding
 * background. Clicking the button slides the panel out. Once that ends, hideCompleted unloads the
 * dialog's resources and calls finish on mMainGame.
 */
package com.selravik.jewels.jewel2015.dialog;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.base.BaseSprite;
import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogWin extends BaseDialog implements IButtonSprite {

	ITextureRegion txt_ChienThang;

	ITextureRegion txt_XinChucMung;

	BaseSprite btn_Menu_SP;
	ITextureRegion btn_Menu;

	boolean isMenuClick = false;

	public DialogWin(PlayGame mMainGame) {
		super(mMainGame);
		isMenuClick = false;
	}

	@Override
	public void loadResource() {
		super.loadResource();
		txt_ChienThang = mMainGame.loadTextureRegion("text/",
				"txt_ChienThang.png", 255, 72, mListBitmapTextureAtlas);
		txt_XinChucMung = mMainGame.loadTextureRegion("text/",
				"txt_XinChucMung.png", 502, 298, mListBitmapTextureAtlas);

		btn_Menu = mMainGame.loadTextureRegion("button/", "btn_Menu.png", 410,
				126, mListBitmapTextureAtlas);

	}

	@Override
	public void addItem() {
		super.addItem();
		float pX = bg_SP.getWidth() / 2 - txt_ChienThang.getWidth() / 2;
		float pY = 33;
		Sprite txt_ChienThang_SP = new Sprite(pX, pY, txt_ChienThang,
				mMainGame.getVertexBufferObjectManager());

		bg_SP.attachChild(txt_ChienThang_SP);

		// The second image is centered 160 units down, and the button is placed 10 units below its
		// bottom edge. A 298-high image puts the button at 160 + 298 + 10 = 468.
		pX = bg_SP.getWidth() / 2 - txt_XinChucMung.getWidth() / 2;
		pY = 160;

		Sprite mSpriteTxtXinChucMung = new Sprite(pX, pY, txt_XinChucMung,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(mSpriteTxtXinChucMung);

		pX = bg_SP.getWidth() / 2 - btn_Menu.getWidth() / 2;
		pY = mSpriteTxtXinChucMung.getY() + mSpriteTxtXinChucMung.getHeight()
				+ 10;

		btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_Menu_SP);
		// Registering on this HUD and passing this dialog as the IButtonSprite routes the button's
		// presses to onDown and onClick.
		btn_Menu_SP.setmIButtonSprite(this);
		this.registerTouchArea(btn_Menu_SP);

	}

	@Override
	public void showCompleted() {
		super.showCompleted();
	}

	@Override
	public void hideCompleted() {
		super.hideCompleted();

		// Only the button flag triggers anything. A hide started elsewhere leaves the resources
		// loaded.
		if (isMenuClick) {
			unLoadResource();
			mMainGame.finish();
		}
	}

	@Override
	public void unLoadResource() {
		super.unLoadResource();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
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
		// Any other sprite passed in is ignored, and the dialog stays up.
		if (mSprite == btn_Menu_SP) {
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
