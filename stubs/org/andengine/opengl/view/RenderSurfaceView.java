// Stand-in for AndEngine (org.andengine): the game's view; draws nothing, hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/** Once this view is attached to a window, pRendererListener.onSurfaceCreated() is posted to the main Looper. */
	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
		if (this.isAttachedToWindow()) {
			this.postSurfaceCreated();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.postSurfaceCreated();
	}

	private void postSurfaceCreated() {
		final IRendererListener listener = this.mRendererListener;
		if (listener != null) {
			// Posted to the main thread here; AndEngine calls it on the GL thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onSurfaceCreated();
				}
			});
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (this.mEngine == null) {
			return super.onTouchEvent(pEvent);
		}
		return this.mEngine.onTouch(this, pEvent);
	}
}
