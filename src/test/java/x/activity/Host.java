package x.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.callevex.Jewels3.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the host's part that Robolectric lacks: GameView's surface is a 480x800 bitmap that every
 * frame is drawn on, and the main looper and its clock move on with real time while the render
 * thread runs.
 */
@Implements(SurfaceView.class)
public class Host extends ShadowSurfaceView {

	public static final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	public static final SurfaceHolder holder = new FakeSurfaceHolder() {
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Starts Jewelry as the launcher does and gives GameView its surface. */
	public static Jewelry start() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.callevex.Jewels3/"
				+ R.raw.bgm2mono), new ShadowMediaPlayer.MediaInfo(500, 0));
		Jewelry jewelry = Robolectric.buildActivity(Jewelry.class).setup().get();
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
		while (GameView.getGameStatue() != status && System.currentTimeMillis() < end) {
			step();
		}
		return GameView.getGameStatue() == status;
	}

	private static int shown = -1;

	private static void step() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		if (GameView.getGameStatue() != shown) {
			shown = GameView.getGameStatue();
			System.out.println("GameView status " + shown);
		}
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
		event.recycle();
		run(100);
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
	public static void stop() {
		GameView.stopThread();
		run(200);
	}
}
