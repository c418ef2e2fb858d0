/*
 * Stand-in for the Flurry analytics service, which is not available here: sessions are opened
 * and closed without sending anything.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	/**
	 * Does nothing in this stub, unlike Flurry, which starts an analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
