/*
 * Removes the dialog's title bar and makes its window background transparent; it must run before
 * the dialog's content is set, as requestWindowFeature requires.
 */
package mylibsutil.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class UtilDialog {
	public static void setBackGroundTras(Dialog dialog) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
