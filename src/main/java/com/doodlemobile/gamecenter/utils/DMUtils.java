/*
 * Builds image URLs by appending an icon id or file name to one shared base URL, which already
 * ends in a slash.
 */
package com.doodlemobile.gamecenter.utils;

public class DMUtils {

	/*
	 * Head Icon的图片URL
	 */
	public static String mHeadIconUrl = "https://assets.example/user_icons/";
	
	public static String getHeadIconImageUri(final String bmpUri){
	  return mHeadIconUrl + bmpUri;
	}
	
	
	/*
	 * LeaderBoard Icon的图片URL
	 */
	
	public static String getLeaderBoardUri(final String iconid){
	  return mHeadIconUrl + iconid;
	}
	
}
