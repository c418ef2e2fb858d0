/*
 * Builds and handles the server call that uploads a new head icon for the current user.
 * prepareRequest puts app, device and user identifiers and the Base64 text of the icon bytes into
 * a JSON object, passes it through Des.getEncString and sets it as the form body of the inherited
 * httppost. processResponse reads the reply and saves the icon, feature and all-game timestamps
 * and the Facebook id into the shared DataCenter and GameCenterPrefences stores.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.utils.Base64;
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

public class ChangeUserHeadIcon extends ConnectAPI {
/**
 * Raw icon bytes from the constructor; they are Base64-encoded only when the request is built.
 */
private byte[] headicon;
	
	JSONArray array = null;
	Context mContext;

	public ChangeUserHeadIcon(Context context, byte[] headicon) {
		mContext = context;
		this.headicon = headicon;
		this.setAPIName("ChangeUserHeadIcon");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject param = new JSONObject();

		// A failure while filling param is only printed, and the request is still sent with
		// whichever keys were put before it.
		try {
			
			param.put("app-id", DoodleMobile.getApplicationID(mContext));
			param.put("mac-address", DoodleMobileSettings.getInstance(mContext).getMacAddress());
			param.put("device", DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			param.put("version", DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			param.put("user-id", GameCenterPrefences.getUserID());
			Log.w("jdoe","user-id = "+GameCenterPrefences.getUserID());
			// facebook-id is sent only when one is stored, so the key is left out rather than sent
			// as null.
			if(GameCenterPrefences.getFacebookID()!=null)
			param.put("facebook-id",GameCenterPrefences.getFacebookID());
			byte[] d = Base64.encode(headicon);
			String icon = new String(d);
			
			param.put("user-headicon", icon);

		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);

		// The api name and the JSON param both go through Des.getEncString, and the plain "cipher"
		// field marks them as ciphered.
		nvps.add(new BasicNameValuePair("api",Des.getEncString("changeuserheadicon")));
		nvps.add(new BasicNameValuePair("param", Des.getEncString(param.toString())));
		nvps.add(new BasicNameValuePair("cipher","ciphered"));
		Debug.warn("ChangeUserHeadicon param: "+ param.toString());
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
			// Any code other than SUCCESS returns false and sets errorCode to APICode.ERROR; a
			// failure while reading data returns false but leaves errorCode unchanged.
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();

				try {
					if(data.containsKey("user-headicon-timestamp"))
					DataCenter.setHeadIconTimeStamp((Long) data.get("user-headicon-timestamp"));
					if(data.containsKey("facebook-id"))
					GameCenterPrefences.setFacebookID((String) data.get("facebook-id"));
					// These two timestamps are read with no key check, and stores made above are
					// not undone if a cast here fails.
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
}
