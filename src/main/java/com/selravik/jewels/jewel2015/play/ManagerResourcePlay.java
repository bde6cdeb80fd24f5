/*
 * Loads and holds the play screen's textures other than the backdrop: icons, the pause button,
 * text banners, a number sheet and animated effect sheets. The constructor only takes the vertex
 * buffer manager from PlayGame. loadResource must therefore run before any getter returns a
 * region, and it fills every field in one pass, choosing the coin-slot image by game type. Single
 * images are loaded with mListBitmapTextureAtlas and tiled sheets with
 * mListBuildableBitmapTextureAtlas, so the two kinds of atlas are kept in separate lists.
 */
package com.selravik.jewels.jewel2015.play;

import com.selravik.jewels.jewel2015.Config;
import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ManagerResourcePlay extends ObjectJewelsDeluxe {
	
	/**
	 * Single-image regions, all null until loadResource assigns them.
	 */
	ITextureRegion  mIconBomTTR;
	ITextureRegion  mIconThunderTTR;
	/**
	 * Holds coin.png or bang.png depending on the game type passed to loadResource, so its size
	 * differs by mode (105 by 113 or 72 by 72).
	 */
	ITextureRegion mIconCoinTTR;
	
	ITextureRegion  mIconBangTTR;
	
	ITextureRegion  mSelectTTR;
	ITextureRegion  mGlowCircle;
	ITextureRegion mEffect_brick;
	ITextureRegion  mButtonPauseTTR;
	
	ITextureRegion mEffectLight;
	
	ITextureRegion  mTextExcellent;
	ITextureRegion  mTextGood;
	ITextureRegion  mTextPerfect;
	
	ITextureRegion  mTextClassic;
	ITextureRegion  mTextNewMode;
	ITextureRegion  mTextTimeAttach;
	ITextureRegion  mTextNextLevel;
	
	/**
	 * Tiled sheets are kept as TiledTextureRegion so that a tile can be chosen by index.
	 */
	TiledTextureRegion mNumber;
	
	/**
	 * Single-image loads get the first list and tiled loads get the second list.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<>();
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas = new ArrayList<>();
	VertexBufferObjectManager mVertexBufferObjectManager;
	public ManagerResourcePlay(PlayGame mainGame) {
		super(mainGame);
		mVertexBufferObjectManager = mainGame.getVertexBufferObjectManager();
	}
	
	/**
	 * Call this before using any getter; each call loads every file again and overwrites every
	 * field with the new regions.
	 */
	public void loadResource(int TYPE_GAME){
		mIconBomTTR = mMainGame.loadTextureRegion("icon/", "icon_bom.png", 55, 30, mListBitmapTextureAtlas);
		mIconThunderTTR = mMainGame.loadTextureRegion("icon/", "icon_thunder.png", 88, 41, mListBitmapTextureAtlas);
		// bang.png is always loaded into mIconBangTTR, whatever the mode; the else branch below
		// loads the same file again into a separate region for the coin slot.
		mIconBangTTR = mMainGame.loadTextureRegion("icon/", "bang.png", 72, 72, mListBitmapTextureAtlas);
		mButtonPauseTTR = mMainGame.loadTextureRegion("button/", "btn_Pause.png", 120, 120, mListBitmapTextureAtlas);
		mSelectTTR = mMainGame.loadTextureRegion("icon/", "select.png", 100, 100, mListBitmapTextureAtlas);
		mGlowCircle = mMainGame.loadTextureRegion("icon/", "glow_circle.png", 150, 150, mListBitmapTextureAtlas);
		mEffect_brick = mMainGame.loadTextureRegion("icon/", "effect_brick.png", 47, 44, mListBitmapTextureAtlas);
		mEffectLight = mMainGame.loadTextureRegion("bg/", "light.png", 313, 313, mListBitmapTextureAtlas);
		mTextExcellent = mMainGame.loadTextureRegion("text/", "txt_excellent.png", 251, 53, mListBitmapTextureAtlas);
		mTextGood = mMainGame.loadTextureRegion("text/", "txt_good.png", 205, 78, mListBitmapTextureAtlas);
		mTextPerfect = mMainGame.loadTextureRegion("text/", "txt_perfect.png", 204, 55, mListBitmapTextureAtlas);
		
		mTextClassic = mMainGame.loadTextureRegion("text/", "txt_classic.png", 277, 75, mListBitmapTextureAtlas);
		mTextNewMode = mMainGame.loadTextureRegion("text/", "txt_newmode.png", 354, 75, mListBitmapTextureAtlas);
		mTextTimeAttach = mMainGame.loadTextureRegion("text/", "txt_timeattach.png", 440, 77, mListBitmapTextureAtlas);
		mTextNextLevel = mMainGame.loadTextureRegion("text/", "txt_levelnext.png", 720, 103, mListBitmapTextureAtlas);
		// A 500 by 50 sheet with grid arguments 10 and 1 gives ten tiles of 50 by 50.
		mNumber = mMainGame.loadTiledTextureRegion("text/", "txt_number.png", 500, 50, 10, 1, mListBuildableBitmapTextureAtlas);
		// Time attack and Classic show a coin icon, New mode the bang icon
		if(TYPE_GAME == Config.TIMEATTACH || TYPE_GAME == Config.CLASSIC){
			// Any TYPE_GAME other than these two constants, including an unexpected value, goes to
			// the else branch.
			mIconCoinTTR = mMainGame.loadTextureRegion("icon/", "coin.png", 105, 113, mListBitmapTextureAtlas);
		}else{
			mIconCoinTTR = mMainGame.loadTextureRegion("icon/", "bang.png", 72, 72, mListBitmapTextureAtlas);
		}
		//--------------------------------------------------------Effect--------------------------------------------------------
		mEffectBomTTR = mMainGame.loadTiledTextureRegion("icon/", "effect_bom.png", 1000, 750, 8, 6, mListBuildableBitmapTextureAtlas);
		// The horizontal thunder sheet, 200 by 480 with grid 4 and 1, gives four 50 by 480 frames;
		// the vertical sheet is the same layout turned, 480 by 200 with grid 1 and 4, giving four
		// 480 by 50 frames.
		mEffectThunderHTTR = mMainGame.loadTiledTextureRegion("icon/", "effect_thunder_horizontal.png", 200, 480, 4, 1, mListBuildableBitmapTextureAtlas);
		mEffectThunderVTTR = mMainGame.loadTiledTextureRegion("icon/", "effect_thunder_vertical.png", 480, 200, 1, 4, mListBuildableBitmapTextureAtlas);
		// A 176 by 32 sheet with grid 4 and 1 gives four tiles of 44 by 32.
		mJewelTargetTTR = mMainGame.loadTiledTextureRegion("icon/", "jewel_target.png", 176, 32, 4, 1, mListBuildableBitmapTextureAtlas);
		// A 256 by 256 sheet with grid 8 and 8 gives 64 frames of 32 by 32; the bomb sheet above,
		// 1000 by 750 with grid 8 and 6, gives 48 frames of 125 by 125.
		mEffectCoinTTR = mMainGame.loadTiledTextureRegion("icon/", "effect_coin.png", 256, 256, 8, 8, mListBuildableBitmapTextureAtlas);
	}
	
	
	/**
	 * Getters return null until loadResource has run; setters only replace the stored region and
	 * leave both atlas lists untouched.
	 */
	public ITextureRegion getmIconBomTTR() {
		return mIconBomTTR;
	}
	public void setmIconBomTTR(ITextureRegion mIconBomTTR) {
		this.mIconBomTTR = mIconBomTTR;
	}
	public ITextureRegion getmIconThunderTTR() {
		return mIconThunderTTR;
	}
	public void setmIconThunderTTR(ITextureRegion mIconThunderTTR) {
		this.mIconThunderTTR = mIconThunderTTR;
	}
	
	/**
	 * Tiled fields declared among the accessors belong to the same set that loadResource fills.
	 */
	TiledTextureRegion  mEffectBomTTR;
	
	public TiledTextureRegion getmEffectBomTTR() {
		return mEffectBomTTR;
	}
	public void setmEffectBomTTR(TiledTextureRegion mEffectBomTTR) {
		this.mEffectBomTTR = mEffectBomTTR;
	}
	
	
	TiledTextureRegion  mEffectThunderHTTR;
	TiledTextureRegion  mEffectThunderVTTR;
	
	public TiledTextureRegion getmEffectThunderHTTR() {
		return mEffectThunderHTTR;
	}
	public void setmEffectThunderHTTR(TiledTextureRegion mEffectThunderHTTR) {
		this.mEffectThunderHTTR = mEffectThunderHTTR;
	}
	public TiledTextureRegion getmEffectThunderVTTR() {
		return mEffectThunderVTTR;
	}
	public void setmEffectThunderVTTR(TiledTextureRegion mEffectThunderVTTR) {
		this.mEffectThunderVTTR = mEffectThunderVTTR;
	}
	
	/**
	 * Returns whichever image the game type selected, so callers should read its size from the
	 * region rather than assume coin.png's dimensions.
	 */
	public ITextureRegion getmIconCoinTTR() {
		return mIconCoinTTR;
	}
	public void setmIconCoinTTR(ITextureRegion mIconCoinTTR) {
		this.mIconCoinTTR = mIconCoinTTR;
	}
	
	TiledTextureRegion  mJewelTargetTTR;
	
	public TiledTextureRegion getmJewelTargetTTR() {
		return mJewelTargetTTR;
	}
	public void setmJewelTargetTTR(TiledTextureRegion mJewelTargetTTR) {
		this.mJewelTargetTTR = mJewelTargetTTR;
	}
	public ITextureRegion getmIconBangTTR() {
		return mIconBangTTR;
	}
	public void setmIconBangTTR(ITextureRegion mIconBangTTR) {
		this.mIconBangTTR = mIconBangTTR;
	}
	public ITextureRegion getmButtonPauseTTR() {
		return mButtonPauseTTR;
	}
	public void setmButtonPauseTTR(ITextureRegion mButtonPauseTTR) {
		this.mButtonPauseTTR = mButtonPauseTTR;
	}
	TiledTextureRegion mEffectCoinTTR;
	public TiledTextureRegion getmEffectCoinTTR() {
		return mEffectCoinTTR;
	}
	public void setmEffectCoinTTR(TiledTextureRegion mEffectCoinTTR) {
		this.mEffectCoinTTR = mEffectCoinTTR;
	}
	public ITextureRegion getmSelectTTR() {
		return mSelectTTR;
	}
	public void setmSelectTTR(ITextureRegion mSelectTTR) {
		this.mSelectTTR = mSelectTTR;
	}
	public ITextureRegion getmGlowCircle() {
		return mGlowCircle;
	}
	public void setmGlowCircle(ITextureRegion mGlowCircle) {
		this.mGlowCircle = mGlowCircle;
	}
	
	public ITextureRegion getmEffect_brick() {
		return mEffect_brick;
	}
	public void setmEffect_brick(ITextureRegion mEffect_brick) {
		this.mEffect_brick = mEffect_brick;
	}
	public ITextureRegion getmEffectLight() {
		return mEffectLight;
	}
	public void setmEffectLight(ITextureRegion mEffectLight) {
		this.mEffectLight = mEffectLight;
	}
	public ITextureRegion getmTextExcellent() {
		return mTextExcellent;
	}
	public void setmTextExcellent(ITextureRegion mTextExcellent) {
		this.mTextExcellent = mTextExcellent;
	}
	public ITextureRegion getmTextGood() {
		return mTextGood;
	}
	public void setmTextGood(ITextureRegion mTextGood) {
		this.mTextGood = mTextGood;
	}
	public ITextureRegion getmTextPerfect() {
		return mTextPerfect;
	}
	public void setmTextPerfect(ITextureRegion mTextPerfect) {
		this.mTextPerfect = mTextPerfect;
	}
	public ITextureRegion getmTextClassic() {
		return mTextClassic;
	}
	public void setmTextClassic(ITextureRegion mTextClassic) {
		this.mTextClassic = mTextClassic;
	}
	public ITextureRegion getmTextNewMode() {
		return mTextNewMode;
	}
	public void setmTextNewMode(ITextureRegion mTextNewMode) {
		this.mTextNewMode = mTextNewMode;
	}
	public ITextureRegion getmTextTimeAttach() {
		return mTextTimeAttach;
	}
	public void setmTextTimeAttach(ITextureRegion mTextTimeAttach) {
		this.mTextTimeAttach = mTextTimeAttach;
	}
	public ITextureRegion getmTextNextLevel() {
		return mTextNextLevel;
	}
	public void setmTextNextLevel(ITextureRegion mTextNextLevel) {
		this.mTextNextLevel = mTextNextLevel;
	}
	public TiledTextureRegion getmNumber() {
		return mNumber;
	}
	public void setmNumber(TiledTextureRegion mNumber) {
		this.mNumber = mNumber;
	}
}
