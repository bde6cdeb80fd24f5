/*
 * Callback run once an action ends, as LoadingPlay uses after each fade.
 */
package base.libs.myinterface;

public interface IClose {
	public void onClose();
}
