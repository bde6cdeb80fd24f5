// Stand-in for AndEngine (org.andengine): file paths on external storage.
package org.andengine.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtils {
	private FileUtils() {
	}

	/** The app's external files folder + "/" + pFilePath (the folder is not created here). */
	public static String getAbsolutePathOnExternalStorage(final Context pContext, final String pFilePath) {
		// AndEngine skips getExternalFilesDir and always builds the path.
		final File dir = pContext.getExternalFilesDir(null);
		final String base = (dir != null) ? dir.getAbsolutePath()
				: Environment.getExternalStorageDirectory() + "/Android/data/" + pContext.getPackageName() + "/files";
		return base + "/" + pFilePath;
	}
}
