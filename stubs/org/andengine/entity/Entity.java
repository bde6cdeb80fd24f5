// Stand-in for AndEngine (org.andengine): the plain scene-tree node; lists are safe to change from callbacks and other threads.
package org.andengine.entity;

import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	/**
	 * Copy-on-write lists let callbacks and other threads change children, modifiers and handlers
	 * during an update in this stub; AndEngine keeps plain lists and expects such changes on the
	 * update thread, for example through runOnUpdateThread.
	 */
	private final CopyOnWriteArrayList<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final CopyOnWriteArrayList<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private volatile IEntity mParent;
	private volatile int mZIndex;

	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	/**
	 * Nothing is drawn in this stub, so rotation, scale, colour, alpha and visibility only hold
	 * values for callers to read back, while AndEngine also applies them when rendering.
	 */
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected volatile boolean mIgnoreUpdate;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// ---------------- tree ----------------

	/** Throws IllegalStateException if pEntity already has a parent. */
	@Override
	public void attachChild(final IEntity pEntity) {
		synchronized (pEntity) {
			if (pEntity.hasParent()) {
				throw new IllegalStateException("pEntity already has a parent!");
			}
			pEntity.setParent(this);
			this.mChildren.add(pEntity);
		}
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		synchronized (pEntity) {
			if (pEntity.getParent() != this || !this.mChildren.remove(pEntity)) {
				return false;
			}
			pEntity.setParent(null);
			return true;
		}
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			this.detachChild(child);
		}
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	/** Stable sort of the children by z-index (lowest first). */
	@Override
	public void sortChildren() {
		this.mChildren.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	// ---------------- position ----------------

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/**
	 * This stub only adds up the positions of the entity and its ancestors, ignoring rotation and
	 * scale; for example, local (5, 5) under a parent at (100, 0) gives (105, 5) even if the
	 * parent is rotated, whereas AndEngine applies the full transformation of each ancestor.
	 */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		for (IEntity e = this; e != null; e = e.getParent()) {
			x += e.getX();
			y += e.getY();
		}
		return new float[] { x, y };
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
		return new float[] { pX - origin[0], pY - origin[1] };
	}

	// ---------------- look ----------------

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public float getRed() {
		return this.mRed;
	}

	@Override
	public float getGreen() {
		return this.mGreen;
	}

	@Override
	public float getBlue() {
		return this.mBlue;
	}

	/** Takes all four channels, alpha included (Color.TRANSPARENT makes the entity's alpha 0). */
	@Override
	public void setColor(final Color pColor) {
		this.mRed = pColor.getRed();
		this.mGreen = pColor.getGreen();
		this.mBlue = pColor.getBlue();
		this.mAlpha = pColor.getAlpha();
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	// ---------------- update ----------------

	/**
	 * Adds the modifier (once: registering an instance that is already on this entity does not add
	 * it twice). A finished modifier is reset first, so it runs again.
	 */
	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		synchronized (this.mEntityModifiers) {
			if (pEntityModifier.isFinished()) {
				pEntityModifier.reset();
			}
			// Neither the reset of a finished modifier nor the duplicate check is done by
			// AndEngine, which adds each registered modifier to the list as given.
			this.mEntityModifiers.addIfAbsent(pEntityModifier);
		}
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public int getEntityModifierCount() {
		return this.mEntityModifiers.size();
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.addIfAbsent(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	@Override
	public boolean isIgnoreUpdate() {
		return this.mIgnoreUpdate;
	}

	@Override
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Modifiers (finished ones are removed), then update handlers, then children; each over a snapshot. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			if (!this.mEntityModifiers.contains(modifier)) {
				continue; // removed by an earlier callback of this update
			}
			modifier.onUpdate(pSecondsElapsed, this);
			synchronized (this.mEntityModifiers) {
				if (modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntity child : this.mChildren) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
