/*
 * Sends the app ID, MAC address, device and version info, and any stored Facebook ID to a
 * feature-view servlet, then copies the reply's user profile, XP values, store links and
 * timestamps into GameCenterPrefences and DataCenter. prepareRequest fills the inherited httppost
 * with an encrypted form body. processResponse reads an already parsed Response and returns true
 * only when its code is SUCCESS and every read and cast succeeds.
 */
package com.doodlemobile.gamecerter.featureview.api;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.api.Des;
import com.doodlemobile.gamecenter.api.Response;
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

public class QueryTimeStamp extends ConnectAPI {

	JSONArray array = null;

	public QueryTimeStamp(Context _context) {
		mContext = _context;
		setAPIName("QueryTimeStamp");
	}

	@Override
	public HttpPost prepareRequest() {
		JSONObject param = new JSONObject();

		// Any exception here is only printed, so the request still goes out carrying whichever
		// fields were put before the failure.
		try {
			param.put("app-id", DoodleMobile.getApplicationID(mContext));
			param.put("mac-address", DoodleMobileSettings.getInstance(mContext)
					.getMacAddress());
			param.put("device", DoodleMobileSettings.getInstance(mContext)
					.getDeviceInfo());
			param.put("version", DoodleMobileSettings.getInstance(mContext)
					.getVersionInfo());
			// The facebook-id key is sent only when an ID is stored, so a user without one sends
			// four keys.
			if (GameCenterPrefences.getFacebookID() != null) {
				param.put("facebook-id", GameCenterPrefences.getFacebookID());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(4);
		// Both the API name and the whole JSON parameter string go through Des.getEncString, and
		// the literal "ciphered" value marks the body as encrypted.
		nvps.add(new BasicNameValuePair("api", Des.getEncString("QueryTimeStamp")));
		nvps.add(new BasicNameValuePair("param", Des.getEncString(param
				.toString())));
		nvps.add(new BasicNameValuePair("cipher", "ciphered"));

		try {
			// If UTF-8 were rejected, the entity would not be set, and httppost would be returned
			// without this body.
			httppost.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httppost;
	}

	@Override
	public boolean processResponse(Response response) {
		try {
			if (response.getCode() == APICode.SUCCESS) {
				JSONObject data = response.getData();

				try {

					// A value of the wrong type throws ClassCastException, which the inner catch
					// turns into false. Fields already written before that point stay written.
					setUserID((String) data.get("user-id"));

					setNickName((String) data.get("user-nickname"));
					if (data.containsKey("user-headicon-timestamp")) {
						DataCenter
								.setHeadIconTimeStamp((Long) data
										.get("user-headicon-timestamp"));
					}
					// A reply without facebook-id clears the stored ID rather than keeping the old
					// one.
					if (data.containsKey("facebook-id")) {
						GameCenterPrefences.setFacebookID((String) data
								.get("facebook-id"));
					} else {
						GameCenterPrefences.setFacebookID(null);
					}
					// Unlike the optional keys, feature-timestamp is read without containsKey, so
					// a missing key passes null to DataCenter. The same holds for all-timestamp
					// below.
					DataCenter.setFeatureGameTimeStamp((Long) data
							.get("feature-timestamp"));
					if (data.containsKey("feature-filename")) {
						setFeatureFileName((String) data
								.get("feature-filename"));
						Log.d("OnStartSession---------------",
								"------------+"
										+ (String) data.get("feature-filename"));
					}
					DataCenter.setAllGameTimeStamp((Long) data
							.get("all-timestamp"));
					if (data.containsKey("query-user-level")) {
						GameCenterPrefences.setLevel((Long) data
								.get("query-user-level"));
					}

					if (data.containsKey("query-user-xp")) {
						GameCenterPrefences.setXP((Long) data
								.get("query-user-xp"));
					}

					if (data.containsKey("query-user-nextxp")) {
						GameCenterPrefences.setNextXP((Long) data
								.get("query-user-nextxp"));
					}

					if (data.containsKey("query-user-totalxp")) {
						GameCenterPrefences.setTotalXP((Long) data
								.get("query-user-totalxp"));
					}

					if (data.containsKey("game-name")) {
						GameCenterPrefences.setGameName((String) data
								.get("game-name"));
					}

					if (data.containsKey("company-name")) {
						GameCenterPrefences.setCompanyName((String) data
								.get("company-name"));
					}

					if (data.containsKey("imageuri")) {
						GameCenterPrefences.setImageuri((String) data
								.get("imageuri"));
					}

					if (data.containsKey("marketuri")) {
						GameCenterPrefences.setMarketuri((String) data
								.get("marketuri"));
					}

					return true;
				} catch (Exception e) {

					e.printStackTrace();
					return false;
				}
			}
			// Any non-SUCCESS code sets the inherited errorCode to ERROR. A parse failure inside
			// the success branch leaves errorCode unchanged.
			errorCode = APICode.ERROR;
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * A null ID leaves both the stored ID and the first-open flag unchanged. A non-null ID also
	 * clears that flag.
	 */
	public void setUserID(String userid) {
		if (userid != null) {
			GameCenterPrefences.setUserID(userid);
			GameCenterPrefences.setIsFirstOpen(false);
		}
	}

	public void setNickName(String nickname) {
		if (nickname != null) {
			GameCenterPrefences.setNickname(nickname);
		}
	}

	public void setFeatureFileName(String featurefilename) {
		if (featurefilename != null) {
			GameCenterPrefences.setFeatureFileName(featurefilename);
		}
	}

	Context mContext;

	@Override
	public int getTimeOutConnection() {
		return 60000;
	}

	@Override
	public int getTimeoutSocket() {
		return 60000;
	}

	@Override
	public String getUrl() {
		// URL_PRE is inherited from ConnectAPI, and only the servlet path is added here.
		return URL_PRE + "dm/FeatureViewServlet";
	}

}
