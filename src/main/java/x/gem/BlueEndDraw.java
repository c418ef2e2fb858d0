/*
 * Paints a vanishing animation over one board column once a flight ends, and plays a sound on the
 * first frame. Each image holds for three draws across 18 draws in total.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;

import x.activity.Jewelry;
import x.sound.SoundConstants;

public class BlueEndDraw implements
		DrawableFunctionalFlyingThing.EndDrawer {
	int frameCount = 0,MAXFRAMECOUNT = 18;
	int col = 0;
	Context context;
	public BlueEndDraw(Context c, int col2) {
		context = c;
		col = col2;
	}
	@Override
	public boolean isStillDrawing() {
		return frameCount < MAXFRAMECOUNT;
	}

	@Override
	public void onEndDraw(Canvas c) {
		if( frameCount == 0 )
			Gem.registerSound(SoundConstants.sound_zuma_light);
		int frame = frameCount / 3;
		// Frames 0 to 17 divided by 3 give 0 to 5, and 5 wraps to 0, so images 0 to 4 are used.
		if( frame == 5 ) frame = 0;
		// col is 1-based, so column 1 is drawn at x 0; context must be a Jewelry.
		Textures.drawBitmap(c, ( (Jewelry)context).texture.yvanishing[frame], ( col - 1 ) * Gem.length , Gem.off_y,  null);
		frameCount++;
	}
}
