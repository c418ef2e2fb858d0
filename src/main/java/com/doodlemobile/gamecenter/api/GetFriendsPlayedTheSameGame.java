/*
 * Asks the server which of the user's friends play the same game and keeps the answer.
 * prepareRequest sends device, app and user identifiers, adding facebook-id only when one is
 * stored, through Des.getEncString as the form body of the inherited httppost. processResponse
 * puts the reply's "friends-play-the-same-game" string in the public result field and stores the
 * feature and all-game timestamps, the feature file name and the Facebook id in DataCenter and
 * GameCenterPrefences.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class GetFriendsPlayedTheSameGame extends ConnectAPI {
	/**
	 * Null until a successful response is processed; callers read it after processResponse
	 * returns.
	 */
	public String result = null;
	
	
	JSONArray array = null;
	Context mContext;

	public GetFriendsPlayedTheSameGame(Context context) {
		mContext = context;
		this.setAPIName("QueryScore");
	}

	@Override
	public HttpPost prepareRequest() {
		Log.w("GetFriendsPlayedTheSameGame","appid: "+DoodleMobile.getApplicationID(mContext));
		JSONObject param = new JSONObject();

		// If a put throws, the error is only printed and the request carries the keys added before
		// it.
		try {

			param.put("mac-address", DoodleMobileSettings.getInstance(mContext).getMacAddress());
			param.put("device", DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			param.put("version", DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			param.put("app-id", DoodleMobile.getApplicationID(mContext));
			param.put("user-id", GameCenterPrefences.getUserID());
			if(GameCenterPrefences.getFacebookID()!=null)
			param.put("facebook-id",GameCenterPrefences.getFacebookID());

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);

		nvps.add(new BasicNameValuePair("api",Des.getEncString("friendsplaythesamegame")));
		nvps.add(new BasicNameValuePair("param", Des.getEncString(param.toString())));
		nvps.add(new BasicNameValuePair("cipher","ciphered"));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		boolean flag = true;
		try {
			// Any code other than SUCCESS returns false and records APICode.ERROR, leaving result
			// untouched.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();
				try {	
					
					// result is set before the timestamps, so it can hold the server's value even
					// when a later cast fails and the method returns false.
					result = (String) data.get("friends-play-the-same-game");
					DataCenter.setFeatureGameTimeStamp((Long)data.get("feature-timestamp"));
					if(data.containsKey("feature-filename"))
					this.setFeatureFileName((String) data.get("feature-filename"));
					if(data.containsKey("facebook-id"))
					GameCenterPrefences.setFacebookID((String)data.get("facebook-id"));
					DataCenter.setAllGameTimeStamp((Long) data.get("all-timestamp"));
					
				} catch (Exception e) {
					e.printStackTrace();
					flag = false;
				}
			} else {
				flag = false;
				errorCode = APICode.ERROR;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * Keeps the old feature file name when the reply holds a null value.
	 */
	public void setFeatureFileName(String featurefilename){
		if(featurefilename!=null){
			GameCenterPrefences.setFeatureFileName(featurefilename);
		}
	}

}
