package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;

@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
	Runnable, GestureDetector.OnGestureListener {

	private static int GameStatue;
	private SurfaceHolder mSurfaceHolder;
	private Canvas canvas;
	private int w;
	private Rect r1 = new Rect();
	private RectF r2f = new RectF();
	private boolean logic = false;
	private Context context;
	public GemTable table;
	private boolean hintTouched = false;
	
	
	
	@Override
	public boolean onDown(MotionEvent event) {

		if (event != null) {
			// Cell column from the touch x: each cell is w pixels wide and the result is 1-based,
			// so x = 2.5*w gives column 3. Only 1..8 is accepted below.
			int i = (int) (event.getX() / w) + 1;
			// Row is measured from Gem.off_y, the top of the board. A touch above the board gives
			// a row of 0 or less and is dropped.
			int j = (int) ((event.getY() - Gem.off_y) / w) + 1;
			if (i > 0 && i < 9 && j > 0 && j < 9) {
				// wait up to 3 seconds for the running game logic to finish
				long t = SystemClock.uptimeMillis();
				// Busy-waits on this thread until logic is false. After 3000 ms the touch is
				// discarded without calling table.
				while (true) {
					if (!logic) {
						table.oneTouch(i, j);
						break;
					} else
						 {
						if (SystemClock.uptimeMillis() - t > 3000) {
							break;
						}
					}
				}
			}

		}
		return false;
	}
	
	
	/**
	 * A fling moves the start cell one step along the dominant velocity axis. Equal speeds count
	 * as horizontal, and zero counts as right or down.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
			int d = (int) (e1.getX() / w) + 1;
			int e = (int) ((e1.getY() - Gem.off_y) / w) + 1;
			int dd = 0;
			int ee = 0;
			if (Math.abs(velocityX) >= Math.abs(velocityY)) {
				if (velocityX >= 0) {
					dd = d + 1;
					ee = e;
				} else {
					dd = d - 1;
					ee = e;
				}
			} else {
				if (velocityY >= 0) {
					dd = d;
					ee = e + 1;
				} else {
					dd = d;
					ee = e - 1;
				}
			}
			// Both the source cell and the target cell must be inside the 8x8 board. A fling
			// outward from an edge cell is ignored.
			if (d > 0 && d < 9 && e > 0 && e < 9 && dd > 0 && dd < 9 && ee > 0
					&& ee < 9) {
				long t = SystemClock.uptimeMillis();
				while (true) {
					if (!logic) {
						table.twoTouch(d, e, dd, ee);
						break;
					} else
						 {
						if (SystemClock.uptimeMillis() - t > 3000) {
							break;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {

	}

	/**
	 * A drag swaps only after the finger has moved at least one cell width (w) from the start,
	 * measured as squared distance against w*w.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (e1 != null && e2 != null) {
			int d = (int) (e1.getX() / w) + 1;
			int e = (int) ((e1.getY() - Gem.off_y) / w) + 1;
			float f1 = e2.getX() - e1.getX();
			float f2 = e2.getY() - e1.getY();
			// Compares squared lengths to avoid a square root. For w = 60, a move of (30, 40) is
			// 50 px, so 2500 < 3600 and it is ignored.
			if (f1 * f1 + f2 * f2 < w * w) {
				return false;
			} else {

				int dd = 0;
				int ee = 0;
				if (Math.abs(f1) >= Math.abs(f2)) {
					if (f1 >= 0) {
						dd = d + 1;
						ee = e;
					} else {
						dd = d - 1;
						ee = e;
					}
				} else {
					if (f2 >= 0) {
						dd = d;
						ee = e + 1;
					} else {
						dd = d;
						ee = e - 1;
					}
				}
				if (d > 0 && d < 9 && e > 0 && e < 9 && dd > 0 && dd < 9
						&& ee > 0 && ee < 9) {
					long t = SystemClock.uptimeMillis();
					while (true) {
						if (!logic) {
							table.twoTouch(d, e, dd, ee);
							// Moves the down event off the board after a swap. Later scroll
							// callbacks in the same gesture then compute an invalid start cell and
							// cannot swap again.
							e1.setLocation(-100, -100);
							break;
						} else
							 {
							if (SystemClock.uptimeMillis() - t > 3000) {
								break;
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {

	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// Returning true consumes the tap. The other callbacks return false.
		return true;
	}
	
	/**
	 * Hint area in units of w/60: it starts at x = 153 and is 223 wide, and it is 80 tall below
	 * Gem.off_hint. For w = 60 that is x 153..376.
	 */
	private boolean hintTouched(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		return x > w * 153 / 60
				&& x < w * 153 / 60 + w * 223 / 60
				&& y > Gem.off_hint
				&& y < Gem.off_hint + w * 80 / 60;
	}


	/**
	 * Reuses the existing table when there is one, so a level restart keeps the same GemTable
	 * instance.
	 */
	public void iniGameView(int level) {
		if (table == null)
			table = new GemTable(level, context);
		else
			table.reIni(level);
	}

	private int logoY = -60;
	private int vLogo = 19;
	/**
	 * Advances the logo drop and the button slide-in by one frame. Returns true while anything
	 * still moved, so the caller knows the animation is not finished.
	 */
	private boolean mainLogic() {
		boolean b = false;
		boolean buttonMove = false;
		// Buttons start moving only once the logo has settled at y = 60 or its bounce speed has
		// decayed to 0.
		if (vLogo == 0 || logoY == 60) {
			buttonMove = true;
		} else if (logoY > 57 && logoY < 63) {
			logoY = 60;
			b = true;
		} else if (logoY < 60) {
			logoY += vLogo;
			b = true;
		} else if (logoY > 60) {
			logoY -= vLogo;
			// Each overshoot keeps two thirds of the speed, with integer division: 19 becomes 12,
			// then 8, then 5, and so on until it reaches 0.
			vLogo = 2 * vLogo / 3;
			b = true;
		}
		if (buttonMove) {
			// Button speed grows by 2 each frame. Both buttons clamp to x = 80 instead of passing
			// it.
			buttonVX += 2;
			if (frameY < 0) {
				frameY += 4;
				b = true;
			} else
				frameY = 0;
			// buttonX1 comes in from the right and buttonX2 from the left. Both end at 80 in the
			// 480-wide design space.
			if (buttonX1 - buttonVX > 80) {
				buttonX1 -= buttonVX;
				b = true;
			} else
				buttonX1 = 80;
			if (buttonX2 + buttonVX < 80) {
				buttonX2 += buttonVX;
				b = true;
			} else
				buttonX2 = 80;
		}
		return b;
	}

	private int frameY;

	public void drawLogoAnimation(Canvas canvas2) {
		Textures
				.drawBitmap(canvas2,
						((Jewelry) context).texture.logo,
						Textures.width * 12 / 480, logoY * Textures.height
								/ 800, null);
	}



	private int buttonX1, buttonX2, buttonVX;
	public void drawFrameAnimation(Canvas canvas2) {
		
	}




	/**
	 * Start positions for the slide-in: 480 is just off the right edge of the 480-wide layout, and
	 * -321 is off the left.
	 */
	private void resetButtonXPosition() {
		buttonX1 = 480;
		buttonX2 = -321;
		buttonVX = 30;
	}

	/**
	 * Same slide as in mainLogic, but with faster acceleration (3 per frame) and no logo
	 * dependency.
	 */
	private void chooseAndQuestLogic() {
		buttonVX += 3;
		if (buttonX1 - buttonVX > 80) {
			buttonX1 -= buttonVX;
		} else
			buttonX1 = 80;
		if (buttonX2 + buttonVX < 80) {
			buttonX2 += buttonVX;
		} else
			buttonX2 = 80;
	}

	/**
	 * Draws the button, then the text centered on it. With Textures.isScale2, the centering offset
	 * is in 480x800 design units and is scaled to the screen; otherwise it is in raw pixels.
	 */
	public static void drawButtonText(Canvas c, Bitmap text, Bitmap b, int x1,
			int y1, Paint paint) {
		Textures.drawBitmap(c, b, x1, y1, paint);
		
		if(Textures.isScale2){
			Textures.drawBitmap(c, text, (b.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480

							+ x1, (b.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 800 + y1,
					paint);
		}else{
			Textures.drawBitmap(c,
				text, b.getWidth() / 2 + x1 - text.getWidth() / 2
						, b.getHeight() / 2 + y1 - text.getHeight() / 2,
				paint);
		}

	}
	
	public static void drawButtonText3(Canvas c, Bitmap text, Bitmap b, int x1,
			int y1, Paint paint) {
		Textures.drawBitmap(c, b, x1, y1, paint);
		if(Textures.isScale2){
			Textures.drawBitmap(c, text, (b.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480

							+ x1, (b.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 800 + y1,
					paint);
		}else{
			Textures.drawBitmap(c,
				text, b.getWidth() / 2 + x1 - text.getWidth() / 2
						, b.getHeight() / 2 + y1 - text.getHeight() / 2,
				paint);
		}
	}

	/**
	 * Draws straight on the canvas without Textures scaling. The text is shifted right by 3/32 of
	 * the button width off center.
	 */
	public static void drawButtonText2(Canvas c, Bitmap text, Bitmap b, int x1,
			int y1, Paint paint) {
		c.drawBitmap(b, x1, y1, paint);
		c.drawBitmap(
				text,
				b.getWidth() / 2 + x1 - text.getWidth() / 2
						+ b.getWidth() * 3 / 32,
				b.getHeight() / 2 + y1 - text.getHeight() / 2, paint);
	}

	private Jewelry getJewelryActivity() {
		return context != null ? ((Jewelry) context) : null;
	}

	private boolean playButtonTouched, scoreButtonTouched,
			newModeButtonTouched,
			classicButtonTouched, timeButtonTouched, endlessButtonTouched,
			alchemyButtonTouched, stratamaxButtonTouched;
	public boolean helpButtonTouched;

	

	/**
	 * Button sets by GameStatue: 1/5 for the main menu, 6/9 for the mode list, 7/10 for the extra
	 * modes. Button x values are in 480-wide design units.
	 */
	public void drawButtonAnimation(Canvas canvas2) {
		if (GameStatue == 1 || GameStatue == 5) {
			if (playButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextPlayTouched,
						((Jewelry) context).texture.button1_touched, buttonX1
								* Textures.width / 480, Textures.height * 350
								/ 800 - Textures.height * 40 / 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextPlay,
						((Jewelry) context).texture.button1, buttonX1
								* Textures.width / 480, Textures.height * 350
								/ 800 - Textures.height * 40 / 800, null);
			}

			if (scoreButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextScoreTouched,
						((Jewelry) context).texture.button1_touched, buttonX2
								* Textures.width / 480, Textures.height * 470
								/ 800 - Textures.height * 50 / 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextScore,
						((Jewelry) context).texture.button1, buttonX2
								* Textures.width / 480, Textures.height * 470
								/ 800 - Textures.height * 50 / 800, null);
			}

			if (helpButtonTouched) {
				drawButtonText3(canvas2,
						((Jewelry) context).texture.buttonTextHelpTouched,
						((Jewelry) context).texture.button1_touched, buttonX1
								* Textures.width / 480, Textures.height * 590
								/ 800 - Textures.height * 60 / 800, null);
			} else {
				drawButtonText3(canvas2,
						((Jewelry) context).texture.buttonTextHelp,
						((Jewelry) context).texture.button1, buttonX1
								* Textures.width / 480, Textures.height * 590
								/ 800 - Textures.height * 60 / 800, null);
			}
		} else if (GameStatue == 6 || GameStatue == 9) {
			if (newModeButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextClassicTouched,
						((Jewelry) context).texture.button1_touched, buttonX2
								* Textures.width / 480, Textures.height * 130
								/ 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextClassic,
						((Jewelry) context).texture.button1, buttonX2
								* Textures.width / 480, Textures.height * 130
								/ 800, null);
			}
			if (classicButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextTimeTouched,
						((Jewelry) context).texture.button1_touched, buttonX1
								* Textures.width / 480, Textures.height * 250
								/ 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextTime,
						((Jewelry) context).texture.button1, buttonX1
								* Textures.width / 480, Textures.height * 250
								/ 800, null);
			}
			if (timeButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.button_new_text_touched,
						((Jewelry) context).texture.button1_touched, buttonX2
								* Textures.width / 480, Textures.height * 370
								/ 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.button_new_text,
						((Jewelry) context).texture.button1, buttonX2
								* Textures.width / 480, Textures.height * 370
								/ 800, null);
			}
			if (endlessButtonTouched) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextEndlessTouched,
						((Jewelry) context).texture.button1_touched, buttonX1
								* Textures.width / 480, Textures.height * 490
								/ 800, null);
			} else {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextEndless,
						((Jewelry) context).texture.button1, buttonX1
								* Textures.width / 480, Textures.height * 490
								/ 800, null);
			}
		} else if (GameStatue == 7
				|| GameStatue == 10) {
			// A locked mode draws the button3 background plus a lock icon 55 units left of the
			// button. Its touched flag is not read.
			if (GamePreference.alchemyLocked) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextAlchemyTouched,
						((Jewelry) context).texture.button3, buttonX1
								* Textures.width / 480, Textures.height * 150
								/ 800, null);
				Textures.drawBitmap(canvas2,
						((Jewelry) context).texture.lock, (buttonX1 - 55)
								* Textures.width / 480,
						Textures.height * 175 / 800, null);
			} else {
				if (alchemyButtonTouched) {
					drawButtonText(
							canvas2,
							((Jewelry) context).texture.buttonTextAlchemyTouched,
							((Jewelry) context).texture.button1_touched,
							buttonX1 * Textures.width / 480,
							Textures.height * 150 / 800, null);
				} else {
					drawButtonText(canvas2,
							((Jewelry) context).texture.buttonTextAlchemy,
							((Jewelry) context).texture.button1, buttonX1
									* Textures.width / 480, Textures.height
									* 150 / 800, null);
				}
			}

			if (GamePreference.stratamaxLocked) {
				drawButtonText(canvas2,
						((Jewelry) context).texture.buttonTextStratamaxTouched,
						((Jewelry) context).texture.button3, buttonX2
								* Textures.width / 480, Textures.height * 270
								/ 800, null);
				Textures.drawBitmap(canvas2,
						((Jewelry) context).texture.lock, (buttonX2 - 55)
								* Textures.width / 480,
						Textures.height * 295 / 800, null);
			} else {
				if (stratamaxButtonTouched) {
					drawButtonText(
							canvas2,
							((Jewelry) context).texture.buttonTextStratamaxTouched,
							((Jewelry) context).texture.button1_touched,
							buttonX2 * Textures.width / 480,
							Textures.height * 270 / 800, null);
				} else {
					drawButtonText(canvas2,
							((Jewelry) context).texture.buttonTextStratamax,
							((Jewelry) context).texture.button1, buttonX2
									* Textures.width / 480, Textures.height
									* 270 / 800, null);
				}
			}
			drawButtonText(canvas2,
					((Jewelry) context).texture.buttonTextComing,
					((Jewelry) context).texture.button3, Textures.width * 80
							/ 480, Textures.height * 390 / 800, null);
		}
	}

	private boolean helpTouched;
	private boolean moreTouched;
	private boolean rateTouched;

	/**
	 * r1 is taken from rate1, and every icon is placed using rate2's size. All six icon bitmaps
	 * are drawn through these same bounds, with y centered on 710/800.
	 */
	public void drawMusicAndSound(Canvas canvas2) {
		r1.set(0, 0, ((Jewelry) context).texture.rate1.getWidth(),
				((Jewelry) context).texture.rate1.getHeight());
		r2f.set(Textures.width * 30 / 480, Textures.height * 710 / 800
				- ((Jewelry) context).texture.rate2.getHeight() / 2,
				Textures.width * 30 / 480
						+ ((Jewelry) context).texture.rate2.getWidth(),
				Textures.height * 710 / 800
						+ ((Jewelry) context).texture.rate2.getHeight() / 2);
		if (rateTouched) {
			canvas2.drawBitmap(((Jewelry) context).texture.rate2, r1,
					r2f, null);
		} else {
			canvas2.drawBitmap(((Jewelry) context).texture.rate1, r1,
					r2f, null);
		}
		r2f.set(Textures.width * 130 / 480, Textures.height * 710 / 800
				- ((Jewelry) context).texture.rate2.getHeight() / 2,
				Textures.width * 130 / 480
						+ ((Jewelry) context).texture.rate2.getWidth(),
				Textures.height * 710 / 800
						+ ((Jewelry) context).texture.rate2.getHeight() / 2);
		if (helpTouched) {
			canvas2.drawBitmap(((Jewelry) context).texture.help2, r1,
					r2f, null);
		} else {
			canvas2.drawBitmap(((Jewelry) context).texture.help1, r1,
					r2f, null);
		}
		r2f.set(Textures.width * 230 / 480, Textures.height * 710 / 800
				- ((Jewelry) context).texture.rate2.getHeight() / 2,
				Textures.width * 230 / 480
						+ ((Jewelry) context).texture.rate2.getWidth(),
				Textures.height * 710 / 800
						+ ((Jewelry) context).texture.rate2.getHeight() / 2);
		if (moreTouched) {
			canvas2.drawBitmap(((Jewelry) context).texture.more2, r1,
					r2f, null);
		} else {
			canvas2.drawBitmap(((Jewelry) context).texture.more1, r1,
					r2f, null);
		}
	}
	/**
	 * Draws one static frame of the menu. First it jumps all animation state to its end values, so
	 * the frame shows the settled layout.
	 */
	public void runMain() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				Textures.drawBitmap(canvas,
						((Jewelry) context).texture.bg_loading,0, 0,
						null);
			}
			if (buttonX1 != 80 || buttonX2 != 80 || frameY != 0 || logoY != 60) {
				logoY = 60;
				frameY = 0;
				buttonX1 = 80;
				buttonX2 = 80;
			} 
			// Nothing but the lock and post happens once bg_loading is gone or recycled.
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				starAnimation(canvas);
				drawLogoAnimation(canvas);
				drawFrameAnimation(canvas);
				drawButtonAnimation(canvas);
				drawMusicAndSound(canvas);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A canvas is posted only if lockCanvas returned one; lockCanvas can return null when
			// the surface is not ready.
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}
	private boolean leaderL;
	private int leaderX;
	private int leaderVX;
	private void drawLeaderAnimation(Canvas c) {
		// leaderX oscillates around 50. Each time it crosses 50, the direction flips and the speed
		// halves with integer division, so it settles at 0.
		if ((leaderX < 50 && leaderL) || (leaderX > 50 && !leaderL)) {
			leaderL = !leaderL;
			leaderVX = -leaderVX / 2;
		}
		leaderX += leaderVX;
		// Only the top half of the leader bitmap is used as the source. The destination is sized
		// from the sound bitmap.
		r1.set(0, 0, ((Jewelry) context).texture.leader.getWidth(),
				((Jewelry) context).texture.leader.getHeight() / 2);
		r2f.set(leaderX * Textures.width / 480,
				Textures.height * 700 / 800, leaderX * Textures.width
						/ 480 + ((Jewelry) context).texture.sound.getWidth(),
				Textures.height * 700 / 800
						+ ((Jewelry) context).texture.sound.getHeight() / 2);
		c.drawBitmap(((Jewelry) context).texture.leader, r1, r2f, null);
	}
}
