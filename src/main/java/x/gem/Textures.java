/*
 * Holds the game's bitmaps as public fields, and loads, splits, resizes and recycles them in
 * groups matched to screens of play. The constructor stores the display size in static fields. It
 * also picks a screen class by aspect ratio and a scale mode by pixel count. Most target sizes are
 * fractions of a 480x800 layout, such as width * 60 / 480. Each loader decodes a resource, may cut
 * it into a grid of cells, and resizes the result; matching free methods recycle the same groups,
 * and loadBitmaps calls loadPlayPictures partway through. In scale mode, images keep their decoded
 * size and the static drawBitmap helpers stretch them when drawn.
 */
package x.gem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.callevex.Jewels3.R;

import x.exten.XFont;

public class Textures 
{	
	/**
	 * Screen classes chosen in the constructor from width/height: above 0.7 is S_SCREEN, above
	 * 0.62 is M_SCREEN, and anything narrower is L_SCREEN; drawStaticBackground picks small
	 * offsets per class.
	 */
	public static final int L_SCREEN = 0;
	public static final int M_SCREEN = 1;
	public static final int S_SCREEN = 2;
	/**
	 * Static, so the most recently constructed instance decides it for all code.
	 */
	public static int ScreenType;
	
	/**
	 * Shared glyph renderer; loadHelpPictures hands it the help_character table, indexed by
	 * character code.
	 */
	public static XFont font = new XFont();
	/**
	 * Display size in pixels taken from the constructor's DisplayMetrics; load sizes and draw
	 * positions are derived from these.
	 */
	public static int width;
	public static int height;
	/**
	 * When true, create() keeps each image at its decoded pixel size, and drawBitmap stretches it
	 * by width/480 at draw time; some loaders clear it briefly to force a resize to the target
	 * size instead.
	 */
	public static boolean isScale = false;
	/**
	 * Both start as copies of the final isScale decision; drawBitmap also scales when isScaleShow
	 * is set, so briefly clearing isScale does not stop draw-time stretching.
	 */
	public static boolean isScale2 = false;
	public static boolean isScaleShow = false;
	public Context context;
	
	/**
	 * Set to this in the constructor; drawStaticBackground reads the loaded images through it.
	 */
	public Textures _singleInstance;
	
	/**
	 * Stores the display size, then decides scale mode and screen class. Example: 1080x1920 is
	 * 2073600 pixels, and 2073600/800/480 = 5, so isScale is set; at 1200000 pixels or more it
	 * stays set on any SDK. A 720x1280 screen is 921600 pixels with quotient 2, so isScale is set
	 * but then cleared on SDK 14 or later.
	 */
	public Textures(Context c,DisplayMetrics d)
	{
		_singleInstance = this;
		context = c;
		
		height = d.heightPixels;		
		width = d.widthPixels;	
		Log.w("x y 2", " h = " + d.heightPixels + " w = " + d.widthPixels);
		// integer division: only screens of at least twice 800x480 are scaled
		if(height * width/800/480>1.65)
		{
			isScale = true;
			
			// On SDK 14 and later, only screens of at least 1200000 pixels keep scale mode.
			if(Build.VERSION.SDK_INT>=14 && (height * width)<1200000)
				isScale = false;
		}
		
		// Width over height. A portrait 480x800 screen gives 0.6 (L_SCREEN), 480x720 gives about
		// 0.667 (M_SCREEN), and 768x1024 gives 0.75 (S_SCREEN). Landscape values exceed 1, so they
		// always fall into S_SCREEN.
		float ratio = (float)width/(float)height;
		
		// Copied after the SDK check, so they hold the final scale decision.
		isScale2 = isScale;
		isScaleShow = isScale;
		
		Log.d("tag", "hri" + Build.VERSION.SDK_INT);
		
		if(ratio>0.7)
		{
			ScreenType = S_SCREEN;
		}
		else if(ratio>0.62)
		{
			ScreenType = M_SCREEN;
		}
		else
		{
			ScreenType = L_SCREEN;
		}
		Log.d("gerg","ratio = " + ratio + " width = " + width + " height + " + height);
	}
	
	/**
	 * The constructor has already stored this in _singleInstance, so the null test fails on any
	 * constructed object. The method therefore logs and returns the receiver, and c and d go
	 * unused.
	 */
	public Textures getInstance(Context c,DisplayMetrics d)
	{
		if(_singleInstance==null && c!=null)
			_singleInstance = new Textures(c,d);
		else
		{			
			Log.w(" xuminng ", " getInstance ");
		}
		return _singleInstance;
	}
	/**
	 * Effect frame arrays filled slot by slot in loadPlayPictures: three frames each for silver
	 * and gold, eight for each colour effect.
	 */
	public Bitmap[] silver = new Bitmap[3];
	public Bitmap[] gold = new Bitmap[3]; 
	public Bitmap[] redeffect = new Bitmap[8], blueeffect=new Bitmap[8], yelloweffect=new Bitmap[8], orangeeffect=new Bitmap[8], greyeffect=new Bitmap[8], purpleeffect=new Bitmap[8];
	public Bitmap[] greeneffect = new Bitmap[8];
	public Bitmap tempBitmap, bg_static;
	
	public Bitmap FeaturedButton, buttonTextFeaturedGame,buttonTextClassic,buttonTextClassicTouched,buttonTextTime,buttonTextTimeTouched,buttonTextEndless,buttonTextEndlessTouched,buttonTextAlchemy,	
		    buttonTextAlchemyTouched,buttonTextStratamax,buttonTextStratamaxTouched,buttonTextPlay,buttonTextPlayTouched,buttonTextScore,buttonTextScoreTouched,buttonTextHelp,
		    buttonTextHelpTouched,buttonTextQuest,buttonTextQuestTouched,buttonTextComing,hint,hintTouched,pause,pauseTouched;
	/**
	 * Red and orange vanishing frames are five separate images each; bvanishing and yvanishing are
	 * cut from a single strip sheet each.
	 */
	public Bitmap doubleScore[] = new Bitmap[4],redvanishing[] = new Bitmap[5],ovanishing[] = new Bitmap[5],yvanishing[] = new Bitmap[5];
	public Bitmap bvanishing[] = new Bitmap[5];
	/**
	 * Only slots 1 to 7 are filled; slot 0 stays null.
	 */
	public Bitmap b[] = new Bitmap[8];
	public Bitmap y[] = new Bitmap[8];
	public Bitmap hint_arrow[] = new Bitmap[2];
	public Bitmap bstar, ystar;
	public Bitmap pauseWords, mark;
	/**
	 * Rebuilt in loadPlayPictures from R1..R7 at slots 1 to 7.
	 */
	public  Bitmap Rotate[];
	/**
	 * Glyph table indexed by character code. Slots 48 to 57 hold digits and 65 to 90 hold capital
	 * letters; 46 and 33 come from the dot sheet, and other slots stay null.
	 */
	public Bitmap help_character[] = new Bitmap[128];
	/**
	 * Desaturated copies of J[1..8] made in loadPlayPictures; slot 0 is unused.
	 */
	public Bitmap grayGem[] = new Bitmap[9];
	public Bitmap help_alchemy,help_stratamax,help_classic,help_endless,help_time,help_quest;
	
	public Bitmap g1,g2,g3,g4,g5,g6,g7,J10,J11;
	public Bitmap R1, R2, R3, R4, R5, R6, R7, V1_L1, V1_L2;
	public Bitmap V2_L1, V2_L2, V3_L1, V3_L2, V4_L1, V4_L2, V5_L1, V5_L2;
	public Bitmap V6_L1, V6_L2, V7_L1, V7_L2;
	public Bitmap bg1, bg2,magiccube, check,power_light,score_b,level_b, levelup, level,timebar,timebar_b, timebar_divide; 
	public Bitmap button_back1, button_back2, button_next1, button_next2;
	public Bitmap button1,button1_touched,button2,button2_touched,button_lose_menu, button_lose_menu_touched, button_lose_again,button3 , 
				button_lose_again_touched, button11,button11_touched,button21,button21_touched,button_new,button_continue,button_cancel,
				classic_touched,classic_grey,classic_choosed,advance_touched,advance_grey,advance_choosed;
	public Bitmap button_new_touched,button_continue_touched,button_cancel_touched;
	public Bitmap redstar, logo, leader, music, music2, sound, sound2;
	public Bitmap shell, help_continue;
	public Bitmap help1,help2, more1, more2,rate1,rate2;
	
	public Bitmap hint1,hint2;
	public Bitmap sound11,sound21,sound12,sound22,music11,music21,music12,music22,rate11,rate21,rate12,rate22,button_new1,button_new2;
	public Bitmap[] bbb = new Bitmap[2];
	public Bitmap[] yyy = new Bitmap[2];
	public Bitmap bbyy[];
	
	public Bitmap button_new_text,button_new_text_touched;
	
	public Bitmap score_rank, score_mode, score_number, score_arrow, score_arrow_l, score_date, score_frame, score_infinite, score_normal, score_new, score_score;
	public Bitmap score_time;
	public Bitmap excellent,unbelievable,good,perfect,golden,combo;
	
	public Bitmap help_hand1, help_text1, help_hand2, help_text2;
	
	public Bitmap help_infinite_text;
	public Bitmap help_pic2;
	public Bitmap help_arcade_pic, help_arcade_text, help_normal_text, help_time_text, help_time_pic;
	public Bitmap help_normal_pic;
	
	
	/**
	 * Progress flags raised in order by loadBitmaps and cleared by freeStars.
	 */
	public boolean preStar1;
	public boolean preStar2;
	public boolean preStar3;
	/**
	 * Replaced by a fresh array each time loadPlayPictures runs; slot 0 is left null.
	 */
	public Bitmap[] g;
	
	public Bitmap J1,J2,J3,J4,J5,J6,J7,J8,J9;
	public Bitmap[] J;
	public Bitmap stars1, stars2, stars3, stars_shining, lock;
	
	public Bitmap[] button_lose_again_ = new Bitmap[2];
	public Bitmap[] button_lose_menu_ = new Bitmap[2];
	public Bitmap no_more_move, time_out, hintBall[] = new Bitmap[3];
	public Bitmap button12, button12_touched, button22, button22_touched;
	
	/**
	 * The free methods release rows 1 to 7, columns 0 to 4.
	 */
	public Bitmap V[][] = new Bitmap[8][5];
	public Bitmap targeted[] = new Bitmap[2];
	public Bitmap power_magiccube;
	public Bitmap number[] = new Bitmap[12];
	/**
	 * Only row 6 is loaded, with seven frames cut from one sheet.
	 */
	public Bitmap power_fire[][] = new Bitmap[7][7];
	public Bitmap bg_loading, V_F[] = new Bitmap[6],forming_fire[] = new Bitmap[11];
	public Bitmap forming_magiccube[] = new Bitmap[9], vanishing_magiccube[] = new Bitmap[5], bg3,forming_light[] = new Bitmap[5];
	public Bitmap V_L1[] = new Bitmap[8], power_light_star[] = new Bitmap[4],power_light_star1[] = new Bitmap[3];
	/**
	 * Indexed [column][row] of the numbershow sheet: ten columns by seven rows.
	 */
	public Bitmap scoreshow[][] = new Bitmap[10][7], hintArrow, ostar;
	
	public  Bitmap[] combonumber= new Bitmap[10];
	public Bitmap[] score_numbers = new Bitmap[10];
	public Bitmap[] glimmer = new Bitmap[2];
	
	public Bitmap loading1, loading2;
	public Bitmap remove;
	/**
	 * Flips between 0 and 1 on each drawStaticBackground call, which alternates the backdrop
	 * image.
	 */
	public static int bgNum = 0;
	/**
	 * Scratch rectangles reused by the static drawBitmap helpers so that no object is allocated
	 * per draw; every caller shares them.
	 */
	private static RectF rf = new RectF();
	private static Rect r = new Rect();
	
	/**
	 * Shared drawing tools for building grayGem; the colour filter on paint4PL is replaced for
	 * each gem.
	 */
	private static Canvas canvas4PL = new Canvas();
	private static Paint paint4PL = new Paint();
	private static ColorMatrix colorMatrix4PL = new ColorMatrix();
	/**
	 * Canvas over the most recent drawStaticBackground result.
	 */
	public Canvas c;
	
	/**
	 * Recycles each element of an array and skips a null array, such as bbyy before
	 * changeButtonType has run.
	 */
	private void freeS(Bitmap [] f)
	{
		if(f!=null)
		for(int i = 0;i < f.length; i++)
			free(f[i]);
	}
	
	/**
	 * Clears the three progress flags, then recycles the loading backdrop and the star images. The
	 * fields still refer to the recycled bitmaps, which is why loadLoadings checks isRecycled
	 * before reusing bg_loading.
	 */
	public void freeStars()
	{
		preStar1 = false;
		preStar2 = false;
		preStar3 = false;
		free(bg_loading);
		free(stars1);free(stars2);free(stars3);
	}
	
	/**
	 * Recycles the image groups loaded by this class, plus tempBitmap and bg_static, then requests
	 * a collection. Some bitmaps are reached more than once: hint and pause appear twice, and
	 * button_lose_menu is also button_lose_menu_[0]. free() skips bitmaps that are already
	 * recycled, so these repeats are harmless.
	 */
	public void freeAll()
	{
		// tempBitmap holds the backdrop that changeBackground replaced.
		free(tempBitmap);
		
		free(pauseWords);
		
		free(help_alchemy);
		free(help_stratamax);
		free(help_classic);
		free(help_endless);
		free(help_time);
		free(help_quest);
		
		// Walks all 128 glyph slots; empty ones are null, and free() skips them.
		for(int i = 0;i < 128;i++)
		{
			free(help_character[i]);
		}
		
		for(int i = 0;i < 9;i++)
		{
			free(grayGem[i]);
		}
		
		free(stars1);free(stars2);free(stars3);
 		free(logo);free(lock);
 		free(score_rank);
 		free(score_mode);
 		free(score_number);
 		for(int i = 0;i < 10;i++)
 		{
 			free(score_numbers[i]);
 		}
 		free(score_arrow);
 		free(score_arrow_l);
 		free(score_date);
 		free(score_frame);
 		free(score_infinite);
 		free(score_normal);
 		free(score_new);
 		free(score_score);
 		free(score_time);
 		
 		free(leader);
 		free(hint1);free(hint2);
 		free(sound);free(music);free(sound2);free(music2);
 		free(sound11);free(music11);free(sound21);free(music21);
 		free(sound12);free(music12);free(sound22);free(music22);
 		free(shell);
 		free(help_hand1);free(help_text1);free(help_hand2);free(help_text2);free(help_pic2);
 		free(help_arcade_pic);free(help_arcade_text);free(help_infinite_text);
 		free(help_normal_pic);free(help_normal_text);free(help_time_pic);free(help_time_text);
 		free(help_continue);
 		free(button_back1);free(button_back2);free(button_next1);free(button_next2);
 		
 		free(g1);free(g2);free(g3);free(g4);free(g5);free(g6);free(g7);
 		free(J11);free(J1);free(J2);free(J3);free(J4);free(J5);free(J6);free(J7);free(J8);free(J9);free(J10);
 		for (int j = 1; j < 8; j++) {
			for (int i = 0; i < 5; i++) {
				free(V[j][i]);
			}
		}
 		
 		free(combo);
 		for(int i = 0;i < 10;i++)
 		{
 			free(combonumber[i]);
 		}
 		free(good);free(excellent);free(perfect);free(unbelievable);
 		free(golden);
 		free(R1);free(R2);free(R3);free(R4);free(R5);free(R6);free(R7);
 		for(int i= 0;i < 2;i++)
 			free(targeted[i]);
 		
 		for(int i = 0;i < 12;i++)
 		{
 			free(number[i]);
 		}
 		
 		free(timebar_divide);
 		
 		// Only row 6 of power_fire is ever loaded.
 		for(int i = 0;i < 7;i++)
 			free(power_fire[6][i]);
 		
 		for(int i = 0;i < 6;i++)
 			free(V_F[i]);
 		
 		for(int i = 0;i < 11;i++)
 			free(forming_fire[i]);
 		
 		for(int i = 0;i < 5;i++)
 			free(forming_light[i]);
 		
 		free(V1_L1);free(V1_L2);free(V2_L1);free(V2_L2);free(V3_L1);free(V3_L2);free(V4_L1);free(V4_L2);free(V5_L1);
 		free(V5_L2);free(V6_L1);free(V6_L2);free(V7_L1);free(V7_L2);	
 		
 		// Releases only V_L1[1], the same slot that freePlayPictures releases.
 		for(int i = 1;i < 2;i++)
 			free(V_L1[i]);
 		
 		free(power_light);
 		
 		for(int i = 0;i < 4;i++)
 			free(power_light_star[i]);
 		
 		for(int i = 0;i < 3;i++)
 			free(power_light_star1[i]);
 		
 		free(magiccube);
 		
 		for(int i = 0;i < 10;i++)
 		{
 			for(int j = 0;j < 7;j++)
 				free(scoreshow[i][j]);
 		}
 		
 		for(int i = 0;i < 9;i++)
 		{
 			free(forming_magiccube[i]);
 		}
 		
 		free(power_magiccube);
 		
 		for(int i = 0;i < 5;i++)
 		{
 			free(vanishing_magiccube[i]);
 		}
 		
 		free(hintArrow);free(redstar);free(ostar);
 		
 		for(int i = 0;i < 3;i++)
 		{
 			free(hintBall[i]);
 		}
 		
 		free(bg1);free(bg2);free(bg3);free(check);free(hint);free(pause);free(pauseTouched); 
 		free(hintTouched);free(level_b);free(score_b);free(timebar);free(timebar_b);
 		
 		for(int i = 0;i < 2;i++)
 			free(glimmer[i]);
 		
 		free(level);free(levelup);free(stars_shining);
 		
 		free(help1);free(help2); free(more1);free(more2);free(rate1);free(rate2);
 		free(rate11);free(rate21);free(rate12);free(rate22);
 		
 		free(button1);free(button1_touched);
 		free(button_new1);free(button_new2);free(button_new_text);free(button_new_text_touched);
 		free(button2);free(button2_touched);
 		free(button11);free(button11_touched);free(button21);free(button21_touched);
 		free(button12);free(button12_touched);free(button22);free(button22_touched);
 		free(button3);
 		
 		free(classic_touched);free(classic_grey);free(classic_choosed);
 		free(advance_touched);free(advance_grey);free(advance_choosed);
 		free(button_cancel);free(button_new);free(button_continue);
 		free(button_cancel_touched);free(button_new_touched);free(button_continue_touched);
 		
 		free(FeaturedButton);free(buttonTextFeaturedGame);free(buttonTextClassic);free(buttonTextClassicTouched);free(buttonTextTime);
 		free(buttonTextTimeTouched);free(buttonTextEndless);free(buttonTextEndlessTouched);free(buttonTextAlchemy);free(buttonTextAlchemyTouched);
 		free(buttonTextStratamax);free(buttonTextStratamaxTouched);free(buttonTextPlay);free(buttonTextPlayTouched);free(buttonTextScore);
 		free(buttonTextScoreTouched);free(buttonTextHelp);free(buttonTextHelpTouched);free(buttonTextQuest);free(buttonTextQuestTouched);free(buttonTextComing);
 		free(hint);free(hintTouched);free(pause);free(pauseTouched);free(mark);
 		
 		// After changeButtonType, bbyy aliases either bbb or yyy, so these entries are reached
 		// twice; the recycled check in free() absorbs the repeat.
 		freeS(bbb);
 		freeS(yyy);
 		freeS(bbyy);
 		
 		free(button_lose_again_[0]);free(button_lose_again_[1]);free(button_lose_again);free(button_lose_again_touched);
 		free(button_lose_menu_[0]);free(button_lose_menu_[1]);free(button_lose_menu);free(button_lose_menu_touched);
 		free(no_more_move);free(time_out);
 		
 		free(helpText1);free(helpText2);free(helpText3);free(helpText4);free(helpText5);
 		free(bg_static);
 		
 		freeS(silver);
 		freeS(gold);
 		freeS(redeffect);
 		freeS(blueeffect);
 		freeS(yelloweffect);
 		freeS(orangeeffect);
 		freeS(greyeffect);
 		freeS(purpleeffect);
 		freeS(greeneffect);
 		freeS(doubleScore);
 		freeS(redvanishing);
 		freeS(ovanishing);
 		freeS(bvanishing);
 		freeS(yvanishing);
 		freeS(y);
 		freeS(b);
		
 		free(bstar);
 		free(ystar);
 		free(remove);
 		
 		freeS(hint_arrow);
 		
 		// Only a request; the VM may collect later or not at all.
 		System.gc();
	}
	
	/**
	 * Recycles b if it is non-null and not yet recycled. Java passes the reference by value, so
	 * the null assignments change only the parameter. The caller's field keeps pointing at the
	 * recycled bitmap, so code that reloads must test isRecycled, not just null.
	 */
	private void free(Bitmap b)
	{
		if(b!=null && !b.isRecycled())
		{
			b.recycle();
			b = null;
		}
		// After the branch above, b is null whenever it was recycled here, so this warning fires
		// only for a bitmap that was already recycled on entry.
		if(b!=null && b.isRecycled())
			Log.w("xuming","interesting!");
		b = null;
	}

	public Bitmap helpText1, helpText2, helpText3, helpText4, helpText5;
	
	/**
	 * Loads the menu, help and button images, then the play images through loadPlayPictures, and
	 * finally selects the active button set. Every image goes through create() with the same
	 * decode options, so the constructor must already have set width and height.
	 */
	public void loadBitmaps()
	{
		Resources r = context.getResources();
		// Decodes at the resource's own pixel size (no density scaling) into 16-bit RGB_565 with
		// dithering; create() then sets the final size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		// Sizes are fractions of a 480x800 layout; on a 720x1280 screen, lock becomes 720*36/480 =
		// 54 by 1280*48/800 = 76.
		lock = create(R.drawable.lock, width * 36 / 480, height * 48 / 800, options, r);
		// Many heights are computed from width rather than height, so these images keep their
		// aspect ratio on any screen shape.
		leader = create(R.drawable.leader, width * 57 / 480, width * 114 / 480, options, r);
 		hint1 = create(R.drawable.hintbtfs8, width * 270 / 480, width * 77 / 480, options, r);
 		hint2 = create(R.drawable.hintbt2fs8, width * 270 / 480, width * 77 / 480, options, r);
 		
 		sound11 = create(R.drawable.sound1, width * 78 / 480, width * 78 / 480, options, r);
 		sound21 = create(R.drawable.sound2, width * 78 / 480, width * 78 / 480, options, r);
 		music11 = create(R.drawable.music1, width * 78 / 480, width * 78 / 480, options, r);
 		music21 = create(R.drawable.music2, width * 78 / 480, width * 78 / 480, options, r);
 		
 		logo = create(R.drawable.logo, width * 433 / 480, height * 236 / 800, options, r);
		
 		stars_shining = create(R.drawable.stars_shine, width * 30 / 480, width * 34 / 480, options, r);
 		
 		// Cuts the number sheet into 11 side-by-side cells at number[0..10]; loadPlayPictures
 		// later overwrites them with smaller cells.
 		create(number, R.drawable.number, width * 16 / 480, width * 19 / 480, options, r, 11, 1);
 		
 		help_hand1 = create(R.drawable.hand, width * 91 / 480, width * 159 / 480, options, r);
 		
 		help_text1 = create(R.drawable.help_text1, width * 425 / 480, width * 57 / 480, options, r);
 		
 		help_hand2 = create(R.drawable.hand2, width * 207 / 480, width * 47 / 480, options, r);
 		
 		help_text2 = create(R.drawable.help_text2, width * 427 / 480, width * 100 / 480, options, r);
 		
 		help_pic2 = create(R.drawable.help_pic2, width * 327 / 480, width * 49 / 480, options, r);
 		help_arcade_pic = create(R.drawable.help_arcade_pic, width * 209 / 480, width * 114 / 480, options, r);
 		help_arcade_text = create(R.drawable.help_arcade_text, width * 425 / 480, width * 82 / 480, options, r);
 		help_infinite_text = create(R.drawable.help_infinite_text, width * 424 / 480, width * 57 / 480, options, r);
 		help_normal_pic = create(R.drawable.help_normal_pic, width * 357 / 480, width * 43 / 480, options, r);
 		help_normal_text = create(R.drawable.help_normal_text, width * 425 / 480, width * 75 / 480, options, r);
 		help_time_pic = create(R.drawable.help_time_pic, width * 357 / 480, width * 43 / 480, options, r);
 		help_time_text = create(R.drawable.help_time_text, width * 425 / 480, width * 82 / 480, options, r);
 		help_continue = create(R.drawable.tap_to_continue, width * 271 / 480, width * 43 / 480, options, r);
 		
 		button_back1 = create(R.drawable.back1, width * 184 / 480, width * 69 / 480, options, r);
 		button_back2 = create(R.drawable.back2, width * 184 / 480, width * 69 / 480, options, r);
 		button_next1 = create(R.drawable.next, width * 51 / 480, width * 51 / 480, options, r);
 		button_next2 = create(R.drawable.next2, width * 51 / 480, width * 51 / 480, options, r);
 		
 		help1 = create(R.drawable.help1, width * 78 / 480, width * 78 / 480, options, r);
 		help2 = create(R.drawable.help2, width * 78 / 480, width * 78 / 480, options, r);

 		more1 = create(R.drawable.moregame1, width * 78 / 480, width * 78 / 480, options, r);
 		more2 = create(R.drawable.moregame2, width * 78 / 480, width * 78 / 480, options, r);
 		rate11 =create(R.drawable.rate1, width * 78 / 480, width * 78 / 480, options, r);
 		rate21 =create(R.drawable.rate2, width * 78 / 480, width * 78 / 480, options, r);
 		
 		// These heights come from height, so the buttons stretch vertically with screen shape:
 		// 78/800 of the screen height.
 		button_new1 = create(R.drawable.button3, width * 321 / 480, height * 78 / 800, options, r);
 		button_new2 = create(R.drawable.button4, width * 321 / 480, height * 78 / 800, options, r);
 		
 		// The four trailing arguments pick cell (0,0) of a 1-column, 2-row sheet, the top half, as
 		// the plain state; cell (0,1), the bottom half, is the touched state. Each call decodes
 		// the whole sheet again.
 		button_new_text = create(R.drawable.arcade, width * 142 / 480, height * 27 / 800, options, r, 0, 0, 1, 2);
 		button_new_text_touched = create(R.drawable.arcade, width * 142 / 480, height * 27 / 800, options, r, 0, 1, 1, 2);
 		
 		button11 = create(R.drawable.button1_touched, width * 321 / 480, height * 78 / 800, options, r);
 		button11_touched = create(R.drawable.button1, width * 321 / 480, height * 78 / 800, options, r);
 		
 		button21 = create(R.drawable.button2, width * 202 / 480, height * 69 / 800, options, r);
 		button21_touched = create(R.drawable.button2_touched, width * 202 / 480, height * 69 /800, options, r);
 		
 		classic_grey= create(R.drawable.classic_grey, width * 212 / 480, height * 55 /800, options, r);
 		advance_choosed = create(R.drawable.advance_choosed, width * 212 / 480, height * 55 /800, options, r);
 		advance_grey = create(R.drawable.advance_grey, width * 212 / 480, height * 55 /800, options, r);
 		advance_touched = create(R.drawable.advance_touched, width * 212 / 480, height * 55 /800, options, r);
 		
 		// Raised before the long play-image load, with preStar2 after it and preStar3 at the end,
 		// so they record how far loading has got.
 		preStar1 = true;
 		// Uses the same Resources and decode options as the images above.
 		loadPlayPictures(r, options);
 		preStar2 = true;
 		
 		
 		button_cancel = create(R.drawable.cancel, width * 202 / 480, width * 69 / 480, options, r, 0, 0, 1, 2);
 		button_cancel_touched = create(R.drawable.cancel, width * 202 / 480, width * 69 / 480, options, r, 0, 1, 1, 2);
 		
 		button_new = create(R.drawable.new1, width * 202 / 480, width * 69 / 480, options, r, 0, 0, 1, 2);
 		button_new_touched = create(R.drawable.new1, width * 202 / 480, width * 69 / 480, options, r, 0, 1, 1, 2);
 		
 		button_continue = create(R.drawable.continue1, width * 202 / 480, width * 69 / 480, options, r, 0, 0, 1, 2);
 		button_continue_touched = create(R.drawable.continue1, width * 202 / 480, width * 69 / 480, options, r, 0, 1, 1, 2);
 		
 		hint = create(R.drawable.hint, width * 100 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		hintTouched = create(R.drawable.hint, width * 100 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		
 		// A 1x1 grid takes the whole sheet as its single cell.
 		buttonTextFeaturedGame = create(R.drawable.featuredgame, width * 132 / 480, width * 44 / 480, options, r, 0, 0, 1, 1);
 		buttonTextClassic = create(R.drawable.classic, width * 163 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextClassicTouched = create(R.drawable.classic, width * 163 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextTime = create(R.drawable.time, width * 102 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextTimeTouched = create(R.drawable.time, width * 102 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextEndless = create(R.drawable.endless, width * 165 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextEndlessTouched = create(R.drawable.endless, width * 165 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextAlchemy = create(R.drawable.alchemy, width * 159 / 480, width * 28 / 480, options, r, 0, 0, 1, 2);
 		buttonTextAlchemyTouched = create(R.drawable.alchemy, width * 159 / 480, width * 28 / 480, options, r, 0, 1, 1, 2);
 		buttonTextStratamax = create(R.drawable.stratamax, width * 170 / 480, width * 28 / 480, options, r, 0, 0, 1, 2);
 		buttonTextStratamaxTouched = create(R.drawable.stratamax, width * 170 / 480, width * 28 / 480, options, r, 0, 1, 1, 2);
 		buttonTextPlay = create(R.drawable.play, width * 97 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextPlayTouched = create(R.drawable.play, width * 97 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextScore = create(R.drawable.score, width * 137 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextScoreTouched = create(R.drawable.score, width * 137 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextHelp = create(R.drawable.help, width * 166 / 480, width * 26 / 480, options, r, 0, 0, 1, 2);
 		buttonTextHelpTouched = create(R.drawable.help, width * 166 / 480, width * 26 / 480, options, r, 0, 1, 1, 2);
 		buttonTextQuest = create(R.drawable.quest, width * 123 / 480, width * 28 / 480, options, r, 0, 0, 1, 2);
 		buttonTextQuestTouched = create(R.drawable.quest, width * 123 / 480, width * 28 / 480, options, r, 0, 1, 1, 2);
 		buttonTextComing = create(R.drawable.coming, width * 170 / 480, width * 22 / 480, options, r, 0, 0, 1, 1);
 		 
 		// Splits the sheet into two cells stacked vertically: bbb[0] is the top and bbb[1] the
 		// bottom.
 		create(bbb, R.drawable.bbb, width * 202 / 480, width * 69 / 480, options, r,1, 2);
 		
 		// Must run after the button11/21, sound, music and rate images above are loaded, because
 		// it aliases them into the active fields.
 		changeButtonType(GemTable.isZumaStyle());
 		
 		preStar3 = true;
	}
	
	/**
	 * Recycles the help-screen images and every glyph slot; the fields keep their recycled
	 * references until loadHelpPictures assigns new ones.
	 */
	public void freeHelpPictures()
	{
		free(helpText1);free(helpText2);free(helpText3);
		free(helpText4);free(helpText5);
		free(shell);
		free(help_alchemy);
		free(help_stratamax);
		free(help_classic);
		free(help_endless);
		free(help_time);
		free(help_quest);
		
 		for(int i = 0;i < 128;i++)
 		{
 			free(help_character[i]);
 		}
 		
	}
	/**
	 * Loads the help titles and builds the glyph table, then passes the glyph size and table to
	 * font.
	 */
	public void loadHelpPictures()
	{
		Resources r = context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		help_alchemy = create(R.drawable.help_alchemy, width * 91 / 480, width * 27 / 480, options, r);
 		help_stratamax = create(R.drawable.help_stratamax, width * 110 / 480, width * 28 / 480, options, r);
 		help_classic = create(R.drawable.help_classic, width * 218 / 480, width * 33 / 480, options, r);
 		help_endless = create(R.drawable.help_endless, width * 222 / 480, width * 33 / 480, options, r);
 		help_quest =  create(R.drawable.help_quest, width * 192 / 480, width * 33 / 480, options, r);
 		help_time = create(R.drawable.help_time, width * 168 / 480, width * 33 / 480, options, r);
 		
 		// Both branches load the same glyphs. In scale mode, isScale is cleared around the calls
 		// so each glyph is resized to width*21/480 by width*28/480 rather than kept at its sheet
 		// size, and then restored. On a 960-wide screen each glyph is 42x56.
 		if(isScale){
 			isScale = false;
 			for(int i = 0;i <= 9;i++)
 			{
 				// Cell i of the 10-cell digit sheet goes to slot i+48, the character code of digit
 				// i; for i = 3 that is slot 51.
 				help_character[i+48] = create(R.drawable.help_number, width * 21 / 480, width * 28 / 480, options, r, i, 0, 10, 1);
 			}
 			for(int i = 65;i <= 90;i++)
 			{
 				// The letter sheet has 26 cells; the letter with code i uses cell i-65, so 'A'
 				// (65) takes cell 0 and 'Z' (90) takes cell 25.
 				help_character[i] = create(R.drawable.help_character, width * 21 / 480, width * 28 / 480, options, r, i-65, 0, 26, 1);
 			}
 			// The dot sheet has two cells: cell 0 becomes '.' (46) and cell 1 becomes '!' (33).
 			help_character[46] = create(R.drawable.dot, width * 12 / 480, width * 26 / 480, options, r, 0, 0, 2, 1);
 			help_character[33] = create(R.drawable.dot, width * 12 / 480, width * 26 / 480, options, r, 1, 0, 2, 1);
 			isScale = true;
 		}
 		else
 		{
	 		for(int i = 0;i <= 9;i++)
	 		{
	 			help_character[i+48] = create(R.drawable.help_number, width * 21 / 480, width * 28 / 480, options, r, i, 0, 10, 1);
	 		}
	 		for(int i = 65;i <= 90;i++)
	 		{
	 			help_character[i] = create(R.drawable.help_character, width * 21 / 480, width * 28 / 480, options, r, i-65, 0, 26, 1);
	 		}
	 		help_character[46] = create(R.drawable.dot, width * 12 / 480, width * 26 / 480, options, r, 0, 0, 2, 1);
	 		help_character[33] = create(R.drawable.dot, width * 12 / 480, width * 26 / 480, options, r, 1, 0, 2, 1);
 		}
 		
 		// Matches the width*21/480 by width*28/480 size that both branches above built the glyphs
 		// at.
 		font.initialFont(width * 21 / 480, width * 28 / 480, help_character);
	}
	
	/**
	 * Recycles the score-screen images, including the ten score digits.
	 */
	public void freeScorePictures()
	{
		free(score_rank);
		free(score_mode);
		free(score_number);
		for(int i = 0;i < 10;i++)
 		{
 			free(score_numbers[i]);
 		}
 		free(score_arrow);
 		free(score_arrow_l);
 		free(score_date);
 		free(score_frame);
 		free(score_infinite);
 		free(score_normal);
 		free(score_new);
 		free(score_score);
 		free(score_time);
	}
	/**
	 * Loads the score-screen images; the digit sheet is cut into ten side-by-side cells in
	 * score_numbers[0..9].
	 */
	public void loadScorePictures(){
 		Resources r = context.getResources();
 		Log.w("w", " r = " + r);
 		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		create(score_numbers, R.drawable.score_number, width * 45 / 480, width * 55 / 480, options, r, 10, 1);
		score_arrow = create(R.drawable.score_arrow, width * 49 / 480, width * 28 / 480, options, r);
		score_arrow_l = create(R.drawable.score_arrow_l, width * 49 / 480, width * 28 / 480, options, r);
		score_date = create(R.drawable.score_date, width * 75 / 480, width * 20 / 480, options, r);
		score_frame = create(R.drawable.score_frame, width * 413 / 480, width * 57 / 480, options, r);
		score_infinite = create(R.drawable.score_infinite, width * 298 / 480, width * 49 / 480, options, r);
		score_normal = create(R.drawable.score_normal, width * 311 / 480, width * 49 / 480, options, r);
		score_new = create(R.drawable.arcade2, width * 292 / 480, width * 50 / 480, options, r);
		score_score = create(R.drawable.score_score, width * 86 / 480, width * 21 / 480, options, r);
		score_time = create(R.drawable.score_time, width * 188 / 480, width * 49 / 480, options, r);
	}
	/**
	 * Recycles the in-game images made by the play loaders, plus bg_static, then requests a
	 * collection. Menu images such as logo, the buttons and number stay loaded.
	 */
	public void freePlayPictures()
	{
		free(pauseWords);
		free(mark);
		
		for(int i = 0;i < 9;i++)
 			free(grayGem[i]);
		
		free(button_lose_menu); free(button_lose_menu_touched); free(button_lose_again);
		free(button_lose_again_touched); 

		
 		for(int i = 0;i < 10;i++)
 		{
 			for(int j = 0;j < 7;j++)
 				free(scoreshow[i][j]);
 		}
 		
 		free(hintArrow);free(redstar);free(ostar);
 		
 		for(int i = 0;i < 3;i++)
 		{
 			free(hintBall[i]);
 		}
 		
 		free(no_more_move);free(time_out);free(golden);free(V1_L1);
 		free(combo);
 		for(int i = 0;i < 10;i++)
 		{
 			free(combonumber[i]);
 		}
 		free(good);free(excellent);free(perfect);free(unbelievable);
 		free(g1);free(g2);free(g3);free(g4);free(g5);free(g6);free(g7);
 		
 		
 		free(V_L1[1]);free(timebar_divide);
 		
 		free(power_magiccube);
 		
 		for(int i = 0;i < 5;i++)
 		{
 			free(vanishing_magiccube[i]);
 		}
 		// Together, these two loops release all nine forming_magiccube slots.
 		for(int i = 0;i < 7;i++)
 		{
 			free(forming_magiccube[i]);
 		}
 		for(int i = 7;i < 9;i++)
 		{
 			free(forming_magiccube[i]);
 		}
 		for(int i = 0;i < 6;i++)
 		{
 			free(V_F[i]);
 		}
 		for(int i = 0;i <11;i++)
 		{
 			free(forming_fire[i]);
 		}
 		for(int i = 0;i < 5;i++)
 		{
 			free(forming_light[i]);
 		}
 		for (int j = 1; j < 8; j++) {
			for (int i = 0; i < 5; i++) {
				free(V[j][i]);
			}
		}
 		free(R1);free(R2);free(R3);free(R4);free(R5);free(R6);free(R7);
 		free(targeted[0]);free(targeted[1]);
 		free(J1);free(J2);free(J3);free(J4);free(J5);free(J6);free(J7);free(J8);
 		for(int i = 0;i < 7;i++)
 			free(power_fire[6][i]);
 		for(int i = 0;i < 4;i++)
 			free(power_light_star[i]);
 		for(int i = 0;i < 3;i++)
 			free(power_light_star1[i]);
 		
 		free(bg1);free(bg2);free(bg3);free(check);free(level_b);free(level);free(levelup);
 		free(score_b);
 		free(timebar);free(timebar_b);
 		
 		free(glimmer[1]);
 		free(glimmer[0]);
 		
 		
 		freeS(silver);
 		freeS(gold);
 		freeS(redeffect);
 		freeS(blueeffect);
 		freeS(yelloweffect);
 		freeS(orangeeffect);
 		freeS(greyeffect);
 		freeS(purpleeffect);
 		freeS(greeneffect);
 		freeS(doubleScore);
 		freeS(redvanishing);
 		freeS(ovanishing);
 		freeS(bvanishing);
 		freeS(yvanishing);
 		freeS(y);
 		freeS(b);
		
 		free(bstar);free(ystar);free(remove);
 		
 		freeS(hint_arrow);
 		
 		free(bg_static);
 		System.gc();
	}
	/**
	 * Loads the pause text and the lose-dialog buttons. Each button sheet is split into a plain
	 * top half and a touched bottom half, which are also copied into single fields.
	 */
	public void loadPlayPicturesPre(){
 		Resources r = context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		pauseWords = create(R.drawable.pausewords, width * 313 / 480, width * 69 / 480, options, r);
 		mark = create(R.drawable.mark, width * 16 / 480, width * 26 / 480, options, r);
 		
 		create(button_lose_menu_, R.drawable.button_lose_menu, width * 202 / 480, width * 69 / 480, options, r, 1, 2);
 		// The single fields alias the array slots, so the free methods can reach the same bitmap
 		// twice; free() ignores the second call.
 		button_lose_menu = button_lose_menu_[0];
 		button_lose_menu_touched = button_lose_menu_[1];
 		create(button_lose_again_, R.drawable.button_lose_again, width * 202 / 480, width * 69 / 480, options, r, 1, 2);
 		button_lose_again = button_lose_again_[0]; 
 		button_lose_again_touched = button_lose_again_[1];
 		
 		
	}
	/**
	 * Loads the hint balls, end-of-round messages, and combo and praise images that
	 * freePlayPicturesRear releases.
	 */
	public void loadPlayPicturesRear(){
 		Resources r = context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		// Three hint-ball frames side by side, each resized to width*128/480 square.
		create(hintBall, R.drawable.hintball, width * 128 / 480, width * 128 / 480, options, r, 3, 1);
 		no_more_move = create(R.drawable.nomoremove, width * 439 / 480, height * 44 / 800, options, r);
 		time_out = create(R.drawable.timeout, width * 344 / 480, height * 57 / 800, options, r);
 		combo = create(R.drawable.combo, width * 213 / 480, width * 38 / 480, options, r);
 		create(combonumber, R.drawable.combonumber, width * 36 / 480, width * 41 / 480, options, r,10, 1);
 		good = create(R.drawable.good, width * 200 / 480, width * 46 / 480, options, r);
 		excellent = create(R.drawable.excellent, width * 403 / 480, width * 48 / 480, options, r);
 		perfect = create(R.drawable.perfect, width * 314 / 480, width * 48 / 480, options, r);
 		unbelievable = create(R.drawable.unbelievable, width * 432 / 480, width * 58 / 480, options, r);
	}
	
	/**
	 * Releases the images from loadPlayPicturesRear, plus V1_L1.
	 */
	public void freePlayPicturesRear()
	{
		for(int i = 0;i < 3;i++)
 		{
 			free(hintBall[i]);
 		}
		free(no_more_move);
		free(time_out);
		free(V1_L1);
		free(combo);
		for(int i = 0;i < 10;i++)
 		{
			free(combonumber[i]);
 		}
		free(good);
		free(excellent);
		free(perfect);
		free(unbelievable);
	}
		
	/**
	 * Loads the in-game images with the Resources and decode options passed in by loadBitmaps.
	 * Order matters in places: J1 must exist before grayGem is sized from it, J must be built
	 * before the gray copies are drawn, and the g, J and Rotate arrays copy field references at
	 * the moment they are built.
	 */
	public void loadPlayPictures(Resources r, BitmapFactory.Options options){
		
 		// A 10-column by 7-row sheet; scoreshow[i][j] is the cell at column i, row j.
 		create(scoreshow, R.drawable.numbershow, width * 29 / 480, width * 34 / 480, options, r,10, 7);
 		// In scale mode, the hint arrow is still resized to width*33/480 by width*28/480, because
 		// isScale is cleared around the call.
 		if(!isScale)
 			hintArrow = create(R.drawable.hintarrow, width * 33 / 480, width * 28 / 480, options, r);
 		else
 		{
 			isScale = false;
 			hintArrow = create(R.drawable.hintarrow, width * 33 / 480, width * 28 / 480, options, r);
 			isScale = true;
 		}
 		redstar = create(R.drawable.redstar, width * 50 / 480, width * 50 / 480, options, r);
 		ostar = create(R.drawable.ostar, width * 37 / 480, width * 37 / 480, options, r);
 		bstar = create(R.drawable.b_star, width * 40 / 480, width * 40 / 480, options, r);
 		ystar = create(R.drawable.y_star, width * 40 / 480, width * 40 / 480, options, r);
 		
 		timebar_divide = create(R.drawable.divide, width * 4 / 480, width * 26 / 480, options, r);
 		
 		remove = create(R.drawable.remove1, width * 471 / 480, width * 111 / 480, options, r);
 		
 		// The glimmer height comes from the screen height, so on a 720x1280 screen each frame is
 		// 63x96.
 		create(glimmer, R.drawable.glimmer, width * 42 / 480, height * 60 / 800, options, r,2, 1);
 		
 		golden = create(R.drawable.golden, width * 60 / 480, width * 60 / 480, options, r);
 		// Overwrites the digits loaded earlier in loadBitmaps with smaller 13x15-based cells in
 		// the same slots.
 		create(number, R.drawable.number, width * 13 / 480, width * 15 / 480, options, r, 11, 1);
 		
 		// Gems are width/8 square, eight across the screen; a 720-wide screen gives 90 pixels.
 		g=new Bitmap[8];
 		g1 = create(R.drawable.g1,width / 8,width / 8,options,r);
 		g2 = create(R.drawable.g2,width / 8,width / 8,options,r);
 		g3 = create(R.drawable.g3,width / 8,width / 8,options,r);
 		g4 = create(R.drawable.g4,width / 8,width / 8,options,r);
 		g5 = create(R.drawable.g5,width / 8,width / 8,options,r);
 		g6 = create(R.drawable.g6,width / 8,width / 8,options,r);
 		g7 = create(R.drawable.g7,width / 8,width / 8,options,r);
 		
 		g[1] = g1;
 		g[2] = g2;
 		g[3] = g3;
 		g[4] = g4;
 		g[5] = g5;
 		g[6] = g6;
 		g[7] = g7;
 		
 		power_magiccube = create(R.drawable.power_magiccube, width * 97 / 480, width * 97 / 480, options, r);
 		
 		// Cuts two side-by-side cells of forming_magiccube2 into slots 7 and 8; slots 0 to 6 are
 		// not filled here.
 		create(forming_magiccube, R.drawable.forming_magiccube2, width * 370 / 480, width * 21 / 480, options, r, 2, 1, 7);
 		targeted[0] = create(R.drawable.targeted, width * 68 / 480, width * 68 / 480, options, r);
 		targeted[1] = create(R.drawable.targeted2, width * 68 / 480, width * 68 / 480, options, r);
 		
 		// Stores the current R1..R7 references; later changes to those fields are not seen through
 		// the array.
 		Rotate = new Bitmap[8];
 		Rotate[1] = R1;
 		Rotate[2] = R2;
 		Rotate[3] = R3;
 		Rotate[4] = R4;
 		Rotate[5] = R5;
 		Rotate[6] = R6;
 		Rotate[7] = R7;
 		
 		J1 = create(R.drawable.j1, width / 8, width / 8, options, r);
 		J2 = create(R.drawable.j2, width / 8, width / 8, options, r);
 		J3 = create(R.drawable.j3, width / 8, width / 8, options, r);
 		J4 = create(R.drawable.j4, width / 8, width / 8, options, r);
 		J5 = create(R.drawable.j5, width / 8, width / 8, options, r);
 		J6 = create(R.drawable.j6, width / 8, width / 8, options, r);
 		J7 = create(R.drawable.j7, width / 8, width / 8, options, r);
 		
 		
 		// In scale mode J8 is resized to a fixed 60x60 instead of width/8; otherwise it matches
 		// the other gems.
 		if(!isScale)
 			J8 = create(R.drawable.magiccube, width / 8, width / 8, options, r);
 		else
 		{
 			isScale = false;
 			J8 = create(R.drawable.magiccube, 60, 60, options, r);
 			isScale = true;
 		}
 		
 		// Frames are one sixth wider than a gem, computed with integer steps as width/8*7/6: a
 		// 720-wide screen gives 90*7/6 = 105.
 		create(power_fire[6], R.drawable.power_fire, width / 8 *7 / 6, width / 8 *7 / 6, options, r, 7, 1);
 		// Star sheets: four cells for power_light_star and three for power_light_star1.
 		create(power_light_star, R.drawable.power_light_star2, width * 36 / 480, width * 36 / 480, options, r, 4, 1);
 		create(power_light_star1, R.drawable.power_light_star, width * 36 / 480, width * 36 / 480, options, r, 3, 1);

 		// J uses slots 1 to 11; J9, J10 and J11 are copied as they stand when this runs.
 		J = new Bitmap[12];
 		J[1] = J1;
 		J[2] = J2;
 		J[3] = J3;
 		J[4] = J4;
 		J[5] = J5;
 		J[6] = J6;
 		J[7] = J7;
 		J[8] = J8;
 		J[9] = J9;
 		J[10] = J10;
 		J[11] = J11;
 		
 		// Each gray copy is an ARGB_4444 bitmap the size of J1, so unlike the RGB_565 decodes it
 		// can hold transparency.
 		grayGem[1] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[2] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[3] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[4] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[5] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[6] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[7] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		grayGem[8] = Bitmap.createBitmap(J1.getWidth(), J1.getHeight(), Bitmap.Config.ARGB_4444);
 		
 		// desaturated copies of the gems
 		for (int i = 1; i < 9; i++) {
 			// Covers J[1] to J[8], all assigned above. Each copy takes J1's density and is cleared
 			// to fully transparent before the gem is drawn into it.
 			grayGem[i].setDensity(J1.getDensity());
 			grayGem[i].eraseColor(0x00000000); 
 			// Saturation 0 makes each pixel grey and keeps alpha; the grey result comes from
 			// drawing J[i] through paint4PL onto the cleared copy.
 			colorMatrix4PL.setSaturation(0);  
 	        ColorMatrixColorFilter colorMatrixFilter4PL = new ColorMatrixColorFilter(colorMatrix4PL);
 	        canvas4PL.setBitmap(grayGem[i]);
 	        paint4PL.setColorFilter(colorMatrixFilter4PL); 
 			
 			canvas4PL.drawBitmap(J[i], 0, 0, paint4PL);
 		}
 		
 		// bg1 fills the whole screen; check spans the full width and is 496/480 of the width tall.
 		bg1 = create(R.drawable.bg1, width, height, options, r);
 		
 		check = create(R.drawable.check, width, width * 496 / 480, options, r);

 		level_b = create(R.drawable.left, width * 180 / 480, height * 44 / 800, options, r);
 		level = create(R.drawable.level, width * 78 / 480, width * 18 / 480, options, r);
		levelup = create(R.drawable.levelup, width * 352 / 480, height * 57 / 800, options, r);
 		
 		score_b = create(R.drawable.left, width * 180 / 480, height * 44 / 800, options, r);
 		timebar = create(R.drawable.timer, width * 426 / 480, height * 33 / 800, options, r);
 		timebar_b = create(R.drawable.timebackground, width * 426 / 480, height * 33 / 800, options, r);
 		// Three frames each of the silver and gold effects, each 80/480 of the width square.
 		silver[0] = create(R.drawable.white, width * 80 / 480, width * 80 / 480, options, r);
 		gold[0] = create(R.drawable.gold, width * 80 / 480, width * 80 / 480, options, r);
 		silver[1] = create(R.drawable.white2, width * 80 / 480, width * 80 / 480, options, r);
 		gold[1] = create(R.drawable.gold2, width * 80 / 480, width * 80 / 480, options, r);
 		silver[2] = create(R.drawable.white3, width * 80 / 480, width * 80 / 480, options, r);
 		gold[2] = create(R.drawable.gold3, width * 80 / 480, width * 80 / 480, options, r);
 		
 		// Each colour effect gets eight frames of width*84/480 by width*85/480, in slots 0 to 7.
 		redeffect[0] = create(R.drawable.redeffect1, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[1] = create(R.drawable.redeffect2, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[2] = create(R.drawable.redeffect3, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[3] = create(R.drawable.redeffect4, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[4] = create(R.drawable.redeffect5, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[5] = create(R.drawable.redeffect6, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[6] = create(R.drawable.redeffect7, width * 84 / 480, width * 85 / 480, options, r);
  		redeffect[7] = create(R.drawable.redeffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		blueeffect[0] = create(R.drawable.blueeffect1, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[1] = create(R.drawable.blueeffect2, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[2] = create(R.drawable.blueeffect3, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[3] = create(R.drawable.blueeffect4, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[4] = create(R.drawable.blueeffect5, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[5] = create(R.drawable.blueeffect6, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[6] = create(R.drawable.blueeffect7, width * 84 / 480, width * 85 / 480, options, r);
  		blueeffect[7] = create(R.drawable.blueeffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		yelloweffect[0] = create(R.drawable.yelloweffect1, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[1] = create(R.drawable.yelloweffect2, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[2] = create(R.drawable.yelloweffect3, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[3] = create(R.drawable.yelloweffect4, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[4] = create(R.drawable.yelloweffect5, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[5] = create(R.drawable.yelloweffect6, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[6] = create(R.drawable.yelloweffect7, width * 84 / 480, width * 85 / 480, options, r);
  		yelloweffect[7] = create(R.drawable.yelloweffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		orangeeffect[0] = create(R.drawable.orangeeffect1, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[1] = create(R.drawable.orangeeffect2, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[2] = create(R.drawable.orangeeffect3, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[3] = create(R.drawable.orangeeffect4, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[4] = create(R.drawable.orangeeffect5, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[5] = create(R.drawable.orangeeffect6, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[6] = create(R.drawable.orangeeffect7, width * 84 / 480, width * 85 / 480, options, r);
  		orangeeffect[7] = create(R.drawable.orangeeffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		greyeffect[0] = create(R.drawable.greyeffect1, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[1] = create(R.drawable.greyeffect2, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[2] = create(R.drawable.greyeffect3, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[3] = create(R.drawable.greyeffect4, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[4] = create(R.drawable.greyeffect5, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[5] = create(R.drawable.greyeffect6, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[6] = create(R.drawable.greyeffect7, width * 84 / 480, width * 85 / 480, options, r);
  		greyeffect[7] = create(R.drawable.greyeffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		purpleeffect[0] = create(R.drawable.purpleeffect1, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[1] = create(R.drawable.purpleeffect2, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[2] = create(R.drawable.purpleeffect3, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[3] = create(R.drawable.purpleeffect4, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[4] = create(R.drawable.purpleeffect5, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[5] = create(R.drawable.purpleeffect6, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[6] = create(R.drawable.purpleeffect7, width * 84 / 480, width * 85 / 480, options, r);
  		purpleeffect[7] = create(R.drawable.purpleeffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		greeneffect[0] = create(R.drawable.greeneffect1, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[1] = create(R.drawable.greeneffect2, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[2] = create(R.drawable.greeneffect3, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[3] = create(R.drawable.greeneffect4, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[4] = create(R.drawable.greeneffect5, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[5] = create(R.drawable.greeneffect6, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[6] = create(R.drawable.greeneffect7, width * 84 / 480, width * 85 / 480, options, r);
  		greeneffect[7] = create(R.drawable.greeneffect9, width * 84 / 480, width * 85 / 480, options, r);
  		
  		redvanishing[0] = create(R.drawable.redvanishing0, width * 86 / 480, width * 91 / 480, options, r);
  		redvanishing[1] = create(R.drawable.redvanishing1, width * 86 / 480, width * 91 / 480, options, r);
  		redvanishing[2] = create(R.drawable.redvanishing2, width * 86 / 480, width * 91 / 480, options, r);
  		redvanishing[3] = create(R.drawable.redvanishing3, width * 86 / 480, width * 91 / 480, options, r);
  		redvanishing[4] = create(R.drawable.redvanishing4, width * 86 / 480, width * 91 / 480, options, r);
  		
  		ovanishing[0] = create(R.drawable.ovanishing0, width * 86 / 480, width * 91 / 480, options, r);
  		ovanishing[1] = create(R.drawable.ovanishing1, width * 86 / 480, width * 91 / 480, options, r);
  		ovanishing[2] = create(R.drawable.ovanishing2, width * 86 / 480, width * 91 / 480, options, r);
  		ovanishing[3] = create(R.drawable.ovanishing3, width * 86 / 480, width * 91 / 480, options, r);
  		ovanishing[4] = create(R.drawable.ovanishing4, width * 86 / 480, width * 91 / 480, options, r);

  		// Double-score frames use the screen height for their vertical size, like the panels.
  		doubleScore[0] = create(R.drawable.s1, width * 143 / 480, height * 44 / 800, options, r);
  		doubleScore[1] = create(R.drawable.s2, width * 143 / 480, height * 44 / 800, options, r);
  		doubleScore[2] = create(R.drawable.s3, width * 143 / 480, height * 44 / 800, options, r);
  		doubleScore[3] = create(R.drawable.s4, width * 143 / 480, height * 44 / 800, options, r);
  		
  		
  		// bb is one column by five rows, giving five full-width strips each width*65/480 high. yy
  		// is the transposed layout: five columns, each width*65/480 wide and full-width tall.
  		create(bvanishing, R.drawable.bb, width * 480 / 480, width * 65 / 480, options, r,1, 5);
  		create(yvanishing, R.drawable.yy, width * 65 / 480, width * 480 / 480, options, r,5, 1);
  		
  		// Only slots 1 to 7 are filled, matching the 1-based slots of g and J.
  		b[1] = create(R.drawable.b1, width * 60 / 480, width * 60 / 480, options, r);
  		b[2] = create(R.drawable.b2, width * 60 / 480, width * 60 / 480, options, r);
  		b[3] = create(R.drawable.b3, width * 60 / 480, width * 60 / 480, options, r);
  		b[4] = create(R.drawable.b4, width * 60 / 480, width * 60 / 480, options, r);
  		b[5] = create(R.drawable.b5, width * 60 / 480, width * 60 / 480, options, r);
  		b[6] = create(R.drawable.b6, width * 60 / 480, width * 60 / 480, options, r);
  		b[7] = create(R.drawable.b7, width * 60 / 480, width * 60 / 480, options, r);
  		
  		y[1] = create(R.drawable.y1, width * 60 / 480, width * 60 / 480, options, r);
  		y[2] = create(R.drawable.y2, width * 60 / 480, width * 60 / 480, options, r);
  		y[3] = create(R.drawable.y3, width * 60 / 480, width * 60 / 480, options, r);
  		y[4] = create(R.drawable.y4, width * 60 / 480, width * 60 / 480, options, r);
  		y[5] = create(R.drawable.y5, width * 60 / 480, width * 60 / 480, options, r);
  		y[6] = create(R.drawable.y6, width * 60 / 480, width * 60 / 480, options, r);
  		y[7] = create(R.drawable.y7, width * 60 / 480, width * 60 / 480, options, r);

  		// Horizontal and vertical hint arrows; the second swaps the first's width and height.
  		hint_arrow[0] = create(R.drawable.ts3, width * 34 / 480, width * 22 / 480, options, r);
  		hint_arrow[1] = create(R.drawable.ts33, width * 22 / 480, width * 34 / 480, options, r);
		
	}
	
	/**
	 * Points the active button, rate, sound and music fields, and bbyy, at one of two prepared
	 * sets. true picks the ...11/...21 set and bbb; false picks the ...12/...22 set and yyy. Only
	 * references are copied, so recycling through either name recycles the shared bitmap.
	 */
	public void changeButtonType(boolean isZumaStyleNew)
	{
		if(isZumaStyleNew)
		{
			button1 = button11;
			button1_touched = button11_touched;
			button2 = button21;
			button2_touched = button21_touched;
			rate1 = rate11;
			rate2 = rate21;
			sound = sound11;
			sound2 = sound21;
			music = music11;
			music2 = music21;
			bbyy = bbb;
		}
		else
		{
			button1 = button12;
			button1_touched = button12_touched;
			button2 = button22;
			button2_touched = button22_touched;
			rate1 = rate12;
			rate2 = rate22;
			sound = sound12;
			sound2 = sound22;
			music = music12;
			music2 = music22;
			bbyy = yyy;
		}
	}
	
	/**
	 * Splits a sheet into nx by ny cells, stored in newBitmap from slot 0.
	 */
	private void create(Bitmap[] newBitmap,int id, int w, int h, BitmapFactory.Options options, Resources r, int nx, int ny)
	{
		
		create(newBitmap,id,w,h,options,r,nx,ny,0);
	}
 	
 	/**
 	 * Decodes the sheet once and cuts nx*ny equal cells, row by row, into
 	 * newBitmap[start..start+nx*ny-1]. Cell i sits at column i%nx and row i/nx. With nx = 2, ny =
 	 * 1 and start = 7, the left half lands in slot 7 and the right half in slot 8. Each cell keeps
 	 * its size in scale mode and is otherwise resized to w by h.
 	 */
 	private void create(Bitmap[] newBitmap,int id, int w, int h, BitmapFactory.Options options, Resources r, int nx, int ny, int start)
 	{
 		Bitmap bitmap;
 		Bitmap tempBmp = null;
		bitmap = BitmapFactory.decodeResource(r,id,options);
 		
 		
 		int a = nx*ny;
 		for(int i = 0;i < a;i++)
 		{
 			// Recycles the previous cell before cutting the next one, since only the scaled copy
 			// is kept.
 			if(tempBmp != null && !tempBmp.isRecycled())
 				tempBmp.recycle();
 			tempBmp = null;
 			// Offsets use integer division: a 300-wide sheet with nx = 7 gives cells 42 wide
 			// starting at 0, 42, 85, 128 and so on, so some pixel columns between cells are
 			// skipped.
 			tempBmp = Bitmap.createBitmap(bitmap, bitmap.getWidth() * (i%nx) / nx, bitmap.getHeight() * (i/nx) / ny, bitmap.getWidth() / nx, bitmap.getHeight() / ny);
 			// In scale mode the cell keeps its own size and is stretched only when drawn.
 			if(isScale)
 				newBitmap[i+start]=Bitmap.createScaledBitmap(tempBmp, tempBmp.getWidth(), tempBmp.getHeight(), true);
 			else
 				newBitmap[i+start]=Bitmap.createScaledBitmap(tempBmp, w, h, true);
 			// A same-size scale hands back the cell itself, which must not be recycled.
 			if(newBitmap[i+start] == tempBmp)
 				tempBmp = null;
 		}
 		
 		// On SDK 16 and later, the last cell and the decoded sheet are not recycled here and are
 		// left to the garbage collector.
 		if( tempBmp != null && !tempBmp.isRecycled() && Build.VERSION.SDK_INT<16 )
			tempBmp.recycle();
		
		if(bitmap!=null && !bitmap.isRecycled() && Build.VERSION.SDK_INT<16 )
			bitmap.recycle();
 	}
	/**
	 * Two-dimensional form: fills newBitmap[i][j] from column i, row j of an nx by ny sheet.
	 */
	private void create(Bitmap[][] newBitmap,int id, int w, int h, BitmapFactory.Options options, Resources r, int nx, int ny)
	{
		create(newBitmap,id,w,h,options,r,nx,ny,0);
	}
 	private void create(Bitmap[][] newBitmap,int id, int w, int h, BitmapFactory.Options options, Resources r, int nx, int ny, int start)
 	{
 		Bitmap bitmap;
 		Bitmap tempBmp = null;
		bitmap = BitmapFactory.decodeResource(r,id,options);
 		
 		
 		// Columns form the outer loop and rows the inner one, so the array is indexed
 		// [column][row].
 		for(int i = 0;i < nx;i++)
 		{
 			for(int j = 0;j < ny;j++){
 				if(tempBmp != null && !tempBmp.isRecycled())
 					tempBmp.recycle();
 				tempBmp = null;
 				tempBmp = Bitmap.createBitmap(bitmap, bitmap.getWidth() * i / nx, bitmap.getHeight() * j / ny, bitmap.getWidth() / nx, bitmap.getHeight() / ny);
 				if(isScale)
 	 				newBitmap[i][j]=Bitmap.createScaledBitmap(tempBmp, tempBmp.getWidth(), tempBmp.getHeight(), true);
 				else
 					newBitmap[i][j]=Bitmap.createScaledBitmap(tempBmp, w, h, true);
				if(newBitmap[i][j] == tempBmp)
					tempBmp = null;
 			}
 		}
 		if( tempBmp != null && !tempBmp.isRecycled() && Build.VERSION.SDK_INT<16 )
			tempBmp.recycle();
		
		if(bitmap!=null && !bitmap.isRecycled() && Build.VERSION.SDK_INT<16 )
			bitmap.recycle();
 	}
 	
 	/**
 	 * Decodes one image and returns it resized to w by h, or at its decoded size in scale mode.
 	 * Below SDK 16 the decoded original is recycled, unless it is the returned object itself,
 	 * which happens when the resize keeps the same size.
 	 */
 	private Bitmap create(int id,int w, int h, BitmapFactory.Options options, Resources r)
 	{
 		Bitmap bitmap;
 		Bitmap tempBmp = null, zoomed = null;
		bitmap = BitmapFactory.decodeResource(r,id,options);
		tempBmp = bitmap;
		
		if(isScale)
			zoomed = Bitmap.createScaledBitmap(tempBmp, tempBmp.getWidth(), tempBmp.getHeight(), true);
		else
			zoomed = Bitmap.createScaledBitmap(tempBmp, w, h, true);

    	if( tempBmp != null && tempBmp != zoomed && !tempBmp.isRecycled() && Build.VERSION.SDK_INT<16 )
    			tempBmp.recycle();
		
		return zoomed;
 	}
 	
 	/**
 	 * Decodes a sheet and returns only cell (col,row) of a cols by rows grid, resized as in the
 	 * single-image create. Example: cols = 1, rows = 2, row = 1 takes the bottom half, starting at
 	 * height*1/2. Below SDK 16, the sheet and the cut cell are each recycled unless one of them is
 	 * the returned bitmap.
 	 */
 	private Bitmap create(int id,int w, int h, BitmapFactory.Options options, Resources r, int col, int row, int cols, int rows)
 	{
 		Bitmap bitmap;
 		Bitmap tempBmp = null, tempBmp4Split = null, zoomed = null;
		bitmap = BitmapFactory.decodeResource(r,id,options);
 		
		tempBmp = bitmap;
		tempBmp4Split = Bitmap.createBitmap(tempBmp, tempBmp.getWidth() * col / cols, tempBmp.getHeight() * row / rows, tempBmp.getWidth() / cols, tempBmp.getHeight() / rows);
		
		if(isScale)
			zoomed = Bitmap.createScaledBitmap(tempBmp4Split, tempBmp4Split.getWidth(), tempBmp4Split.getHeight(), true);
		else
			zoomed = Bitmap.createScaledBitmap(tempBmp4Split, w, h, true);
 		
		if( tempBmp != null && tempBmp != zoomed && !tempBmp.isRecycled() && Build.VERSION.SDK_INT<16 )
			tempBmp.recycle();
		
		if(tempBmp4Split!=null && tempBmp4Split != zoomed && !tempBmp4Split.isRecycled() && Build.VERSION.SDK_INT<16 )
			tempBmp4Split.recycle();
		
		return zoomed;
 	}
 	
 	
 	/**
 	 * Draws a bitmap at (x,y). In scale mode, the target rectangle is the bitmap's size times
 	 * width/480 on both axes: on a 1080-wide screen, a 60x60 image at (10,20) fills (10,20) to
 	 * (145,155).
 	 */
 	public static void drawBitmap(Canvas g, Bitmap bitmap, float x, float y, Paint paint)
	{
		if(isScale || isScaleShow)
		{
			rf.set(x,y,bitmap.getWidth()*width/480+x,bitmap.getHeight()*width/480+y);
			drawBitmap(g,bitmap,null,rf,paint);
		}
		else
			g.drawBitmap(bitmap, x, y, paint);
	}
	
	/**
	 * In scale mode each src edge is multiplied by 480/width to address the unstretched bitmap, so
	 * on a 960-wide screen a src left of 120 reads bitmap column 60; dst is used as given.
	 */
	public static void drawBitmap(Canvas g,Bitmap bitmap, Rect src, RectF dst, Paint paint){
		if(isScale || isScaleShow)
		{
			if(src!=null)
			{
				r.set(src.left*480/width, src.top*480/width, src.right*480/width, src.bottom*480/width);
				g.drawBitmap(bitmap, r, dst, paint);
			}
			else
				g.drawBitmap(bitmap, null, dst, paint);
			
		}
		else
			g.drawBitmap(bitmap, src, dst, paint);
	}
	
	/**
	 * Matrix draws pass through unchanged, so the matrix must already include any scale-mode
	 * stretch.
	 */
	public static void drawBitmap(Canvas g,Bitmap bitmap, Matrix dst, Paint paint){
		g.drawBitmap(bitmap, dst, paint);
	}
	
	/**
	 * Loads each loading-screen image only when its field is null or holds a recycled bitmap, so
	 * repeated calls reuse images that are still live.
	 */
	public void loadLoadings()
    {
		Resources r = context.getResources();
 		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if(bg_loading==null || bg_loading.isRecycled())
		{
			bg_loading = null;
 			bg_loading = create(R.drawable.bg_loading, width, height, options, r);
 		}
		if(loading1 == null || loading1.isRecycled())
 		{
 			loading1 = null;
 			loading1 = create(R.drawable.loading1, width * 249 / 480, width * 33 / 480, options, r);
 		}
 		if(loading2 == null || loading2.isRecycled())
 		{
 			loading2 = null;
 			loading2 = create(R.drawable.loading2, width * 479 / 480, width * 37 / 480, options, r);
 		}
    }
	
	/**
	 * Keeps the old backdrop in tempBitmap, where freeAll releases it, then builds the next one;
	 * the old backdrop is not recycled here.
	 */
	public void changeBackground(){
		tempBitmap = bg_static;
		bg_static = drawStaticBackground();
	}
	
	
	  /**
	   * Builds a new full-screen RGB_565 bitmap and paints in the alternating background, the
	   * board frame and the score and level panels. It needs bg_loading, bg1, check, score_b,
	   * level_b and level, so loadLoadings and loadPlayPictures must have run first. Each call
	   * allocates a new bitmap and replaces the field c.
	   */
	  public Bitmap drawStaticBackground(){//画静态的背影
		  	Resources r = context.getResources();
	 		BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = true;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap result;
            if(isScale){
                result = Bitmap.createBitmap(width, height,
        		        Bitmap.Config.RGB_565);
            }else{
                result = Bitmap.createBitmap(width, height,
        		        Bitmap.Config.RGB_565);
            }
            // Takes bg_loading's density, so bg_loading must be loaded before this runs.
            result.setDensity(_singleInstance.bg_loading.getDensity());
        	c = new Canvas(result);
            // bgNum alternates 1, 0, 1 and so on: the first call after start draws bg1, the next
            // draws bg_loading.
            bgNum++;
            bgNum %= 2;
            switch (bgNum) {
    		case 0:
    			c.drawBitmap(_singleInstance.bg_loading, 0, 0, null);
    			break;
    		case 1:
    			c.drawBitmap(_singleInstance.bg1, 0, 0, null);
    			break;
    		default:
    			break;
    		}	  
       		Log.w("xxx", " type = " + Textures.ScreenType + " isScale = " + isScale);
    		// In scale mode, positions are in 480-wide layout units, so Gem.off_y and
    		// Gem.off_score are converted with *480/width; on a 1080-wide screen, an offset of 270
    		// becomes 120.
    		if(isScale){

		 		switch(Textures.ScreenType)
		    	{
		    	case Textures.L_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480/width - 8,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290, Gem.off_score * 480/width, null);
		    		c.drawBitmap(_singleInstance.level_b, 10, Gem.off_score * 480/width,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40, Gem.off_score * 480/width + 14,
	                        null);
		    		break;
		    	case Textures.M_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480/width - 8,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290, Gem.off_score * 480/width, null);
		    		c.drawBitmap(_singleInstance.level_b, 10, Gem.off_score * 480/width,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40, Gem.off_score * 480/width + 15,
	                        null);
		    		break;
		    	// The classes differ only in level_b's x (1 here, 10 otherwise) and in the level
		    	// text's drop below the panel top: 14, 15 and 10 units for L, M and S.
		    	case Textures.S_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480/width - 8,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290, Gem.off_score * 480/width, null);
		    		c.drawBitmap(_singleInstance.level_b, 1, Gem.off_score * 480/width,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40, Gem.off_score * 480/width + 10,
	                        null);
		    		break;
		    	}
    			       
            }
    		else
    		{				
		 		// Otherwise, every fixed offset is scaled by width/480 and the Gem offsets are
		 		// used directly. On a 720-wide screen, score_b lands at x = 435, and the level
		 		// text drops 14, 12 or 10 scaled units for L, M and S.
		 		switch(Textures.ScreenType)
		    	{
		    	case Textures.L_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y - 8*width/480,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290*width/480, Gem.off_score, null);
		    		c.drawBitmap(_singleInstance.level_b, 10*width/480, Gem.off_score,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40*width/480, Gem.off_score + 14*width/480,
	                        null);
		    		break;
		    	case Textures.M_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y - 8*width/480,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290*width/480, Gem.off_score, null);
		    		c.drawBitmap(_singleInstance.level_b, 10*width/480, Gem.off_score,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40*width/480, Gem.off_score + 12*width/480,
	                        null);
		    		break;
		    	case Textures.S_SCREEN:
		    		c.drawBitmap(_singleInstance.check, 0, Gem.off_y - 8*width/480,
	                        null);
		    		c.drawBitmap(_singleInstance.score_b, 290*width/480, Gem.off_score, null);
		    		c.drawBitmap(_singleInstance.level_b, 1*width/480, Gem.off_score,
	                        null);
		    		c.drawBitmap(_singleInstance.level, 40*width/480, Gem.off_score + 10*width/480,
	                        null);
		    		break;
		    	}
    		}
    		return result;
	  }
}
