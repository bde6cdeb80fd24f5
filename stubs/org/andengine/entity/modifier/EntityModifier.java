// Stand-in for AndEngine (org.andengine): base of all entity modifiers: starts on the first update, calls onModifierFinished(item) once at the end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine, this stub takes no modifier listeners; the end is reported only through
 * onModifierFinished.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected boolean mFinished;
	private boolean mStarted;

	/** Starts on the first update, then runs until finished; returns the seconds used. */
	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onStarted(pItem);
		}
		return this.onRunning(pSecondsElapsed, pItem);
	}

	/** First update, before onRunning. */
	protected void onStarted(final IEntity pItem) {
	}

	/** Every update until finished; returns the seconds used. */
	protected abstract float onRunning(float pSecondsElapsed, IEntity pItem);

	/** Fresh copies of the given modifiers (for deepCopy of combined modifiers). */
	protected static IEntityModifier[] deepCopy(final IEntityModifier[] pModifiers) {
		final IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = pModifiers[i].deepCopy();
		}
		return copies;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
	}

	/** Called once, when the modifier has finished; override (and call super) to react. */
	protected void onModifierFinished(final IEntity pItem) {
	}

	protected final void markFinished(final IEntity pItem) {
		if (!this.mFinished) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
	}
}
