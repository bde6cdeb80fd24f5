/*
 * onDoBackGround gets the task's cancelled flag; onCompleted follows after it returns.
 */
package mylibsutil.myinterface;

public interface IDoBackGround {
	public void onDoBackGround(boolean isCancelled);
	public void onCompleted();
}
