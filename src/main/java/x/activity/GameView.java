package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;

/**
 * Surface-backed game screen. A single render thread (run) draws whichever screen GameStatue
 * selects, and SurfaceHolder callbacks start, pause or stop that thread.
 */
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
		GestureDetector.OnGestureListener {
	public final static int statue_loading = 0;
	public final static int statue_main = 1;
	public final static int statue_selecting = 2;
	public final static int statue_score = 3;
	public final static int statue_playing = 4;
	public final static int statue_premain = 5;
	public final static int statue_choose = 6;
	public final static int statue_quest = 7;
	public final static int statue_help = 8;
	public final static int statue_chooose_3 = 9;
	public final static int statue_quest_3 = 10;
	public final static int statue_small_help = 11;
	public final static int statue_small_help_pre = 12;
	private static int GameStatue = statue_loading;
	public static boolean quitGame;
	private static boolean running = false;
	public static boolean paused = false;
	private static byte[] pauseLock = new byte[0];
	private static boolean pauseGame = false;
	private static int scoreOffY;
	private SurfaceHolder mSurfaceHolder;
	private boolean surfaceReady;
	private Thread mGameThread = null;
	private Canvas canvas = null;

	private int w;
	public GemTable table;
	private Context context;
	private Rect r1 = new Rect();
	private Rect r2 = new Rect();
	private RectF r2f = new RectF();
	private RectF r3f = new RectF();
	private RectF r4f = new RectF();
	private long startTime, endTime1, endTime2, endTime3, finishTime,
			endTime;
	private long deltaTime, finalDelta;
	public static final int classicMode = 1;
	public static final int timeMode = 2;
	public static final int newMode = 3;
	public static final int alchemyMode = 4;
	public static final int endlessMode = 5;
	public static final int stratamaxMode = 6;
	public static final int twistMode = 7;

	public static int playMode;
	GestureDetector gestureDector;
	private boolean notFirstRunPlaying;
	private long timePlaying;
	private int notFirstRunPlayingCount;
	private int starAnimationCount;
	private boolean classicButtonTouched, timeButtonTouched,
			alchemyButtonTouched, endlessButtonTouched, stratamaxButtonTouched,
			cancelButtonTouched;
	private boolean questButtonTouched;
	private boolean rateTouched;
	private boolean featureButtonTouched;
	private boolean leaderTouched;
	public static boolean hintButtonTouched=false;
	public boolean helpButtonTouched;
	private boolean helpTouched;
	private boolean playButtonTouched, backButtonTouched, scoreButtonTouched;
	private boolean newModeButtonTouched;
	private long lastPlayTime;
	private int animationCount;
	private boolean isNewGame;
	private boolean isCreated;
	private boolean soundTouched=false;
	private boolean musicTouched=false;
	private boolean hintTouched=false;
	private boolean logic = false;
	public int newModeBeginLevel = 0;
	private int lastPlayI;
	private boolean newButtonTouched, continueButtonTouched,
			coming1ButtonTouched, coming2ButtonTouched;
	private int logoY = -60;
	private int vLogo = 19;
	private final int buttonStaticVX = 30;
	private int buttonVX = buttonStaticVX;
	private int frameY = -37;
	private Matrix frameMatrix = new Matrix();
	private int buttonX1 = 480, buttonX2 = -321;
	private final int buttonX3 = 80;
	private final int play_off_y = 40;
	private final int score_off_y = 50;
	private final int gamecenter_off_y = 60;
	private final int featuredgame_off_y = 70;
	private RectF featureBitmapRectf = new RectF();
	private boolean advanceButtonTouched = false;
	private boolean classiccButtonTouched = false;
	private final int music_off_y = 10;
	private int leaderX = -500;
	private int leaderVX = 32;
	private boolean leaderL = false;
	private Paint p = new Paint();
	private Paint loadingPaint = new Paint();
	private int loadingAlpha = 200;
	Canvas can = new Canvas();
	private int loadingAlpha2 = 150;
	private boolean loadingAccent;
	private final int off_y_3_thing = 20;
	private int scoreMenuX1 = 480;
	private int scoreMenuX2 = -420;
	private final int scoreMenuX = 30;
	private int scoreMenuVX = 30;
	long arrowTime = 0L;
	private int arrowBoolean = 1;
	int j = 11;
	int jcount;
	boolean asd;
	private int distanceY = 75;

	private boolean nextButtonTouched;
	private boolean scoreStickTouched, moreTouched;
	
	private float stickY, stickY2;
	private float scoreStickX;
	
	public boolean loaded;
	
	public boolean TextureLoaded;

	private int helpplayMode;
	private long dropSoundTime;
    private int hintHeight = 450;
	private int helpPaperY = 0;
	private int secondShown1;
	private boolean secondShown2;
	private boolean secondShown3;
	private boolean secondShown4;
	private long loadingCount;

	public static int getGameStatue() {
		return GameStatue;
	}

	public static int getPlayMode() {
		return playMode;
	}

	/**
	 * Switches the screen the render thread draws. Leaving play for main or score flushes the
	 * buffered score into the score menu. Entering play on a new game whose help flag is still set
	 * clears that flag and redirects to statue_small_help_pre, so the help appears only once per
	 * mode. isNewGame is always cleared, even when the target is not play. Any pending pause is
	 * lifted last, after GameStatue is set.
	 */
	public void setGameStatue(int gameStatue) {
		boolean recordNewScore = false;
		if (GameStatue == statue_playing
				&& (gameStatue == statue_main || gameStatue == statue_score)) {
			recordNewScore = true;
		}
		// && binds tighter than ||. Read this as: premain, or quest not coming from quest_3, or
		// choose not coming from choose_3. Returning from the _3 screens therefore keeps the
		// buttons where they were.
		if (gameStatue == statue_premain || gameStatue == statue_quest
				&& GameStatue != statue_quest_3
				|| gameStatue == statue_choose && GameStatue != statue_chooose_3) {
			resetButtonXPosition();
		}
		if (gameStatue == statue_playing) {
			((Jewelry) context).setPlayMusic();
		} else if (gameStatue != statue_playing && gameStatue != statue_loading) {
			((Jewelry) context).setMainMusic();
		}
		if (gameStatue == statue_main||gameStatue == statue_small_help) {
			((Jewelry) context).setFeatureIcon(true);
		} else {
			((Jewelry) context).setFeatureIcon(false);
		}
		// The first game of a mode shows the short help screen before playing.
		if (gameStatue==statue_playing&&GamePreference.getHelp(playMode)&&isNewGame) {
			
			GamePreference.setHelp(false,playMode);
			// This reassignment happens before the switch. The redirected state skips the playing
			// case, so the score and help pictures are not freed and notFirstRunPlaying is not
			// reset on this path.
			gameStatue=statue_small_help_pre;
		}
		isNewGame = false;
		switch (gameStatue) {
		case statue_loading:

			break;
		case statue_playing:
			notFirstRunPlaying = false;
			notFirstRunPlayingCount = 0;
			((Jewelry) context).texture.freeScorePictures();
			((Jewelry) context).texture.freeHelpPictures();
			GameStatue = gameStatue;
			break;
		case statue_main:
			GameStatue = gameStatue;
			if (recordNewScore) {
				GamePreference.insertBufferToScoreMenu();
			}
			break;
		case statue_score:
			// The score screen has no page for mode 0 or endlessMode, so both fall back to
			// classicMode (1).
			if (playMode == 0) {
				playMode = 1;
			}
			if (playMode == endlessMode) {
				playMode = 1;
			}
			((Jewelry) context).texture.freeScorePictures();
			((Jewelry) context).texture.freeHelpPictures();
			((Jewelry) context).texture.loadScorePictures();
			resetScoreMenuPosition();
			// The score screen runs unpaused. The check again below this switch makes the same
			// guarantee for every target state.
			if (paused) {
				paused = false;
				resumeGame();
			}
			GameStatue = gameStatue;
			if (recordNewScore) {
				GamePreference.insertBufferToScoreMenu();
			}
			((Jewelry) context).adsHandler.sendEmptyMessage(20);
			break;
		case statue_help:
			((Jewelry) context).texture.freeScorePictures();
			((Jewelry) context).texture.freeHelpPictures();
			
			GameStatue = gameStatue;
			break;
		}
		// This assignment covers states with no case above, such as premain, choose and
		// small_help_pre. It is redundant for the rest.
		GameStatue = gameStatue;
		if (paused) {
			paused = false;
			resumeGame();
		}

	}

	public void setW(int w) {
		this.w = w;
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDector = new GestureDetector(this);
		this.setKeepScreenOn(true);
	}

	public GameView(Context context) {
		super(context);
		this.context = context;
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDector = new GestureDetector(this);
		this.setKeepScreenOn(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		setSurfaceReady(true);
		// The thread is created only once per view. Later surface recreations wake the existing
		// thread instead of starting another.
		if (mGameThread == null) {
			mGameThread = new Thread(this);
			running = true;
			mGameThread.start();
			Log.d("tag", "surfacecreated1");
		} else {
			surfaceReady = true;
			resumeGame();
			Log.d("tag", "surfacecreated2");

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("surfaceDestroyed", "surfaceDestroyed ! ");
		// When quitGame is set, running is cleared before resumeGame so the woken thread leaves
		// its loop instead of drawing again. mGameThread is dropped so a later surfaceCreated
		// starts a fresh thread. Any other destroy only pauses the thread, and surfaceCreated
		// resumes it.
		if (quitGame) {
			surfaceReady = false;
			running = false;
			resumeGame();
			mGameThread = null;
			quitGame = false;
			Log.d("tag", "surfaceDestroyed1");
		} else {
			surfaceReady = false;
			pauseGame();
			Log.d("tag", "surfaceDestroyed2");
		}
	}

	@Override
	public void run() {
		pauseGame = false;
		while (running) {
			startTime = SystemClock.uptimeMillis();
			// On the first pass finishTime is 0, so deltaTime equals the full uptime. finalDelta
			// is overwritten after drawing with the frame's own work time, and that value drives
			// the sleep.
			deltaTime = startTime - finishTime;
			finalDelta = deltaTime;
			finishTime = startTime;
			// Every screen draws while holding mSurfaceHolder, so a state change made under the
			// same lock cannot interleave with a half-drawn frame.
			synchronized (mSurfaceHolder) {
				if (surfaceReady) {
					// Setting paused from elsewhere is only acted on here, at the start of the
					// next frame. The loop then falls through to the wait below.
					if (paused) {
						pauseGame();
					} else {
						switch (GameStatue) {
						case statue_loading:
							runLoading2();
							break;
						case statue_main:
							runMain();
							break;
						case statue_premain:
							runPreMain();
							break;
						case statue_playing:
							runPlaying();
							break;
						case statue_score:
							runScore();
							break;
						case statue_help:
							runHelp();
							break;
						case statue_choose:
							runChoose();
							break;
						case statue_quest:
							runQuest();
							break;
						case statue_chooose_3:
							runChoose3();
							break;
						case statue_quest_3:
							runQuest3();
							break;
						case statue_small_help:
							runSmallHelp();
							break;
						case statue_small_help_pre:
							runSmallHelpPre();
							break;
						default:
							break;
						}
						onMusic();
					}
				}
			}
			endTime = SystemClock.uptimeMillis();
			finalDelta = endTime - startTime;
			// Keep each frame at least 35 ms long.
			if (finalDelta < 35) {
				try {
					Thread.sleep(35 - finalDelta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			 // A paused loop parks here on pauseLock.wait(). Before each wait, if the game is in
			 // play it redraws the pause overlay once. Waking needs a notify on pauseLock; a
			 // spurious wakeup only repeats the overlay and waits again.
			 synchronized (pauseLock) {
			 while (pauseGame) {
			 if (GameStatue == statue_playing && paused) 
			 {
			 synchronized (mSurfaceHolder) 
			 {
			 try 
			 {
			 canvas= mSurfaceHolder.lockCanvas();
			 // Canvas coordinates are given on a 480 x 800 design grid scaled to Textures.width
			 // and Textures.height. For example, on a 720-wide surface, 30 * 720 / 480 gives 45
			 // px. Integer division truncates before drawing.
			 Textures.drawBitmap(canvas,
			 ((Jewelry)
			 context).texture.bg_static, 0f, 0f, null);
			 Textures.drawBitmap(canvas,
			 ((Jewelry)
			 context).texture.pauseTouched,
			 Textures.width * 30 / 480, Gem.off_hint+ Textures.height * 10 / 800,null);
			 Textures.drawBitmap(canvas,
			 ((Jewelry)
			 context).texture.pauseWords, Textures.width * 88 / 480,
			 Gem.off_y+Textures.width * 210 / 480, null);
			 if (table != null) 
			 {
			 table.drawLevel(canvas);
			 // In stratamaxMode the pause overlay shows the level but no score.
			 if (playMode != stratamaxMode) {
			 table.drawScores(canvas);
			 }
			 }
			 } catch (Exception e) {
			 e.printStackTrace();
			 } 
			 finally 
			 {
			 if (canvas != null) 
			 {
			 mSurfaceHolder.unlockCanvasAndPost(canvas);
			 }
			 }
			 }
			 }
			 try 
			 {
			 pauseLock.wait();
			 } catch (InterruptedException e) {
			 e.printStackTrace();
			 }
			 }
			 }
		}
	}
	/**
	 * Frame counter for the blinking "continue" hint in runSmallHelpPre. It cycles through values
	 * 1 to 20, then resets to 0.
	 */
	int runSmallHelpPreConnt=0;
	private void runSmallHelpPre() {
		try 
		{
			canvas= mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0f, 0f, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text1, Textures.width * 32 / 480, Textures.height * 100 / 800, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand2, Textures.width * 136 / 480, Textures.height * 200 / 800, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand1, Textures.width * 146 / 480, Textures.height * 208 / 800, null);
			// The page is chosen by the live playMode, because this screen appears just before a
			// game starts. alchemyMode and other unlisted modes show only the common header art.
			switch (playMode) {
			case classicMode:
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_pic, Textures.width * 61 / 480, Textures.height * 530 / 800, null);
				break;
				case timeMode:
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_pic , Textures.width * 61 / 480, Textures.height * 530 / 800, null);
					break;
				case endlessMode:
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text2, Textures.width * 28 / 480, Textures.height * 400 / 800, null);
					break;
				case newMode:
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_arcade_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_arcade_pic, Textures.width * 135 / 480, Textures.height * 530 / 800, null);
					break;
				case alchemyMode:
					break;
			default:
				break;
			}
			
			// Blink the "continue" hint.
			runSmallHelpPreConnt++;
			// Frames 1 to 10 draw the hint fully transparent and frames 11 to 19 fully opaque.
			// Frame 20 resets the counter and keeps the previous alpha. At 35 ms per frame one
			// blink lasts about 0.7 s.
			if (runSmallHelpPreConnt<11) {
				p.setAlpha(0);
			}else if (runSmallHelpPreConnt<20) {
				p.setAlpha(255);
			}else {
				runSmallHelpPreConnt=0;
			}
			
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_continue, Textures.width * 105 / 480, Textures.height * 680 / 800, p);
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally 
		{
			// A failed lockCanvas leaves canvas null. Only a canvas that was actually locked is
			// posted, so a frame that threw partway is still released.
			if (canvas != null) 
			{
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
	/**
	 * Help page reached from the menus. It is keyed by helpplayMode rather than playMode, and in
	 * that key 0 is its own page. Back and next are drawn in their pressed images while their
	 * touch flags are set.
	 */
	private void runSmallHelp() {
		try 
		{
				canvas= mSurfaceHolder.lockCanvas();
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0f, 0f, null);
			    Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text1, Textures.width * 32 / 480, Textures.height * 100 / 800, null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand2, Textures.width * 136 / 480, Textures.height * 200 / 800, null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand1, Textures.width * 146 / 480, Textures.height * 208 / 800, null);
				switch (helpplayMode) {
				case 0:
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text2, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_pic2, Textures.width * 76 / 480, Textures.height * 530 / 800, null);
					break;
					case 1:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextClassic, Textures.width * 160 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_pic, Textures.width * 61 / 480, Textures.height * 530 / 800, null);
						break;
					case 2:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextTime, Textures.width * 190 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_text, Textures.width * 27 / 480, Textures.height * 400 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_pic , Textures.width * 61 / 480, Textures.height * 530 / 800, null);
						break;
					case 5:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextEndless, Textures.width * 160 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_infinite_text, Textures.width * 28 / 480, Textures.height * 400 / 800, null);
						break;
					case 3:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.button_new_text, Textures.width * 169 / 480, Textures.height * 35/ 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_arcade_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_arcade_pic, Textures.width * 135 / 480, Textures.height * 530 / 800, null);
						break;
					case alchemyMode:
						break;
				default:
					break;
				}
				if(backButtonTouched)
				{
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.button_back2, Textures.width*30/480, Textures.height*680/800,null);
				}
				else
				{
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.button_back1, Textures.width*30/480, Textures.height*680/800,null);
				}
				if(nextButtonTouched)
				{
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.button_next2, Textures.width*400/480, Textures.height*10/800,null);
				}
				else
				{
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.button_next1, Textures.width*400/480, Textures.height*10/800,null);
				}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		finally 
		{
			if (canvas != null) 
			{
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

}
