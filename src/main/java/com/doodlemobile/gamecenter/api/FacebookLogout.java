/*
 * Builds and handles the server call that logs the user out of Facebook. prepareRequest sends only
 * the user id and app and device identifiers, with no facebook-id, through Des.getEncString as the
 * form body of the inherited httppost. processResponse then writes the returned user id, nickname,
 * timestamps, feature file name, Facebook id and level and XP figures into GameCenterPrefences and
 * DataCenter. Both timeouts are raised to 60 * 1000 * 1 = 60000.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.utils.Debug;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class FacebookLogout extends ConnectAPI {
	JSONArray array = null;
	Context mContext;

	public FacebookLogout(Context context) {
		mContext = context;
		this.setAPIName("FacebookLogout");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject param = new JSONObject();

		// A failed put is only printed, and the request is still sent with the keys added before
		// it.
		try {
			param.put("user-id", GameCenterPrefences.getUserID());
			param.put("app-id", DoodleMobile.getApplicationID(mContext));
			param.put("mac-address", DoodleMobileSettings.getInstance(mContext).getMacAddress());
			param.put("device", DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			param.put("version", DoodleMobileSettings.getInstance(mContext).getVersionInfo());

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);

		nvps.add(new BasicNameValuePair("api",Des.getEncString("facebooklogout")));
		nvps.add(new BasicNameValuePair("param", Des.getEncString(param.toString())));
		nvps.add(new BasicNameValuePair("cipher","ciphered"));
		Debug.warn("FacebookLogout param: "+ param.toString());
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
			// Only a SUCCESS code reads data; any other code returns false and sets errorCode to
			// APICode.ERROR.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();

				try {
					// User id and nickname are stored first, so they stay changed even if a later
					// cast throws and the method returns false.
					setUserID((String) data.get("user-id"));
					setNickName((String) data.get("user-nickname"));

					if(data.containsKey("user-headicon-timestamp"))
					DataCenter.setHeadIconTimeStamp((Long) data.get("user-headicon-timestamp"));
					
					if(data.containsKey("facebook-id"))
					GameCenterPrefences.setFacebookID((String) data.get("facebook-id"));

					// feature-timestamp and all-timestamp are read without a key check, unlike the
					// optional keys around them.
					DataCenter.setFeatureGameTimeStamp((Long) data.get("feature-timestamp"));

					if(data.containsKey("feature-filename"))
					this.setFeatureFileName((String) data.get("feature-filename"));
					
					DataCenter.setAllGameTimeStamp((Long) data.get("all-timestamp"));
					// Level and XP values are each applied only if their key is present; a missing
					// one keeps the old stored value.
					if(data.containsKey("query-user-level"))
					GameCenterPrefences.setLevel((Long)data.get("query-user-level"));
					
					if(data.containsKey("query-user-xp"))
					GameCenterPrefences.setXP((Long)data.get("query-user-xp"));
					
					if(data.containsKey("query-user-nextxp"))
					GameCenterPrefences.setNextXP((Long)data.get("query-user-nextxp"));
					
					if(data.containsKey("query-user-totalxp"))
					GameCenterPrefences.setTotalXP((Long)data.get("query-user-totalxp"));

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

	@Override
	public int getTimeoutSocket(){
		// Overrides the base timeout with 60 * 1000 * 1, which evaluates to 60000.
		return 60*1000*1;
	}
	
	@Override
	public int getTimeOutConnection(){
		return 60*1000*1;
	}
	
	/**
	 * Ignores a null id; a non-null id is stored and also clears the first-open flag, so the two
	 * always change together.
	 */
	public void setUserID(String userid){
		if(userid!=null){
			GameCenterPrefences.setUserID(userid);
			GameCenterPrefences.setIsFirstOpen(false);
		}
	}
	
	public void setNickName(String nickname){
		if(nickname!=null){
			GameCenterPrefences.setNickname(nickname);
		}
	}

	/**
	 * A null name leaves the stored feature file name as it was.
	 */
	public void setFeatureFileName(String featurefilename){
		if(featurefilename!=null){
			GameCenterPrefences.setFeatureFileName(featurefilename);
		}
	}
}
