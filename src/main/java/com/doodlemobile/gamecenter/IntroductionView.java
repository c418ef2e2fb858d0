/*
 * Scene that shows the introduction layout, which is found by the name "dm_introduction_view" in
 * the package given by DoodleMobileSettings; its scene hooks do nothing.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class IntroductionView extends Scene {
	public final static String TAG = "IntroductionView";
	public final static int HANDLER_RESET_SCREEN = 1001;
	RelativeLayout mView;

	public IntroductionView(GameCenterActivity context, AttributeSet attrs,
			int defStyle) {
		// Unlike the two-argument constructor, this one inflates no layout, so mView stays null.
		super(context, attrs, defStyle);
		mContext = context;
	}

	public IntroductionView(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates into this view, so the layout's children become this scene's children; with a
		// non-null root, inflate returns that root, which is this view itself.
		mView = (RelativeLayout) vi.inflate(
				ResourceFileManager.getResourceId(DoodleMobileSettings
						.getInstance(getContext()).mPackageName, "layout",
						"dm_introduction_view"), this);
	}

	@Override
	public void onInflate() {
	}

	@Override
	public void onSetScene() {

	}

	@Override
	public void refresh() {
	}

	@Override
	public void onResume() {
	}

}
