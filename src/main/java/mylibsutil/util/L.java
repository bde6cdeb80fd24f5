/*
 * Thin wrappers over Android's error log; the one-argument form tags its message "L".
 */
package mylibsutil.util;

import android.util.Log;

public class L {
	public static final String TAG = "L";

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
