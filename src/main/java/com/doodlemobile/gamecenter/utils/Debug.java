/*
 * Wraps Android logging under the tag DoodleMobile; every method logs only while the mutable
 * static DEBUG flag is true, and warn adds a 'Warning: ' prefix.
 */
package com.doodlemobile.gamecenter.utils;

import android.util.Log;

public class Debug {

	public static boolean DEBUG = true;
	public static void debug(String msg) {
		if (DEBUG) {
			Log.d("DoodleMobile", msg);
		}
	}
	
	public static void trace(String msg) {
		if (DEBUG){
			Log.v("DoodleMobile", msg);
		}
	}
	
	public static void warn(String msg) {
		if (DEBUG){
			Log.w("DoodleMobile", "Warning: " + msg);			
		}
	}
	
	public static void error(String msg) {
		if (DEBUG) {
			Log.e("DoodleMobile", msg);
		}
	}
}
