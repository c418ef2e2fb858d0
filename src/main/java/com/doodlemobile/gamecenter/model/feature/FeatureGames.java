/*
 * Keeps a static, process-wide list of featured games and hands them out in rotation, preferring
 * ones whose package is not found on the device.
 */
package com.doodlemobile.gamecenter.model.feature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * 所有推荐游戏信息
 *
 */
public class FeatureGames {
	
	private static Random random = new Random();
	
	private static ArrayList<FeatureGame> mFeatureGames = new ArrayList<FeatureGame>();
	/**
	 * Index of the last entry returned; the next call starts checking at the entry after it.
	 */
	private static int featureGameIndex = 0;
	private static int validIndex = 0;
	
	public static void addFeatureGame(FeatureGame object){
		mFeatureGames.add(object);
	}
	
	public static int getFeatureGameSize(){
		
		return mFeatureGames.size();
	}
	
	public static boolean isPackageUnInstall(Context context, String packagename){
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		if (packageInfo == null) {
			return true;
		} else {
			return false;
		}
	}
		
	/*
	 * 轮流取下一个推荐游戏，优先返回未安装的
	 */
	public static FeatureGame getOneFeatureGame(Context context){
		if(mFeatureGames.size() > 0){

			for(int j=0;j<mFeatureGames.size();j++){
				
				featureGameIndex = featureGameIndex+1;
				if(featureGameIndex >= mFeatureGames.size()){
					featureGameIndex = 0;
				}
				// The market URI must contain '=', and the text after the first '=' is used as the
				// package name.
				String[] mpackages = mFeatureGames.get(featureGameIndex).mMarketUri.split("=");
				String mpackage = mpackages[1];
				if(isPackageUnInstall(context, mpackage)){
					return mFeatureGames.get(featureGameIndex);
				}
			}
			// Every package was found, so the index has wrapped back to its start: with size 3 and
			// index 1, it checks 2, 0, 1 and returns 1.
			return mFeatureGames.get(featureGameIndex);
		}else{
			return null;
		}
	}
	
	public static void setAllInvalid(){
		
		validIndex = mFeatureGames.size();
		for(int j=0;j<mFeatureGames.size();j++){
			mFeatureGames.get(j).mIsValid = false;
		}
	}
	
}
