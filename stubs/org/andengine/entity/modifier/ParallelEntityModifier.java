// Stand-in for AndEngine (org.andengine): runs modifiers side by side; finishes when the last one does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private boolean mStarted;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		if (pModifiers.length == 0) {
			throw new IllegalArgumentException("pModifiers must not be empty!");
		}
		this.mModifiers = pModifiers.clone();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IEntityModifier modifier : this.mModifiers) {
				modifier.reset();
			}
		}
		float used = 0;
		boolean allFinished = true;
		for (final IEntityModifier modifier : this.mModifiers) {
			if (!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
				allFinished &= modifier.isFinished();
			}
		}
		if (allFinished) {
			this.markFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mStarted = false;
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[this.mModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = this.mModifiers[i].deepCopy();
		}
		return new ParallelEntityModifier(copies);
	}
}
