// Stand-in for AndEngine (org.andengine): a modifier that runs for a fixed number of seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;

	public DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float getDuration() {
		return this.mDuration;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	protected float onRunning(final float pSecondsElapsed, final IEntity pItem) {
		final float used;
		if (this.mSecondsElapsed + pSecondsElapsed < this.mDuration) {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		} else {
			used = Math.max(0, this.mDuration - this.mSecondsElapsed);
			this.mSecondsElapsed = this.mDuration;
		}
		this.onManagedUpdate(used, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.markFinished(pItem);
		}
		return used;
	}

	/** Every update, after the elapsed time has advanced: applies the current values. */
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
