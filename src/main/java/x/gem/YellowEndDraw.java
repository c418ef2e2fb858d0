/*
 * Row flash that lasts 18 draw calls. The first call plays a sound. Each call draws a bvanishing
 * frame across the given 1-based row, then advances the counter.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;

import x.activity.Jewelry;
import x.sound.SoundConstants;

public class YellowEndDraw implements DrawableFunctionalFlyingThing.EndDrawer{
	int frameCount = 0;
	int MAXFRAMECOUNT = 18;
	public YellowEndDraw(Context context, int row) {
		this.context = context;
		this.row = row;
	}
	int row = 0;
	Context context;
	@Override
	public boolean isStillDrawing() {
		return frameCount<MAXFRAMECOUNT;
	}

	@Override
	public void onEndDraw(Canvas c) {
		if(frameCount==0) {
			Gem.registerSound(SoundConstants.sound_zuma_light);
		}
		// Each frame shows for three calls. Calls 15 to 17 would give frame 5, which wraps to 0,
		// so only frames 0 to 4 are used.
		int frame = frameCount/3;
		if(frame==5) {
			frame = 0;
		}
		Textures.drawBitmap(c, ((Jewelry)context).texture.bvanishing[frame], 0.0f, (row-1)*Gem.length+Gem.off_y, null);
		frameCount++;
	}

}
