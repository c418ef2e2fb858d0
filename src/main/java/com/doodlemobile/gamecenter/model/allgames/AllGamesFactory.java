/*
 * Turns a JSON array of game objects into an AllGames collection, one Game per element in array
 * order, reading the gamename, companyname, marketuri and iconuri keys.
 */
package com.doodlemobile.gamecenter.model.allgames;

import java.util.ListIterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class AllGamesFactory {
	public static AllGames parse(byte[] value){
		// Bytes are decoded with the platform default charset, and input whose top level is not an
		// array fails this cast.
		JSONArray array = (JSONArray) JSONValue.parse(new String(value));
		ListIterator<JSONObject> it = array.listIterator();
		AllGames allgames = new AllGames();		    
		
		while (it.hasNext()) {
			
			JSONObject object =  it.next();
			
			String mGameName = (String) object.get("gamename");
			String mCompanyName = (String) object.get("companyname");
			String mMarketUri = (String) object.get("marketuri");
			String mIconUri = (String) object.get("iconuri");
			
			Game game = new Game(mCompanyName, mGameName, mMarketUri, mIconUri);
			
			allgames.addGame(game);
			
		}
		
		return allgames;
	}
}
