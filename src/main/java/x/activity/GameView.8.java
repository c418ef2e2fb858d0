package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable,GestureDetector.OnGestureListener  //实现SurfaceHolder.Callback接口并实现其方法
{
	/**
	 * Tick counter that selects the help animation frame. Keep it non-negative, or the frame
	 * lookup lands in default and draws nothing.
	 */
	private int animationCount;
	/**
	 * Top of the help paper. Every y coordinate in the help animation is offset from this value.
	 */
	private int helpPaperY;
	private Context context;
	
    /**
     * Draws one frame of the help animation that demonstrates a swap. The frame is chosen from
     * animationCount, and the whole picture is placed relative to helpPaperY, so moving the help
     * paper moves the demo with it. The method reads state and draws; it changes neither
     * animationCount nor helpPaperY, so the caller must advance the counter for the animation to
     * play.
     */
    private void drawHelpAnimation2(Canvas canvas) {// 帮助动画：演示交换宝石
		// The frame number is animationCount / 3 % 14 + 1, so each of the 14 frames is held for 3
		// ticks and the loop repeats every 42 ticks. For example, animationCount 0 to 2 gives
		// frame 1, 39 to 41 gives frame 14, and 42 starts again at frame 1. Java's % keeps the
		// sign of the dividend, so a negative animationCount yields 1 or values below 1, and
		// values below 1 fall through to default and draw nothing. Any change to the frame count
		// must change both the 14 here and the case labels.
		switch (animationCount / 3 % 14 + 1) {// 绘制14帧动画
		case 1:
			// Layout used by every frame: columns are Textures.width / 8 times 2, 3, 4 and 5, and
			// the upper row sits at helpPaperY + Textures.width * 450 / 480 with the lower row one
			// cell (Textures.width / 8) below. For a width of 480 the cell is 60, the columns are
			// 120, 180, 240 and 300, and the rows are helpPaperY + 450 and helpPaperY + 510.
			// context must be a Jewelry, or every cast here throws ClassCastException.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			// This is drawn after the J1 at the same column-3 lower cell, so the highlight lies on
			// top of that gem. Moving it above the J1 call would hide it.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[0], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		// Frames 1 to 4 draw the same board and only alternate targeted[0] and targeted[1] on the
		// lower column-3 cell, which makes the selection blink before the swap starts.
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[1], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;// 强行将目标宝石绘制在交换位置以显示高亮
		case 3:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[0], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[1], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		// Frames 5 and 6 move J2 down from the upper column-3 cell and J1 up from the lower one by
		// a third, then two thirds, of a cell. With a width of 480 that is 60 / 3 = 20, then 120 /
		// 3 = 40. Integer division runs left to right, so at other widths the two steps may not be
		// an exact 1:2 ratio. At a width of 500, 62 / 3 = 20 but 1000 / 8 / 3 = 41.
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
		    // This is width * 2 / 8 / 3 rather than 2 * (width / 8 / 3), so it rounds once instead
		    // of doubling a rounded value.
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width * 2 / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		// Frames 7 to 11 show the finished swap: J1 now sits in the upper column-3 cell, because +
		// width / 8 - width / 8 cancels to an offset of 0, and J2 sits in the lower one. The other
		// three upper cells step through V[1][0] to V[1][4], one index per frame, in place of
		// their J1 gems.
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			// The forming_light sprite is shifted up and left by width * 21 / 480, which is 21
			// pixels at a width of 480, so that its centre falls on the J1 cell. It is drawn after
			// J1 so that it covers the gem.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.forming_light[0], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.forming_light[1], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.forming_light[2], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.forming_light[3], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 11:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.forming_light[4], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		// Frames 12 to 14 leave the upper cells in columns 2, 4 and 5 empty, so the three matched
		// gems are gone. The upper column-3 cell keeps J1, with power_light_star[1] to [3] drawn
		// over it. The star index starts at 1, so power_light_star[0] is never used here.
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);// 不再绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			// The star is offset by width * 6 / 480, which is 6 pixels right and 6 pixels down at
			// a width of 480, relative to the upper column-3 cell.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.power_light_star[1], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
			break;
		case 13:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);// 不再绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.power_light_star[2], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
			break;
		case 14:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);// 不再绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.power_light_star[3], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
			break;
		// This is reached only when animationCount is negative, because frames 1 to 14 cover every
		// non-negative count.
		default:
			break;
		}
	}



}
