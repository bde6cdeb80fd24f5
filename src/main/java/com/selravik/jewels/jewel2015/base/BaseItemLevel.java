/*
 * Sprite for one Time-attack level tile. When lock is 1 it draws the level number and one star
 * sprite per earned star; otherwise only the texture shows. Down plays the click sound, and up
 * asks MainGame to start Time attack at this level.
 */
package com.selravik.jewels.jewel2015.base;

import com.selravik.jewels.jewel2015.Config;
import com.selravik.jewels.jewel2015.MainGame;
import com.selravik.jewels.jewel2015.database.DataItemLevel;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A Time-attack level tile: its number and earned stars; a tap starts the level. */
public class BaseItemLevel extends Sprite {
	MainGame mMainGame;
	DataItemLevel mDataItemLevel;

	public BaseItemLevel(MainGame mMainGame, float pX, float pY, ITextureRegion pTextureRegion,
			ITextureRegion mStar, Font mFont, DataItemLevel mDataItemLevel,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mDataItemLevel = mDataItemLevel;

		if (mDataItemLevel.getLock() == 1) {
			// The text holds at most 2 characters, enough for levels up to 99.
			Text mText = new Text(0, 0, mFont, "" + mDataItemLevel.getLevel(), 2, pVertexBufferObjectManager);
			// Centred on the tile, then lifted by half a star height to leave room for the stars
			// below.
			mText.setPosition(getWidth() / 2 - mText.getWidth() / 2, getHeight() / 2 - mText.getHeight() / 2
					- mStar.getHeight() / 2);
			attachChild(mText);

			// Starting one and a half star widths left of centre centres a row of three: a 150
			// wide tile with 40 wide stars puts them at 15, 55 and 95, ending at 135.
			float pXStar = getWidth() / 2 - mStar.getWidth() * 3 / 2;
			// Stars sit 10 pixels above the tile's bottom edge.
			float pYStar = getHeight() - mStar.getHeight() - 10;
			for (int i = 0; i < mDataItemLevel.getStar(); i++) {
				attachChild(new Sprite(pXStar + i * mStar.getWidth(), pYStar, mStar, pVertexBufferObjectManager));
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			mMainGame.getmManagerSound().click_button();
		} else if (pSceneTouchEvent.isActionUp()) {
			mMainGame.nextPlayGame(Config.TIMEATTACH, mDataItemLevel.getLevel());
		}
		return true;
	}
}
