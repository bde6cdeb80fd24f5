// Stand-in for AndEngine (org.andengine): a timed change of one value from one number to another, eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {
	protected final float mFromValue;
	protected final float mToValue;
	protected final IEaseFunction mEaseFunction;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEaseFunction = (pEaseFunction != null) ? pEaseFunction : EaseLinear.getInstance();
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		this.onSetValue(pItem, 0, this.mFromValue);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float percentage = (this.mDuration <= 0) ? 1
				: this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);
		this.onSetValue(pItem, percentage, this.mFromValue + percentage * (this.mToValue - this.mFromValue));
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone, float pValue);
}
