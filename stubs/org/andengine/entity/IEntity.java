// Stand-in for AndEngine (org.andengine): a node of the scene tree (position, look, children, modifiers, update handlers).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	// tree
	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public IEntity getParent();

	public void setParent(IEntity pEntity);

	public boolean hasParent();

	public void sortChildren();

	public int getZIndex();

	public void setZIndex(int pZIndex);

	// position: local, and scene (own x/y plus the parents'; scale and rotation are ignored)
	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setPosition(float pX, float pY);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	// look
	public float getAlpha();

	public void setAlpha(float pAlpha);

	public float getRed();

	public float getGreen();

	public float getBlue();

	public void setColor(Color pColor);

	public void setColor(float pRed, float pGreen, float pBlue);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public float getRotation();

	public void setRotation(float pRotation);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	// update
	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public int getEntityModifierCount();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public void clearUpdateHandlers();

	public boolean isIgnoreUpdate();

	public void setIgnoreUpdate(boolean pIgnoreUpdate);

	/** Runs modifiers, update handlers and children, unless updates are ignored. */
	public void onUpdate(float pSecondsElapsed);
}
