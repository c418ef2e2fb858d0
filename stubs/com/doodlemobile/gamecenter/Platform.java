/*
 * Stand-in for the Doodle Mobile SDK's ad platform (full-screen and banner ads, the more-games
 * page), which is not available here. It keeps only the members the game calls; its handler takes
 * the game's ad messages and logs them under the tag "Platform" without showing any ad.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {

	private static Handler handler;

	public static void setFull_Admob_ID(String id) {
	}

	public static void onCreate(Activity activity, boolean showFeature, boolean showFull) {
	}

	public static void onStart() {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static void setFullScreenTaskBeginListener(Resources.FullScreenTaskBeginListener l) {
	}

	public static void setGetFullScreenResultListener(Resources.GetFullScreenResultListener l) {
	}

	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener l) {
	}

	public static void setFullScreenClickListener(Resources.FullScreenClickListener l) {
	}

	public static void setAdmobFullCloseListener(Resources.AdmobFullCloseListener l) {
	}

	/** No full-screen ad is ever loaded or shown. */
	public static boolean isFullScreenSmallIsReady() {
		return false;
	}

	public static boolean isFullScreenShowing() {
		return false;
	}

	public static boolean isFullScreenSmallShowing() {
		return false;
	}

	/**
	 * The handler that takes the game's ad messages: 1 close the full-screen ad, 2 more games,
	 * 5 show the banner, 6 hide it, 9 show the small full-screen ad, 16 close it.
	 */
	public static synchronized Handler getHandler(Activity activity) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				public void handleMessage(Message msg) {
					Log.i("Platform", "message " + msg.what);
				}
			};
		}
		return handler;
	}
}
