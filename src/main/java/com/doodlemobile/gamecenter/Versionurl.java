package com.doodlemobile.gamecenter;

import android.os.Build;

/**
 * Rewrites request URLs depending on the platform level.
 */
public class Versionurl {
   // On API level 11 and above the URL's scheme is replaced with http; https URLs keep their scheme.
   public static String getUrl(String aurl)
   {
	   String [] res;
	   String version = Build.VERSION.SDK;
	   // Build.VERSION.SDK is a numeric string, so parsing it yields the API level.
	   Integer v =  new Integer(version);
	   
	   if (v >= 11 && !aurl.regionMatches(true, 0, "https://", 0, 8))
	   {
		   res = aurl.split("//");
		   return "http://"+res[1];
	   }
	   return aurl;
   }
}
