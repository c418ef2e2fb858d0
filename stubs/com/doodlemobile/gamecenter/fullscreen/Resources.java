/*
 * Stand-in for the listener interfaces of the Doodle Mobile SDK's full-screen ads, which is not
 * available here. The stand-in Platform never calls them.
 */
package com.doodlemobile.gamecenter.fullscreen;

public class Resources {

	public interface FullScreenTaskBeginListener {
		void onFullScreenTaskBegined();
	}

	public interface GetFullScreenResultListener {
		void onFullScreenResultRecived(String message, int retCode);
	}

	public interface FullScreenCloseListener {
		void onFullSCreenClosed();
	}

	public interface FullScreenClickListener {
		void onFullScreenClicked();
	}

	public interface AdmobFullCloseListener {
		void onAdmobFullClosed();
	}
}
