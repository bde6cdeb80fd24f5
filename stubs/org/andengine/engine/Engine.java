// Stand-in for AndEngine (org.andengine): runs the game on the main Looper (~60 ticks a second) and routes touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	public static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ConcurrentLinkedQueue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - Engine.this.mLastTickMillis) / 1000f;
			Engine.this.mLastTickMillis = now;
			// A fixed 16 ms delay on the main Looper, where AndEngine runs updates on its own
			// update thread.
			Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
			Engine.this.onUpdate(seconds);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/** Throws IllegalStateException unless the options' AudioOptions asked for sound. */
	public SoundManager getSoundManager() {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	/** Throws IllegalStateException unless the options' AudioOptions asked for music. */
	public MusicManager getMusicManager() {
		if (this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	// ---------------- time ----------------

	/** Starts ticking on the main Looper (call on the main thread). */
	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
		}
	}

	public synchronized void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mTick);
		}
	}

	/** Run on the next tick (on the main thread). */
	public void runOnUpdateThread(final Runnable pRunnable) {
		// Runs on the main thread here; AndEngine runs it on its own update thread.
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.addIfAbsent(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** One tick: queued runnables, update handlers, the scene (unless it ignores updates), the camera's HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = this.mUpdateThreadRunnables.size(); i > 0; i--) {
			final Runnable runnable = this.mUpdateThreadRunnables.poll();
			if (runnable == null) {
				break;
			}
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	// ---------------- touch ----------------

	/**
	 * From the RenderSurfaceView: view pixels scaled to camera coordinates (x * camera width / view width,
	 * the same for y; unscaled while the view has no size), then onTouchEvent. Always returns true.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * this.mCamera.getWidth() / pView.getWidth();
			y = y * this.mCamera.getHeight() / pView.getHeight();
		}
		x += this.mCamera.getXMin();
		y += this.mCamera.getYMin();
		this.onTouchEvent(TouchEvent.obtain(x, y, pMotionEvent.getActionMasked(),
				pMotionEvent.getPointerId(pMotionEvent.getActionIndex()), pMotionEvent));
		return true;
	}

	/** A touch in camera coordinates: the camera's HUD first; if it did not handle it, the scene. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		final Scene scene = this.mScene;
		return scene != null && scene.onSceneTouchEvent(pTouchEvent);
	}
}
