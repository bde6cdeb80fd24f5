/*
 * Represents one jewel on the board as a touchable sprite. It remembers its grid row i and column
 * j, its kind id, and its bomb, thunder and direction flags. Touches become IMoveItem callbacks:
 * down and up pass the item itself, and a drag that leaves the sprite's bounds reports the cell
 * and a direction code once per press. The static isTouchItem switch enables or blocks touches on
 * all items at once.
 */
package com.selravik.jewels.jewel2015.play;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.myinterface.IMoveItem;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Item extends Sprite{
	int id = 0;
	boolean isBom = false;
	boolean isThunder = false;
	boolean isCheckBom = false;
	boolean isCheckThunder = false;
	boolean isHorizontal = false;
	boolean isVertical = false;
	int i = 0;
	int j = 0;
	/**
	 * Set once a swipe has been reported, so further moves in the same press report nothing; the
	 * next down clears it.
	 */
	boolean isEnd = false;
	PlayGame mMainGame;
	/**
	 * Shared by every Item; while it is false, each touch returns false at once and no callback
	 * runs.
	 */
	public static boolean isTouchItem = false;
	IMoveItem mIMoveItem;
	
	public Item(PlayGame mainGame, int _id, boolean _isBom, boolean _isThunder,int _i,int _j,float pX, float pY,  float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		mMainGame = mainGame;
		id = _id;
		isBom = _isBom;
		isThunder = _isThunder;
		i = _i;
		j = _j;
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(!isTouchItem) return false;
		if (pSceneTouchEvent.isActionDown()) {
			isEnd = false;
			//check Item can touch
			mIMoveItem.onDownItem(this);
			// An item that still has entity modifiers running declines the down, but only after
			// the listener has already been told about it.
			if((this.getEntityModifierCount()) != 0){
				return false;
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			int action = -1;
			// The direction code comes from the edge the finger crossed, in local coordinates: 0
			// past x 0, 1 past the width, 3 below local y 0 and 2 past the height; x is tested
			// first, so a diagonal exit counts as horizontal.
			if(pTouchAreaLocalX < 0){
				action = 0;
			}else if(pTouchAreaLocalX > getWidth()){
				action = 1;
			}else if(pTouchAreaLocalY < 0){
				action = 3;
			}else if(pTouchAreaLocalY > getHeight()){
				action = 2;
			}
			// While the finger is still inside the sprite, the drag keeps being consumed without
			// any report.
			if(action == -1) return true;
				
			if(mIMoveItem != null && !isEnd){
				isEnd = true;
				mIMoveItem.onEndMove(i, j, action);
			}
			return false;
		} else if (pSceneTouchEvent.isActionUp()) {
			mIMoveItem.onUpItem(this);
		}
		return true;
	}
	public IMoveItem getmIMoveItem() {
		return mIMoveItem;
	}
	public void setmIMoveItem(IMoveItem mIMoveItem) {
		this.mIMoveItem = mIMoveItem;
	}
	public int getI() {
		return i;
	}
	public void setI(int i) {
		this.i = i;
	}
	public int getJ() {
		return j;
	}
	public void setJ(int j) {
		this.j = j;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public boolean isBom() {
		return isBom;
	}
	public void setBom(boolean isBom) {
		this.isBom = isBom;
	}
	public boolean isThunder() {
		return isThunder;
	}
	public void setThunder(boolean isThunder) {
		this.isThunder = isThunder;
	}
	
	public boolean isEnd() {
		return isEnd;
	}
	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}
	public boolean isCheckBom() {
		return isCheckBom;
	}
	public void setCheckBom(boolean isCheckBom) {
		this.isCheckBom = isCheckBom;
	}
	public boolean isCheckThunder() {
		return isCheckThunder;
	}
	public void setCheckThunder(boolean isCheckThunder) {
		this.isCheckThunder = isCheckThunder;
	}
	public boolean isHorizontal() {
		return isHorizontal;
	}
	public void setHorizontal(boolean isHorizontal) {
		this.isHorizontal = isHorizontal;
	}
	public boolean isVertical() {
		return isVertical;
	}
	public void setVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}
}
