package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * This suppresses Android lint's WrongCall check for the whole class. That check flags direct
 * calls to view drawing callbacks.
 */
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	/**
	 * animationCount is the tick counter that drawHelpAnimation4 reads to choose a frame. Only its
	 * value divided by 3, modulo 14, matters for that method.
	 */
	private int animationCount = 0;
	/**
	 * This context is cast to Jewelry on every draw to reach its texture set. If it is not a
	 * Jewelry, each draw throws ClassCastException.
	 */
	private Context context;
	/**
	 * helpPaperY is the vertical base for the help animation. Every row is placed relative to it,
	 * so changing it moves the whole grid together.
	 */
	private int helpPaperY;

	// Draws the current frame of the fourth help animation; each frame is shown
	// for three ticks and the animation loops over 14 frames.
	private void drawHelpAnimation4(Canvas canvas) {
		// The frame number is animationCount / 3 % 14 + 1, so it runs 1 to 14 and each frame lasts
		// three ticks. For example, counts 0 to 2 give frame 1, counts 3 to 5 give frame 2, 41
		// gives frame 14, and 42 wraps back to frame 1. If animationCount is negative, the
		// remainder is zero or negative, no case matches, and nothing is drawn.
		switch (animationCount / 3 % 14 + 1) {
		case 1:
			// Every position is a multiple of Textures.width, so the board scales with screen
			// width. With width 480 a cell is 480 / 8 = 60 pixels, the columns used are 2 to 5 (x
			// = 120, 180, 240, 300), and the first row sits at helpPaperY + 480 * 1050 / 480 =
			// helpPaperY + 1050. The multiply comes before the divide so integer division does not
			// truncate 1050 / 480 to 2. This order must stay: with width 720 the offset is 1575,
			// not 720 * 2 = 1440.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			// The second row is one cell (width / 8) below the first row, and the third row below
			// is two cells (width / 4). All cases use this same three-row, four-column grid, so
			// the frames line up from one to the next.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			// The targeted overlay is drawn after all the tiles so that it lands on top of the
			// cell at column 2, row 1. Frames 1 and 2 switch between targeted[0] and targeted[1]
			// on that same cell, which gives a blink. If this call moves before the tile draws,
			// the tile will cover it.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0],
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);
			break;
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1],
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);
			break;
		case 3:
			// Frames 3 and 4 move the two top-left tiles toward each other's cells. At width 480,
			// frame 3 shifts them by 480 / 8 / 3 = 20 pixels and frame 4 by 480 / 4 / 3 = 40
			// pixels. Frame 5 then draws them fully exchanged, so the motion covers about a third
			// and then two thirds of the 60-pixel cell before it lands. Both tiles must use the
			// same offset with opposite signs, or they will not meet in step.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 + Textures.width / 8 / 3,
					helpPaperY + Textures.width * 1050 / 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3 - Textures.width / 8 / 3,
					helpPaperY + Textures.width * 1050 / 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 + Textures.width / 4 / 3,
					helpPaperY + Textures.width * 1050 / 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 3 - Textures.width / 4 / 3,
					helpPaperY + Textures.width * 1050 / 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);
			break;
		case 5:
			// From this frame on, J1 and J2 are drawn at exchanged columns (J1 at column 3, J2 at
			// column 2). This is the finished state of the move shown in frames 3 and 4.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);
			break;
		case 6:
			// In frames 6 to 10, some cells show V[1][k] in place of their tiles, with k going 0
			// to 4 as the frames advance. The column 3 top cell is not drawn in these frames. The
			// same k must be used for every V cell within one frame, or the cells will animate out
			// of step.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			// The forming_magiccube image is placed up and to the left of the column 3 top cell by
			// 28/480 of the width (28 pixels at width 480). This looks like it centres an image
			// larger than a cell over that cell. The frames use indices 0, 2, 4, 5 and 6, so that
			// array must have at least seven entries.
			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.forming_magiccube[0],
					Textures.width / 8 * 3 - Textures.width * 28 / 480,
					-Textures.width * 28 / 480 + helpPaperY + Textures.width
							* 1050 / 480, null);
			break;
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.forming_magiccube[2],
					Textures.width / 8 * 3 - Textures.width * 28 / 480,
					-Textures.width * 28 / 480 + helpPaperY + Textures.width
							* 1050 / 480, null);
			break;
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.forming_magiccube[4],
					Textures.width / 8 * 3 - Textures.width * 28 / 480,
					-Textures.width * 28 / 480 + helpPaperY + Textures.width
							* 1050 / 480, null);
			break;
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.forming_magiccube[5],
					Textures.width / 8 * 3 - Textures.width * 28 / 480,
					-Textures.width * 28 / 480 + helpPaperY + Textures.width
							* 1050 / 480, null);
			break;
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4],
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.forming_magiccube[6],
					Textures.width / 8 * 3 - Textures.width * 28 / 480,
					-Textures.width * 28 / 480 + helpPaperY + Textures.width
							* 1050 / 480, null);
			break;
		case 11:
			// In frames 11 to 14 the V cells are gone and are left empty. Only the remaining tiles
			// and an effect at column 3 are drawn.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			// The power_fire[6] image is offset up and left by 5/480 of the width (5 pixels at
			// width 480). Frames 11 to 14 step through indices 0, 2, 4 and 6, so power_fire[6]
			// needs at least seven entries.
			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.power_fire[6][0],
					Textures.width / 8 * 3 - Textures.width * 5 / 480,
					helpPaperY + Textures.width * 1050 / 480 - Textures.width
							* 5 / 480, null);
			break;
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.power_fire[6][2],
					Textures.width / 8 * 3 - Textures.width * 5 / 480,
					helpPaperY + Textures.width * 1050 / 480 - Textures.width
							* 5 / 480, null);
			break;
		case 13:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.power_fire[6][4],
					Textures.width / 8 * 3 - Textures.width * 5 / 480,
					helpPaperY + Textures.width * 1050 / 480 - Textures.width
							* 5 / 480, null);
			break;
		case 14:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 3, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 8, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7,
					Textures.width / 8 * 2, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3,
					Textures.width / 8 * 4, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2,
					Textures.width / 8 * 5, helpPaperY + Textures.width * 1050
							/ 480 + Textures.width / 4, null);

			Textures.drawBitmap(
					canvas,
					((Jewelry) context).texture.power_fire[6][6],
					Textures.width / 8 * 3 - Textures.width * 5 / 480,
					helpPaperY + Textures.width * 1050 / 480 - Textures.width
							* 5 / 480, null);
			break;
		}
	}

	// Throws any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
