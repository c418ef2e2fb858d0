/*
 * Builds and handles a removefriend request to the game-center server as a ConnectAPI subclass.
 * prepareRequest gathers app, device and current-user identifiers plus the target user id into a
 * JSON object. It passes both the API name and that JSON through Des.getEncString and sets them as
 * the form body of the inherited httppost. processResponse then reads the reply's data object and
 * writes the returned user id, nickname, Facebook id, feature file name and timestamps into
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

public class RemoveFriend extends ConnectAPI{
	JSONArray array = null;
	Context mContext = null;
	String mQueryID = null;

	/**
	 * queryid is the id of the user to remove; it is sent as query-user-id.
	 */
	public RemoveFriend(Context con,String queryid)
	{
		mContext = con;
		mQueryID = queryid;
		super.setAPIName("RemoveFriend");
	}
	
	@Override
	public HttpPost prepareRequest() {
		JSONObject request = new JSONObject();
		try {		    
			request.put("app-id", DoodleMobile.getApplicationID(mContext));
			request.put("mac-address",DoodleMobileSettings.getInstance(mContext).getMacAddress());
			request.put("device",DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
			request.put("version",DoodleMobileSettings.getInstance(mContext).getVersionInfo());
			// facebook-id is sent only when one is stored locally, so for users without one the
			// key is absent rather than null.
			if(GameCenterPrefences.getFacebookID() != null)
				request.put("facebook-id", GameCenterPrefences.getFacebookID());
			request.put("query-user-id", mQueryID);
		    request.put("user-id", GameCenterPrefences.getUserID());
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);
		pairs.add(new BasicNameValuePair("api",Des.getEncString("removefriend")));
		pairs.add(new BasicNameValuePair("param", Des.getEncString(request.toString())));
		pairs.add(new BasicNameValuePair("cipher", "ciphered"));
		Debug.warn("AddFriend param: "+request.toString());
		try {
			httppost.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		boolean res = true;
	
		try{
			
			if(response.getCode() == APICode.SUCCESS)
			{
				JSONObject data = response.getData();
				// If the reply has no data object, getData returns null and this call throws,
				// which the outer catch turns into false.
				result = data.toJSONString();
				// The inner try keeps values stored before a failing cast: if user-id and
				// user-nickname are saved and then feature-timestamp is not a Long, the
				// ClassCastException makes the call return false but both preferences stay
				// updated.
				try{
					setUserID((String)data.get("user-id"));
					setNickName((String)data.get("user-nickname"));
				    if(data.containsKey("user-headicon-timestamp"))
						DataCenter.setHeadIconTimeStamp((Long)data.get("user-headicon-timestamp"));
					if(data.containsKey("facebook-id"))
						GameCenterPrefences.setFacebookID((String)data.get("facebook-id"));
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
	 * Unlike SubmitScore.setUserID, storing an id here also clears the first-open flag; a null id
	 * changes nothing.
	 */
	public void setUserID(String id)
	{
		if(id!=null)
		{
		  GameCenterPrefences.setUserID(id);
		  GameCenterPrefences.setIsFirstOpen(false);
		}
	}
	
	public void setNickName(String nickname)
	{
		if(nickname!=null)
		{
			GameCenterPrefences.setNickname(nickname);
		}
	}
	
	public void setFeatureFileName(String name)
	{
		if(name!=null)
		GameCenterPrefences.setFeatureFileName(name);
	}
	
	@Override
	public int getTimeOutConnection() {
		return 60*1000;
	}

	@Override
	public int getTimeoutSocket() {
		return 60*1000;
	}
}
