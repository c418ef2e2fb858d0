/*
 * Animates a one-shot star that sends a score bonus to the time bar. setshow arms it, update runs
 * each frame, and onDraw draws a pulsing star sized by the score while it is shown. On the first
 * update after setshow, it works out a target point from the play mode and screen type. It then
 * aims a velocity at that point, takes one physics step and marks itself done and hidden. Finally
 * it adds to the shared Gem.timeOrient by a mode-dependent rule, so the star only shows between
 * setshow and that update.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import x.activity.GameView;
import x.activity.Jewelry;

public class FlyingStar extends GameObject{
	/**
	 * Scratch rectangles and paint reused on every draw, so onDraw allocates nothing per frame.
	 */
	Rect srcRect = new Rect();
	RectF dstRect = new RectF();
	Paint paint = new Paint();
	public void setshow(){
		this.show = true;
		this.done = false;
	}
	public void setOver(){
		this.show = false;
		this.done = true;
	}
	private boolean show;
	public boolean done;
	private int score;
	public FlyingStar(int gravity, int score,Context context){
		super(gravity);
		this.score = score;
		this.context = context;
	}
	private Context context;
	public FlyingStar(int score,Context context){
		this(0,score,context);
	}
	public FlyingStar(Context context){
		this(0,0,context);
	}
	public FlyingStar setScore(int score){
		this.score = score;
		return this;
	}
	private float targetX;
	private float y;
	private int count;
	private int count1;
	private int vx;
	private int vy;
	@Override
	public void update(Canvas c) {
		if(show)
		{
			// count cycles 0..8 and picks the animation frame in drawEffects. count1 only grows.
			count++;
			count1++;
			if(count >= 9) {
				count = 0;
			}
			if(!done)
			{
				float time = Gem.timeRest;
				float max_time = Gem.fullTime;
				// In stratamax mode the target is a fixed point near the score area. Otherwise the
				// x target tracks the fraction of time left along a 448/480-wide bar.
				if(GameView.playMode == GameView.stratamaxMode) {
					targetX = 400*Textures.width/480;
					y = Gem.off_score+Textures.width/16;
				} else {
					switch (Textures.ScreenType) {
						case Textures.L_SCREEN:
							targetX = time/max_time*Textures.width*448.0f/480.0f+Textures.width*10/480;
							y = 676*Textures.width/480;
							break;
						case Textures.M_SCREEN:
							targetX = time/max_time*Textures.width*448.0f/480.0f+Textures.width*10/480;
							y = 596*Textures.width/480;
							break;
						case Textures.S_SCREEN:
							targetX = time/max_time*Textures.width*448.0f/480.0f+Textures.width*10/480;
							y = 536*Textures.width/480;
							break;
						default:
							break;
					}
					y = Gem.off_bar;
				}
				// targetX and y are reused from absolute coordinates to become the offset from the
				// star, with Gem.off_y applied to match the board offset used in drawing.
				targetX = targetX - Px;
				y = y - Py - Gem.off_y;
				double r = Math.sqrt(targetX*targetX+y*y);
				// Integer division happens before widening to double. For example, Py = 400 gives
				// (1000-400)/50 = 12, so with a 480-wide screen the velocity is 12 px per frame
				// along the unit vector toward the target. Stars lower on the screen move slower.
				double v = (1000-Py)/50;
				vx = (int)(Textures.width*v/480.0*targetX/r);
				vy = (int)(Textures.width*v/480.0*y/r);
				setVelocity(vx, vy);
				vx*=3;
				vy*=3;
				super.physicsUpdate(GameObject.UPDATE_MODE_FRAME);
				show = false;
				done = true;
				// Alchemy and new modes do not get the score added. In new mode timeOrient is
				// clamped to fullTime and then gains 2, so it can end up at fullTime+2.
				if( GameView.playMode != GameView.alchemyMode && GameView.playMode != GameView.newMode)
					Gem.timeOrient += score;
				if(GameView.playMode == GameView.newMode){
					if(Gem.timeOrient>Gem.fullTime)
						Gem.timeOrient = Gem.fullTime;
					Gem.timeOrient+=2;
				}
			}
		}
	}
	@Override
	public FlyingStar setPosition(int x, int y) {
		Px = x;
		Py = y;
		return this;
	}
	@Override
	public GameObject setPositionX(int x) {
		return null;
	}
	@Override
	public GameObject setPositionY(int y) {
		return null;
	}
	@Override
	public void onDraw(Canvas c) {
		if(show)
		{
			paint.setAlpha(255);
			// Larger scores get a larger star: at least 16×BASIC_SCORE gives order 4, 8× gives 2,
			// 4× gives 0, and anything less gives -2.
			if(score >= Gem.BASIC_SCORE*16) {
				drawEffects(c, srcRect, dstRect, paint, count,4);
			} else
			if(score >= Gem.BASIC_SCORE*8) {
				drawEffects(c, srcRect, dstRect, paint, count,2);
			} else
			if(score >= Gem.BASIC_SCORE*4) {
				drawEffects(c, srcRect, dstRect, paint, count,0);
			} else {
				drawEffects(c, srcRect, dstRect, paint, count,-2);
			}
		}
	}
	// start from 0, order [-2, 4]
	private void drawEffects(Canvas c, Rect srcRect, RectF dstRect, Paint paint,
			int frame1,int order) {
		// The star is scaled to screen width: each unit of order widens it by 2/480 of the width
		// on every side. For example, on a 480-wide screen order 4 gives 32+16 = 48 px and order
		// -2 gives 24 px. frame/3 picks one of three textures, each held for three frames.
		int frame = frame1% 9;
		int shrinkFactor = 2;
		dstRect.set(Px-order*shrinkFactor*Textures.width/480, Gem.off_y+Py+(-order)*shrinkFactor*Textures.width/480,
				Px+32*Textures.width/480+order*shrinkFactor*Textures.width/480, Gem.off_y+Py+32*Textures.width/480+order*shrinkFactor*Textures.width/480);
			Textures.drawBitmap(c, Jewelry.Texstati.power_light_star1[frame/3], null, dstRect, paint);
	}
	
}
