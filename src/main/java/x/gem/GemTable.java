/*
 * Runs one 8x8 match-three board: update() advances the game each frame and onDraw() paints it.
 * Per frame, update resolves matches from Gem.checkTable into vanishing gems, tracks the combo,
 * eases the time and score displays toward their targets, and for the current GameView.playMode
 * decides between level-up, a forced power gem and a loss. Board state lives in statics shared
 * with Gem: logicTable columns 1..8, with rows 0..7 as a staging area above the board, rows 8..15
 * the visible board (board row + 7), and row 16 an extra gem at Length*8. oneTouch and twoTouch
 * start swaps or twists. Zuma powers launch FlyingThing objects whose effects act on those cells.
 * reIni and ini or ini2 must run before frames, and some draw methods also advance animation
 * counters.
 */
package x.gem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import com.doodlemobile.gamecenter.Platform;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import x.activity.GamePreference;
import x.activity.GameView;
import x.activity.Jewelry;
import x.sound.SoundConstants;

/**
 * Most board data (combo, newModeMatrix, goldenMatrix, zumaTableStatus, iniTable, Gem.logicTable)
 * is static, so any second GemTable instance would read and write the same tables.
 */
@SuppressLint("WrongCall")
public class GemTable {

	/**
	 * Step budget for one stratamax level; stepLeft is reset to it on initialisation and on
	 * level-up, and drawStratamaxStep divides by it to size the bar.
	 */
	private static final int MaxStep = 20;
	/**
	 * When true, the next frame with no match keeps the combo (comboStatue 4) and update clears
	 * the flag at once, so it protects exactly one frame.
	 */
	public static boolean doNotCutCombo;
	
	/**
	 * Only METHOD_DEFAULT makes ini(int) build a board; any other method value leaves logicTable
	 * as it is.
	 */
	public static final int METHOD_DEFAULT = 0;
	public static final int METHOD_1 = 1;
	public static final int METHOD_2 = 2;
	/**
	 * Resting y of the lose logo in 800-high design units; drawLose scales it by
	 * Textures.height/800.
	 */
	public static final int loseLogoStickY = 280;
	
	/**
	 * When true, activateZumaPower drops every queued power after one fires, update runs
	 * flyThingLogic, and onDraw draws the power icons instead of the hint and pause buttons.
	 */
	private static boolean isZumaStyle = true;
	public  static boolean[] possibleZumaTable = new boolean[9];
	/**
	 * Entries 1..7 flag a charged power; preActivateZumaPower sets an entry and useZumaPower
	 * consumes it.
	 */
	public  static boolean[] zumaTableStatus = new boolean[9];
	public static int[] zumaMap = {0,1,3,5,4,7,2,6,0};
	/**
	 * Per-power icon animation counters, cycled between 0 and 26 by drawAndLogicZumaItems.
	 */
	public static int[] zumaDrawCount = new int[9];
	/**
	 * update clears this before flyThingLogic runs; classic mode only declares a loss while it is
	 * still false afterwards, so a true value set during that pass holds off the loss for the
	 * frame.
	 */
	public static boolean livableZumaEffectStillActive = false;
	
	public static void setZumaStyle(boolean b){
		isZumaStyle = b;
	}
	
	public static boolean isZumaStyle(){
		return isZumaStyle;
	}
	
	public void setZumaTableStatus(int i,boolean b){
		zumaTableStatus[i] = b;
	}
	
	/**
	 * Walks powers 1..7 in order. In zuma style, the first charged power clears the whole status
	 * array inside activateZumaPower, so only the lowest charged index fires. Example: with 2 and
	 * 5 set, i=2 fires the yellow effect and wipes 5 before the loop reaches it.
	 */
	public void useZumaPower(){
		for (int i = 1; i < 8; i++) {
			if(zumaTableStatus[i]){
				activateZumaPower(i);
			}
			setZumaTableStatus(i, false);
		}
	}
	
	/**
	 * Maps a power index to its effect: 1 red, 2 yellow, 3 green, 4 grey, 5 blue, 6 orange, 7
	 * purple; any other index does nothing but still reaches the clearing step.
	 */
	public void activateZumaPower(int i){
		switch (i) {
		case 1:
			RedZumaEffect();
			break;
		case 2:
			YellowZumaEffect();
			break;
		case 3:
			GreenZumaEffect();
			break;
		case 4:
			greyZumaEffect();
			break;
		case 5:
			BlueZumaEffect();
			break;
		case 6:
			OrangeZumaEffect();
			break;
		case 7:
			purpleZumaEffect();
			break;
		default:
			break;
		}
		// Entries 0..7 are cleared, so in zuma style a single activation consumes every charge at
		// once.
		if (isZumaStyle()) {
			for (int ii = 0; ii < 8; ii++) {
				zumaTableStatus[ii] = false;
			}
		}
	}
	
	/**
	 * Attaches no functional effect, only an end drawer, so anything this power does at the end
	 * comes from PurpleEndDraw; the two-step flight is a short hop from x = 6*viewWidth on the
	 * hint bar down by half a cell.
	 */
	private void purpleZumaEffect() {	
		addFlyThing(FlyingThing.Create(0, context)
				.setOnEndDrawer(new PurpleEndDraw(context))
				.setBegin(viewWidth*7-viewWidth, Gem.off_hint)
				.setDestination(viewWidth*7-viewWidth, Gem.off_hint+viewWidth/2)
				.setFlyEngine(new BeizierFlyEngine()
				.setMaxCount(2)));
		Gem.registerSound(SoundConstants.sound_zuma_activate);
	}

	/**
	 * Picks a random board cell with x and y in 1..7 and rerolls up to 10 times while its
	 * logicTable cell (row y+7) is empty; after the tenth try the last pick stands. The flight
	 * starts at the middle of the hint bar (4*viewWidth) and ends at the cell centre.
	 */
	private void greyZumaEffect() {
		int desX, desY,tried=0;
		do{
			tried++;
			desX = Gem.RNG.nextInt(7)+1;
			desY = Gem.RNG.nextInt(7)+1;
		}while(tried<10&&greyTargetIsEmpty(desX,desY+7));

		Gem.registerSound(SoundConstants.sound_zuma_super);
		// GreyFunctionalEffect receives board coordinates, not logicTable rows, unlike the orange
		// and yellow effects, which get desY+7.
		addFlyThing(FlyingThing.Create(0, context)
				.setBitmap(2)
				.setFunctionalEffect(new GreyFunctionalEffect(desX,desY))
				.setBegin(viewWidth*8/2, Gem.off_hint+viewWidth/2)
				.setDestination(viewWidth*desX-viewWidth/2, Gem.off_y+viewWidth*desY-viewWidth/2)
				.setFlyEngine(new BeizierFlyEngine(viewWidth*desX-viewWidth/2,Gem.off_hint)
				.setMaxCount(15)));
	}

	/**
	 * The second argument is a logicTable row (board row + 7), not a board row.
	 */
	private boolean greyTargetIsEmpty(int desX, int i) {
		return Gem.logicTable[desX][i] == null;
	}

	/**
	 * Also has no functional effect of its own. The flight starts at 3/14 of the board width, the
	 * third icon slot; with viewWidth 60 that is 60*8*3/14 = 102 px. It ends over the fourth
	 * column near the top, with its Bezier control point three quarters of the way from above the
	 * board to the hint bar.
	 */
	private void GreenZumaEffect() {	
		addFlyThing(FlyingThing.Create(0, context)
				.setBitmap(4)
				.setOnEndDrawer(new GreenEndDraw(context))
				.setBegin(viewWidth*8*3/14,Gem.off_hint+viewWidth/2)
				.setDestination(viewWidth*4-viewWidth/2,viewWidth)
				.setFlyEngine(new BeizierFlyEngine(viewWidth*5-viewWidth, 
						                           Gem.off_y-viewWidth*2-viewWidth+(Gem.off_hint-Gem.off_y+viewWidth*2+viewWidth)*3/4)
				.setMaxCount(15)));
	}

	/**
	 * Mutable pair returned by getTarget; the single static instance xy is reused, so each call
	 * overwrites the previous result.
	 */
	static class XandY{
		public int x;
		public int y;
	}

	/**
	 * Per-gem gravity, Length/24, passed into every Gem created by ini and ini2.
	 */
	public int Gravity;
	private int Length;
	private int viewWidth;
	/**
	 * Board height scaled to a 480x800 layout: Length*8*800/480, so Length 60 gives 800 and Length
	 * 45 gives 600.
	 */
	private int viewHeight;
	/**
	 * Counts frames in which Gem.checkLogicTable found matches since the board last fully settled;
	 * it reaches 0 again only when all 64 visible gems are normal or rotating with no match.
	 */
	public static int combo = 0;
	/**
	 * Reset together with combo when the combo ends and on level-up.
	 */
	public static int comboSound = 0;
	private static Paint paint = new Paint();
	/**
	 * Snapshot of combo that picks the praise bitmap in drawCharacter.
	 */
	private static int characterMode;
	/**
	 * Combo value shown by drawCombo; copied when combo exceeds 2 so the overlay keeps its number
	 * while combo changes.
	 */
	private static int drawComboNumber;



	/**
	 * Set by setLevelUp; while true, update spends each frame on preBeginMethod's board reveal and
	 * skips all game logic.
	 */
	private boolean preBegin;
	private int preBeginCount;
	private int preBeginCount2;
	/**
	 * Reveal style chosen by setLevelUp from 0..5; only 1, 4 and 5 animate, and the others end the
	 * reveal on the first frame.
	 */
	private int preMethod;
	/**
	 * Counts frames in stratamax with no steps left and a settled board; the loss fires on the
	 * third.
	 */
	private int stratamaxLoseCount;

	
	public static int littleMoveCount;
	int littleMoveTime;
	int littleMoveTurn;
	final int MaxLittleMoveCount = 285;
	int MaxLittleMoveTime = 15;
	/**
	 * Scratch list of newMode cell indices (column*8+row) that still hold a block, refilled by
	 * OrangeZumaEffect each time.
	 */
	ArrayList<Integer>al4on = new ArrayList<>();

	/**
	 * Length of one glimmer cycle; frames past it, up to 15 more, run the diagonal shine sweep.
	 */
	private final int MaxShiningTime = 285;
	/**
	 * Starts at 235 so the first sweep begins 51 frames after ini (286-235).
	 */
	public static int shiningTime = 235;
	public static int stepLeft = MaxStep;

	/**
	 * Gems cleared this stratamax level; GemClearNumShow eases toward it for display, and level-up
	 * compares the shown value with GemNeedTClearNum.
	 */
	public static int GemClearNum = 0;
	public static int GemClearNumShow = 0;
	public static int GemNeedTClearNum = 999;
	
	static XandY xy = new XandY();
	/**
	 * Active flying power effects; addFlyThing caps it at 10 entries.
	 */
	private LinkedList<FlyingThing>flyThingList = new LinkedList<>();
	private Context context;
	/**
	 * 1 for alchemy, time and new mode (gems scatter and fall), 0 for classic and stratamax (rows
	 * turn gray); other modes keep the previous value.
	 */
	private int gameOverType;
	/**
	 * Counts of fire, lightning and super gems left on the board at level-up, re-placed on the new
	 * board by doLevelUp and then zeroed.
	 */
	private int fireGemForNextLevel;
	private int LightGemForNextLevel;
	private int MagicGemForNextLevel;
	/**
	 * Indexed [column][row], both 0..7; each value is the remaining layers on that cell: 2 draws
	 * gold, 1 silver, 0 nothing. The cell is clear once every value is 0.
	 */
	public static int[][] newModeMatrix ={{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0}
	,{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0}};
	/**
	 * Per-cell break countdown: breakNewModeMatrix sets it to 6, drawNewModeBackground lowers it
	 * each frame and removes one layer when it reaches 0.
	 */
	public static int[][] newModeBoolMatrix = new int[8][8];
	
	/**
	 * Per-cell spread direction after a match in alchemy mode: 1 horizontal, 2 vertical, 3 both;
	 * alchemySpreadUpdate clears it once the spread ends.
	 */
	private int[][] alchemyTable = new int[9][9];
	/**
	 * Board cells 1..8 turned gold; alchemy levels up once all 64 are gold and the board is
	 * settled.
	 */
	public static boolean[][] goldenMatrix = new boolean[9][9];
	/**
	 * How far each cell's gold spread has reached, 0..8 cells.
	 */
	private int [][] alchemySpreadTime = new int[9][9];
	
	
	
	private Paint p4cc = new Paint();
	private RectF r4cc = new RectF();
	/**
	 * backgroundSlowChanged drives the cross-fade in drawBackground, and backgroundSlowChangeAlpha
	 * is the new background's alpha, rising 8 per frame.
	 */
	private boolean backgroundChanged;
	private boolean backgroundSlowChanged;
	private int backgroundSlowChangeAlpha;
	
	/**hint arrow*/
	private final int maxHintArrowCount = 33;
	
	
	/**
	 * Set after 10 s without a match (checked in onDraw); drawHintArrow clears it after one
	 * 28-frame cycle.
	 */
	public boolean drawHintArrow;
	
	private int hintArrowCount;
	private int timercount = 0;
	/**
	 * Uptime in ms of the last matching frame or the last automatic hint; the 10 s auto-hint timer
	 * counts from it.
	 */
	public long timeForAutoHint;
	/**timer*/
	private final int timeBegin4Classic = 30;
	
	
	private Paint p4c = new Paint();
	private RectF r4c = new RectF();
	private int drawCharacterCount;
	private boolean drawCharacterOn;

	private int drawComboCount;
	private boolean drawComboOn;
	
	/**level up*/
	private final int radius4levelup = 20;
	private final int radius4levelup2 = 8;
	/**
	 * While set and the game is not over, update runs only the level-up animation and onDraw skips
	 * the normal board drawing.
	 */
	public boolean levelupFlag;
	/**
	 * setLevelUp chooses 0 (spiral) or 1 (fall) with nextInt(2); update treats 2 like 1.
	 */
	private int levelupType;
	private final float ratioS = 0.99f;
	/**
	 * Per-frame shrink factor for the spiral, lowered by 0.0023 per frame from 0.99 in
	 * levelupLogic1 and restored when the level-up finishes.
	 */
	private double ratio = 0.99f;
	/**
	 * Level-up banner countdown from 360; drawLevelUpCharacter lowers it, and update finishes the
	 * level-up once it is at or below 0 and the gem animation is done.
	 */
	private int Alpha = 360;
	private float shrinkRate = 1.0f;
	
	/**
	 * Banner x in 480-wide units with speed 27 and acceleration -1, switched to +1 once it passes
	 * 128.
	 */
	private final float levelupXStatic = -223f;
	private float levelupX = levelupXStatic;
	private final float levelupVXStatic = 27f;
	private float levelupVX = levelupVXStatic;
	private float levelupAX = -1f;
	

	/**
	 * True once the displayed score has caught up with Gem.score.
	 */
	private boolean adding;
	
	/**
	 * Lose logo position and speed in 800-high units plus a starting alpha; resetLoseLogoY
	 * restores all three together.
	 */
	public int loseLogoY = -40;
	private int loseLogoVY = 23;
	private int loseAlpha = 50;
	public int loseCount = 0;
	
	/**
	 * Uptime of now and of the last time drain; timeModeLogic drains time once per 333 ms gap.
	 */
	private long countForTimeLapse,lastCountForTimeLapse;
	
	


	public static boolean[] musicArray = new boolean[SoundConstants.amount];
	
	/**
	 * The context is cast to Jewelry throughout drawing and level-up, so it must be that activity.
	 * reIni sets all sizes and screen offsets before anything draws.
	 */
	public  GemTable(int Length,Context context){
		this.context = context;
		reIni(Length);		
	}
	
	/**
	 * Chooses 8 distinct cells as numbers 0..63, read as column index*8+row index. Outside new
	 * mode they come from the whole board. In new mode, with more than 8 block cells all picks
	 * come from block cells; otherwise every block cell is used once and the rest are drawn from
	 * the whole board, avoiding repeats.
	 */
	private void OrangeZumaEffect() {
		int[] rand = {0,0,0,0,0,0,0,0};
		if(GameView.playMode != GameView.newMode){
			for(int i = 0; i < 8; i++){
				do{
					rand[i] = Gem.RNG.nextInt(64);
				}while(SelectedRand(rand, i));
			}
		}else{
			// prefer cells that still carry a block
			al4on.clear();
			for(int i = 0; i < 8; i++){
				for(int j = 0; j < 8; j++){
					if(newModeMatrix[i][j] != 0){
						al4on.add(i*8+j);
					}
				}
			}
			// With exactly 8 block cells the else branch uses all of them and the fill loop adds
			// none.
			int size = al4on.size();
			if(size > 8){
				for(int i = 0; i < 8; i++){
					do{
						rand[i] = al4on.get(Gem.RNG.nextInt(size));
					}while(SelectedRand(rand, i));
				}
			}else{
				for(int i = 0; i < size; i++){
					do{
						rand[i] = al4on.get(Gem.RNG.nextInt(size));
					}while(SelectedRand(rand, i));
				}
				for(int i = size; i < 8; i++){
					do{
						rand[i] = Gem.RNG.nextInt(64);
					}while(SelectedRand(rand, i));
				}
			}
		}
		// Flight length shrinks toward the bottom-right with a floor of 10 frames. Example: cell 0
		// gives desX 1, desY 1 and (16-2)*10/4 = 35 frames; desX 4, desY 5 gives 17; desX 8, desY
		// 8 gives 0, raised to 10.
		for(int i = 0; i < 8; i++){
			int desX = rand[i]/8+1;
			int desY = rand[i]%8+1;
			int time = (16-desX-desY)*10/4;
			if(time < 10){
				time = 10;
			}
			addFlyThing(FlyingThing.Create(0, context)
					.setBitmap(3)
					.setFunctionalEffect(new OrangeFunctionalEffect(desX,desY+7))
					.setBegin(viewWidth*8*13/14, Gem.off_hint+viewWidth/2)
					.setDestination(viewWidth*desX-viewWidth/2, Gem.off_y+viewWidth*desY-viewWidth/2)
					.setFlyEngine(new BeizierFlyEngine(viewWidth*desX-viewWidth/2,Gem.off_hint)
					.setMaxCount(time)));
		}
	}

	/** true if rand[i] already appears in rand[0..i-1] */
	private boolean SelectedRand(int[] rand, int i) {
		// The retry loops that call this end only because each draws from at least i+1 distinct
		// values: 64 cells, or more than 8 block cells, or exactly size cells for the first size
		// picks.
		for(int j = 0; j < i; j++){
			if(rand[j] == rand[i]){
				return true;
			}
		}
		return false;
	}

	/**
	 * desX (2..7) is only where the flight lands; the effect works on row desY. Outside new mode
	 * it looks for a fully settled row, keeping the tenth pick if none is found. In new mode it
	 * takes the row with most blocks, with ties going to the upper row because of the strict
	 * comparison, and row 1 when no block remains.
	 */
	private void YellowZumaEffect() {
		int desX = Gem.RNG.nextInt(6)+2;
		int tried = 0;
		int desY;
		if(GameView.playMode != GameView.newMode){
			do{
				tried++;
				desY = Gem.RNG.nextInt(8)+1;
			}while(tried<10&&yellowRowNotSettled(desY+7));
		}else{
			// pick the row holding the most blocks
			int[] blockCount = new int[8];
			int count = 0;
			int row = 0;
			for(int i = 0; i < 8; i++){
				for(int j = 0; j < 8; j++){
					if(newModeMatrix[j][i] != 0){
						blockCount[i]++;
					}
				}
				if(blockCount[i] > count){
					row = i;
					count = blockCount[i];
				}
			}
			desY = row+1;
			Log.w("jdoe", "y =" + row + " count =" + count);
		}
		// Unlike the other powers, this flight has both an end drawer and a functional effect,
		// which gets the logicTable row desY+7.
		addFlyThing(new DrawableFunctionalFlyingThing(0, context)
				.setBitmap(5)
				.setOnEndDrawer(new YellowEndDraw(context, desY))
				.setFunctionalEffect(new YellowFunctionalEffect(desX,desY+7))
				.setBegin(viewWidth*8*11/14, Gem.off_hint+viewWidth/2)
				.setDestination(viewWidth*desX-viewWidth/2, Gem.off_y+viewWidth*desY-viewWidth/2)
				.setFlyEngine(new BeizierFlyEngine(viewWidth*desX-viewWidth/2,Gem.off_hint)
				.setMaxCount(15)));
	}

	/**
	 * True while fewer than 8 of the row's 8 cells hold a status-0 gem. It takes a logicTable row
	 * (board row + 7).
	 */
	private boolean yellowRowNotSettled(int desY) {
		// Counts columns 1..8 of that logicTable row.
		int count = 0;
		for(int i = 1; i < 9; i++){
			if(Gem.logicTable[i][desY] != null && Gem.logicTable[i][desY].getStatus() == Gem.STATUS_NORMAL){
				count++;
			}
		}
		return count < 8;
	}

	/**
	 * Mirror of YellowZumaEffect for columns: desY (2..7) is only the landing row. Outside new
	 * mode it retries for a fully settled column, up to 10 times. In new mode it takes the column
	 * with most blocks, with ties going to the left, or column 1 when none remain.
	 */
	private void BlueZumaEffect() {
		int desY = Gem.RNG.nextInt(6)+2;
		int tried = 0;
		int desX;
		if(GameView.playMode != GameView.newMode){
			do{
				tried++;
				desX = Gem.RNG.nextInt(8)+1;
			}while(tried<10&&blueColumnNotSettled(desX));
		}else{
			// pick the column holding the most blocks
			int[] blockCount = new int[8];
			int count = 0;
			int column = 0;
			for(int i = 0; i < 8; i++){
				for(int j = 0; j < 8; j++){
					if(newModeMatrix[i][j] != 0){
						blockCount[i]++;
					}
				}
				if(blockCount[i] > count){
					column = i;
					count = blockCount[i];
				}
			}
			Log.w("jdoe", "y =" + column + " count =" + count);
			desX = column+1;
		}
		addFlyThing(FlyingThing.Create(0, context)
				.setBitmap(4)
				.setOnEndDrawer(new BlueEndDraw(context, desX))
				.setFunctionalEffect(new BlueFunctionalEffect(desX,desY))
				.setBegin(viewWidth*8*5/14, Gem.off_hint+viewWidth/2)
				.setDestination(viewWidth*desX-viewWidth/2, Gem.off_y+viewWidth*desY-viewWidth/2)
				.setFlyEngine(new BeizierFlyEngine(viewWidth*desX-viewWidth/2,Gem.off_hint)
				.setMaxCount(15)));
	}

	/**
	 * Takes a board column and adds 7 to the rows itself, unlike yellowRowNotSettled, which is
	 * passed a logicTable row.
	 */
	private boolean blueColumnNotSettled(int desX) {
		int count = 0;
		for(int i = 1; i < 9; i++){
			if(Gem.logicTable[desX][i+7] != null && Gem.logicTable[desX][i+7].getStatus() == Gem.STATUS_NORMAL){
				count++;
			}
		}
		return count < 8;
	}

	/**
	 * The centre stays in 2..7 so the 3x3 area around it stays inside columns and rows 1..8.
	 * Outside new mode it tries up to 20 times for a fully settled area. In new mode it tries up
	 * to 10 times for an area holding any block, using 0-based coordinates, hence desX-1 and
	 * desY-1.
	 */
	private void RedZumaEffect() {
		int tried = 0;
		int desX, desY;
		if(GameView.playMode != GameView.newMode){
			do{
				tried++;
				desX = Gem.RNG.nextInt(6)+2;
				desY = Gem.RNG.nextInt(6)+2;
			}while(tried<20&&redAreaNotSettled(desX,desY+7));
		}else{
			do{
				tried++;
				desX = Gem.RNG.nextInt(6)+2;
				desY = Gem.RNG.nextInt(6)+2;
			}while(!redAreaHasBlock(desX-1,desY-1)&&tried<10);
		}
		addFlyThing(FlyingThing.Create(0, context)
				.setBitmap(1)
				.setFunctionalEffect(new RedFunctionalEffect(desX,desY))
				.setBegin(viewWidth*8/14, Gem.off_hint+viewWidth/2)
				.setDestination(viewWidth*desX-viewWidth/2, Gem.off_y+viewWidth*desY-viewWidth/2)
				.setFlyEngine(new BeizierFlyEngine(viewWidth,Gem.off_hint)
				.setMaxCount(15)));
	}

	/**
	 * Takes 0-based newModeMatrix coordinates; inside() drops neighbours off the edge, so corner
	 * areas check only 4 cells.
	 */
	private boolean redAreaHasBlock(int desX, int desY) {
		int count = 0;
		for(int i = -1; i < 2; i++){
			for(int j = -1; j < 2; j++){
				if(inside(desX+i, desY+j) && newModeMatrix[desX+i][desY+j] != 0){
					count++;
				}
			}
		}
		return count > 0;
	}

	private boolean inside(int i, int j) {
		return i >= 0 && i < 8 && j >= 0 && j < 8;
	}

	/**
	 * Needs all 9 cells normal to count as settled; desY is a logicTable row.
	 */
	private boolean redAreaNotSettled(int desX, int desY) {
		int count = 0;
		for(int i = -1; i < 2; i++){
			for(int j = -1; j < 2; j++){
				if(Gem.logicTable[desX+i][desY+j] != null && Gem.logicTable[desX+i][desY+j].getStatus() == Gem.STATUS_NORMAL){
					count++;
				}
			}
		}
		return count < 9;
	}
	
	/**
	 * Sets cell size and derives the vertical layout as fractions of an 800-high screen. Example:
	 * Length 60 on L_SCREEN gives viewHeight 800, off_y 120, off_score 40, off_bar 640, off_hint
	 * 700; Length 45 gives viewHeight 600 and off_y 90. An unknown screen type leaves the Gem
	 * offsets as they were.
	 */
	public void reIni(int Length){
		this.Length = Length;
		
		viewWidth = Length;
		viewHeight = Length * 8 * 800/480;
		Gravity = this.Length / 24;
		switch (Textures.ScreenType) {
		case Textures.L_SCREEN:
			Gem.off_y = viewHeight*120/800;
			Gem.off_score = viewHeight*40/800;
			Gem.off_bar = viewHeight*640/800;
			Gem.off_hint = viewHeight*700/800;
			break;
		case Textures.M_SCREEN:
			Gem.off_y = viewHeight*100/800;
			Gem.off_score = viewHeight*30/800;
			Gem.off_bar = viewHeight*598/800;
			Gem.off_hint = viewHeight*640/800;
			break;
		case Textures.S_SCREEN:
			Gem.off_y = viewHeight*50/800;
			Gem.off_score = viewHeight*2/800;
			Gem.off_bar = viewHeight*548/800;
			Gem.off_hint = viewHeight*580/800;
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Generated colours 1..7 indexed [column][row], both 1..8; RandomIni fills it and ini copies
	 * it into the staging rows.
	 */
	private static int[][] iniTable = new int[9][9];
	
	/**
	 * Shared scratch rectangles reused by every draw method, so their values only hold within one
	 * call.
	 */
	private static Rect srcRect = new Rect();
	private static RectF dstRectF = new RectF();	
	
	/**
	 * Board coordinates of the selected gem; (0,0) means nothing is selected.
	 */
	private int targetedX = 0;
	private int targetedY = 0;
	/**
	 * True while the displayed time is rising toward its target.
	 */
	private static boolean BigTimeBarStatus = false;
	
	public boolean menuButtonTouched;
	public boolean againButtonTouched;
	
	/**
	 * onDraw lowers it every normal frame and draws the remove bitmap while it is still positive
	 * after the decrement.
	 */
	public static int zumaHintCount = 0;
	
	
	/**
	 * Board coordinates start at 1, so any real cell plays the target sound and only the clearing
	 * call (0,0) stays silent.
	 */
	public void setTarget(int x,int y){
		targetedX = x;
		targetedY = y;
		if(x+y != 0){
			Gem.registerSound(SoundConstants.sound_target);
		}
	}
	
	/**
	 * Returns the shared xy instance; read its fields right away, before another getTarget call
	 * overwrites them.
	 */
	public XandY getTarget(){
		xy.x = targetedX;
		xy.y = targetedY;
		return xy;
	}
	
	public GemTable ini(){		
		return ini(METHOD_DEFAULT);
	}
	
	/**
	 * Refills the visible rows 8..15 in place with new normal gems and empties the staging rows.
	 * Colours come from the Gem constructor, not iniTable. Unlike ini, it keeps shiningTime, the
	 * little-move counters and goldenMatrix.
	 */
	public void ini2(){
		zumaHintCount = 0;
		setUnChar();
		clearZumaEffect();
		GreenEndDraw.Double = 1;
		Gem.setLittleMove(false);
		levelupFlag = false;
		// In alchemy mode only spread directions and break countdowns are reset here; gold cells
		// are kept.
		if(GameView.playMode == GameView.alchemyMode){
			for(int i  = 1 ; i < 9 ; i ++){
				for(int j = 1; j < 9 ; j++){
					alchemyTable[i][j] = 0;
					newModeBoolMatrix[i-1][j-1] = 0;
				}
			}
		}
		for(int i = 1; i < 9 ; i ++)
		{
			for(int j = 8 ; j <=15; j++){
				// setWhereShouldBe gets the column's left edge in pixels, (i-1)*Length, so column
				// 1 sits at x 0.
				Gem.logicTable[i][j] = new Gem(i, Gravity, Length,context).setloginY(j).setWhereShouldBe((i-1)*Length).setStatus(Gem.STATUS_NORMAL);			
			}
			// Row 16 gets a gem positioned at Length*8, the bottom edge of the board.
			Gem.logicTable[i][16] = new Gem(i, Gravity, Length,context).setPositionY(Length*8);
			for(int j = 0 ; j <=7; j++){
				Gem.logicTable[i][j] = null;
			}			
		}
		// Creates only missing stars, so existing FlyingStar objects are reused across boards.
		for(int i = 0 ; i < 64 ; i ++){
			if (Gem.stars[i] == null) {
				Gem.stars[i] = new FlyingStar(context);
			} 
		}
	}
	
	/**
	 * Resets per-board animation state. For METHOD_DEFAULT it generates a match-free layout, puts
	 * it in staging rows 0..7 as dropping gems and empties the visible rows, so the new board
	 * falls in. iniTable row j+1 goes to staging row j.
	 */
	public GemTable ini(int method){		
		
		zumaHintCount = 0;
		littleMoveCount = 0;
		littleMoveTime = 0;
		Gem.setLittleMove(false);
		setUnChar();
		GreenEndDraw.Double = 1;
		clearZumaEffect();
		shiningTime = 235;
		if(GameView.playMode == GameView.alchemyMode){
			for(int i  = 1 ; i < 9 ; i ++){
				for(int j = 1; j < 9 ; j++){
					goldenMatrix[i][j] = false;
					alchemyTable[i][j] = 0;
					alchemySpreadTime[i][j] = 0;
					newModeBoolMatrix[i-1][j-1] = 0;
				}
			}
		}
		switch (method) {
		case METHOD_DEFAULT:
			RandomIni();	
			for(int i = 1; i < 9 ; i ++){
				for(int j = 0 ; j < 8; j++){
					Gem.logicTable[i][j] = new Gem(i, Gravity, Length,context)
					                        .setType(iniTable[i][j+1])
					                        .setloginY(j)
					                        .setWhereShouldBe((i-1)*Length)
					                        .setStatus(Gem.STATUS_DROPPING);
				}				
				Gem.logicTable[i][16] = new Gem(i, Gravity, Length,context).setPositionY(Length*8);
				for(int j = 8; j <=15; j++){
					Gem.logicTable[i][j] = null;
				}
			}
			for(int i = 0 ; i < 64 ; i ++){
				if (Gem.stars[i] == null) {
					Gem.stars[i] = new FlyingStar(context);
				} 		
			}
			System.gc();	
				break;
		default:
			break;
			
		}
		return this;
	}
	
	/**
	 * Removes through the iterator, so entries can be dropped during the walk without a
	 * ConcurrentModificationException; each one is recycled first.
	 */
	private void clearZumaEffect() {
		for (int i = 1; i < 8; i++) {
			zumaTableStatus[i] = false;
			zumaDrawCount[i] = 0;
		}
		for (Iterator<FlyingThing> iterator = flyThingList.iterator();iterator.hasNext();) {
			FlyingThing ft = iterator.next();
			ft.recycle();
			iterator.remove();
		}
	}

	/**
	 * Starts a fresh stratamax run: full steps, zero cleared, and a goal for the current
	 * Gem.level.
	 */
	public void stratamaxInitialization() {
		stepLeft = MaxStep;
		GemClearNum = 0;
		GemClearNumShow = 0;
		updateStratamaxLevelupGemNeedTClear();
	}

	/**
	 * Gem goal by level tier: level 1 needs 55, 9 needs 95, 10 needs 100, 14 needs 112, 15 needs
	 * 115, 19 needs 123, 20 needs 125, so the goal never drops when a tier changes.
	 */
	private void updateStratamaxLevelupGemNeedTClear(){
		/**update GemNeedTClearNum according to the gem level*/
		if(Gem.level<10){
			GemNeedTClearNum = Gem.level*5+50;
		}else if(Gem.level<15){
			GemNeedTClearNum = (Gem.level*3)+70;
		}else if(Gem.level<20){
			GemNeedTClearNum = Gem.level*2+85;
		}else{
			GemNeedTClearNum = Gem.level+105;
		}
	}
	
	/**
	 * Resumes stratamax from GamePreference values and recomputes the goal for the restored level.
	 */
	public void stratamaxContinue(){
		readDataFromPreferencesData();
		stepLeft =GamePreference.stepNum;
		updateStratamaxLevelupGemNeedTClear();
	}
	
	
	private void readDataFromPreferencesData() {
		stepLeft =GamePreference.stepNum;
		GemClearNum = GamePreference.gemClearedNum;
		GemClearNumShow = GemClearNum;
	}

	/**
	 * Counterpart of readDataFromPreferencesData: stores the cleared count and steps left.
	 */
	public void saveStratamaxDataToPreference() {
		GamePreference.gemClearedNum = GemClearNum;
		GamePreference.stepNum = stepLeft;
	}

	/**
	 * Counts frames 0..300. During the last 15 frames a diagonal shine sweeps the board: at order
	 * n it lights cells with x+y = n+1, so order 1 lights (1,1) and order 15 lights (8,8).
	 */
	private void glimmer(){
		shiningTime++;
		if(shiningTime>MaxShiningTime+15){
			shiningTime = 0;
		}else if(shiningTime>MaxShiningTime){
			int order = shiningTime-MaxShiningTime;
			for (int i = 0; i <= 7; i++) {
				int x = order-i;
				int y = i+1;
				// Only normal gems without a power shine; x outside 1..8 is skipped, which trims
				// the diagonals at the board edges.
				if(x >= 1 && x <= 8 && Gem.simpleTable(x,y)!=null && Gem.simpleTable(x,y).getStatus() == Gem.STATUS_NORMAL && Gem.simpleTable(x, y).getPowerType()==Gem.POWER_NULL){
					Gem.simpleTable(x,y).setShinning();
				}
			}
		}
	}
	
	/**
	 * Number of cells revealed at frame count: one per 3 frames up to count 37 (13 cells), one per
	 * 2 frames up to 85, then one per frame. Example: count 10 gives 4, 60 gives 25, 100 gives 50;
	 * it first reaches 64 at count 114, which ends the zigzag reveal.
	 */
	private int preBeginTime(int count){
		int result;
		if(count<38){
			result = (count+2)/3;
		}else if(count<38+48){
			result = ((count+2-36)/2)+12;
		}else{
			result = (count-86)+36;
		}
		return result;
	}
	
	/**
	 * Returns true while the level-start reveal is still running, which makes update return early.
	 * Style 1 updates the visible board, then reveals staging rows 7 down to 0 in a zigzag: odd
	 * rows left to right, even rows right to left. Styles 4 and 5 reveal whole columns one per 6
	 * frames from the left or right, finishing at count 48. Other styles end at once.
	 */
	private boolean preBeginMethod(Canvas canvas){
		switch (preMethod) {
		case 0:
				
			break;
		case 1:
			preBeginCount++;
			int i,j,des;
			for(j=1;j<9;j++){
				for(i =1 ; i < 9 ; i++){
					if(Gem.simpleTable(i, j) != null){
						Gem.simpleTable(i, j).update(canvas);
					}
				}
			}
			
			for(i=7;i>=0;i--){
				if(i%2 == 1){
					for(j = 1;j<9;j++){
						// des is the cell's position in the zigzag order (0..63); reaching the
						// first cell not yet due stops the frame.
						des = j-1+(7-i)*8;
						if(des>=preBeginTime(preBeginCount)){
							return true;
						}
						if(Gem.logicTable[j][i] != null){
							Gem.logicTable[j][i].update(canvas);
						}
					}
				}else{
					for(j = 8;j>0;j--){
						des = (8-j)+(7-i)*8;
						if(des>=preBeginTime(preBeginCount)){
							return true;
						}
						if(Gem.logicTable[j][i] != null){
							Gem.logicTable[j][i].update(canvas);
						}
					}
					
				}
			}						
			break;
		case 2:
			
			break;
		case 3:
			
			break;
		case 4://dots
			preBeginCount++;
			if(preBeginCount/6<8){
				for(i=1;i<preBeginCount/6+1 ; i++){
					for(j=0;j<16;j++){
						if(Gem.logicTable[i][j] != null){
							Gem.logicTable[i][j].update(canvas);
						}
					}
				}
				return true;
			}
			break;
		case 5:
			preBeginCount++;
			if(preBeginCount/6<8){
				for(i=1;i<preBeginCount/6+1 ; i++){
					for(j=0;j<16;j++){
						if(Gem.logicTable[9-i][j] != null){
							Gem.logicTable[9-i][j].update(canvas);
						}
					}
				}
				return true;
			}
			break;
		default:
			break;
		}
		return false;

	}
	
	/**
	 * Picks one random cell; if it is normal with no power, it becomes lightning with chance 1/2,
	 * fire 1/4 or super 1/8, and otherwise stays plain.
	 */
	private void upgradeOne(){
		int i,j;
		i=Gem.RNG.nextInt(8)+1;
		j=Gem.RNG.nextInt(8)+1;
		if(Gem.simpleTable(i, j) != null && Gem.simpleTable(i, j).getStatus() == Gem.STATUS_NORMAL && Gem.simpleTable(i, j).getPowerType() == Gem.POWER_NULL){
			if(Gem.RNG.nextInt(2) == 0){
				Gem.simpleTable(i, j).setPower(Gem.POWER_LIGHTENING).setStatus(Gem.STATUS_FORMING);
			}else if(Gem.RNG.nextInt(2) == 0){
				Gem.simpleTable(i, j).setPower(Gem.POWER_FIRING).setStatus(Gem.STATUS_FORMING);
			}else if(Gem.RNG.nextInt(2) == 0){
				Gem.simpleTable(i, j).setPower(Gem.POWER_SUPER).setStatus(Gem.STATUS_FORMING);
			}			
		}
	}
	
	/**
	 * Per-frame logic, in this order: level-up animation, board reveal, match marking and combo,
	 * alchemy spread, gem updates, mode goals, time and score easing, stars and flying effects,
	 * the no-move case, and the stratamax step loss. Each of the first two returns early while it
	 * runs.
	 */
	public void update(Canvas canvas){

		// Alpha is lowered only by drawLevelUpCharacter in onDraw, so the level-up completes only
		// while frames are drawn: from 360 it falls 5 a frame to 255 and then 10 a frame, about 47
		// frames.
		if(levelupFlag && !Gem.GameOver){
			switch (levelupType) {
			case 0:
				if(!levelupLogic1()){
					if(Alpha <= 0){
						Alpha = 360;
						levelupAX = -1f;
						levelupVX = levelupVXStatic;
						levelupX = levelupXStatic;
						shrinkRate = 1.0f;
						ratio = 0.99f;
						doLevelUp();
						levelupFlag = false;
					}
				}					
				return;
			case 1:
				if(!levelupLogic2()){
					if(Alpha <= 0){
						Alpha = 360;
						levelupAX = -1f;
						levelupVX = levelupVXStatic;
						levelupX = levelupXStatic;
						shrinkRate = 1.0f;
						ratio = 0.99f;
						doLevelUp();
						levelupFlag = false;
					}
				}	
				return;
			case 2:
				if(!levelupLogic2()){
					if(Alpha <= 0){
						Alpha = 360;
						levelupAX = -1f;
						levelupVX = levelupVXStatic;
						levelupX = levelupXStatic;
						shrinkRate = 1.0f;
						ratio = 0.99f;
						doLevelUp();
						levelupFlag = false;
					}
				}	
				return;				
			default:
				break;
			}						
		}
		
		if(preBegin){		
			if(preBeginMethod(canvas))return;
			preBegin = false;
			preBeginCount = 0;
		}
		
		

		if(!Gem.GameOver){

			glimmer();			
			// 0 means nothing changes, 1 a match was found, 2 the combo ends, 4 the combo is kept
			// by doNotCutCombo.
			int comboStatue = 0;//0:default 1:comboplus 2:combogone
			if(Gem.checkLogicTable()){				
				timeForAutoHint = SystemClock.uptimeMillis();
				comboStatue = 1;
				boolean combo_in = false;
			/* check all gems and set the destroy-able to status 2 */
				for(int i = 1; i < 9 ; i++)
				{
					for(int j = 1 ; j < 9 ; j++){
						// Codes 1..9 only start vanishing. Larger codes also set a score type or
						// bug light, and any code of 10 or more not listed below leaves the gem as
						// it is. After the first special cell in a frame, each further special
						// cell gets addScoreBy(1).
						int r = Gem.checkTable[i][j];
						if(r != 0 && r<10){
							Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
						}else if(r != 0){
							if(r==31){
								Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
								Gem.simpleTable(i,j).setScoreType(Gem.ScoreType_3);
								Gem.simpleTable(i,j).Vanishing3ShowScore = true;
								if(!combo_in){
									combo_in = true;
								}else{
									Gem.simpleTable(i,j).addScoreBy(1);
								}
							}
							if(r==11||r==12||r==13||r==14||
									r==21||r==22||r==23||r==24){
								if(Gem.simpleTable(i,j).getPowerType()==Gem.POWER_NULL){
									Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
									Gem.simpleTable(i,j).setScoreType(Gem.ScoreType_5);
									Gem.simpleTable(i,j).Vanishing3ShowScore = true;
									if(!combo_in){
										combo_in = true;
									}else{
										Gem.simpleTable(i,j).addScoreBy(1);
									}
								}else{
									Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
									Gem.simpleTable(i,j).setBugLight();
									if(!combo_in){
										combo_in = true;
									}else{
										Gem.simpleTable(i,j).addScoreBy(1);
									}
								}
							}
							if(r==41||r==42){
								Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
								Gem.simpleTable(i,j).setScoreType(Gem.ScoreType_4);
								Gem.simpleTable(i,j).Vanishing3ShowScore = true;
								if(!combo_in){
									combo_in = true;
								}else{
									Gem.simpleTable(i,j).addScoreBy(1);
								}
							}		
							if(r==51||r==52||r==61||r==62
						    	||r==81||r==82||r==71||r==72){
								Gem.simpleTable(i,j).setStatus(Gem.STATUS_VANISHING);
								Gem.simpleTable(i,j).setScoreType(Gem.ScoreType_6);
								Gem.simpleTable(i,j).Vanishing3ShowScore = true;
								if(!combo_in){
									combo_in = true;
								}else{
									Gem.simpleTable(i,j).addScoreBy(1);
								}
							}
						}
					}
				}
			}else{
				// No match this frame: the combo ends only once all 64 visible cells hold normal
				// or rotating gems, so falling or vanishing gems keep it alive.
				if(!doNotCutCombo){
					int shown = 0;
					for(int i = 1; i < 9 ; i++)
					{
						for(int j = 1 ; j < 9 ; j++){
							if(Gem.simpleTable(i,j) != null && (Gem.simpleTable(i,j).getStatus() == Gem.STATUS_NORMAL||Gem.simpleTable(i,j).getStatus() == Gem.STATUS_ROTATING)){
								shown++;
							}
						}
					}
					if(shown == 64){
						comboStatue = 2;//combo gone
					}
				}else{
					comboStatue = 4;//keep combo
				}
				doNotCutCombo = false;
			}
			// Example: the fourth match frame in a row makes combo 4, which shows the combo number
			// and the praise bitmap for characterMode 4.
			switch (comboStatue) {
			case 1:
				combo++;
				if(combo > 2){
					drawComboOn = true;
					drawComboCount = 0;
					drawComboNumber = combo;
				}	
				if(combo > 3){
					characterMode = combo;
					drawCharacterOn = true;
					drawCharacterCount = 0;
				}
				break;
			case 2:
				combo = 0;
				comboSound = 0;
				break;
			default:
				break;
			}
			if(GameView.playMode == GameView.alchemyMode){
				alchemySpreadUpdate();
			}
			
			// the two gems just swapped are updated last
			for(int i = 1; i < 9 ; i ++){
				for(int j = 15; j >= 0 ; j--){
					if(!(Gem.justRotated4ConnectX1 == i && Gem.justRotated4ConnectY1 + 7 == j)&&
							!(Gem.justRotated4ConnectX2 == i && Gem.justRotated4ConnectY2 + 7 == j)){
							if(Gem.logicTable[i][j] != null){								
								Gem.logicTable[i][j].update(canvas);
							}
					}
				}
			}	
			if(Gem.logicTable[Gem.justRotated4ConnectX1][Gem.justRotated4ConnectY1 + 7] != null){
				Gem.logicTable[Gem.justRotated4ConnectX1][Gem.justRotated4ConnectY1 + 7].update(canvas);
			}
			if(Gem.logicTable[Gem.justRotated4ConnectX2][Gem.justRotated4ConnectY2 + 7] != null){
				Gem.logicTable[Gem.justRotated4ConnectX2][Gem.justRotated4ConnectY2 + 7].update(canvas);
			}
			
			// staycount is the number of normal gems in the visible rows, so 64 means the board is
			// settled. The same pass resets each gem's updated flag in rows 0..15 for the next
			// frame.
			int staycount = 0;//check time mode ending!
			for(int i = 1; i < 9 ; i ++){				
				for(int j = 15 ; j >= 8; j--){
					if(Gem.logicTable[i][j] != null){
						Gem.logicTable[i][j].setUpdated(false);
						if(Gem.logicTable[i][j].getStatus() == Gem.STATUS_NORMAL){
							staycount++;
						}
					}
				}				
				for(int j = 7 ; j >= 0; j--){
					if(Gem.logicTable[i][j] != null){
						Gem.logicTable[i][j].setUpdated(false);
					}
				}

			}
			
			// Example: with fullTime 5000, little move turns on once timeOrient is at or below
			// 500.
			if(!preBegin && (GameView.playMode == GameView.newMode ||GameView.playMode == GameView.alchemyMode ||
					GameView.playMode == GameView.timeMode)){
				if(Gem.timeOrient <= Gem.fullTime/10){
					Gem.setLittleMove(true);
				}else{
					Gem.setLittleMove(false);
				}
			}
			
			// Each goal also needs a settled board and no pending match: alchemy needs all 64 gold
			// cells, stratamax the gem goal (which also resets the counters and steps), new mode
			// every block cleared.
			if(GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.stratamaxMode || GameView.playMode == GameView.newMode){
				if(GameView.playMode == GameView.alchemyMode){
					int count =0;
					for(int i = 1; i < 9 ; i++){
						for(int j = 1; j < 9; j++)
						{
							if(goldenMatrix[i][j]){
								count++;
							}
						}
					}
					if(count ==64 && staycount==64 && !Gem.checkLogicTable()){
						setLevelUp();
					}
				}else if(GameView.playMode == GameView.stratamaxMode){
					if(GemClearNumShow >= GemNeedTClearNum && staycount == 64 && !Gem.checkLogicTable()){
						GemClearNum = 0;
						GemClearNumShow = 0;
						stepLeft = MaxStep;
						setLevelUp();
						updateStratamaxLevelupGemNeedTClear();
					}
				}else if(GameView.playMode == GameView.newMode){
					if(staycount==64 && newModeQuestClear() && !Gem.checkLogicTable()){
						setLevelUp();
					}
				}
			}else{
				// Other modes level up on time overflow: both values are pinned at fullTime+1000,
				// so the bar stays full until the board settles.
				if(Gem.timeRest>Gem.fullTime){
					Gem.timeRest = Gem.fullTime+1000;
					Gem.timeOrient = Gem.timeRest;
					if(staycount==64 && !Gem.checkLogicTable()){
						setLevelUp();
					}
				}
			}
				
			// Displayed time moves a ninth of the gap toward timeOrient each frame, plus 1 when
			// close. Example: rest 100 and target 1000 gives 200. On the rising side, reaching
			// target-1 bumps target by 1 and rest by 2, so both land one above the old target.
			// Falling stops on target or target+1.
			if(GameView.playMode != GameView.stratamaxMode){
				timeModeLogic();
				if(Gem.timeRest<Gem.timeOrient){
					setBigTimeBar(true);
					Gem.timeRest = Gem.timeRest+(Gem.timeOrient-Gem.timeRest)/9;
					if(Gem.timeRest>Gem.timeOrient-9){
						Gem.timeRest++;
					}
					if(Gem.timeRest == Gem.timeOrient-1){
						Gem.timeOrient++;
						Gem.timeRest = Gem.timeRest+2;
					}
				}else if(Gem.timeRest == Gem.timeOrient || Gem.timeRest == Gem.timeOrient + 1){
					setBigTimeBar(false);
				}else{
					setBigTimeBar(false);
					Gem.timeRest = Gem.timeRest-(-Gem.timeOrient+Gem.timeRest)/9;
					if(Gem.timeRest<Gem.timeOrient+9){
						Gem.timeRest--;
					}
				}
				// Score display eases a ninth of the gap per frame and snaps once within 11.
				// Example: score 1000 and scoreD 0 gives 111, then 209, and so on.
				if(Gem.scoreD<Gem.score){
					adding = false;
					Gem.scoreD  = Gem.scoreD+(Gem.score-Gem.scoreD)/9;
					if(Gem.scoreD>Gem.score-11){
						Gem.scoreD = Gem.score;
						adding = true;
					}
				}
			}else{
				// The cleared-gem counter counts up 10 per frame while more than 10 behind, then 1
				// per frame.
				if(GemClearNumShow+10<GemClearNum){
					GemClearNumShow += 10;
				}else if(GemClearNumShow<GemClearNum){
					GemClearNumShow++;
				}else{
					GemClearNumShow = GemClearNum;
				}
			}
			
			starLogic(canvas);
			
			livableZumaEffectStillActive = false;
			if(isZumaStyle()){
				flyThingLogic(canvas);
			}
				

			// When Gem.hint() returns false, the listed modes avoid a dead end by making a random
			// cell in row 1, columns 1..7, a super gem. Classic mode loses only once the score
			// display has caught up, no level-up is pending and no zuma effect is active.
			if(!Gem.hint()){
				if(GameView.playMode == GameView.timeMode || 
				   GameView.playMode == GameView.endlessMode||
				   GameView.playMode == GameView.newMode||
				   GameView.playMode == GameView.alchemyMode||
				   GameView.playMode == GameView.stratamaxMode){
					Gem.hintX = Gem.RNG.nextInt(7)+1;
					Gem.hintY = 1;
					Gem.simpleTable(Gem.hintX, Gem.hintY).setPower(Gem.POWER_SUPER).setStatus(Gem.STATUS_FORMING);
				}else if(GameView.playMode == GameView.classicMode){
					if(Gem.scoreD == Gem.score && !levelupFlag && !livableZumaEffectStillActive){
						setLose();
					}
				}
			}

			if(GameView.playMode == GameView.stratamaxMode){
				// The counter is not reset when the condition fails, so the three frames need not
				// be consecutive.
				if(stepLeft<=0 && staycount == 64 && !Gem.checkLogicTable()){
					stratamaxLoseCount++;
					if(stratamaxLoseCount>2){
						stratamaxLoseCount = 0;
						Gem.scoreD = Gem.score;
						setLose();
					}
				}
			}
		}

	}
	
	/**
	 * Takes 0-based coordinates and starts the 6-frame break only if none is already running, so
	 * repeated hits during the animation remove one layer.
	 */
	public static void breakNewModeMatrix(int desX, int desY) {
		if(newModeBoolMatrix[desX][desY] == 0){
			newModeBoolMatrix[desX][desY] = 6;
		}
	}
	
	/**
	 * Called from doLevelUp with Gem.level-1, after setLevelUp has already raised the level.
	 */
	public static void iniNewModeMatrix(int level){
		newModeLevel.SetNewModeLevel(newModeMatrix,level);
	}



	
	private static boolean newModeQuestClear(){
		for(int i = 0 ; i <8;i++){
			for(int j = 0; j < 8; j++){
				if(newModeMatrix[i][j] != 0){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Additions beyond 10 are dropped without notice. Example: with 3 effects active, an orange
	 * power adds 8 and only the first 7 are kept.
	 */
	public void addFlyThing(FlyingThing ft){
		if(flyThingList.size()<10){
			flyThingList.add(ft);
		}  
	}
	


	@SuppressLint("WrongCall")
	private void drawFlyThing(Canvas canvas) {
		for (Iterator<FlyingThing> iterator = flyThingList.iterator(); iterator.hasNext(); ) {
			FlyingThing ft = iterator.next();
			ft.onDraw(canvas);
		}  
	}

	
	/**
	 * Each effect moves one step per frame; expired ones are recycled and removed through the
	 * iterator during the walk.
	 */
	private void flyThingLogic(Canvas canvas) {
		for (Iterator<FlyingThing> iterator = flyThingList.iterator(); iterator.hasNext(); ) {
			FlyingThing ft = iterator.next();
			ft.doFly();
			if(ft.expire()){
				ft.recycle();
				iterator.remove();
			}
		}  		
	}

	/**
	 * Alchemy mode has no star updates; indices 0..62 are visited.
	 */
	private void starLogic(Canvas canvas){
		if(GameView.playMode != GameView.alchemyMode){
				for(int k = 0; k < 63 ; k++){
					if(Gem.stars[k] != null){
						Gem.stars[k].update(canvas);
					}
				}
		}
	}
	
	/**
	 * Time is drained in ticks at most once per 333 ms.
	 */
	private long timeGapForLapse(){
		return 333;
	}
	
	/**
	 * Amount drained from timeOrient per tick. Time mode uses fullTime/(200/level+100)/3,
	 * truncated: fullTime 5000 at level 2 gives 5000/200/3 = 8. Alchemy uses 120/level+60 as the
	 * divisor, new mode always 5, and other modes 0.
	 */
	private float timeGapDeleteForLapse(){
		int i;
		float ret;
		if(GameView.playMode == GameView.alchemyMode){
			i = 120/Gem.level+60;
			ret = (int)((1.0f*Gem.fullTime)/i/3f);
		}else if(GameView.playMode == GameView.timeMode){
			i = 200/Gem.level+100;
			ret = (int)((1.0f*Gem.fullTime)/i/3f);
		}else if(GameView.playMode == GameView.newMode){
			ret = 5.0f;
		}else{
			ret = 0f;
		}
		return ret;
	}
	/**
	 * Called every frame; the tick check on uptime keeps the drain rate independent of frame rate.
	 * Losing depends on the displayed timeRest, which lags timeOrient through the easing in
	 * update.
	 */
	private void timeModeLogic(){
		if(GameView.playMode == GameView.timeMode || GameView.playMode == GameView.alchemyMode ||GameView.playMode == GameView.newMode){
			countForTimeLapse = SystemClock.uptimeMillis();
			if(countForTimeLapse - lastCountForTimeLapse>timeGapForLapse()){
				lastCountForTimeLapse = countForTimeLapse;
				Gem.timeOrient = (int)(Gem.timeOrient -timeGapDeleteForLapse());
			}
			// out of time ends the game
			if(Gem.timeRest<5){
				Gem.scoreD = Gem.score;
				setLose();
			}
		}
	}

	/**
	 * Debug dump of logicTable rows 0..15, labelled as board rows -7..8, with one letter per gem
	 * status.
	 */
	public static void showStatus(){
		Log.d("    ","-------------------SHOW STATUS--------------------------");
		for(int j = 0 ; j <= 15 ;j++){
			String s = new String();
			for(int i = 1; i<9 ;i++){
				if(Gem.logicTable[i][j] == null){
					s+="  0";
				}
				else{
					switch (Gem.logicTable[i][j].getStatus()){
					case 0 :s+="  n";break;
					case 1 :s+="  r";break;
					case 2 : s+="  v";break;
					case 3:s+="  d";break;
					case 4:s+="  b";break;
					case 5: s+="  U";break;
					case 6: s += "  c";break;
					case 8: s += "  p";break;
					case 9: s += "  x";break;
					case 10: s += "  f";break;
					default :s+="  "+Gem.logicTable[i][j].getStatus();break;
					}
				}
				
			}
			Log.d(""+(j-7),s);
		}
	}
	
	/**
	 * During a background change the new static background fades in 8 alpha a frame over the
	 * stored old bitmap, about 32 frames. It is cut short when Textures.isScale is set, and the
	 * old bitmap is then recycled and released.
	 */
	public void drawBackground(Canvas canvas){
		if(backgroundSlowChanged){
			if(!Textures.isScale){
				paint.setAlpha(backgroundSlowChangeAlpha);
				Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_static,0.0f,0.0f,paint);
				paint.setAlpha(255-backgroundSlowChangeAlpha);
				Textures.drawBitmap(canvas,((Jewelry)context).texture.tempBitmap,0.0f,0.0f,paint);
				backgroundSlowChangeAlpha += 8;
			}else{
				backgroundSlowChangeAlpha = 256;
			}
			if(backgroundSlowChangeAlpha>255){
				backgroundSlowChanged = false;
				backgroundSlowChangeAlpha = 0;
				((Jewelry)context).texture.tempBitmap.recycle();
				((Jewelry)context).texture.tempBitmap = null;
			}
		}else{
				Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_static,0.0f,0.0f,null);
		}
		
		if(!isZumaStyle()){
			if(GameView.hintButtonTouched){
				GameView.drawButtonText3(canvas, ((Jewelry)context).texture.hintTouched, ((Jewelry)context).texture.button2_touched, Textures.width*139/480,Gem.off_hint,null);	
			}else{
				GameView.drawButtonText3(canvas, ((Jewelry)context).texture.hint, ((Jewelry)context).texture.button2, Textures.width*139/480,Gem.off_hint,null);						
			}
		}
		
		if(GameView.playMode == GameView.alchemyMode){
			for(int i = 1 ;i < 9 ; i++){
				for(int j = 1 ; j < 9 ; j++){
					if(goldenMatrix[i][j]){
						Textures.drawBitmap(canvas,((Jewelry)context).texture.golden, (i-1)*viewWidth, (j-1)*viewWidth+Gem.off_y,null);
					}
				}							
			}
		}
		
		if(!isZumaStyle()){
			if(GameView.playMode == GameView.alchemyMode||GameView.playMode == GameView.timeMode
					|| GameView.playMode == GameView.newMode){
				if(GameView.paused){
					Textures.drawBitmap(canvas,((Jewelry)context).texture.pauseTouched, Textures.width*30/480, Gem.off_hint+Textures.height*10/800,null);
				}else{
					Textures.drawBitmap(canvas,((Jewelry)context).texture.pause, Textures.width*30/480, Gem.off_hint+Textures.height*10/800,null);
				}
			}
		}
	}
	/**
	 * Draw order: background, board gems (charging gems above the rest, score effects on top),
	 * combo and praise overlays, level, power icons, then the HUD for the mode, and finally the
	 * level-up, lose, or normal overlays (stars, flying effects, hint).
	 */
	@SuppressLint("WrongCall")
	public void onDraw(Canvas canvas){		
		drawBackground(canvas);
		if(!Gem.GameOver && !levelupFlag){
			if(GameView.playMode == GameView.newMode){
				drawNewModeBackground(canvas);
			}
			for(int i = 1; i < 9 ; i ++)
			{
				for(int j = 0 ; j < 16; j++){
					Gem gt = Gem.logicTable[i][j];
					// A selected gem is drawn highlighted only while normal; if it starts moving,
					// it is drawn plainly and the selection is cleared.
					if(gt != null && !isTargeted(i,j) && gt.getStatus() != Gem.STATUS_CHARGING){
						gt.onDraw(canvas);
					}else if(gt != null && isTargeted(i,j)){
						if(gt.getStatus() == Gem.STATUS_NORMAL && !Gem.GameOver){
							gt.drawTargeted(canvas);
						}else{
							gt.onDraw(canvas);
							setTarget(0, 0);
						}
					}
				}				
			}
			for(int i = 1; i < 9 ; i ++)
			{
				for(int j = 0 ; j < 16; j++){
					Gem gt = Gem.logicTable[i][j];
					if(gt != null && gt.getStatus() == Gem.STATUS_CHARGING){					
						gt.onDraw(canvas);
					}
				}
			}
			
			for(int i = 1; i < 9 ; i ++)
			{
				for(int j = 0 ; j < 16; j++){
					Gem gt = Gem.logicTable[i][j];
					if(gt != null){
						gt.ScoreEffect(canvas);
					}
				}				
			}
			
			// Combo and praise overlays each run for 40 frames after they are started by update.
			if(drawComboOn){
				drawComboCount++;
				if(drawComboCount>40){
					drawComboCount = 0;
					drawComboOn = false;
				}else{
					drawCombo(canvas,drawComboCount);
				}
			}else{
				drawComboCount = 0;
			}
			
			if(drawCharacterOn){
				drawCharacterCount++;
				if(drawCharacterCount>40){
					drawCharacterCount = 0;
					drawCharacterOn = false;
				}else{
					drawCharacter(canvas,drawCharacterCount);
				}
			}else{
				drawCharacterCount = 0;
			}
		}
		
		drawLevel(canvas);
		if(isZumaStyle()){
			drawAndLogicZumaItems(canvas);
		}
		if(GameView.playMode != GameView.stratamaxMode){
			drawScores(canvas);
			drawTimeBar(canvas);
		}else{
			drawStratamaxStepAndGem(canvas);
		}
		if(levelupFlag && !Gem.GameOver){
			drawLevelUp(canvas);
		}else if(Gem.GameOver){
			//lose animation
			switch (gameOverType) {
			case 0:
				if(drawPreLose1(canvas)){
					drawLose(canvas);
				}
				break;
			case 1:
				if(drawPreLose2(canvas)){
					drawLose(canvas);
				}
				break;
			default:
				break;
			}
			
		}else{
			if(GameView.playMode != GameView.alchemyMode){
				for(int k = 0; k < 63 ; k++){
					if(Gem.stars[k] != null){
						Gem.stars[k].onDraw(canvas);
					}
				}
			}
			drawFlyThing(canvas);
			// No match for 10 s starts the hint arrow, and the timer restarts so the next one
			// comes 10 s later.
			if(SystemClock.uptimeMillis() - timeForAutoHint >10000){
				drawHintArrow = true;
				timeForAutoHint = SystemClock.uptimeMillis();
			}
			if (drawHintArrow && !preBegin) {
				drawHintArrow(canvas);
			} else if (drawHintArrow && preBegin) {
				drawHintArrow = false;
				timeForAutoHint = SystemClock.uptimeMillis();
			}
			if(--zumaHintCount > 0){
				drawzumaHintCount(canvas);
			}
		}
	}

	/**
	 * Also advances breaking animations while drawing. The frame index is 2-count/2, so counts
	 * 5..0 after the decrement show frames 0,0,1,1,2,2. A breaking gold cell draws the silver base
	 * under the gold frame, and a layer is removed when the count reaches 0.
	 */
	private void drawNewModeBackground(Canvas canvas) {
		for(int i = 0 ;i < 8;i++){
			for(int j = 0; j < 8; j++){
				if(newModeBoolMatrix[i][j]>0){
					newModeBoolMatrix[i][j]--;
					if(newModeMatrix[i][j] == 2){
						dstRectF.set(Gem.length*i, Gem.off_y+Gem.length*j, Gem.length*i+Gem.length, Gem.off_y+Gem.length*j+Gem.length);
						Textures.drawBitmap(canvas,((Jewelry)context).texture.silver[0], null, dstRectF,null);
						Textures.drawBitmap(canvas,((Jewelry)context).texture.gold[2-newModeBoolMatrix[i][j]/2], null, dstRectF,null);
					}else if(newModeMatrix[i][j] == 1){
						dstRectF.set(Gem.length*i, Gem.off_y+Gem.length*j, Gem.length*i+Gem.length, Gem.off_y+Gem.length*j+Gem.length);
						Textures.drawBitmap(canvas,((Jewelry)context).texture.silver[2-newModeBoolMatrix[i][j]/2], null, dstRectF,null);
					}
					if(newModeBoolMatrix[i][j] == 0 && newModeMatrix[i][j]>0){
						newModeMatrix[i][j]--;
					}
				}else{
					if(newModeMatrix[i][j] == 2){
						dstRectF.set(Gem.length*i, Gem.off_y+Gem.length*j, Gem.length*i+Gem.length, Gem.off_y+Gem.length*j+Gem.length);
						Textures.drawBitmap(canvas,((Jewelry)context).texture.gold[0], null, dstRectF,null);
					}else if(newModeMatrix[i][j] == 1){
						dstRectF.set(Gem.length*i, Gem.off_y+Gem.length*j, Gem.length*i+Gem.length, Gem.off_y+Gem.length*j+Gem.length);
						Textures.drawBitmap(canvas,((Jewelry)context).texture.silver[0], null, dstRectF,null);
					}
				}
			}
		}

		
	}

	/**
	 * While a power is charged its counter climbs to 9 and holds. Once uncharged it runs from 9 to
	 * 26 and wraps to 0. If the power is charged again mid-release, the counter holds where it is.
	 */
	private void drawAndLogicZumaItems(Canvas canvas) {
		int m, k;
		Bitmap b = null;
		for (int i = 1; i < 8; i++) {
			if (zumaTableStatus[i] && zumaDrawCount[i] < 9) {
				zumaDrawCount[i]++;
			} else if (!zumaTableStatus[i] && zumaDrawCount[i] >= 9) {
				zumaDrawCount[i]++;
			}
			if (zumaDrawCount[i] >= 27) {
				zumaDrawCount[i] = 0;
			}
			// Frame is count/3 (0..8), with 6 and 8 shown as frame 0.
			k = zumaDrawCount[i] / 3;
			if (k == 6) {
				k = 0;
			}
			if (k == 8) {
				k = 0;
			}
			m = 0;
			switch (i) {
			case 1:
				b = ((Jewelry) context).texture.redeffect[k];
				m = 1;
				break;
			case 2:
				b = ((Jewelry) context).texture.blueeffect[k];
				m = 6;
				break;
			case 3:
				b = ((Jewelry) context).texture.orangeeffect[k];
				m = 2;
				break;
			case 4:
				b = ((Jewelry) context).texture.greeneffect[k];
				m = 4;
				break;
			case 5:
				b = ((Jewelry) context).texture.yelloweffect[k];
				m = 3;
				break;
			case 6:
				b = ((Jewelry) context).texture.purpleeffect[k];
				m = 7;
				break;
			case 7:
				b = ((Jewelry) context).texture.greyeffect[k];
				m = 5;
				break;
			default:
				break;
			}
				// Icon slots are centred at odd fourteenths of the width, shifted left by 42/480;
				// with width 480 and m 1 that is 34-42 = -8 px.
				Textures.drawBitmap(canvas, b, (m * 2 - 1) * Textures.width / 14 - Textures.width * 42 / 480, Gem.off_hint, null);
		}
	}
	private void setUnChar(){
		drawComboCount = 0;
		drawComboOn = false;
		drawCharacterCount = 0;
		drawCharacterOn = false;
	}
	
	/**
	 * Alpha falls 5 per frame from 200 and is clamped to 0 from frame 40. Combo 4, 5 and 6 pick
	 * their bitmaps, and anything above 6 shares the last one.
	 */
	private void drawCharacter(Canvas canvas,int count){
		p4cc.reset();
		int k;
		k = 200-count*5;
		if(k>0){
			p4cc.setAlpha(k);
		}else{
			p4cc.setAlpha(0);
		}	
		
		switch (characterMode) {
		case 4:
			drawScaleCharacter(((Jewelry)context).texture.good,p4cc,count,canvas);
			break;
		case 5:
			drawScaleCharacter(((Jewelry)context).texture.excellent,p4cc,count,canvas);
			break;
		case 6:
			drawScaleCharacter(((Jewelry)context).texture.perfect,p4cc,count,canvas);
			break;
		default:
			if(characterMode>6){
				drawScaleCharacter(((Jewelry)context).texture.unbelievable,p4cc,count,canvas);
			}
			break;
		}		
	}
	private void drawScaleCharacter(Bitmap b,Paint p,int count,Canvas canvas){
		// Grows from 1x to 3x over 40 frames (1+count/20), centred on the screen's middle column
		// at board row 4.
		float ratio = count*2/40f;
		r4cc.set(Textures.width*240/480-(1+ratio)*b.getWidth()/2,
				Gem.off_y+viewWidth*4-(1+ratio)*b.getHeight()/2,
				Textures.width*240/480+(1+ratio)*b.getWidth()/2,
				Gem.off_y+viewWidth*4+(1+ratio)*b.getHeight()/2);		
		canvas.drawBitmap(b, null,r4cc,p);	
	}
	/**
	 * One cycle lasts 28 frames and only runs if the hint preference is on. Ball frames show at
	 * counts 1..6, with the sound at 1, and the arrow offset steps 1,0,-1,0 every 3 frames. At
	 * count 28 it resets to 0 and increments, so the next cycle starts at 1 and plays the sound
	 * again.
	 */
	private void drawHintArrow(Canvas canvas){
		if(GamePreference.hint){
			if(hintArrowCount<=6){
				switch (hintArrowCount) {
				case 1:
					Gem.registerSound(SoundConstants.sound_hint);
					drawBall(canvas, 0);
					break;
				case 2:
					drawBall(canvas, 0);
					break;
				case 3:
					drawBall(canvas, 1);
					break;case 4:
					drawBall(canvas, 1);
					break;case 5:
					drawBall(canvas, 2);
					break;case 6:
					drawBall(canvas, 2);
					break;
				default:
					break;
				}
			}
			if(hintArrowCount<=3){
				drawArrow(canvas,1);
			}else if(hintArrowCount<=6){
				drawArrow(canvas,0);
			}else if(hintArrowCount<=9){
				drawArrow(canvas,-1);
			}else if(hintArrowCount<=12){
				drawArrow(canvas,0);
			}else if(hintArrowCount<=15){
				drawArrow(canvas,1);
			}else if(hintArrowCount<=18){
				drawArrow(canvas,0);
			}else if(hintArrowCount<=21){
				drawArrow(canvas,-1);
			}else if(hintArrowCount<=24){
				drawArrow(canvas,0);
			}else if(hintArrowCount<=27){
				drawArrow(canvas,1);
			}
			if(hintArrowCount>27){
				hintArrowCount = 0;
				drawHintArrow = false;
			}
			hintArrowCount++;
		}
	}
	
	/**
	 * Centres the hint ball bitmap on cell (hintX, hintY), offset by 64/60 of a cell.
	 */
	private void drawBall(Canvas canvas, int frame) {
		Textures.drawBitmap(canvas,((Jewelry)context).texture.hintBall[frame],
				(Gem.hintX*viewWidth)-viewWidth/2-viewWidth*64/60,Gem.off_y+(Gem.hintY*viewWidth)-viewWidth/2-viewWidth*64/60,null);
		
	}

	/**
	 * Draws four arrows around the hint cell, pointing from above, right, below and left via
	 * rotations 0, 90, 180 and -90; d moves them in or out by d/480 of the width.
	 */
	private void drawArrow(Canvas canvas,int d) {
		Gem.matrix.reset();
		int x = Gem.hintX*viewWidth-viewWidth/2;
		int y = Gem.off_y+Gem.hintY*viewWidth-viewWidth/2;
		canvas.drawBitmap(((Jewelry)context).texture.hintArrow,x-Textures.width*16.5f/480f,
				y-viewWidth/2-Textures.width*14f/480f-Textures.width*d/480f,null);
		Gem.matrix.setRotate(90);
		Gem.matrix.postTranslate(viewWidth/2+x+Textures.width*14f/480f+Textures.width*d/480f,
				y-Textures.width*16.5f/480f);
		Textures.drawBitmap(canvas,((Jewelry)context).texture.hintArrow,Gem.matrix,null);
		Gem.matrix.reset();
		Gem.matrix.setTranslate(x-Textures.width*16.5f/480f,viewWidth/2+y-Textures.width*14f/480f+Textures.width*d/480f);
		Gem.matrix.postRotate(180, x,viewWidth/2+y+Textures.width*d/480f);
		Textures.drawBitmap(canvas,((Jewelry)context).texture.hintArrow,Gem.matrix,null);
		Gem.matrix.reset();
		Gem.matrix.setRotate(-90);
		Gem.matrix.postTranslate(x-viewWidth/2-Textures.width*14f/480f-Textures.width*d/480f,
				y+Textures.width*16.5f/480f);
		Textures.drawBitmap(canvas,((Jewelry)context).texture.hintArrow,Gem.matrix,null);
	}

	
	/**
	 * j is a logicTable row, so the stored board row is shifted by 7.
	 */
	private boolean isTargeted(int i, int j){
		return i == targetedX && j == targetedY+7;
	}
	
	/**
	 * The first tap on a normal gem selects it and a second tap on it deselects. A tap next to the
	 * selection swaps the two gems; a tap elsewhere clears the selection without selecting the new
	 * gem. If the selected gem is no longer normal, the tap is ignored and the selection kept.
	 */
	public void oneTouch(int ValidX,int  ValidY){
		if(Gem.simpleTable(ValidX,ValidY) != null && Gem.simpleTable(ValidX,ValidY).getStatus() == Gem.STATUS_NORMAL){
			if(getTarget().x == 0 && getTarget().y == 0){
				setTarget(ValidX,ValidY);
			}else if( getTarget().x == ValidX && getTarget().y == ValidY){
				setTarget(0,0);
			}else {
				int i;
				if((i=isNear(getTarget().x,getTarget().y,ValidX,ValidY))!=0){
					Gem gt1 = Gem.simpleTable(getTarget().x,getTarget().y);
					Gem gt2 = Gem.simpleTable(ValidX,ValidY);
					if(gt1 != null && gt1.getStatus() == Gem.STATUS_NORMAL){
						// Direction codes come from isNear and 5-i is the opposite direction (1
						// and 4, 2 and 3), so each gem moves toward the other.
						gt1.setRotate(i,gt2,false);
						gt2.setRotate(5-i,gt1,true);  
						Gem.justRotated4ConnectX1 = gt1.getChannel();
						Gem.justRotated4ConnectY1 = gt1.loginY-7;
						Gem.justRotated4ConnectX2 = gt2.getChannel();
						Gem.justRotated4ConnectY2 = gt2.loginY-7;
					}else{
						return;
					}
				}//else just change the target;
				setTarget(0,0);	
			}
		}
	}
	
	/**
	 * In twist mode a drag picks a 2x2 block from its direction and, if all four gems are normal,
	 * twists it: each gem takes the colour and power of the previous one in the order gt4, gt1,
	 * gt2, gt3. Other modes swap the two touched cells like oneTouch, reading logicTable directly,
	 * so both points must be board coordinates 1..8.
	 */
	public void twoTouch(int tP1X,int tP1Y,int eTOp1X,int eTOp1Y){
		if(GameView.playMode == GameView.twistMode){			
			int i;
			Gem gt1 = null;
			Gem gt2 = null;
			Gem gt3 = null;
			Gem gt4 = null;
			if(((i=isNear(tP1X,tP1Y,eTOp1X,eTOp1Y))==3)){
				if(tP1Y+1<=8){
					gt1 = Gem.simpleTable(tP1X,tP1Y);
					gt2 = Gem.simpleTable(eTOp1X,eTOp1Y);
					gt3 = Gem.simpleTable(eTOp1X,tP1Y+1);
					gt4 = Gem.simpleTable(tP1X,eTOp1Y+1);
				}else{
					return;
				}
			}else if(((i=isNear(tP1X,tP1Y,eTOp1X,eTOp1Y))==2)){
				if(tP1Y-1>=0){
					gt1 = Gem.simpleTable(eTOp1X,eTOp1Y-1);
					gt2 = Gem.simpleTable(tP1X,tP1Y-1);
					gt3 = Gem.simpleTable(tP1X,tP1Y);
					gt4 = Gem.simpleTable(eTOp1X,eTOp1Y);
				}else{
					return;
				}
			}else if(((i=isNear(tP1X,tP1Y,eTOp1X,eTOp1Y))==1)){
				if(tP1X+1<=8){
					gt1 = Gem.simpleTable(eTOp1X,eTOp1Y);
					gt2 = Gem.simpleTable(eTOp1X+1,eTOp1Y);
					gt3 = Gem.simpleTable(tP1X+1,tP1Y);
					gt4 = Gem.simpleTable(tP1X,tP1Y);
				}else{
					return;
				}
			}else if(((i=isNear(tP1X,tP1Y,eTOp1X,eTOp1Y))==4)){
				if(tP1X-1>=0){
					gt1 = Gem.simpleTable(tP1X-1,tP1Y);
					gt2 = Gem.simpleTable(tP1X,tP1Y);
					gt3 = Gem.simpleTable(eTOp1X,eTOp1Y);
					gt4 = Gem.simpleTable(eTOp1X-1,eTOp1Y);
				}else{
					return;
				}
			}else{
				return;
			}
			if(gt1 != null && gt2 != null && gt3 != null && gt4 != null){
				if(gt1.getStatus() == Gem.STATUS_NORMAL && gt2.getStatus() == Gem.STATUS_NORMAL 
				&& gt3.getStatus() == Gem.STATUS_NORMAL && gt4.getStatus() == Gem.STATUS_NORMAL){

					gt1.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_EAST;
					gt2.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_SOUTH;
					gt3.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_WEST;
					gt4.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_NORTH;
					gt1.twist2Color = gt4.getType();
					gt1.twist2Super = gt4.getPowerType();
					gt2.twist2Color = gt1.getType();
					gt2.twist2Super = gt1.getPowerType();
					gt3.twist2Color = gt2.getType();
					gt3.twist2Super = gt2.getPowerType();
					gt4.twist2Color = gt3.getType();
					gt4.twist2Super = gt3.getPowerType();

				}else{
					return;
				}
			}

		}else{
			int i;
			Gem gt1 = Gem.logicTable[tP1X][tP1Y+7];
			Gem gt2 = Gem.logicTable[eTOp1X][eTOp1Y+7];

			if((i=isNear(tP1X,tP1Y,eTOp1X,eTOp1Y))!=0 && gt1 != null && gt2 != null){
				if(gt1.getStatus() == Gem.STATUS_NORMAL && gt2.getStatus() == Gem.STATUS_NORMAL ){
					setTarget(0,0);	
					gt1.setRotate(i,gt2,false);
					gt2.setRotate(5-i,gt1,true);
					Gem.justRotated4ConnectX1 = gt1.getChannel();
					Gem.justRotated4ConnectY1 = gt1.loginY-7;
					Gem.justRotated4ConnectX2 = gt2.getChannel();
					Gem.justRotated4ConnectY2 = gt2.loginY-7;
				}else{
					return;
				}
			}

		}

	}
	
		/**
		 * Gives the direction from (x1,y1) to an orthogonal neighbour (x2,y2): 1 above, 2 left, 3
		 * right, 4 below, 0 when not adjacent.
		 */
		private int isNear(int x1,int y1,int x2,int y2){		
			if(x1 == x2 && y1 == y2+1){
				return 1;
			}			
			if(x1 == x2-1 && y1 == y2){
				return 3;
			}			
			if(x1 == x2 && y1 == y2-1){
				return 4;
			}			
			if(x1 == x2+1 && y1 == y2){
				return 2;
			}				
			return 0;
		}

	/**
	 * Fills each column from row 8 up to row 1 with colours 1..7, rerolling until the new cell
	 * does not finish three in a row with the two to its left or the two below it, so the starting
	 * board has no ready-made match.
	 */
	public static void RandomIni(){
		for(int i = 1; i < 9 ; i++){
			for(int j = 8 ; j > 0; j--){
				iniTable[i][j] = Gem.RNG.nextInt(7)+1;
				while(checkLeftAndDown(i,j)){
					iniTable[i][j] = Gem.RNG.nextInt(7)+1;
				}
			}
		}
	}
	
	private static boolean checkLeftAndDown(int x,int y){
		int temp = iniTable[x][y];
			// x>2 keeps x-2 at column 1 or more, and y<7 keeps y+2 at row 8 or less.
			if((x > 2 && temp == iniTable[x-1][y] && temp == iniTable[x-2][y] )||
			   (y < 7 && temp==iniTable[x][y+1]   && temp == iniTable[x][y+2] ) ){

				return true;
			}else{
				return false;
			}
	}
	
	public static void showIniTable(){
		Log.d("    ","-------------------SHOW Ini Table--------------------------");
		for(int j = 1 ; j <= 8 ;j++){
			String s = new String();
			for(int i = 1; i<9 ;i++){
				s+="  "+iniTable[i][j];
			}
			Log.d(""+j,s);
		}
	}
	
	/**
	 * Debug dump of staging rows 0..7, printed with the two indices swapped relative to the other
	 * dumps.
	 */
	public static void showIniTable2(){
		Log.d("    ","-------------------SHOW Ini Table--------------------------");
		for(int j = 1 ; j <= 8 ;j++){
			String s = new String();
			for(int i = 1; i<9 ;i++){
				s+="  "+Gem.logicTable[j][i-1].getType();
			}
			Log.d(""+j,s);
		}
	}
	
	public static void showLoginY(){
		Log.d("    ","-------------------SHOW LoginY--------------------------");
		for(int j = 0 ; j <= 15 ;j++){
			String s = new String();
			for(int i = 1; i<=8 ;i++){
				if(Gem.logicTable[i][j] == null){
					s+="  0";
				}else{
					s+="  "+Gem.logicTable[i][j].loginY;
				}
			}
			Log.d(""+j,s);
		}
	}
	
	public static void showPY(){
		Log.d("    ","-------------------SHOW pY--------------------------");
		for(int j = 0 ; j <= 15 ;j++){
			String s = new String();
			for(int i = 1; i<=8 ;i++){
				if(Gem.logicTable[i][j] == null){
					s+="  n";
				}else{
					s+="  "+Gem.logicTable[i][j].getPositionY();
				}
			}
			Log.d(""+j,s);
		}
	}
	
	public static void showChecktable(){
		Log.d("    ","-------------------SHOW checkTable--------------------------");
		for(int j = 1 ; j <= 8 ;j++){
			String s = new String();
			for(int i = 1; i<=8 ;i++){
				if(Gem.checkTable[i][j] == 0){
					s+="  0";					
				}else{
					s+="  "+Gem.checkTable[i][j];
				}
			}
			Log.d(""+j,s);
		}
	}

	public void drawScores(Canvas canvas){
		
		if(adding){
			drawScoresS(canvas);
		}else{			
			drawScoresS(canvas);
		}
	}
	
	/**
	 * Prints digits from the top with f = 10^(len-1), centred on 380/60 of a cell. Example:
	 * viewWidth 60 and score 4071 give len 4, start x 380-26 = 354, and digits 4,0,7,1.
	 */
	private void drawScoresS(Canvas canvas){
		long score = Gem.scoreD;
		int len = Gem.getIntLength(score);
		int z = 0;
		
		int i;
		int f = 1;
		for(i = 0;i<len-1;i++){
			f *= 10;
		}
		

		float W = viewWidth*380/60-(viewWidth*len*13/60)/2;
		int H = 0;
		switch (Textures.ScreenType) {
		case Textures.L_SCREEN:
			H = Gem.off_score+viewWidth*14/60;
			break;
		case Textures.M_SCREEN:
			H = Gem.off_score+viewWidth*12/60;
			break;
		case Textures.S_SCREEN:
			H = Gem.off_score+viewWidth*10/60;
			break;
		default:
			break;
		}
		for(i = 0;i<len;i++){
			z = (int)(score/f);
			score = score%f;
			f/=10;
			dstRectF.set(W,H,viewWidth*13/60+W,viewWidth*15/60+H);
			if(z<=9&&z>=0){
				Textures.drawBitmap(canvas, ((Jewelry)context).texture.number[z], null, dstRectF,null);
			}
			W=W+viewWidth*13/60;
		}
	}
	
	
	/**
	 * Same digit method as the score, starting 13/6 of a cell from the left and stepping 15/60 of
	 * a cell per digit.
	 */
	public void drawLevel(Canvas canvas){
		int score = Gem.level;
		int len  = Gem.getIntLength(score);
		int i;
		int f = 1;
		for(i = 0;i<len-1;i++){
			f *= 10;
		}
		int z = 0;
		float W = viewWidth*13/6;
		int H = 0;
		switch (Textures.ScreenType) {
		case Textures.L_SCREEN:
			H = Gem.off_score+viewWidth*15/60;
			break;
		case Textures.M_SCREEN:
			H = Gem.off_score+viewWidth*13/60;
			break;
		case Textures.S_SCREEN:
			H = Gem.off_score+viewWidth*11/60;
			break;
		default:
			break;
		}

		for(i = 0;i<len;i++){
			z = score/f;
			score = score%f;
			f/=10;
			dstRectF.set(W,H,viewWidth*13/60+W,viewWidth*15/60+H);
			if(z<=9&&z>=0){
				Textures.drawBitmap(canvas, ((Jewelry)context).texture.number[z], null, dstRectF,null);
			}
			W=W+viewWidth*15/60;
		}
	}
	
	/**
	 * The fill fraction is timeRest/fullTime, capped at 1; the bar bitmap is cropped to that
	 * fraction and drawn inside its frame.
	 */
	private void drawTimeBar(Canvas canvas){
		float time = Gem.timeRest;
		float max_time = Gem.fullTime;
		float ratio = 1.00f;
		if(time<=max_time){
			ratio = time/max_time;
		}
		srcRect.set(viewWidth*7/60, 0, (int)((viewWidth*7+viewWidth*ratio*412f)/60), Textures.height*33/800);
		dstRectF.set((viewWidth*27+viewWidth*7)/60,Gem.off_bar,
				(viewWidth*27+viewWidth*7+viewWidth*ratio*412f)/60, Gem.off_bar+Textures.height*33/800);
		float H = Gem.off_bar;
		Textures.drawBitmap(canvas,((Jewelry)context).texture.timebar_b,viewWidth*27/60,H,null);
		Textures.drawBitmap(canvas,((Jewelry)context).texture.timebar,srcRect,dstRectF,null);
		dstRectF.set(viewWidth*15/60.0f+viewWidth*ratio*448f/60-viewWidth*21/60-viewWidth*3/60
				,H-7.5f*Textures.height/800,
				viewWidth*15/60.0f+viewWidth*ratio*448f/60+viewWidth*21/60-viewWidth*3/60, H-7.5f*Textures.height/800+Textures.height*60/800);
		if(viewWidth*15/60.0f+viewWidth*ratio*448f/60-viewWidth*21/60-viewWidth*3/60>viewWidth*15/60.0f-viewWidth*21/60-viewWidth*3/60+viewWidth*12f/60){
			timercount++;
		}
	}
	
	/**
	 * Sets the displayed score with the real one so it does not count up from the old value.
	 */
	public void iniLevelScoreComboAndTime(int lev , int scor ,int com){
		combo = com;
		Gem.level = lev;
		Gem.score = scor;
		Gem.scoreD = scor;
	}
	
	public static void setBigTimeBar(boolean b){
		BigTimeBarStatus = b;
	}
	
	/**
	 * Three layers: the combo label fades over frames 0..14 (alpha 244-16*count, so frame 10 gives
	 * 84), fixed digits show on frames 1..19, and a growing, fading copy of the digits runs until
	 * frame 29, scaled by count/60.
	 */
	private void drawCombo(Canvas canvas,int count){
		if(drawComboNumber>=2){
			int score = drawComboNumber;
			int len  = Gem.getIntLength(score);
			int i;
			int f = 1;
			for(i = 0;i<len-1;i++){
				f *= 10;
			}
			int z = 0;
			float W;

			if(count<15){
				p4c.reset();
				p4c.setAlpha(244-count*16);	
				if(244-count*16>0){
					Textures.drawBitmap(canvas,((Jewelry)context).texture.combo, Textures.width*100/480,Gem.off_y+viewWidth,p4c);
				}
			}	
			
			if(count>0&&count<20){
				W = Textures.width*150/480+Textures.width*173/480;
				for(i = 0;i<len;i++){
					z = score/f;
					score = score%f;
					f/=10;
					Textures.drawBitmap(canvas,((Jewelry)context).texture.combonumber[z], W,Gem.off_y+viewWidth-Textures.width*10/480,null);
					W+=Textures.width*55/480;
				}
			}

			float ratio = count/60f;
			if(count<30){
				score = drawComboNumber;
				len  = Gem.getIntLength(score);
				f = 1;
				W = Textures.width*150/480+Textures.width*173/480;			
				for(i = 0;i<len-1;i++){
					f *= 10;
				}
				for(i = 0;i<len;i++){
					z = score/f;
					score = score%f;
					f/=10;								
					p4c.reset();
					p4c.setAlpha(244-count*4*2);
					r4c.set(W-Textures.width*51/480*ratio,Gem.off_y+viewWidth-Textures.width*10/480-Textures.width*69/480*ratio,
							Textures.width*51/480*(1+ratio)+W,Gem.off_y+viewWidth-Textures.width*10/480+Textures.width*69/480*(1+ratio));
					Textures.drawBitmap(canvas,((Jewelry)context).texture.combonumber[z], null,r4c,p4c);
					W+=Textures.width*55/480;
				}
			}
		}
	}

	/**
	 * Begins a level change: picks the gem animation and reveal style, starts the background
	 * cross-fade with a sound, raises Gem.level and posts empty message 9 to the Platform handler.
	 * The board itself is rebuilt later by doLevelUp.
	 */
	public void setLevelUp(){
		levelupFlag = true;
		levelupType = Gem.RNG.nextInt(2);
		preMethod = Gem.RNG.nextInt(6);
		preBegin = true;
		preBeginCount = 0;
		backgroundChanged = false;
		if(!backgroundChanged){
			Gem.registerSound(SoundConstants.sound_levelup);
			((Jewelry)context).texture.changeBackground();
			backgroundChanged = true;
			backgroundSlowChanged = true;
		}
		Gem.level++;
		Platform.getHandler((Jewelry)context).sendEmptyMessage(9);
	}
	
	/** drifting type*/
	private boolean levelupLogic1(){
		boolean r = false;
		float y,x,f;
		double R;
		double sin ,cos;
		//slightly rotate clock wise.
		ratio-=0.0023f;
		for(int i = 1; i < 9 ; i ++){
			for(int j = 0; j < 16 ; j++){
				Gem g = Gem.logicTable[i][j];
				if(g!=null){
					x = g.Px - Textures.width*210/480;
					y = g.Py - Textures.width*210/480;
					R = Math.sqrt(x*x+y*y);
					f = (float) (R/8);
					sin = y/R;
					cos = x/R;
					if(g.Px<Textures.width*230/480&&g.Px>Textures.width*190/480
							&&g.Py<Textures.width*230/480&&g.Py>Textures.width*190/480){
						g.Px = (int) (x*ratio+(Textures.width*3*sin/480))+Textures.width*210/480;
						g.Py = (int) (y*ratio-(Textures.width*3*cos/480))+Textures.width*210/480;
					}else{
						g.Px = (int) (x*ratio+(Textures.width*6*sin/480))+Textures.width*210/480;
						g.Py = (int) (y*ratio-(Textures.width*6*cos/480))+Textures.width*210/480;
					}
				}
				if(g!=null&&(g.Px>=Textures.width*218/480||g.Px<=Textures.width*202/480||
						g.Py>=Textures.width*218/480||g.Py<=Textures.width*202/480)){
					r = true;
				}
			}
		}
		return r;
	}
	/** free glide type*/
	private boolean levelupLogic2(){
		boolean r = false;
		for(int i = 1; i < 9 ; i ++){
			for(int j = 0; j < 16 ; j++){
				Gem g = Gem.logicTable[i][j];
				if(g!= null){
					g.Px += g.Vx;
					g.Py += g.Vy; 
					g.Vy += Textures.width/480;
				}				
				if(g!= null &&(g.Py<Textures.width)){
					r = true;
				}
			}
		}
		return r;
	}
	
	/**
	 * Gem.level has already been raised, so level 10 here means it was just reached. Power gems on
	 * the settled board are counted and carried over, the board is rebuilt with ini(), the powers
	 * are put on random plain cells, time is reset, alchemy gold is cleared and new mode loads the
	 * next layout.
	 */
	private void doLevelUp(){
		if(Gem.level == 10){
			if(GameView.playMode == GameView.classicMode){
				if(GamePreference.stratamaxLocked){
					((Jewelry)context).sendGameLockMessage(5);
				}
				GamePreference.unlockStratamax();
			}else if(GameView.playMode == GameView.timeMode){
				if(GamePreference.alchemyLocked){
					((Jewelry)context).sendGameLockMessage(4);
				}
				GamePreference.unlockAlchemy();
			}
		}
		setStarsOver();
		drawCharacterOn = false;
		drawComboOn = false;
		combo = 0;
		comboSound = 0;
		for(int i = 1; i < 9 ; i ++){
			for(int j = 1; j < 9 ; j ++){
				Gem gt = Gem.simpleTable(i,j);
				if(gt!=null&&gt.getStatus() == Gem.STATUS_NORMAL){
					if(gt.getPowerType() == Gem.POWER_FIRING){
						fireGemForNextLevel++;
					}else if(gt.getPowerType() == Gem.POWER_LIGHTENING){
						LightGemForNextLevel++;
					}
					else if(gt.getPowerType() == Gem.POWER_SUPER){
						MagicGemForNextLevel++;
					}
				}
			}
		}
		ini();		
		for(int i = 0; i <fireGemForNextLevel ; i++){
			int x = Gem.RNG.nextInt(8)+1;
			int y = Gem.RNG.nextInt(8);
			Gem gt = Gem.simpleTable(x,y-7);
			// Rerolls until the cell has no power, so carried powers never stack on one gem.
			while(gt.getPowerType() != Gem.POWER_NULL){
				x = Gem.RNG.nextInt(8)+1;
				gt = Gem.simpleTable(x,Gem.RNG.nextInt(8)-7);
			}
			gt.setPower(Gem.POWER_FIRING);
		}
		fireGemForNextLevel = 0;
		for(int i = 0; i <LightGemForNextLevel ; i++){
			int x = Gem.RNG.nextInt(8)+1;
			int y = Gem.RNG.nextInt(8);
			Gem gt = Gem.simpleTable(x,y-7);
			while(gt.getPowerType() != Gem.POWER_NULL){
				x = Gem.RNG.nextInt(8)+1;
				gt = Gem.simpleTable(x,Gem.RNG.nextInt(8)-7);
			}
			gt.setPower(Gem.POWER_LIGHTENING);
		}
		LightGemForNextLevel = 0;
		for(int i = 0; i <MagicGemForNextLevel ; i++){
			int x = Gem.RNG.nextInt(8)+1;
			int y = Gem.RNG.nextInt(8);
			Gem gt = Gem.simpleTable(x,y-7);
			while(gt.getPowerType() != Gem.POWER_NULL){
				x = Gem.RNG.nextInt(8)+1;
				gt = Gem.simpleTable(x,Gem.RNG.nextInt(8)-7);
			}
			gt.setPower(Gem.POWER_SUPER);
			gt.setType(Gem.TYPE_SUPER);
		}
		MagicGemForNextLevel = 0;
		setFulltime();
		resetTimeOrient();
		if(GameView.playMode == GameView.alchemyMode){
			for(int i = 1 ;i < 9 ; i++){
				for(int j = 1 ; j < 9 ; j++){
					goldenMatrix[i][j] = false;
					alchemySpreadTime[i][j] = 0;
				}
			}
		}
		if(GameView.playMode == GameView.newMode){
			iniNewModeMatrix(Gem.level-1);
		}
		setStarsOver();
	}
	
	/**
	 * Time budget and base score by numeric play mode, growing roughly with the square of the
	 * level. Example at level 2: case 1 gives (2500+1250)*2 = 7500, and case 2 gives (2000+1000)*3
	 * = 9000.
	 */
	public void setFulltime(){
		Gem.fullTime = 2000;
		switch (GameView.playMode) {
		case 1:
			Gem.fullTime = ((Gem.level*2500/2)+1250)*Gem.level;
			Gem.BASIC_SCORE = Gem.level*50;
			break;
		case 2:
			Gem.fullTime = (((Gem.level*2000/2)+1000)*(Gem.level+1));
			Gem.BASIC_SCORE = (Gem.level+1)*50;
			break;
		case 3:
			Gem.fullTime = 2000;
			Gem.BASIC_SCORE = (Gem.level+1)*50;
			break;
		case 4:
			Gem.fullTime = (((Gem.level*2000/2)+1000)*(Gem.level+1));
			Gem.BASIC_SCORE = (Gem.level+1)*50;
			break;
		case 5:
			Gem.fullTime = ((Gem.level*2500/2)+1250)*Gem.level;
			Gem.BASIC_SCORE = 50;
			break;	
		default:
			break;
		}
	}
	
	
	/**
	 * Alchemy starts the bar half full with a full target. New mode starts full. Classic and
	 * endless use 1 as a placeholder. Other modes start at half.
	 */
	public void resetTimeOrient(){
		if(GameView.playMode == GameView.alchemyMode){
			Gem.timeOrient = Gem.fullTime;
			Gem.timeRest = Gem.fullTime/2;
		}else if(GameView.playMode == GameView.newMode){
			Gem.timeOrient = Gem.fullTime;
			Gem.timeRest = Gem.fullTime;
		}else if(GameView.playMode == GameView.classicMode || GameView.playMode == GameView.endlessMode){
			Gem.timeOrient = 1;
			Gem.timeRest = Gem.timeOrient;
		}else{
			Gem.timeOrient = Gem.fullTime/2;
			Gem.timeRest = Gem.timeOrient;
		}
	}
	
	
	public void setStarsOver(){
		for(int k = 0; k < 63 ; k++){
			if(Gem.stars[k] != null){
				Gem.stars[k].setOver();
			}
		}
	}
	
	/**
	 * shrinkRate drops 0.02 per frame. The spiral type draws every gem scaled; the fall types draw
	 * only gems still above Textures.width.
	 */
	private void drawLevelUp(Canvas canvas){
		shrinkRate -= 0.02;
		for(int i = 1; i < 9 ; i ++){
			for(int j = 0; j < 16 ; j++){
				Gem g = Gem.logicTable[i][j];
				if(g!=null){
					switch (levelupType) {
					case 0:
						g.onDrawLevelUp(canvas,shrinkRate);
						break;
					case 1:
						if(g.Py < Textures.width){
							g.onDraw(canvas);
						}
						break;
					case 2:
						if(g.Py < Textures.width){
							g.onDraw(canvas);
						}
						break;
					default:
						break;
					}
				}
			}			
		}
		drawLevelUpCharacter(canvas);
	}
	
	/**
	 * The banner slides in fast and slows down. After n frames x = -223+27n-n(n-1)/2, so frame 21
	 * gives 134, past 128. The acceleration becomes +1 while speed is 6, and the banner speeds up
	 * off to the right.
	 */
	private void drawLevelUpCharacter(Canvas canvas){
		if(Alpha>255){
			Alpha -= 5;
		}else{
			Alpha -= 10;
		}
		Textures.drawBitmap(canvas,((Jewelry)context).texture.levelup,levelupX*Textures.width/480,Gem.off_y+Textures.width/2-Textures.width*38/480,null);
		levelupX = levelupX+levelupVX;
		levelupVX = levelupVX + levelupAX;
		if(levelupX > 128){
			levelupAX = 1f;
		}
	}
	
	
	/**
	 * Marks the game over, stops the stars and overlays, and chooses the lose animation. In timed
	 * modes every visible gem gets a random velocity of -2..2 units per axis for the
	 * scatter-and-fall, and empty message 9 is posted to the Platform handler.
	 */
	public void setLose(){
		Log.d("setlose","setlose");
		Gem.GameOver = true;
		Gem.registerSound(SoundConstants.sound_lose);
		setStarsOver();
		drawCharacterOn = false;
		drawCharacterCount = 0;
		drawComboOn = false;
		drawComboCount = 0; 
		if(GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.timeMode 
				|| GameView.playMode == GameView.newMode){
			gameOverType = 1;
		}else if(GameView.playMode == GameView.classicMode || GameView.playMode == GameView.stratamaxMode){
			gameOverType = 0;
		}
		if(1 == gameOverType){
			for(int i = 1; i < 9 ; i ++){
				for(int j = 1; j < 9 ; j ++){
					if(Gem.simpleTable(i, j) != null)
						Gem.simpleTable(i, j).setVelocity((Gem.RNG.nextInt(5)-2)*Textures.width/480, (Gem.RNG.nextInt(5)-2)*Textures.width/480);
				}
			}	
		}
		Platform.getHandler((Jewelry)context).sendEmptyMessage(9);
	}
	
	
	
	/**
	 * Finds the rank by scanning slots 10 down to 1 while the stored score is at most the new one;
	 * j ends at 1..10, or 11 when the score does not rank. The date is packed as y*10000+m*100+d,
	 * with y in years since 1900. Stratamax ranks by level*10000, with 10000 for level 1 when any
	 * gem was cleared.
	 */
	public int updateScore(){
		Date currentTime = new Date();
		int y = currentTime.getYear();
		int m = currentTime.getMonth() + 1;
		int d = currentTime.getDate();
		long score;
		if(GameView.playMode != GameView.stratamaxMode){
			score = Gem.scoreD;
		}else{
			if(Gem.level == 1 && GemClearNum >0){
				score = 10000;
			}else if(Gem.level>1){
				score = Gem.level*10000;
			}else{
				score = 0;
			}
		}
		long date = y*10000+m*100+d;
		int j=11;
		for(int i = 10 ; i > 0; i--){
			if (GamePreference.score[GameView.getPlayMode()][i] <= score) {
				j--;
			} else {
				break;
			}
		}
		if(j!=11){
			GamePreference.insertRank(j, date, score, GameView.getPlayMode());
		}
		return j;
	}
	
	/**
	 * Reads the saved score of mode but compares and inserts it into the table of
	 * GameView.getPlayMode().
	 */
	public int updateScore(int mode){
		Date currentTime = new Date();
		int y = currentTime.getYear();
		int m = currentTime.getMonth() + 1;
		int d = currentTime.getDate();
		long score;
		if(GameView.playMode != GameView.stratamaxMode){
			score = GamePreference.scoreSaved[mode];
		}else{
			if(Gem.level == 1 && GemClearNum >0){
				score = 10000;
			}else if(Gem.level>1){
				score = Gem.level*10000;
			}else{
				score = 0;
			}
		}
		long date = y*10000+m*100+d;
		int j=11;
		for(int i = 10 ; i > 0; i--){
			if (GamePreference.score[GameView.getPlayMode()][i] <= score) {
				j--;
			} else {
				break;
			}
		}
		if(j!=11){
			GamePreference.insertRank(j, date, score, GameView.getPlayMode());
		}
		return j;
	}	

	public void resetLoseLogoY(){
		loseLogoY = -40;
		loseLogoVY = 23;
		loseAlpha = 50;
	}

	/**
	 * Turns the board gray from the top, one row every 2 frames. After 32 frames rows 0..15 are
	 * gray, and it returns true from then on because loseCount stays clamped at 32.
	 */
	private boolean drawPreLose1(Canvas canvas){
		boolean r = false;
		Gem g;
		for(int i = 1; i < 9 ; i ++){
			for(int j = 0; j < loseCount/2; j++){	
				g = Gem.logicTable[i][j];
				if(g!=null){					
					dstRectF.set(g.Px,Gem.off_y+g.Py,g.Px+Textures.width/8,Gem.off_y+g.Py+Textures.width/8);
					canvas.drawBitmap(((Jewelry)context).texture.grayGem[g.getType()],null,dstRectF,null);
				}
			}
			for(int j = loseCount/2; j < 16; j++){
				g = Gem.logicTable[i][j];
				if(g!=null){
					g.onDraw(canvas);
				}
			}
		}
		loseCount++;
		if(loseCount>32){
			loseCount = 32;
			r = true;
		}
		return r;
	}
	/**
	 * Moves every visible gem still on screen by its velocity, with gravity of at least 1 px per
	 * frame; returns true once no visible gem remains above Textures.width.
	 */
	private boolean drawPreLose2(Canvas canvas){
		boolean r = true;
		Gem g;
		for(int i  = 1 ;i < 9 ; i++){
			for(int j = 1; j < 9 ; j++  ){
				g = Gem.simpleTable(i,j);
				if(g != null && g.Py<Textures.width){
					int A = Textures.width/480;
					if(A == 0){
						A = 1;
					}
					g.onDraw(canvas);
					g.Px += g.Vx;
					g.Py += g.Vy;
					g.Vy += A;
					r = false;
				}
			}
		}
		return r;	
	}

	/**
	 * The logo drops 23 units a frame and settles by bouncing around 280. From -40 it reaches 282,
	 * is pushed back to 259 with speed 15, then 274, 289, 274 with speed 10, 284, 274 with speed
	 * 6, 280, and snaps. Message 8 is sent only on the first overshoot, while speed is still 23.
	 */
	private void drawLose(Canvas canvas){		
		if(loseLogoY < loseLogoStickY+2 && loseLogoY > loseLogoStickY-2){
			loseLogoY = loseLogoStickY;
		}else if(loseLogoY < loseLogoStickY){
			loseLogoY+=loseLogoVY;
		}else if(loseLogoY > loseLogoStickY){
			if(loseLogoVY == 23){
				((Jewelry)context).sendGameLockMessage(8);
			}
			loseLogoY-=loseLogoVY;
			loseLogoVY = loseLogoVY*2/3;
		}
		if(GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.timeMode ||
				GameView.playMode == GameView.newMode){
			Textures.drawBitmap(canvas,((Jewelry) context).texture.time_out, Textures.width*70/480,loseLogoY*Textures.height/800, null);
		}else if(GameView.playMode == GameView.classicMode || GameView.playMode == GameView.stratamaxMode){
			Textures.drawBitmap(canvas,((Jewelry) context).texture.no_more_move, Textures.width*20/480,loseLogoY*Textures.height/800, null);
		}
		/**play again button*/
		if(againButtonTouched){
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bbyy[1],Textures.width*29/480,(100+loseLogoY)*Textures.height/800,null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.button_lose_again_touched,Textures.width*29/480,(100+loseLogoY)*Textures.height/800,null);
		}else{
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bbyy[0],Textures.width*29/480,(100+loseLogoY)*Textures.height/800,null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.button_lose_again,Textures.width*29/480,(100+loseLogoY)*Textures.height/800,null);

		}
		/**main menu button*/
		if(menuButtonTouched){
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bbyy[1],Textures.width*240/480,(100+loseLogoY)*Textures.height/800,null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.button_lose_menu_touched,Textures.width*240/480,(100+loseLogoY)*Textures.height/800,null);
		}else{
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bbyy[0],Textures.width*240/480,(100+loseLogoY)*Textures.height/800,null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.button_lose_menu,Textures.width*240/480,(100+loseLogoY)*Textures.height/800,null);
		}
	}
	
	/**
	 * For each of the two swapped gems that is forming or vanishing, a forming or vanishing
	 * horizontal neighbour marks a horizontal spread (1) and a vertical neighbour a vertical one
	 * (2, or 3 for both). Each marked cell then turns cells gold at its spread distance on both
	 * sides, one step per frame. Example: cell (4,5) with code 1 gilds (4,5), then (3,5) and
	 * (5,5), and so on, up to (8,5).
	 */
	private void alchemySpreadUpdate(){
		int x1 = Gem.justRotated4ConnectX1;
		int x2 = Gem.justRotated4ConnectX2;
		int y1 = Gem.justRotated4ConnectY1;
		int y2 = Gem.justRotated4ConnectY2;
		if(Gem.simpleTable(x1,y1)!=null && (Gem.simpleTable(x1,y1).getStatus() == Gem.STATUS_FORMING  || Gem.simpleTable(x1,y1).getStatus() == Gem.STATUS_VANISHING)){
			if(!Gem.out2(x1-1, y1) && Gem.simpleTable(x1-1,y1)!=null && x1-1 != x2 && (Gem.simpleTable(x1-1,y1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x1-1,y1).getStatus() == Gem.STATUS_VANISHING)){
				alchemyTable[x1][y1] = 1;
			}else if(!Gem.out2(x1+1, y1) && Gem.simpleTable(x1+1,y1)!=null && x1+1!=  x2 && (Gem.simpleTable(x1+1,y1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x1+1,y1).getStatus() == Gem.STATUS_VANISHING)){
				alchemyTable[x1][y1] = 1;
			}			
			
			if(!Gem.out2(x1, y1-1) && Gem.simpleTable(x1,y1-1)!=null && y1-1 != y2 && ((Gem.simpleTable(x1,y1-1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x1,y1-1).getStatus() == Gem.STATUS_VANISHING))){
				if(alchemyTable[x1][y1] != 1){
					alchemyTable[x1][y1] = 2;
				}else{
					alchemyTable[x1][y1] = 3;
				}
			}else if(!Gem.out2(x1, y1+1) && Gem.simpleTable(x1,y1+1)!=null && y1+1 != y2 && ((Gem.simpleTable(x1,y1+1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x1,y1+1).getStatus() == Gem.STATUS_VANISHING))){
				if(alchemyTable[x1][y1] != 1){
					alchemyTable[x1][y1] = 2;
				}else{
					alchemyTable[x1][y1] = 3;
				}
			}
		}
		if(Gem.simpleTable(x2,y2)!=null && (Gem.simpleTable(x2,y2).getStatus() == Gem.STATUS_FORMING || Gem.simpleTable(x2,y2).getStatus() == Gem.STATUS_VANISHING)){
			if(!Gem.out2(x2-1, y2) && Gem.simpleTable(x2-1,y2)!=null && x2-1 != x1 && (Gem.simpleTable(x2-1,y2).getStatus() == Gem.STATUS_FORMING || Gem.simpleTable(x2-1,y2).getStatus() == Gem.STATUS_VANISHING)){
				alchemyTable[x2][y2] = 1;
			}else if(!Gem.out2(x2+1, y2) && Gem.simpleTable(x2+1,y2)!=null && x2+1 != x1 && (Gem.simpleTable(x2+1,y2).getStatus() == Gem.STATUS_FORMING || Gem.simpleTable(x2+1,y2).getStatus() == Gem.STATUS_VANISHING)){
				alchemyTable[x2][y2] = 1;
			}
					
			if(!Gem.out2(x2, y2-1) && Gem.simpleTable(x2,y2-1)!=null && y2-1 != y1 && ((Gem.simpleTable(x2,y2-1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x2,y2-1).getStatus() == Gem.STATUS_VANISHING))){
				if(alchemyTable[x2][y2] != 1){
					alchemyTable[x2][y2] = 2;
				}else{
					alchemyTable[x2][y2] = 3;
				}
			}else if(!Gem.out2(x2, y2+1) && Gem.simpleTable(x2,y2+1)!=null && y2+1 != y1 && ((Gem.simpleTable(x2,y2+1).getStatus() == Gem.STATUS_FORMING|| Gem.simpleTable(x2,y2+1).getStatus() == Gem.STATUS_VANISHING))){
				if(alchemyTable[x2][y2] != 1){
					alchemyTable[x2][y2] = 2;
				}else{
					alchemyTable[x2][y2] = 3;
				}
			}
		}
		

		for(int i = 1 ; i < 9 ; i++){
			for(int j = 1 ; j < 9 ; j++ ){
				boolean add = false;
				if(alchemyTable[i][j] == 1|| alchemyTable[i][j] == 3){
					if(alchemySpreadTime[i][j]+i < 9)
						goldenMatrix[alchemySpreadTime[i][j]+i][j] = true;
					if(i-alchemySpreadTime[i][j] >0)
						goldenMatrix[i-alchemySpreadTime[i][j]][j] = true;
					add = true;
				}
				if(alchemyTable[i][j] == 2|| alchemyTable[i][j] ==3){
					if(alchemySpreadTime[i][j]+j < 9)
						goldenMatrix[i][j+alchemySpreadTime[i][j]] = true;
					if(j-alchemySpreadTime[i][j] >0)
						goldenMatrix[i][j-alchemySpreadTime[i][j]] = true;
					add = true;
				}
				// A spread runs distances 0..8 and then clears itself, so each mark lasts 9
				// frames.
				if(alchemySpreadTime[i][j] < 8 && add == true){
					alchemySpreadTime[i][j]++;
				}else{
					alchemySpreadTime[i][j] = 0;
					alchemyTable[i][j] = 0;
				}
			}
		}	
		
	}

	private void drawStratamaxStepAndGem(Canvas canvas) {
		drawStratamaxStep(canvas);
		drawStratamaxGem(canvas);
	}
	
	/**
	 * Bar fraction is stepLeft/MaxStep, with a divider at each step boundary. Example: 5 steps
	 * left fill a quarter of the bar and draw 4 dividers.
	 */
	public void drawStratamaxStep(Canvas canvas){
		float ratio = 1.0f*stepLeft/MaxStep;
		srcRect.set(0, 0, ((int) (viewWidth*ratio*450f/60)), viewWidth*30/60);
		dstRectF.set(viewWidth*15/60.0f,Gem.off_bar,viewWidth*15/60.0f+viewWidth*ratio*448f/60,
				Gem.off_bar+Textures.height*30/800);
		float H = Gem.off_bar-7.5f*viewHeight/800;
		Textures.drawBitmap(canvas,((Jewelry) context).texture.timebar, srcRect, dstRectF, null);
		for(int i = 1; i< stepLeft ; i++){
			Textures.drawBitmap(canvas,((Jewelry) context).texture.timebar_divide,
					viewHeight*15/800+viewWidth*i*448/60/MaxStep, H+viewHeight*9/800, null);
		}
		Textures.drawBitmap(canvas,((Jewelry)context).texture.timebar_b, viewHeight*27/800, H,null);
		Textures.drawBitmap(canvas,((Jewelry) context).texture.timebar, srcRect, dstRectF, null);		
	}
	
	/**
	 * Draws the shown cleared count centred like the score, then the mark bitmap, then the goal,
	 * for example 37, the mark, then 55.
	 */
	private void drawStratamaxGem(Canvas canvas){
		int score = GemClearNumShow;
		int len  = Gem.getIntLength(score);
		int i;
		int f = 1;
		for(i = 0;i<len-1;i++){
			f *= 10;
		}
		int z = 0;
		float W = viewWidth*380/60-(viewWidth*len*15/60)/2;
		int H = 0;
		switch (Textures.ScreenType) {
		case Textures.L_SCREEN:
			H = Gem.off_score+viewWidth*14/60;
			break;
		case Textures.M_SCREEN:
			H = Gem.off_score+viewWidth*12/60;
			break;
		case Textures.S_SCREEN:
			H = Gem.off_score+viewWidth*10/60;
			break;
		default:
			break;
		}
		for(i = 0;i<len;i++){
			z = score/f;
			score = score%f;
			f/=10;
			dstRectF.set(W,H,viewWidth*13/60+W,viewWidth*15/60+H);
			if(z<=9&&z>=0){
				Textures.drawBitmap(canvas, ((Jewelry)context).texture.number[z], null, dstRectF,null);
			}
			W=W+viewWidth*15/60;
		}
		dstRectF.set(W,H,viewWidth*16/60+W,viewWidth*26/60+H);
		Textures.drawBitmap(canvas, ((Jewelry)context).texture.mark, null, dstRectF,null);
		W=W+viewWidth*16/60;
		score = GemNeedTClearNum;
		len  = Gem.getIntLength(score);
		f = 1;
		for(i = 0;i<len-1;i++){
			f *= 10;
		}
		for(i = 0;i<len;i++){
			z = score/f;
			score = score%f;
			f/=10;
			dstRectF.set(W,H,viewWidth*13/60+W,viewWidth*15/60+H);
			if(z<=9&&z>=0){
				Textures.drawBitmap(canvas, ((Jewelry)context).texture.number[z], null, dstRectF,null);
			}
			W=W+viewWidth*13/60;
		}
	}
	
	private void drawzumaHintCount(Canvas canvas) {
		Textures.drawBitmap(canvas, ((Jewelry)context).texture.remove, Textures.width * 4/480, Textures.height * 340/800, null);
	}
	
	/**
	 * Marks power i as charged and restarts its icon animation from 0; useZumaPower fires it
	 * later.
	 */
	public void preActivateZumaPower(int i) {
		zumaDrawCount[i] = 0;
		zumaTableStatus[i] = true;		
	}
}
