/*
 * Plays each mode of the mode chooser through Host's taps and flings and checks what ends or
 * levels up each one. Boards are laid by hand with Host.lay, often under Host.holder, so the
 * render thread cannot draw or move gems between setup steps. Scores are read from Gem's statics,
 * and sounds from the shadow of SoundManager's private SoundPool. The tests cover the score table
 * after a game over, Again in the timed mode, and arcade blocks. They also cover endless levels,
 * line lengths and undone swaps, colour effects beside empty cells, and the hint.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.callevex.Jewels3.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import x.gem.BlueFunctionalEffect;
import x.gem.Gem;
import x.gem.GemTable;
import x.gem.GreyFunctionalEffect;
import x.gem.YellowFunctionalEffect;
import x.sound.SoundManager;

/** The four modes of the mode chooser, played through touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	/**
	 * Finds a swap that makes a line, asserts that it scores, and waits until all 64 gems stand
	 * still.
	 */
	private static void scoringSwap(Jewelry jewelry) {
		int[] s = Host.scoringSwap();
		assertNotNull(s);
		assertTrue(Host.swap(jewelry.gameview, s[0], s[1], s[2], s[3]) > 0);
		assertTrue(Host.settle());
	}

	/** Whether the sound was played; read under the lock that GameView's frames hold. */
	private static boolean played(int sound) {
		try {
			Field pool = SoundManager.class.getDeclaredField("soundpool");
			pool.setAccessible(true);
			synchronized (Host.holder) {
				// Robolectric's SoundPool shadow records each resource id played, so this asks
				// whether that id was ever played.
				return shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(sound);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void gameOver(Jewelry jewelry) {
		// Game over alone is not waited on; the lose logo's y must also have reached 280 before
		// the test taps.
		assertTrue(Host.until(() -> Gem.GameOver && jewelry.gameview.table.loseLogoY == 280));
	}

	@Test
	public void classicEndsWhenNoMoveIsLeftAndMenuRecordsTheScore() {
		Jewelry jewelry = Host.play(180);
		assertEquals(1, GameView.playMode);
		scoringSwap(jewelry);
		assertTrue(played(R.raw.sound_drop));
		assertTrue(SoundManager.bgm.isPlaying());
		long score = Gem.score;
		// Ranks 1 to 10 hold 10 down to 1. Once the game's score goes in at rank 1, each old score
		// moves down one, so rank 10 holds 2 and the old 1 drops out.
		for (int rank = 1; rank <= 10; rank++) {
			GamePreference.score[1][rank] = 11 - rank;
		}
		Host.lay();
		gameOver(jewelry);
		// The tap at (360, 420) on the game-over screen opens the score screen.
		Host.tap(jewelry.gameview, 360, 420);
		assertEquals(GameView.statue_score, GameView.getGameStatue());
		assertEquals(score, GamePreference.score[1][1]);
		assertEquals(2, GamePreference.getScore(10, 1));
	}

	@Test
	public void timeEndsWhenTheBarRunsOutAndAgainStartsOver() {
		Jewelry jewelry = Host.play(300);
		assertEquals(2, GameView.playMode);
		int[] s = Host.scoringSwap();
		// fling plays the swap as a drag rather than two taps.
		assertTrue(Host.fling(jewelry.gameview, s[0], s[1], s[2], s[3]) > 0);
		assertTrue(Host.settle());
		// The stars from index 0 to 62 must all be done before the time is cut, since the range's
		// end is exclusive.
		assertTrue(Host.until(() -> Arrays.stream(Gem.stars, 0, 63).allMatch(star -> star.done)));
		Gem.timeOrient = 20;
		gameOver(jewelry);
		// Again at (120, 420) starts over with score 0 and play running.
		Host.tap(jewelry.gameview, 120, 420);
		assertFalse(Gem.GameOver);
		assertEquals(0, Gem.score);
		assertEquals(GameView.statue_playing, GameView.getGameStatue());
	}

	/**
	 * Sums the arcade matrix, where silver counts 1 and gold 2, so any value above zero means a
	 * block is left.
	 */
	private static int blocks() {
		int n = 0;
		for (int[] column : GemTable.newModeMatrix) {
			for (int block : column) {
				n += block;
			}
		}
		return n;
	}

	@Test
	public void arcadeLevelsUpWhenTheLastBlockIsCleared() {
		Jewelry jewelry = Host.play(420);
		assertEquals(3, GameView.playMode);
		assertTrue(blocks() > 0);
		scoringSwap(jewelry);
		// Under the lock, every block but the one at [0][0] is cleared, and kind 5 is laid at (1,
		// 1), (2, 1) and (3, 2); the swap of (3, 1) and (3, 2) then makes a line of three in row
		// 1.
		synchronized (Host.holder) {
			for (int[] column : GemTable.newModeMatrix) {
				Arrays.fill(column, 0);
			}
			GemTable.newModeMatrix[0][0] = 1;
			Host.lay(1, 1, 5, 2, 1, 5, 3, 2, 5);
		}
		assertTrue(Host.swap(jewelry.gameview, 3, 1, 3, 2) > 0);
		// Level 2 with levelupFlag back to false means the level-up has finished; the new level
		// must have blocks again, as every arcade layout has at least eight.
		assertTrue(Host.until(() -> Gem.level == 2 && !jewelry.gameview.table.levelupFlag));
		assertTrue(blocks() > 0);
	}

	@Test
	public void endlessLevelsUpAndPlantsAMagicGemWhenNoMoveIsLeft() {
		Jewelry jewelry = Host.play(540);
		assertEquals(5, GameView.playMode);
		// The bar is put one short of full, so the single scoring swap is enough to reach level 2.
		Gem.timeOrient = Gem.fullTime - 1;
		scoringSwap(jewelry);
		assertTrue(Host.until(() -> Gem.level == 2 && !jewelry.gameview.table.levelupFlag));
		assertTrue(Host.settle());
		// The board is left without a move; endless does not end but plants a gem of power
		// POWER_SUPER in row 1.
		Host.lay();
		assertTrue(Host.until(() -> {
			for (int x = 1; x <= 8; x++) {
				if (Gem.simpleTable(x, 1) != null && Gem.simpleTable(x, 1).getPowerType() == Gem.POWER_SUPER) {
					return true;
				}
			}
			return false;
		}));
		assertFalse(Gem.GameOver);
	}

	@Test
	public void aLineScoresByItsLengthAndASwapWithoutOneIsUndone() {
		Jewelry jewelry = Host.play(180);
		// Kind 5 is laid at (1, 1), (2, 1) and (3, 2), and kind 6 at (8, 8), (8, 7) and (7, 6),
		// which leaves one more move on the board. The swap of (1, 1) and (1, 2) makes no line, so
		// it scores 0 and the kind-5 gem goes back to (1, 1).
		Host.lay(1, 1, 5, 2, 1, 5, 3, 2, 5, 8, 8, 6, 8, 7, 6, 7, 6, 6);
		assertEquals(0, Host.swap(jewelry.gameview, 1, 1, 1, 2));
		assertTrue(Host.settle());
		assertEquals(5, Gem.simpleTable(1, 1).getType());
		// Each extra gem in the line doubles the score: a line of three gives BASIC_SCORE, four
		// gives twice that and five gives four times.
		assertEquals(Gem.BASIC_SCORE, Host.swap(jewelry.gameview, 3, 1, 3, 2));
		Host.settle();
		Host.lay(1, 1, 5, 2, 1, 5, 4, 1, 5, 3, 2, 5, 8, 8, 6, 8, 7, 6, 7, 6, 6);
		assertEquals(Gem.BASIC_SCORE * 2, Host.swap(jewelry.gameview, 3, 1, 3, 2));
		Host.settle();
		Host.lay(1, 1, 5, 2, 1, 5, 4, 1, 5, 5, 1, 5, 3, 2, 5, 8, 8, 6, 8, 7, 6, 7, 6, 6);
		assertEquals(Gem.BASIC_SCORE * 4, Host.swap(jewelry.gameview, 3, 1, 3, 2));
	}

	@Test
	public void aSecondLineOfAColourSendsItsEffectOntoTheBoard() {
		Jewelry jewelry = Host.play(180);
		Host.lay(1, 1, 5, 2, 1, 5, 3, 2, 5, 8, 8, 6, 8, 7, 6, 7, 6, 6);
		Host.swap(jewelry.gameview, 3, 1, 3, 2);
		// The first line of kind 5 marks that colour in zumaTableStatus; a second line clears the
		// mark and the effect plays the light sound.
		assertTrue(GemTable.zumaTableStatus[5]);
		Host.settle();
		Host.lay(1, 1, 5, 2, 1, 5, 3, 2, 5, 8, 8, 6, 8, 7, 6, 7, 6, 6);
		Host.swap(jewelry.gameview, 3, 1, 3, 2);
		assertFalse(GemTable.zumaTableStatus[5]);
		assertTrue(Host.until(() -> played(R.raw.light)));
	}

	/** Grey, yellow and blue effects that land beside empty cells reach the gems that are there. */
	@Test
	public void effectsBesideEmptyCellsReachTheGemsThatAreThere() {
		Host.play(180);
		synchronized (Host.holder) {
			Host.lay();
			// Here logicTable's second index is the row plus 7, so [4][11] is cell (4, 4) emptied
			// before the grey effect runs beside it.
			Gem.logicTable[4][4 + 7] = null;
			new GreyFunctionalEffect(4, 4).doEffect();
			// The grey effect still gives (4, 5) POWER_SUPER and leaves (5, 4) plain.
			assertEquals(Gem.POWER_SUPER, Gem.simpleTable(4, 5).getPowerType());
			assertEquals(Gem.POWER_NULL, Gem.simpleTable(5, 4).getPowerType());
			// combo is set to 1 before the yellow and blue effects run, and each of them must then
			// raise the score though cells at the ends of its line are empty.
			GemTable.combo = 1;
			long score = Gem.score;
			Gem.logicTable[1][2 + 7] = null;
			Gem.logicTable[8][2 + 7] = null;
			new YellowFunctionalEffect(7, 2 + 7).doEffect();
			assertTrue(Gem.score > score);
			score = Gem.score;
			Gem.logicTable[2][1 + 7] = null;
			Gem.logicTable[2][8 + 7] = null;
			new BlueFunctionalEffect(2, 7).doEffect();
			assertTrue(Gem.score > score);
		}
	}

	@Test
	public void theHintShowsAfterTenSecondsWithoutALine() {
		Jewelry jewelry = Host.play(180);
		GamePreference.hint = true;
		// Moving the hint timer back 11 s puts it past the ten seconds, so the hint comes within
		// the wait.
		jewelry.gameview.table.timeForAutoHint -= 11000;
		assertTrue(Host.until(() -> played(R.raw.sound_hint)));
	}
}
