/*
 * Starts a session with the server on a background thread by sending OnStartSession through
 * Client.connect. It reduces the outcome to one of three codes: SUCCESS, NETWORK_UNREACHABLE or
 * ERROR. mTime keeps the time of the last network step so later calls can log how long has passed.
 * The pre- and post-execute hooks do nothing, so the code is only returned from doInBackground or
 * a direct queryID call.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.os.AsyncTask;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.OnStartSession;
import com.doodlemobile.gamecenter.net.Client;
import com.doodlemobile.gamecenter.utils.Debug;

public class QueryIDTask  extends AsyncTask<Context, String, Integer>
{

	/**
	 * Null until the first queryID call; after that, it holds the time of the last network step.
	 */
	Long mTime = null;
	public void onPreExecute()
	{
		
	}
	
	@Override
	protected Integer doInBackground(Context... params) 
	{
		// Only the first Context is used; calling with no arguments throws.
		Integer result = queryID(params[0]);
		return result;
	}
	
	protected void onProgressUpdate(String... values) 
	{
		super.onProgressUpdate(values);
	}

	protected void onPostExecute(Integer result)
	{
		
	}
	
	public Integer queryID(Context mContext){
		OnStartSession getFeedsAPI = new OnStartSession(mContext);
		Integer result = null;
		
		// Skipped on the first call, when no earlier time exists.
		if(mTime != null){
			Long oldTime = mTime;
			Debug.warn("on startSession network begin time: " + oldTime + "  duration: " + (System.currentTimeMillis() - oldTime));
		}
		mTime = System.currentTimeMillis();
		
		int res = Client.connect(mContext, getFeedsAPI);
		if (res != APICode.SUCCESS) 
		{
			// Any failure code other than NETWORK_UNREACHABLE becomes ERROR.
			if(APICode.NETWORK_UNREACHABLE == res){
				result = Integer.valueOf(APICode.NETWORK_UNREACHABLE);
			}else{
				result = Integer.valueOf(APICode.ERROR);
			}
		}else{
			
			if(mTime != null){
				Long oldTime = mTime;
				Debug.warn("on startSession network done time: " + oldTime + "  duration: " + (System.currentTimeMillis() - oldTime));
			}
			mTime = System.currentTimeMillis();
			
			result = Integer.valueOf(APICode.SUCCESS);
		}
		
		return result;
	}
}
