// Stand-in for AndEngine (org.andengine): the root entity; offers touches to its registered touch areas, then to its listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Unlike AndEngine, this stub has no child scene, so touches are never passed to one first.
 */
public class Scene extends Entity {
	private final CopyOnWriteArrayList<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private volatile boolean mTouchAreaBindingOnActionDownEnabled;
	private volatile boolean mOnAreaTouchTraversalFrontToBack;
	private volatile ITouchArea mBoundTouchArea;
	private volatile IOnSceneTouchListener mOnSceneTouchListener;
	private volatile Background mBackground = new Background();

	public Scene() {
		super(0, 0);
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	/** Registering an area twice keeps one entry. */
	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.addIfAbsent(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** When enabled, the area that returned true on a DOWN gets the following MOVE/UP/CANCEL, wherever they are. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			this.mBoundTouchArea = null;
		}
	}

	/** The last registered area is asked first (by default the first registered is). */
	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalFrontToBack = true;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * The bound area first (if binding is on and this is not a DOWN); then the registered areas that contain
	 * the point, in traversal order, until one returns true; then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final boolean down = pSceneTouchEvent.isActionDown();

		ITouchArea offered = null;
		final ITouchArea bound = this.mBoundTouchArea;
		if (down) {
			this.mBoundTouchArea = null;
		} else if (bound != null && this.mTouchAreaBindingOnActionDownEnabled) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				this.mBoundTouchArea = null;
			}
			if (this.mTouchAreas.contains(bound)
					&& (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())) {
				offered = bound;
				if (onAreaTouchEvent(pSceneTouchEvent, x, y, bound)) {
					return true;
				}
			}
		}

		final List<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
		final int count = areas.size();
		for (int i = 0; i < count; i++) {
			final ITouchArea area = areas.get(this.mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
			if (area == offered || !area.contains(x, y)) {
				continue;
			}
			if (onAreaTouchEvent(pSceneTouchEvent, x, y, area)) {
				if (down && this.mTouchAreaBindingOnActionDownEnabled) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}

		final IOnSceneTouchListener listener = this.mOnSceneTouchListener;
		return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final float pX, final float pY,
			final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pX, pY);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
