/*
 * Keeps one integer count, stored under keySaveLuotQuay, both in app preferences through SharePref
 * and in a text file on external storage, using the same scheme as Gem but with its own key, file
 * name and path field. The constructor picks the directory and then reconciles the two. A new file
 * takes the preference's value, or both start at 3 if the preference is missing; an existing file
 * fills the preference only when its key is absent. Each save and get method touches only one
 * store, so keeping both in step is up to the caller.
 */
package com.selravik.jewels.jewel2015.database;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import base.libs.andengine.BaseGame;

import com.selravik.jewels.jewel2015.sound.SharePref;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class LuotQuay {

	public static String keySaveLuotQuay = "keySaveLuotQuay";
	/**
	 * The constructor may overwrite this with AndEngine's external-storage path when the directory
	 * can't be created, and the new value is shared by every later instance and call.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/intel/system/";
	public static String NAME_FILE_DATA = "system_luotquay.txt";
	BaseGame mBaseGame;

	public LuotQuay(BaseGame mBaseGame) {
		this.mBaseGame = mBaseGame;
		File mFile = new File(PATH_FILE_ROOT);
		if (!mFile.isDirectory()) {
			mFile.mkdirs();
		}
		if (!mFile.exists()) {
			PATH_FILE_ROOT = FileUtils.getAbsolutePathOnExternalStorage(
					mBaseGame, "");
			File mFile00 = new File(PATH_FILE_ROOT);

			if (!mFile00.isDirectory()) {
				mFile00.mkdirs();
			}
		}
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;
		File f = new File(pathNewFile);
		if (!f.exists()) {
			try {
				f.createNewFile();
				SharedPreferences mPreference = PreferenceManager
						.getDefaultSharedPreferences(mBaseGame);
				if (!mPreference.contains(keySaveLuotQuay)) {
					SharePref mSharePref = new SharePref(mBaseGame);
					mSharePref.set(keySaveLuotQuay, 3);
					// Neither store has a value yet, so both start at 3.
					saveLuotQuayFile(3);
					Log.e("", "BBBBBBBBB");
				} else {
					int luot = getLuotQuay();
					saveLuotQuayFile(luot);
					Log.e("", "AAAAAAA");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Returns -1 if the file can't be read or parsed, and that -1 is what the preference
			// then receives.
			int luot = getLuotQuayFromFile();
			SharedPreferences mPreference = PreferenceManager
					.getDefaultSharedPreferences(mBaseGame);
			if (!mPreference.contains(keySaveLuotQuay)) {
				SharePref mSharePref = new SharePref(mBaseGame);
				mSharePref.set(keySaveLuotQuay, luot);
				Log.e("", "CCCCCCCCCCCCC");
			}
		}
	}

	public void saveLuotQuay(int luot) {

		SharePref mSharePref = new SharePref(mBaseGame);
		mSharePref.set(keySaveLuotQuay, luot);
	}

	public int getLuotQuay() {
		SharePref mSharePref = new SharePref(mBaseGame);
		return mSharePref.getInt(keySaveLuotQuay, -1);
	}

	public void saveLuotQuayFile(int luot) {
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;
		BufferedWriter bw = null;
		try {
			File logFile = new File(pathNewFile);

			// overwrites the file with the current value
			bw = new BufferedWriter(new FileWriter(logFile));
			bw.write(String.valueOf(luot));
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				// When the writer was never created, close throws, and the empty catch absorbs
				// that along with any close failure.
				bw.close();
			} catch (Exception ex) {
			}
		}
	}

	public int getLuotQuayFromFile() {
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;
		String res = "";
		try {
			BufferedReader reader = new BufferedReader(new FileReader(pathNewFile));
			String str = "";
			try {
				while ((str = reader.readLine()) != null) {
					res += str;

				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					reader.close();
				} catch (Exception ex) {
				}
			}
			// All lines are joined before trimming and parsing, so a value split across lines
			// reads as its digits run together.
			return Integer.parseInt(res.trim());
		} catch (FileNotFoundException | NumberFormatException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

}
