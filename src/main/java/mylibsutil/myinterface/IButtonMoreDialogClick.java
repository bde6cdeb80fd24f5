/*
 * Click callbacks for a dialog's yes, no and rate buttons, each given the tapped View.
 */
package mylibsutil.myinterface;

import android.view.View;

public interface IButtonMoreDialogClick {
	public void onclickYes(View v);
	public void onclickNo(View v);
	public void onclickRate(View v);
}
