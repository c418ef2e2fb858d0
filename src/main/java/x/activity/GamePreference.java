/*
 * Keeps game settings, high-score tables, saved-game state and two mode counters in static fields
 * backed by one SharedPreferences file. init must run first, because it opens the file, creates
 * the shared editor and fills every cache from storage. After that, most setters only stage a
 * value on that editor, and nothing reaches storage until commit or insertBufferToScoreMenu runs.
 * insertRank changes the score and date tables in memory and flags the slots it touched in
 * scoreMenuFlag, and insertBufferToScoreMenu later writes those slots plus all saved-game arrays
 * in one commit. A few Context-taking methods open the file anew and commit at once.
 */
package x.activity;

import android.content.Context;
import android.content.SharedPreferences;

import x.gem.GemTable;

public class GamePreference {
	private static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	private static final String settingFile = "Jewels_settings1";
	private static final int ranknum = 10;
	private static final int gamemode = 5;
	public static boolean alchemyLocked = false;
	public static boolean stratamaxLocked = false;
	public static void unlockAlchemy() {
		alchemyLocked = false;
	}
	public static void unlockStratamax() {
		stratamaxLocked = false;
	}
	public static boolean rate;
	public static boolean sound;
	public static boolean music;
	public static boolean hint;
	public static boolean[] help = new boolean[6];
	public static boolean[] continueFlag = new boolean[6];
	private static Context context ;
	/**
	 * Indexed [mode][rank] with index 0 unused; init fills modes 1 to 4 and ranks 1 to 10.
	 */
	public static long[][] score = new long[gamemode + 1][ranknum + 1];
	public static long[][] date = new long[gamemode + 1][ranknum + 1];
	public static void init(Context context) {
		// Mode 0 is Context.MODE_PRIVATE.
		preferences = context.getSharedPreferences( settingFile, 0 );
		    	editor = preferences.edit();
		    	GamePreference.context = context;
				rate = preferences.getBoolean("rate", true);
				music = preferences.getBoolean("music", true);
				sound = preferences.getBoolean("sound", true);
				hint = preferences.getBoolean("hint", true);
				help[0] = preferences.getBoolean("help1", false);
				help[1] = preferences.getBoolean("help2", false);
				// help3 defaults to true, while the other help keys default to false.
				help[2] = preferences.getBoolean("help3", true);
				help[3] = preferences.getBoolean("help4", false);
				help[4] = preferences.getBoolean("help5", false);
				stratamaxLocked = preferences.getBoolean("stratamax", false);
				alchemyLocked = preferences.getBoolean("alchemy", false);
				// Saved-game slots are indexed 1 to 5, and index 0 of each array is left unused.
				for ( int i = 1; i <= 5; i ++ ) {
					continueFlag[i] = preferences.getBoolean("continueFlag" + i, false);
					scoreSaved[i] = preferences.getLong("scoreSaved" + i, 0);
					levelSaved[i] = preferences.getInt("levelSaved" + i, 1);
					timeSaved[i] = preferences.getInt("timeSaved" + i, 500);
					for ( int m = 1; m < 9; m ++ ) {
						for ( int n = 1; n < 9; n ++ ) {
							// The board is 8 by 8 at indexes 1 to 8; slot 2, m 3, n 4 reads key
							// "gemSaved2x3y4".
							gemSaved[m][n][i] = preferences.getInt("gemSaved"+i + "x" + m + "y"+n, 0);
						}
					}
				}
				for ( int i = 1; i <= 4; i ++ ) {
					for ( int j = 1; j <= 10; j ++ ) {
						// Keys join mode, a letter and rank, so mode 3 rank 7 uses "3s7" for the
						// score and "3d7" for the date.
						score[i][j] = preferences.getLong(i + "" + "s" + j, 0);
						date[i][j] = preferences.getLong(i + "" + "d" + j, 0);
					}
				}

				for ( int i = 1; i < 9; i ++ ) {
					for ( int j = 1; j < 9; j ++ ) {
						// Keys are shifted to 1-based while the matrix is 0-based, so i 2, j 5
						// reads "2golden15" into newModeMatrix[1][4].
						GemTable.newModeMatrix[i - 1][j - 1]  = preferences.getInt(i+"golden1"+j, 0);
					}
				}
				gemClearedNum = preferences.getInt("stratamaxGemNum", 0);
				stepNum = preferences.getInt("stratamaxStepNum", 20);
	}

	public static int gemClearedNum, stepNum;
	public static boolean getSound() {
		return sound;
	}
	public static void setSound(boolean bSound) {
		sound = bSound;
		// Only staged on the shared editor; it stays unsaved until a commit.
		editor.putBoolean("sound", bSound);
	}
	public static boolean getHint() {
		return hint;
	}
	/**
	 * Writes straight to storage and to the cached hint field.
	 */
	public static void setHint(Context context, boolean bHint) {
		hint = bHint;
		// Uses a fresh handle from the given Context and commits at once, separately from the
		// shared editor.
		SharedPreferences   preferences = context.getSharedPreferences( settingFile, 0 );
	    preferences.edit().putBoolean("hint", bHint).commit();
	}
	public static void setHelpOn( Context context, boolean bHint ) {
		SharedPreferences   preferences = context.getSharedPreferences( settingFile, 0 );
		// Leaves help3 untouched.
		preferences.edit().putBoolean("help5", bHint).putBoolean("help2", bHint)
		.putBoolean("help1", bHint).putBoolean("help4", bHint).commit();
	}
	public static void setHint(boolean bHint) {
		hint = bHint;
		editor.putBoolean("hint", bHint);
	}
	public static boolean getMusic() {
		return music;
	}
	public static boolean getHelp(int gameMode) {
		// gameMode is 1-based here, so mode 1 maps to help[0] and key "help1".
		return help[gameMode - 1];
	}
	public static void setHelp(boolean bHelp, int gameMode) {
		help[gameMode - 1] = bHelp;
		// Committing the shared editor also writes every other value staged on it so far.
		editor.putBoolean("help"+(gameMode), bHelp).commit();
	}
	public static void setMusic(boolean bMusic) {
		music = bMusic;
		editor.putBoolean("music", bMusic);
	}

	public static boolean getContinueFlag(int gameMode) {
		// Unlike help, continueFlag is indexed by the mode itself.
		return continueFlag[gameMode];
	}

	public static void setContinueFlag(boolean b , int gameMode) {
		editor.putBoolean("continueFlag" + gameMode , b);
		continueFlag[gameMode] = b;
	}

	public static void setScore(long scoret, int rank, int gameMode) {
		editor.putLong(gameMode + "" + "s" + rank, scoret);
		score[gameMode][rank] = scoret;
	}
	public static long getScore(int rank, int gameMode) {
		// Reads storage rather than the score cache, so values staged by setScore or changed by
		// insertRank show up only after a commit.
		return preferences.getLong(gameMode + "" +"s" + rank, 0);
	}
	public static void setDate(long dat, int rank, int gameMode) {
		editor.putLong(gameMode + "" + "d" + rank, dat);
		date[gameMode][rank] = dat;
	}
	public static long getDate(int rank, int gameMode) {
		return preferences.getLong(gameMode + "" + "d" + rank,0);
	}
	// for start , value of rank equals 1;
	public static void insertRank(int rank, long dat, long sc, int gameMode) {
		// Shifts ranks rank through 9 down one place, which drops the old rank 10. For rank 3,
		// slot 9 goes to 10, then 8 to 9, and so on until 3 goes to 4, after which slot 3 takes
		// the new entry. With rank 10 the loop does not run and slot 10 is simply replaced.
		for ( int i = 9; i >= rank; i -- ) {
			date[gameMode][i + 1] = date[gameMode][i];
			score[gameMode][i + 1] = score[gameMode][i];
			// Every moved slot is flagged so the next insertBufferToScoreMenu writes it.
			scoreMenuFlag[gameMode][i + 1] = true;
		}

		date[gameMode][rank] = dat;
		score[gameMode][rank] = sc;
		scoreMenuFlag[gameMode][rank] = true;
	}

	public static long [] scoreSaved = new long[6];

	public static void setScoreSaved(int playMode) {
		editor.putLong("scoreSaved" + playMode , scoreSaved[playMode]);
	}

	public static int [] levelSaved = new int[6];

	public static void setLevelSaved(int playMode) {
		editor.putInt("levelSaved" + playMode , levelSaved[playMode]);
	}

	/**
	 * Indexed [row][column][slot], using rows and columns 1 to 8.
	 */
	public static int [] [] [] gemSaved = new int[9] [9] [6];

	public static void setGemSaved(int playMode) {
		for ( int i = 1; i < 9; i ++ ) {
			for ( int j = 1; j < 9; j ++ ) {
				editor.putInt("gemSaved"+playMode + "x" + i + "y" + j, gemSaved[i][j][playMode]);
			}
		}
	}

	public static int [] timeSaved = new int[6];

	public static void setTimeSaved(int playMode) {
		editor.putInt("timeSaved" + playMode , timeSaved[playMode]);
	}
	public static void commit() {
	editor.commit();
	}

	private static  void setAlchemy() {
		for ( int i = 1; i < 9; i ++ ) {
			for ( int j = 1; j < 9; j ++ ) {
				editor.putInt(i+"golden1"+j, GemTable.newModeMatrix[i - 1][j - 1]);
			}
		}
	}

	public static void insertBufferToScoreMenu() {
		// editor is null until init runs, and in that case nothing is written.
		if (editor != null ) {
			setMusic(music);
			setSound(sound);
			setHint(hint);
			for ( int i = 1; i < gamemode + 1; i ++ ) {
				for ( int j = 1; j <= ranknum; j ++ ) {
					if (scoreMenuFlag[i][j]) {
						setScore(score[i][j] , j , i);
						setDate(date[i][j] , j , i);
						// Clearing the flag makes the next flush skip this slot unless it changes
						// again.
						scoreMenuFlag[i][j] = false;
					}
				}

				setScoreSaved(i);
				setLevelSaved(i);
				setTimeSaved(i);
				setGemSaved(i);
				setContinueFlag(continueFlag[i] , i);
			}
			setAlchemy();
			setStratamax();
			// A single commit writes everything staged above.
			commit();
		}
	}

	private static void setStratamax() {
			editor.putInt("stratamaxGemNum", gemClearedNum);
			editor.putInt("stratamaxStepNum", stepNum);
	}

	/**
	 * True marks a [mode][rank] slot changed in memory since the last flush.
	 */
	public static boolean [] [] scoreMenuFlag = new boolean[gamemode + 1] [ranknum + 1];

	public static boolean getFlurrySet(Context context) {
	    	SharedPreferences   preferences = context.getSharedPreferences( settingFile, 0);
	    	// Reads through a fresh handle and returns false when the key was never stored.
	    	return preferences.getBoolean("FlurrySet", false);
	}

	public static void setFlurrySet(Context context, boolean flurySet){
		SharedPreferences   preferences = context.getSharedPreferences( settingFile, 0 );
		preferences.edit().putBoolean("FlurrySet", flurySet).commit();
	}
}
