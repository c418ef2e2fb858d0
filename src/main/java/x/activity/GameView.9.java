package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * Game surface view. This section draws the frames of the third help animation,
 * choosing the tiles and magic cube to paint for each step of the cycle, using the
 * texture data reached through the Jewelry context.
 */
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	/**
	 * Frame counter read through the step formula below. A negative value makes the % result
	 * negative, so no branch matches and nothing is drawn. Keep it at zero or above.
	 */
	private int animationCount = 0;

	/**
	 * Top of the help paper in pixels. Every tile position in the animation is an offset from it,
	 * so moving the paper moves the whole demo.
	 */
	private int helpPaperY;

	/**
	 * Cast to Jewelry on every draw to reach its texture set. Any other Context type throws
	 * ClassCastException at the first draw.
	 */
	private Context context;

	/**
	 * Draws one frame of the third help animation. The step is animationCount / 3 % 14 + 1, so
	 * each step lasts 3 frames and the cycle repeats every 42 frames. For example, animationCount
	 * 40 gives 13 % 14 + 1 = 14. Each call draws only the state for the current step. Anything it
	 * does not draw here stays unpainted, so the caller must clear or repaint the paper behind it.
	 */
	private void drawHelpAnimation3(Canvas canvas) {
		// 每3帧切换一步，共14步
		if (animationCount / 3 % 14 + 1 == 1) {
			// Row 0 of the demo grid sits at helpPaperY + width * 750 / 480. Columns sit at width
			// / 8 * k - width / 16 for k = 2..6. At width 480 that gives y = 750 and columns x =
			// 30, 90, 150, 210, 270. At width 720 it gives y = 1125 and x = 45, 135, 225, 315,
			// 405. The multiply comes before the divide, so y keeps full precision. width / 8 is
			// floored first, so x can lose up to 7 pixels on widths that are not multiples of 8.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			// Row 1 is one tile height, width / 8, below row 0, which is 60 pixels at width 480.
			// The row 1 set of J4, J3, J1, J6, J7 stays the same across steps 1 to 6, so only the
			// overlay changes before the swap.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			// 标记1
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0],
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 2) {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			// Same board as step 1; only the marker frame differs.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			// 标记2
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1],
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 3) {
			// Steps 3 and 4 repeat steps 1 and 2, so the blink runs twice before the swap starts.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			// 标记1
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0],
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 4) {
			// Last marker frame before the swap begins in step 5.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			// 标记2
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1],
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

		}
		// 交换（第3列）
		else if (animationCount / 3 % 14 + 1 == 5) {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			// Swap, first third. J2 in row 0 column 4 moves down by width / 8 / 3, 20 pixels at
			// width 480. J1 in row 1 moves up by the same amount, so the two meet as they cross.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width
							/ 8 / 3, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Matching upward move of the lower tile. It must stay the exact mirror of the J2
			// offset, or the two tiles drift apart during the swap.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8
							- Textures.width / 8 / 3, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 6) {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			// Swap, second third, 40 pixels at width 480. Here the code computes width * 2 / 8 /
			// 3, which rounds differently from doubling the step 5 offset on some widths. At width
			// 500 it gives 41 instead of 40, so the slide can jump by a pixel.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width
							* 2 / 8 / 3, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Same rounding as the J2 offset above, so the two tiles keep mirrored positions.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J1,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8
							- Textures.width * 2 / 8 / 3, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		}
		// 变成魔方（第3列）
		else if (animationCount / 3 % 14 + 1 == 7) {
			// From step 7 on, J2 is settled in row 1 column 4 and J8 takes row 0 column 4. The
			// other four row 0 cells show V[color][n] with n = step - 7. color is fixed at 1, so
			// V[1] needs at least 5 frames, indices 0 to 4.
			int color = 1;
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][0],
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][0],
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][0],
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][0],
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Steps 7 and 8 alone draw forming_magiccube[7] and [8], shifted left 140 and down 20
			// (scaled from 480). At width 480 that is x = 70, y = 770. Drawing it before J8 keeps
			// the centre tile on top of it.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[7],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 140 / 480, helpPaperY
							+ Textures.width * 750 / 480 + Textures.width * 20
							/ 480, null);
			// J8 has to come after forming_magiccube[7] and before forming_magiccube[0]. That
			// keeps the first effect below the new tile and the second above it.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			// Centred overlay. It is shifted up and left by width * 28 / 480, 28 pixels at width
			// 480, so it lands at (182, 722) and overhangs the tile on all sides.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[0],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 28 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 28
							/ 480, null);

		} else if (animationCount / 3 % 14 + 1 == 8) {
			int color = 1;
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][1],
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][1],
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][1],
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][1],
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Second frame of the wide effect. The indices used here are 7, 8 for the wide effect
			// and 0, 2 for the centred one, so forming_magiccube needs at least 9 entries.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[8],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 140 / 480, helpPaperY
							+ Textures.width * 750 / 480 + Textures.width * 20
							/ 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			// The centred overlay skips index 1 and 3 over the steps. It uses 0, 2, 4, 5, 6 in
			// steps 7 to 11.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[2],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 28 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 28
							/ 480, null);

		} else if (animationCount / 3 % 14 + 1 == 9) {
			int color = 1;
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][2],
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][2],
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][2],
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][2],
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			// From step 9 on, J8 is drawn before the centred overlay, so the overlay paints over
			// the tile.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// The wide effect is gone here. Only the centred frame remains, at the same -28 / -28
			// offset as in steps 7 and 8.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[4],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 28 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 28
							/ 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 10) {
			int color = 1;
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][3],
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][3],
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][3],
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][3],
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Centred frame 5, same position as in steps 9 and 11.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[5],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 28 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 28
							/ 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 11) {
			int color = 1;
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][4],
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][4],
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][4],
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.V[color][4],
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// Last forming frame. From step 12 on, power_magiccube replaces it.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[6],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 28 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 28
							/ 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
		} else if (animationCount / 3 % 14 + 1 == 12) {
			// Steps 12 to 14 draw no tiles at row 0 columns 2, 3, 5 and 6, which leaves those
			// cells empty after the V frames. These three steps are identical, so the final state
			// holds for 9 frames before the cycle restarts at step 1.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			// power_magiccube uses a smaller offset of 18 / 480 of the width, so at width 480 it
			// sits at (192, 732). It is drawn last so it covers J8.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube,
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 18 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 18
							/ 480, null);
		} else if (animationCount / 3 % 14 + 1 == 13) {
			// Same as step 12; it holds the final state.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube,
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 18 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 18
							/ 480, null);
		} else if (animationCount / 3 % 14 + 1 == 14) {
			// Same as step 12; this is the last step before animationCount / 3 % 14 wraps back to
			// 0.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J2,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J4,
					Textures.width / 8 * 2 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J3,
					Textures.width / 8 * 3 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J6,
					Textures.width / 8 * 5 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J7,
					Textures.width / 8 * 6 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480 + Textures.width / 8,
					null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube,
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 18 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 18
							/ 480, null);
		}
	}
}
