/*
 * Lazily created singleton with helpers for posting work to the main thread, running work on an
 * AsyncTask, random numbers, network checks, store pages and bitmap scaling. The handler is bound
 * to the main looper, so work posted from any thread runs on the UI thread. The store helpers
 * build market URIs and open them with a view intent on the given context.
 */
package mylibsutil.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;

public class UtilLib {
	private static UtilLib mUtilLib;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static UtilLib getInstance() {
		if (mUtilLib == null) {
			mUtilLib = new UtilLib();
		}
		return mUtilLib;
	}

	// runs the work on the UI thread
	public void handlerDoWork(final IHandler mIHandler) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	/**
	 * timeDelay is in milliseconds.
	 */
	public void handlerDelay(final IHandler mIHandler, int timeDelay) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		}, timeDelay);
	}

	// min and max are both included
	public int getRandomIndex(int min, int max) {
		// Example: min 2 and max 5 scale Math.random's [0, 1) to [0, 4), truncate to 0..3 and add
		// 2, giving 2..5.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	// onDoBackGround off the UI thread, then onCompleted on it
	public void doBackGround(final IDoBackGround mIDoBackGround) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// The cancelled flag is read once, as the work begins.
				mIDoBackGround.onDoBackGround(isCancelled());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mIDoBackGround.onCompleted();
			}
		}.execute();
	}

	public boolean haveNetworkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network this returns false.
		return info != null && info.isConnected();
	}

	public void nextMyListAppOnGooglePlay(Context context, String developer) {
		openUri(context, "market://search?q=pub:" + developer);
	}

	public void showDetailApp(Context context, String packageName) {
		openUri(context, "market://details?id=" + packageName);
	}

	private void openUri(Context context, String uri) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		context.startActivity(mIntent);
	}

	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		Matrix matrix = new Matrix();
		// newHeight comes before newWidth; a 100 by 50 bitmap asked for width 200 and height 100
		// gets factors 2 and 2.
		matrix.postScale(((float) newWidth) / bm.getWidth(),
				((float) newHeight) / bm.getHeight());
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
				matrix, false);
	}
}
