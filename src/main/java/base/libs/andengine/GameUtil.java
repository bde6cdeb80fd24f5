/*
 * Static AndEngine helpers: a density-based scale factor, a one-pixel texture-region shrink, an
 * inclusive random index and a scene sort that ignores failures.
 */
package base.libs.andengine;

import android.content.Context;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameUtil {
	public static float getRatio(Context c) {
		float ratio = 0.421875f;

		float density = c.getResources().getDisplayMetrics().density;
		// Thresholds are checked from highest down: density 2.5 fails >=3 and passes >=2, giving
		// 1.0, while anything below 1.5 keeps 0.421875.
		if (density >= 3) {
			ratio = 1.6875f;
		} else if (density >= 2) {
			ratio = 1.0f;
		} else if (density >= 1.5) {
			ratio = 0.75f;
		}
		return ratio;
	}

	public static void clearITextureRegion(ITextureRegion txtrDraw) {
		txtrDraw.setTextureWidth(txtrDraw.getWidth() - 1);
		txtrDraw.setTextureHeight(txtrDraw.getHeight() - 1);
	}

	public static int getRandomIndex(int min, int max) {
		// Both bounds are inclusive: min 2 and max 5 scale the random value by 4, truncation gives
		// 0 to 3, and adding 2 gives 2 to 5.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	
	public static void sortChildren(Scene mScene){
		try {
			mScene.sortChildren();
		} catch (Exception e) {
			// sorting failures are ignored
		}
			
	}
}
