/*
 * Base for game objects with integer position, velocity and a constant acceleration set from
 * gravity. Subclasses supply update, drawing and positioning. physicsUpdate and physicsUnmove step
 * the motion forward and back by one frame.
 */
package x.gem;

import android.graphics.Canvas;

public abstract class GameObject {
	public static final int UPDATE_MODE_FRAME = 1;
	public static final int UPDATE_MODE_MILLISECONDS = 2;
	protected int Px,Py; //position
	protected int Vx,Vy; // velocity
	private long timeForUpdate;
	protected final int Ax;
	protected final int Ay; // accelerating velocity
	
	protected final int Vyy;
	
	protected final int Ayy;
	
	/**
	 * Everything is derived from gravity. For example, gravity 2 gives Ay = 2, a starting Vy = Vyy
	 * = 12 and Ayy = 20.
	 */
	public GameObject(int gravity){
		this.Ax = 0;
		this.Ay = gravity;
		this.Vyy = gravity*6;
		this.Vy = Vyy;
		this.Ayy = gravity*10;
	}
	public int getVyy(){
		return Vyy;
	}
	
	
	/**
	 * Only frame mode moves the object. Position advances by the old velocity, and then velocity
	 * gains the acceleration.
	 */
	public void physicsUpdate(int updateMode){
		switch(updateMode){
		case UPDATE_MODE_FRAME:
			Px += Vx;
			Py += Vy;
			Vx += Ax;
			Vy += Ay;
		break;
		}
	}public void physicsUnmove(int updateMode){
		
		Vx += Ax;
		Vy -= Ay;
		Px -= Vx;
		Py -= Vy;
	}
	public void physicsStop(int updateMode){
		Vx = 0;
		Vy = Vyy;
	}
	public void physicsStart(int updateMode){
		
	}
	public GameObject setVelocity(int Vx, int Vy){
		this.Vx = Vx;
		this.Vy = Vy;
		return this;
	}
	public abstract void update(Canvas c);
	public abstract void onDraw(Canvas c);
	public abstract GameObject setPosition(int x, int y);
	public abstract GameObject setPositionX(int x);
	public abstract GameObject setPositionY(int y);
	public int getPositionX() {
		return Px;
	}
	public int getPositionY() {
		return Py;
		
	}
	public int getVelocityY(){
		return Vy;
	}
	
	/**
	 * Bounds are fixed at 480×800 with a 50 px margin and are not scaled by screen width.
	 */
	public boolean out() {
		return Px<-50||Px>480 || Py<-50||Py>800;
	}
}
