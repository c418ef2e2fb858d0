/*
 * Parses a JSON array of featured games into FeatureGame objects that are added, marked valid, to
 * the shared FeatureGames list.
 */
package com.doodlemobile.gamecenter.model.feature;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class FeatureGameFactory {
public static void parse(byte[] value){
		
		JSONArray array = (JSONArray) JSONValue.parse(new String(value));
		
		// Runs before the loop, so only entries from this payload stay valid, while the older
		// entries remain in the list.
		FeatureGames.setAllInvalid();
		
		for(int i=0;i<array.size();i++)	{    
			
			JSONObject object = (JSONObject) array.get(i);  
			
			String mGameName = (String) object.get("gamename");
			String mCompanyName = (String) object.get("companyname");
			String mMarketUri = (String) object.get("marketuri");
			String mFeatureUri = (String) object.get("featureuri");
			
			FeatureGame features = new FeatureGame(mCompanyName, mGameName, mMarketUri, mFeatureUri, true);
			
			FeatureGames.addFeatureGame(features);
		}
		
	}
}
