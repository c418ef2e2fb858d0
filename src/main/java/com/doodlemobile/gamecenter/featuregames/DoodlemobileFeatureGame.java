/*
 * Plain data holder for one featured game: company and game names, a market link, an image link
 * with optional image bytes, and an optional second picture link with its own byte field.
 */
package com.doodlemobile.gamecenter.featuregames;

public class DoodlemobileFeatureGame
{
	public String mCompanyName;
	public String mGameName;
	public String mMarketUri;
	public String mImageuri;
	public byte[] mImage = null;
	
	public String mAdmoStylePicUri = null;
	public byte[] mAdmoStyleImage = null;
	
	public DoodlemobileFeatureGame(String CN, String GN, String MU, String IU, byte[] I)
	{
		mCompanyName = CN;
		mGameName = GN;
		mMarketUri = MU;
		mImageuri = IU;
		mImage = I;
		
		// The five-argument form sets the second picture link to null, and neither constructor
		// sets mAdmoStyleImage.
		mAdmoStylePicUri = null;
	}
	
	public DoodlemobileFeatureGame(String CN, String GN, String MU, String IU, byte[] I, String AP)
	{
		mCompanyName = CN;
		mGameName = GN;
		mMarketUri = MU;
		mImageuri = IU;
		mImage = I;
		
		mAdmoStylePicUri = AP;
	}
}
