// Stand-in for AndEngine (org.andengine): "back out" easing (overshoots past 1, then settles at 1).
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final float OVERSHOOT_CONSTANT = 1.70158f;
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	private EaseBackOut() {
	}

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	public static float getValue(final float pPercentage) {
		final float t = pPercentage - 1;
		return 1 + t * t * ((OVERSHOOT_CONSTANT + 1) * t + OVERSHOOT_CONSTANT);
	}
}
