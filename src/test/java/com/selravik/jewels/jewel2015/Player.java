/*
 * Drives the game for the other test classes. It starts MainGame or PlayGame as Android would,
 * advances the main Looper's clock, and turns camera coordinates into touches on the render view.
 * It also reads and writes private fields by reflection so tests can inspect and rig the board.
 * waitUntil is the shared sync point: both starters and many assertions poll a condition while
 * idling the Looper and sleeping briefly, so engine and background threads can progress. setBoard
 * and setLineOfThree rewrite the ids in ManagerItem's matrixItem for the rule tests.
 */
package com.selravik.jewels.jewel2015;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import base.libs.andengine.BaseGame;
import base.libs.andengine.ConfigScreen;

import com.selravik.jewels.jewel2015.play.Item;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the game as Android does and plays it as a user does, on the main Looper. */
public final class Player {

	/** MainGame from the manifest's launcher intent, with its menu loaded. */
	public static MainGame startMenu() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is resolved from the manifest rather than named, so a different launcher
		// class fails the cast to MainGame.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		MainGame game = (MainGame) Robolectric.buildActivity(launcher, launch).setup().get();
		// [6][3] is the last tile of the 7-row grid, so its presence means the grid is built.
		waitUntil(() -> game.mStartScene != null && game.mStartScene.mListItemLevel != null
				&& game.mStartScene.mListItemLevel[6][3] != null);
		return game;
	}

	/** PlayGame from the Intent that MainGame.nextPlayGame sends, with its board settled. */
	public static PlayGame startPlay(int typeGame, int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayGame.class);
		intent.putExtra("typegame", typeGame);
		intent.putExtra("level", level);
		PlayGame game = Robolectric.buildActivity(PlayGame.class, intent).setup().get();
		// Item.isTouchItem is static, so it is shared by every game and test in the JVM.
		waitUntil(() -> game.isClickButtonPause && Item.isTouchItem);
		return game;
	}

	public static void idle(double seconds) {
		// Only advances the main Looper's clock and runs what falls due; other threads are not
		// waited for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs the game's clock (and real time, for its background and Timer threads) until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) {
		// At most 1000 rounds of 50 ms Looper time plus 5 ms real sleep: about 50 s of game time
		// and at least 5 s of wall time before the test fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			idle(0.05);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** A touch at camera coordinates, on the RenderSurfaceView. */
	public static void touch(BaseGame game, int action, float x, float y) {
		View view = game.findViewById(R.id.rendersurfaceAndengine);
		// Scales from the fixed camera size to the view's pixel size, and a view not yet laid out
		// (size 0) gets the values unchanged. If SCREENWIDTH were 720, x 360 on a 1080-pixel view
		// would become 540.
		float px = view.getWidth() == 0 ? x : x * view.getWidth() / ConfigScreen.SCREENWIDTH;
		float py = view.getHeight() == 0 ? y : y * view.getHeight() / ConfigScreen.SCREENHEIGHT;
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static float[] center(Sprite sprite) {
		// Adds every ancestor's position to the sprite's half size to get its centre in scene
		// coordinates, ignoring rotation and scale.
		float x = sprite.getWidth() / 2;
		float y = sprite.getHeight() / 2;
		for (IEntity entity = sprite; entity != null; entity = entity.getParent()) {
			x += entity.getX();
			y += entity.getY();
		}
		return new float[] { x, y };
	}

	public static void tap(BaseGame game, Sprite sprite) {
		float[] c = center(sprite);
		touch(game, MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(game, MotionEvent.ACTION_UP, c[0], c[1]);
		// The 50 ms idle after the UP gives queued work a chance to run before the caller asserts.
		idle(0.05);
	}

	public static void swipe(BaseGame game, Sprite sprite, float dx, float dy) {
		float[] c = center(sprite);
		touch(game, MotionEvent.ACTION_DOWN, c[0], c[1]);
		// A single MOVE jumps straight to the end point; one item width in dx moves one cell.
		touch(game, MotionEvent.ACTION_MOVE, c[0] + dx, c[1] + dy);
		touch(game, MotionEvent.ACTION_UP, c[0] + dx, c[1] + dy);
		idle(0.05);
	}

	public static void back(Activity activity) {
		// Both DOWN and UP are sent because an Activity acts on Back when the key is released.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		try {
			return (T) declared(object, name).get(object);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object object, String name, Object value) {
		try {
			declared(object, name).set(object, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field declared(Object object, String name) {
		// Walks up from the runtime class so fields declared in superclasses are found; the first
		// match wins, so a subclass field hides one of the same name above it.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** The board: a pattern with no line, (i + 2j) % 6, then cells given as i, j, id triples. */
	public static Item[][] setBoard(PlayGame game, int... cells) {
		// Assumes a 10 × 10 matrix.
		Item[][] board = field(game.mManagerItem, "matrixItem");
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				set(board[i][j], "id", (i + 2 * j) % 6);
			}
		}
		for (int k = 0; k < cells.length; k += 3) {
			set(board[cells[k]][cells[k + 1]], "id", cells[k + 2]);
		}
		return board;
	}

	/** Row 9 gets 0, 0, 1, 0: a swipe of (9, 3) to the left lines up three 0s. */
	public static Item[][] setLineOfThree(PlayGame game) {
		// Column 2 keeps its pattern id 1 ((9 + 4) % 6) and column 4 has 5, so nothing matches
		// until (9, 3) moves into column 2.
		return setBoard(game, 9, 0, 0, 9, 1, 0, 9, 3, 0);
	}
}
