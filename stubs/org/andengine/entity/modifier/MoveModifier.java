// Stand-in for AndEngine (org.andengine): moves an entity in a straight line over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends DurationEntityModifier {
	protected final float mFromX;
	protected final float mToX;
	protected final float mFromY;
	protected final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		this.onSetValues(pItem, 0, this.mFromX, this.mFromY);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float p = (this.mDuration <= 0) ? 1 : this.getSecondsElapsed() / this.mDuration;
		this.onSetValues(pItem, p, this.mFromX + p * (this.mToX - this.mFromX), this.mFromY + p * (this.mToY - this.mFromY));
	}

	protected void onSetValues(final IEntity pItem, final float pPercentageDone, final float pX, final float pY) {
		pItem.setPosition(pX, pY);
	}

	@Override
	public MoveModifier deepCopy() {
		return new MoveModifier(this.mDuration, this.mFromX, this.mToX, this.mFromY, this.mToY);
	}
}
