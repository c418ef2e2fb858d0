/*
 * Holds one featured game's names, store URI and feature image URI, plus a validity flag set by
 * the constructor; image starts null and getFeatureImage does nothing.
 */
package com.doodlemobile.gamecenter.model.feature;

import android.content.Context;

public class FeatureGame {
	public String mCompanyName;
	public String mGameName;
	public String mMarketUri;
	public String mFeatureUri;
	public byte[] image;
	
	public boolean mIsValid = false;
	
	public FeatureGame(String companyname, String gamename, String marketuri, String featureuri,
			boolean isvalid){
		image = null;
		mCompanyName = companyname;
		mGameName = gamename;
		mMarketUri = marketuri;
		mFeatureUri = featureuri;
		mIsValid = isvalid;
	}
	
	public void getFeatureImage(Context context){
	}
}
