/*
 * Android activity whose onCreate only defers to the base class, adding no views.
 */
package com.doodlemobile.gamecenter.featureactivity;

import android.app.Activity;
import android.os.Bundle;

public class FeatureActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
