// Stand-in for AndEngine (org.andengine): runs modifiers side by side; finishes when the last one does.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		if (pModifiers.length == 0) {
			throw new IllegalArgumentException("pModifiers must not be empty!");
		}
		this.mModifiers = pModifiers.clone();
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	protected float onRunning(final float pSecondsElapsed, final IEntity pItem) {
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
	public ParallelEntityModifier deepCopy() {
		return new ParallelEntityModifier(deepCopy(this.mModifiers));
	}
}
