/*
 * Opens a session with the server under the "onstartsession" API, identifying the device rather
 * than a user, and loads the returned profile into local state. prepareRequest sends the app ID,
 * device details and any stored Facebook ID as JSON, passed through Des.getEncString.
 * processResponse writes the user ID, nickname, Facebook ID, timestamps, feature file name, level
 * and XP figures and game metadata to GameCenterPrefences and DataCenter. The connection and
 * socket timeouts are both raised to 60000.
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

public class OnStartSession extends ConnectAPI {
  Context mContext;
  public OnStartSession(Context c) {
    mContext = c;
    setAPIName("OnStartSession");
  }

  @Override
  public HttpPost prepareRequest() {
    // No user-id is sent: the user ID comes back in the reply rather than going out with the
    // request.
    JSONObject obj = new JSONObject();
    try {
      obj.put("app-id", DoodleMobile.getApplicationID(mContext));
      obj.put("mac-address",DoodleMobileSettings.getInstance(mContext).getMacAddress());
      obj.put("device",DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
      obj.put("version",DoodleMobileSettings.getInstance(mContext).getVersionInfo());
      if(GameCenterPrefences.getFacebookID()!=null)
        obj.put("facebook-id",GameCenterPrefences.getFacebookID());

    } catch (Exception e) {
      e.printStackTrace();
    }
    List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);
    pairs.add(new BasicNameValuePair("api", Des.getEncString("onstartsession")));
    pairs.add(new BasicNameValuePair("param", Des.getEncString(obj.toString())));
    pairs.add(new BasicNameValuePair("cipher", "ciphered"));
    Debug.warn("OnStartSession param: "+obj.toString());
    try {
      httppost.setEntity(new UrlEncodedFormEntity(pairs,"utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return httppost;
  }

  @Override
  public boolean processResponse(Response response) {
    try{
      if (response.getCode() == APICode.SUCCESS) {	
        JSONObject obj = response.getData();
        try {
          // user-id and user-nickname are read without a key check; a missing key yields null,
          // which both helpers ignore, so the stored values stay.
          setUserID((String) obj.get("user-id"));						
          setNickName((String) obj.get("user-nickname"));										
          if (obj.containsKey("user-headicon-timestamp")) {						
					DataCenter.setHeadIconTimeStamp((Long)obj.get("user-headicon-timestamp"));			
					}
          // The Facebook ID is taken from the reply alone: when the key is absent the stored ID is
          // cleared to null, and later requests then leave facebook-id out.
          if(obj.containsKey("facebook-id")){
            GameCenterPrefences.setFacebookID((String)obj.get("facebook-id"));
          }else
            GameCenterPrefences.setFacebookID(null);
          // Read without a key check. json-simple gives whole numbers as Long; any other type
          // throws ClassCastException, and the method returns false with the earlier fields
          // already saved.
          DataCenter.setFeatureGameTimeStamp((Long)obj.get("feature-timestamp"));								
          if (obj.containsKey("feature-filename")) {
            setFeatureFileName((String) obj.get("feature-filename"));
            Log.d("OnStartSession---------------", "------------+"+(String) obj.get("feature-filename"));
          }
          DataCenter.setAllGameTimeStamp((Long)obj.get("all-timestamp"));	
          // The level and XP figures are each optional and are stored only when present, so an
          // absent key leaves the old value in place.
          if(obj.containsKey("query-user-level")){
            GameCenterPrefences.setLevel((Long)obj.get("query-user-level"));
          }
          if(obj.containsKey("query-user-xp")){
            GameCenterPrefences.setXP((Long)obj.get("query-user-xp"));
          }
          if(obj.containsKey("query-user-nextxp")){
            GameCenterPrefences.setNextXP((Long)obj.get("query-user-nextxp"));
          }
          if(obj.containsKey("query-user-totalxp")){
            GameCenterPrefences.setTotalXP((Long)obj.get("query-user-totalxp"));
          }
          // Game name, company name and the image and market URIs follow the same rule: each is
          // written only if the reply carries it.
          if(obj.containsKey("game-name")){
            GameCenterPrefences.setGameName((String)obj.get("game-name"));
          }
          if(obj.containsKey("company-name")){
            GameCenterPrefences.setCompanyName((String)obj.get("company-name"));
          }
          if(obj.containsKey("imageuri")){
            GameCenterPrefences.setImageuri((String)obj.get("imageuri"));
          }
          if(obj.containsKey("marketuri")){
            GameCenterPrefences.setMarketuri((String)obj.get("marketuri"));
          }
        } catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
      else{	
        // A non-success code sets errorCode and returns false before any field is read.
        errorCode = APICode.ERROR;
        return false;
      }
    }catch(Exception e){
      e.printStackTrace();
      return false;
    }
    return true;
  }

  @Override
  public int getTimeOutConnection() {
    // 60 * 1000 = 60000, the same value that getTimeoutSocket returns.
    return 60 * 1000;
  }

  @Override
  public int getTimeoutSocket() {
    return 60 * 1000;
  }

  /**
   * Unlike InsertFacebookId, there is no comparison with the stored ID: any non-null value is
   * written and the first-open flag is set to false.
   */
  public void setUserID(String userID) {
    if (userID != null){
      GameCenterPrefences.setUserID(userID);
      GameCenterPrefences.setIsFirstOpen(false);
    }
  }

  public void setNickName(String nickName) {
    if (nickName != null)
      GameCenterPrefences.setNickname(nickName);
  }
  /**
   * A null name is skipped, so the stored feature file name is not replaced by null.
   */
  public void setFeatureFileName(String featurefilename)
  {
    if(featurefilename!=null){
      GameCenterPrefences.setFeatureFileName(featurefilename);
    }
  }
  JSONArray array = null;

}
