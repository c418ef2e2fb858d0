/*
 * Timed double-score indicator used as an end drawer. Each onEndDraw call advances a counter and
 * sets the static Double multiplier to 2 until the counter reaches 500. It plays a hint sound on
 * the first call and draws a doubleScore frame at the score position. Frames 0 and 1 play for the
 * first nine calls and again for the last nine, and in between frames 2 and 3 alternate.
 */
package x.gem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import x.activity.Jewelry;
import x.sound.SoundConstants;

public class GreenEndDraw implements DrawableFunctionalFlyingThing.EndDrawer{

	static final int MAXENDDRAWTIME = 500;
	Context context;
	private static int textureWidth;
	private static int textureHeight;
	public GreenEndDraw(Context context) {
		this.context = context;
		// The context must be a Jewelry. These static sizes are overwritten by each new instance.
		textureWidth = ((Jewelry)context).texture.doubleScore[3].getWidth();
		textureHeight = ((Jewelry)context).texture.doubleScore[3].getHeight();
	}
	public static int Double = 1;
	private int endDrawCount = 0;
	
	@Override
	public boolean isStillDrawing() {
		return endDrawCount< MAXENDDRAWTIME;
	}
	@Override
	public void onEndDraw(Canvas c) {
		endDrawCount++;
		// On the 500th call isStillDrawing turns false, so Double returns to 1 on that same call.
		if(isStillDrawing()) {
			Double = 2;
		} else {
			Double = 1;
		}
		if(endDrawCount==1) {
			Gem.registerSound(SoundConstants.sound_zuma_hint);
		}
		if(endDrawCount<5) {
			Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[0], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
		} else
		if(endDrawCount<10) {
			Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[1], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
		} else
		if(MAXENDDRAWTIME - endDrawCount<5) {
			Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[0], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
		} else
		if(MAXENDDRAWTIME - endDrawCount<10) {
			Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[1], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
		} else {
			// The frame switches every 20 calls. For example, counts 20 to 39 give 1 and show
			// frame 3, while counts 40 to 59 give 0 and show frame 2.
			if(endDrawCount/20%2 == 1) {
				Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[3], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
			} else {
				Textures.drawBitmap(c, ((Jewelry)context).texture.doubleScore[2], Gem.length*4-Textures.width*71/480, Gem.off_score, null);
			}
		}
		
	}
}
