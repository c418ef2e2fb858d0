/*
 * Numbers each game sound with a small integer ID and pairs every ID with an Android raw resource.
 * SOUND_IDS and SOUND_PATH are read together by position, so the i-th ID is loaded from the i-th
 * resource, which is the shape SoundManager.prepareSounds takes. The IDs are used as indices into
 * SoundManager's 64-slot arrays, so each must stay below 64.
 */
package x.sound;

import com.callevex.Jewels3.R;

/**
 *Music and Sound
 */
public class SoundConstants 
{
    /**
     * The IDs run from 1 to 22, so 23 is one past the highest and slot 0 is unused. It is not the
     * length of SOUND_IDS, which holds 22 entries.
     */
    static public int amount = 23;
    static public int sound_touch = 1;
    static public int sound_hyper_v = 2;
    static public int sound_light_v = 3;
    static public int sound_fire_v = 4;
    static public int sound_reserve = 5;
    static public int sound_levelup = 6;
    static public int sound_lose = 7;
    static public int sound_zuma_bomb = 8;
    static public int sound_zuma_light = 9;
    static public int sound_zuma_super = 10;
    static public int sound_zuma_hint = 11;
    static public int sound_zuma_purplebomb = 12;
    static public int sound_zuma_activate = 13;
    /**
     * The vanishing IDs count down from vanishing_1 at 17 to vanishing_4 at 14, with vanishing_5
     * at 18, so their numeric order differs from the order of their names.
     */
    static public int sound_vanishing_1 = 17;
    static public int sound_vanishing_2 = 16;
    static public int sound_vanishing_3 = 15;
    static public int sound_vanishing_4 = 14;
    static public int sound_rotate = 19;
    static public int sound_drop = 20;
    static public int sound_target = 21;
    static public int sound_hint = 22;
    static public int sound_vanishing_5 = 18;
    
    /**
     * Each entry's position must match its resource in SOUND_PATH. Reordering or inserting in one
     * array without the other makes an ID load the wrong sound. Near the end, activate comes
     * before purplebomb here, as it does in SOUND_PATH.
     */
    public static final int[] SOUND_IDS = new int[] 
        { 
    	sound_touch,
        sound_hyper_v,
    	sound_light_v,
    	sound_fire_v,
    	sound_reserve,
    	
    	sound_levelup,
    	sound_lose,
    	
    	sound_vanishing_1,
    	sound_vanishing_2,
    	sound_vanishing_3,
    	sound_vanishing_4,
    	
    	sound_rotate,
    	sound_drop,
        
        sound_target,
        sound_hint,
        sound_vanishing_5,
        
        sound_zuma_bomb,
        sound_zuma_light,
        sound_zuma_super,
        sound_zuma_hint,
        sound_zuma_activate,
        sound_zuma_purplebomb
        
        };
    // raw resources, index-aligned with SOUND_IDS
    public static final int[] SOUND_PATH = new int[]
    	                       { 
                               R.raw.sound_touch,	
                               R.raw.sound_hyper_v,
                               R.raw.sound_light_v, 	
                               R.raw.sound_fire_v,	
                               R.raw.sound_levelup,
                               
                               R.raw.sound_levelup,	
                               R.raw.sound_lose, 		
                               
                               R.raw.sound_vanishing_1,	
                               R.raw.sound_vanishing_2,	
                               R.raw.sound_vanishing_3,		
                               R.raw.sound_vanishing_4,		
                                
                               R.raw.sound_rotate,	
                               R.raw.sound_drop,     
                               
                               R.raw.sound_target,
                               R.raw.sound_hint,
                               R.raw.sound_vanishing_5,
                               
                               R.raw.redbomb,
                               R.raw.light,
                               R.raw.greensuper,
                               R.raw.whitehint,
                               R.raw.activate,
                               R.raw.purplrbomb
                               
    	                       };
}
