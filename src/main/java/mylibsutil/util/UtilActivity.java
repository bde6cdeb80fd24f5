/*
 * Display width and height in pixels, read from the activity's resources and their current display
 * metrics.
 */
package mylibsutil.util;

import android.app.Activity;

public class UtilActivity {
	public static int getWidthScreen(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeightScreen(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
