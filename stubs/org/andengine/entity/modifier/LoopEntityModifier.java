// Stand-in for AndEngine (org.andengine): repeats a modifier, endlessly or a number of times, reporting each round.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		this.mModifier.reset();
	}

	@Override
	protected float onRunning(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (true) {
			final float used = this.mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			this.onModifierFinished(this.mModifier, pItem);
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount) {
				this.markFinished(pItem);
				break;
			}
			this.mModifier.reset();
			if (remaining <= 0 || used <= 0) {
				break; // a round that took no time runs at most once per update
			}
		}
		return pSecondsElapsed - remaining;
	}

	/** Called after every finished round (before onModifierFinished(item) of the whole loop). */
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(this.mModifier.deepCopy(), this.mLoopCount);
	}
}
