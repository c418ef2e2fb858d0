/*
 * Builds the form POST that asks the feature server for the promoted game, and stores the answer.
 * prepareRequest sends three things: the API name passed through Des.getEncString, a version
 * number, and the names of any installed packages that share this app's shared user ID or appear
 * in a fixed list of games. processResponse then reads the first entry of the returned JSON array.
 * It saves that entry's market and image URIs through FeatureScreenPrefercence, where
 * FeatureScreen's download task reads them back.
 */
package com.doodlemobile.gamecenter.featurescreen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.api.Des;
import com.doodlemobile.gamecenter.api.Response;
import com.doodlemobile.gamecenter.utils.Debug;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class DownloadFeatureScreenInfoAPI extends ConnectAPI {
	Context mContext = null;
	/**
	 * Sent unchanged as the "ve" form field on every request.
	 */
	static final int versionCode = 4;
	JSONArray array = null;
	/**
	 * 1 when the caller said the screen is landscape, else 0; processResponse uses it to pick the
	 * landscape image name.
	 */
	int isLandscape = 0;

	public DownloadFeatureScreenInfoAPI(Context context,boolean isLand) {
		mContext = context;
		this.isLandscape = isLand==true?1:0;
		setAPIName("DownloadScreenImageAPI");
	}

	@Override
	public String getUrl() {
		return "http://f.feature-host.example:8080/feature_server_v3/featurescreen";
	}

	@Override
	public HttpPost prepareRequest() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
		nameValuePairs.add(new BasicNameValuePair("api", Des.getEncString("DownloadScreenImageAPI")));
        
        String mPackageName = mContext.getPackageName();
        String mSharedUserID;
        // Stays null until a package matches, so the "pi" field is sent only when at least one
        // package is found.
        String mPackageInstalledNames = null;
        List<PackageInfo> list = null;
        try {
        	mSharedUserID = mContext.getPackageManager().getPackageInfo(mPackageName, 0).sharedUserId;
        }catch (PackageManager.NameNotFoundException e) {
        	mSharedUserID = null;
			e.printStackTrace();
		}
        // Falls back to a fixed shared user ID when this package has none or cannot be looked up,
        // so the match below always has a value to compare with.
        if(mSharedUserID == null) mSharedUserID = "com.doodlemobile";
        try {
			list = mContext.getPackageManager().getInstalledPackages(0);
			Iterator<PackageInfo> it = list.iterator();
			while(it.hasNext()) {
				PackageInfo pi = it.next();
				// Each matched name is followed by '=', e.g. matches p1 and p2 give "p1=p2="; the
				// shared-user match ignores case, while the fixed list needs an exact name.
				if(mSharedUserID != null && pi != null && pi.sharedUserId != null && pi.sharedUserId.equalsIgnoreCase(mSharedUserID)) {
					if(mPackageInstalledNames == null)	mPackageInstalledNames = "";
					mPackageInstalledNames += pi.packageName;
					mPackageInstalledNames += "=";
				}else if(pi != null && pi.packageName != null && isInstalledTheseGames(pi.packageName)) {
					if(mPackageInstalledNames == null)	mPackageInstalledNames = "";
					mPackageInstalledNames += pi.packageName;
					mPackageInstalledNames += "=";
				}
			}
			
			if(mPackageInstalledNames != null) {
				nameValuePairs.add(new BasicNameValuePair("pi", mPackageInstalledNames));
			}
        }catch (Exception e) {
        	e.printStackTrace();
        }
        nameValuePairs.add(new BasicNameValuePair("ve",versionCode+""));
        Debug.warn("DownloadScreenImageAPI");
		try {

			// httppost comes from ConnectAPI; if the encoding fails, the entity is left unset and
			// the same request object is still returned.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httppost;
	}
	
	/**
	 * True only for an exact, case-sensitive match with one of the ten fixed package names.
	 */
	private static boolean isInstalledTheseGames(String pn) {
		if(pn.equals("com.tapglider"))
			return true;
		if(pn.equals("x.JewelsDeluxe"))
			return true;
		if(pn.equals("com.threed.bowling"))
			return true;
		if(pn.equals("com.wordsmobile.RollerBall"))
			return true;
		if(pn.equals("com.a1.game.vszombies"))
			return true;
		if(pn.equals("com.sniper.activity"))
			return true;
		if(pn.equals("com.shootbubble.bubbledexlue"))
			return true;
		if(pn.equals("com.forthblue.pool"))
			return true;
		if(pn.equals("com.candydroid.breakblock"))
			return true;
		if(pn.equals("com.junerking.ninjia"))
			return true;
		return false;
	}

	@Override
	public boolean processResponse(Response response) {
		Log.w("devlog"," msg recieved !");
		boolean result = true;
		try {
			if (response.getCode() == APICode.SUCCESS) {
				// The message body is read only when the code equals both APICode.SUCCESS and 0.
				if (response.getCode() == 0) {
					try {
						String arrayString = (String)response.get("msg");
						// msg holds JSON array text and only its first object is used; a missing
						// msg, an empty array or a wrong type throws, and the result becomes
						// false.
						JSONArray array = (JSONArray)JSONValue.parse(arrayString);
						JSONObject obj = (JSONObject)array.get(0);
						String featureuri = (String) obj.get("featureuri");
						if(isLandscape == 1) {
							// Landscape screens get the _l variant, so "a/b.jpg" becomes
							// "a/b_l.jpg"; replace changes every ".jpg" in the string.
							featureuri = featureuri.replace(".jpg","_l.jpg");
						}
					    String marketuri  = (String) obj.get("marketuri");
					    
					    
					    FeatureScreenGame fi = new FeatureScreenGame
					    (marketuri,
					     featureuri,
					     SystemClock.uptimeMillis()
					    );
					    
					    // The saved game is what FeatureScreen's download task later reads back to
					    // fetch the image.
					    FeatureScreenPrefercence.setFeatureScreenGame(mContext,fi);
					    
					}catch (Exception e) {
						e.printStackTrace();
						result = false;
					}
				}else {
					result = false;
				}
			} else {
				// Only a non-success code sets errorCode; parse failures just return false.
				errorCode = APICode.ERROR;
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;;
		}
		return result;
	}

}
