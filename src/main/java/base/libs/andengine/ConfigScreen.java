/*
 * Static screen settings that BaseGame reads when it builds the camera and engine options;
 * subclasses write them in iniConfigScreen. The centre helpers divide by 2f, so 720 gives 360.0.
 */
package base.libs.andengine;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class ConfigScreen {
	public static int SCREENWIDTH = 720;
	public static int SCREENHEIGHT = 1280;
	public static ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
	// null: a ratio policy of SCREENWIDTH x SCREENHEIGHT
	public static RatioResolutionPolicy mRatioResolutionPolicy = null;

	public static float getCenterX() {
		return SCREENWIDTH / 2f;
	}

	public static float getCenterY() {
		return SCREENHEIGHT / 2f;
	}
}
