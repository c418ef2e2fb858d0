/*
 * Stores the featured game as a serialized object in a private app file and keeps a static flag
 * that says whether its picture must be fetched. setFeatureScreenGame reads the stored game and
 * compares it with the new one. It writes the new game only when the image or market URI differs
 * and both are non-empty, and it sets the flag to true only after that write succeeds.
 * getFeatureScreenGame reads the stored object back.
 */
package com.doodlemobile.gamecenter.featurescreen;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FeatureScreenPrefercence {

	public static final String settingFile = "gamecenter_Featurescreen_settings";
	/**
	 * The flag is shared within the process and is not written to the file, so it starts as false
	 * again after a restart.
	 */
	private static boolean NeedToDownloadPic = false;

	public static boolean isNeedDownloadPic() {
		return NeedToDownloadPic;
	}

	public static void setNeedDownloadPic(boolean need) {
		NeedToDownloadPic = need;
	}

	public static void setFeatureScreenGame(Context context, FeatureScreenGame fsg) {
		FileInputStream fileinput = null;
		ObjectInputStream ios = null;
		FeatureScreenGame lastfsg = null;
		try {
			fileinput = context.openFileInput(settingFile);
			ios = new ObjectInputStream(fileinput);

			// A missing file or an object of another class throws here and leaves lastfsg null, so
			// any valid new game is then written.
			lastfsg = (FeatureScreenGame) ios.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			lastfsg = null;

		} finally {
			try {
				ios.close();
				fileinput.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}

		}
		// the stored game is only replaced (and its picture refetched) when it changed
		if (lastfsg != null && fsg != null && lastfsg.imageuri != null
				&& lastfsg.imageuri.equals(fsg.imageuri)
				&& lastfsg.mMarketUri != null
				&& lastfsg.mMarketUri.equals(fsg.mMarketUri))
			NeedToDownloadPic = false;
		else {
			// An invalid new game leaves the existing file unchanged.
			if (fsg == null || fsg.imageuri == null || fsg.mMarketUri == null||fsg.imageuri.length()==0||fsg.mMarketUri.length()==0)
				NeedToDownloadPic = false;
			else {
				FileOutputStream fileout = null;
				ObjectOutputStream outputfsg = null;
				try {
					fileout = context.openFileOutput(settingFile,
							Context.MODE_PRIVATE);
					outputfsg = new ObjectOutputStream(fileout);
					outputfsg.writeObject(fsg);
					outputfsg.flush();
					// The flag is set only after the write and flush succeed; a failed write
					// leaves it false.
					NeedToDownloadPic = true;
				} catch (Exception e1) {
					NeedToDownloadPic = false;
					e1.printStackTrace();
				} finally {
					try {
						outputfsg.close();
						fileout.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		}
	}

	public static FeatureScreenGame getFeatureScreenGame(Context context) {
		FileInputStream fileinput = null;
		ObjectInputStream ios = null;
		FeatureScreenGame lastfsg = null;
		try {
			fileinput = context.openFileInput(settingFile);
			ios = new ObjectInputStream(fileinput);

			lastfsg = (FeatureScreenGame) ios.readObject();
			// The finally block still runs before this value is returned.
			return lastfsg;
			
		} catch (Exception e) {
			e.printStackTrace();
			lastfsg = null;

		} finally {
			try {
				ios.close();
				fileinput.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}

		}
		// Reached when the file is missing or unreadable, or holds an object of another class.
		return null;
	 
	}
 
}
