package mylibsutil.myinterface;

/**
 * One piece of work that UtilLib posts to the main thread.
 */
public interface IHandler {
	public void doWork();
}
