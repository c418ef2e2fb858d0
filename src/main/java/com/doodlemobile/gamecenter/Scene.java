/*
 * Abstract RelativeLayout base for game-center screens. setScene calls the subclass's onSetScene
 * and then resume, which runs onResume, so a scene is set up before it resumes.
 */
package com.doodlemobile.gamecenter;

import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class Scene  extends RelativeLayout{

	/**
	 * The constructors here leave this null; setTitle dereferences it.
	 */
	protected GameCenterActivity mContext;
	
	public Scene(GameCenterActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public Scene(GameCenterActivity context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public abstract void onSetScene();

	public void setScene(){
		onSetScene();
		resume();
	}
	
	public abstract void onResume();
	public void resume(){
		onResume();
	}

	public void setTitle(String title){
		mContext.setTitle(title);
	}
	
	public abstract void refresh();
	
	public abstract void onInflate();
	
}
