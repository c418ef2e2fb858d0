/*
 * Sends a data string for the current user under the "insertfacebookid" API and stores the
 * server's reply. prepareRequest sends the stored user ID, the data string and device details as
 * JSON, passed through Des.getEncString, in a UTF-8 form post. processResponse saves a returned
 * Facebook ID and the feature and all-game timestamps. setNickName and setUserID write to
 * GameCenterPrefences, but neither is called from this class's own request or response handling.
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

public class InsertFacebookId extends ConnectAPI {
  Context mContext;
  private String data;
  public InsertFacebookId(Context c,String data) {
    mContext = c;
    this.data = data;
    setAPIName("InsertFaceBookId");
  }

  @Override
  public HttpPost prepareRequest() {
    // No facebook-id key is put here, even when one is stored; the caller's string goes in as
    // "data".
    JSONObject obj = new JSONObject();
    try {
      obj.put("user-id", GameCenterPrefences.getUserID());
      obj.put("data", data);
      obj.put("app-id", DoodleMobile.getApplicationID(mContext));
      obj.put("mac-address",DoodleMobileSettings.getInstance(mContext).getMacAddress());
      obj.put("device",DoodleMobileSettings.getInstance(mContext).getDeviceInfo());
      obj.put("version",DoodleMobileSettings.getInstance(mContext).getVersionInfo());
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);
    pairs.add(new BasicNameValuePair("api", Des.getEncString("insertfacebookid")));
    pairs.add(new BasicNameValuePair("param", Des.getEncString(obj.toString())));
    pairs.add(new BasicNameValuePair("cipher", "ciphered"));
    Debug.warn("InsertFacebookId param: "+obj.toString());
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
          if(obj.containsKey("facebook-id")){
            GameCenterPrefences.setFacebookID((String)obj.get("facebook-id"));
          }
          // Unlike facebook-id, both timestamps are read without a containsKey check, so a missing
          // key hands null to the setter. The casts rely on json-simple giving whole numbers as
          // Long.
          DataCenter.setFeatureGameTimeStamp((Long)obj.get("feature-timestamp"));							
          DataCenter.setAllGameTimeStamp((Long)obj.get("all-timestamp"));				  							
        } catch (Exception e) {
          e.printStackTrace();	
          return false;
        }
      } else {
        // Any non-success code marks the call with APICode.ERROR. A failed parse after a success
        // returns false without touching errorCode.
        errorCode = APICode.ERROR;
        return false;
      }
    }catch(Exception e){
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public void setNickName(String nickName) {
    if (nickName != null)
      GameCenterPrefences.setNickname(nickName);
  }

  /**
   * A null ID is ignored; otherwise the ID is written and the first-open flag is set to false.
   */
  public void setUserID(String userID) {
    if (userID != null && userID!=GameCenterPrefences.getUserID()){
      GameCenterPrefences.setUserID(userID);
      GameCenterPrefences.setIsFirstOpen(false);
    }
  }

  JSONArray array = null;

}
