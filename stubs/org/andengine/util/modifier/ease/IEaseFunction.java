// Stand-in for AndEngine (org.andengine): maps elapsed time to the fraction of a modifier's change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
