/*
 * Drives the main menu and the screens it opens through taps at fixed places on the 480x800
 * screen, then checks GameView's status, GamePreference and what the platform got. Settings are
 * checked again in the SharedPreferences they are written to, the rate button through the intent
 * it starts or the toast it shows, and ads through the messages logged by Platform's handler. The
 * back tests walk each screen back to the main menu and then close the activity. The music tests
 * follow the player through focus changes and a reload that fails.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.callevex.Jewels3.R;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import x.sound.SoundManager;

/** The main menu's other screens and buttons, the back key and the music. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	private static Jewelry menu() {
		Jewelry jewelry = Host.start();
		assertTrue(Host.waitFor(GameView.statue_main));
		return jewelry;
	}

	/**
	 * Platform's handler logs each message as "message N" under the tag Platform; Robolectric's
	 * captured log is searched for it.
	 */
	private static boolean platformGot(int what) {
		return ShadowLog.getLogsForTag("Platform").stream().anyMatch(l -> l.msg.equals("message " + what));
	}

	@Test
	public void scoreShowsEachModeAndBackReturns() {
		Jewelry jewelry = menu();
		GamePreference.score[2][1] = 4321;
		// Score at height 470 opens on classic, playMode 1.
		Host.tap(jewelry.gameview, 240, 470);
		assertEquals(GameView.statue_score, GameView.getGameStatue());
		assertEquals(1, GameView.playMode);
		// The right arrow steps from 1 to 2, and the left arrow twice from 2 goes to 1 and then
		// wraps to 3; the drag from x 100 to 300 then steps from 3 round to 1.
		Host.tap(jewelry.gameview, 430, 80);
		assertEquals(2, GameView.playMode);
		Host.tap(jewelry.gameview, 50, 80);
		Host.tap(jewelry.gameview, 50, 80);
		assertEquals(3, GameView.playMode);
		Host.touch(jewelry.gameview, MotionEvent.ACTION_DOWN, 100, 400);
		Host.touch(jewelry.gameview, MotionEvent.ACTION_MOVE, 200, 400);
		Host.touch(jewelry.gameview, MotionEvent.ACTION_UP, 300, 400);
		assertEquals(1, GameView.playMode);
		Host.back(jewelry);
		assertTrue(Host.waitFor(GameView.statue_main));
	}

	@Test
	public void settingsToggleAndSaveSoundMusicAndHint() {
		Jewelry jewelry = menu();
		// Settings at height 580 is the screen GameView calls statue_help.
		Host.tap(jewelry.gameview, 240, 580);
		assertEquals(GameView.statue_help, GameView.getGameStatue());
		boolean sound = GamePreference.sound, hint = GamePreference.hint;
		// The three taps flip sound, music and hint; music starts on, so after its flip it is off,
		// at zero volume and saved as false.
		Host.tap(jewelry.gameview, 165, 320);
		Host.tap(jewelry.gameview, 320, 320);
		Host.tap(jewelry.gameview, 240, 470);
		assertEquals(!sound, SoundManager.isSoundOn());
		assertEquals(0f, shadowOf(SoundManager.bgm).getLeftVolume(), 0f);
		assertEquals(!hint, GamePreference.hint);
		// Each read passes the old value as the default, so a key that was never written fails the
		// check.
		android.content.SharedPreferences saved = jewelry.getSharedPreferences("Jewels_settings1", Context.MODE_PRIVATE);
		assertEquals(!sound, saved.getBoolean("sound", sound));
		assertFalse(saved.getBoolean("music", true));
		assertEquals(!hint, saved.getBoolean("hint", hint));
		Host.back(jewelry);
		assertTrue(Host.waitFor(GameView.statue_main));
	}

	@Test
	public void theModeHelpPagesStepOnAndBackReturns() throws Exception {
		Jewelry jewelry = menu();
		// The button at (165, 700) opens the mode help pages.
		Host.tap(jewelry.gameview, 165, 700);
		assertEquals(GameView.statue_small_help, GameView.getGameStatue());
		// helpplayMode is private, so the page is read by reflection.
		Field page = GameView.class.getDeclaredField("helpplayMode");
		page.setAccessible(true);
		// Each tap at the top right moves one page on, 1, 2, 3, 5 and back to 0, so page 4 is
		// never shown.
		int[] pages = { 1, 2, 3, 5, 0 };
		for (int p : pages) {
			Host.tap(jewelry.gameview, 440, 40);
			assertEquals(p, page.getInt(jewelry.gameview));
		}
		// The tap at (115, 710) leaves help for the main menu.
		Host.tap(jewelry.gameview, 115, 710);
		assertTrue(Host.waitFor(GameView.statue_main));
	}

	@Test
	public void rateOpensTheMarketOrSaysItFailed() {
		Jewelry jewelry = menu();
		// Rate starts a market intent, which Robolectric records instead of opening.
		Host.tap(jewelry.gameview, 65, 700);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.callevex.Jewels3", market.getDataString());
		// With checkActivities on, starting an intent that no activity resolves throws, so the
		// second tap takes the failure path and shows the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Host.tap(jewelry.gameview, 65, 700);
		assertEquals("Open Android Market Failed ... ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAndTheAdsReachThePlatform() {
		Jewelry jewelry = menu();
		// More sends message 2, Play then sends 5 as the mode chooser opens, and the classic
		// button sends 6.
		Host.tap(jewelry.gameview, 265, 700);
		assertTrue(platformGot(2));
		Host.tap(jewelry.gameview, 240, 360);
		assertTrue(platformGot(5));
		Host.tap(jewelry.gameview, 240, 180);
		assertTrue(platformGot(6));
	}

	@Test
	public void backStepsBackOnEveryScreenAndClosesFromTheMainMenu() {
		Jewelry jewelry = menu();
		Host.tap(jewelry.gameview, 240, 360);
		assertEquals(GameView.statue_choose, GameView.getGameStatue());
		// Back on the mode chooser goes through statue_premain to the main menu, and help does the
		// same.
		Host.back(jewelry);
		assertEquals(GameView.statue_premain, GameView.getGameStatue());
		assertTrue(Host.waitFor(GameView.statue_main));
		Host.tap(jewelry.gameview, 165, 700);
		Host.back(jewelry);
		assertEquals(GameView.statue_premain, GameView.getGameStatue());
		assertTrue(Host.waitFor(GameView.statue_main));
		assertFalse(jewelry.isFinishing());
		// Back on the main menu finishes the activity.
		Host.back(jewelry);
		assertTrue(jewelry.isFinishing());
	}

	@Test
	public void musicPlaysFollowsFocusAndANewUserGetsHelpWithoutHints() {
		Jewelry jewelry = menu();
		// A new user starts with hints off and help still due for mode 1.
		assertFalse(GamePreference.hint);
		assertTrue(GamePreference.getHelp(1));
		assertTrue(SoundManager.bgm.isPlaying());
		// The music pauses when the window loses focus and plays again at full volume when it gets
		// it back.
		jewelry.onWindowFocusChanged(false);
		assertFalse(SoundManager.bgm.isPlaying());
		jewelry.onWindowFocusChanged(true);
		assertTrue(SoundManager.bgm.isPlaying());
		assertEquals(1f, shadowOf(SoundManager.bgm).getLeftVolume(), 0f);
		// setNullMusic and then setMainMusic release the old player, which is left in END, and
		// start a new one.
		MediaPlayer first = SoundManager.bgm;
		jewelry.setNullMusic();
		jewelry.setMainMusic();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(SoundManager.bgm.isPlaying());
		MediaPlayer second = SoundManager.bgm;
		// The next player's data source now throws IOException; the test only passes if
		// setMainMusic gets through that failure, and the old player is still released.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://com.callevex.Jewels3/"
				+ R.raw.bgm2mono), new IOException("no decoder"));
		jewelry.setNullMusic();
		jewelry.setMainMusic();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		// The music volume is put back to 1 so that this static setting does not carry into other
		// tests.
		SoundManager.setMusicVolume(1f);
	}
}
