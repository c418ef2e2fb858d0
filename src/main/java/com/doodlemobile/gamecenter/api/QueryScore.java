/*
 * Fetches a score for the current user under the "queryscore" API and keeps it in the public
 * result field. prepareRequest sends device details, the app and user IDs, a daily flag of "1" and
 * any stored Facebook ID as JSON, passed through Des.getEncString. processResponse reads the score
 * string, then updates the feature and all-game timestamps, the feature file name and the Facebook
 * ID.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;
import android.util.Log;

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

public class QueryScore extends ConnectAPI{
	JSONArray array = null;
	Context mContext;
	/**
	 * Null until a reply is parsed. It is set before the timestamps are read, so it can hold a
	 * score even when processResponse returns false.
	 */
	public String result = null;
	public QueryScore(Context c){
		mContext = c;
		setAPIName("QueryScore");
	}
	@Override
	public HttpPost prepareRequest() {
		Log.w("QueryScore", "appid: "+ DoodleMobile.getApplicationID(mContext));
		JSONObject obj = new JSONObject();
		try {
			obj.put("mac-address",DoodleMobileSettings.getInstance(mContext).getMacAddress());
			obj.put("device",DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			obj.put("version",DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			obj.put("app-id", DoodleMobile.getApplicationID(mContext));
			obj.put("user-id", GameCenterPrefences.getUserID());
			// daily is sent as the string "1", not as a number.
			obj.put("daily", "1");
      if(GameCenterPrefences.getFacebookID()!=null)
				obj.put("facebook-id",GameCenterPrefences.getFacebookID());
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);
		pairs.add(new BasicNameValuePair("api", Des.getEncString("queryscore")));
		pairs.add(new BasicNameValuePair("param", Des.getEncString(obj.toString())));
		pairs.add(new BasicNameValuePair("cipher", "ciphered"));
		Debug.warn("QueryDoodleID param: "+obj.toString());
		try {
			httppost.setEntity(new UrlEncodedFormEntity(pairs,"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		try {
			if(response.getCode() == APICode.SUCCESS){
				JSONObject obj = response.getData();
				try {
					// score must arrive as a JSON string; a numeric value throws
					// ClassCastException and the method returns false with result unchanged.
					result = (String)obj.get("score");	
					DataCenter.setFeatureGameTimeStamp((Long)obj.get("feature-timestamp"));								
					// The feature file name is stored only when the key exists; the empty branch
					// does nothing otherwise.
					if (!obj.containsKey("feature-filename")) {
					}else
						setFeatureFileName((String) obj.get("feature-filename"));
          // Unlike OnStartSession, an absent facebook-id leaves the stored ID as it is.
          if(obj.containsKey("facebook-id")){
            GameCenterPrefences.setFacebookID((String)obj.get("facebook-id"));
          }
					DataCenter.setAllGameTimeStamp((Long)obj.get("all-timestamp"));	
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
			else{
				// A non-success code sets errorCode and returns false, and result keeps its
				// previous value.
				errorCode = APICode.ERROR;
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * A null name is ignored, so this method never writes null over a stored feature file name.
	 */
	public void setFeatureFileName(String featurefilename)
	{
		if(featurefilename!=null){
			GameCenterPrefences.setFeatureFileName(featurefilename);
		}
	}

}
