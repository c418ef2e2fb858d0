/*
 * Full-screen overlay that inflates the feature-screen layout and reacts to each finger lift in
 * one of two zones. A tap in the close corner hides the view and notifies the cancel listener. A
 * tap in the lower-left zone opens the featured game's market URI with an ACTION_VIEW intent,
 * hides the view and logs a click. Zone sizes are fractions of the DisplayMetrics passed to the
 * constructor, with separate fractions for landscape and portrait. setFeatureGame must be called
 * before an open tap, or the open and the log fail inside their catch blocks.
 */
package com.doodlemobile.gamecenter.featurescreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.ResourceFileManager;

public class FeatureScreenLayout extends RelativeLayout {
	Handler dismissHandler = null;
	DisplayMetrics metrics = new DisplayMetrics();
	FeatureScreenGame fsg = null;
	private final static int MSG =0x3021;
	Context context = null;
	FeatureScreen.onCancelListener oncancellistener = null;
	
	public FeatureScreenLayout(Context context, AttributeSet attrs, Handler dismissHandler,DisplayMetrics metrics) {
		super(context, attrs);
		this.context = context;
		this.dismissHandler = dismissHandler;
		this.metrics = metrics;
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout id is looked up by name in the package from the settings, and the inflated
		// views become children of this layout.
		inflator.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(getContext()).mPackageName, "layout", "dm_featurescreen_layout"), this);
		 
	}
	public void setOnCancelListemer(FeatureScreen.onCancelListener listener){
		// Only the first listener is kept; later calls are ignored while one is set.
		if(oncancellistener == null)
		   this.oncancellistener = listener;
	}
	 
	public boolean isLanscape(){
		// Compares the metrics given to the constructor, not this view's current size, so a square
		// screen counts as portrait.
		return metrics.widthPixels>metrics.heightPixels;
	}
	

  @Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(isLanscape()){
				// top-right corner closes, lower-left area opens the market page
				if(event.getX()>metrics.widthPixels*9/10.0f&&event.getY()<metrics.heightPixels/5.0f){
					setVisibility(GONE);
					if(oncancellistener!=null)
				 	oncancellistener.onCancel();
				}else if(event.getX()<metrics.widthPixels/2.0f&&event.getX()>metrics.widthPixels/6.0f&&event.getY()>metrics.heightPixels*2/3.0f){
					
					 try{
						 Uri uri = Uri.parse(fsg.mMarketUri);	   

						Intent intent= new Intent(Intent.ACTION_VIEW, uri);
						// If startActivity throws, setVisibility is skipped, so the overlay stays
						// up and the toast below is shown.
						context.startActivity(intent);
						setVisibility(GONE);
					} catch (Exception e) {
							Toast.makeText(context, "Open Android Market Failed ... ", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
					}
					 
					// Runs even when opening failed. The part after the first "=" is logged, e.g.
					// "...?id=x.y" gives "x.y"; a missing game or "=" is only printed.
					try {
						DoodleMobileAnaylise.logEvent(16, fsg.mMarketUri.split("=")[1], "Clicks", "FeatureScreen", false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}else{
				// Portrait zones on a 480x800 screen, for example: close when x > 384 and y < 80;
				// open when x < 240 and y > 640.
				if(event.getX()>metrics.widthPixels*4/5.0f&&event.getY()<metrics.heightPixels/10.0f){
					setVisibility(GONE);
					if(oncancellistener!=null)
					 	oncancellistener.onCancel();
				}else if(event.getX()<metrics.widthPixels/2.0f&&event.getY()>metrics.heightPixels*4/5.0f){
					
					 try{
						 Uri uri = Uri.parse(fsg.mMarketUri);
						 
						Intent intent= new Intent(Intent.ACTION_VIEW, uri);  
						context.startActivity(intent);  
						setVisibility(GONE);
					} catch (Exception e) {
							Toast.makeText(context, "Open Android Market Failed ... ", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
					}
					try {
						DoodleMobileAnaylise.logEvent(16, fsg.mMarketUri.split("=")[1], "Clicks", "FeatureScreen", false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			 
		}
		
		// Returning true consumes every touch event, including those that are not ACTION_UP, so
		// none is passed on to the parent.
		return true;
	}
	
	
	public void setFeatureGame(FeatureScreenGame fsg){
		this.fsg = fsg;
		 
	}
	
}
