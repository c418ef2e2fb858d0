/*
 * Shows one featured game in a dialog, using the FeatureView in a layout that is looked up by name
 * in the host package's resources. The OK button logs the click to two analytics services and
 * launches the view's intent. If that launch throws, it shows a centered toast instead. It then
 * dismisses the dialog. show() displays the dialog first and closes it at once when there is no
 * network, no game list, no featured game, or the preferences say it should not pop.
 * onWindowFocusChanged repeats the first three checks while the dialog is showing.
 */
package com.doodlemobile.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.gamecenter.featuregames.FeatureGamesFactory;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.flurry.android.FlurryAgent;

public class PromoteDialog extends Dialog{

	Context mContext = null;
	FeatureView mFeatureView = null;
	
	public PromoteDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Resource ids are found by reflection on the host R class; a name that cannot be found
        // yields 0.
        setContentView(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName,"layout", "dm_promote_dialog"));
        
        mFeatureView = (FeatureView)findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName, "id", "featureview"));
        
        // The network check's result is discarded here.
        FeatureGamesFactory.isNetworkAvailable(mContext);
        
        findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName, "id", "dm_dialog_ok")).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = mFeatureView.getIntent();
				
				// The click is logged before the launch, so it is counted even when no app can
				// open the intent.
				DoodleMobileAnaylise.logEvent(16, mFeatureView.getFeatureGame().mGameName, "Clicks", mFeatureView.mLocation, false);
				FlurryAgent.onEvent(mFeatureView.getFeatureGame().mGameName + " clicks " + mFeatureView.mLocation);
				
				// startActivity throws when no activity handles the intent; catching it turns that
				// case into a toast instead of a crash.
				try{
					mContext.startActivity(intent);
				}catch(Exception e){
					
					Toast toast = Toast.makeText(mContext, "Market Not Work", Toast.LENGTH_LONG);
	        		toast.setGravity(Gravity.CENTER, 0, 0);
	        		toast.show();
				}
				
				// Reached on both success and failure, so the dialog always closes after OK.
				PromoteDialog.this.dismiss();

			}
		});
        
        findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName, "id", "dm_dialog_cancel")).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PromoteDialog.this.dismiss();
			}
		});
    }
	
	@Override
    public void show() 
    {
        // super.show() runs onCreate on first display, which sets mFeatureView before the checks
        // below read it.
        super.show();
        Log.w("feature dialog", " size = " + FeatureGamesFactory.getmGameList().size());
        
        long time = System.currentTimeMillis();
        if(!FeatureGamesFactory.isNetworkAvailable(getContext())){
        	Log.w("FeatureDialog", "No Suitble Game1 !");
        	dismiss();
        }else if(FeatureGamesFactory.getmGameList().size() == 0){
        	Log.w("FeatureDialog", "No Suitble Game2 !");
        	dismiss();
        }else if(mFeatureView.getFeatureGame() == null){
        	Log.w("FeatureDialog", "No Suitble Game3 !");
        	dismiss();
        }else if(!GameCenterPrefences.shouldPopPromoteDialog(time, false)){
        	Log.w("FeatureDialog", "FeatureDialog has already shown today ! ");
        	dismiss();
        }
    	
    }
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Only a dialog that is showing is dismissed.
		if(isShowing()){
			if(!FeatureGamesFactory.isNetworkAvailable(getContext())||
					FeatureGamesFactory.getmGameList().size() == 0 || 
					mFeatureView.getFeatureGame() == null){
				dismiss();
			}
		}
	}
}
