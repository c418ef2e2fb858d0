/*
 * Builds and handles the server call that renames the current user. prepareRequest puts app,
 * device and user identifiers and the new name into a JSON object, passes it and the api name
 * through Des.getEncString and sets them as the form body of the inherited httppost.
 * processResponse stores the nickname that the server sends back, the Facebook id and the feature
 * and all-game timestamps in GameCenterPrefences and DataCenter.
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

public class ChangeUserName extends ConnectAPI {
/**
 * Name given at construction and sent as "user-name"; the locally stored nickname changes only
 * after the server answers.
 */
private String newusername;
	
	JSONArray array = null;
	Context mContext;

	public ChangeUserName(Context context, String newusername) {
		mContext = context;
		this.newusername = newusername;
		this.setAPIName("ChangeUserName");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject param = new JSONObject();

		// If any put fails, the error is only printed and the request goes out with the keys added
		// so far.
		try {
			
			param.put("app-id", DoodleMobile.getApplicationID(mContext));
			param.put("mac-address", DoodleMobileSettings.getInstance(mContext).getMacAddress());
			param.put("device", DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			param.put("version", DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			param.put("user-id", GameCenterPrefences.getUserID());
			param.put("user-name",newusername);
			if(GameCenterPrefences.getFacebookID()!=null)
			param.put("facebook-id",GameCenterPrefences.getFacebookID());
			

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);

		nvps.add(new BasicNameValuePair("api",Des.getEncString("changeusername")));
		nvps.add(new BasicNameValuePair("param", Des.getEncString(param.toString())));
		nvps.add(new BasicNameValuePair("cipher","ciphered"));
		Debug.warn("ChangeUserName param: "+ param.toString());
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
			// A non-SUCCESS code returns false and records APICode.ERROR; a parse failure inside
			// returns false without setting errorCode.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();

				try {
					if(data.containsKey("facebook-id"))
					GameCenterPrefences.setFacebookID((String) data.get("facebook-id"));
					// The nickname comes from the reply's "user-nickname", not from newusername,
					// so the local value follows the server.
					setNickName((String) data.get("user-nickname"));
					DataCenter.setFeatureGameTimeStamp((Long) data.get("feature-timestamp"));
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
	 * Keeps the stored nickname unchanged when the reply carries no nickname.
	 */
	public void setNickName(String nickname){
		if(nickname!=null){
			GameCenterPrefences.setNickname(nickname);
		}
	}

}
