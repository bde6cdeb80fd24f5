/*
 * Builds the static backdrop of the play screen once, inside the constructor. It sets one
 * full-screen image as the scene background and attaches a second full-screen image as a scene
 * child. It then lays a checkerboard of faint squares over the board. Both images go through
 * PlayGame.loadTextureRegion, which receives mListBitmapTextureAtlas with each call.
 */
package com.selravik.jewels.jewel2015.play;

import base.libs.andengine.ConfigScreen;

import com.selravik.jewels.jewel2015.Config;
import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Background extends ObjectJewelsDeluxe{
	
	VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * This list is passed to both loadTextureRegion calls in the constructor.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	public Background(PlayGame mainGame) {
		super(mainGame);
		mVertexBufferObjectManager = mainGame.getVertexBufferObjectManager(); 
		
		ITextureRegion mBgTTR = mMainGame.loadTextureRegion("bg/", "bg.png", 720, 1280, mListBitmapTextureAtlas);
		Sprite mSpriteBg = new Sprite(0, 0, mBgTTR, mVertexBufferObjectManager);
		mMainGame.getMainScene().setBackground(new SpriteBackground(mSpriteBg));

		ITextureRegion mBgPlayTTR = mMainGame.loadTextureRegion("bg/", "bg_Play.png", 720, 1280, mListBitmapTextureAtlas);
		Sprite mSpriteBgPlay = new Sprite(0, 0, mBgPlayTTR, mVertexBufferObjectManager);
		mSpriteBgPlay.setZIndex(3);
		mMainGame.getMainScene().attachChild(mSpriteBgPlay);
		//Square
		addSquare();
	}
	public void addSquare(){
		// The cell side is the usable width divided evenly across the columns, and rows reuse the
		// same side so every cell is square; for example, a width of 720, a padding of 20 and 7
		// columns give a side of 100.
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		float pYStar = Config.YStart;
		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			float tmp_pXStart = Config.XStart;
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				// A square is drawn only where the row and the column have the same parity, so row
				// 0 gets columns 0, 2, 4 and row 1 gets columns 1, 3, 5; skipped cells still
				// advance x, which keeps the pattern aligned.
				if(i%2 == 0){
					if(j%2 == 0){
						Rectangle mRectangle = new Rectangle(tmp_pXStart, pYStar, pWH_Item, pWH_Item,
								mVertexBufferObjectManager);
						mMainGame.getMainScene().attachChild(mRectangle);
						mRectangle.setAlpha(0.1f);
					}
				}else{
					if(j%2 != 0){
						Rectangle mRectangle = new Rectangle(tmp_pXStart, pYStar, pWH_Item, pWH_Item,
								mVertexBufferObjectManager);
						mMainGame.getMainScene().attachChild(mRectangle);
						mRectangle.setAlpha(0.1f);
					}
				}
				tmp_pXStart +=pWH_Item;
			}
			pYStar +=pWH_Item;
		}
	}
}
