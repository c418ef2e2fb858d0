package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/*
 * Draws the frames of the help paper animation.
 */
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
		GestureDetector.OnGestureListener {
	private Context context;

	/**
	 * Tick counter that selects the frame. Each frame lasts 3 ticks and the 12 frames repeat every
	 * 36 ticks. The value must not be negative: Java's % would then give a result below 1, which
	 * matches no case, so nothing is drawn.
	 */
	private int animationCount;
	/**
	 * Vertical offset of the help paper. Every tile in the animation is placed relative to it, so
	 * moving the paper moves the whole grid.
	 */
	private int helpPaperY;

	/**
	 * Draws one frame of a 4x2 tile demo on the help paper. Columns sit at Textures.width / 8
	 * times 2, 3, 4 and 5. The top row is at helpPaperY + Textures.width * 150 / 480 and the
	 * bottom row is one cell (Textures.width / 8) lower. For example, with width 480 the cell is
	 * 60, the columns are 120, 180, 240 and 300, and the rows are helpPaperY + 150 and helpPaperY
	 * + 210. Every draw casts context to Jewelry, so this throws ClassCastException if the view
	 * was built with any other Context.
	 */
	private void drawHelpAnimation1(Canvas canvas) {
		// 12 frames, each shown for 3 ticks
		switch (animationCount / 3 % 12 + 1) {
		// Frames 1 to 4 show the same still board. Only the targeted overlay on the bottom cell of
		// column 3 changes, alternating between index 0 and index 1 so the marker blinks. The
		// overlay is drawn last so that it lands on top of the J1 tile in that cell.
		case 1:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Overlay index 1, the other blink state. Keep frames 1 to 4 in sync if the board layout
		// changes.
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		case 3:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Frames 5 and 6 animate a swap in column 3. J2 in the top row moves down while J1 in the
		// bottom row moves up by the same amount, so the two tiles meet. The targeted overlay is
		// no longer drawn.
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			// Offset of one third of a cell. With width 480 this is 60 / 3 = 20 px. Integer
			// division truncates at every step.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 / 3), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			// J1 moves up by the same third of a cell that J2 moves down. Keep both expressions
			// identical so the tiles stay mirrored.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8
							/ 3), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			// Two thirds of a cell. Here the multiply happens before the divides (width * 2 / 8 /
			// 3), so the result can differ by a pixel from twice the frame-5 offset. For example,
			// with width 500: 2 * (500 / 8 / 3) = 40, but 500 * 2 / 8 / 3 = 41.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width * 2 / 8 / 3), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			// Mirror of the J2 offset above, with the same expression so the two tiles stay
			// aligned.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width * 2
							/ 8 / 3), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Frames 7 to 11 show the board after the swap. J2 is now in the bottom row of column 3.
		// The three top-row cells in columns 2, 3 and 4 step through V[1][0] to V[1][4], one index
		// per frame. The other tiles stay at their original positions.
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			// The bottom-row y minus one cell equals the top row. This is column 3's top cell,
			// where J1 ended up after the swap.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Same layout as frame 7, using sequence index 1.
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Same layout as frame 7, using sequence index 2.
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Same layout as frame 7, using sequence index 3.
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Same layout as frame 7, using sequence index 4, the last entry this animation uses. V[1]
		// must hold at least 5 entries or this frame throws.
		case 11:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8 - Textures.width / 8),
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			break;
		// Frame 12 draws nothing in the top-row cells of columns 2, 3 and 4, so they appear empty
		// for 3 ticks before the loop restarts at frame 1 with the original board. J1 at the top
		// of column 4 is also absent here. Only the five remaining tiles are drawn.
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, (helpPaperY + Textures.width
							* 150 / 480 + Textures.width / 8), null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 5, (helpPaperY + Textures.width
							* 150 / 480), null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J5,
					Textures.width / 8 * 4,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5,
					(helpPaperY + Textures.width * 150 / 480 + Textures.width / 8),
					null);
			break;
		}
	}
}
