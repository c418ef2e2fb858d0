/*
 * Plays classic mode through Host's touches and leaves it with back and the pause dialog. It
 * checks what GamePreference keeps: the save flag and score of a left game, the same board and
 * score when a fresh Jewelry continues it, a new game and a recorded score after New, and a
 * cleared save after yes on a game that is over. It also checks that the time bar stands still
 * while the app is in the background or the game is paused, and moves again afterwards.
 */
package x.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.callevex.Jewels3.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import x.gem.Gem;

/** Leaving a game with back, saving it, and continuing it or starting over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	/**
	 * During play the dialog that back opens is the pause dialog; the one Robolectric saw shown
	 * last is returned.
	 */
	private static Dialog back(Jewelry jewelry) {
		Host.back(jewelry);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Each cell becomes power type times ten plus kind, so that two boards can be compared with
	 * one assertArrayEquals; a power of 2 with kind 5 gives 25.
	 */
	private static int[] board() {
		int[] gems = new int[64];
		for (int k = 0; k < 64; k++) {
			// k % 8 + 1 is the column and k / 8 + 1 the row, so k = 9 reads the gem at (2, 2).
			Gem gem = Gem.simpleTable(k % 8 + 1, k / 8 + 1);
			gems[k] = gem.getPowerType() * 10 + gem.getType();
		}
		return gems;
	}

	/** From the main menu, Play and the classic button, where a saved game opens status 9. */
	private static void chooseClassic(Jewelry jewelry) {
		Host.tap(jewelry.gameview, 240, 360);
		Host.waitFor(GameView.statue_choose);
		Host.tap(jewelry.gameview, 240, 180);
		assertEquals(GameView.statue_choose_3, GameView.getGameStatue());
	}

	/**
	 * The scoring swap lifts the score above zero, so a saved score can be told apart from a new
	 * game's, and settle lets the board stand still before yes is pressed; returns the score at
	 * leaving.
	 */
	private static long leaveWithYes(Jewelry jewelry) {
		int[] s = Host.scoringSwap();
		Host.swap(jewelry.gameview, s[0], s[1], s[2], s[3]);
		Host.settle();
		back(jewelry).findViewById(R.id.ok).performClick();
		assertTrue(Host.waitFor(GameView.statue_main));
		// Index 1 is classic, the playMode that the mode chooser's button at 180 gives.
		assertTrue(GamePreference.continueFlag[1]);
		return Gem.score;
	}

	@Test
	public void aGameLeftWithYesIsContinuedByANewJewelry() throws Exception {
		Jewelry jewelry = Host.play(180);
		long score = leaveWithYes(jewelry);
		int[] gems = board();
		// The render thread is ended and the activity destroyed before the statics are wiped, so
		// that the board and score the new Jewelry shows can only come back from the save.
		Host.stop();
		Host.controller.pause().stop().destroy();
		Host.run(500);
		GamePreference.continueFlag[1] = false;
		GamePreference.scoreSaved[1] = 0;
		GamePreference.gemSaved = new int[9][9][6];

		jewelry = Host.start();
		Host.waitFor(GameView.statue_main);
		chooseClassic(jewelry);
		// In the continue dialog a tap at height 310 continues, while 400 in the next test starts
		// anew.
		Host.tap(jewelry.gameview, 240, 310);
		assertEquals(GameView.statue_playing, GameView.getGameStatue());
		assertEquals(score, Gem.score);
		assertArrayEquals(gems, board());
	}

	@Test
	public void newAndTheDialogsYesStartAFreshGame() {
		Jewelry jewelry = Host.play(180);
		long score = leaveWithYes(jewelry);
		chooseClassic(jewelry);
		Host.tap(jewelry.gameview, 240, 400);
		// The dialog that New opens asks before the saved game is dropped; its ok starts the fresh
		// game.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Host.run(200);
		assertEquals(GameView.statue_playing, GameView.getGameStatue());
		assertEquals(0, Gem.score);
		assertFalse(GamePreference.continueFlag[1]);
		// The left game's score is now first in classic's table.
		assertEquals(score, GamePreference.score[1][1]);
	}

	@Test
	public void noOnThePauseDialogGoesOnPlayingAndYesAfterAGameOverClearsTheSave() {
		Jewelry jewelry = Host.play(180);
		Dialog dialog = back(jewelry);
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(GameView.statue_playing, GameView.getGameStatue());
		int[] s = Host.scoringSwap();
		assertTrue(Host.swap(jewelry.gameview, s[0], s[1], s[2], s[3]) > 0);

		// The flag is set by hand so that yes after the game over has a save to clear.
		GamePreference.continueFlag[1] = true;
		Host.settle();
		// With no cells given, lay leaves no line and no move, which ends a classic game.
		Host.lay();
		assertTrue(Host.until(() -> Gem.GameOver));
		back(jewelry).findViewById(R.id.ok).performClick();
		assertEquals(GameView.statue_main, GameView.getGameStatue());
		assertFalse(GamePreference.continueFlag[1]);
	}

	@Test
	public void leavingTheAppHoldsTheGameAndComingBackGoesOn() {
		// The button at 300 is the timed mode, whose bar Gem.timeOrient counts down while play
		// goes on.
		Host.play(300);
		Host.controller.pause();
		int time = Gem.timeOrient;
		Host.run(2000);
		assertEquals(time, Gem.timeOrient);
		Host.controller.resume();
		Host.run(2000);
		assertTrue(Gem.timeOrient < time);
	}

	@Test
	public void aPausedGameGoesOnAfterBackOrATouchOnTheBoard() {
		Jewelry jewelry = Host.play(300);
		for (int k = 0; k < 2; k++) {
			// paused is set directly, and run(300) lets the pause take hold before the time is
			// read; back on the first pass and a tap on the second must both clear it.
			GameView.paused = true;
			Host.run(300);
			int time = Gem.timeOrient;
			Host.run(1000);
			assertEquals(time, Gem.timeOrient);
			if (k == 0) {
				Host.back(jewelry);
			} else {
				Host.tap(jewelry.gameview, 240, 400);
			}
			assertFalse(GameView.paused);
			Host.run(1000);
			assertTrue(Gem.timeOrient < time);
		}
	}
}
