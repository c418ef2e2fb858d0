/*
 * Sends a score to the server on a background thread with the SubmitScore API. It then reports the
 * outcome on the UI thread, either to a listener or with a toast. On success, it also restores the
 * saved Facebook session and, if that session is valid, posts the score to the user's wall.
 * isSubmitScore is true from the start of a submission until its result has been handled.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;
import com.doodlemobile.gamecenter.facebook.SessionStore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class ScoreSubmit {
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private Context mContext;
	
	private int mScore;
	private boolean isSubmitScore;
	
	private boolean mIsShowDialog = true;
	public AsyncFacebookRunner mAsyncRunner;
	
	private SubmitScoreTask mSubmitScoreTask = null;
	
	private onSubmitScoreListener mSubmitScoreListener = null;
	
	public Facebook mFacebook = new Facebook(APP_ID);
		
	/**
	 * The context and score are kept in fields that the background task and onPostExecute read
	 * later; each call starts a new task.
	 */
	public void submit(Context context, int score){
		mContext = context;
		mScore = score;
		
		submitScore();
	}

	private void submitScore(){
		isSubmitScore = true;
		mSubmitScoreTask = new SubmitScoreTask();
        mSubmitScoreTask.execute();
	}
	
	private int submitScoreInternal(){
		SubmitScore getFeedsAPI = new SubmitScore(mContext, mScore);

		int res = Client.connect(mContext, getFeedsAPI);
		
		Integer result = null;
		// Any failure code other than NETWORK_UNREACHABLE becomes ERROR.
		if (res != APICode.SUCCESS) {
			if(APICode.NETWORK_UNREACHABLE == res){
				result = Integer.valueOf(APICode.NETWORK_UNREACHABLE);
			}else{
				result = Integer.valueOf(APICode.ERROR);
			}
			
		}else{
			result = Integer.valueOf(APICode.SUCCESS);
		}
		return result;
	}
	
	private class SubmitScoreTask extends AsyncTask<Integer, String, Integer>
    {
		
		public void onPreExecute()
		{
			
		}
		
		@Override
		protected Integer doInBackground(Integer... params) {
			int result = submitScoreInternal();
			return result;
		}
		
		protected void onProgressUpdate(String... values) 
		{
			super.onProgressUpdate(values);
		}

		protected void onPostExecute(Integer result)
		{
			// The listener is told of success before the Facebook post is tried, whether or not a
			// post follows.
			if(result.intValue() == APICode.SUCCESS){
				if(mSubmitScoreListener != null){
					mSubmitScoreListener.onSuccess();
				}
				
				mAsyncRunner = new AsyncFacebookRunner(mFacebook);
        		
        		// Loads any saved session into mFacebook; without a valid session nothing is
        		// posted.
        		SessionStore.restore(mFacebook, mContext.getApplicationContext());
        		
        		if (mFacebook.isSessionValid()) 
        		{
        			PostMessageOnWall post = new PostMessageOnWall(mAsyncRunner, mFacebook.getAccessToken(), GameCenterPrefences.getImageuri(), GameCenterPrefences.getGameName() + " (Free Download From Android Market)", "I set a new score record: " + mScore + "! Join with me!", GameCenterPrefences.getMarketuri());
        			post.post();
        		}
			}else if(result.intValue() == APICode.NETWORK_UNREACHABLE){
				// A listener, when set, replaces the toast.
				if(mSubmitScoreListener != null){
					mSubmitScoreListener.onFailed(APICode.NETWORK_UNREACHABLE);
				}else{
					Toast.makeText(mContext, "Submit Score Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
				}
			}else{
				if(mSubmitScoreListener != null){
					mSubmitScoreListener.onFailed(APICode.ERROR);
				}else{
					Toast.makeText(mContext, "Submit Score Failed.", Toast.LENGTH_SHORT).show();
				}
			}
			// Cleared after every outcome.
			isSubmitScore = false;
		}
		
    }
	
	public void setOnSubmitScoreListener(onSubmitScoreListener listener){
		mSubmitScoreListener = listener;
	}
	
  	public interface onSubmitScoreListener{
		public abstract void onSuccess();
		
		public abstract void onFailed(int errCode);
	}
}
