// Stand-in for AndEngine (org.andengine): base of all entity modifiers; calls onModifierFinished(item) once at the end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	protected boolean mFinished;

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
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
