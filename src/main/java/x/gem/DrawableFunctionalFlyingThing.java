/*
 * Adds a second phase to a flying effect. When the normal flight expires, the object switches to a
 * revival state instead of ending, and an optional EndDrawer paints a closing animation. The
 * object is expired only once that drawer reports it has finished, or at once if no drawer is set.
 * During flight, types 1 to 5 set a GemTable flag on every step.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;

import x.activity.Jewelry;

public class DrawableFunctionalFlyingThing extends FunctionalFlyingThing{
    boolean revival = false;
    boolean endDraw = false;
	private EndDrawer enddrawer = null;
	
	public  DrawableFunctionalFlyingThing(int gravity, Context context,
			int layer) {
		super(gravity, context);
	}
	public DrawableFunctionalFlyingThing(int gravity, Context context) {
		super(gravity, context);
	}
	
	@Override
	protected void init() {
        super.init();
        // Resetting both flags makes a re-initialised object start again in the flight phase.
        revival = false;
        endDraw = false;
	}

	@Override
	public void doFly() {
		// In revival, isStillDrawing decides when the object expires, and frames advance only
		// through onDraw.
		if ( revival ) {
			if ( enddrawer != null) {
				if (!enddrawer.isStillDrawing()) {
					expire = true;
				}
			} else {
				expire = true;
			}
			
		} else {
			super.doFly();
			// Types 1 to 5 are the values handled by setBitmap.
			if(type == 1 || type == 2 || type == 3 || type == 4 || type == 5)
				GemTable.livableZumaEffectStillActive = true;
		}
		
		// The first expiry from the flight is turned into revival; later on, expire stays true
		// because revival is already set.
		if( expire && !revival ) {
			expire = false;
			revival = true;
		}
	}
	@Override
	public void onDraw(Canvas c) {
		if ( revival ) {
			if ( enddrawer != null) {
				if (enddrawer.isStillDrawing()) {
					enddrawer.onEndDraw(c);
				}
			} 
		} else {
			super.onDraw(c);
		}
	}
	public DrawableFunctionalFlyingThing setOnEndDrawer(EndDrawer d) {
		enddrawer = d;
		return this;
	}
	
	/**
	 * isStillDrawing is polled each step, and onEndDraw paints one frame of the closing animation.
	 */
	public interface EndDrawer {
		boolean isStillDrawing();
		void onEndDraw(Canvas c);
	}
	
	public DrawableFunctionalFlyingThing setBitmap(int bitmapType) {
		type = bitmapType;
		// Other type values keep the current bitmap but still store the type; context must be a
		// Jewelry.
		switch ( type ) {
		case 1:
			bitmap = ((Jewelry)context).texture.redstar;
			break;
		case 2:
			bitmap = ((Jewelry)context).texture.J[8];
			break;
		case 3:
			bitmap = ((Jewelry)context).texture.ostar;
			break;
		case 4:
			bitmap = ((Jewelry)context).texture.ystar;
			break;
		case 5:
			bitmap = ((Jewelry)context).texture.bstar;
			break;
		}
		return this;
	}
}
