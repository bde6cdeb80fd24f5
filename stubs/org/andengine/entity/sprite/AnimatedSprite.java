// Stand-in for AndEngine (org.andengine): a sprite over a tiled region that steps its tiles by elapsed time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, this stub offers no stopAnimation and no per-frame durations; it only steps
 * through all tiles at one duration each.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStartedFired;
	private long mFrameDurationNanos;
	private long mAnimationProgressNanos;
	private int mLoopCount;
	private int mRemainingLoopCount;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion,
				pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getTileCount() {
		return this.mTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= this.getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + this.getTileCount());
		}
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Steps through all tiles, pFrameDurationEach ms per tile, endlessly. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	/** pLoop false: one pass through the tiles, then onAnimationFinished. */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** pLoopCount: passes after the first one (0 = one pass, 2 = three passes), or LOOP_CONTINUOUS. */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.mFrameDurationNanos = Math.max(1, pFrameDurationEach * 1000000L);
		this.mLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgressNanos = 0;
		this.mAnimationStartedFired = false;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.onUpdateAnimation(pSecondsElapsed);
		}
	}

	private void onUpdateAnimation(final float pSecondsElapsed) {
		final IAnimationListener listener = this.mAnimationListener;
		if (!this.mAnimationStartedFired) {
			this.mAnimationStartedFired = true;
			if (listener != null) {
				listener.onAnimationStarted(this, this.mLoopCount);
			}
		}
		final long passNanos = this.mFrameDurationNanos * this.getTileCount();
		this.mAnimationProgressNanos += (long) (pSecondsElapsed * 1e9);
		while (this.mAnimationProgressNanos >= passNanos) {
			this.mAnimationProgressNanos -= passNanos;
			if (this.mLoopCount != LOOP_CONTINUOUS) {
				this.mRemainingLoopCount--;
				if (this.mRemainingLoopCount < 0) {
					break;
				}
			}
			if (listener != null) {
				listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mLoopCount);
			}
		}
		if (this.mLoopCount == LOOP_CONTINUOUS || this.mRemainingLoopCount >= 0) {
			final int oldIndex = this.mCurrentTileIndex;
			final int newIndex = (int) Math.min(this.getTileCount() - 1, this.mAnimationProgressNanos / this.mFrameDurationNanos);
			if (newIndex != oldIndex) {
				this.mCurrentTileIndex = newIndex;
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldIndex, newIndex);
				}
			}
		} else {
			this.mAnimationRunning = false;
			if (listener != null) {
				listener.onAnimationFinished(this);
			}
		}
	}

	public static interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
