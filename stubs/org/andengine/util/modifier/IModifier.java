// Stand-in for AndEngine (org.andengine): a timed change applied to an item on every update.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by pSecondsElapsed; returns the seconds actually used (less when it finishes). */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	/** Back to the start, so it can run again. */
	public void reset();

	public IModifier<T> deepCopy();
}
