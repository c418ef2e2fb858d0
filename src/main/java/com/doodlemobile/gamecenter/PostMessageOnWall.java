/*
 * Builds a post for the current user's feed and sends it through an AsyncFacebookRunner. One
 * constructor sets up a plain text message, the other a picture and link share. post() turns
 * whichever fields are set into request parameters, and the listener only logs the reply.
 */
package com.doodlemobile.gamecenter;

import android.os.Bundle;
import android.util.Log;

import com.doodlemobile.gamecenter.facebook.BaseRequestListener;
import com.facebook.android.AsyncFacebookRunner;

public class PostMessageOnWall{
	String mAccessToken;
	String mMessage;
	String mPicture;
	String mLinkName;
	String mLink;
	String mCaptionName;
	AsyncFacebookRunner mAsyncRunner;
	
	public PostMessageOnWall(AsyncFacebookRunner runner, String access_token, String message) {
		mMessage = null;
		mAsyncRunner = null;
		mPicture = null;
		mLinkName = null;
		mLink = null;
		mCaptionName = null;
		mAccessToken = null;
		mAsyncRunner = runner;
		mAccessToken = access_token;
		mMessage = message;
	}
	
	public PostMessageOnWall(
			AsyncFacebookRunner runner, 
			String access_token, 
			String picture, 
			String linkname, 
			String captionName, 
			String link) {
		mMessage = null;
		mAsyncRunner = null;
		mPicture = null;
		mLinkName = null;
		mLink = null;
		mCaptionName = null;
		mAccessToken = null;
		mAsyncRunner = runner;
		mAccessToken = access_token;
		mPicture = picture;
		mCaptionName = captionName;
		mLinkName = linkname;
		mLink = link;
	}
	
	public void post() {
		Bundle b = new Bundle();
		b.putByteArray("access_token", mAccessToken.getBytes());
		// A non-null message wins: the picture, name, caption and link fields are then left out of
		// the request.
		if (mMessage != null) {
			b.putByteArray("message", mMessage.getBytes());
		} else {
			if (mPicture != null) {
				b.putString("picture", mPicture);
			}
			if (mLinkName != null) {
				b.putString("name", mLinkName);
			}
			if (mCaptionName != null) {
				b.putString("caption", mCaptionName);
			}
			if (mLink != null) {
				// turn a market:// link into a web link
				String appLink = mLink.replace("market://", "https://market.android.com/");
				Log.d("Facebook-Example", "link: " + appLink);
				b.putString("link", appLink);
			}
		}
		// The call returns at once; the reply arrives later in PostMessageRequestListener, and no
		// state object is passed.
		mAsyncRunner.request(
				"/me/feed",
				b,
				"POST",
				new PostMessageRequestListener(),
				null);
	}

	private class PostMessageRequestListener extends BaseRequestListener {
		@Override
		public void onComplete(final String response, final Object state) {
			try {
				// An exception here, such as from a null response, is caught and logged instead of
				// propagating.
				Log.d("Facebook-Example", "Response: " + response.toString());
			} catch (Exception e) {
				Log.d("Facebook-Example", "Response has error");
				e.printStackTrace();
			}
		}
	}
}
