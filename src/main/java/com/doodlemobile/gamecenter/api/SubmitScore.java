/*
 * Sends the player's score to the game-center server and stores what the reply says about the
 * player. prepareRequest packs device, app and user identifiers with the score into JSON. It
 * passes the API name and that JSON through Des.getEncString, sets them as the inherited
 * httppost's form body, and records the score in GameCenterPrefences. processResponse keeps the
 * server's score text in result and updates user, Facebook, feature and timestamp values in
 * GameCenterPrefences and DataCenter.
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

public class SubmitScore extends ConnectAPI{
	public Long score = null;
	Context mContext = null;
	JSONArray array = null;
	/**
	 * Holds the score text from a successful reply; it stays null until processResponse reads it.
	 */
	public String result = null;

	public SubmitScore(Context con,long score)
	{
		mContext = con;
		this.score = score;
		super.setAPIName("SubmitScore");
	}
	
	@Override
	public HttpPost prepareRequest() {
		JSONObject request = new JSONObject();
		try {
			request.put("mac-address",DoodleMobileSettings.getInstance(mContext).getMacAddress());
			request.put("device",DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			request.put("version",DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			request.put("app-id", DoodleMobile.getApplicationID(mContext));
		    request.put("user-id", GameCenterPrefences.getUserID());
			request.put("submit-score",score);
			if(GameCenterPrefences.getFacebookID() != null)
				request.put("facebook-id", GameCenterPrefences.getFacebookID());
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);
		pairs.add(new BasicNameValuePair("api",Des.getEncString("submitscore")));
		pairs.add(new BasicNameValuePair("param", Des.getEncString(request.toString())));
		pairs.add(new BasicNameValuePair("cipher", "ciphered"));
		Debug.warn("Submit Score param: "+request.toString());
		try {
			httppost.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The score is recorded locally when the request is built, before any reply, so it stays
		// stored even when the submit later fails.
		GameCenterPrefences.setMeThisScore(score);
		return httppost;
	}
	
	@Override
	public boolean processResponse(Response response) {
		boolean res = true;
		try{
			if(response.getCode() == APICode.SUCCESS)
			{
				JSONObject data = response.getData();
				try{
					// A server-sent user id is adopted only when none is stored yet, so this code
					// never replaces an existing local id.
					if((GameCenterPrefences.getUserID() == null)&&data.containsKey("user-id"))
						setUserID((String)data.get("user-id"));
					if(data.containsKey("user-nickname"))
						setNickName((String)data.get("user-nickname"));
					if(data.containsKey("user-headicon-timestamp"))
						DataCenter.setHeadIconTimeStamp((Long)data.get("user-headicon-timestamp"));
					if(data.containsKey("facebook-id"))
						GameCenterPrefences.setFacebookID((String)data.get("facebook-id"));
					// The score must arrive as a JSON string; a number fails the cast and makes
					// the call return false, and the preferences written before it stay written.
					result = (String)data.get("score");
					DataCenter.setFeatureGameTimeStamp((Long)data.get("feature-timestamp"));
					if(data.containsKey("feature-filename"))
						setFeatureFileName((String)data.get("feature-filename"));
					DataCenter.setAllGameTimeStamp((Long)data.get("all-timestamp"));
					res = true;
				}catch(Exception e)
				{
					e.printStackTrace();
					res = false;
				}
			}else
			{
				errorCode = APICode.ERROR;
				res = false;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			res = false;
		}
		return res;
	}
		
	/**
	 * Unlike RemoveFriend.setUserID, this leaves the first-open flag untouched.
	 */
	public void setUserID(String id)
	{
		if(id!=null)
		GameCenterPrefences.setUserID(id);
	}
	
	public void setNickName(String nickname)
	{
		if(nickname!=null)
		GameCenterPrefences.setNickname(nickname);
	}
	
	public void setFeatureFileName(String name)
	{
		if(name!=null)
		GameCenterPrefences.setFeatureFileName(name);
	}
}
