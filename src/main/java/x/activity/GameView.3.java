package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;
import x.sound.SoundConstants;
import x.sound.SoundManager;

/******************************************************************************
 * 主要用来实现水晶鸿蒙绘图的功能 1. 初真定义游戏需要用用的常量与变量 2. 判断点击屏幕的位置，实现与用户的交互操作
 * 3.耕据游戏的规则进行油戏的计算
 ******************************************************************************/
@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {
	/******************************** 常量与变数的定义 ********************************/
	private static int GameStatue;
	public static boolean paused;
	public static int playMode;
	private static boolean pauseGame = false;
	public static boolean hintButtonTouched = false;
	private boolean alchemyButtonTouched;
	private boolean backButtonTouched;
	private boolean cancelButtonTouched;
	private boolean classicButtonTouched;
	private boolean continueButtonTouched;
	private boolean endlessButtonTouched;
	private boolean featureButtonTouched;
	public boolean helpButtonTouched;
	private int helpplayMode;
	private boolean isNewGame;
	public boolean loaded;
	private boolean newButtonTouched;
	private boolean newModeButtonTouched;
	private boolean nextButtonTouched;
	private boolean playButtonTouched;
	private boolean questButtonTouched;
	private boolean scoreButtonTouched;
	private boolean stratamaxButtonTouched;
	public GemTable table;
	private boolean timeButtonTouched;
	private int w;
	private boolean hintTouched = false;
	public int newModeBeginLevel = 0;
	int j;
	private Context context;
	GestureDetector gestureDector;

	// 游戏结束界面：再来一局或返回菜单
	private void touchGameOverReaction(MotionEvent event) {
		if (againButtonTouched(event)) {
			// Buttons follow a press-then-release rule: ACTION_DOWN on the button arms its flag,
			// and the action runs only on an ACTION_UP over the same button while the flag is
			// still set. An UP anywhere else just clears the flags.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 播放点击按钮的音效
				Gem.registerSound(SoundConstants.sound_touch);
				table.againButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& table.againButtonTouched) {
				table.againButtonTouched = false;
				// The order matters here. ini() and iniLevelScoreComboAndTime(1, 0, 0) reset the
				// level, so the background index computed below from Gem.level matches the new
				// game.
				setoffFeatureView();
				GamePreference.continueFlag[playMode] = false;
				table.updateScore();
				table.ini();
				table.iniLevelScoreComboAndTime(1, 0, 0);
				if (playMode == 6) {
					table.stratamaxInitialization();
				}
				if (playMode == 3) {
					GemTable.iniNewModeMatrix(0);
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				// Background index is level - 1, so level 1 uses background 0.
				Textures.bgNum = Gem.level - 1;
				((Jewelry) context).texture.changeBackground();
				table.timeForAutoHint = SystemClock.uptimeMillis();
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
				// updateScore is called before the score is reset below, and its result is shown
				// only when scoreD is nonzero.
				int j = table.updateScore();
				if (Gem.scoreD != 0L) {
					setScoreShow(j);
				}
				table.iniLevelScoreComboAndTime(1, 0, 0);
				table.loseCount = 0;
				setGameStatue(3);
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

	private boolean pauseTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		// This box is sized from w rather than Textures.width, and it sits below Gem.off_hint.
		return (x1 > w * 30 / 60 && x1 < w * 30 / 60
				+ w * 56 / 60)
				&& (y1 > Gem.off_hint + Textures.height * 10 / 800 && y1 < Gem.off_hint
						+ Textures.height * 10 / 800 + w * 56 / 60);
	}

	private boolean pauseTouched2(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		// The board is treated as a square: Textures.width wide and Textures.width tall, starting
		// at Gem.off_y.
		return (x1 > 0 && x1 < Textures.width)
				&& (y1 > Gem.off_y && y1 < Gem.off_y + Textures.width);
	}

	private boolean touchPlayingReaction(MotionEvent event) {
		// Every touch in play resets these two counters before anything else runs.
		GemTable.littleMoveConut = 0;
		GemTable.shiningTime = 0;

		// 暂停游戏之后点击消除区域继续游戏
		if (paused && pauseTouched2(event)) {
			paused = !paused;
			resumeGame();
			((Jewelry) context).adsHandler.sendEmptyMessage(21);
			return true;
		}

		if (GemTable.isZumaStyle()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE) {
				if (event.getY() > Gem.off_hint) {
					// The touch X is mapped onto 7 equal columns; on a 480-wide screen, X = 300
					// gives column 4. The zumaMap lookup uses x + 1, and any exception from the
					// lookup is swallowed, so a bad index only skips setting the hint count.
					int x = (int) (event.getX() * 7 / Textures.width);
					if (x < 7 && x >= 0) {
						try {
							if (GemTable.zumaTableStatus[GemTable.zumaMap[x + 1]]) {
								GemTable.zumaHintCount = 100;
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}

		if ((playMode == 2 || playMode == 3 || playMode == 4)
				&& pauseTouched(event) && event.getAction() == 0
				&& !GemTable.isZumaStyle()) {
			boolean r = false;
			// Pause can only be toggled while every cell in the 8x8 board exists and has status 0.
			// Any null cell or any cell with a nonzero status sets r, and the tap is ignored.
			for (int i = 1; i < 9; i++) {
				for (int j = 1; j < 9; j++) {
					if (Gem.simpleTable(i, j) == null || Gem.simpleTable(i, j)
							.getStatus() != 0) {
						r = true;
						break;
					}
					if (r)
						break;
				}
			}
			if (!r) {
				paused = !paused;
				if (paused) {
					((Jewelry) context).adsHandler.sendEmptyMessage(20);
					pauseGame();
				} else {
					((Jewelry) context).adsHandler.sendEmptyMessage(21);
					resumeGame();
				}
			}
		}
		if (!paused) {
			if (event.getAction() == 0 && hintTouched(event)
					&& !GemTable.isZumaStyle()) {
				hintButtonTouched = true;
				// A hint position of (0,0) means there is no hint, so nothing is charged. The hint
				// cell is read at row hintY + 7 of logicTable, and it must exist and have status 0
				// before the arrow is shown or any penalty applied.
				if ((Gem.hintX != 0 || Gem.hintY != 0)
						&& Gem.logicTable[Gem.hintX][Gem.hintY + 7] != null
						&& Gem.logicTable[Gem.hintX][Gem.hintY + 7].getStatus() == 0) {
					table.drawHintArrow = true;
					// The hint costs one percent of the score, but never less than 100: a score of
					// 25000 loses 250, a score of 5000 loses 100, and a score of 80 drops to 0
					// rather than going negative. Both score fields get the same amount so they
					// stay equal.
					int minus = Gem.score / 100 < 100 ? 100
							: (int) (Gem.score / 100);
					if (Gem.score - minus > 0) {
						Gem.score -= minus;
						Gem.scoreD -= minus;
					} else {
						Gem.score = 0;
						Gem.scoreD = 0;
					}
					if (playMode == 4 || playMode == 2 || playMode == 3) {
						// In the timed modes 2, 3 and 4 the hint also costs one thirtieth of the
						// full time, floored at 0. For example, a fullTime of 3000 takes 100 off
						// timeOrient.
						if (Gem.timeOrient > Gem.fullTime / 30) {
							Gem.timeOrient -= Gem.fullTime / 30;
						} else {
							Gem.timeOrient = 0;
						}
					}
				}
			} else if (hintButtonTouched
					&& (event.getAction() == MotionEvent.ACTION_UP || !hintTouched(event))) {
				hintButtonTouched = false;
			}
			// 并执行相关的处理结果
			gestureDector.onTouchEvent(event);
		}
		return true;
	}

	private void touchLoadingReaction(MotionEvent event) {
		// Taps on the loading screen are ignored until loaded is set. The first tap after that
		// applies the music preference and moves to status 5.
		if (loaded) {
			SoundManager.setMusicOn(GamePreference.music);
			Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(5);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (GameStatue) {
		case 0:
			touchLoadingReaction(event);
			break;
		case 1:
			touchMainReaction(event);
			break;
		case 3:
			touchScoreReaction(event);
			break;
		case 4:
			if (Gem.GameOver) {
				// Game-over buttons respond only once loseLogoY has reached exactly 280. Until
				// then, taps on that screen are dropped.
				if (table != null && table.loseLogoY == 280) {
					touchGameOverReaction(event);
				}
			} else {
				// Touches during a level-up are consumed without any effect.
				if (!table.levelupFlag) {
					return touchPlayingReaction(event);
				}
				break;
			}
			break;
		case 6:
			touchChooseReaction(event);
			break;
		case 7:
			touchQuestReaction(event);
			break;
		case 8:
			touchHelpReaction(event);
			break;
		case 9:
			touch3Reaction(event);
			break;
		case 10:
			touch3Reaction(event);
			break;
		case 11:
			touchSmallHelpReaction(event);
			break;
		case 12:
			touchSmallHelpPreReaction(event);
			break;

		}
		// Every touch is reported as consumed, whatever the status.
		return true;
	}

	private void touchSmallHelpPreReaction(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			setGameStatue(4);
	}

	private boolean backButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		// Hit boxes are laid out on a 480x800 reference screen and scaled to the real size.
		// Heights given in width units keep the box's proportions; on a 480-wide screen this box
		// spans X 30 to 200 with a height of 62.
		return (x1 > Textures.width * 30 / 480 && x1 < Textures.width * 200 / 480)
				&& (y1 > Textures.height * 680 / 800 && y1 < Textures.height
						* 680 / 800 + Textures.width * 62 / 480);
	}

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
				setGameStatue(5);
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

	private boolean nextButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 400 / 480 && x1 < Textures.width * 480 / 480)
				&& (y1 > Textures.height * 10 / 800 && y1 < Textures.height
						* 10 / 800 + Textures.width * 62 / 480);
	}

	private boolean menuButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();

		return (x1 > Textures.width * 240 / 480 && x1 < Textures.width * 480 / 480)
				&& (y1 > Textures.height * 400 / 800 && y1 < Textures.height
						* 400 / 800 + Textures.width * 62 / 480);
	}

	private boolean againButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();

		return (x1 > (Textures.width * 0 / 480) && x1 < Textures.width * 240 / 480)
				&& (y1 > Textures.height * 400 / 800 && y1 < Textures.height
						* 400 / 800 + Textures.width * 62 / 480);
	}

	private boolean rightButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 400 / 480 && x1 < Textures.width * 460 / 480)
				&& (y1 > Textures.height * 50 / 800 && y1 < Textures.height * 110 / 800);
	}

	private boolean leftButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 20 / 480 && x1 < Textures.width * 80 / 480)
				&& (y1 > Textures.height * 50 / 800 && y1 < Textures.height * 110 / 800);
	}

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

	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 390 / 800 && y1 < Textures.height * 494 / 800);
	}

	private boolean stratamaxButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 135 / 480 && x1 < Textures.width * 346 / 480)
				&& (y1 > Textures.height * 270 / 800 && y1 < Textures.height * 374 / 800);
	}

	private boolean alchemyButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 150 / 800 && y1 < Textures.height * 254 / 800);
	}

	private boolean questButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 510 / 800 && y1 < Textures.height * 614 / 800);
	}

	private boolean endlessButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 490 / 800 && y1 < Textures.height * 594 / 800);
	}

	private boolean timeButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 370 / 800 && y1 < Textures.height * 474 / 800);
	}

	private boolean classicButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 250 / 800 && y1 < Textures.height * 354 / 800);
	}

	private boolean newModeButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 130 / 800 && y1 < Textures.height * 234 / 800);
	}

	private boolean musicButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 270 / 480 && x1 < Textures.width * 370 / 480)
				&& (y1 > Textures.height * 280 / 800 - Textures.width * 10
						/ 480 && y1 < Textures.height * 280 / 800
						+ Textures.width * 90 / 480);
	}

	private boolean leaderButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 50 / 480 && x1 < Textures.width * 50
				/ 480 + ((Jewelry) context).texture.sound.getWidth())
				&& (y1 > Textures.height * 710 / 800 && y1 < Textures.height
						* 710 / 800
						+ ((Jewelry) context).texture.sound.getHeight() / 2);
	}

	private boolean featureButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 590 / 800 && y1 < Textures.height * 694 / 800);
	}

	private boolean soundButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 110 / 480 && x1 < Textures.width * 220 / 480)
				&& (y1 > Textures.height * 280 / 800 - Textures.width * 10
						/ 480 && y1 < Textures.height * 280 / 800
						+ Textures.width * 90 / 480);
	}

	private boolean helpButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 530 / 800 && y1 < Textures.height * 634 / 800);
	}

	private boolean scoreButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 420 / 800 && y1 < Textures.height * 524 / 800);
	}

	private boolean playButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 80 / 480 && x1 < Textures.width * 400 / 480)
				&& (y1 > Textures.height * 310 / 800 && y1 < Textures.height * 414 / 800);
	}

	private boolean rateButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 30 / 480 && x1 < Textures.width * 100 / 480)
				&& (y1 > Textures.height * 665 / 800 && y1 < Textures.height * 735 / 800);
	}

	private boolean helpSmallButtonTouched(MotionEvent event) {
		float x1 = event.getX();
		float y1 = event.getY();
		return (x1 > Textures.width * 130 / 480 && x1 < Textures.width * 200 / 480)
				&& (y1 > Textures.height * 665 / 800 && y1 < Textures.height * 735 / 800);
	}

	/**
	 * Restores a saved game for the current play mode: board, score, level and remaining time,
	 * then switches to status 4.
	 */
	private void continueGame() {

		((Jewelry) context).adsHandler.sendEmptyMessage(21);

		// The table is created lazily on the first game, so a table kept from an earlier game is
		// reused.
		if (table == null) {
			table = new GemTable(w, context);
		}
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				int g = GamePreference.gemSaved[i][j][getPlayMode()];
				if (g != 0) {
					// A saved gem is packed as power * 10 + type, so 23 restores power 2 and type
					// 3. A saved value of 0 means the cell was not stored, and it is filled with a
					// random type from 1 to 7 with no power.
					Gem.simpleTable(i, j).setPower(g / 10).setType(g % 10)
							.setStatus(0);
				} else {
					Gem.simpleTable(i, j).setPower(0)
							.setType(Gem.RNG.nextInt(7) + 1).setStatus(0);
				}
			}
		}
		// Any leftover star effects, up to 64 slots, are ended so they do not carry into the
		// restored board.
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] != null) {
				Gem.stars[i].setOver();
			}
		}

		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		// The displayed score and the remaining time are started equal to the restored values.
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		Gem.timeRest = Gem.timeOrient;
		table.setFulltime();

		if (playMode == 6) {
			table.stratamaxContinue();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry) context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(4);

	}

	/**
	 * Starts a new game in the current mode and clears the continue flag for that mode, so the
	 * saved game can no longer be resumed.
	 */
	public void playNewGame() {
		((Jewelry) context).adsHandler.sendEmptyMessage(21);
		GamePreference.continueFlag[playMode] = false;
		if (table == null) {
			table = new GemTable(w, context);
		}
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.ini();
		table.resetLoseLogoY();
		table.setStarsOver();

		if (playMode == 3) {
			// The chosen start level is used once and then reset to 0, so later new games in mode
			// 3 start from level 1.
			Gem.level = 1 + newModeBeginLevel;
			GemTable.iniNewModeMatrix(newModeBeginLevel);
			newModeBeginLevel = 0;
		}

		Gem.GameOver = false;
		table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		if (playMode == 5) {
			// Mode 5 reads newModeBeginLevel here after setFulltime and resetTimeOrient. It does
			// not reset it.
			Gem.level = 1 + newModeBeginLevel;
		}

		if (playMode == 6) {
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry) context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		isNewGame = true;
		setGameStatue(4);
	}

	/**
	 * Instead of starting directly, this opens dialog 10002 on the host activity.
	 */
	private void playNewGame2() {
		((Jewelry) context).showDialog(10002);
	}

}
