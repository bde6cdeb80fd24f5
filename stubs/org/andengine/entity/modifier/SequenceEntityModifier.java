// Stand-in for AndEngine (org.andengine): runs modifiers one after another (each is reset as it starts).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		if (pModifiers.length == 0) {
			throw new IllegalArgumentException("pModifiers must not be empty!");
		}
		this.mModifiers = pModifiers.clone();
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		this.mModifiers[0].reset();
	}

	@Override
	protected float onRunning(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (true) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			if (this.mCurrentIndex == this.mModifiers.length - 1) {
				this.markFinished(pItem);
				break;
			}
			this.mCurrentIndex++;
			this.mModifiers[this.mCurrentIndex].reset();
			if (remaining <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(deepCopy(this.mModifiers));
	}
}
