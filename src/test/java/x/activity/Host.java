package x.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.callevex.Jewels3.R;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import x.gem.Gem;

/**
 * Does the host's part that Robolectric lacks: GameView's surface is a 480x800 bitmap that every
 * frame is drawn on, and the main looper and its clock move on with real time while the render
 * thread runs.
 */
@Implements(SurfaceView.class)
public class Host extends ShadowSurfaceView {

	/**
	 * There is one bitmap for every frame and test. save reads it, and it holds whatever was drawn
	 * last.
	 */
	public static final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	public static final SurfaceHolder holder = new FakeSurfaceHolder() {
		// Each lock wraps the same bitmap, so frames draw over each other.
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		// Nothing is posted, since the frame is already in the bitmap.
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static ActivityController<Jewelry> controller;

	/**
	 * Starts Jewelry as the launcher does and gives GameView its surface. The looping music is
	 * described as a day long, since Robolectric's player doubles its pending events at each loop.
	 */
	public static Jewelry start() {
		// The URI is built from the package and the resource id. It must match the one the music
		// is opened with, or the info does not apply.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.callevex.Jewels3/"
				+ R.raw.bgm2mono), new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
		controller = Robolectric.buildActivity(Jewelry.class).setup();
		Jewelry jewelry = controller.get();
		// Robolectric calls no surface callbacks, so they are called here by hand. Creation must
		// come before the size.
		jewelry.gameview.surfaceCreated(holder);
		jewelry.gameview.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		return jewelry;
	}

	/** Lets about ms of real and looper time pass, printing each screen that GameView reaches. */
	public static void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs until GameView shows status, for at most 30 s. */
	public static boolean waitFor(int status) {
		long end = System.currentTimeMillis() + 30000;
		// The status is checked before each step, so this returns at once if the screen is already
		// shown.
		while (GameView.getGameStatue() != status && System.currentTimeMillis() < end) {
			step();
		}
		return GameView.getGameStatue() == status;
	}

	/**
	 * This starts at -1 so the first status is printed.
	 */
	private static int shown = -1;
	private static long last;

	/** About 20 ms: the looper's clock moves on as far as real time did, 100 ms at most. */
	private static void step() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		long now = System.currentTimeMillis();
		// The first step finds last at 0, so the clamp keeps it to 100 ms. A 300 ms stall also
		// moves the looper only 100 ms, and the floor of 20 keeps it moving when steps come close
		// together.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(20, Math.min(now - last, 100))));
		last = now;
		if (GameView.getGameStatue() != shown) {
			shown = GameView.getGameStatue();
			System.out.println("GameView status " + shown);
		}
	}

	/** The back key pressed and let go. */
	public static void back(Jewelry jewelry) {
		// Both events are sent, as a real press sends them. The run lets the screen or dialog that
		// results show up.
		jewelry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		jewelry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(100);
	}

	/** A tap at (x, y) on the 480x800 screen, as a finger down and up. */
	public static void tap(GameView view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	public static void touch(GameView view, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Each event is recycled after dispatch, since obtain takes it from a pool.
		event.recycle();
		run(100);
	}

	/**
	 * From the main menu, Play and then the mode chooser's button at height y (180 classic, 300
	 * time, 420 arcade, 540 endless); the first game's help is tapped away. Returns once the board
	 * stands still.
	 */
	public static Jewelry play(int y) {
		Jewelry jewelry = start();
		waitFor(GameView.statue_main);
		tap(jewelry.gameview, 240, 360);
		waitFor(GameView.statue_choose);
		tap(jewelry.gameview, 240, y);
		// The help shows only when due, so it is tapped away only then.
		if (GameView.getGameStatue() == GameView.statue_small_help_pre) {
			tap(jewelry.gameview, 240, 400);
		}
		waitFor(GameView.statue_playing);
		settle();
		return jewelry;
	}

	/** Waits until all 64 gems stand still at two looks 100 ms apart, for at most 30 s. */
	public static boolean settle() {
		long end = System.currentTimeMillis() + 30000;
		boolean before = false;
		while (System.currentTimeMillis() < end) {
			run(100);
			boolean still = true;
			for (int x = 1; x <= 8; x++) {
				for (int y = 1; y <= 8; y++) {
					Gem gem = Gem.simpleTable(x, y);
					// A null cell counts as moving, so a board that is still refilling never
					// counts as settled.
					still &= gem != null && gem.getStatus() == Gem.STATUS_NORMAL;
				}
			}
			// Two still looks are needed, so a short pause between a clear and the fall is not
			// taken for the end.
			if (still && before) {
				return true;
			}
			before = still;
		}
		return false;
	}

	/**
	 * Taps the gem in column x, row y (1..8), then the one at x2, y2, and returns what the score
	 * gained by the first line that the swap cleared (0 if none in 2 s), before gems fall in.
	 */
	public static long swap(GameView view, int x, int y, int x2, int y2) {
		long before = Gem.score;
		// Cells are 60 px, so column 3 is tapped at x 150, its centre. off_y puts the rows below
		// the top of the board.
		tap(view, x * 60 - 30, Gem.off_y + y * 60 - 30);
		tap(view, x2 * 60 - 30, Gem.off_y + y2 * 60 - 30);
		long end = System.currentTimeMillis() + 2000;
		// This stops at the first change of the score, so later lines from falling gems are not
		// counted.
		while (Gem.score == before && System.currentTimeMillis() < end) {
			step();
		}
		return Gem.score - before;
	}

	/** A quick stroke from the gem at x, y to its neighbour at x2, y2. */
	public static long fling(GameView view, int x, int y, int x2, int y2) {
		long before = Gem.score;
		long t = SystemClock.uptimeMillis();
		// The stroke is a down, a move at the midpoint and an up, 20 ms apart.
		float[][] path = { { x, y }, { (x + x2) / 2f, (y + y2) / 2f }, { x2, y2 } };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int k = 0; k < 3; k++) {
			MotionEvent event = MotionEvent.obtain(t, t + 20 * k, actions[k], path[k][0] * 60 - 30,
					Gem.off_y + path[k][1] * 60 - 30, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// This waits up to 30 s, unlike swap's 2 s.
		return until(() -> Gem.score != before) ? Gem.score - before : 0;
	}

	/** Runs until check holds, for at most 30 s. */
	public static boolean until(java.util.function.BooleanSupplier check) {
		long end = System.currentTimeMillis() + 30000;
		while (!check.getAsBoolean() && System.currentTimeMillis() < end) {
			step();
		}
		return check.getAsBoolean();
	}

	/**
	 * Lays the board out as plain gems of kind 1 + (x + y) % 4, which has no line and no move, then
	 * sets the given cells: x, y and kind, three numbers a cell.
	 */
	public static void lay(int... cells) {
		// The lock is held so the render thread never draws or plays a board that is half laid.
		synchronized (holder) {
			for (int x = 1; x <= 8; x++) {
				for (int y = 1; y <= 8; y++) {
					// Row 1 reads 3 4 1 2 3 4 1 2, and the next row is shifted by one, so no two
					// neighbours are alike.
					Gem.simpleTable(x, y).setPower(Gem.POWER_NULL).setType(1 + (x + y) % 4);
				}
			}
			for (int k = 0; k < cells.length; k += 3) {
				// Only the type is set, so these cells keep the null power from above.
				Gem.simpleTable(cells[k], cells[k + 1]).setType(cells[k + 2]);
			}
		}
	}

	/** A swap of two neighbours that makes a line of three, as x, y, x2, y2, or null. */
	public static int[] scoringSwap() {
		// Indexes run 1..8, as the board's do. Rows and columns 0 and 9 are never read.
		int[][] kind = new int[10][10];
		for (int x = 1; x <= 8; x++) {
			for (int y = 1; y <= 8; y++) {
				kind[x][y] = Gem.simpleTable(x, y).getType();
			}
		}
		for (int x = 1; x <= 8; x++) {
			for (int y = 1; y <= 8; y++) {
				for (int d = 0; d < 2; d++) {
					// d 0 tries the right neighbour and d 1 tries the one below.
					int x2 = x + 1 - d, y2 = y + d;
					if (x2 > 8 || y2 > 8) {
						continue;
					}
					int t = kind[x][y];
					kind[x][y] = kind[x2][y2];
					kind[x2][y2] = t;
					// Only the two moved cells can start a new line.
					boolean line = makesLine(kind, x, y) || makesLine(kind, x2, y2);
					// The swap is undone before returning, so kind stays the board for the next
					// try.
					kind[x2][y2] = kind[x][y];
					kind[x][y] = t;
					if (line) {
						return new int[] { x, y, x2, y2 };
					}
				}
			}
		}
		return null;
	}

	private static boolean makesLine(int[][] kind, int x, int y) {
		int across = 1, down = 1;
		for (int i = x - 1; i >= 1 && kind[i][y] == kind[x][y]; i--) across++;
		for (int i = x + 1; i <= 8 && kind[i][y] == kind[x][y]; i++) across++;
		for (int j = y - 1; j >= 1 && kind[x][j] == kind[x][y]; j--) down++;
		for (int j = y + 1; j <= 8 && kind[x][j] == kind[x][y]; j++) down++;
		return across >= 3 || down >= 3;
	}

	/** Writes the last frame drawn to a PNG file. */
	public static void save(String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			synchronized (holder) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	/** Ends the render thread, so that the next start has its own. */
	public static void stop() throws Exception {
		GameView.stopThread();
		// join waits for the thread to end, for at most 5 s. Without it the next test's start
		// could meet a thread that is still running.
		Field thread = GameView.class.getDeclaredField("mGameThread");
		thread.setAccessible(true);
		Thread t = (Thread) thread.get(controller.get().gameview);
		// The field is null when no thread was started.
		if (t != null) {
			t.join(5000);
		}
	}
}
