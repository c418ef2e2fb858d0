/*
 * Every method has an empty body, so start, stop, commit and the log calls have no effect.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;

public class GoogleAnaylise {

	public static void start(Context context) {
	}

	public static void stop() {
	}

	public static void commit() {
	}

	public static void logEvent(String location) {
	}

	public static void logAppear(String location) {
	}

	public static void logRefresh(String location) {
	}

}
