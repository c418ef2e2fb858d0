/*
 * Runs the whole screen flow of the gem game on one SurfaceView. A render thread, started from
 * surfaceCreated, loops in run: each pass picks a draw routine by the static GameStatue, locks the
 * holder's canvas, draws, posts it, then sleeps so that a pass takes at least 35 ms. Touches
 * arrive on the UI thread in onTouchEvent, which routes them by the same GameStatue to per-screen
 * handlers; these mark a button pressed on DOWN and act on UP, while play-screen swipes pass
 * through a GestureDetector to GemTable.oneTouch and twoTouch. setGameStatue is the one place
 * where screens change, and it also switches music, frees or loads textures, records scores and
 * ends a pause. The two threads share the SurfaceHolder monitor for drawing, the logic flag that
 * makes gesture callbacks wait while GemTable.update runs, and pauseLock, on which the thread
 * blocks while pauseGame is set.
 */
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
import android.view.MotionEvent;
import x.sound.SoundConstants;
import x.sound.SoundManager;
import android.graphics.Bitmap;

/******************************************************************************
 * 主要用来实现水晶鸿蒙绘图的功能 1. 初真定义游戏需要用用的常量与变量 2. 判断点击屏幕的位置，实现与用户的交互操作
 * 3.耕据游戏的规则进行油戏的计算
 ******************************************************************************/
/**
 * Surface-backed game screen. A single render thread (run) draws whichever screen GameStatue
 * selects, and SurfaceHolder callbacks start, pause or stop that thread.
 * This suppresses Android lint's WrongCall check for the whole class. That check flags direct
 * calls to view drawing callbacks.
 */
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
		GestureDetector.OnGestureListener {
	/**
	 * Screen states held in GameStatue. run and onTouchEvent both switch on these values, so
	 * adding a screen means adding a draw case in run and a touch case in onTouchEvent. The _3
	 * states are the continue, new and cancel overlays shown over the choose and quest screens.
	 * statue_small_help_pre is the help page that setGameStatue puts in front of the first game of
	 * a mode.
	 */
	public final static int statue_loading = 0;
	public final static int statue_main = 1;
	public final static int statue_selecting = 2;
	public final static int statue_score = 3;
	public final static int statue_playing = 4;
	public final static int statue_premain = 5;
	public final static int statue_choose = 6;
	public final static int statue_quest = 7;
	public final static int statue_help = 8;
	public final static int statue_choose_3 = 9;
	public final static int statue_quest_3 = 10;
	public final static int statue_small_help = 11;
	public final static int statue_small_help_pre = 12;
	/**
	 * Current screen. It is static and shared by the render thread, which reads it in run, and the
	 * UI thread, which reads it in onTouchEvent. Change it through setGameStatue so that music,
	 * textures and the pause state follow the change. It starts at statue_loading, so the first
	 * passes run runLoading2.
	 */
	private static int GameStatue = statue_loading;
	/**
	 * When this is true at surfaceDestroyed, the render thread is ended instead of paused and
	 * mGameThread is dropped. surfaceDestroyed then clears the flag again, so it counts for a
	 * single destroy.
	 */
	public static boolean quitGame;
	/**
	 * Loop condition of run. It is set to true just before the thread starts. stopThread or a
	 * quitting surfaceDestroyed clears it, and the loop then ends at its next check, after any
	 * wait in the pause block has been woken.
	 */
	private static boolean running = false;
	/**
	 * Game-level pause that the player sees. run turns it into pauseGame; after the frame sleep,
	 * the thread draws the pause screen once (only while playing) and waits. touchPlayingReaction
	 * toggles it, and setGameStatue clears it on every screen change.
	 */
	public static boolean paused = false;
	/**
	 * Zero-length array used only as a monitor. pauseGame, resumeGame and stopThread change the
	 * pause flag while holding it, and run waits on it.
	 */
	private static byte[] pauseLock = new byte[0];
	/**
	 * While this is true, run blocks in pauseLock.wait at the end of its current pass. Unlike
	 * paused, surfaceDestroyed also sets it, which stops all drawing while no surface exists,
	 * whatever the screen.
	 */
	private static boolean pauseGame = false;
	/**
	 * Top y of the score table in pixels. drawScoreFrameAndContent recomputes it each frame as
	 * 140/800 of the screen height, for example 224 on a 1280-high screen, and the rank, date and
	 * score drawers place their rows relative to it.
	 */
	private static int scoreOffY;
	/**
	 * Holder of this view's surface. Besides handing out canvases it is the monitor that orders
	 * the drawing in run against changes to surfaceReady.
	 */
	private SurfaceHolder mSurfaceHolder;
	/**
	 * True only while the surface can be drawn on; run skips all drawing while it is false. It is
	 * written under the mSurfaceHolder lock by setSurfaceReady and setSurfaceSize.
	 */
	private boolean surfaceReady;
	/**
	 * Render thread. It is null until the first surfaceCreated and again after a quitting
	 * surfaceDestroyed, which lets the next surfaceCreated tell whether to start a new thread or
	 * resume the one that is waiting.
	 */
	private Thread mGameThread = null;
	/**
	 * Canvas locked for the current frame. Every run* method locks into this field and posts it in
	 * finally. starAnimation and drawScoreMenuContent draw on the field itself rather than on
	 * their parameter, so they only work while it holds the canvas locked for this frame.
	 */
	private Canvas canvas = null;

	/**
	 * Cell size in pixels. onDown, onFling and onScroll divide touch coordinates by it to find
	 * board cells. pauseTouched, hintTouched and onScroll's drag threshold are written in units of
	 * w, the first two as w/60, so with w = 60 their numbers are plain pixels.
	 */
	private int w;
	/**
	 * Board and game logic of the play screen. continueGame, playNewGame or iniGameView create it
	 * on first use, and after that it is reused and reset for every game.
	 */
	public GemTable table;
	/**
	 * Host context. The code casts it to Jewelry throughout for textures, music, ads, dialogs and
	 * lock messages, so the cast fails with a ClassCastException in any other host.
	 */
	private Context context;
	/**
	 * Scratch rectangles reused for the source and destination boxes of the frame's bitmaps, so no
	 * new Rect objects are made per draw. Each draw helper sets them before use, so a value set in
	 * one helper does not carry over to another.
	 */
	private Rect r1 = new Rect();
	private Rect r2 = new Rect();
	private RectF r2f = new RectF();
	private RectF r3f = new RectF();
	private RectF r4f = new RectF();
	/**
	 * Frame timing: run writes each pass's start to both startTime and finishTime, so the next
	 * pass can measure the gap between starts, and writes endTime after drawing to measure the
	 * pass itself.
	 */
	private long startTime, endTime1, endTime2, endTime3, finishTime,
			endTime;
	/**
	 * deltaTime is the gap between the starts of two passes. finalDelta is first set to the same
	 * value, then overwritten with the drawing time of the current pass, and that second value
	 * decides how long run sleeps.
	 */
	private long deltaTime, finalDelta;
	/**
	 * Play modes stored in playMode. GamePreference arrays such as continueFlag, gemSaved and
	 * scoreSaved are indexed directly by these values, so the numbers cannot change without
	 * matching stored data. The score screen only pages through 1 to 3.
	 */
	public static final int classicMode = 1;
	public static final int timeMode = 2;
	public static final int newMode = 3;
	public static final int alchemyMode = 4;
	public static final int endlessMode = 5;
	public static final int stratamaxMode = 6;
	public static final int twistMode = 7;

	/**
	 * Current play mode. It is static so that other classes can read it through getPlayMode. It
	 * selects the save slot used by continueGame, the help text in runSmallHelpPre and the score
	 * page shown.
	 */
	public static int playMode;
	GestureDetector gestureDetector;
	/**
	 * setGameStatue resets notFirstRunPlaying to false and notFirstRunPlayingCount to 0 each time
	 * it enters the play screen.
	 */
	private boolean notFirstRunPlaying;
	/**
	 * Time of the last board update. runPlaying compares the clock against it to decide whether to
	 * run one or two update steps.
	 */
	private long timePlaying;
	private int notFirstRunPlayingCount;
	/**
	 * Frame counter for the twinkling star on the menu screens. starAnimation draws on counts
	 * ending in 1 and wraps the counter once it passes 160.
	 */
	private int starAnimationCount;
	/**
	 * Pressed flags for the mode buttons. Each one is set on ACTION_DOWN inside its button and
	 * acted on at ACTION_UP only if it is still set; any event outside the buttons clears all of
	 * them, so sliding a finger off a button cancels it. drawButtonAnimation reads them to pick
	 * the touched bitmap.
	 */
	private boolean timeButtonTouched, newModeButtonTouched,
			alchemyButtonTouched, endlessButtonTouched, stratamaxButtonTouched,
			cancelButtonTouched;
	private boolean questButtonTouched;
	private boolean rateTouched;
	private boolean featureButtonTouched;
	private boolean leaderTouched;
	/**
	 * Pressed state of the in-game hint button. It is set on a DOWN in the hint area and cleared
	 * on UP or as soon as the touch leaves the area. It is public and static, so it can be read
	 * without a GameView instance.
	 */
	public static boolean hintButtonTouched=false;
	public boolean helpButtonTouched;
	private boolean helpTouched;
	private boolean playButtonTouched, backButtonTouched, scoreButtonTouched;
	private boolean classicButtonTouched;
	/**
	 * Uptime of the last sound started by onMusic; a new sound waits until 200 ms have passed, or
	 * 100 ms for a drop after a drop.
	 */
	private long lastPlayTime;
	/**
	 * Frame counter for the help-paper animations. Each animation shows frame (animationCount / 3)
	 * mod its frame count, so one frame lasts three calls of drawHelpPaper.
	 */
	private int animationCount;
	/**
	 * playNewGame sets this just before it enters the play screen, so setGameStatue can put the
	 * first-game help page in front. setGameStatue clears it on every call, so only that one
	 * transition sees it set.
	 */
	private boolean isNewGame;
	/**
	 * Lets setSurfaceSize mark the surface ready only once. setSurfaceReady also sets it, so after
	 * any surfaceCreated the flag is already true.
	 */
	private boolean isCreated;
	/**
	 * Pressed flags of the sound, music and hint toggles on the help screen; runHelp draws a
	 * toggle shrunk while its flag is set.
	 */
	private boolean soundTouched=false;
	private boolean musicTouched=false;
	private boolean hintTouched=false;
	/**
	 * True while runPlaying is inside table.update. The gesture callbacks on the UI thread spin
	 * until it is false before they touch the board, and give up after 3 s.
	 */
	private boolean logic = false;
	/**
	 * Extra start levels for the next new-mode or endless game. Each finished tap in the top-left
	 * corner of the help screen adds one, but only while sound and music are off and hints are on.
	 * playNewGame starts new mode at level 1 + this value and then resets it to 0.
	 */
	public int newModeBeginLevel = 0;
	/**
	 * Index of the last sound played by onMusic. A drop that follows a drop only needs a 100 ms
	 * gap instead of 200 ms.
	 */
	private int lastPlayI;
	/**
	 * Pressed flags of the continue, new and cancel buttons of the _3 overlays.
	 */
	private boolean newButtonTouched, continueButtonTouched,
			coming1ButtonTouched, coming2ButtonTouched;
	/**
	 * Logo y in 800-high reference units and its speed. mainLogic drops the logo from -60 to rest
	 * at 60, with a bounce that loses a third of its speed at each rebound.
	 */
	private int logoY = -60;
	private int vLogo = 19;
	/**
	 * Starting speed of the sliding menu buttons. buttonVX grows every frame while the buttons
	 * slide and goes back to this value whenever the positions are reset.
	 */
	private final int buttonStaticVX = 30;
	private int buttonVX = buttonStaticVX;
	/**
	 * Frame offset in reference units. runLoading2 holds it at -37, and mainLogic raises it by 4
	 * per frame until it is 0; while it is still negative, mainLogic reports motion.
	 */
	private int frameY = -37;
	private Matrix frameMatrix = new Matrix();
	/**
	 * X of the two menu button columns in 480-wide reference units. Rows placed by buttonX1 slide
	 * in from the right edge (480), rows placed by buttonX2 from the left (-321), and both come to
	 * rest at 80.
	 */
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
	/**
	 * Position, speed and direction flag of the bouncing leader icon that drawLeaderAnimation
	 * draws.
	 */
	private int leaderX = -500;
	private int leaderVX = 32;
	private boolean leaderL = false;
	/**
	 * Shared paint whose alpha is changed both by runSmallHelpPre, for the blinking prompt, and by
	 * runPreMain, for fading in the bottom icons. Each user sets the alpha before drawing with it.
	 */
	private Paint p = new Paint();
	private Paint loadingPaint = new Paint();
	private int loadingAlpha = 200;
	/**
	 * Helper canvas that runLoading2 binds to the bg_loading bitmap the first time each star layer
	 * is ready.
	 */
	Canvas can = new Canvas();
	/**
	 * Alpha and direction of the pulse applied to Gem.p on the loading screen once loading is
	 * done. Each 50 ms step moves it by 30 and turns it at the limits of 50 and 255.
	 */
	private int loadingAlpha2 = 150;
	private boolean loadingAccent;
	private final int off_y_3_thing = 20;
	/**
	 * Score page positions in reference units. scoreMenuX1 places the alchemy and stratamax
	 * titles. scoreMenuX2 is the left edge of the current page, whose neighbours are drawn 480
	 * units to either side. Both rest at 30, and scoreMenuVX is their sliding speed.
	 */
	private int scoreMenuX1 = 480;
	private int scoreMenuX2 = -420;
	private final int scoreMenuX = 30;
	private int scoreMenuVX = 30;
	/**
	 * Last time the score arrows switched side. arrowBoolean is always +1 or -1 and moves both
	 * arrows 5 units in or out.
	 */
	long arrowTime = 0L;
	private int arrowBoolean = 1;
	/**
	 * Rank row that blinks on the score screen after a game, with 11 meaning none, since the rows
	 * drawn run from 1 to 7. jcount counts the frames of blinking, and runScore sets j back to 11
	 * once it passes 100.
	 */
	int j = 11;
	int jcount;
	/**
	 * Vertical spacing of the score rows in reference units: row i sits 75 * i units below
	 * scoreOffY, scaled by width/480.
	 */
	private int distanceY = 75;

	private boolean nextButtonTouched;
	/**
	 * True from a DOWN on the score frame until release, or until the touch leaves the frame.
	 * While it is set the page follows the finger and scoreMenuLogic stops sliding it.
	 */
	private boolean scoreStickTouched, moreTouched;
	
	/**
	 * scoreStickX is the x of the DOWN that began a score-page drag, in 480-wide reference units,
	 * so a drag can be measured the same way on any screen width.
	 */
	private float stickY, stickY2;
	private float scoreStickX;
	
	/**
	 * runLoading2 and touchLoadingReaction leave the loading screen only once this is true.
	 */
	public boolean loaded;
	
	public boolean TextureLoaded;

	/**
	 * Page shown by runSmallHelp: 0 is the general page, any other value a play mode. The next
	 * button cycles 0, 1, 2, 3, 5 and back to 0.
	 */
	private int helpplayMode;
	private long dropSoundTime;
    /**
     * Top of the hint toggle on the help screen in 800-high reference units. hintButtonTouched and
     * runHelp both read it, so the hit box and the drawing move together.
     */
    private int hintHeight = 450;
	/**
	 * Scroll offset of the help paper in pixels. The help animations and captions are drawn
	 * relative to it, and opening help from the main menu resets it to 0.
	 */
	private int helpPaperY = 0;
	/**
	 * secondShown1 counts the loading frames drawn since its last reset. runLoading2 redraws the
	 * loading image while it is below 4, and resets it to 0 the first time each star layer becomes
	 * ready, which secondShown2 to secondShown4 record.
	 */
	private int secondShown1;
	private boolean secondShown2;
	private boolean secondShown3;
	private boolean secondShown4;
	/**
	 * Uptime of the last pulse step on the loading screen.
	 */
	private long loadingCount;

	public static int getGameStatue() {
		return GameStatue;
	}

	public static int getPlayMode() {
		return playMode;
	}

	/**
	 * Switches the screen and applies the side effects the target needs. The order matters. The
	 * score flag is computed from the old GameStatue before anything changes. The first-game help
	 * redirect comes before the switch, so a request for the play screen with a pending help flag
	 * turns into statue_small_help_pre, and the texture freeing of the playing case waits for the
	 * second call, made when the player taps through the help.
	 */
	public void setGameStatue(int gameStatue) {
		// Leaving a game for the main or score screen moves the buffered score into the score
		// table once the new state is set.
		boolean recordNewScore = false;
		if (GameStatue == statue_playing
				&& (gameStatue == statue_main || gameStatue == statue_score)) {
			recordNewScore = true;
		}
		// && binds tighter than ||, so this reads: premain, or quest when not coming back from
		// quest_3, or choose when not coming back from choose_3. Cancelling an overlay therefore
		// leaves the buttons where they are instead of sliding them in again.
		if (gameStatue == statue_premain || gameStatue == statue_quest
				&& GameStatue != statue_quest_3
				|| gameStatue == statue_choose && GameStatue != statue_choose_3) {
			resetButtonXPosition();
		}
		// Play music for the play screen and menu music for every other screen except loading,
		// whose music runLoading2 sets up itself.
		if (gameStatue == statue_playing) {
			((Jewelry) context).setPlayMusic();
		} else if (gameStatue != statue_playing && gameStatue != statue_loading) {
			((Jewelry) context).setMainMusic();
		}
		// The activity's feature icon is shown only on the main and small help screens and hidden
		// everywhere else.
		if (gameStatue == statue_main||gameStatue == statue_small_help) {
			((Jewelry) context).setFeatureIcon(true);
		} else {
			((Jewelry) context).setFeatureIcon(false);
		}
		// The first game of a mode shows the short help screen before playing.
		if (gameStatue==statue_playing&&GamePreference.getHelp(playMode)&&isNewGame) {
			
			// The help flag is cleared here, so the next game of this mode starts without the help
			// page.
			GamePreference.setHelp(false,playMode);
			gameStatue=statue_small_help_pre;
		}
		// Cleared on every call, so the redirect above only fires on the call that playNewGame
		// makes right after setting it. The later call from touchSmallHelpPreReaction then goes
		// straight to the play screen.
		isNewGame = false;
		switch (gameStatue) {
		case statue_loading:

			break;
		case statue_playing:
			// Entering play frees the score and help pictures; entering the score screen loads the
			// score pictures again.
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
			// The score screen has pages for modes 1 to 3 plus titles for alchemy and stratamax,
			// so an unset mode (0) or endless opens on the classic page.
			if (playMode == 0) {
				playMode = classicMode;
			}
			if (playMode == endlessMode) {
				playMode = classicMode;
			}
			((Jewelry) context).texture.freeScorePictures();
			((Jewelry) context).texture.freeHelpPictures();
			((Jewelry) context).texture.loadScorePictures();
			// Puts both score page positions at rest (30) at speed 30, so the page appears in
			// place without sliding.
			resetScoreMenuPosition();
			if (paused) {
				paused = false;
				resumeGame();
			}
			GameStatue = gameStatue;
			if (recordNewScore) {
				GamePreference.insertBufferToScoreMenu();
			}
			((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
			break;
		case statue_help:
			((Jewelry) context).texture.freeScorePictures();
			((Jewelry) context).texture.freeHelpPictures();
			
			GameStatue = gameStatue;
			break;
		}
		// Assigned again after the switch, so states without a case, such as choose, quest,
		// premain and the help pages, are applied too.
		GameStatue = gameStatue;
		// Any screen change ends a game pause and wakes the render thread if it is waiting on
		// pauseLock.
		if (paused) {
			paused = false;
			resumeGame();
		}

	}

	/**
	 * Sets the cell size used by the gesture callbacks and by the pause and hint hit boxes.
	 */
	public void setW(int w) {
		this.w = w;
	}

	/**
	 * Constructor used when the view is inflated from XML. It registers this view for surface
	 * callbacks, so surfaceCreated will start the render thread, makes the view its own gesture
	 * listener, and keeps the screen on while the view is shown.
	 */
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		// onDown, onFling and onScroll receive the events that touchPlayingReaction forwards to
		// this detector.
		gestureDetector = new GestureDetector(this);
		this.setKeepScreenOn(true);
	}

	/**
	 * Same setup for a view created in code.
	 */
	public GameView(Context context) {
		super(context);
		this.context = context;
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDetector = new GestureDetector(this);
		this.setKeepScreenOn(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Marks the surface ready the first time only; see setSurfaceSize.
		setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Marks the surface drawable before the thread starts or resumes, so its first pass draws.
		setSurfaceReady(true);
		// On first creation, or the first after a quitting destroy, a new render thread is
		// started. Otherwise the existing thread is blocked in run's pause wait, because the
		// previous destroy paused it, so it is resumed instead.
		if (mGameThread == null) {
			mGameThread = new Thread(this);
			// Set before start so the loop condition already holds on the thread's first check.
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
		// resumes it. surfaceReady is cleared under the holder's lock, so a frame being drawn
		// ends before the surface goes.
		if (quitGame) {
			setSurfaceReady(false);
			running = false;
			resumeGame();
			mGameThread = null;
			quitGame = false;
			Log.d("tag", "surfaceDestroyed1");
		} else {
			setSurfaceReady(false);
			pauseGame();
			Log.d("tag", "surfaceDestroyed2");
		}
	}

	@Override
	public void run() {
		// Clears any pause left over from an earlier thread, so the new thread does not block at
		// the end of its first pass.
		pauseGame = false;
		while (running) {
			// deltaTime is the gap between this pass's start and the previous one's; finishTime
			// then holds this start for the next pass.
			startTime = SystemClock.uptimeMillis();
			deltaTime = startTime - finishTime;
			finalDelta = deltaTime;
			finishTime = startTime;
			// The surfaceReady check and all drawing hold the holder lock, the same lock
			// setSurfaceReady takes to change readiness.
			synchronized (mSurfaceHolder) {
				if (surfaceReady) {
					// A game pause only sets pauseGame here. The pause screen and the wait come
					// after the sleep below, so this pass draws nothing.
					if (paused) {
						pauseGame();
					} else {
						// Each screen has exactly one draw routine. A state without a case draws
						// nothing, but onMusic still runs.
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
						case statue_choose_3:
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
						// Sound requests made during this frame are played or held right after
						// drawing, whatever the screen.
						onMusic();
					}
				}
			}
			endTime = SystemClock.uptimeMillis();
			// finalDelta now holds the drawing time. For a pass that drew in 12 ms the thread
			// sleeps 23 ms; a pass of 35 ms or more runs on without sleeping, so the loop tops out
			// at about 28 passes a second.
			finalDelta = endTime - startTime;
			// Keep each frame at least 35 ms long.
			if (finalDelta < 35) {
				try {
					Thread.sleep(35 - finalDelta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			 // Blocks here while pauseGame is set. The flag is checked again after every wake, so
			 // only resumeGame or stopThread, which clear it before notifyAll, let the thread
			 // continue.
			 synchronized (pauseLock) {
			 while (pauseGame) {
			 // During a game pause the board is covered by the static background, the pause button
			 // and the pause words, plus level and score (score is skipped in stratamax). It is
			 // drawn once for each wake, not every frame.
			 if (GameStatue == statue_playing && paused) 
			 {
			 synchronized (mSurfaceHolder) 
			 {
			 try 
			 {
			 canvas= mSurfaceHolder.lockCanvas();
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
			 // wait gives up pauseLock, so resumeGame and stopThread can take it to clear the flag
			 // and send the notify.
			 pauseLock.wait();
			 } catch (InterruptedException e) {
			 e.printStackTrace();
			 }
			 }
			 }
		}
	}
	/**
	 * Frame counter for the blinking continue prompt on the forced help page.
	 */
	int runSmallHelpPreCount=0;
	/**
	 * Draws the help page shown before the first game of a mode: the shared gesture pictures, the
	 * text and picture for playMode, and a blinking continue prompt. Any finger lift on this
	 * screen starts the game through touchSmallHelpPreReaction.
	 */
	private void runSmallHelpPre() {
		try 
		{
			canvas= mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0f, 0f, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text1, Textures.width * 32 / 480, Textures.height * 100 / 800, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand2, Textures.width * 136 / 480, Textures.height * 200 / 800, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand1, Textures.width * 146 / 480, Textures.height * 208 / 800, null);
			// Alchemy, stratamax and any mode without a case get only the shared pictures.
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
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_infinite_text, Textures.width * 28 / 480, Textures.height * 400 / 800, null);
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
			runSmallHelpPreCount++;
			// Counts 1 to 10 draw the prompt fully transparent and counts 11 to 19 opaque. Count
			// 20 resets the counter to 0 and keeps the last alpha, 255, so one cycle is 20 frames,
			// 10 hidden and 10 shown, lasting at least 0.7 s.
			if (runSmallHelpPreCount<11) {
				p.setAlpha(0);
			}else if (runSmallHelpPreCount<20) {
				p.setAlpha(255);
			}else {
				runSmallHelpPreCount=0;
			}
			
			// p is shared with runPreMain, so the alpha here is whatever the counter above has
			// just set.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_continue, Textures.width * 105 / 480, Textures.height * 680 / 800, p);
			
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
	/**
	 * Draws the help page chosen by helpplayMode: the general page for 0, otherwise a mode page
	 * that adds the mode's name at the top. It also draws a back button at the bottom left and a
	 * next button at the top right, each with its pressed image while its flag is set.
	 */
	private void runSmallHelp() {
		try 
		{
				canvas= mSurfaceHolder.lockCanvas();
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0f, 0f, null);
			    Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text1, Textures.width * 32 / 480, Textures.height * 100 / 800, null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand2, Textures.width * 136 / 480, Textures.height * 200 / 800, null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_hand1, Textures.width * 146 / 480, Textures.height * 208 / 800, null);
				// helpplayMode never takes 4 here, because the next button skips it, so the
				// alchemy case never runs.
				switch (helpplayMode) {
				case 0:
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_text2, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_pic2, Textures.width * 76 / 480, Textures.height * 530 / 800, null);
					break;
					case classicMode:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextClassic, Textures.width * 160 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_text, Textures.width * 26 / 480, Textures.height * 400 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_normal_pic, Textures.width * 61 / 480, Textures.height * 530 / 800, null);
						break;
					case timeMode:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextTime, Textures.width * 190 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_text, Textures.width * 27 / 480, Textures.height * 400 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_time_pic , Textures.width * 61 / 480, Textures.height * 530 / 800, null);
						break;
					case endlessMode:
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextEndless, Textures.width * 160 / 480, Textures.height * 35 / 800, null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.help_infinite_text, Textures.width * 28 / 480, Textures.height * 400 / 800, null);
						break;
					case newMode:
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

	/**
	 * Marks the surface ready only while no creation has been recorded yet. Since setSurfaceReady
	 * also sets isCreated, calls that come after surfaceCreated change nothing.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (mSurfaceHolder) {
			if (!isCreated) {
				surfaceReady = true;
				isCreated = true;
			}
		}
	}

	/**
	 * Changes readiness under the holder lock, so a frame that run is drawing finishes before the
	 * change takes effect.
	 */
	private void setSurfaceReady(boolean ready) {
		synchronized (mSurfaceHolder) {
			surfaceReady = ready;
			isCreated = true;
		}
	}

	/**
	 * Asks the render thread to block at the end of its current pass; it returns at once and does
	 * not wait for the block. It is static, so any caller can pause the thread.
	 */
	public static void pauseGame() {
		synchronized (pauseLock) {
			pauseGame = true;
		}
	}

	/**
	 * Clears the pause and wakes the render thread if it is waiting in run. Calling it when
	 * nothing is paused just clears a flag that is already clear, and the notify reaches no one.
	 */
	public static void resumeGame() {
		synchronized (pauseLock) {
			pauseGame = false;
			pauseLock.notifyAll();
		}
	}

	/**
	 * Ends the render loop: it clears running and the pause flag, then wakes the thread, so a
	 * thread blocked in the pause wait also sees running as false and returns from run.
	 */
	public static void stopThread() {
		synchronized (pauseLock) {
			pauseGame = false;
			running = false;
			pauseLock.notifyAll();
		}
	}

	/**
	 * Handles the three toggles on the help screen, sound, music and hint, each saved to
	 * preferences at once, plus the hidden corner counter.
	 */
	private void touchHelpReaction(MotionEvent event) {
		// Taps in the top-left corner count up while sound and music are off
		// and hints are on
		if (GamePreference.sound == false && GamePreference.music == false
				&& GamePreference.hint == true) {
			// Each finished tap in the 100x100 raw-pixel corner adds one. The corner is not scaled
			// by Textures, so it shrinks relative to the screen on larger displays.
			if (event.getX() < 100 && event.getY() < 100
					&& event.getAction() == MotionEvent.ACTION_UP) {
				newModeBeginLevel++;
			}
		}
		// Buttons are tested in the order sound, music, hint; a touch outside all three clears
		// every pressed flag.
		if (soundButtonTouched(event)) {
			// A toggle fires only when DOWN and UP both land on the same button; an UP without a
			// matching DOWN clears all three pressed flags.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				soundTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (soundTouched) {
					soundTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					// The new value is committed to preferences right away and passed on to
					// SoundManager, so it holds even if the app stops before leaving this screen.
					GamePreference.sound = !GamePreference.sound;
					GamePreference.editor.putBoolean("sound",
							GamePreference.sound).commit();
					SoundManager.setSoundOn(GamePreference.sound);
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else if (musicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				musicTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (musicTouched) {
					musicTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.music = !GamePreference.music;
					GamePreference.editor.putBoolean("music",
							GamePreference.music).commit();
					// Music is muted by volume rather than stopped. This matches runLoading2,
					// which always turns music on and sets volume 0 when the preference is off;
					// setMainMusic is then called again.
					if (GamePreference.music == true)
						SoundManager.setMusicVolume(1.0F);
					else
						SoundManager.setMusicVolume(0);
					((Jewelry) context).setMainMusic();
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else if (hintButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				hintTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (hintTouched) {
					hintTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.hint = !GamePreference.hint;
					GamePreference.editor.putBoolean("hint",
							GamePreference.hint).commit();
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else {
			soundTouched = false;
			musicTouched = false;
			hintTouched = false;
		}

	}

	/**
	 * Hit box of the hint toggle: x from 105 to 375 of 480, and y from 10 width-units above
	 * hintHeight to 90 width-units below it. On a 720 by 1280 screen with hintHeight 450 that is x
	 * 157 to 562 and y 705 to 855.
	 */
	private boolean hintButtonTouched(MotionEvent event) {
		if (event.getX() > Textures.width * 105 / 480
				&& event.getX() < Textures.width * 375 / 480
				&& event.getY() > hintHeight * Textures.height / 800
						- Textures.width * 10 / 480
				&& event.getY() < hintHeight * Textures.height / 800
						+ Textures.width * 90 / 480) {
			return true;
		} else
			return false;
	}

	private boolean advanceButtonTouched(MotionEvent event) {
		return false;
	}

	private boolean classiccButtonTouched(MotionEvent event) {
		return false;
	}

	/**
	 * Hit box of the more icon: x 230 to 300 and y 665 to 735 in the 480 by 800 layout, the square
	 * that drawMusicAndSound centres at y 710.
	 */
	private boolean moreButtonTouched(MotionEvent event) {
		if (event.getX() > Textures.width * 230 / 480
				&& event.getX() < Textures.width * 300 / 480
				&& event.getY() > Textures.height * 665 / 800
				&& event.getY() < Textures.height * 735 / 800) {
			return true;
		} else
			return false;

	}

	/**
	 * Pages the score screen with the arrow buttons, on DOWN only. It returns true when it handled
	 * the event, so touchScoreReaction skips its drag code. The mode wraps within 1 to 3: left
	 * from classic goes to new mode, and right from new mode goes to classic.
	 */
	private boolean leftAndRightTouched(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& leftButtonTouched(event)) {
			// Stops any rank blinking, since the highlighted row belongs to the page being left.
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode--;
			if (playMode < 1)
				playMode = newMode;
			// The new page starts at x 480 and slides in from the right. In the branch for the
			// right arrow below it starts at -420 and slides in from the left.
			resetScoreMenuPositionLeft();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& rightButtonTouched(event)) {
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode++;
			if (playMode > 3)
				playMode = classicMode;
			resetScoreMenuPositionRight();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Area that accepts score-page drags: the full width, from 100/800 of the height plus 90
	 * width-units, down through another 440 width-units. On 720 by 1280 that is y 295 to 955.
	 */
	private boolean scoreFrameTouched(MotionEvent event) {
		if (event.getX() > Textures.width * 0 / 480
				&& event.getX() < Textures.width * 480 / 480
				&& event.getY() > Textures.height * 100 / 800
						+ Textures.width * 90 / 480
				&& event.getY() < Textures.height * 100 / 800
						+ Textures.width * 90 / 480 + Textures.width * 440
						/ 480) {
			return true;
		} else
			return false;
	}

	/**
	 * Drag paging for the score screen. A DOWN on the frame starts a drag and records its x. A
	 * MOVE inside the frame moves the page with the finger. UP, or any event outside the frame,
	 * ends the drag, and a drag of more than 80 reference units switches to the neighbouring mode.
	 */
	private void touchScoreReaction(MotionEvent event) {
		// The slide speed restarts from 30 on every touch event, so the slide back after a drag
		// starts slow.
		resetScoreMenuV();
		if (leftAndRightTouched(event))
			return;
		if (scoreStickTouched) {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| (!scoreFrameTouched(event))) {
				// A drag right of more than 80 units brings in the left-hand page, which shows
				// playMode + 1, and the page origin jumps 480 left so that page stays where it was
				// before it slides to rest. Example: a 100-unit drag leaves scoreMenuX2 at 130;
				// after the switch it is -350, and scoreMenuLogic moves it back to 30.
				if ((int) (event.getX() * 480.0F / Textures.width
						- scoreStickX) > 80) {
					j = 11;
					jcount = 0;
					playMode++;
					if (playMode > 3)
						playMode = classicMode;
					scoreMenuX2 -= 480;
					Gem.registerSound(SoundConstants.sound_rotate);
				} else if ((int) (event.getX() * 480.0F
						/ Textures.width - scoreStickX) < -80) {
					// The mirror case for a drag left past -80: playMode goes down by one and the
					// origin jumps 480 right.
					j = 11;
					jcount = 0;
					playMode--;
					if (playMode < 1)
						playMode = newMode;
					scoreMenuX2 += 480;
					Gem.registerSound(SoundConstants.sound_rotate);
				}

				// A drag of 80 units or less just ends, and the page slides back to 30.
				scoreStickTouched = false;
			} else if (scoreFrameTouched(event)) {
				if ((event.getAction() == MotionEvent.ACTION_MOVE)
								) {
					j = 11;
					jcount = 0;
					// The page origin follows the finger: 30 plus the distance moved since DOWN,
					// in reference units, so a 50-unit move puts it at 80.
					scoreMenuX2 = (int) (30 + event.getX()
							* 480.0F / Textures.width - scoreStickX);
				}

			}
		} else {
			if ((scoreFrameTouched(event))
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				// The drag starts only on a DOWN inside the frame; moves that begin elsewhere
				// never page.
				scoreStickTouched = true;
				scoreStickX = event.getX() * 480.0F
						/ Textures.width;
			}
		}
	}

	/**
	 * Handles the continue, new game and cancel buttons of the overlay shown when a mode has a
	 * saved game. Continue restores the save. New game calls table.updateScore for the mode and
	 * then opens the activity's new-game dialog. Cancel goes back to the choose or quest screen
	 * under the overlay.
	 */
	private void touch3Reaction(MotionEvent event) {
		if (continueButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				continueButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& continueButtonTouched) {
				continueButtonTouched = false;
				continueGame();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}
		} else if (newButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newButtonTouched) {
				newButtonTouched = false;
				table.updateScore(getPlayMode());
				playNewGame2();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}
		} else if (cancelButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				cancelButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& cancelButtonTouched) {
				cancelButtonTouched = false;
				// setGameStatue keeps the choose or quest buttons in place here, because the
				// previous state is the overlay.
				if (GameStatue == statue_choose_3)
					setGameStatue(statue_choose);
				else if (GameStatue == statue_quest_3)
					setGameStatue(statue_quest);
			} else if (event.getAction() == MotionEvent.ACTION_UP)

			{
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP)

		{
			continueButtonTouched = false;
			newButtonTouched = false;
			cancelButtonTouched = false;
		} else {
			continueButtonTouched = false;
			newButtonTouched = false;
			cancelButtonTouched = false;
		}

	}

	/**
	 * Main menu buttons, tested in the order more, small help, rate, play, score, help. Play shows
	 * the choose screen along with ads, and help opens the full help screen with its scroll reset.
	 * Each press clicks on DOWN and acts only on an UP over the same button.
	 */
	private void touchMainReaction(MotionEvent event) {
		if (moreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				moreTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& moreTouched) {
				moreTouched = false;
				((Jewelry) context).sendMoreGamesMessage();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else if (helpSmallButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				helpTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& helpTouched) {
				helpTouched = false;
				setGameStatue(statue_small_help);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else if (rateButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				rateTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& rateTouched) {
				rateTouched = false;
				((Jewelry) context).sendGameRateMessage();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else if (playButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				playButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& playButtonTouched) {
				playButtonTouched = false;
				setGameStatue(statue_choose);
				((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else if (scoreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				scoreButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& scoreButtonTouched) {
				scoreButtonTouched = false;
				setGameStatue(statue_score);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else if (helpButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				helpButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& helpButtonTouched) {
				helpButtonTouched = false;
				leaderTouched = false;
				// The help paper starts from the top each time help is opened.
				helpPaperY = 0;
				stickY2 = 0;
				setGameStatue(statue_help);
				((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		} else {
			playButtonTouched = false;
			scoreButtonTouched = false;
			helpButtonTouched = false;
			leaderTouched = false;
			rateTouched = false;
			featureButtonTouched = false;
			helpTouched = false;
			moreTouched = false;
		}
	}

	/**
	 * Sends the activity lock message 9; the again button on the game-over screen calls it.
	 */
	private void setoffFeatureView() {
		((Jewelry) context).sendGameLockMessage(9);
	}

	/**
	 * Mode buttons of the choose screen. A mode with no saved game (continueFlag false) starts at
	 * once through playNewGame, while a mode with a saved game opens the choose_3 overlay.
	 * playMode is set before that check because continueFlag is indexed by it.
	 */
	private void touchChooseReaction(MotionEvent event) {
		if (classicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = classicMode;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(statue_choose_3);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (timeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				timeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& timeButtonTouched) {
				timeButtonTouched = false;
				playMode = timeMode;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(statue_choose_3);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (newModeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newModeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newModeButtonTouched) {
				newModeButtonTouched = false;
				playMode = newMode;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(statue_choose_3);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (endlessButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				endlessButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& endlessButtonTouched) {
				endlessButtonTouched = false;
				playMode = endlessMode;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(statue_choose_3);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			classicButtonTouched = false;
			timeButtonTouched = false;
			newModeButtonTouched = false;
			endlessButtonTouched = false;
			questButtonTouched = false;
			classiccButtonTouched = false;
			advanceButtonTouched = false;
		} else {
			classicButtonTouched = false;
			timeButtonTouched = false;
			newModeButtonTouched = false;
			endlessButtonTouched = false;
			questButtonTouched = false;
			classiccButtonTouched = false;
			advanceButtonTouched = false;
		}

	}

	/**
	 * Quest screen. Once unlocked, alchemy and stratamax behave like the choose buttons and open
	 * the quest_3 overlay when a save exists. While a mode is locked, every event inside its
	 * button, DOWN, MOVE or UP, sends the activity a lock message (1 or 2) and no pressed state is
	 * kept. The coming-soon area sends message 3 on every event, separately from the branches
	 * above.
	 */
	private void touchQuestReaction(MotionEvent event) {
		if (alchemyButtonTouched(event)) {
			if (GamePreference.alchemyLocked) {
				((Jewelry) context).sendGameLockMessage(1);
			} else {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					alchemyButtonTouched = true;
					Gem.registerSound(SoundConstants.sound_touch);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& alchemyButtonTouched) {
					alchemyButtonTouched = false;
					playMode = alchemyMode;
					if (!GamePreference.continueFlag[playMode])
						playNewGame();
					else
						setGameStatue(statue_quest_3);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					alchemyButtonTouched = false;
					stratamaxButtonTouched = false;
				}
			}
		} else if (stratamaxButtonTouched(event)) {
			if (GamePreference.stratamaxLocked) {
				((Jewelry) context).sendGameLockMessage(2);
			} else {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Gem.registerSound(SoundConstants.sound_touch);
					stratamaxButtonTouched = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& stratamaxButtonTouched) {
					stratamaxButtonTouched = false;
					playMode = stratamaxMode;
					if (!GamePreference.continueFlag[playMode])
						playNewGame();
					else
						setGameStatue(statue_quest_3);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					alchemyButtonTouched = false;
					stratamaxButtonTouched = false;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			alchemyButtonTouched = false;
			stratamaxButtonTouched = false;
		} else {
			alchemyButtonTouched = false;
			stratamaxButtonTouched = false;
		}

		if (comingsoonButtonTouched(event)) {
			((Jewelry) context).sendGameLockMessage(3);
		}
	}

	// 游戏结束界面：再来一局或返回菜单
	private void touchGameOverReaction(MotionEvent event) {
		// The game-over row is split at x 240: the left half is again, the right half is menu.
		if (againButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 播放点击按钮的音效
				Gem.registerSound(SoundConstants.sound_touch);
				table.againButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& table.againButtonTouched) {
				// Again restarts the same mode in place. The saved game is dropped, the finished
				// score goes to table.updateScore, the board and the level, score and combo are
				// reset to level 1, the setup for stratamax or new mode runs, and the background
				// follows the level.
				table.againButtonTouched = false;
				setoffFeatureView();
				GamePreference.continueFlag[playMode] = false;
				table.updateScore();
				table.ini();
				table.iniLevelScoreComboAndTime(1, 0, 0);
				if (playMode == stratamaxMode) {
					table.stratamaxInitialization();
				}
				if (playMode == newMode) {
					GemTable.iniNewModeMatrix(0);
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				// Backgrounds are numbered from 0, so level n uses bgNum n - 1.
				Textures.bgNum = Gem.level - 1;
				((Jewelry) context).texture.changeBackground();
				table.timeForAutoHint = SystemClock.uptimeMillis();
				// Cleared only after the rebuild; while it is true, onTouchEvent sends touches
				// here instead of to play.
				Gem.GameOver = false;
				table.resetLoseLogoY();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (menuButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				table.menuButtonTouched = true;
				// 播放点击按钮的音效
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& table.menuButtonTouched) {
				table.menuButtonTouched = false;
				GamePreference.continueFlag[playMode] = false;
				// The result of updateScore is the rank to blink on the score screen, and it is
				// only passed on when the game scored something (scoreD not 0). This local j hides
				// the field j, which setScoreShow sets.
				int j = table.updateScore();
				if (Gem.scoreD != 0L) {
					setScoreShow(j);
				}
				table.iniLevelScoreComboAndTime(1, 0, 0);
				table.loseCount = 0;
				setGameStatue(statue_score);
				Gem.GameOver = false;
				table.resetLoseLogoY();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		} else {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		}
	}

	/**
	 * Pause button box in units of w/60, the same units hintTouched uses: x from 30 to 86 and y 56
	 * units down from off_hint + 10/800 of the height. With w = 60 these numbers are pixels.
	 */
	private boolean pauseTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > w * 30 / 60 && x1 < w * 30 / 60
				+ w * 56 / 60)
				&& (y1 > Gem.off_hint + Textures.height * 10 / 800 && y1 < Gem.off_hint
						+ Textures.height * 10 / 800 + w * 56 / 60);
	}

	/**
	 * The board area used to resume a pause: full width, and a square as tall as the screen is
	 * wide, starting at Gem.off_y.
	 */
	private boolean pauseTouched2(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > 0 && x1 < Textures.width)
				&& (y1 > Gem.off_y && y1 < Gem.off_y + Textures.width);
	}

	/**
	 * Touch handling during play, on the UI thread, in this order: resume by tapping the board,
	 * zuma-style column hints, the pause toggle, the paid hint, then forwarding to the gesture
	 * detector for selecting and swapping. It always returns true, so onTouchEvent keeps receiving
	 * the rest of each gesture.
	 */
	private boolean touchPlayingReaction(MotionEvent event) {
		// Every touch resets these two GemTable counters.
		GemTable.littleMoveCount = 0;
		GemTable.shiningTime = 0;

		// 暂停游戏之后点击消除区域继续游戏
		if (paused && pauseTouched2(event)) {
			// Resuming consumes the touch, so the same tap never also selects a gem.
			paused = !paused;
			resumeGame();
			((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
			return true;
		}

		// In zuma style a DOWN or MOVE below off_hint sets zumaHintCount to 100 when the status of
		// the touched column is set.
		if (GemTable.isZumaStyle()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE) {
				if (event.getY() > Gem.off_hint) {
					// Maps x to one of seven columns as x * 7 / width; for example x = 240 on a
					// 480-wide screen gives column 3. The range check drops x equal to the full
					// width, which would give 7.
					int x = (int) (event.getX() * 7 / Textures.width);
					if (x < 7 && x >= 0) {
						try {
							// zumaMap is read at x + 1. Any exception from the lookup is ignored
							// and the touch carries on.
							if (GemTable.zumaTableStatus[GemTable.zumaMap[x + 1]]) {
								GemTable.zumaHintCount = 100;
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}

		// Pausing is offered only in the timed modes (time, new, alchemy), only on DOWN, not in
		// zuma style, and only when every cell from (1,1) to (8,8) exists and is STATUS_NORMAL, so
		// the board never pauses in the middle of a move.
		if ((playMode == timeMode || playMode == newMode || playMode == alchemyMode)
				&& pauseTouched(event) && event.getAction() == MotionEvent.ACTION_DOWN
				&& !GemTable.isZumaStyle()) {
			boolean r = false;
			for (int i = 1; i < 9; i++) {
				for (int j = 1; j < 9; j++) {
					if (Gem.simpleTable(i, j) == null || Gem.simpleTable(i, j)
							.getStatus() != Gem.STATUS_NORMAL) {
						r = true;
						// Any missing or non-normal cell sets r. The breaks cut the scan short,
						// and r alone decides below.
						break;
					}
					if (r)
						break;
				}
			}
			if (!r) {
				paused = !paused;
				// Ads are shown while paused and hidden again on resume.
				if (paused) {
					((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
					pauseGame();
				} else {
					((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
					resumeGame();
				}
			}
		}
		if (!paused) {
			// A DOWN on the hint button costs score and, in timed modes, time. It only does so
			// when a hint move is known (hintX or hintY nonzero) and the gem at
			// logicTable[hintX][hintY + 7] is normal; otherwise it only sets the pressed flag.
			if (event.getAction() == MotionEvent.ACTION_DOWN && hintTouched(event)
					&& !GemTable.isZumaStyle()) {
				hintButtonTouched = true;
				if ((Gem.hintX != 0 || Gem.hintY != 0)
						&& Gem.logicTable[Gem.hintX][Gem.hintY + 7] != null
						&& Gem.logicTable[Gem.hintX][Gem.hintY + 7].getStatus() == Gem.STATUS_NORMAL) {
					table.drawHintArrow = true;
					// The score cost is 1% of the score, at least 100: 5000 costs 100, 25000 costs
					// 250, and a score of 80 drops to 0 because 80 - 100 is not above 0. score and
					// scoreD go down together.
					int minus = Gem.score / 100 < 100 ? 100
							: (int) (Gem.score / 100);
					if (Gem.score - minus > 0) {
						Gem.score -= minus;
						Gem.scoreD -= minus;
					} else {
						Gem.score = 0;
						Gem.scoreD = 0;
					}
					if (playMode == alchemyMode || playMode == timeMode || playMode == newMode) {
						// Timed modes also lose 1/30 of the full time, floored at 0; with fullTime
						// 3000, a timeOrient of 2000 becomes 1900 and a timeOrient of 90 becomes
						// 0.
						if (Gem.timeOrient > Gem.fullTime / 30) {
							Gem.timeOrient -= Gem.fullTime / 30;
						} else {
							Gem.timeOrient = 0;
						}
					}
				}
			} else if (hintButtonTouched
					&& (event.getAction() == MotionEvent.ACTION_UP || !hintTouched(event))) {
				// The pressed state ends on UP, or as soon as the touch moves off the hint area.
				hintButtonTouched = false;
			}
			// 并执行相关的处理结果
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Once loaded, any touch on the loading screen skips ahead to the menu intro and switches
	 * music on or off to match the preference.
	 */
	private void touchLoadingReaction(MotionEvent event) {
		if (loaded) {
			SoundManager.setMusicOn(GamePreference.music);
			Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(statue_premain);
		}
	}

	/**
	 * UI-thread entry for touches, routed by GameStatue. Every path except the play branch returns
	 * true, so the rest of each gesture keeps arriving.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (GameStatue) {
		case statue_loading:
			touchLoadingReaction(event);
			break;
		case statue_main:
			touchMainReaction(event);
			break;
		case statue_score:
			touchScoreReaction(event);
			break;
		case statue_playing:
			// After a game ends, touches reach the game-over buttons only once table.loseLogoY
			// equals 280; until then they are dropped.
			if (Gem.GameOver) {
				if (table != null && table.loseLogoY == 280) {
					touchGameOverReaction(event);
				}
			} else {
				// While table.levelupFlag is set, touches are ignored; otherwise the result of
				// touchPlayingReaction is returned.
				if (!table.levelupFlag) {
					return touchPlayingReaction(event);
				}
				break;
			}
			break;
		case statue_choose:
			touchChooseReaction(event);
			break;
		case statue_quest:
			touchQuestReaction(event);
			break;
		case statue_help:
			touchHelpReaction(event);
			break;
		case statue_choose_3:
			touch3Reaction(event);
			break;
		case statue_quest_3:
			touch3Reaction(event);
			break;
		case statue_small_help:
			touchSmallHelpReaction(event);
			break;
		case statue_small_help_pre:
			touchSmallHelpPreReaction(event);
			break;

		}
		return true;
	}

	/**
	 * Lifting a finger anywhere starts the game. setGameStatue does not redirect again, because
	 * isNewGame was already cleared on the call that showed this page.
	 */
	private void touchSmallHelpPreReaction(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			setGameStatue(statue_playing);
	}

	/**
	 * Back button box at the bottom left: x 30 to 200 of 480, y from 680/800 of the height down 62
	 * width-units, where runSmallHelp draws button_back.
	 */
	private boolean backButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 30 / 480 && x1 < Textures.width * 200 / 480)
				&& (y1 > Textures.height * 680 / 800 && y1 < Textures.height
						* 680 / 800 + Textures.width * 62 / 480);
	}

	/**
	 * Back returns to the menu through premain, so the menu buttons slide in again; next moves on
	 * to the following help page.
	 */
	private void touchSmallHelpReaction(MotionEvent event) {
		// 点击左键之后则会返回上一页
		if (backButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 播放点击按钮的音效
				Gem.registerSound(SoundConstants.sound_touch);
				backButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& backButtonTouched) {
				backButtonTouched = false;
				setGameStatue(statue_premain);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				backButtonTouched = false;
			}
		} else if (nextButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 播放点击按钮的音效
				Gem.registerSound(SoundConstants.sound_touch);
				nextButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& nextButtonTouched) {
				nextButtonTouched = false;
				// 切换下一个模式的帮助信息
				helpplayMode++;
				// The alchemy page (4) draws only the shared pictures, so it is skipped: 3 goes to
				// 5, and 5 wraps to the general page 0.
				if (helpplayMode == 4) {
					helpplayMode++;
				}
				if (helpplayMode > 5)
					helpplayMode = 0;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				nextButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			backButtonTouched = false;
			nextButtonTouched = false;
		} else {
			backButtonTouched = false;
			nextButtonTouched = false;
		}

	}

	/**
	 * Next button box at the top right: x from 400 of 480 to the right edge, and y from 10/800 of
	 * the height down 62 width-units, where runSmallHelp draws button_next.
	 */
	private boolean nextButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 400 / 480 && x1 < Textures.width * 480 / 480)
				&& (y1 > Textures.height * 10 / 800 && y1 < Textures.height
						* 10 / 800 + Textures.width * 62 / 480);
	}

	/**
	 * Right half of the game-over row, which starts at 400/800 of the height and is 62 width-units
	 * tall; againButtonTouched covers the left half.
	 */
	private boolean menuButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();

		return (x1 > Textures.width * 240 / 480 && x1 < Textures.width * 480 / 480)
				&& (y1 > Textures.height * 400 / 800 && y1 < Textures.height
						* 400 / 800 + Textures.width * 62 / 480);
	}

	/**
	 * Left half of the same row, x 0 to 240 of 480.
	 */
	private boolean againButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();

		return (x1 > (Textures.width * 0 / 480) && x1 < Textures.width * 240 / 480)
				&& (y1 > Textures.height * 400 / 800 && y1 < Textures.height
						* 400 / 800 + Textures.width * 62 / 480);
	}

	/**
	 * Right arrow of the score screen: x 400 to 460 and y 50 to 110 in the 480 by 800 layout,
	 * around the arrow drawn near x 430 and y 80.
	 */
	private boolean rightButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 400 / 480 && x1 < Textures.width * 460 / 480)
				&& (y1 > Textures.height * 50 / 800 && y1 < Textures.height * 110 / 800);
	}

	/**
	 * Left arrow: x 20 to 80, the mirror of the right arrow, around the arrow drawn near x 50.
	 */
	private boolean leftButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 20 / 480 && x1 < Textures.width * 80 / 480)
				&& (y1 > Textures.height * 50 / 800 && y1 < Textures.height * 110 / 800);
	}

	/**
	 * Continue box: x 135 to 346, and 65 width-units high starting 70 width-units above 350/800 of
	 * the height. These boxes match draw3things: continue at y 350/800 minus 70 width-units, new
	 * at 370/800, and cancel at 390/800 plus 70. On 720 by 1280: continue spans y 455 to 552, new
	 * 592 to 689, and cancel 729 to 826.
	 */
	private boolean continueButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 350 / 800 - Textures.width * 70
						/ 480 && y1 < Textures.height * 350 / 800
						+ Textures.width * 65 / 480 - Textures.width * 70
						/ 480);
	}

	private boolean newButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 370 / 800 && y1 < Textures.height
						* 370 / 800 + Textures.width * 65 / 480);
	}

	private boolean cancelButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 390 / 800 + Textures.width * 70
						/ 480 && y1 < Textures.height * 390 / 800
						+ Textures.width * 65 / 480 + Textures.width * 70 / 480);
	}

	/**
	 * Coming-soon box: x 135 to 346 and y 390 to 494 of 800, over the button that
	 * drawButtonAnimation draws at y 390.
	 */
	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 390 / 800 && y1 < Textures.height * 494 / 800);
	}

	/**
	 * Stratamax box: x 135 to 346 and y 270 to 374; the button itself is drawn from buttonX2 at y
	 * 270.
	 */
	private boolean stratamaxButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 270 / 800 && y1 < Textures.height * 374 / 800);
	}

	/**
	 * Alchemy box: x 80 to 400 and y 150 to 254, over the button drawn at y 150.
	 */
	private boolean alchemyButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 150 / 800 && y1 < Textures.height * 254 / 800);
	}

	/**
	 * Box at x 80 to 400 and y 510 to 614.
	 */
	private boolean questButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 510 / 800 && y1 < Textures.height * 614 / 800);
	}

	/**
	 * Endless box: y 490 to 594, the bottom row of the choose screen.
	 */
	private boolean endlessButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 490 / 800 && y1 < Textures.height * 594 / 800);
	}

	/**
	 * New mode box: y 370 to 474.
	 */
	private boolean newModeButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 370 / 800 && y1 < Textures.height * 474 / 800);
	}

	/**
	 * Time box: y 250 to 354.
	 */
	private boolean timeButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 250 / 800 && y1 < Textures.height * 354 / 800);
	}

	/**
	 * The four choose buttons share x 80 to 400 and are 104 units tall, starting at y 130, 250,
	 * 370 and 490 as drawButtonAnimation draws them. On 720 by 1280 the classic box spans x 120 to
	 * 600 and y 208 to 374.
	 */
	private boolean classicButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 130 / 800 && y1 < Textures.height * 234 / 800);
	}

	/**
	 * Music toggle box: x 270 to 370, and y from 10 width-units above 280/800 of the height to 90
	 * width-units below it. soundButtonTouched uses the same band at x 110 to 220.
	 */
	private boolean musicButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 270 / 480 && x1 < Textures.width * 370 / 480)
				&& (y1 > Textures.height * 280 / 800 - Textures.width * 10
						/ 480 && y1 < Textures.height * 280 / 800
						+ Textures.width * 90 / 480);
	}

	/**
	 * Leader box sized from the sound bitmap: its full width and half its height, starting at x 50
	 * and y 710 of the layout.
	 */
	private boolean leaderButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 50 / 480 && x1 < Textures.width * 50
				/ 480 + ((Jewelry) context).texture.sound.getWidth())
				&& (y1 > Textures.height * 710 / 800 && y1 < Textures.height
						* 710 / 800
						+ ((Jewelry) context).texture.sound.getHeight() / 2);
	}

	/**
	 * Box at x 80 to 400 and y 590 to 694.
	 */
	private boolean featureButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 590 / 800 && y1 < Textures.height * 694 / 800);
	}

	/**
	 * Sound toggle box: x 110 to 220 in the same vertical band as the music toggle.
	 */
	private boolean soundButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 110 / 480 && x1 < Textures.width * 220 / 480)
				&& (y1 > Textures.height * 280 / 800 - Textures.width * 10
						/ 480 && y1 < Textures.height * 280 / 800
						+ Textures.width * 90 / 480);
	}

	/**
	 * Main-menu help button: x 80 to 400 and y 530 to 634. The main menu rows are play 310 to 414,
	 * score 420 to 524 and help 530 to 634, each 104 units tall as drawn.
	 */
	private boolean helpButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 530 / 800 && y1 < Textures.height * 634 / 800);
	}

	/**
	 * Score button: y 420 to 524.
	 */
	private boolean scoreButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 420 / 800 && y1 < Textures.height * 524 / 800);
	}

	/**
	 * Play button: y 310 to 414; on a 720 by 1280 screen that is x 120 to 600 and y 496 to 662.
	 */
	private boolean playButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 310 / 800 && y1 < Textures.height * 414 / 800);
	}

	/**
	 * The bottom icons are 70-unit squares at y 665 to 735: rate at x 30, small help at x 130 and
	 * more at x 230.
	 */
	private boolean rateButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 30 / 480 && x1 < Textures.width * 100 / 480)
				&& (y1 > Textures.height * 665 / 800 && y1 < Textures.height * 735 / 800);
	}

	/**
	 * Small help icon: x 130 to 200 in the bottom row.
	 */
	private boolean helpSmallButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 130 / 480 && x1 < Textures.width * 200 / 480)
				&& (y1 > Textures.height * 665 / 800 && y1 < Textures.height * 735 / 800);
	}

	/**
	 * Rebuilds the saved game of playMode and enters play. The board is reset through ini2, then
	 * each cell from 1..8 by 1..8 is filled from GamePreference.gemSaved, where a nonzero value g
	 * holds power g / 10 and type g % 10 (g = 23 gives power 2, type 3), and 0 gets a random type
	 * from 1 to 7 with no power. Score, level and time come from the per-mode save arrays.
	 */
	private void continueGame() {

		((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);

		if (table == null) {
			// The table may not exist yet if no game has run since the view was created.
			table = new GemTable(w, context);
		}
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				int g = GamePreference.gemSaved[i][j][getPlayMode()];
				// nextInt(7) + 1 gives a type from 1 to 7, so an empty slot never becomes type 0.
				if (g != 0) {
					Gem.simpleTable(i, j).setPower(g / 10).setType(g % 10)
							.setStatus(Gem.STATUS_NORMAL);
				} else {
					Gem.simpleTable(i, j).setPower(Gem.POWER_NULL)
							.setType(Gem.RNG.nextInt(7) + 1).setStatus(Gem.STATUS_NORMAL);
				}
			}
		}
		// All 64 star effects are ended, so none from an earlier game are still shown.
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] != null) {
				Gem.stars[i].setOver();
			}
		}

		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		Gem.timeRest = Gem.timeOrient;
		table.setFulltime();

		if (playMode == stratamaxMode) {
			table.stratamaxContinue();
		}
		// The background follows the restored level, counted from 0.
		Textures.bgNum = Gem.level - 1;
		((Jewelry) context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(statue_playing);

	}

	/**
	 * Starts a fresh game in playMode and enters play, dropping any saved game for that mode.
	 * Level, score and time are reset first, then the board, then the extras for each mode; new
	 * and endless modes then replace the level with 1 + newModeBeginLevel. isNewGame is set last,
	 * so setGameStatue can put the mode's first-time help page in front.
	 */
	public void playNewGame() {
		((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
		GamePreference.continueFlag[playMode] = false;
		if (table == null) {
			table = new GemTable(w, context);
		}
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.ini();
		table.resetLoseLogoY();
		table.setStarsOver();

		if (playMode == newMode) {
			// The corner-tap count from the help screen becomes extra start levels: after 2 taps,
			// new mode starts at level 3 and iniNewModeMatrix receives 2. The count is then spent.
			Gem.level = 1 + newModeBeginLevel;
			GemTable.iniNewModeMatrix(newModeBeginLevel);
			newModeBeginLevel = 0;
		}

		Gem.GameOver = false;
		table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		// Endless reads the same count; only the new-mode branch above resets it.
		if (playMode == endlessMode) {
			Gem.level = 1 + newModeBeginLevel;
		}

		if (playMode == stratamaxMode) {
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry) context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		// Must come right before setGameStatue, which clears it on its first line that touches it.
		isNewGame = true;
		setGameStatue(statue_playing);
	}

	/**
	 * Asks the activity to show its begin-new-game dialog.
	 */
	private void playNewGame2() {
		((Jewelry) context).showDialog(Jewelry.DIALOG_BEGIN_A_NEW_GAME);
	}

	
	
	
	/**
	 * GestureDetector callback for the first touch of a gesture; it selects the board cell under
	 * the finger. Cells are 1-based: i = x / w + 1 and j = (y - Gem.off_y) / w + 1, so with w = 60
	 * and off_y = 200 a touch at (130, 330) selects cell (3, 3). Touches outside 1 to 8 on either
	 * axis are ignored.
	 */
	@Override
	public boolean onDown(MotionEvent event) {

		if (event != null) {
			int i = (int) (event.getX() / w) + 1;
			int j = (int) ((event.getY() - Gem.off_y) / w) + 1;
			if (i > 0 && i < 9 && j > 0 && j < 9) {
				// wait up to 3 seconds for the running game logic to finish
				long t = SystemClock.uptimeMillis();
				// Spins on the UI thread until the render thread leaves table.update, then selects
				// the cell; after 3 s of waiting the touch is dropped with no effect.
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
	 * Swaps the cell where the gesture started with its neighbour in the main direction of the
	 * fling. The same 3 s wait on logic as in onDown applies.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
			int d = (int) (e1.getX() / w) + 1;
			int e = (int) ((e1.getY() - Gem.off_y) / w) + 1;
			int dd = 0;
			int ee = 0;
			// The axis with the larger speed wins and a tie counts as horizontal; a speed of
			// exactly 0 on the winning axis counts as positive, so it picks the right or lower
			// neighbour.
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
			// Both cells must lie in 1 to 8, so a fling outward from an edge cell does nothing.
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
	 * Turns a drag into a swap once the finger has moved at least one cell width from the start.
	 * Comparing the squared distance with w * w avoids a square root: with w = 60, a move of (40,
	 * 40) gives 3200, which is below 3600, and waits, while (50, 40) gives 4100 and swaps.
	 * Direction and bounds follow the rules of onFling.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (e1 != null && e2 != null) {
			int d = (int) (e1.getX() / w) + 1;
			int e = (int) ((e1.getY() - Gem.off_y) / w) + 1;
			float f1 = e2.getX() - e1.getX();
			float f2 = e2.getY() - e1.getY();
			// Below the threshold nothing happens, and the next scroll callback measures again
			// from the same start.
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
							// Moves the gesture's start point to (-100, -100), so the next scroll
							// callback measures from there instead of from the swapped cell.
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
	
	/**
	 * Reports the tap as handled; the cell was already selected in onDown.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return true;
	}
	
	/**
	 * In-game hint button box in units of w/60: x 153 to 376 and y from off_hint down 80 units.
	 * With w = 60 these numbers are pixels.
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
	 * Creates the table on first use, passing level as the first argument of GemTable, or
	 * re-initialises the existing one at that level.
	 */
	public void iniGameView(int level) {
		if (table == null)
			table = new GemTable(level, context);
		else
			table.reIni(level);
	}

	/**
	 * Advances the menu intro by one frame and returns true while anything still moved; runPreMain
	 * switches to statue_main on the first false. The logo falls by vLogo until it passes 60, and
	 * each step back up cuts vLogo to two thirds: from -60 it goes -41, -22, -3, 16, 35, 54, 73,
	 * 54 (vLogo 12), 66, 54 (vLogo 8), 62, then snaps to 60 inside the 57 to 63 window. Only after
	 * that do the frame and the buttons move.
	 */
	private boolean mainLogic() {
		boolean b = false;
		boolean buttonMove = false;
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
			vLogo = 2 * vLogo / 3;
			b = true;
		}
		// The buttons speed up by 2 per frame and stop exactly at 80: buttonX1 goes from 480 to
		// 448, 414, 378 and so on, while buttonX2 climbs from -321 by the same amounts.
		if (buttonMove) {
			buttonVX += 2;
			// frameY climbs 4 per frame from -37 and is set to 0 on the first frame it is no
			// longer negative.
			if (frameY < 0) {
				frameY += 4;
				b = true;
			} else
				frameY = 0;
			// Each column either moves a full step or is set exactly to 80, so it never passes its
			// resting place.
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

	/**
	 * Draws the logo at x 12 and the current logoY, both in reference units.
	 */
	public void drawLogoAnimation(Canvas canvas2) {
		Textures
				.drawBitmap(canvas2,
						((Jewelry) context).texture.logo,
						Textures.width * 12 / 480, logoY * Textures.height
								/ 800, null);
	}

	public void drawFrameAnimation(Canvas canvas2) {
		
	}

	/**
	 * Puts both button columns off screen again at the starting speed, so the buttons of the next
	 * screen slide in.
	 */
	private void resetButtonXPosition() {
		buttonX1 = 480;
		buttonX2 = -321;
		buttonVX = 30;
	}

	/**
	 * Slides the choose, quest and overlay buttons to rest at 80, speeding up by 3 per frame: from
	 * 480, buttonX1 goes to 447, 411, 372 and so on. Unlike mainLogic it reports nothing and does
	 * not wait for the logo.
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
	 * Draws button bitmap b at (x1, y1) and centres the label text on it. The offset is half the
	 * difference of the two bitmaps' sizes.
	 */
	public static void drawButtonText(Canvas c, Bitmap text, Bitmap b, int x1,
			int y1, Paint paint) {
		Textures.drawBitmap(c, b, x1, y1, paint);
		
		// With Textures.isScale2 the centring offset is scaled by width/480 and height/800 before
		// it is added: a 320-wide button and a 120-wide label give 100, or 150 on a 720-wide
		// screen. Otherwise it is added unscaled.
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
	 * Places the label exactly as drawButtonText does.
	 */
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
	 * Draws straight on the Canvas, without Textures, and shifts the label right by 3/32 of the
	 * button width, so on a 320-wide button the label sits 30 pixels right of centre.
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

	/**
	 * Returns the host as Jewelry, or null when there is no context.
	 */
	private Jewelry getJewelryActivity() {
		return context != null ? ((Jewelry) context) : null;
	}

	

	/**
	 * Draws the menu buttons of the current screen, each with its pressed image while its touch
	 * flag is set. Rows alternate between buttonX1, entering from the right, and buttonX2,
	 * entering from the left, so neighbouring rows slide in from opposite sides; the y values are
	 * fixed fractions of the height.
	 */
	public void drawButtonAnimation(Canvas canvas2) {
		if (GameStatue == statue_main || GameStatue == statue_premain) {
			// Main rows sit at 310, 420 and 530 of 800 (350 - 40, 470 - 50 and 590 - 60), the same
			// boxes that the main-menu hit tests use.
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
		} else if (GameStatue == statue_choose || GameStatue == statue_choose_3) {
			// Choose rows at 130, 250, 370 and 490, alternating buttonX2 and buttonX1; the overlay
			// states use the same rows.
			if (classicButtonTouched) {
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
			if (timeButtonTouched) {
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
			if (newModeButtonTouched) {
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
		} else if (GameStatue == statue_quest
				|| GameStatue == statue_quest_3) {
			// A locked quest mode always uses button3 with the touched label and a lock icon 55
			// units left of the button, whatever the touch state.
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
			// The coming-soon button stays at x 80 and does not slide.
			drawButtonText(canvas2,
					((Jewelry) context).texture.buttonTextComing,
					((Jewelry) context).texture.button3, Textures.width * 80
							/ 480, Textures.height * 390 / 800, null);
		}
	}

	/**
	 * Draws the rate, small help and more icons along the bottom at x 30, 130 and 230, each in a
	 * box as large as rate2 centred at y 710/800, with the pressed image while its flag is set.
	 */
	public void drawMusicAndSound(Canvas canvas2) {
		// r1 covers the whole of rate1 and is also the source rectangle for the help and more
		// bitmaps.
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
	 * Draws the main menu at rest. Positions are forced to their end values first, so the menu is
	 * drawn complete even when main is entered without the premain intro. Nothing is drawn over
	 * the background while bg_loading is missing or recycled.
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
			// Every drawing step depends on bg_loading being live, so a recycled background leaves
			// the frame empty instead of failing part way.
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
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}
	/**
	 * Moves the leader icon toward x 50 with a damped bounce: each time it passes 50 its direction
	 * flips and its speed halves. From -500 at 32 per frame it reaches 76, turns back at 16 per
	 * frame to 60 and 44, turns again at 8, and so on until integer halving leaves the speed at 0
	 * and it stops at 49.
	 */
	private void drawLeaderAnimation(Canvas c) {
		// The flip test runs before the move, so the turn and the first step back happen in the
		// same frame.
		if ((leaderX < 50 && leaderL) || (leaderX > 50 && !leaderL)) {
			leaderL = !leaderL;
			leaderVX = -leaderVX / 2;
		}
		leaderX += leaderVX;
		// The source is the top half of the leader bitmap; the destination takes its width and
		// half-height from the sound bitmap.
		r1.set(0, 0, ((Jewelry) context).texture.leader.getWidth(),
				((Jewelry) context).texture.leader.getHeight() / 2);
		r2f.set(leaderX * Textures.width / 480,
				Textures.height * 700 / 800, leaderX * Textures.width
						/ 480 + ((Jewelry) context).texture.sound.getWidth(),
				Textures.height * 700 / 800
						+ ((Jewelry) context).texture.sound.getHeight() / 2);
		c.drawBitmap(((Jewelry) context).texture.leader, r1, r2f, null);
	}

	/**
	 * Draws the menu intro. It steps mainLogic and switches to statue_main on the first frame
	 * without motion, draws the logo and buttons, and fades in the three bottom icons as the left
	 * button column arrives.
	 */
	public void runPreMain() {

		try {
			canvas = mSurfaceHolder.lockCanvas();
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			}
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				// setGameStatue changes GameStatue for the next pass; this frame still draws the
				// intro.
				if (!mainLogic()) {
					setGameStatue(statue_main);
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

				// Fade: k = (80 - buttonX2) * 250 / 400 and alpha = 255 - k, so buttonX2 at -321
				// gives alpha 5, at -120 gives 130, and at 80 gives 255.
				int k = 80 - buttonX2;
				k = k * 250 / 400;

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

				// p carries this alpha into all three icon draws below.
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

				// The box of the more icon takes its height from more2 and its width from rate2.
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
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Draws the loading screen and leaves it once loading is done. The background and loading1 are
	 * redrawn only during four frames after the start or after each new star layer, and on every
	 * frame once loaded. As soon as loaded and the activity's backOver are both true, music is set
	 * up and the screen moves to premain in the same frame.
	 */
	public void runLoading2() {

		try {
			canvas = mSurfaceHolder.lockCanvas();

			// Clears the activity's music while it is the play or main type.
			if (Jewelry.musicType == Jewelry.playType || Jewelry.musicType == Jewelry.mainType) {
				((Jewelry) context).setNullMusic();
			}

			// secondShown1 is counted only in frames that draw, so at most four draws follow each
			// reset until loaded turns true.
			if (secondShown1 < 4
					|| loaded) {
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

			if (loaded && ((Jewelry) context).backOver) {
				// Every 50 ms the alpha moves 30 in its current direction: from 150 going down it
				// reads 120, 90, 60, 30, then the direction turns and it climbs back until it is
				// capped at 255.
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
					// Gem.p is reset before its alpha is set, so no other setting on that shared
					// paint carries into the loading image.
					Gem.p.reset();
					Gem.p.setAlpha(loadingAlpha2);
				}
				// Music is always switched on, with volume 1 or 0 by preference, so the music
				// toggle on the help screen only has to change the volume.
				if (GamePreference.music){
					((Jewelry) context).setMainMusic();
					SoundManager.setMusicVolume(1f);
					SoundManager.setMusicOn(true);}
				else{
					((Jewelry) context).setMainMusic();
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0);}

				setGameStatue(statue_premain);

			}
			// loadingAlpha falls by one per frame, never below 0, and each star layer that becomes
			// ready caps it lower: 150, then 100, then 50.
			loadingAlpha--;
			if (loadingAlpha < 0) {
				loadingAlpha = 0;
			}
			if (((Jewelry) context).texture.stars2 != null
					&& !((Jewelry) context).texture.stars2.isRecycled()
					&& ((Jewelry) context).texture.preStar2) {
				// The first frame this layer is ready: the loading image is redrawn for four more
				// frames, and the helper canvas is pointed at bg_loading.
				if (!secondShown2) {
					secondShown1 = 0;
					secondShown2 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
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

			
			// Holds the frame offset at -37 while loading, so mainLogic starts it from there in
			// premain.
			frameY = -30 - 7;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * One play frame: advance the table, then draw it. logic is true across the updates, so the
	 * gesture callbacks on the UI thread wait for them.
	 */
	public void runPlaying() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			// If more than 50 ms passed since the last update, two steps run to catch up,
			// otherwise one; with the 35 ms frame floor, a normal 35 ms pass gets one step and a
			// 60 ms pass gets two.
			if ((int) (SystemClock.uptimeMillis() - timePlaying) > 50) {
				timePlaying = SystemClock.uptimeMillis();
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

			// The table is drawn after its updates, so every frame shows the state it just
			// computed.
			table.onDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Plays at most one of the sounds GemTable.musicArray requests in a frame, the lowest index
	 * first, then clears the requests. A new sound must wait 200 ms after the last one, or 100 ms
	 * when both are sound_drop. Sounds 14 to 18 also add one to GemTable.comboSound.
	 */
	public void onMusic() {
		// Any pending request first pauses every sound from 1 to amount - 1, even when the gap
		// check below then holds the new sound back.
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

				// The shorter 100 ms gap applies only to a drop right after a drop, so falls can
				// repeat faster than other sounds.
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

				// Only the sound actually played counts toward comboSound.
				if (14 <= i && i <= 18) {
					GemTable.comboSound++;
				}
				break loop2;
			}
		}
		for (int i = 0; i < SoundConstants.amount; i++) {
			GemTable.musicArray[i] = false;
		}
	}

	/**
	 * Choose screen frame: background, a twinkling star, one slide step of the buttons, then the
	 * mode buttons.
	 */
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

	/**
	 * Quest screen frame, drawn the same way as runChoose; drawButtonAnimation picks the quest
	 * buttons from GameStatue.
	 */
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

	/**
	 * Overlay frame for a quest mode with a saved game. The background is dimmed with black at
	 * alpha 175 of 255 and the three overlay buttons are drawn on top; the quest buttons
	 * themselves are not drawn.
	 */
	private void runQuest3() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			// Dims everything drawn so far; draw3things then draws at full brightness on top.
			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * The same overlay frame for the choose screen.
	 */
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

	/**
	 * Draws the continue, new and cancel buttons, each as a bbyy plate (index 1 when pressed) with
	 * its label on top. Continue and cancel follow buttonX1 and new follows buttonX2, all shifted
	 * 60 right, so at rest they start at x 140 of 480, inside the 135 to 346 hit boxes.
	 */
	private void draw3things(Canvas canvas) {
		if (continueButtonTouched) {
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

	/**
	 * Score screen frame: it counts down the rank blink, draws a star, steps the page slide and
	 * draws the three pages.
	 */
	public void runScore() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);

			// While a rank is highlighted, jcount runs to 101 and then j returns to 11, ending the
			// blink; at 35 ms or more per frame that takes at least 3.5 s.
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

	/**
	 * Used on entering the score screen, so the page appears at rest without sliding.
	 */
	private void resetScoreMenuPosition() {
		scoreMenuVX = 30;
		scoreMenuX1 = 30;
		scoreMenuX2 = 30;
		
	}
	
	/**
	 * Called for every touch event on the score screen.
	 */
	private void resetScoreMenuV(){
		scoreMenuVX = 30;
	}
	
	/**
	 * The page starts at -420 and slides in from the left.
	 */
	private void resetScoreMenuPositionRight(){
		scoreMenuVX = 30;
		scoreMenuX2 = -420;
	}
	/**
	 * The page starts at 480 and slides in from the right.
	 */
	private void resetScoreMenuPositionLeft(){
		scoreMenuVX = 30;
		scoreMenuX2 = 480;
	}

	/**
	 * One slide step of the score pages, skipped while a drag is active; it also flips
	 * arrowBoolean every 300 ms so the arrows pulse. The speed grows by 3 per frame and both
	 * positions stop exactly at 30: from -420 at speed 33, scoreMenuX2 goes -387, -351, -312 and
	 * so on.
	 */
	private void scoreMenuLogic() {
		if (!scoreStickTouched) {

			long time = SystemClock.uptimeMillis();
			// Also flips when arrowTime is ahead of the clock.
			if (time - arrowTime > 300
					|| arrowTime > time) {
				
				arrowTime = SystemClock.uptimeMillis();
				arrowBoolean = arrowBoolean * -1;
			}
			scoreMenuVX += 3;

			if (scoreMenuX1 - scoreMenuVX > 30) {
				scoreMenuX1 -= scoreMenuVX;

			} else {
				scoreMenuX1 = 30;
			}

			// scoreMenuX2 can start on either side of 30 (-420 for the right arrow, 480 for the
			// left, anything after a drag), so both directions are handled; scoreMenuX1 only ever
			// moves down.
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

	/**
	 * Twinkles a star. On counts ending in 1 it draws stars_shining at a random point, x from 0 to
	 * 479 of 480 and y from 0 to 199 scaled by width, so about one frame in ten shows it.
	 */
	private void starAnimation(Canvas canvas) {
		starAnimationCount++;
		if (starAnimationCount % 10 == 1
				&& ((Jewelry) context).texture.stars_shining != null) {
			// Draws on the canvas field, which is the same object every caller passes in.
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

	/**
	 * Draws the date and score column headers for the current page and both neighbours, 480 units
	 * apart at x + 150 and x + 300, so a dragged page shows its neighbour sliding in; then it
	 * draws the page content.
	 */
	private void drawScoreFrameAndContent(Canvas canvas) {
		
		
		// On an 800-high screen this is 140, so row 1, at 75 - 20 units below it, has its base at
		// 195.
		scoreOffY = Textures.height * 140 / 800;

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

	/**
	 * Draws the page title, the two pulsing arrows and all rank rows. Classic, time and new use a
	 * title bitmap centred at x 240, y 80; alchemy and stratamax draw their button label into a
	 * box that follows scoreMenuX1 instead.
	 */
	private void drawScoreMenuContent(Canvas canvas) {

		Bitmap modeBmp = null;
		
		switch (playMode) {
		case classicMode:
			modeBmp = ((Jewelry) context).texture.score_normal;
			break;
		case timeMode:
			modeBmp = ((Jewelry) context).texture.score_time;
			break;
		case newMode:
			modeBmp = ((Jewelry) context).texture.score_new;
			break;
		case alchemyMode:
			// The label box runs from 87 units left to 83 units right of x 285, and 28 to 58
			// width-units below 100/800 of the height, all shifted by scoreMenuX1.
			r2f.set(scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 - Textures.width * 87 / 480,
					Textures.height * 100 / 800 + Textures.width * 28 / 480,
					scoreMenuX1 * Textures.width / 480 + Textures.width * 285 / 480 + Textures.width * 83 / 480,
					Textures.height * 100 / 800 + Textures.width * 58 / 480);
			
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.buttonTextAlchemyTouched, 
					null, r2f, null);
			break;
		case stratamaxMode:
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
			// The box is centred on (240, 80) of the layout with the bitmap's own pixel size.
			r2f.set(Textures.width * 240 / 480
					- modeBmp.getWidth() / 2, Textures.height
					* 80 / 800 - modeBmp.getHeight() / 2, Textures.width
					* 240 / 480 + modeBmp.getWidth() / 2, Textures.height
					* 80 / 800 + modeBmp.getHeight() / 2);
			Textures.drawBitmap(canvas, modeBmp, null, r2f,
					null);
		}
		modeBmp = ((Jewelry) context).texture.score_arrow_l;

		// The arrows sit at x 50 + 5 * arrowBoolean and 430 - 5 * arrowBoolean, so they move in
		// and out together: at 55 and 425, then 45 and 435.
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
		// The rows go on the canvas field, the one this frame locked.
		drawScoreRankDateByPreferences(this.canvas);

	}

/**
 * Chooses the rank row to blink; 11, or any value outside 1 to 7, highlights nothing.
 */
public void setScoreShow(int jump) {
j = jump;
}

/**
 * Draws rows 1 to 7. The highlighted row j is drawn only when jcount % 10 is 0 to 4, so it shows
 * for 5 frames and hides for 5.
 */
private void drawScoreRankDateByPreferences(Canvas c) {
for (int i = 1; i < 8; i++) {
// the highlighted rank blinks
if (j != i || jcount % 10 <= 4) {
drawScoreAndRank(c, i);
}
}
}

/**
 * Draws one rank row on the current page (order 0) and on the pages to its left (-1) and right
 * (1). The rank number and date appear only where drawScore found a nonzero score.
 */
private void drawScoreAndRank(Canvas c, int rank) {
if (drawScore(c, rank, 0)) {
drawRank(c, rank, 0);
drawDate(c, rank, 0);
}
if (drawScore(c, rank, -1)) {
drawRank(c, rank, -1);
drawDate(c, rank, -1);
}
if (drawScore(c, rank, 1)) {
drawRank(c, rank, 1);
drawDate(c, rank, 1);
}
}

/**
 * Draws the rank number at the page's left edge, 60 units above the row base; the rank == 10
 * branch builds the number from the digit bitmaps for 1 and 0.
 */
private void drawRank(Canvas c, int rank, int order) {
if (rank == 10) {
Textures.drawBitmap(c, ((Jewelry) context).texture.number[1], (scoreMenuX2 + order * 480) * Textures.width / 480 + Textures.width * 44 / 480, scoreOffY + (distanceY * rank + 0) * Textures.width / 480, null);
Textures.drawBitmap(c, ((Jewelry) context).texture.number[0], (scoreMenuX2 + order * 480) * Textures.width / 480 + Textures.width * 56 / 480, scoreOffY + (distanceY * rank + 0) * Textures.width / 480, null);
} else
Textures.drawBitmap(c, ((Jewelry) context).texture.score_numbers[rank], (scoreMenuX2 + order * 480 - 20) * Textures.width / 480 + Textures.width * 50 / 480, scoreOffY + (distanceY * rank - 60) * Textures.width / 480, null);
}

/**
 * Draws the saved date of rank i for the page at order: year, the glyph number[10], month,
 * number[10] again, then day, 15 units per glyph, starting at x 120. Nothing is drawn when the day
 * part is 0.
 */
public void drawDate(Canvas c, int i, int order) {
// neighbouring pages show the previous/next mode, wrapping between 1 and 3
int mode = playMode - order;
// Example: playMode 3 with order -1 gives 4, shown as mode 1; playMode 1 with order 1 gives 0,
// shown as mode 3.
if (mode < 1)
mode = 3;
if (mode > 3)
mode = 1;
// stored as (year - 1900) * 10000 + month * 100 + day
int y = (int) (GamePreference.date[mode][i] / 10000L + 1900L);
// m drops the year part and keeps the hundreds; d is the last two digits.
int m = (int) ((GamePreference.date[mode][i] - (y - 1900) * 10000) / 100L);
int d = (int) (GamePreference.date[mode][i] % 100L);
// Month and day are drawn without leading zeros, so a month of 5 takes one glyph.
if (d != 0) {
long number = y;
int len = getIntLength(number);
int f = 1;
int j;
// f starts at 10^(len - 1) and each step takes the leading digit: for 3075, f = 1000 gives 3, then
// 0, 7 and 5.
for (j = 0; j < len - 1; j++) f *= 10;
int Width = Textures.width * 120 / 480;
int Height = scoreOffY + (distanceY * i - 20) * Textures.width / 480;
for (j = 0; j < len; j++) {
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
Textures.drawBitmap(c, ((Jewelry) context).texture.number[10], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
number = m;
len = getIntLength(number);
f = 1;
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
int z1 = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z1], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
Textures.drawBitmap(c, ((Jewelry) context).texture.number[10], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
number = d;
len = getIntLength(number);
f = 1;
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
}
}

/**
 * Draws the score frame for row i on the page at order, then the score digits from x 285, 15 units
 * apart. It returns false without drawing digits when the saved score is 0, which tells
 * drawScoreAndRank to skip rank and date; the frame is drawn either way.
 */
public boolean drawScore(Canvas c, int i, int order) {
int Width = Textures.width * 285 / 480;
int Height = scoreOffY + (distanceY * i - 20) * Textures.width / 480;
// At rest (scoreMenuX2 = 30, order 0) the frame's left edge is at 30 - 230 + 240 = 40 units, and
// its top is 20 width-units above the row base.
Textures.drawBitmap(c, ((Jewelry) context).texture.score_frame, (scoreMenuX2 + order * 480 - 230) * Textures.width / 480 + Textures.width / 2, Height - Textures.width * 20 / 480, null);
int mode = playMode - order;
if (mode < 1)
mode = 3;
if (mode > 3)
mode = 1;
// The digits are split with the same leading-digit loop as drawDate.
long number = GamePreference.score[mode][i];
if (number == 0)
return false;
int len = getIntLength(number);
int f = 1;
int j;
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;

}
return true;
}

/**
 * Counts the decimal digits of a non-negative value by growing a power of ten: 0 to 9 give 1, 10
 * gives 2 and 12345 gives 5. A value of 0 is forced to 1, so zero still draws one digit.
 */
public int getIntLength(long goal) {
int bit = 0;
for (int num = 1; goal >= num; num *= 10)
bit++;
if (bit == 0) bit = 1;
return bit;
}

/**
 * Draws the settings screen: sound and music toggles at x 120 and 280 of 480 and y 310/800, each
 * 80 width-units square, and the hint toggle, 270 by 80 units, at hintHeight. Each bitmap shows
 * the saved preference.
 */
public void runHelp() {
try {
canvas = mSurfaceHolder.lockCanvas();
Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0.0F, 0.0F, null);

// With Textures.isScale the source rectangles are scaled by width/480 as well.
if (Textures.isScale) {
r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth() * Textures.width / 480, ((Jewelry) context).texture.sound.getHeight() * Textures.width / 480);
r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth() * Textures.width / 480, ((Jewelry) context).texture.hint1.getHeight() * Textures.width / 480);
} else {
r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(), ((Jewelry) context).texture.sound.getHeight());
r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth(), ((Jewelry) context).texture.hint1.getHeight());
}
// a touched button is drawn shrunk by 5 on each side
if (!soundTouched) {
r2f.set(Textures.width * 120 / 480, Textures.height * 310 / 800, Textures.width * 120 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480);
} else {
r2f.set(Textures.width * 120 / 480 + Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 5 / 480, Textures.width * 120 / 480 - Textures.width * 5 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
}

if (musicTouched) {
r3f.set(Textures.width * 280 / 480 + Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 5 / 480, Textures.width * 280 / 480 + Textures.width * 80 / 480 - Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
} else {
r3f.set(Textures.width * 280 / 480, Textures.height * 310 / 800, Textures.width * 280 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480);
}

if (hintTouched) {
r4f.set(Textures.width * 105 / 480 + Textures.width * 5 / 480, hintHeight * Textures.height / 800 + Textures.width * 5 / 480, Textures.width * 105 / 480 + Textures.width * 270 / 480 - Textures.width * 5 / 480, hintHeight * Textures.height / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
} else {
r4f.set(Textures.width * 105 / 480, hintHeight * Textures.height / 800, Textures.width * 105 / 480 + Textures.width * 270 / 480, hintHeight * Textures.height / 800 + Textures.width * 80 / 480);
}
// The on and off bitmaps of each toggle follow the stored preference, not the pressed flag.
if (GamePreference.getSound()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound, r1, r2f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound2, r1, r2f, null);
}
if (GamePreference.getMusic()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.music, r1, r3f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.music2, r1, r3f, null);
}
if (GamePreference.getHint()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint2, r2, r4f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint1, r2, r4f, null);
}
} catch (Exception e) {
e.printStackTrace();
// The return still runs finally, so the canvas is posted even after an error.
return;
} finally {
if (canvas != null) {
mSurfaceHolder.unlockCanvasAndPost(canvas);
}
}
}

/**
 * Draws the scrolling help paper for one frame: it advances animationCount, draws the four demo
 * animations, the captions under each, and the mode pictures and descriptions further down, all
 * offset by helpPaperY. It then draws the shell at the bottom of the screen and a flipped copy at
 * the top, which do not scroll.
 */
private void drawHelpPaper(Canvas c) {
// Advanced once per call before drawing, so all four animations read the same tick in a frame.
animationCount++;
drawHelpAnimation1(c);
drawHelpAnimation2(c);
drawHelpAnimation3(c);
drawHelpAnimation4(c);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 80 / 480, helpPaperY + Textures.width * 300 / 480);
((Jewelry) context).texture.font.writeString(c, "SWAP ADJACENT GEMS TO");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 125 / 480, helpPaperY + Textures.width * 340 / 480);
((Jewelry) context).texture.font.writeString(c, "MAKE SETS OF 3");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 95 / 480, helpPaperY + Textures.width * 600 / 480);
((Jewelry) context).texture.font.writeString(c, "4 GEMS WILL CREATE A");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 175 / 480, helpPaperY + Textures.width * 640 / 480);
((Jewelry) context).texture.font.writeString(c, "POWER GEM");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 96 / 480, helpPaperY + Textures.width * 900 / 480);
((Jewelry) context).texture.font.writeString(c, "5 GEMS WILL CREATE A");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 180 / 480, helpPaperY + Textures.width * 940 / 480);
((Jewelry) context).texture.font.writeString(c, "HYPERGEM");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 71 / 480, helpPaperY + Textures.width * 1260 / 480);
((Jewelry) context).texture.font.writeString(c, "MAKE AN L OR T MATCH TO");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 63 / 480, helpPaperY + Textures.width * 1300 / 480);
((Jewelry) context).texture.font.writeString(c, "CREATE A LIGHTENING GEM");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_classic, Textures.width * 21 / 480, helpPaperY + Textures.width * 1400 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1450 / 480);
((Jewelry) context).texture.font.writeString(c, "THE ORIGINAL MODE THAT ENDS");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 34 / 480, helpPaperY + Textures.width * 1490 / 480);
((Jewelry) context).texture.font.writeString(c, "WHEN NO MORE MOVES.");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_time, Textures.width * 21 / 480, helpPaperY + Textures.width * 1550 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1600 / 480);
((Jewelry) context).texture.font.writeString(c, "THE TIMED MODE REQUIRES YOU");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1640 / 480);
((Jewelry) context).texture.font.writeString(c, "TO CHARGE UP THE TIME BAR.");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_endless, Textures.width * 21 / 480, helpPaperY + Textures.width * 1700 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1750 / 480);
((Jewelry) context).texture.font.writeString(c, "THE UNTIME AND ENDLESS MODE");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1790 / 480);
((Jewelry) context).texture.font.writeString(c, "FOR RELAXING!");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_quest, Textures.width * 21 / 480, helpPaperY + Textures.width * 1850 / 480, null);

Textures.drawBitmap(c, ((Jewelry) context).texture.help_alchemy, Textures.width * 21 / 480, helpPaperY + Textures.width * 1900 / 480, null);

((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1950 / 480);
((Jewelry) context).texture.font.writeString(c, "CHANGE BACKGROUND TO MITHRIL");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1990 / 480);
((Jewelry) context).texture.font.writeString(c, "BY YOUR LINE MATCHES!");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_stratamax, Textures.width * 21 / 480, helpPaperY + Textures.width * 2050 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 2100 / 480);
((Jewelry) context).texture.font.writeString(c, "YOU HAVE ONLY 20 MOVES LEFT");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 2140 / 480);
((Jewelry) context).texture.font.writeString(c, "TO COMPLETE THE LEVEL.");
Textures.drawBitmap(c, ((Jewelry) context).texture.shell, 0.0F, Textures.height * 573 / 800 + 1, null);
// the same shell, flipped, at the top of the screen
Gem.matrix.reset();
// Rotating 180 degrees about the bitmap's own centre turns it over in place, so it lands at the
// top-left corner, and the zero translate leaves it there.
Gem.matrix.postRotate(180.0F, ((Jewelry) context).texture.shell.getWidth() / 2, ((Jewelry) context).texture.shell.getHeight() / 2);
Gem.matrix.postTranslate(0.0F, 0.0F);
Textures.drawBitmap(c, ((Jewelry) context).texture.shell, Gem.matrix, null);
}

	/**
	 * First demo. Cells are width/8 squares in columns 2 to 5 and two rows from y 150. Frames 1 to
	 * 4 blink the marker (targeted[0], then [1]) on column 3 of the lower row. Frames 5 and 6 move
	 * that gem and the one above it a third and two thirds of a cell past each other. Frames 7 to
	 * 11 show V[1][0] to V[1][4] on the upper cells of columns 2 to 4, and frame 12 leaves those
	 * cells empty.
	 */
	private void drawHelpAnimation1(Canvas canvas) {
		// 12 frames, each shown for 3 ticks
		switch (animationCount / 3 % 12 + 1) {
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
		// Frames 5 and 6 draw no marker; the two gems are on their way past each other.
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1,
					Textures.width / 8 * 2, (helpPaperY + Textures.width
							* 150 / 480), null);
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
		// From here the gem that moved up is drawn in the upper row, so columns 2 to 4 of that row
		// line up.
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
		// Last frame: the three matched upper cells are left empty.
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
	
    /**
     * Second demo at y 450. It is the same swap as the first, but the upper row then holds four
     * equal gems in columns 2 to 5. Frames 7 to 11 show V[1][0] to V[1][4] on columns 2, 4 and 5,
     * while the swapped gem stays in column 3 under forming_light[0] to [4]. Frames 12 to 14 leave
     * it there with power_light_star[1] to [3].
     */
    private void drawHelpAnimation2(Canvas canvas) {// 帮助动画：演示交换宝石
		switch (animationCount / 3 % 14 + 1) {// 绘制14帧动画
		case 1:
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
		// Frames 5 and 6 move the two gems a third and two thirds of a cell past each other.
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
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width * 2 / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			break;
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);// 绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			// The light overlay is offset 21 width-units up and left of the cell it covers.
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
		// The other upper cells are gone from here on; only column 3 of that row is still drawn.
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);// 不再绘制虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);// 实际宝石区别于虚拟宝石
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
		    Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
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
		default:
			break;
		}
	}

	/**
	 * Third demo at y 750, with five columns shifted half a cell left (width/16) so the five
	 * centres sit evenly about the middle of the screen. The upper row reads J1, J1, J2, J1, J1,
	 * and the swap in column 4 makes five J1 in a row. Frames 7 to 11 show V[1][0] to V[1][4] on
	 * columns 2, 3, 5 and 6 while J8 takes column 4 under the forming_magiccube overlays, and
	 * frames 12 to 14 keep J8 with power_magiccube.
	 */
	private void drawHelpAnimation3(Canvas canvas) {
		// 每3帧切换一步，共14步
		if (animationCount / 3 % 14 + 1 == 1) {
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
			// The wide overlay is placed 140 width-units left of the column and 20 below the row;
			// the small one, drawn after J8, sits 28 units up and left.
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.forming_magiccube[7],
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 140 / 480, helpPaperY
							+ Textures.width * 750 / 480 + Textures.width * 20
							/ 480, null);
			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.J8,
					Textures.width / 8 * 4 - Textures.width / 16,
					helpPaperY + Textures.width * 750 / 480, null);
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
			// power_magiccube sits 18 width-units up and left of the J8 cell.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube,
					Textures.width / 8 * 4 - Textures.width / 16
							- Textures.width * 18 / 480, helpPaperY
							+ Textures.width * 750 / 480 - Textures.width * 18
							/ 480, null);
		} else if (animationCount / 3 % 14 + 1 == 13) {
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

	// Draws the current frame of the fourth help animation; each frame is shown
	// for three ticks and the animation loops over 14 frames.
	private void drawHelpAnimation4(Canvas canvas) {
		// Fourth demo at y 1050, three rows of four cells in columns 2 to 5. Frames 3 and 4 slide
		// the first two upper gems past each other sideways by a third and two thirds of a cell.
		// Frame 5 shows them swapped, leaving J1 in upper columns 3 to 5 and in column 3 of both
		// lower rows, an L of five. Frames 6 to 10 show V[1][0] to V[1][4] on four of those cells
		// with forming_magiccube at the corner, and frames 11 to 14 show J1 there with
		// power_fire[6] frames 0, 2, 4 and 6.
		switch (animationCount / 3 % 14 + 1) {
		case 1:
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
		// Frame 5 draws the swap complete, with no marker.
		case 5:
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
		// The corner cell is not drawn as a gem here; the forming_magiccube overlay stands in its
		// place, 28 width-units up and left.
		case 6:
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

			// forming_magiccube frames run 0, 2, 4, 5, 6 over frames 6 to 10.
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
		// The matched cells other than the corner are gone from here on; the corner shows J1 with
		// power_fire 5 width-units up and left.
		case 11:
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
}
