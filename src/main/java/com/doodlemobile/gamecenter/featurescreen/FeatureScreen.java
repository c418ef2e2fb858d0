/*
 * Shows a full-screen promotion image for another game on top of the current Activity, using one
 * shared instance held in a static field. SetOnFeatureScreen creates or rebinds that instance and
 * starts a DownloadingScreen task. The task asks the server for the promoted game unless an
 * earlier run already did, reads the saved game back, checks its package, and downloads or decodes
 * the image. When the task succeeds, onPostExecute either shows the layout at once or, in delay
 * mode, polls every 330 ms until setActiveFromDelay marks it ready. A shown layout is hidden by a
 * timer, by the back key or by removeFeatureScrenn, and setInactiveThisTime stops a pending show.
 */
package com.doodlemobile.gamecenter.featurescreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.ResourceFileManager;
import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.featuregames.FeatureGamesFactory;
import com.doodlemobile.gamecenter.net.Client;

public class FeatureScreen {
	private static FeatureScreen featurescreen = null;
	
	/**
	 * Set before the first server request and cleared only when no saved game is found, so later
	 * tasks skip the request and reuse the saved game, including after a failed connect.
	 */
	private static boolean HAVEREQUEST = false;
	/**
	 * Blocks a show both in onPostExecute and in the delay poller; every SetOnFeatureScreen call
	 * resets it to false.
	 */
	private static boolean inactive = false;
	
	DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Seconds the layout stays up when the requested show time is 0.
	 */
	private static final float defaultAutoDismissTime = 10;
	/**
	 * Show time in seconds from the latest SetOnFeatureScreen call, shared by immediate and
	 * delayed shows.
	 */
	private static float waittime = 5.0f;
    private static Canvas canvas = new Canvas();
    private static Bitmap bitmap = null;
    
	private static AlphaAnimation fadeInAnimation = null;
	
	static DownloadingScreen downloadingScreen = null;
	
	private Context context = null;
	
	private Bitmap ScreenImage = null;
	
	public DownloadFeatureScreenImage downloadImage = null;
	FeatureScreenGame fsg = null;
	
	private FeatureScreenLayout fsl = null;
	private boolean isLandscape = false;
	private boolean isReady = false;
	private boolean isDelayForReady = false;
	/**
	 * The context must be an Activity: its window size decides landscape (width greater than
	 * height), and the layout is later added to it.
	 */
	private FeatureScreen(Context context2) {
		this.context = context2;
		downloadImage = new DownloadFeatureScreenImage(context2);
		WindowManager wm = ((Activity)this.context).getWindowManager();
		wm.getDefaultDisplay().getMetrics(metrics);
		if(metrics.widthPixels > metrics.heightPixels)
			isLandscape = true;
	}
	
	private void setReady(boolean boo) {
		this.isReady = boo;
	}
	
	public static void SetOnFeatureScreen(Context context,float showtime) {
		SetOnFeatureScreen(context,showtime,false);
	}
	
	/**
	 * Only the first call builds the instance; later calls swap in the new context and delay flag,
	 * and every call starts a fresh download task.
	 */
	public static void SetOnFeatureScreen(Context context,float showtime,boolean delay) {
		inactive = false;
		waittime = showtime;
		if(featurescreen == null) {
			featurescreen = new FeatureScreen(context);
			featurescreen.isDelayForReady = delay;
		}else {
			featurescreen.setContext(context);
			featurescreen.downloadImage.setContext(context);
			featurescreen.isDelayForReady = delay;
		}
		new DownloadingScreen(featurescreen).execute(context);
	}
	
	private void setContext(Context context) {
		this.context = context;
	}

	/**
	 * The handler is created once and reused, and each message checks the flags. Ready and active
	 * shows the screen and clears ready; not ready re-posts itself 330 ms later; ready but
	 * inactive clears ready without showing and stops polling.
	 */
	private static void showFeatureScreenForDelay() {
		if(featurescreen.delayShowHandler == null) {
			featurescreen.delayShowHandler = new Handler() {
				public void handleMessage(Message msg) {
					if(featurescreen.isReady&&!inactive) {
						showFeatureScreen(waittime);
						featurescreen.isReady = false;
					}else if(!featurescreen.isReady){
						sendEmptyMessageDelayed(0, 330);
					}else if(inactive) {
						featurescreen.isReady = false;
					}
				}
			};
		}
		featurescreen.delayShowHandler.sendEmptyMessageDelayed(0,330);
	}

	/**
	 * Requires SetOnFeatureScreen to have run first, since it writes to the shared instance; the
	 * poller picks up the flag on its next tick.
	 */
	public static void setActiveFromDelay() {
		featurescreen.setReady(true);
	}
	
	private static void showFeatureScreen(float showTime) {
		try {
			// Showing needs a context, a saved game and a decoded picture; if any is missing, the
			// call does nothing.
			if (featurescreen != null && featurescreen.context != null&& featurescreen.fsg != null && featurescreen.downloadImage.pic != null) {
				featurescreen.setAutoDismissTime(showTime);
				// The layout of an earlier show is taken out before a new one is added.
				if (featurescreen.fsl != null && featurescreen.fsl.getParent() != null)
					((ViewGroup) featurescreen.fsl.getParent()).removeView(featurescreen.fsl);
				featurescreen.fsl = new FeatureScreenLayout(
						featurescreen.context, null, featurescreen.dismissHandler, featurescreen.metrics);
				featurescreen.fsl.setOnCancelListemer(featurescreen.oncancellistener);
				featurescreen.fsl.setFeatureGame(featurescreen.fsg);
				((Activity) featurescreen.context).addContentView(featurescreen.fsl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
				ImageView imageView = (ImageView) featurescreen.fsl
						.findViewById(ResourceFileManager.getResourceId(
								DoodleMobileSettings
										.getInstance(featurescreen.context).mPackageName,
								"id", "featurescreen_image"));
				imageView.setBackgroundDrawable(new BitmapDrawable(featurescreen.downloadImage.pic));
				// The fade-in animation is loaded once and kept in a static field for all later
				// shows.
				if(fadeInAnimation == null) {
					fadeInAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(
						featurescreen.context, ResourceFileManager.getResourceId(
								DoodleMobileSettings
								.getInstance(featurescreen.context).mPackageName,
								"anim", "dm_promo_fade_in")); 
				}
				featurescreen.fsl.setVisibility(View.VISIBLE);
				if(featurescreen.onstartshowlistener != null) featurescreen.onstartshowlistener.onStartShow();
				if(fadeInAnimation != null)
					imageView.startAnimation(fadeInAnimation);
				// The game id logged is the second piece of the market URI split on '=', e.g.
				// "details?id=com.x" gives "com.x"; a URI without '=' throws, and the catch below
				// swallows it.
				DoodleMobileAnaylise.logEvent(
						16,
						featurescreen.fsg.mMarketUri.split("=")[1],
						"Appear",
						"FeatureScreen",
						false);
				// Show time is in seconds: 5.0 schedules the dismiss after 5000 ms, and 0 falls
				// back to 10 seconds.
				if(featurescreen.autoDismissTime != 0) {
					featurescreen.dismissHandler.sendEmptyMessageDelayed(MSG,(long)(featurescreen.autoDismissTime * 1000));
				}else {
					featurescreen.dismissHandler.sendEmptyMessageDelayed(
							MSG,(long)(defaultAutoDismissTime * 1000));
				}
			}
		} catch (OutOfMemoryError e) {
			if (featurescreen.fsl != null)
				featurescreen.fsl.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	Handler delayShowHandler = null;
	
	private static final int MSG = 12321;
	
	/**
	 * Runs on the thread that created the instance. It first clears any other queued dismiss, so
	 * the auto-dismiss timer does not fire again after a back press or an early removal.
	 */
	Handler dismissHandler = new Handler() {
		public void handleMessage(Message msg) {
			removeMessages(MSG);
			removeFeatureScrenn();
		}
	};
	
	private float autoDismissTime = 0;
	
	private void setAutoDismissTime(float time) {
		this.autoDismissTime = time;
	}
	
	/**
	 * Has no effect before the instance exists; the flag lasts until the next SetOnFeatureScreen
	 * call.
	 */
	public static void setInactiveThisTime() {
		if(featurescreen != null)
			inactive = true;
	}
	
	/**
	 * Consumes the back key only while the layout is visible, posting a dismiss instead of letting
	 * the Activity handle the key.
	 */
	public static boolean onKeyDown(int key, KeyEvent event) {
		boolean isconsumeKey = false;
		if (key == KeyEvent.KEYCODE_BACK) {
			if (featurescreen != null && featurescreen.fsl != null && featurescreen.fsl.getVisibility() == View.VISIBLE) {
				featurescreen.dismissHandler.sendEmptyMessage(MSG);
				isconsumeKey = true;
			}else {
				isconsumeKey = false;
			}
		}else {
			isconsumeKey = false;
		}
		return isconsumeKey;
	}
	
	/**
	 * Only a visible layout is hidden, so the cancel listener fires at most once per show even if
	 * several dismiss paths run.
	 */
	public static void removeFeatureScrenn() {
		if(featurescreen != null&& featurescreen.fsl != null && featurescreen.fsl.getVisibility() == View.VISIBLE) {
			featurescreen.fsl.setVisibility(View.GONE);
			if(featurescreen.oncancellistener != null) featurescreen.oncancellistener.onCancel();
		}
	}
	
	/**
	 * Ignored until the instance exists, and the first listener set stays; later calls cannot
	 * replace it.
	 */
	public static void setOnCancelListener(onCancelListener listener) {
		if(featurescreen != null && featurescreen.oncancellistener == null) {
			featurescreen.oncancellistener = listener;
		}
	}
	
	public static void setOnStartShowListener(onStartShowListener listener) {
		if(featurescreen != null && featurescreen.onstartshowlistener == null) {
			featurescreen.onstartshowlistener = listener;
		}
	}
	
	public onCancelListener oncancellistener = null;
	
	public onStartShowListener onstartshowlistener = null;
	
	public interface onCancelListener {
		public void onCancel();
	}
	
	public interface onStartShowListener {
		public void onStartShow();
	} 
	
	static class DownloadingScreen extends AsyncTask<Context,Void,Integer> {

		private FeatureScreen fs;
		
		/**
		 * The static lock runs each task's background work one at a time, so two quick
		 * SetOnFeatureScreen calls cannot both send a request.
		 */
		private static Object lock = new Object();
		
		public DownloadingScreen(FeatureScreen featurescreen) {
			this.fs = featurescreen;
		}
		@Override
		protected Integer doInBackground(Context... params) {
		synchronized(lock) {
		Log.w("devlog","FeatureScreen is go !");
		Integer reuslt = null;
         try {
			
			
			if(HAVEREQUEST == false) {
				HAVEREQUEST = true;
				DownloadFeatureScreenInfoAPI api = new DownloadFeatureScreenInfoAPI(params[0],fs.isLandscape);
				int result = Client.connect(
						params[0], api);
				if(result != APICode.SUCCESS) {
					if(APICode.NETWORK_UNREACHABLE == result){
						Log.w("devlog","NETWORK_UNREACHABLE while download image message !");
						return APICode.NETWORK_UNREACHABLE;
					}else {
						Log.w("devlog","ERROR while download image message !");
					return APICode.ERROR;
				   }
				}
				
			}
			Log.w("devlog","FeatureScreen process info !");
			// The game comes from preferences rather than straight from the response, so a game
			// saved by an earlier run is used when the request is skipped.
			fs.fsg = FeatureScreenPrefercence.getFeatureScreenGame(params[0]);
			if(fs.fsg == null) {
				HAVEREQUEST = false;
				Log.w("devlog","msg error!");
				return APICode.ERROR;
			}
			// Continues only when FeatureGamesFactory.isPackageUnInstall returns true for the
			// package id taken from the market URI.
			boolean addnew = FeatureGamesFactory.isPackageUnInstall(fs.context, fs.fsg.mMarketUri.split("=")[1]);
			if(!addnew) {
				Log.w("devlog","game is already Downloading!");
				return APICode.ERROR;
			}
			// An already decoded picture is reused unless the preferences ask for a new download.
			if(FeatureScreenPrefercence.isNeedDownloadPic() == false&&fs.downloadImage.pic != null) {
				Log.w("devlog","FeatureScreen is ready !");
				return APICode.SUCCESS;
			}
			fs.downloadImage.SetURL(fs.fsg.imageuri);
            if(fs.downloadImage.isNetworkAvailable(params[0]))	{
			    // Success clears the need-download flag, so the next run can reuse the picture
			    // held in memory.
			    boolean download = fs.downloadImage.DownloadingOrJustDecoding();
			    if(download) {
			    	FeatureScreenPrefercence.setNeedDownloadPic(false);
				    reuslt =  APICode.SUCCESS;
			    }else {
			    	Log.w("devlog","FeatureScreen image is fail !");
			    	reuslt = APICode.ERROR;
			    }
            }else {
            	Log.w("devlog","FeatureScreen no network !");
            	reuslt = APICode.ERROR;
            }
			
		} catch (Exception e) {
			e.printStackTrace();
			reuslt = APICode.ERROR;
		}
		return reuslt;
		}
		}

		@Override
		protected void onPostExecute(Integer result) {
			Log.w("devlog","FeatureScrenn show = "+result);
			// Uses the static instance rather than fs; any non-success result, or an inactive
			// flag, skips the show without notice.
			if(result.equals(APICode.SUCCESS) && !inactive) {
				if(featurescreen.isDelayForReady) {
					Log.w("devlog","Ready to Show FeatureScreen");
					showFeatureScreenForDelay();
				}else {
					Log.w("devlog","Show FeatureScreen");
				    showFeatureScreen(waittime);
				}
			}
		}
		
	}

}
