/*
 * Plays short effects through one shared SoundPool and loops one background MediaPlayer, all held
 * in static state. A sound must be loaded by prepareSound or prepareSounds before playSound can
 * play its ID. Music plays only while musicOn is set and paused is clear, and onPause, onResume
 * and setMusicOn each reapply that rule through checkMusic.
 */
package x.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundManager
{
	/**Sound System*/
	public static final int MAX_SOUND_COUNT = 64;
	private static boolean soundOn = true;
	private static boolean musicOn = true;
	static private boolean paused = false;
	/**
	 * Up to 32 streams can play at once, and the pool is built when the class loads.
	 */
	static private SoundPool soundpool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
	static private int[] sounds = new int[MAX_SOUND_COUNT];
	/**
	 * The stream each game sound last played on, which pauseSound stops.
	 */
	static private int[] streams = new int[MAX_SOUND_COUNT];
	public static MediaPlayer bgm;
	public static boolean isSoundOn()
	{
		return soundOn;
	}
	public static void setSoundOn(boolean isOn)
	{
		soundOn = isOn;
	}
	public static boolean isMusicOn()
	{
		return musicOn;
	}
	/**
	 * Does nothing while there is no bgm, as when its player could not be made.
	 */
	public static void setMusicVolume(float v){
		if (bgm != null)
			bgm.setVolume(v, v);
	}
	public static void setMusicOn(boolean isOn)
	{
		musicOn = isOn;
		checkMusic();
	}
	public static void onPause()
	{
		paused = true;
		checkMusic();
	}
	public static void onResume()
	{
		paused = false;
		checkMusic();
	}
	public static void pauseSound(int soundID)
	{
		// Stops only the latest stream of this ID. An ID that was never played still holds 0 here.
		soundpool.stop(streams[soundID]);
	}
	private static void checkMusic()
	{
		if (bgm == null)
		{
			return;
		}
		// With music on but the game paused, the player is paused and starts again on onResume.
		boolean musicShouldOn = musicOn && !paused;
		if (musicShouldOn && !bgm.isPlaying())
		{
			bgm.start();
		}
		else if (!musicShouldOn && bgm.isPlaying())
		{
			bgm.pause();
		}
	}
	public static void setBgMusic(MediaPlayer bgm)
	{
		boolean needPlay = musicOn && !paused;
		if (SoundManager.bgm != null)
		{
			// The old player is paused if it plays, then released.
			if (needPlay && SoundManager.bgm.isPlaying()) 
			{
				SoundManager.bgm.pause();
			}
			SoundManager.bgm.release();
		}
		SoundManager.bgm = bgm;
		if ((bgm != null))
		{
			bgm.setLooping(true);
			if (needPlay && !bgm.isPlaying())
				bgm.start();
		}
	}
	public static void setBgMusic(Context context, int resid)
	{
		setBgMusic(MediaPlayer.create(context, resid));
	}
	public static void prepareSounds(Context context, int[] sids, int[] resids)
	{
		for (int i = 0; i < sids.length; i++)
		{
			// sids[i] is loaded from resids[i], so resids must be at least as long as sids.
			sounds[sids[i]] = soundpool.load(context, resids[i], 1);
		}
	}
	public static void prepareSound(int soundid, Context context, int resid) 
	{
		sounds[soundid] = soundpool.load(context, resid, 1);
	}
	public static void playSound(int soundid)
	{
		if ((soundOn) && !paused)
		{
			// Storing the new stream overwrites the previous one for this ID, so an earlier
			// overlapping play can no longer be stopped by pauseSound.
			streams[soundid] = soundpool.play(sounds[soundid], 1, 1, 1, 0, 1);
		}
	}
	public static void playSound(int soundid, float leftVolume, float rightVolume)
	{
		if ((soundOn) && !paused)
		{
			streams[soundid] = soundpool.play(sounds[soundid], leftVolume, rightVolume, 1, 0, 1);
		}
	}
}
