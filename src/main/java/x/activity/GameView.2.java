package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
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
	private boolean surfaceReady;
	private boolean isCreated;
	private static boolean running;
	private static byte[] pauseLock = new byte[0];
	private static boolean pauseGame = false;
	public static int playMode;
	private static int GameStatue;

	public GemTable table;

	private boolean scoreStickTouched;
	private float scoreStickX;
	private float stickY2;
	private boolean soundTouched = false;
	private boolean musicTouched = false;
	private boolean hintTouched = false;
	public int newModeBeginLevel = 0;

	private boolean advanceButtonTouched;
	private boolean classicButtonTouched;

	private boolean playButtonTouched;
	private boolean timeButtonTouched;
	private boolean scoreButtonTouched;
	public boolean helpButtonTouched;
	private boolean newModeButtonTouched;
	private boolean classiccButtonTouched;
	private boolean continueButtonTouched;
	private boolean newButtonTouched;
	private boolean cancelButtonTouched;
	private boolean leaderTouched;

	private boolean alchemyButtonTouched;
	private boolean stratamaxButtonTouched;

	private int hintHeight;
	private boolean rateTouched;
	private boolean helpTouched;
	private boolean questButtonTouched;
	/**
	 * Hit box for the hint toggle is 270 px wide on the 480-wide layout (105..375) and 100 px tall
	 * measured in width units, from 10 above to 90 below hintHeight mapped from the 800-high
	 * layout. For example, on a 960x1600 screen with hintHeight 400, x runs 210..750 and y runs
	 * 780..980.
	 */
	private boolean moreTouched;
	private boolean endlessButtonTouched;
	public static boolean hintButtonTouched = false;
	private boolean featureButtonTouched;

	private int helpPaperY;

	// For jumping
	private int scoreMenuX2;
	int j;
	int jcount;

	private Context context;
	private SurfaceHolder mSurfaceHolder;

	/**
	 * Only the first call marks the surface ready. Later size changes leave both flags as they
	 * are.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (mSurfaceHolder) {
			if (!isCreated) {
				surfaceReady = true;
				isCreated = true;
			}
		}
	}

	private void setSurfaceReady(boolean ready) {
		synchronized (mSurfaceHolder) {
			surfaceReady = ready;
			isCreated = true;
		}
	}

	/**
	 * The game loop waits on pauseLock while pauseGame is set. resumeGame and stopThread notify
	 * under the same lock so a waiting loop wakes up and sees the new flags.
	 */
	public static void pauseGame() {
		synchronized (pauseLock) {
			pauseGame = true;
		}
	}

	public static void resumeGame() {
		synchronized (pauseLock) {
			pauseGame = false;
			pauseLock.notifyAll();
		}
	}

	/**
	 * pauseGame is cleared along with running so that a paused loop wakes up, sees running is
	 * false and exits instead of waiting again.
	 */
	public static void stopThread() {
		synchronized (pauseLock) {
			pauseGame = false;
			running = false;
			pauseLock.notifyAll();
		}
	}

	private void touchHelpReaction(MotionEvent event) {
		// Taps in the top-left corner count up while sound and music are off
		// and hints are on
		if (GamePreference.sound == false && GamePreference.music == false
				&& GamePreference.hint == true) {
			// Raw action 1 is ACTION_UP, so each finished tap in the 100x100 raw-pixel corner adds
			// one. The corner is not scaled by Textures, so it shrinks relative to the screen on
			// larger displays.
			if (event.getX() < 100 && event.getY() < 100
					&& event.getAction() == 1) {
				newModeBeginLevel++;
			}
		}
		if (soundButtonTouched(event)) {
			// Raw action 0 is ACTION_DOWN. A toggle fires only when DOWN and UP both land on the
			// same button; an UP without a matching DOWN clears all three pressed flags.
			if (event.getAction() == 0) {
				soundTouched = true;
			} else if (event.getAction() == 1) {
				if (soundTouched) {
					soundTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.sound = !GamePreference.sound;
					// Flip, persist and apply in that order, so the stored value always matches
					// the value given to SoundManager. commit() writes synchronously on the touch
					// thread.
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
			if (event.getAction() == 0) {
				musicTouched = true;
			} else if (event.getAction() == 1) {
				if (musicTouched) {
					musicTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.music = !GamePreference.music;
					GamePreference.editor.putBoolean("music",
							GamePreference.music).commit();
					// Music is muted by volume 0 rather than stopped, then setMainMusic is called
					// so playback follows the new preference.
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
			if (event.getAction() == 0) {
				hintTouched = true;
			} else if (event.getAction() == 1) {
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
	 * Horizontal edges and vertical offsets both scale by width, so the box keeps its shape on
	 * screens whose aspect ratio differs from 480x800; only the anchor row hintHeight scales by
	 * height.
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
	 * Arrow buttons react on DOWN, not UP. playMode cycles through 1..3 in both directions: 1
	 * minus one wraps to 3, and 3 plus one wraps to 1. Setting j to 11 and jcount to 0 restarts
	 * the jump animation.
	 */
	private boolean leftAndRightTouched(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& leftButtonTouched(event)) {
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode--;
			if (playMode < 1)
				playMode = 3;
			resetScoreMenuPositionLeft();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& rightButtonTouched(event)) {
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode++;
			if (playMode > 3)
				playMode = 1;
			resetScoreMenuPositionRight();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * The score frame spans the full width and starts 90 width-units below y=100 of the 800
	 * layout, extending 440 width-units further down.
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
	 * Swipe handling for the score screen. DOWN inside the frame records the start x in 480-layout
	 * units. MOVE drags scoreMenuX2 by 30 plus the offset. UP, or leaving the frame, ends the
	 * drag.
	 */
	private void touchScoreReaction(MotionEvent event) {
		// Arrow taps are checked first and consume the event, so they never start a swipe.
		resetScoreMenuV();
		if (leftAndRightTouched(event))
			return;
		if (scoreStickTouched) {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| (!scoreFrameTouched(event))) {
				// A release more than 80 layout px to the right of the start advances playMode and
				// shifts the menu one page (480) left. For example, starting at 100 and releasing
				// at 200 gives an offset of 100, which is more than 80, so the mode advances.
				// Drags of 80 px or less in either direction only end the drag.
				if ((int) (event.getX() * 480.0F / Textures.width
						- scoreStickX) > 80) {
					j = 11;
					jcount = 0;
					playMode++;
					if (playMode > 3)
						playMode = 1;
					// The page shift is the inverse of the one in the left branch, keeping
					// scoreMenuX2 in step with playMode.
					scoreMenuX2 -= 480;
					Gem.registerSound(SoundConstants.sound_rotate);
				} else if ((int) (event.getX() * 480.0F
						/ Textures.width - scoreStickX) < -80) {
					j = 11;
					jcount = 0;
					playMode--;
					if (playMode < 1)
						playMode = 3;
					scoreMenuX2 += 480;
					Gem.registerSound(SoundConstants.sound_rotate);
				}

				scoreStickTouched = false;
			} else if (scoreFrameTouched(event)) {
				if ((event.getAction() == MotionEvent.ACTION_MOVE)
								) {
					j = 11;
					jcount = 0;
					scoreMenuX2 = (int) (30 + event.getX()
							* 480.0F / Textures.width - scoreStickX);
				}

			}
		} else {
			if ((scoreFrameTouched(event))
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				scoreStickTouched = true;
				scoreStickX = event.getX() * 480.0F
						/ Textures.width;
			}
		}
	}

	/**
	 * Continue/new/cancel dialog. Each button acts on UP only if its own DOWN was seen, and any
	 * other event clears all three flags.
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
				// The current mode's score is recorded through table.updateScore before the saved
				// game is discarded by playNewGame2.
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
				// Cancel returns to the screen that opened the dialog: status 9 goes back to 6,
				// and 10 goes back to 7. Any other status is left unchanged.
				if (GameStatue == 9)
					setGameStatue(6);
				else if (GameStatue == 10)
					setGameStatue(7);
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
	 * Main menu. Buttons are tested in a fixed order, so where hit boxes overlap the earlier one
	 * wins. Leaving every button clears all pressed flags, so sliding off cancels the press.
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
				setGameStatue(11);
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
				setGameStatue(6);
				((Jewelry) context).adsHandler.sendEmptyMessage(20);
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
				setGameStatue(3);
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
				// The help page opens scrolled to the top.
				helpPaperY = 0;
				stickY2 = 0;
				setGameStatue(8);
				((Jewelry) context).adsHandler.sendEmptyMessage(20);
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

	private void setoffFeatureView() {
		((Jewelry) context).sendGameLockMessage(9);
	}

	/**
	 * Mode picker. The chosen mode is 1, 2, 3 or 5. If continueFlag is set for that mode, status 9
	 * asks whether to continue; otherwise a new game starts at once. continueFlag must have at
	 * least 6 entries.
	 */
	private void touchChooseReaction(MotionEvent event) {
		if (newModeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newModeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newModeButtonTouched) {
				newModeButtonTouched = false;
				playMode = 1;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(9);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (classicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = 2;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(9);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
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
				playMode = 3;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(9);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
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
				playMode = 5;
				if (!GamePreference.continueFlag[playMode])
					playNewGame();
				else
					setGameStatue(9);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
				classiccButtonTouched = false;
				advanceButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			newModeButtonTouched = false;
			classicButtonTouched = false;
			timeButtonTouched = false;
			endlessButtonTouched = false;
			questButtonTouched = false;
			classiccButtonTouched = false;
			advanceButtonTouched = false;
		} else {
			newModeButtonTouched = false;
			classicButtonTouched = false;
			timeButtonTouched = false;
			endlessButtonTouched = false;
			questButtonTouched = false;
			classiccButtonTouched = false;
			advanceButtonTouched = false;
		}

	}

	/**
	 * Quest modes 4 and 6 use status 10 for the continue prompt. While a mode is locked, every
	 * event on its button, including DOWN and MOVE, sends the lock message, and its pressed state
	 * is never set.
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
					playMode = 4;
					if (!GamePreference.continueFlag[playMode])
						playNewGame();
					else
						setGameStatue(10);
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
					playMode = 6;
					if (!GamePreference.continueFlag[playMode])
						playNewGame();
					else
						setGameStatue(10);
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

		// Checked separately from the chain above, so this runs on every event type that lands on
		// the button.
		if (comingsoonButtonTouched(event)) {
			((Jewelry) context).sendGameLockMessage(3);
		}
	}
}
