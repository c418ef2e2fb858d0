/*
 * Holds the promoted game's market URI and image URI; it is Serializable and can be copied field
 * by field from another instance.
 */
package com.doodlemobile.gamecenter.featurescreen;

import java.io.Serializable;

public class FeatureScreenGame implements Serializable {

	public String mMarketUri;
	public String imageuri;
	
	public FeatureScreenGame(String marketuri,String imageuri,long when2) {
		this.mMarketUri = marketuri;
		this.imageuri = imageuri;
	}
	
	public FeatureScreenGame(FeatureScreenGame fg) {
        this.imageuri = fg.imageuri;
        this.mMarketUri = fg.mMarketUri;
	}
}
