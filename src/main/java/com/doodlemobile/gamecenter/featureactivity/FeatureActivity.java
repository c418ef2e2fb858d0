package com.doodlemobile.gamecenter.featureactivity;

import android.app.Activity;
import android.os.Bundle;

public class FeatureActivity extends Activity {

	/**
	 * Does not call super.onCreate, so the framework will reject this activity if it is ever
	 * started.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	}
}
