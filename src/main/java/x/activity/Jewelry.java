/*
 * Runs the game's single activity, holding the GameView, shared textures, sound setup, dialogs,
 * ads and score-submit feedback. onCreate sets up Platform, frees any earlier static Textures,
 * loads the first bitmaps and shows the GameView in its loading state. It then starts
 * ImageLoadingWorker, which loads preferences, the remaining bitmaps and sounds off the UI thread,
 * and sets backOver when done. Other code asks for dialogs, ads or store actions through the send*
 * methods, which post codes to mHandler; ad show and hide pass on to adsHandler. Leaving play
 * waits for a full 8x8 board, then encodes it into GamePreference arrays indexed by play mode.
 */
package x.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.flurry.android.FlurryAgent;
import com.callevex.Jewels3.R;

import x.gem.Gem;
import x.gem.Textures;
import x.sound.SoundConstants;
import x.sound.SoundManager;

/**
 * Lifecycle callbacks each call super and then the matching Platform method, so Platform sees the
 * same order of start, resume, pause, stop and destroy as the activity.
 */
public class Jewelry extends Activity {

	/**
	 * Message codes for mHandler. sendGameLockMessage maps type n to GAME_QUEST_LOCKn, whose value
	 * is n + 3, so type 7 posts 10.
	 */
	public static int GAME_LOADING_MESSAGE = 1;
	public static int GAME_CLEAR = 2;
	public static int GAME_UNCLEAR = 3;
	public static int GAME_QUEST_LOCK1 = 4;
	public static int GAME_QUEST_LOCK2 = 5;
	public static int GAME_QUEST_LOCK3 = 6;
	public static int GAME_QUEST_LOCK4 = 7;
	public static int GAME_QUEST_LOCK5 = 8;
	public static int GAME_QUEST_LOCK6 = 9;
	public static int GAME_QUEST_LOCK7 = 10;
	public static int GAME_QUEST_LOCK8 = 11;
	public static int GAME_QUEST_LOCK9 = 12;
	public static int GAME_ICON_OPEN = 13;
	public static int GAME_ICON_CLOSE = 14;
	public static int GAME_RATE = 15;
	public static int GAME_MORE = 16;

	
	/**
	 * Message codes for adsHandler only. They do not overlap the mHandler codes above.
	 */
	public static final int HANDLER_ADS_SHOW = 20;
	public static final int HANDLER_ADS_HIDE = 21;

	/**
	 * Static, so the music state outlives one activity instance. The set*Music methods compare
	 * against it to skip repeated work.
	 */
	public static int musicType;
	public static final int nullType = 0;

	public static final int mainType = 1;
	public static final int playType = 2;

	/**
	 * Ids passed to showDialog and built in onCreateDialog. DIALOG_QUEST_LOCK4 builds the rating
	 * prompt, not a lock message.
	 */
	public static final int DIALOG_EXIT_THE_APPLICATION = 10001;
	public static final int DIALOG_BEGIN_A_NEW_GAME = 10002;
	public static final int DIALOG_QUEST_LOCK1 = 10003;
	public static final int DIALOG_QUEST_LOCK2 = 10004;
	public static final int DIALOG_QUEST_LOCK3 = 10005;
	public static final int DIALOG_QUEST_LOCK4 = 10006;
	public GameView gameview = null;
	private RelativeLayout feature = null;
	View dialogView;
	View dialogView2;
	View adviewFrame = null;
	public Textures texture = null;
	DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Holds the most recent Textures across activity instances. onCreate frees the previous one
	 * before building a new one.
	 */
	public static Textures Texstati = null;
	public ImageLoadingWorker loadingWorker;
	/**
	 * False while ImageLoadingWorker runs and true after its onPostExecute. Back on the main menu
	 * does nothing until it is true.
	 */
	public boolean backOver;
	ProgressDialog progressDialog;
	/**
	 * Handles message 1, posted two seconds after onCreate. It forwards a request to the Platform
	 * handler only if the small full-screen view is ready by then.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				if (Platform.isFullScreenSmallIsReady()) {
					Platform.getHandler(Jewelry.this).sendEmptyMessage(9);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Posts GAME_ICON_OPEN or GAME_ICON_CLOSE. mHandler only drops duplicates of these codes still
	 * in its queue.
	 */
	public void setFeatureIcon(boolean b) {
		if (b)
			mHandler.sendEmptyMessage(GAME_ICON_OPEN);
		else
			mHandler.sendEmptyMessage(GAME_ICON_CLOSE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Platform.setFull_Admob_ID("ca-app-pub-0000000000000000/0000000000");
		Platform.onCreate(this, false, true);
		// These full-screen and Admob listeners only log. None of them changes activity state.
		Platform.setFullScreenTaskBeginListener(new Resources.FullScreenTaskBeginListener() {
			
			@Override
			public void onFullScreenTaskBegined() {
				Log.e("FullScreen", "task begin now");
			}
		});
		Platform.setGetFullScreenResultListener(new Resources.GetFullScreenResultListener() {
			
			@Override
			public void onFullScreenResultRecived(String message, int retCode) {
				Log.e("FullScreen", "Result is: " + message);
			}
		});
		
		Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
			
			@Override
			public void onFullSCreenClosed() {
				Log.e("FullScreen", "FullScreen Closed!");
			}
		});
		
		Platform.setFullScreenClickListener(new Resources.FullScreenClickListener() {
			
			@Override
			public void onFullScreenClicked() {
				Log.e("FullScreen", "FullScreen Clicked!");
			}
		});
		
		Platform.setAdmobFullCloseListener(new Resources.AdmobFullCloseListener() {
			
			@Override
			public void onAdmobFullClosed() {
				Log.e("Admob", "Admob Closed!");
			}
		});
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must run before setContentView, which comes further down.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.w("x y 1", " h = " + metrics.heightPixels + " w = "
				+ metrics.widthPixels);

		MakeNewUserHintOffandHelpOn();

		// Swaps the sizes so width is always the shorter side. For example, 800 wide by 480 high
		// becomes width 480 and height 800.
		if (metrics.heightPixels < metrics.widthPixels) {
			int temp = metrics.widthPixels;
			metrics.widthPixels = metrics.heightPixels;
			metrics.heightPixels = temp;
		}

		// Releases every bitmap group of the earlier instance and clears its singleton and
		// context, so the new Textures below replaces it.
		if (Texstati != null) {
			Texstati.freeHelpPictures();
			Texstati.freePlayPicturesRear();
			Texstati.freeScorePictures();
			Texstati.freeStars();
			Texstati.freeAll();
			Texstati._singleInstance = null;
			Texstati.context = null;
		}
		System.gc();
		{
			texture = new Textures(this.getApplication(), metrics);

			Texstati = texture;
		}

		// Loads the loading and play images on the UI thread so the loading screen can draw at
		// once. The rest load in the worker through loadBitmaps.
		Texstati.loadLoadings();
		Texstati.loadPlayPicturesPre();
		Texstati.loadPlayPicturesRear();

		if (gameview == null) {
			gameview = new GameView(this);
		}

		this.setContentView(gameview);

		// The cell size is a screen width split into 8 columns. With Textures.width of 480, each
		// cell is 60 pixels.
		gameview.setW(Textures.width / 8);
		gameview.iniGameView(Textures.width / 8);
		gameview.setGameStatue(GameView.statue_loading);

		dialogView = getLayoutInflater().inflate(R.layout.alert_content,
				null);

		dialogView2 = getLayoutInflater().inflate(R.layout.alert_content2,
				null);

		// An AsyncTask can be executed only once. A fresh activity instance has a null worker, so
		// each onCreate runs one new loader.
		if (this.loadingWorker == null) {
			Log.d("fefa",
					"________________________onCreate____________________________________");
			this.loadingWorker = new ImageLoadingWorker();
		} else {
			Log.d("what",
					"________________________what's happen?____________________________________");
		}
		this.loadingWorker.execute();

		handler.sendEmptyMessageDelayed(1, 2000);
	}

	/**
	 * Runs its body only until the flurry flag is stored. If no private file name contains
	 * "flurry", it treats the player as new and turns the hint off and help on. The flag is set on
	 * both paths, but an exception skips setting it, so the check runs again on the next launch.
	 */
	private void MakeNewUserHintOffandHelpOn() {
		try {
			Log.w("alexk", GamePreference.getFlurrySet(this) + "");
			if (GamePreference.getFlurrySet(this))
				return;
			{
				// An existing flurry file means the app was used before
				boolean isOld = false;
				String[] fileNames = this.fileList();
				for (String s : fileNames) {
					Log.w("alexk", s);
					if (s.toLowerCase().contains("flurry")) {
						isOld = true;
						break;
					}
				}
				if (!isOld) {
					GamePreference.setHint(this, false);
					GamePreference.setHelpOn(this, true);
				}
				GamePreference.setFlurrySet(this, true);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public View getView() {
		return dialogView;
	}

	public View getView2() {
		return dialogView2;
	}

	/**
	 * For the back key, the action follows the GameView state, and most states consume the key by
	 * returning true. Closing the large full-screen view does not consume it, so the checks by
	 * state still run.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Platform.isFullScreenShowing()) {
				Platform.getHandler(this).sendEmptyMessage(1);
			}
			if (Platform.isFullScreenSmallShowing()) {
				Platform.getHandler(this).sendEmptyMessage(16);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_loading) {

				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_premain) {

				return true;

			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_playing
					&& GameView.paused) {
				// Back while paused resumes play and hides the ads that were shown for the pause.
				GameView.paused = false;
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				GameView.resumeGame();
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_playing) {

				// The pause dialog is created on first use and then reused on later presses.
				if (pauseGameDialog == null) {
					pauseGameDialog = new PauseGameDialog(this,
							R.style.NobackDialog);
					pauseGameDialog.show();
					return true;
				} else {
					pauseGameDialog.show();
					return true;
				}

			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_choose) {
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_quest) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_score) {
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				// Resets j and jcount on the GameView before going back to the pre-main screen.
				gameview.j = 11;
				gameview.jcount = 0;
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_help) {

				// newModeBeginLevel goes back to 0 if sound or music is off, or the hint is on.
				if (!GamePreference.sound || !GamePreference.music
						|| GamePreference.hint)
					gameview.newModeBeginLevel = 0;
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_choose_3) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_quest_3) {
				gameview.setGameStatue(GameView.statue_quest);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_small_help) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_small_help_pre) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_main) {
				// The back key falls through to the default handling only once loading has
				// finished and gameview.loaded is set. Before the fall-through, music is muted and
				// GameView.quitGame is set.
				if (backOver) {

					if (gameview.loaded) {
						setNullMusic();
						GameView.quitGame = true;

					} else {

						return true;
					}

				} else {

					return true;
				}
			}
		}

		// Other keys, and back on the main menu, use the default handling.
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Called when the player leaves play. If the game is not over, it saves the board, score,
	 * level and time for the current play mode, sets the continue flag and shows the main menu. If
	 * the game is over, it clears the continue flag, updates the score, resets the table with 1,
	 * 0, 0 and clears Gem.GameOver.
	 */
	public void exitPlaying() {

		if (!Gem.GameOver) {
			// Wait up to 15 seconds for the board to be full before saving it
			long ts1 = SystemClock.uptimeMillis();
			while (true) {
				int temp = 0;
				for (int i = 1; i <= 8; i++) {
					for (int j = 1; j <= 8; j++) {
						if (Gem.simpleTable(i, j) != null)
							temp++;
					}
				}

				long ts2 = SystemClock.uptimeMillis();
				long tsInterval = ts2 - ts1;
				// After 15 seconds without a full board, it goes to the main menu without saving,
				// and the continue flag keeps its old value.
				if (tsInterval > 15 * 1000) {
					this.gameview.setGameStatue(GameView.statue_main);
					return;
				}

				if (temp == 64)
					break;
			}

			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					Gem c = Gem.simpleTable(i, j);

					// Each cell is stored as powerType * 10 + type. Power 2 with type 5 gives 25.
					// Indices run from 1 to 8, so each saved array dimension needs at least 9
					// entries.
					GamePreference.gemSaved[i][j][GameView.getPlayMode()] = c
							.getPowerType() * 10 + c.getType();
				}
			}
			GamePreference.scoreSaved[GameView.getPlayMode()] = Gem.score;
			GamePreference.levelSaved[GameView.getPlayMode()] = Gem.level;
			GamePreference.timeSaved[GameView.getPlayMode()] = Gem.timeOrient;
			GamePreference.continueFlag[GameView.getPlayMode()] = true;

			// Stratamax mode keeps extra data, which the table saves itself.
			if (GameView.playMode == GameView.stratamaxMode) {
				this.gameview.table.saveStratamaxDataToPreference();
			}

			this.gameview.setGameStatue(GameView.statue_main);

			return;

		} else {

			gameview.table.menuButtonTouched = false;
			GamePreference.continueFlag[GameView.getPlayMode()] = false;
			this.gameview.table.updateScore();
			this.gameview.table.iniLevelScoreComboAndTime(1, 0, 0);
			this.gameview.setGameStatue(GameView.statue_main);
			Gem.GameOver = false;
			return;
		}

	}

	/**
	 * Empty handler. AlertDialog closes on a button click, so the click only dismisses the dialog.
	 */
	DialogInterface.OnClickListener cancelOnClick = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {

		}
	};
	PauseGameDialog pauseGameDialog;

	DialogInterface.OnClickListener cancelOnClick2 = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {

		}
	};

	/**
	 * Does the same save-or-reset sequence as exitPlaying, run from a dialog button click.
	 */
	DialogInterface.OnClickListener positiveOnClick = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {

			if (!Gem.GameOver) {
				// Wait up to 15 seconds for the board to be full before saving it
				long ts1 = SystemClock.uptimeMillis();
				while (true) {
					int temp = 0;
					Log.d("possible dead loop", "in save gem statistics");
					for (int i = 1; i <= 8; i++) {
						for (int j = 1; j <= 8; j++) {
							if (Gem.simpleTable(i, j) != null)
								temp++;
						}
					}

					long ts2 = SystemClock.uptimeMillis();
					long tsInterval = ts2 - ts1;
					if (tsInterval > 15 * 1000) {
						gameview.setGameStatue(GameView.statue_main);
						return;
					}

					if (temp == 64)
						break;
				}

				for (int i = 1; i <= 8; i++) {
					for (int j = 1; j <= 8; j++) {
						Gem c = Gem.simpleTable(i, j);

						GamePreference.gemSaved[i][j][GameView.getPlayMode()] = c
								.getPowerType() * 10 + c.getType();

					}
				}
				GamePreference.scoreSaved[GameView.getPlayMode()] = Gem.score;
				GamePreference.levelSaved[GameView.getPlayMode()] = Gem.level;
				GamePreference.timeSaved[GameView.getPlayMode()] = Gem.timeOrient;
				GamePreference.continueFlag[GameView.getPlayMode()] = true;

				if (GameView.playMode == GameView.stratamaxMode) {
					gameview.table.saveStratamaxDataToPreference();
				}

				gameview.setGameStatue(GameView.statue_main);

				return;

			} else {

				gameview.table.menuButtonTouched = false;
				GamePreference.continueFlag[GameView.getPlayMode()] = false;
				gameview.table.updateScore();
				gameview.table.iniLevelScoreComboAndTime(1, 0, 0);
				gameview.setGameStatue(GameView.statue_main);
				Gem.GameOver = false;
				return;
			}

		}
	};
	/**
	 * Starts a new game on the GameView when the player confirms.
	 */
	DialogInterface.OnClickListener positiveOnClick2 = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			gameview.playNewGame();
		}
	};

	/**
	 * Dismisses the dialog on cancel. The null check covers a missing dialog.
	 */
	DialogInterface.OnCancelListener cancelClick2 = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	};
	/**
	 * Turns the rate flag off in memory and in preferences before opening the store, so the prompt
	 * stays off even if the launch fails. A failure shows a toast instead.
	 */
	DialogInterface.OnClickListener rateNowOnClick = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false).commit();
			try {
				Uri uri = Uri.parse("market://details?id=com.callevex.Jewels3");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(Jewelry.this,
						"Open Android Market Failed ... ", Toast.LENGTH_SHORT)
						.show();
				e.printStackTrace();
			}
		}
	};
	/**
	 * Declining turns the rate flag off in the same way as accepting.
	 */
	DialogInterface.OnClickListener noThanksOnClick = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false).commit();
		}
	};

	/**
	 * Android calls this once per id for dialogs opened with showDialog and reuses the result
	 * afterwards. An unknown id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {
		case DIALOG_EXIT_THE_APPLICATION:
			dialog = new PauseGameDialog(this, R.style.NobackDialog);
			break;
		case DIALOG_BEGIN_A_NEW_GAME:
			dialog = new MenuDialog(this, R.style.NobackDialog);
			break;
		case DIALOG_QUEST_LOCK1:

			dialog = new AlertDialog.Builder(this).setTitle(
					R.string.begin_a_new_game_title).setMessage(R.string.lock1)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;

		case DIALOG_QUEST_LOCK2:
			dialog = new AlertDialog.Builder(this).setTitle(
					R.string.begin_a_new_game_title).setMessage(R.string.lock2)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;

		case DIALOG_QUEST_LOCK3:
			dialog = new AlertDialog.Builder(this).setTitle(
					R.string.begin_a_new_game_title).setMessage(R.string.lock3)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK4:
			dialog = new AlertDialog.Builder(this).setMessage(
					" Please rate us, if you like it !").setPositiveButton(
					" Rate it now ", rateNowOnClick).setNegativeButton(
					" No, Thanks ", noThanksOnClick).create();
			break;

		}

		return dialog;

	}

	/**
	 * Called from loadingStuffs on the worker thread. It prepares every sound id with its path and
	 * then applies the saved sound setting.
	 */
	private void initAudioController() {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		SoundManager.prepareSounds(getApplicationContext(),
				SoundConstants.SOUND_IDS, SoundConstants.SOUND_PATH);

		SoundManager.setSoundOn(GamePreference.sound);
	}

	/**
	 * Loads the background track only when the music state differs or no bgm exists, so calling it
	 * again does not restart the music.
	 */
	public void setMainMusic() {
		if (musicType != mainType || SoundManager.bgm == null) {
			SoundManager.setBgMusic(this, R.raw.bgm2mono);
			musicType = mainType;
		}
	}

	/**
	 * Mutes by setting the volume to 0 rather than releasing the track. The changed musicType
	 * makes the next set*Music call load the track again.
	 */
	public void setNullMusic() {
		if (musicType != nullType) {
			SoundManager.setMusicVolume(0);
			musicType = nullType;
		}
	}

	/**
	 * Uses the same track and state value as setMainMusic.
	 */
	public void setPlayMusic() {
		if (musicType != mainType || SoundManager.bgm == null) {
			SoundManager.setBgMusic(this, R.raw.bgm2mono);
			musicType = mainType;
		}
	}

	/**
	 * Runs insertBufferToScoreMenu off the UI thread. onPause starts a new instance each time,
	 * since a task can run only once.
	 */
	public class SaveTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			GamePreference.insertBufferToScoreMenu();
			return null;
		}

	}

	/**
	 * Stops music, saves score data in the background and pauses the game before super and
	 * Platform are told.
	 */
	protected void onPause() {
		SoundManager.setMusicOn(false);
		new SaveTask().execute();
		Log.d("onPause", " onPause ! ");
		if (gameview != null) {
			GameView.pauseGame();
			gameview.helpButtonTouched = false;
		}
		super.onPause();
		Platform.onPause();
	}

	/**
	 * Does the same as back on the main menu: once loading is done, it mutes music and sets
	 * quitGame.
	 */
	protected void onDestroy() {
		Log.d("onDestroy", " onDestroy ! ");
		if (gameview != null) {
			if (backOver) {

				if (gameview.loaded) {
					setNullMusic();
					GameView.quitGame = true;

				}
			}
		}
		super.onDestroy();
		Platform.onDestroy();
	}

	/**
	 * On focus gain, music restarts only if musicType is not null. The saved music setting picks
	 * volume 1 or 0. On focus loss, music stops.
	 */
	public void onWindowFocusChanged(boolean hasfocus) {

		if (hasfocus) {

			if (musicType != nullType) {

				if (GamePreference.music) {

					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(1);
				} else {
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0);
				}
			}

		} else {

			SoundManager.setMusicOn(false);
		}

	}

	protected void onResume() {
		Log.d("onResume", " onResume ! ");
		// Skips resuming when GameView.paused is set, so a game the player paused stays paused
		// until they press back.
		if (this.gameview != null && !GameView.paused) {
			GameView.resumeGame();
			this.gameview.helpButtonTouched = false;
		}
		super.onResume();
		Platform.onResume();
	}

	/**
	 * Created as a field, so it is bound to the main thread's looper and its messages run on the
	 * UI thread.
	 */
	MyStuffHandler mHandler = new MyStuffHandler(this);
	boolean bShowLeaderboardsAfterSubmit = false;

	private class MyStuffHandler extends Handler {
		private Context context;

		public MyStuffHandler(Context context) {
			this.context = context;
		}

		/**
		 * Each branch first removes queued messages with the same code, so a burst of posts runs
		 * once. The loading, icon and lock 4 and 5 codes only do this removal. Lock 6 opens the
		 * rating dialog, lock 7 opens the submit progress dialog, and locks 8 and 9 show and hide
		 * ads.
		 */
		public void handleMessage(Message msg) {
			if (msg.what == GAME_LOADING_MESSAGE) {
				mHandler.removeMessages(GAME_LOADING_MESSAGE);

			} else if (msg.what == GAME_QUEST_LOCK1) {
				mHandler.removeMessages(GAME_QUEST_LOCK1);
				showDialog(DIALOG_QUEST_LOCK1);

			} else if (msg.what == GAME_QUEST_LOCK2) {
				mHandler.removeMessages(GAME_QUEST_LOCK2);
				showDialog(DIALOG_QUEST_LOCK2);

			} else if (msg.what == GAME_QUEST_LOCK3) {
				mHandler.removeMessages(GAME_QUEST_LOCK3);
				showDialog(DIALOG_QUEST_LOCK3);

			} else if (msg.what == GAME_QUEST_LOCK4) {
				mHandler.removeMessages(GAME_QUEST_LOCK4);

			} else if (msg.what == GAME_QUEST_LOCK5) {
				mHandler.removeMessages(GAME_QUEST_LOCK5);
			} else if (msg.what == GAME_QUEST_LOCK6) {
				mHandler.removeMessages(GAME_QUEST_LOCK6);
				showDialog(DIALOG_QUEST_LOCK4);
			} else if (msg.what == GAME_QUEST_LOCK7) {
				mHandler.removeMessages(GAME_QUEST_LOCK7);
				
				// Only one progress dialog exists at a time. onSuccess and onFailed dismiss it and
				// set progressDialog to null, which lets the next submit show one again.
				if(progressDialog==null){
		        progressDialog = new ProgressDialog(Jewelry.this);
		        progressDialog.setMessage(getText(R.string.submitting));
		        progressDialog.show();
				}
			} else if (msg.what == GAME_QUEST_LOCK8) {
				mHandler.removeMessages(GAME_QUEST_LOCK8);
				 runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							adsHandler.sendEmptyMessage(HANDLER_ADS_SHOW);
							
						}
					});
			} else if (msg.what == GAME_QUEST_LOCK9) {
				mHandler.removeMessages(GAME_QUEST_LOCK9);
				
				
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
						
					}
				});
			} else if (msg.what == GAME_ICON_OPEN) {
				mHandler.removeMessages(GAME_ICON_OPEN);
			} else if (msg.what == GAME_ICON_CLOSE) {
				mHandler.removeMessages(GAME_ICON_CLOSE);
			} else if (msg.what == GAME_RATE) {
				mHandler.removeMessages(GAME_RATE);
				try {
					Uri uri = Uri.parse("market://details?id=com.callevex.Jewels3");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(Jewelry.this,
							"Open Android Market Failed ... ",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else if (msg.what == GAME_MORE) {
				mHandler.removeMessages(GAME_MORE);
				try {
					Log.w("alexk", "mmmmm");
					Platform.getHandler(Jewelry.this).sendEmptyMessage(2);
				} catch (Exception e) {
					Toast.makeText(Jewelry.this,
							"Open MoreGames Site Failed ... ",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

		}
	}

	private static boolean ADSON = false;

	/**
	 * onPreExecute and onPostExecute run on the UI thread and frame the background load with
	 * backOver.
	 */
	private class ImageLoadingWorker extends AsyncTask<Void, Void, Void> {
		public void onPreExecute() {
			backOver = false;
		}

		@Override
		protected Void doInBackground(Void... params) {
			loadingStuffs();

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {

		}

		public void onPostExecute(Void result) {
			backOver = true;
		}
	}

	/**
	 * Runs on the worker thread. It loads preferences, then bitmaps, then audio. gameview.loaded
	 * is set last, so a main-menu quit waits for all three.
	 */
	public void loadingStuffs() {

		GamePreference.init(this);

		texture.loadBitmaps();
		initAudioController();

		gameview.loaded = true;
	}

	public void onStart() {
		super.onStart();
		
		// One Flurry session runs per visible period and ends in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		Platform.onStart();
	}

	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		Platform.onStop();
	}

	/**
	 * The score last passed to submitScoreAndOpenLeaderBoards.
	 */
	long hs;

	/**
	 * Stores the score and posts lock type 7, which shows the submitting progress dialog. The flag
	 * below stops the success toast.
	 */
	public void submitScoreAndOpenLeaderBoards(long score) {
		hs = score;
		sendGameLockMessage(7);
		bShowLeaderboardsAfterSubmit = true;
	}


	/**
	 * Closes and clears the progress dialog so a later submit can show a new one.
	 */
	public void onSuccess() {
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
		if(!bShowLeaderboardsAfterSubmit)
		Toast.makeText(getBaseContext(),"Submit Score Success.",Toast.LENGTH_SHORT).show();
	}


	/**
	 * The error code is not used, and any failure shows the same toast.
	 */
	public void onFailed(int errorCode) {
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
		Toast.makeText(getBaseContext(),"Submit Score Failed..",Toast.LENGTH_SHORT).show();
	}

	public FVHandler adsHandler = new FVHandler();

	/**
	 * Asks Platform to show ads and records the state in ADSON.
	 */
	private void _internalShowAds() {
		Platform.getHandler(this).sendEmptyMessage(5);
		ADSON = true;
	}

	private void _internalHideAds() {
		Platform.getHandler(this).sendEmptyMessage(6);
		ADSON = false;
	}
	
	public void sendMoreGamesMessage() {
		mHandler.sendEmptyMessage(GAME_MORE);
	}

	public void sendGameRateMessage() {
		mHandler.sendEmptyMessage(GAME_RATE);
	}

	public void sendGameLoadingMessage() {
		mHandler.sendEmptyMessage(GAME_LOADING_MESSAGE);
	}

	/**
	 * Maps types 1 to 9 onto the GAME_QUEST_LOCK codes. Any other type posts nothing.
	 */
	public void sendGameLockMessage(int type) {

		if (type == 1)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK1);
		else if (type == 2)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK2);
		else if (type == 3)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK3);
		else if (type == 4)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK4);
		else if (type == 5)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK5);
		else if (type == 6)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK6);
		else if (type == 7)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK7);
		else if (type == 8)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK8);
		else if (type == 9)
			mHandler.sendEmptyMessage(GAME_QUEST_LOCK9);

	}

	 /**
	  * Handles only the show and hide ad codes and ignores every other code.
	  */
	 class FVHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case HANDLER_ADS_SHOW:
				_internalShowAds();
				break;

			case HANDLER_ADS_HIDE:
				_internalHideAds();
				break;

			default:
				break;
			}
		}

	}

}
