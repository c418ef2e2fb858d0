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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;
import x.sound.SoundConstants;
import x.sound.SoundManager;

@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	private int lastPlayI = 0;
	private long lastPlayTime;
	private Canvas canvas;
	private Rect r1 = new Rect();
	private RectF r2f = new RectF();
	private Paint p;
	Canvas can;
	int j;

	public GemTable table;
	public boolean loaded;
	public static int playMode;
	private boolean logic = false;
	private boolean loadingAccent;
	private int loadingAlpha;

	private int loadingAlpha2;

	private long loadingCount;

	private int scoreMenuX1;
	private int scoreMenuX2;
	private int scoreMenuVX;

	private boolean scoreStickTouched;

	private int arrowBoolean;
	long arrowTime;

	private int starAnimationCount;
	private boolean newButtonTouched;
	private boolean cancelButtonTouched;

	private boolean continueButtonTouched;
	int jcount;


	private static int scoreOffY;


	private int frameY;



	private boolean secondShown2;


	private boolean secondShown3;


	private boolean secondShown4;

	private int buttonX2;
	private int buttonX1;
	private int secondShown1;

	private long timePlaying;
	private SurfaceHolder mSurfaceHolder;
	private Context context;

	public void runPreMain() {

		try {
			canvas = mSurfaceHolder.lockCanvas();
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			}
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				// mainLogic returning false moves the game to status 1.
				if (!mainLogic()) {
					setGameStatue(1);
				}
			}
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				drawLogoAnimation(canvas);
				drawFrameAnimation(canvas);
				drawButtonAnimation(canvas);

				r1.set(0, 0,
						((Jewelry) context).texture.rate1.getWidth(),
						((Jewelry) context).texture.rate1.getHeight());

				// k maps buttonX2 into the alpha reduction: with buttonX2 = 0, k = 80 * 250 / 400
				// = 50, so the alpha is 205; with buttonX2 = 80, k = 0 and the alpha is 255.
				int k = 80 - buttonX2;
				k = k * 250 / 400;

				// Positions are given on a 480 by 800 design grid and scaled to the screen; 710 /
				// 800 puts the row of three buttons near the bottom, centred vertically on that
				// line.
				r2f.set(
						30 * Textures.width / 480,
						Textures.height * 710
								/ 800
								- 
								((Jewelry) context).texture.rate2
										.getHeight() / 2,
						30 * Textures.width / 480
								+ ((Jewelry) context).texture.rate2
										.getWidth(),
						Textures.height * 710
								/ 800
								+ 
								((Jewelry) context).texture.rate2
										.getHeight() / 2);

				p.setAlpha(255 - k);
				canvas.drawBitmap(((Jewelry) context).texture.rate1, r1,
						r2f, p);

				r2f.set(
						130 * Textures.width / 480,
						Textures.height * 710
								/ 800
								- 
								((Jewelry) context).texture.rate2
										.getHeight() / 2,
						130 * Textures.width / 480
								+ ((Jewelry) context).texture.rate2
										.getWidth(),
						Textures.height * 710
								/ 800
								+ 
								((Jewelry) context).texture.rate2
										.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.help1, r1, r2f,
						p);

				r2f.set(
						230 * Textures.width / 480,
						Textures.height * 710
								/ 800
								- 
								((Jewelry) context).texture.more2
										.getHeight() / 2,
						230 * Textures.width / 480
								+ ((Jewelry) context).texture.rate2
										.getWidth(),
						Textures.height * 710
								/ 800
								+ 
								((Jewelry) context).texture.more2
										.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.more1, r1, r2f,
						p);
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// The canvas is posted only if lockCanvas returned one; an exception while drawing
			// still releases it here.
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runLoading2() {

		try {
			canvas = mSurfaceHolder.lockCanvas();

			if (Jewelry.musicType == 2 || Jewelry.musicType == 1) {
				((Jewelry) context).setNullMusic();
			}


			// The loading image is drawn for the first four frames after each reset of
			// secondShown1, and on every frame once loaded is true.
			if (secondShown1 < 4
					|| loaded) {
				SystemClock.uptimeMillis();
				secondShown1++;
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
				Textures.drawBitmap(
						canvas, ((Jewelry) context).texture.loading1,
						Textures.width
								/ 2
								- 125 * Textures.width
								/ 480, Textures.height - 150
								* Textures.width / 480, Gem.p);
			}

			// This waits for both the loaded flag and backOver before starting the menu music and
			// moving to status 5.
			if (loaded && ((Jewelry) context).backOver) {
				// The pulse steps every 50 ms by 30: it rises to 255, then falls until it is below
				// 50, then rises again.
				if (SystemClock.uptimeMillis() - loadingCount > 50L) {
					loadingCount = SystemClock.uptimeMillis();
					if (loadingAccent)
						loadingAlpha2 += 30;
					else
						loadingAlpha2 -= 30;
					if (loadingAlpha2 > 255) {
						loadingAlpha2 = 255;
						loadingAccent = false;
					} else if (loadingAlpha2 < 50) {
						loadingAccent = true;
					}
					Gem.p.reset();
					Gem.p.setAlpha(loadingAlpha2);
				}
				// The music is always started and only its volume changes, so turning the
				// preference on later needs no restart.
				if (GamePreference.music){
					((Jewelry) context).setMainMusic();
					SoundManager.setMusicVolume(1f);
					SoundManager.setMusicOn(true);}
				else{
					((Jewelry) context).setMainMusic();
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0);}

				setGameStatue(5);

			}
			loadingAlpha--;
			if (loadingAlpha < 0) {
				loadingAlpha = 0;
			}
			if (((Jewelry) context).texture.stars2 != null
					&& !((Jewelry) context).texture.stars2.isRecycled()
					&& ((Jewelry) context).texture.preStar2) {
				// Each star set redirects can onto bg_loading once and restarts the four-frame
				// redraw, so the updated background appears.
				if (!secondShown2) {
					secondShown1 = 0;
					secondShown2 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				// Each newly ready star set lowers the cap on loadingAlpha: 150, then 100, then
				// 50.
				loadingAlpha = loadingAlpha < 150 ? loadingAlpha : 150;
			}
			if (((Jewelry) context).texture.stars1 != null
					&& !((Jewelry) context).texture.stars1.isRecycled()
					&& ((Jewelry) context).texture.preStar1) {

				if (!secondShown3) {
					secondShown1 = 0;
					secondShown3 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 100 ? loadingAlpha : 100;
			}
			if (((Jewelry) context).texture.stars3 != null
					&& !((Jewelry) context).texture.stars3.isRecycled()
					&& ((Jewelry) context).texture.preStar3) {
				if (!secondShown4) {
					secondShown1 = 0;
					secondShown4 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 50 ? loadingAlpha : 50;
			}

			
			frameY = -30 - 7;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runPlaying() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			// A gap over 50 ms since the last frame runs two logic steps, so the game keeps pace
			// on slow frames; otherwise one step runs. The timestamp is reset either way, so the
			// gap is measured from the previous frame only.
			if ((int) (SystemClock.uptimeMillis() - timePlaying) > 50) {
				timePlaying = SystemClock.uptimeMillis();
				// logic is true only while table.update runs.
				logic = true;

				table.update(canvas);
				table.update(canvas);

				logic = false;
			} else {

				timePlaying = SystemClock.uptimeMillis();
				logic = true;

				table.update(canvas);
				logic = false;
			}

			table.onDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void onMusic() {
		// If any sound is pending, every sound from index 1 up is paused first, so at most one new
		// sound is heard at a time.
		loop: for (int i = 1; i < SoundConstants.amount; i++) {
			if (GemTable.musicArray[i] == true) {
				for (int j = 1; j < SoundConstants.amount; j++) {
					SoundManager.pauseSound(j);
				}
				break loop;
			}
		}
		loop2: for (int i = 1; i < SoundConstants.amount; i++) {
			if (GemTable.musicArray[i] == true) {

				// A drop sound following another drop sound needs only a 100 ms gap; every other
				// pair needs more than 200 ms. Returning early leaves musicArray set so the same
				// request is retried on the next call.
				if (lastPlayI != SoundConstants.sound_drop
						|| i != SoundConstants.sound_drop) {
					// too soon: keep the pending sounds for the next call
					if (SystemClock.uptimeMillis() - lastPlayTime <= 200) {
						return;
					}
					SoundManager.playSound(i);
					lastPlayTime = SystemClock.uptimeMillis();
					lastPlayI = i;

				} else {
					if (SystemClock.uptimeMillis() - lastPlayTime <= 100) {
						return;
					}
					SoundManager.playSound(i);
					lastPlayTime = SystemClock.uptimeMillis();
					lastPlayI = i;
				}

				// Sounds 14 to 18 count toward comboSound; the count is raised only when such a
				// sound actually plays.
				if (14 <= i && i <= 18) {
					GemTable.comboSound++;
				}
				// Only the lowest pending index plays; higher pending sounds are dropped when the
				// array is cleared below.
				break loop2;
			}
		}
		// This clears index 0 as well, though the loops above start at 1.
		for (int i = 0; i < SoundConstants.amount; i++) {
			GemTable.musicArray[i] = false;
		}
	}

	public void runChoose() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);
			starAnimation(canvas);
			chooseAndQuestLogic();

			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runQuest() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);

			starAnimation(canvas);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runQuest3() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			// The dark overlay at alpha 175 dims the menu behind the three dialog buttons.
			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runChoose3() {
		try {
			canvas = mSurfaceHolder.lockCanvas();

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			canvas.drawARGB(175, 0, 0, 0);

			draw3things(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void draw3things(Canvas canvas) {
		if (continueButtonTouched) {
			// The continue and cancel buttons use buttonX1 and the new button uses buttonX2, so
			// the outer two can slide apart from the middle one.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[1],
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 350 / 800
							- Textures.width * 70 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_continue_touched,
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 350 / 800
							- Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[0],
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 350 / 800
							- Textures.width * 70 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_continue,
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 350 / 800
							- Textures.width * 70 / 480, null);
		}
		if (newButtonTouched) {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[1],
					(buttonX2 + 60)
							* Textures.width / 480,
					Textures.height * 370 / 800, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_new_touched,
					(buttonX2 + 60)
							* Textures.width / 480,
					Textures.height * 370 / 800, null);
		} else {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[0],
					(buttonX2 + 60)
							* Textures.width / 480,
					Textures.height * 370 / 800, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_new,
					(buttonX2 + 60)
							* Textures.width / 480,
					Textures.height * 370 / 800, null);
		}
		if (cancelButtonTouched) {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[1],
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 390 / 800
							+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_cancel_touched,
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 390 / 800
							+ Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bbyy[0],
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 390 / 800
							+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.button_cancel,
					(buttonX1 + 60)
							* Textures.width / 480,
					Textures.height * 390 / 800
							+ Textures.width * 70 / 480, null);
		}
	}

	public void runScore() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);

			// After 100 frames on the score screen, j is set to 11 and the counter stops.
			if (j != 11) {
				jcount++;
				if (jcount > 100) {
					jcount = 0;
					j = 11;
				}
			}
			starAnimation(canvas);
			scoreMenuLogic();
			drawScoreFrameAndContent(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void resetScoreMenuPosition() {
		scoreMenuVX = 30;
		scoreMenuX1 = 30;
		scoreMenuX2 = 30;
		
	}
	
	private void resetScoreMenuV(){
		scoreMenuVX = 30;
	}
	
	private void resetScoreMenuPositionRight(){
		scoreMenuVX = 30;
		scoreMenuX2 = -420;
	}
	private void resetScoreMenuPositionLeft(){
		scoreMenuVX = 30;
		scoreMenuX2 = 480;
	}


	private void scoreMenuLogic() {
		if (!scoreStickTouched) {

			long time = SystemClock.uptimeMillis();
			// The arrows wiggle every 300 ms. The second test restarts the timer if arrowTime is
			// ahead of the clock.
			if (time - arrowTime > 300
					|| arrowTime > time) {
				
				arrowTime = SystemClock.uptimeMillis();
				// arrowBoolean flips sign, so it stays 0 if it starts at 0 and the arrows then
				// never move.
				arrowBoolean = arrowBoolean * -1;
			}
			// The speed grows by 3 each frame, so the slide speeds up until it snaps to 30.
			scoreMenuVX += 3;

			if (scoreMenuX1 - scoreMenuVX > 30) {
				scoreMenuX1 -= scoreMenuVX;

			} else {
				scoreMenuX1 = 30;
			}

			// scoreMenuX2 moves toward 30 from either side: from -420 it rises and from 480 it
			// falls, landing exactly on 30.
			if (scoreMenuX2 + scoreMenuVX < 30) {
				scoreMenuX2 += scoreMenuVX;

			} else {
				if (scoreMenuX2 - scoreMenuVX > 30) {
					scoreMenuX2 -= scoreMenuVX;
				} else {
					scoreMenuX2 = 30;
				}
			}

		}

	}

	private void starAnimation(Canvas canvas) {
		starAnimationCount++;
		// With the counter wrapping after 160, a star is drawn on counts 1, 11 and so on up to
		// 151, one frame in ten.
		if (starAnimationCount % 10 == 1
				&& ((Jewelry) context).texture.stars_shining != null) {
			// This draws on the field canvas, not the parameter; both are the same locked canvas
			// when called from the run methods.
			Textures.drawBitmap(this.canvas,
					((Jewelry) context).texture.stars_shining, Gem.RNG.nextInt(480)
							* Textures.width / 480,
					Gem.RNG.nextInt(200) * Textures.width
							/ 480, null);
		}
		if (starAnimationCount > 160) {
			starAnimationCount = 0;
		}
	}

	private void drawScoreFrameAndContent(Canvas canvas) {
		
		
		scoreOffY = Textures.height * 140 / 800;

		// Each header is drawn three times, 480 apart, so a copy fills the screen while the strip
		// slides in from either side.
		Textures.drawBitmap(canvas,
				((Jewelry) context).texture.score_date, (scoreMenuX2 + 150)
						* Textures.width / 480, scoreOffY - 0, null);
		Textures.drawBitmap(canvas,
				((Jewelry) context).texture.score_date, (scoreMenuX2 + 480 + 150)
						* Textures.width / 480, scoreOffY - 0, null);
		Textures.drawBitmap(canvas,
				((Jewelry) context).texture.score_date, (scoreMenuX2 - 480 + 150)
						* Textures.width / 480, scoreOffY - 0, null);

		Textures.drawBitmap(canvas, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 300) * Textures.width / 480, scoreOffY - 0, null);
		Textures.drawBitmap(canvas, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 480 + 300) * Textures.width
						/ 480, scoreOffY - 0, null);
		Textures.drawBitmap(canvas, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 - 480 + 300) * Textures.width
						/ 480, scoreOffY - 0, null);

		drawScoreMenuContent(canvas);

	}

	private void drawScoreMenuContent(Canvas canvas) {

		Bitmap modeBmp = null;
		
		switch (playMode) {
		case 1:
			modeBmp = ((Jewelry) context).texture.score_normal;
			break;
		case 2:
			modeBmp = ((Jewelry) context).texture.score_time;
			break;
		case 3:
			modeBmp = ((Jewelry) context).texture.score_new;
			break;
		case 4:
			// Modes 4 and 6 draw a button text image beside the menu position instead of a centred
			// title, so modeBmp stays null.
			r2f.set(scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 - Textures.width * 87 / 480,
					Textures.height * 100 / 800 + Textures.width * 28 / 480,
					scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 + Textures.width * 83 / 480,
					Textures.height * 100 / 800 + Textures.width * 58 / 480);
			
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextAlchemyTouched, 
					null, r2f, null);
			break;
		case 6:
			r2f.set(scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 - Textures.width * 88 / 480,
					Textures.height * 100 / 800 + Textures.width * 28 / 480,
					scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 + Textures.width * 83 / 480,
					Textures.height * 100 / 800 + Textures.width * 58 / 480);
			
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextStratamaxTouched, 
					null, r2f, null);
			break;
		default:
			break;
		}

		// modes without a title bitmap only get the arrows and ranks
		if (modeBmp != null) {
			r2f.set(Textures.width * 240 / 480
					- modeBmp.getWidth() / 2, Textures.height
					* 80 / 800 - modeBmp.getHeight() / 2, Textures.width
					* 240 / 480 + modeBmp.getWidth() / 2, Textures.height
					* 80 / 800 + modeBmp.getHeight() / 2);
			Textures.drawBitmap(canvas, modeBmp, null, r2f,
					null);
		}
		modeBmp = ((Jewelry) context).texture.score_arrow_l;

		// The arrows sit at x 50 and 430 on the 480 grid and move 5 units toward or away from the
		// centre as arrowBoolean flips.
		r2f.set((arrowBoolean * 5 + 50) * Textures.width
				/ 480 - modeBmp.getWidth() / 2,
				Textures.height * 80 / 800 - modeBmp.getHeight()
						/ 2, (arrowBoolean * 5 + 50)
						* Textures.width / 480 + modeBmp.getWidth()
						/ 2, Textures.height * 80 / 800
						+ modeBmp.getHeight() / 2);
		Textures.drawBitmap(canvas, modeBmp, null, r2f,
				null);
		modeBmp = ((Jewelry) context).texture.score_arrow;

		r2f.set((430 - arrowBoolean * 5)
				* Textures.width / 480 - modeBmp.getWidth() / 2,
				Textures.height * 80 / 800 - modeBmp.getHeight()
						/ 2, (430 - arrowBoolean * 5)
						* Textures.width / 480 + modeBmp.getWidth()
						/ 2, Textures.height * 80 / 800
						+ modeBmp.getHeight() / 2);
		Textures.drawBitmap(canvas, modeBmp, null, r2f,
				null);
		drawScoreRankDateByPreferences(this.canvas);

	}
}
