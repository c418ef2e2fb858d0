/*
 * Models one cell of an 8 by 8 match-three board: a gem with a column (channel), a logical row, a
 * pixel position, a color type, a special power and a status that drives a per-frame state
 * machine. All gems share the static logicTable, in which columns 1 to 8 and rows 8 to 15 form the
 * visible board and rows 0 to 7 hold spawn slots above it; login keeps each gem's entry there in
 * step with its pixel position. update advances timers and physics for the current status, and
 * onDraw renders the matching animation from the Jewelry context's textures. Static scans such as
 * checkLogicTable, hint and checkWith read the same table, and score effects add to the shared
 * score.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import x.activity.GameView;
import x.activity.Jewelry;
import x.sound.SoundConstants;

/**
 * Most board-wide data is static and shared by every instance: the grid, the scan tables, the hint
 * position, the score and the star ring. Changing one of these affects all gems at once.
 */
public class Gem extends GameObject {
	
	static public boolean GameOver = false;
	/**
	 * Power values live in gemPowerType. setPower(POWER_SUPER) also forces gemType to TYPE_SUPER,
	 * so the two fields stay in step for super gems.
	 */
	public static final int	POWER_NULL = 0;
	public static final int	POWER_FIRING = 1;
	public static final int POWER_LIGHTENING = 2;
	public static final int POWER_SUPER = 3;
	public static final int POWER_RESERVE2 = 5;
	/**
	 * These values select the branch taken in both update and onDraw. The timed statuses
	 * (vanishing, borning, forming, burning, charging) get their counter set to 1 by setStatus.
	 */
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_ROTATING = 1;
	public static final int STATUS_VANISHING = 2;
	public static final int STATUS_DROPPING = 3;
	public static final int STATUS_BORNING = 4;
	public static final int STATUS_BURNING = 5;
	public static final int STATUS_CHARGING = 6;
	public static final int STATUS_PRENORMAL = 8;
	/**
	 * A gem with type 0 is skipped by onDraw before anything is drawn.
	 */
	public static final int TYPE_UNASSIGNED = 0;
	public static final int STATUS_PREVANISHING = 9;
	public static final int STATUS_TWIST = 11;
	public static final int STATUS_FORMING = 10;
	/**
	 * Type values index texture arrays such as J and g. Reborn gems get a type from 1 to 7, and
	 * value 8 is also used as the clear-all color in VanishingAll.
	 */
	public static final int TYPE_RED = 1;
	public static final int TYPE_ORANGE = 5;
	public static final int TYPE_YELLOW = 2;
	public static final int TYPE_BLUE = 3;
	public static final int	TYPE_GREEN 	= 4;
	public static final int TYPE_PURPLE = 6;
	public static final int TYPE_SUPER = 8;
	public static final int TYPE_RESERVE2= 9;
	public static final int TYPE_RESERVE3= 10;
	public static final int TYPE_GREY 	= 7;
	/**
	 * Chooses which vanish animation onDraw plays and how long update keeps the gem vanishing: 10
	 * ticks for Normal, Red and O, and 18 ticks for Blue and Y.
	 */
	public static final int Normal_Vanishing = 0;
	public static final int Red_Vanishing = 1;
	public static final int Blue_Vanishing = 2;
	public static final int O_Vanishing = 3;
	public static final int Y_Vanishing = 4;
	/**
	 * Cell size in pixels. It is static and overwritten by each constructor, so all gems share the
	 * value from the last constructed one.
	 */
	public static int length;
	public static int  off_score;
	/**
	 * Vertical pixel offset of the board. It is added to every y coordinate drawn by this class.
	 */
	public static int off_y ;
	public static int off_bar ;
	/**
	 * Jitter amplitude in pixels. It is static and recomputed on each draw call, so a value is
	 * only meaningful inside the call that set it.
	 */
	public static int  littleFactor;
	public static int off_hint ;
	/**
	 * Number of onDraw calls that a per-gem jitter lasts before onDraw switches it off.
	 */
	private final int maxGemLittleMoveOnCount = 10;
	/**
	 * Swap directions read by the STATUS_ROTATING branch of update. NORTH and SOUTH move Py, WEST
	 * and EAST move Px.
	 */
	public static final int NORTH = 1;
    public static final int SOUTH = 4;
    public static final int WEST = 2;
    public static final int EAST = 3;
    
    /**
     * Per-gem jitter flag. littleMoveOn is the board-wide one, and either flag enables jitter in
     * onDraw.
     */
    private boolean gemLittleMoveOn = false;
    private static boolean littleMoveOn = false;
    private int gemLittleMoveOnCount = 0;
    
    /**
     * Maps a gem type to the column used in texture.scoreshow when drawing score digits. Entry 8
     * is overwritten during a super swap with the entry of the other gem's color, so super pops
     * reuse that color.
     */
    public static int[] numbermap = {0,1,5,2,0,3,6,4,3};
    public static int[] powerfiremap = {0,1,3,5,2,0,4,6};
	/**
	 * Swap offsets in sixtieths of a cell, indexed by rotatingTime or twistTime from 1 to 6. Index
	 * 6 gives 60, one full cell; with length 60, rotatingTime 3 gives 41 * 60 / 60 = 41 pixels.
	 */
	private static int[] rotatingDistance = {0,17,30,41,50,57,60};
	/**
	 * Partner of the current swap, set by setRotate.
	 */
	private Gem pair;
	public int TWIST_DIRECTION;
	public final static int	TWIST_NORTH= 1;
    public final static int TWIST_SOUTH = 2;
    public final static int TWIST_EAST = 3;
    public final static int	TWIST_WEST= 4;
	/**
	 * Shared drawing scratch objects. drawSuperPower and drawScore set the Paint alpha, and it is
	 * reset around super-power drawing.
	 */
	public static Paint p = new Paint();
	public static Matrix matrix = new Matrix();
	public int twistTime;
	public static Random RNG = new Random();
	/**
	 * Indexed [channel][row]. Column 0 is rejected by out and out2. Rows 8 to 15 are the board,
	 * and rows 0 to 7 are the spawn slots used by findAxisYinTable and the borning step.
	 */
	public static Gem[][] logicTable = new Gem[9][17];
	/**
	 * Scratch rectangles reused by every draw call in this class. Their contents do not carry over
	 * from one call to the next.
	 */
	private static Rect clipRect = new Rect();
	private static Rect destRect = new Rect();
	private static RectF destRectF = new RectF();
	private static final int MaxFormingTimeF = 5;
	private static final int MaxFormingTimeL = 10;
	private static final int MaxFormingTimeM = 7;
	public static final int MaxVanishingTime = 5;
	public static final int MaxVanishingTimeF = 6;
	public static final int MaxVanishingTimeL = 6;
	/**
	 * Score types passed to SetOnScoreEffect, which turns each one into a multiple of BASIC_SCORE
	 * added to basicScoreNumber.
	 */
	public static final int ScoreType_single = 0;
	public static final int ScoreType_3 = 1;
	public static final int ScoreType_4 = 2;
	public static final int ScoreType_5 = 3;
	public static final int ScoreType_6 = 4;
	public static final int ScoreType_L= 5;
	public static final int ScoreType_T = 6;	
	public static final int ScoreType_F_V = 7;
	public static final int ScoreType_L_V = 8;
	public static final int ScoreType_M_V = 9;
	/**
	 * Tremble length in draw calls. Only the first 12 of the 16 trembleOffY entries are reached
	 * before setTremble(false) stops it.
	 */
	private static final int maxTrembleCount = 12;
	public static final int MaxTime = 2000;
	public static final int MaxTimeC = 2500;
	/**
	 * Indexed by gemType 0 to 8. drawTargeted wraps targetTime at three times this value.
	 */
	private static final int[] MaxTargetTime = {0,4,4,4,6,4,4,4,4};
	
	private int vanishingTime = 0;
	/**
	 * Vertical pixel offsets applied one per frame while a landed gem trembles.
	 */
	private static final int[] trembleOffY = {4,6,4,0,-4,-6,-4,0,2,3,2,0,-2,-3,-2,0};
	/**
	 * Copied from GemTable.combo whenever SetOnScoreEffect runs, and used as the score multiplier.
	 */
	public int combo = 1;
	/**
	 * Current logicTable row of this gem. Values 8 to 15 are on the board and lower values are
	 * spawn rows above it.
	 */
	public int loginY;
	/**
	 * Indexed [column][row] in board coordinates 1 to 8. 0 means no match. 3 to 8 is the run
	 * length. 31 marks the middle of a plain three-run. Run length times 10 plus 1 or plus 2 marks
	 * the cell that will get a power. 11 to 14 and 21 to 24 are the L and T codes from examL and
	 * examT.
	 */
	public static int[][] checkTable = new int[9][9];
	/**
	 * Counts 1 to MaxRotatingTime within one swap cycle. turnTime counts finished cycles: 1 is the
	 * swap and 2 is the swap back.
	 */
	private int rotatingTime;
	private int rotatingDirection;	
	private int turnTime;
	private int gemPowerType;
	private int selfPower;
	private int pairPower;
	private int powerTime;
	private static int MaxPowerTimeF = 7;
	private static int MaxPowerTimeL = 4;
	private static int MaxPowerTimeM = 8;
	public final int MaxTwistTime = 6;
	private boolean haspair;
	/**
	 * pairColor/pairPower and selfColor/selfPower are saved by setRotate. The gem takes the pair's
	 * values after the first cycle and its own back after a second cycle.
	 */
	private int pairColor;
	private int gemType;
	private int chargingTime;
	private int gemStatus;
	private int burningTime;
	private int selfColor;
	private int borningTime;
	private int borningTurn;
	private int formingTime;
	private int targetTime;
	/**
	 * Only the gem whose setRotate call passed first=true draws both itself and its pair during
	 * rotation, so the pair is not drawn twice.
	 */
	private boolean drawn;
	/**
	 * When set, the end of a firing or lightening vanish turns the gem back into a forming firing
	 * gem instead of respawning it. The flag is cleared when used.
	 */
	private boolean bugLight;
	private static ArrayList <Row> rowsY = new ArrayList <Row>();
	private static ArrayList <Row> rowsX = new ArrayList <Row>();
	/**
	 * setStatus restarts timers only while this is false. update sets it true at its end, so later
	 * status changes keep their counters until setUpdated(false) is called.
	 */
	private boolean updated;
	private boolean clipable = false;
	private int clipCount = 0;
	private boolean isTremble = false;
	private int trembleCount = 0;

	/**
	 * Board cell of the suggested move. hint sets hintX 0 and hintY -3 while the board is not
	 * settled.
	 */
	public static int hintX;
	public static int hintY = -3;
	/**
	 * Board coordinates of the gems just swapped. checkLogicTable prefers these cells when
	 * choosing where a run of four or more places its power marker.
	 */
	public static int justRotated4ConnectX1;
	public static int justRotated4ConnectY1;
	private final int MaxShowEffectTime = 9;
	private static int[][] checkTableX = new int[9][9];
	private static int[][] checkTableY = new int[9][9];
	public static int timeOrient = 1000;
	public static int timeRest = 500;
	/**
	 * Running total of every actualScoreNumber added by SetOnScoreEffect.
	 */
	public static long scoreD = 0;
	public static long score = 0;
	public static int fullTime = 2000;
	float Width =0f;
	float Height =0f;
	/**
	 * Ring of 64 score star slots filled through nextStarsNum. Empty slots are skipped.
	 */
	public static FlyingStar[] stars = new FlyingStar[64];
	private static int starsNum;
	public static  int level = 1;
	private float ScoreAxisX;
	private float ScoreAxisY;
	private boolean drawScoreOn = false; 
	private boolean shinning;
	private int numberColor;
	/**
	 * One of the *_Vanishing constants. update resets it to Normal_Vanishing when a plain vanish
	 * ends.
	 */
	int VanishingType = 0;
	public int twist2Color;
	public int twist2Super;
	private int showEffectTime;
	private int basicScoreNumber;
	private int actualScoreNumber;
	public static int BASIC_SCORE = 50;
	public static int justRotated4ConnectX2;
	public static int justRotated4ConnectY2;
	/**
	 * Equals the last index of rotatingDistance, so the offset never reads past the table.
	 */
	private int MaxRotatingTime = 6;
	/**
	 * Board column of this gem, from 1 to 8, used as the first index into logicTable.
	 */
	private int gemChannel;
	/**
	 * When true, the first tick of a plain vanish shows a score pop and plays a combo sound, then
	 * clears the flag.
	 */
	public boolean Vanishing3ShowScore;
	public int scoretype = 0;
	public boolean TARGETED;
	
	float littleMoveX;
	float littleMoveY;
	
	Context context;
	
	/**
	 * The board size is shared: passing w here resets the static length for every gem.
	 */
	Gem(int channel, int gravity, int w, Context context)
	{
		super(gravity);
		gemChannel = channel;
		length =w;
		this.context = context;
	}

	
	/**
	 * Turning jitter off also resets its counter, so the next enable runs for the full 10 draws.
	 */
	public void setGemLittleMove(boolean b)
	{
		gemLittleMoveOn = b;
		if (b == false)
		{
			gemLittleMoveOnCount = 0;
		}
	}
	
	public static void setLittleMove(boolean b)
	{
		littleMoveOn = b;
	}

	public void setBugLight() {
		bugLight = true;
	}

	public void setShinning() {
		shinning = true;
	}

	public void setUpdated(boolean b) {
		updated = b;
	}

	/**
	 * Snaps Py to the pixel position of loginY. On-board rows give (loginY - 8) * length. Spawn
	 * rows add a triangular-number gap: row 7 gives -length - Ayy and row 6 gives -2 * length - 3
	 * * Ayy, which are the boundaries findAxisYinTable uses. Ayy comes from GameObject.
	 */
	public Gem setWhereShouldBe(int x) {	
		Px = x;
		if (loginY > 7) {
			Py = (loginY - 8) * length;
		} else {
			Py = (loginY - 8) * length - (8 - loginY) * (9 - loginY) / 2 * Ayy;
		}
		return this;
	}

	/**
	 * Same calculation as the overload above, but it leaves Px unchanged.
	 */
	public Gem setWhereShouldBe() {
		if (loginY > 7) {
			Py = (loginY - 8) * length;
		} else {
			Py = (loginY - 8) * length - (8 - loginY) * (9 - loginY) / 2
					* Ayy;
		}
		return this;
	}  

	public Gem setloginY(int y) {
		loginY = y;
		return this;
	}
	
	// 1: row unchanged, 0: target cell taken, 2: moved to the new row, -1000: error
	public int login() {
		int y = findAxisYinTable();
		try {
			if (y == loginY) {
				return 1;
			} else if (logicTable[gemChannel][y] != null) {
				return 0;
			} else {
				logicTable[gemChannel][y] = this;
				logicTable[gemChannel][loginY] = null;
				loginY = y;
				return 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -1000;
		}
	}

	// maps the pixel position to a logicTable row; rows above the board are spaced by the fall distance
	private int findAxisYinTable() {
		// With length 60: Py 130 gives temp 189 and row 189 / 60 + 8 = 11. Py -59 gives temp 0 and
		// row 8, so a gem already counts in a row when one pixel overlaps it.
		int temp = Py + length - 1;
		if (temp >= 0) { 
			return (temp / length + 8);
		} else if (temp == -1||(Py <-length && Py > -1 * length- Ayy * 1)) {
			return 8;
		} else if(Py <=-1 * length- Ayy * 1 &&Py > -2 * length- Ayy * 3){
			return 7;
		} else if(Py <=-2 * length- Ayy * 3 &&Py > -3 * length- Ayy * 6){
			return 6;
		} else if(Py <=-3 * length- Ayy * 6 &&Py > -4 * length- Ayy * 10){
			return 5;
		} else if(Py <=-4 * length- Ayy * 10 &&Py > -5 * length- Ayy * 15){
			return 4;
		} else if(Py <=-5 * length- Ayy * 15 &&Py > -6 * length- Ayy * 21){
			return 3;
		} else if(Py <=-6 * length- Ayy * 21 &&Py > -7 * length- Ayy * 28){
			return 2;
		} else if(Py <=-7 * length- Ayy * 28 &&Py > -8 * length- Ayy * 36){
			return 1;
		} else if(Py <=-8 * length- Ayy * 36)
		{
			return 0;
		}
		else {
			return -100;
		}
	}

	public int getChannel() {
		return gemChannel;
	}

	public Gem ini() {
		return this;
	}

	public Gem setType(int Type) {
		gemType = Type;
		return this;
	}

	public int getType() {
		return gemType;
	}

	/**
	 * Powers other than super leave gemType unchanged, so the caller sets the color separately.
	 */
	public Gem setPower(int power) {
		gemPowerType = power;
		if (power == POWER_SUPER) {
			gemType = TYPE_SUPER;
		}
		return this;
	}

	public int getPowerType() {
		return gemPowerType;
	}

	/**
	 * The timer set to 1 here is what the update branches count up from. The checks for == 1 in
	 * update fire on that first tick.
	 */
	public Gem setStatus(int status) {
		gemStatus = status;
		if (!updated) {
			switch (status) {
			case STATUS_VANISHING:
				vanishingTime = 1;
				break;
			case STATUS_BORNING:
				borningTime = 1;
				break;
			case STATUS_FORMING:
				formingTime = 1;
				break;
			case STATUS_BURNING:
				burningTime = 1;
				break;
			case STATUS_CHARGING:
				chargingTime = 1;
				break;
				default:
				  break;
			}
		}
		return this;
	}

	public int getStatus() {
		return gemStatus;
	}
	/**
	 * Draws the gem scaled by shrinkRate around its cell centre, with jitter of 5/480 of
	 * Textures.width. With length 60 and shrinkRate 0.5, the rectangle spans Px + 15 to Px + 45
	 * before jitter.
	 */
	public void onDrawLevelUp(Canvas c, float shrinkRate)
	{
		
		littleMoveX = RNG.nextFloat() - 0.5f;
		littleMoveY = RNG.nextFloat() - 0.5f;
		littleFactor = (Textures.width * 5) / 480; 
		destRectF.set(littleMoveX * littleFactor + Px + (1 - shrinkRate) * length/2,  off_y + Py + littleMoveY * littleFactor + (1 - shrinkRate) * length/2,
				littleMoveX * littleFactor + Px + (1 + shrinkRate) * length/2, off_y + Py + littleMoveY * littleFactor + (1 +shrinkRate) * length/2);
		Textures.drawBitmap(c, ((Jewelry)context).texture.J[gemType], null, destRectF, null);
	}
	
	@Override
	public void onDraw(Canvas c) {
		// Any status other than normal cancels a running tremble and resets its counter.
		if(gemStatus != STATUS_NORMAL)
		{	setTremble(false);
		}		
		
		// Offsets fall in [-0.5, 0.5). With Textures.width 480, littleFactor is 3, so jitter stays
		// within 1.5 pixels each way.
		littleMoveX = RNG.nextFloat() - 0.5f;
		littleMoveY = RNG.nextFloat() - 0.5f;
		if (littleMoveOn || gemLittleMoveOn) {
			littleFactor = (Textures.width * 3) / 480;
		} else {
			littleFactor = 0;
		}
		// Gems with no type, or lying fully above the board or at or below its bottom edge (Py >=
		// 8 * length), are not drawn at all.
		if (gemType == TYPE_UNASSIGNED || getPositionY() <= -length || getPositionY() >= length * 8) {
			return;
		}
			switch (gemStatus) {
				case STATUS_NORMAL:
					
					// Adds trembleOffY[trembleCount] to y and counts up. After 12 frames
					// setTremble(false) ends the effect.
					if (isTremble) {
						Textures.drawBitmap(c,
								((Jewelry)context).texture.J[gemType], Px
										+ littleFactor * littleMoveX,
								off_y + Py + littleFactor
										* littleMoveY + trembleOffY[trembleCount],
								null);
						trembleCount++;
						if (trembleCount >= maxTrembleCount) {
							setTremble(false);
						}
					} else {
						Textures.drawBitmap(c,
								((Jewelry)context).texture.J[gemType], Px
										+ littleFactor * littleMoveX, off_y + Py
										+ littleFactor * littleMoveY, null);
					}
					// The highlight is drawn once, only for types 1 to 7, and only while neither
					// global jitter nor tremble is active. Otherwise shinning stays set and is
					// tried on a later frame.
					if (shinning) {
						if (!littleMoveOn && !isTremble) {
							if (gemType>0&&gemType<8) {
							 Textures.drawBitmap(c,((Jewelry)context).texture.g[gemType], Px + littleFactor * littleMoveX, (float)off_y + Py + littleFactor * littleMoveY, null);
							}
							shinning = false;
						}
					}
					break;
				case STATUS_ROTATING:
					if (drawn) {
						Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
						Textures.drawBitmap(c, ((Jewelry) context).texture.J[pair.gemType], pair.Px, off_y + pair.Py, null);
					}
					break;
				case STATUS_VANISHING:
					
					switch (gemPowerType) {
						case POWER_NULL:
							
							// The rectangle shrinks toward the cell centre. factor is
							// vanishingTime * 0.1, so at vanishingTime 5 each side moves in by a
							// quarter cell, and at 10, where update ends this vanish, the width
							// reaches zero.
							float factor = (float) vanishingTime * 0.5f / MaxVanishingTime;
							int n = gemType;
							
							if (VanishingType == Normal_Vanishing) {
								destRectF.set(getPositionX() + length * factor / 2, off_y + getPositionY() + length * factor / 2, getPositionX() + length - length * factor / 2, off_y + getPositionY() + length - length * factor / 2);
								Textures.drawBitmap(c,((Jewelry) context).texture.J[n], null, destRectF, null);
							} else if (VanishingType == Red_Vanishing) {
								
								// m = vanishingTime * 2 / 5: vanishingTime 1 gives 0, 5 gives 2
								// and 8 gives 3. The gem itself is drawn only while m < 3, and
								// overlay frames 0 to 4 are drawn on top.
								int m = (vanishingTime * 2) / MaxVanishingTime;
								if (m < 3) {
									destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[n], null, destRectF, null);
								}
								// The overlay extends past the cell: with length 60 it spans from
								// x - 13 to x + 73 horizontally, centred on the cell.
								destRectF.set(getPositionX() + length / 2 - length * 43 / 60, off_y + getPositionY() + length / 2 - length * 45 / 60, getPositionX() + length / 2 + length * 43 / 60, off_y + getPositionY() + length / 2 + length * 45 / 60);
								if (m >= 0 && m < 5) {
								  Textures.drawBitmap(c, ((Jewelry) context).texture.redvanishing[m], null, destRectF, null);
								}
							} else if (VanishingType == Blue_Vanishing) {	
								// m = vanishingTime / 2, and 4 is folded to 3. vanishingTime 3
								// gives m 1 (gem shown), 9 gives 4 then 3 (second texture), and 10
								// gives 5, so nothing is drawn until the 18-tick vanish ends.
								int m = (vanishingTime * 3) / 6;
								destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
								if (m == 4) {
									m = 3;
								}
								if (m < 2) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[n], null, destRectF, null);
								} else if (m < 5) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.y[n], null, destRectF, null);
								}
							} else if (VanishingType == O_Vanishing) {
								
								int m = (vanishingTime * 2) / MaxVanishingTime;
								if (m < 3) {
									destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[n], null, destRectF, null);
								}
								destRectF.set(getPositionX() + length / 2 - length * 43 / 60, off_y + getPositionY() + length / 2 - length * 45 / 60, getPositionX() + length / 2 + length * 43 / 60, off_y + getPositionY() + length / 2 + length * 45 / 60);
								if (m >= 0 && m < 5) {
								Textures.drawBitmap(c, ((Jewelry) context).texture.ovanishing[m], null, destRectF, null);
								}
							} else if (VanishingType == Y_Vanishing) {
									int m = (vanishingTime * 3) / 6;
									destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
									if (m == 4) {
										m = 3;
									}
									if (m < 2) {
										Textures.drawBitmap(c, ((Jewelry) context).texture.J[n], null, destRectF, null);
									} else if (m < 5) {
										Textures.drawBitmap(c, ((Jewelry) context).texture.b[n], null, destRectF, null);
									}
							}
							
							break;
						case POWER_FIRING:
							drawRedExplosion2(c);
							break;
						case POWER_LIGHTENING:
							// A 5 by 5 cell rectangle centred on the gem. The frame index
							// (vanishingTime - 1) / 2 runs 0 to 5 over the 12-tick lightening
							// vanish.
							destRectF.set(getPositionX() - length* 2, off_y + getPositionY()  - length * 2, getPositionX() + length * 3, off_y + length * 3 + getPositionY());
							Textures.drawBitmap(c, ((Jewelry) context).texture.V_F[(vanishingTime - 1) / 2], null, destRectF, null);
							break;
						case POWER_SUPER:
							// Same frame math as the plain vanish above. The Y and Blue variants
							// draw index 3 of b and y instead of the gem's own type.
							if(VanishingType == Red_Vanishing)
							{
								int m = (vanishingTime * 2) / MaxVanishingTime;
								if (m < 3) {
									destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);
								}
								destRectF.set(getPositionX() + length / 2 - length * 43 / 60, off_y + getPositionY() + length / 2 - length * 45 / 60, getPositionX() + length / 2 + length * 43 / 60, off_y + getPositionY() + length / 2 + length * 45 / 60);
								if (m >= 0 && m < 5) {
								  Textures.drawBitmap(c, ((Jewelry) context).texture.redvanishing[m], null, destRectF, null);
								}
							}
							else if(VanishingType == O_Vanishing)
							{
								int m = (vanishingTime * 2) / MaxVanishingTime;
								if (m < 3) {
									destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);
								}
								destRectF.set(getPositionX() + length / 2 - length * 43 / 60, off_y + getPositionY() + length / 2 - length * 45 / 60, getPositionX() + length / 2 + length * 43 / 60, off_y + getPositionY() + length / 2 + length * 45 / 60);
								if (m >= 0 && m < 5) {
								  Textures.drawBitmap(c, ((Jewelry) context).texture.ovanishing[m], null, destRectF, null);
								}
							}
							else if(VanishingType == Y_Vanishing)
							{
								int m = (vanishingTime * 3) / 6;
								destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
								if (m == 4) {
									m = 3;
								}
								if (m < 2) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);
								} else if (m < 5) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.b[3], null, destRectF, null);
								}
							}
							else if(VanishingType == Blue_Vanishing)
							{
								int m = (vanishingTime * 3) / 6;
								destRectF.set(getPositionX(), off_y + getPositionY(), getPositionX() + length, off_y + getPositionY() + length);
								if (m == 4) {
									m = 3;
								}
								if (m < 2) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);
								} else if (m < 5) {
									Textures.drawBitmap(c, ((Jewelry) context).texture.y[3], null, destRectF, null);
								}
							}
							break;
						case POWER_RESERVE2:
							break;
					}
					break;
				case STATUS_DROPPING: 
					// Above the board the whole bitmap is drawn. Inside the last row only the part
					// above the board bottom is drawn: with length 60 and Py 450, clipRect keeps
					// the top 30 pixels.
					if (Py < 0) {
						Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py,
								null);
					} else if (Py > length * 7) {
						clipRect.set(0, 0, length, length * 8 - Py);
						destRectF.set(getPositionX(), off_y + getPositionY(),
								getPositionX() + length, off_y + getPositionY()
										+ length * 8 - Py);
						Textures.drawBitmap(c,((Jewelry) context).texture.J[gemType], clipRect,
								destRectF, null);
					} else {
						Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py,
								null);
					}
					if(gemPowerType != 0)
					{
						drawSuperPower(c);
					}
					break;
				case STATUS_BORNING:
					break;
				case STATUS_BURNING:
					break;
				case STATUS_PRENORMAL:
					if(gemPowerType == 0)
					{
						Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
					}
					break;
				// Charging uses a stronger jitter, 4/480 of the texture width, recomputed here
				// regardless of the jitter flags.
				case STATUS_CHARGING:
					littleMoveX = RNG.nextFloat() - 0.5f;
					littleMoveY = RNG.nextFloat() - 0.5f;
					littleFactor = (Textures.width * 4) / 480;
					Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px + littleFactor * littleMoveX, off_y + Py + littleFactor * littleMoveY, null);
					break;
				case STATUS_PREVANISHING:
					break;
				case STATUS_FORMING:
					
					switch(gemPowerType)
					{
					   case POWER_FIRING:
						   Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
							// The forming overlay is a square of 112/60 of a cell centred on the
							// gem. Frames cycle through 0 to 4 every two ticks.
							destRectF.set(getPositionX() + length / 2 - length * 112 / 60 / 2, off_y + getPositionY() + length / 2 - length * 112 / 60 / 2, getPositionX() + length / 2 + length* 112 / 60 / 2, off_y + getPositionY() + length / 2 + length * 112 / 60 / 2);
							Textures.drawBitmap(c, ((Jewelry) context).texture.forming_magiccube[((formingTime - 1) / 2)%5], null, destRectF, null);
						   break;
					   case POWER_LIGHTENING:
						   Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
						   destRectF.set(getPositionX() + length / 2 - length * 102 / 60 / 2, off_y + getPositionY() + length / 2 - length * 102 / 60 / 2, getPositionX() + length / 2 + length * 102 / 60 / 2, off_y + getPositionY() + length / 2 + length * 102 / 60 / 2);
						   Textures.drawBitmap(c, ((Jewelry) context).texture.forming_light[((formingTime - 1) / 2) % 5], null, destRectF, null);
						   Textures.drawBitmap(c, ((Jewelry) context).texture.forming_light[((formingTime - 1) / 2) % 5], null, destRectF, null);
						   break;
					   case POWER_SUPER:
						   Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
						   destRectF.set(getPositionX() + length / 2 - length * 112 / 60 /2, off_y + getPositionY() + length / 2 - length * 112 / 60  / 2, getPositionX() + length / 2 + length * 112 / 60  / 2, off_y + getPositionY() + length / 2 + length * 112 / 60 /2);
						   if(((formingTime - 1) / 2) % 7 == 2)
						   {
							  destRectF.set(getPositionX() + length / 2 - length * 370/ 60 /2, off_y + getPositionY() + length / 2 - length * 21 / 60 /2, getPositionX() + length / 2 + length * 370 / 60 /2, off_y + getPositionY() + length/ 2 +  length * 21 / 60/2);
						   }else if(((formingTime - 1) / 2) % 7 == 3)
						   {
							   destRectF.set(getPositionX() + length / 2 - length * 370/ 60 /2, off_y + getPositionY() + length / 2 - length * 21 / 60 /2, getPositionX() + length / 2 + length * 370 / 60 /2, off_y + getPositionY() + length/ 2 +  length * 21 / 60/2);
						   }
						   break;
						 default: 
					}			
					break;
				case STATUS_TWIST:
					Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], Px, off_y + Py, null);
					break;
			}
			// Vanishing and forming statuses draw their own power art, so the power overlay is
			// skipped for them.
			if (gemPowerType != POWER_NULL && gemStatus != STATUS_FORMING
					&& gemStatus != STATUS_VANISHING) {
				drawSuperPower(c);
			}
		
		// Counts draw calls for per-gem jitter and turns it off after maxGemLittleMoveOnCount.
		if (gemLittleMoveOn) {
			gemLittleMoveOnCount++;
			if (gemLittleMoveOnCount >= maxGemLittleMoveOnCount) {
				gemLittleMoveOn = false;
				gemLittleMoveOnCount = 0;
			}
		}
	}

	/**
	 * Builds this gem's cell rectangle from its logical cell, not its pixel position. A positive i
	 * adds it to the canvas clip, and zero or less cuts it out.
	 */
	public void clip(Canvas c, int i) {
		clipRect.set(
				((gemChannel - 1) * length),
				off_y + (loginY - 8) * length,
				gemChannel * length,
				off_y + (loginY - 7) 
						* length);
		if(i > 0)
		{
			c.clipRect(clipRect, Region.Op.UNION);
		}
		else
		{
			c.clipRect(clipRect, Region.Op.DIFFERENCE);
		}
	}
	/**
	 * Spawn height for a retry index. borningTurn 0 gives -length - Ayy, which is row 7, and each
	 * step up gives the next spawn row above.
	 */
	private int findPositionByBorningTurn(int borningTurn) {
		return -length * (borningTurn + 1) - (borningTurn + 1) * (borningTurn + 2) / 2
		* Ayy;
	}

	@Override
	public void update(Canvas c) {

		if(gemStatus != STATUS_NORMAL)
		{	setTremble(false);
		}
		switch (gemStatus) {
		case STATUS_NORMAL:

			// A gem at rest tries one physics step. login 0 or 1 means it cannot fall into a new
			// row, so the step is undone. Any other code, 2 or -1000, stops motion and switches to
			// dropping.
			if (Vy >= 0) {
				physicsStop(UPDATE_MODE_FRAME);
			}
			physicsUpdate(UPDATE_MODE_FRAME);
			int temp = login();
			if (temp == 0) {
				physicsUnmove(UPDATE_MODE_FRAME);
				physicsStop(UPDATE_MODE_FRAME);
			} else if (1 == temp) {
				Log.w("ww", "never  " + loginY);
				physicsUnmove(UPDATE_MODE_FRAME);
				physicsStop(UPDATE_MODE_FRAME);
			} else {
				physicsStop(UPDATE_MODE_FRAME);
				setStatus(STATUS_DROPPING);
			}

			break;
		case STATUS_ROTATING:
			// After MaxRotatingTime ticks one swap cycle ends. The first cycle takes the pair's
			// color and power and tests for a match. If the swap is kept, both gems return to
			// normal or vanish. Otherwise status stays rotating, and a second cycle moves back and
			// restores the saved values.
			if (rotatingTime == MaxRotatingTime) {
				rotatingTime = 0;
				++turnTime;
				
				// The flags are cleared before checkPair, which sets possibleZumaTable for each
				// matched color.
				if (GemTable.isZumaStyle()) {
					for (int i = 0; i < 8; ++i) {
						GemTable.possibleZumaTable[i] = false;
					}
				}
				if (turnTime == 1) {
					setType(pairColor);
					setPower(pairPower);
					setPosition(gemChannel * length - length, (loginY - 8)
							* length);
					boolean temp1 = false;
					boolean temp2 = false;
					if (haspair) {
						temp1 = checkPair();
						temp2 = pair.checkPair();
					}
					// A gem without haspair hands the flag to its partner and keeps rotating. A
					// gem with it whose swap made no match clears it and keeps rotating, so a
					// second cycle runs.
					if (!haspair) {
						pair.haspair = true;
					} else if ((haspair && (temp1 || temp2))
							|| (gemType == TYPE_SUPER || pair.gemType == TYPE_SUPER)) {
						// Only an accepted swap (a match, or a super gem involved) uses up a step
						// in this mode.
						if (GameView.playMode == GameView.stratamaxMode) {
							--GemTable.stepLeft;
						}
						if (GemTable.isZumaStyle()) {
							for (int i = 0; i < 8; ++i) {
								if (GemTable.possibleZumaTable[i]
										&& GemTable.zumaTableStatus[i]) {
									((Jewelry)context).gameview.table.activateZumaPower(i);
								} else if (GemTable.possibleZumaTable[i]
										&& !GemTable.zumaTableStatus[i]) {
									((Jewelry)context).gameview.table.preActivateZumaPower(i);
								} else {
									GemTable.zumaDrawCount[i] = 0;
									GemTable.zumaTableStatus[i] = false;
								}
							}
						}
						// numbermap[8] takes the other gem's digit color. Two super gems clear the
						// whole board through VanishingAll(8), and one super gem clears every gem
						// of its partner's color.
						if (gemType == TYPE_SUPER || pair.gemType == TYPE_SUPER) {
							if (gemType != TYPE_SUPER) {
								numbermap[8] = numbermap[gemType];
							} else {
								numbermap[8] = numbermap[pair.gemType];
							}
							if(gemType == TYPE_SUPER&& pair.gemType == TYPE_SUPER)
							{
								VanishingAll(8);
							}
							else if (gemType == TYPE_SUPER) {
								VanishingAll(pair.getType());
							} else {
								VanishingAll(getType());
							}
							haspair = false;
							turnTime = 0;
							pair.turnTime = 0;
							pair.rotatingTime = 0;
							rotatingTime = 0;
							setStatus(STATUS_VANISHING);
							pair.setStatus(STATUS_VANISHING);

						} else {
							haspair = false;
							turnTime = 0;
							pair.turnTime = 0;
							setStatus(STATUS_NORMAL);
							pair.setStatus(STATUS_NORMAL);
							pair.rotatingTime = 0;
							rotatingTime = 0;
						}
					} else if (haspair) {
						haspair = false;
					}
				} else if (turnTime == 2) {
					setType(selfColor);
					setPower(selfPower);
					setPosition(gemChannel * length - length, (loginY - 8)
							* length);
					setStatus(STATUS_NORMAL);
					turnTime = 0;
				}
				break;
			}
			// Incremented before use, so offsets index rotatingDistance from 1 to 6. With loginY
			// 10, length 60 and rotatingTime 2, NORTH gives 120 - 30 = 90.
			rotatingTime++;
			switch (rotatingDirection) {
			case NORTH:
				setPositionY((loginY - 8)
						* length - rotatingDistance[rotatingTime] * length / 60);
				break;
			case WEST:
				setPositionX(gemChannel
						* length - length - rotatingDistance[rotatingTime]
						* length / 60);
				break;
			case EAST:
				setPositionX(gemChannel
						* length - length + rotatingDistance[rotatingTime]
						* length / 60);
				break;
			case SOUTH:
				setPositionY((loginY - 8)
						* length + rotatingDistance[rotatingTime] * length / 60);
				break;
			}
			break;
		case STATUS_VANISHING:
			// goldenMatrix is indexed with loginY - 7, which is board row 1 to 8. The new-mode
			// break call uses zero-based column and row, and fires only on the first tick.
			if (GameView.playMode == GameView.alchemyMode) {
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			if (GameView.playMode == GameView.newMode && vanishingTime == 1) {
				GemTable.breakNewModeMatrix(gemChannel - 1, loginY - 8);
			}
			switch (gemPowerType) {
			case POWER_NULL:
				
				// Plain vanishes respawn through STATUS_BORNING after 10 ticks for Normal, O and
				// Red, or 18 for the others. The vanish type is reset so the next vanish starts as
				// Normal.
				if (VanishingType == Normal_Vanishing || VanishingType == O_Vanishing || VanishingType == Red_Vanishing) {
					if (vanishingTime >= 10) {
						vanishingTime = 0;
						if(VanishingType == O_Vanishing)
						{
							registerSound(SoundConstants.sound_zuma_purplebomb);
						}
						setStatus(STATUS_BORNING);
						setVanishType(Normal_Vanishing);
					}
				} else {
					if (vanishingTime >= 6 * 3) {
						vanishingTime = 0;
						setStatus(STATUS_BORNING);
						setVanishType(Normal_Vanishing);
					}
				}
				
				// The score pop and sound play once, on the first vanishing tick, and only when
				// Vanishing3ShowScore was armed. The flag is cleared so they do not repeat.
				if(vanishingTime == 1 && Vanishing3ShowScore)
				{
					Vanishing3ShowScore = false;
					SetOnScoreEffect(scoretype);
					switch(GemTable.comboSound % 5)
					{
					case 0:
						registerSound(SoundConstants.sound_vanishing_1);
						break;
					case 1:
						registerSound(SoundConstants.sound_vanishing_2);
						break;
					case 2:
						registerSound(SoundConstants.sound_vanishing_3);
						break;
					case 3:
						registerSound(SoundConstants.sound_vanishing_4);
						break;
					case 4:
						registerSound(SoundConstants.sound_vanishing_5);
						break;
					}
				}
					vanishingTime++;
				break;
			case POWER_FIRING:
				
				// A firing vanish lasts 24 ticks, matching the six strips drawRedExplosion2 shows.
				// On its first tick it charges the whole row and column through redExplosion2.
				if (vanishingTime >= 24) {
					if (!bugLight) {
						vanishingTime = 0;
						setPower(POWER_NULL);
						setStatus(STATUS_BORNING);
					} else {
						vanishingTime = 0;
						setPower(POWER_FIRING);
						setStatus(STATUS_FORMING);
						bugLight = false;
					}
				}
				if (vanishingTime == 1) {
					registerSound(SoundConstants.sound_light_v);
					redExplosion2();
				}
				vanishingTime++;
				break;
			case POWER_LIGHTENING:

				// A lightening vanish lasts 12 ticks. On its first tick redExplosion marks the 3
				// by 3 block around the gem as red vanishing.
				if (vanishingTime >= 2 * MaxVanishingTimeL) {
					if (!bugLight) {
						vanishingTime = 0;
						setPower(POWER_NULL);
						setStatus(STATUS_BORNING);
					} else {
						vanishingTime = 0;
						setPower(POWER_FIRING);
						setStatus(STATUS_FORMING);
						bugLight = false;
					}
				}
				if (vanishingTime == 1) {
					registerSound(SoundConstants.sound_fire_v);
					redExplosion();
				}
				vanishingTime++;
				break;
			case POWER_SUPER:
				// A super gem vanishes for 10 ticks under Normal_Vanishing and 18 under any other
				// type. The score effect on tick 1 adds 4 * BASIC_SCORE.
				if(VanishingType == Normal_Vanishing)
				{
					if (vanishingTime >= 5 * 2) {
						vanishingTime = 0;
						setStatus(STATUS_BORNING);
					}
				}
				else
				{
					if (vanishingTime >= 9 * 2) {
						vanishingTime = 0;
						setStatus(STATUS_BORNING);
					}
				}

				if (vanishingTime == 1)
				{
					registerSound(SoundConstants.sound_hyper_v);
					SetOnScoreEffect(ScoreType_M_V);
				}
				vanishingTime++;
				break;
			case POWER_RESERVE2:
				break;
			}
			break;
		case STATUS_DROPPING:
			
			// Move one physics step, then re-register. 0 means the next row is taken, so the gem
			// lands. 1 means it is still inside its row, so it must not overlap the gem below. 2
			// means it entered a free row and keeps falling.
			physicsUpdate(UPDATE_MODE_FRAME);
			int temp2 = login();
			if (temp2 == 0) {
				// Landing snaps the gem to its row, starts the tremble, plays the drop sound and
				// stops motion.
				setStatus(STATUS_NORMAL);
				setTremble(true);
				registerSound(SoundConstants.sound_drop);
				setWhereShouldBe();
				physicsStop(UPDATE_MODE_FRAME);
			} else if (1 == temp2) {
				// When the cell directly below is empty, the one two rows down is used instead. If
				// that gem's top is above this gem's bottom, this gem is placed on top of it and
				// matches its speed so they fall together.
				Gem temp1 = logicTable[gemChannel][loginY + 1];
				if (temp1 == null && loginY + 1 < 16) {
					temp1 = logicTable[gemChannel][loginY + 2];
				}
				if (temp1 != null
						&& temp1.getPositionY() < getPositionY() + length) {
					setPositionY(temp1.getPositionY() - length);
					setVelocityY(temp1.getVelocityY());
				}
			}
			break;
		case STATUS_BORNING:
			
			// borningTime starts at 0 or at 1 from setStatus, so after this increment it is at
			// least 1.
			borningTime++;
			if (borningTime >= 1)
			{
				borningTurn = 0;
				setPower(POWER_NULL);
				// try spawn heights above the board until a free row is taken
				while (setPositionY(findPositionByBorningTurn(borningTurn))
						.login() != 2) {
					Log.w("possible dead loop", "in born");
					if (borningTurn < 7) {
						++borningTurn;
					} else {
						borningTurn = 0;
					}
				}
				borningTurn = 0;
				Vanishing3ShowScore = false;
				vanishingTime = 0;
				rotatingTime = 0;
				burningTime = 0;
				setStatus(STATUS_DROPPING);
				// The new color is uniform over 1 to 7. Outside classic mode one draw in 1000
				// turns the gem into a super gem.
				setType((RNG.nextInt(7) + 1));
				if (GameView.playMode == GameView.stratamaxMode)
				++GemTable.GemClearNum;
				setPower(POWER_NULL);
				if(RNG.nextInt(1000) == 1&&GameView.playMode != GameView.classicMode)
				{
					setPower(POWER_SUPER);
					setType(TYPE_SUPER);
				}
			} else {
				return;
			}
			break;
		case STATUS_BURNING:
			// Burning lasts 6 ticks. A plain gem then respawns, and a powered one moves on to
			// vanish so its power goes off.
			if (GameView.playMode == GameView.alchemyMode) {
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			if (burningTime >= 6) {
				burningTime = 0;
				if (getPowerType() == POWER_NULL) {
					setStatus(STATUS_BORNING);
				} else {
					setStatus(STATUS_VANISHING);
				}
			}
			burningTime++;
			break;
		case STATUS_CHARGING:
			if (GameView.playMode == GameView.alchemyMode) {
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			// Charging, started by redExplosion2, lasts 24 ticks. It ends the same way burning
			// does.
			if (chargingTime >= 4 * 6) {
				chargingTime = 0;
				if (getPowerType() == POWER_NULL) {
					setStatus(STATUS_BORNING);
				} else {
					setStatus(STATUS_VANISHING);
				}
			}
			chargingTime++;
			break;
		case STATUS_PRENORMAL:
			setStatus(STATUS_NORMAL);
			break;
		case STATUS_PREVANISHING:
			break;
		case STATUS_FORMING:
			// Forming ends after 10 ticks for firing and lightening and 14 for super. The score
			// pop and combo sound below fire on tick 1, before formingTime is incremented.
			switch(gemPowerType)
			{
			case POWER_FIRING:
				if(formingTime >= 10)
				{ 
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			case POWER_LIGHTENING:
				if(formingTime >= MaxFormingTimeL)
				{
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			case POWER_SUPER:
				if(formingTime >= 14)
				{
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			}
			if(formingTime == 1)
			{
				if (GameView.playMode == GameView.alchemyMode) {
					GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
				}
				switch(gemPowerType)
				{
				case POWER_FIRING:
					SetOnScoreEffect(ScoreType_4);
					break;
				case POWER_LIGHTENING:
					SetOnScoreEffect(ScoreType_T);
					break;
				case POWER_SUPER:
					SetOnScoreEffect(ScoreType_5);
					break;
					default:
				}
				switch(GemTable.comboSound % 5)
				{
				case 0:
					registerSound(SoundConstants.sound_vanishing_1);
					break;
				case 1:
					registerSound(SoundConstants.sound_vanishing_2);
					break;
				case 2:
					registerSound(SoundConstants.sound_vanishing_3);
					break;
				case 3:
					registerSound(SoundConstants.sound_vanishing_4);
					break;
				case 4:
					registerSound(SoundConstants.sound_vanishing_5);
					break;
					 default:
				}
			}
			formingTime++;
			break;
		// A one-way swap. The gem slides by rotatingDistance for MaxTwistTime ticks, then takes
		// twist2Color and twist2Super and snaps back to its own cell. The new look makes it appear
		// to have moved.
		case STATUS_TWIST:
			twistTime++;
			switch (TWIST_DIRECTION) {
			case TWIST_NORTH:
				setPositionY((loginY - 8)
						* length - rotatingDistance[twistTime] * length / 60);
				break;
			case TWIST_SOUTH:
				setPositionY((loginY - 8)
						* length + rotatingDistance[twistTime] * length / 60);
				break;
			case TWIST_EAST:
				setPositionX(gemChannel
						* length - length + rotatingDistance[twistTime]
						* length / 60);
				break;
			case TWIST_WEST:
				setPositionX(gemChannel
						* length - length - rotatingDistance[twistTime]
						* length / 60);
			}
			if (twistTime ==  MaxTwistTime) {  
				twistTime = 0;
				setStatus(STATUS_NORMAL);
				switch (TWIST_DIRECTION) {
				case TWIST_NORTH:
					setType(twist2Color).setPower(twist2Super);
					setPositionY((loginY - 8) * length);
					break;
				case TWIST_SOUTH:
					setType(twist2Color).setPower(twist2Super);
					setPositionY((loginY - 8) * length);
					break;
				case TWIST_EAST:
					setType(twist2Color).setPower(twist2Super);
					setPositionX(gemChannel * length - length);
					break;
				case TWIST_WEST:
					setType(twist2Color).setPower(twist2Super);
					setPositionX(gemChannel * length - length);
					break;
				}
			}
			break;
		}
		// After the first update, setStatus stops restarting timers until setUpdated(false) is
		// called.
		updated = true;
	}

	private void setTremble(boolean isTremble) {
		this.isTremble = isTremble;
		trembleCount = 0;
	}
	
	@Override
	public Gem setPosition(int x, int y) {
		Px = x;
		Py = y;
		return this;
	}

	@Override
	public Gem setPositionX(int x) {
		Px = x;
		return this;
	}

	@Override
	public Gem setPositionY(int y) {
		Py = y;
		return this;
	}
	public Gem setVelocityY(int y) {
		Vy = y;
		return this;
	}
	/**
	 * Sets gemStatus directly rather than through setStatus, so no timer is restarted. The saved
	 * colors and powers let update swap the looks forward and then back.
	 */
	public void setRotate(int direction, Gem pair, boolean first)
	{
		rotatingDirection = direction;
		gemStatus = STATUS_ROTATING;
		this.pair = pair;
		pairColor = pair.getType();
		selfColor = gemType;
		pairPower = pair.getPowerType();
		selfPower = gemPowerType;
		drawn = first;
	}

	// true if this gem forms a horizontal or vertical line of at least three
	private boolean checkPair() {
		int x = gemChannel;
		int y = loginY;
		int color = getType();
		int linkCount1 = 1;
		int linkCount2 = 1;
		for (int i = 1; i < 3; ++i) {	// right
			if (out((x + i), y)) {
				break;
			}
			Gem g = logicTable[x + i][y];
			if (g != null && g.getStatus() == STATUS_NORMAL
					&& color == g.getType()) {
				++linkCount1;
			} else {
				break;
			}
		}
		for (int i = 1; i < 3; ++i) {	// left
			if (out((x - i), y)) {
				break;
			}
			Gem g = logicTable[x - i][y];
			if (g != null && g.getStatus() == STATUS_NORMAL
					&& color == g.getType()) {
				++linkCount1;
			} else {
				break;
			}
		}
		if (linkCount1 <= 2) {		
			for (int i = 1; i < 3; ++i) {	// down
				if (out(x, (y + i))) {
					break;
				}
				Gem g = logicTable[x][y + i];
				if (g != null
						&& g.getStatus() == STATUS_NORMAL
						&& color == g.getType()) {
					++linkCount2;
				} else {
					break;
				}
			}
			for (int i = 1; i < 3; ++i) {	// up
				if (out(x, (y - i))) {
					break;
				}
				Gem g = logicTable[x][y - i];
				if (g != null
						&& g.getStatus() == STATUS_NORMAL
						&& color == g.getType()) {
					++linkCount2;
				} else {
					break;
				}
			}
			if (linkCount2 > 2) {
				if (GemTable.isZumaStyle()) {
					GemTable.possibleZumaTable[color] = true;
				}
				return true;
			}
			return false;
		}

		if (GemTable.isZumaStyle()) {
			GemTable.possibleZumaTable[color] = true;
		}
		return true;
	}

	// outside the visible board rows 8..15 of logicTable
	public static boolean out(int x, int y) {
		return x < 1 || x > 8 || y < 8 || y > 15;
	}
	/**
	 * Board-coordinate bounds, 1 to 8 in both directions, used with simpleTable.
	 */
	public static boolean out2(int x, int y) {
		return x < 1 || x > 8 || y < 1 || y > 8;
	}
	
	// board row y (1..8) is logicTable row y + 7
	public static Gem simpleTable(int x, int y) {
		return logicTable[x][y + 7];
	}

	/**
	 * Four passes over the board. The first gives normal plain, firing and lightening gems their L
	 * or T code from examLT. The second finds runs down each column and the third runs along each
	 * row, writing lengths and power markers. The last counts marked cells. Returns true when any
	 * cell is marked.
	 */
	public static boolean checkLogicTable() {
		int num = 0;
		for (int i = 1; i < 9; ++i) {
			for (int j = 1; j < 9; ++j) {
				if (simpleTable(i, j) != null
						&& simpleTable(i, j).getStatus() == STATUS_NORMAL) {
					if (simpleTable(i, j).getPowerType() == Gem.POWER_NULL || simpleTable(i, j).getPowerType() == Gem.POWER_FIRING || simpleTable(i, j).getPowerType() == Gem.POWER_LIGHTENING) {
						checkTable[i][j] = examLT(i, j);
					} else {
						checkTable[i][j] = 0;
					}
				} else {
					checkTable[i][j] = 0;
				}
			}
		}
		for (int i = 1; i < 9; ++i) {
			for (int j = 1; j < 9; ++j) {
				int gemCount = 1;
				if (simpleTable(i, j) != null
						&& simpleTable(i, j).getStatus() == STATUS_NORMAL) {
					if (j != 8) {
						int color = simpleTable(i, j).getType();
						// Moves j to the end of a same-colored run of normal gems. A run started
						// by a type 8 gem never grows. The --j leaves j on the last run cell, and
						// the for loop then resumes past it: rows 2 to 5 red give gemCount 4 and j
						// 5.
						while (++j < 9
								&& simpleTable(i, j) != null
								&& simpleTable(i, j).getStatus() == STATUS_NORMAL
								&& simpleTable(i, j).getType() == color&&color!=8) {
							++gemCount;
						}
						--j;
						if (gemCount > 2) {
							boolean cont = false;
							// When the cell just above the run is empty or not normal, the scan
							// moves further up past empty cells. If it reaches a same-colored gem
							// and no run cell carries a shape mark of 10 or more, the run stays
							// unmarked and doNotCutCombo is set.
							if (j - gemCount > 0
									&& (simpleTable(i, j - gemCount) == null || simpleTable(
											i, j - gemCount).getStatus() != STATUS_NORMAL)) {
								int m = 0;
								while (simpleTable(i, j - gemCount - m) == null
										&& j - gemCount - m > 0) {
									Log.w("possible dead loop", "in check 1");
									++m;
								}
								if (simpleTable(i, j - gemCount - m) != null
										&& simpleTable(i, j - gemCount - m)
												.getType() == color) {
									int n = 0;
									for (int k = 1; k <= gemCount; ++k) {
										if (checkTable[i][j - gemCount + k] < 10) {
											++n;
										}
									}
									if (n == gemCount) {
										cont = true;
										GemTable.doNotCutCombo = true;
									}
								}
							}
							if (!cont) {

								// Cells already set by examLT or an earlier run keep their value.
								// Only zero cells take the run length.
								for (int k = 0; k < gemCount; ++k) {
									if (checkTable[i][j - k] == 0) {
										checkTable[i][j - k] = gemCount;
									}
								}
								// In a three-run whose cells all hold 3 and have no power, the
								// middle cell becomes 31.
								if(gemCount == 3 && 
									checkTable[i][j - 1] == 3 &&simpleTable(i, j - 1).gemPowerType == 0&&
									checkTable[i][j ]     == 3		&&		simpleTable(i, j ).gemPowerType == 0&&
									checkTable[i][j - 2] == 3 &&simpleTable(i, j - 2).gemPowerType == 0
												)			
								{
									checkTable[i][j - 1] = 31;
								}
								// A run of four or more gives one powerless cell the code gemCount
								// * 10 + 1. A just-swapped cell inside the run is preferred.
								// Otherwise the search starts from the bottom end: rows 3 to 6
								// give j 6, so row 6 becomes 41 when it qualifies.
								if (gemCount > 3) {
									if (justRotated4ConnectX1 == i
											&& justRotated4ConnectY1 <= j
											&& justRotated4ConnectY1 > j
													- gemCount) {
										if (checkTable[justRotated4ConnectX1][justRotated4ConnectY1] == gemCount
												&& simpleTable(
														justRotated4ConnectX1,
														justRotated4ConnectY1)
														.getPowerType() == Gem.POWER_NULL) {
											checkTable[justRotated4ConnectX1][justRotated4ConnectY1] = gemCount * 10 + 1;
										} else {
											for (int k = 0; k < gemCount; ++k) {
												if (checkTable[i][j - k] == gemCount
														&& simpleTable(i, j - k)
																.getPowerType() == Gem.POWER_NULL) {
													checkTable[i][j - k] = gemCount * 10 + 1;
													break;
												}
											}
										}
									} else if (justRotated4ConnectX2 == i
											&& justRotated4ConnectY2 <= j
											&& justRotated4ConnectY2 > j
													- gemCount) {
										if (checkTable[justRotated4ConnectX2][justRotated4ConnectY2] == gemCount
												&& simpleTable(
														justRotated4ConnectX2,
														justRotated4ConnectY2)
														.getPowerType() == Gem.POWER_NULL) {
											checkTable[justRotated4ConnectX2][justRotated4ConnectY2] = gemCount * 10 + 1;
										} else {
											for (int k = 0; k < gemCount; ++k) {
												if (checkTable[i][j - k] == gemCount
														&& simpleTable(i, j - k)
																.getPowerType() == Gem.POWER_NULL) {
													checkTable[i][j - k] = gemCount * 10 + 1;
													break;
												}
											}
										}
									} else {
										for (int k = 0; k < gemCount; ++k) {
											if (checkTable[i][j - k] == gemCount
													&& simpleTable(i, j - k)
															.getPowerType() == Gem.POWER_NULL) {
												checkTable[i][j - k] = gemCount * 10 + 1;
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The same scan across columns, with i now the row and j the column. Power markers here
		// use gemCount * 10 + 2.
		for (int i = 1; i < 9; ++i) {
			for (int j = 1; j < 9; ++j) {
				int gemCount = 1;
				if (simpleTable(j, i) != null
						&& simpleTable(j, i).getStatus() == STATUS_NORMAL) {
					if (j != 8) {
						int color = simpleTable(j, i).getType();
						while (++j < 9
								&& simpleTable(j, i) != null
								&& simpleTable(j, i).getStatus() == STATUS_NORMAL
								&& simpleTable(j, i).getType() == color&&color!=8) {
							++gemCount;
						}
						--j;
						if (gemCount > 2) {
							boolean cont = false;
							// The skip checks below run only when no run cell carries a shape
							// mark. They look for a same-colored gem in the columns just beside an
							// open end, from this row upward. They also walk up from each run cell
							// over empty or same-colored cells, and stop if the top cell reached
							// is empty or not normal.
							int n = 0;
							for (int k = 0; k < gemCount; ++k) {
								if (checkTable[j - k][i] < 10) {
									++n;
								}
							}
							if (n >= gemCount) {
								if (n == gemCount) {
									if (j - gemCount >= 1
											&& (simpleTable(j - gemCount, i) == null || simpleTable(
													j - gemCount, i)
													.getStatus() != STATUS_NORMAL)) {
										for (int k = 0; k < 8; ++k) {
											if (i
													- k < 1) {
												break;
											}
											if (simpleTable(j - gemCount,
													i - k) != null
													&& simpleTable(
															j - gemCount, i - k)
															.getType() == color) {
												GemTable.doNotCutCombo = true;
												cont = true;
												break;
											}
										}
									}
									if (j + 1 <= 8
											&& (simpleTable(j + 1, i) == null ||
													simpleTable(j + 1, i)
															.getStatus() != STATUS_NORMAL)) {
										for (int k = 0; k < 8; ++k) {
											if (i
													- k < 1) {
												break;
											}
											if (simpleTable(j + 1, i - k) != null
													&& simpleTable(j + 1, i - k)
															.getType() == color) {
												GemTable.doNotCutCombo = true;
												cont = true;
												break;
											}
										}
									}
									for (int k = j - gemCount + 1; k <= j; ++k) {
										int m = 0;
										while (i - m > 0
												&& (simpleTable(k, i - m) == null || simpleTable(k, i - m).getType() == color)) {
											++m;
											Log.w("possible dead loop",
													"in check 3");
										}
										if (simpleTable(k, i - m + 1) == null
												|| simpleTable(k, i - m + 1)
														.getStatus() != STATUS_NORMAL) {
											GemTable.doNotCutCombo = true;
											cont = true;
											break;
										}
									}
								}
							}
							if (!cont) {
								for (int k = 0; k < gemCount; ++k) {
									if (checkTable[j - k][i] == 0) {
										checkTable[j - k][i] = gemCount;
									}
								}
								if(gemCount == 3 && 
										checkTable[j - 1][i] == 3 &&simpleTable(j - 1, i).gemPowerType == 0&&
										checkTable[j - 2][i] == 3 &&simpleTable(j - 2, i).gemPowerType == 0&&
										checkTable[j][i] == 3 &&simpleTable(j, i).gemPowerType == 0
													)			
								{
									checkTable[j - 1][i] = 31;
								}
								if (gemCount > 3) {
									if (justRotated4ConnectY1 == i
											&& justRotated4ConnectX1 <= j
											&& justRotated4ConnectX1 > j
													- gemCount) {
										if (checkTable[justRotated4ConnectX1][justRotated4ConnectY1] == gemCount
												&& simpleTable(
														justRotated4ConnectX1,
														justRotated4ConnectY1)
														.getPowerType() == Gem.POWER_NULL) {
											checkTable[justRotated4ConnectX1][justRotated4ConnectY1] = gemCount * 10 + 2;
										} else {
											for (int k = 0; k < gemCount; ++k) {
												if (checkTable[j - k][i] == gemCount
														&& simpleTable(j - k,
																i)
																.getPowerType() == Gem.POWER_NULL) {
													checkTable[j - k][i] = gemCount * 10 + 2;
													break;
												}
											}
										}
									} else if (justRotated4ConnectY2 == i
											&& justRotated4ConnectX2 <= j
											&& justRotated4ConnectX2 > j
													- gemCount) {
										if (checkTable[justRotated4ConnectX2][justRotated4ConnectY2] == gemCount
												&& simpleTable(
														justRotated4ConnectX2,
														justRotated4ConnectY2)
														.getPowerType() == Gem.POWER_NULL) {
											checkTable[justRotated4ConnectX2][justRotated4ConnectY2] = gemCount * 10 + 2;
										} else {
											for (int k = 0; k < gemCount; ++k) {
												if (checkTable[j - k][i] == gemCount
														&& simpleTable(j - k,
																i)
																.getPowerType() == Gem.POWER_NULL) {
													checkTable[j - k][i] = gemCount * 10 + 2;
													break;
												}
											}
										}
									} else {
										for (int k = 0; k < gemCount; ++k) {
											if (checkTable[j - k][i] == gemCount
													&& simpleTable(j - k, i)
															.getPowerType() == Gem.POWER_NULL) {
												checkTable[j - k][i] = gemCount * 10 + 2;
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Counts nonzero cells over all 64 board positions. Any one is enough to return true.
		for (int i = 1; i < 9; ++i) {
			for (int j = 1; j < 9; ++j) {
				if (checkTable[j][i] != 0) {
					++num;
				}
			}
		}
		if (num != 0) {
			return true;
		}
		return false;
	}

	/**
	 * An empty or moving cell means the board is not settled, so hintY is set to -3 and true is
	 * returned. A super gem is itself the hint. Otherwise each cell is tried against its four
	 * neighbours, scanning rows from the bottom up, and the first swap that forms a line stops the
	 * search.
	 */
	public static boolean hint() {
		
			for (int i = 1; i < 9; ++i) {
				for (int j = 1; j < 9; ++j) {
					if (simpleTable(i, j) == null
							|| simpleTable(i, j).getStatus() != STATUS_NORMAL) {
						hintX = 0;
						hintY = -3;
						return true;
					} else if (simpleTable(i, j).getPowerType() == Gem.POWER_SUPER) {
						hintX = i;
						hintY = j;
						return true;
					} 
				}
			}
		
		for (int j = 9; j >= 1; --j) {
			for (int i = 1; i < 9; ++i) {
				if (checkWith(i, j, i + 1, j) || checkWith(i, j, i - 1, j)
						|| checkWith(i, j, i, j + 1) || checkWith(i, j, i, j - 1)) {
					return true;
				}
			}
		}
		
		return false;
		
	}

	// swaps the two gems' colors, tests for a match, then swaps them back
	public static boolean checkWith(int i, int j, int x, int y) {
		if(!out2(x,y))
		{
			int tempColor = simpleTable(i, j).getType();
			simpleTable(i, j).setType(simpleTable(x, y).getType());
			simpleTable(x, y).setType(tempColor);
			if (checkPair2(x, y) ) {
				hintX = i;
				hintY = j;
				simpleTable(x, y).setType(simpleTable(i, j).getType());
				simpleTable(i, j).setType(tempColor);
				return true;
			} else {
				simpleTable(x, y).setType(simpleTable(i, j).getType());
				simpleTable(i, j).setType(tempColor);
			}
		}
		return false;
	} 

	/**
	 * Same neighbour count as checkPair, starting from the board cell (m, n). It leaves
	 * possibleZumaTable untouched.
	 */
	public static boolean checkPair2(int m, int n) {
		Gem gem_this = simpleTable(m, n);
		int x = gem_this.gemChannel;
		int y = gem_this.loginY;
		int color = gem_this.getType();
		int linkCount1 = 1;
		int linkCount2 = 1;
		for (int i = 1; i < 3; ++i) {	// right
			if (out((x + i), y)) {
				break;
			}
			Gem g = logicTable[x + i][y];
			if (g != null
					&& g.getStatus() == STATUS_NORMAL
					&& color == g.getType()) {
				++linkCount1;
			} else {
				break;
			}
		}
		for (int i = 1; i < 3; ++i) {	// left
			if (out((x - i), y)) {
				break;
			}
			Gem g = logicTable[x - i][y];
			if (g != null
					&& g.getStatus() == STATUS_NORMAL
					&& color == g.getType()) {
				++linkCount1;				
			} else {
				break;
			}
		}
		if (linkCount1 <= 2) {
			for (int i = 1; i < 3; ++i) {	// down
				if (out(x, (y + i))) {
					break;
				}
				Gem g = logicTable[x][y + i];
				if (g != null
						&& g.getStatus() == STATUS_NORMAL
						&& color == g.getType()) {
					++linkCount2;
				} else {
					break;
				}
			}
			for (int i = 1; i < 3; ++i) {	// up
				if (out(x, (y - i))) {
					break;
				}
				Gem g = logicTable[x][y - i]; 
				if (g != null
						&& g.getStatus() == STATUS_NORMAL
						&& color == g.getType()) {
					++linkCount2;
				} else {
					break;
				}
			}
			if (linkCount2 > 2) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Draws the gem, its power overlay and a frame grown on each side by 4/68 of the targeted
	 * texture height. The frame alternates every 6 ticks: with MaxTargetTime 6, targetTime wraps
	 * at 18 and shows frames 0, 1, 0.
	 */
	public void drawTargeted(Canvas c) {
		
		if(gemPowerType == POWER_LIGHTENING)
		{
		}
		
		if(gemType == TYPE_SUPER)
		{
			destRectF.set(getPositionX() , off_y + getPositionY() , getPositionX() + length, off_y  + getPositionY() + length);
			Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);
			
		}	
		else
		{
			destRectF.set(getPositionX() , off_y + getPositionY() , getPositionX() + length, off_y  + getPositionY() + length);
			Textures.drawBitmap(c, ((Jewelry) context).texture.J[gemType], null, destRectF, null);	
		}
		if (++targetTime >= MaxTargetTime[gemType] * 3) {
			targetTime = 0;
		}
		drawSuperPower(c);
		destRectF.set(getPositionX() - ((Jewelry) context).texture.targeted[0].getHeight() * 4 / 68, off_y + getPositionY() - ((Jewelry) context).texture.targeted[0].getHeight() * 4 / 68, getPositionX() + length + ((Jewelry) context).texture.targeted[0].getHeight() * 4 / 68, off_y
				+ getPositionY() + length + ((Jewelry) context).texture.targeted[0].getHeight() * 4 / 68);
		Textures.drawBitmap(c, ((Jewelry) context).texture.targeted[targetTime / 6 % 2], null, destRectF, null);
	}
	
	/**
	 * Writes 3 into checkTableY at the middle of every vertical triple of equal normal gems, and
	 * into checkTableX at the middle of every horizontal one. The middle cell is cleared to 0 when
	 * any of its three gems is missing.
	 */
	public static boolean checkLogicTable2() {
		boolean dead = false;
		int num = 0;
		
		for (int i = 1; i < 9; ++i) {
			for (int j = 1; j <= 6; ++j) {
				Gem gem1 = simpleTable(i, j);
				Gem gem2 = simpleTable(i, j + 1);
				Gem gem3 = simpleTable(i, j + 2);
				if (gem1 != null && gem3 != null&&gem2 !=null) {
					if (gem1.getStatus() == STATUS_NORMAL
							&& gem2.getStatus() == STATUS_NORMAL
							&& gem3.getStatus() == STATUS_NORMAL) {
						if (gem3.getType() == gem2.getType()
								&& gem1.getType() == gem2.getType()) {
							checkTableY[i][j + 1] = 3;
						}
					}
				} else {
					checkTableY[i][j + 1] = 0;
				}
			}
		}
		for (int i = 1; i <= 6; ++i) {
			for (int j = 1; j < 9; ++j) {
				Gem gem1 = simpleTable(i, j);
				Gem gem2 = simpleTable(i + 1, j);
				Gem gem3 = simpleTable(i + 2, j);
				if (gem1 != null && gem3 != null && gem2 !=null) {
					if (gem1.getStatus() == STATUS_NORMAL
							&& gem2.getStatus() == STATUS_NORMAL
							&& gem3.getStatus() == STATUS_NORMAL) {
					if (gem3.getType() == gem2.getType()
							&& gem1.getType() == gem2.getType()) {
						checkTableX[i + 1][j] = 3;
					}}
				} else {
					checkTableX[i + 1][j] = 0;
				}
			}
		}
		if (num != 0) {
			return true;
		}
			return dead;
		}

	/**
	 * L shapes are checked first, and T shapes only when no L matched.
	 */
	public static int examLT(int i, int j) {
		int n = examL(i, j);
		if (n == 0) {
			n = examT(i, j);
		}
		return n;
	}

	/**
	 * Here (i, j) is the corner and rows grow downward. s means two equal gems below, e two to the
	 * right, n two above and w two to the left. Codes: 12 for below and right, 11 for right and
	 * above, 14 for left and above, 13 for left and below, 0 for none.
	 */
	public static int examL(int i, int j) {
		int color = simpleTable(i, j).getType();
		boolean n = false;
		boolean s = false;
		boolean w = false;
		boolean e = false;
		if (!out2(i, j + 1) && simpleTable(i, j + 1) != null
				&& simpleTable(i, j + 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 1).getType() == color&&
				!out2(i, j + 2) && simpleTable(i, j + 2) != null
				&& simpleTable(i, j + 2).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 2).getType() == color
				) {
			s = true;
		}
		if (!out2(i + 1, j) && simpleTable(i + 1, j) != null
				&& simpleTable(i + 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 1, j).getType() == color&&
				!out2(i + 2, j) && simpleTable(i + 2, j) != null
				&& simpleTable(i + 2, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 2, j).getType() == color) {
			e = true;
		}
		if (s && e) {
			return 12;
		} else {
			if (!out2(i, j - 1) && simpleTable(i, j - 1) != null
					&& simpleTable(i, j - 1).getStatus() == STATUS_NORMAL
					&& simpleTable(i, j - 1).getType() == color&&
					!out2(i, j - 2) && simpleTable(i, j - 2) != null
					&& simpleTable(i, j - 2).getStatus() == STATUS_NORMAL
					&& simpleTable(i, j - 2).getType() == color) {
				n = true;
			}
			if (e && n) {
				return 11;
			} else {
				if (!out2(i - 1, j) && simpleTable(i - 1, j) != null
						&& simpleTable(i - 1, j).getStatus() == STATUS_NORMAL
						&& simpleTable(i - 1, j).getType() == color&&
						!out2(i - 2, j) && simpleTable(i - 2, j) != null
						&& simpleTable(i - 2, j).getStatus() == STATUS_NORMAL
						&& simpleTable(i - 2, j).getType() == color) {
					w = true;
				}
				if (w && n) {
					return 14;
				} else if (w && s) {
					return 13;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Here (i, j) is where the bar meets the stem. 23 is a stem of two below with one gem left and
	 * right. 22 is two to the right with one above and below. 21 is two above with one left and
	 * right. 24 is two to the left with one above and below.
	 */
	public static int examT(int i, int j) {
		int color = simpleTable(i, j).getType();
		if (!out2(i, j + 1) && simpleTable(i, j + 1) != null
				&& simpleTable(i, j + 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 1).getType() == color&&
				!out2(i, j + 2) && simpleTable(i, j + 2) != null
				&& simpleTable(i, j + 2).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 2).getType() == color&&
				!out2(i - 1, j) && simpleTable(i - 1, j) != null
				&& simpleTable(i - 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i - 1, j).getType() == color&&
				!out2(i + 1, j) && simpleTable(i + 1, j) != null
				&& simpleTable(i + 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 1, j).getType() == color) {
			return 23;
		} else if (!out2(i + 1, j) && simpleTable(i + 1, j) != null
				&& simpleTable(i + 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 1, j).getType() == color &&
				!out2(i + 2, j) && simpleTable(i + 2, j) != null
				&& simpleTable(i + 2, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 2, j).getType() == color&&
				!out2(i, j + 1) && simpleTable(i, j + 1) != null
				&& simpleTable(i, j + 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 1).getType() == color&&
				!out2(i, j - 1) && simpleTable(i, j - 1) != null
				&& simpleTable(i, j - 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j - 1).getType() == color) {
			return 22;
		} else if (!out2(i, j - 1) && simpleTable(i, j - 1) != null
				&& simpleTable(i, j - 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j - 1).getType() == color&&
				!out2(i, j - 2) && simpleTable(i, j - 2) != null
				&& simpleTable(i, j - 2).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j - 2).getType() == color&&
				!out2(i - 1, j) && simpleTable(i - 1, j) != null
				&& simpleTable(i - 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i - 1, j).getType() == color&&
				!out2(i + 1, j) && simpleTable(i + 1, j) != null
				&& simpleTable(i + 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i + 1, j).getType() == color) {
			return 21;
		} else if (!out2(i - 1, j) && simpleTable(i - 1, j) != null
				&& simpleTable(i - 1, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i - 1, j).getType() == color&&
				!out2(i - 2, j) && simpleTable(i - 2, j) != null
				&& simpleTable(i - 2, j).getStatus() == STATUS_NORMAL
				&& simpleTable(i - 2, j).getType() == color&&
				!out2(i, j + 1) && simpleTable(i, j + 1) != null
				&& simpleTable(i, j + 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j + 1).getType() == color&&
				!out2(i, j - 1) && simpleTable(i, j - 1) != null
				&& simpleTable(i, j - 1).getStatus() == STATUS_NORMAL
				&& simpleTable(i, j - 1).getType() == color) {
			return 24;
		} else {
			return 0;
		}
	}

	/**
	 * Skipped once a vanish is past its first tick. powerTime cycles 1 to 28 for firing (frames 0
	 * to 6), 1 to 12 for lightening (frames 0 to 3) and 1 to 32 for super, each call advancing one
	 * step.
	 */
	private void drawSuperPower(Canvas c) {
		if (vanishingTime > 1) {
			return;
		}else
		{
			switch (gemPowerType) {
			case POWER_FIRING:
				if (powerTime++ >= MaxPowerTimeF * 4) {
					powerTime = 1;
				}
				destRectF.set(getPositionX() - length / 12, off_y
						- length / 12 + getPositionY() + littleFactor * littleMoveX,
						getPositionX() + length * 7 / 6 - length / 12, off_y
								- length / 12 + getPositionY() + length * 7 / 6
								+ littleFactor * littleMoveY);
				Textures.drawBitmap(c,((Jewelry) context).texture.power_fire[6][(powerTime - 1) / 4], null, destRectF, null);
				break;
			case POWER_LIGHTENING:
				if (powerTime++ >= MaxPowerTimeL * 3) {
					powerTime = 1;
				}
				destRectF.set(getPositionX() + littleFactor * littleMoveX + length/12, off_y + getPositionY() + littleFactor
							* littleMoveY + length/12, 
							getPositionX() + littleFactor * littleMoveX + length * 8 / 15 + length/12, off_y + getPositionY() + littleFactor
							* littleMoveY  + length * 8 / 15  + length/12
									);
					Textures.drawBitmap(c, ((Jewelry) context).texture.power_light_star[(powerTime - 1) / 3], null, destRectF, null);
				break;
			case POWER_SUPER:
				if (powerTime++ >= MaxPowerTimeM * 4) {
					powerTime = 1;
				}
				destRectF.set(getPositionX() + littleFactor * littleMoveX + length / 2 - length * 97 / 60 / 2, off_y + getPositionY() + littleFactor
						* littleMoveY + length / 2 - length * 97 / 60 / 2, getPositionX()
						+ littleFactor * littleMoveX + length / 2 + length
						* 97 / 60 / 2, off_y + getPositionY() + littleFactor
						* littleMoveY + length / 2 + length * 97 / 60/ 2);
				p.reset();
				// fade in over the first half of the cycle, out over the second
				 if (powerTime <= MaxPowerTimeM * 2) {
				 p.setAlpha(powerTime * 16 - 1); 
				 }else{
				 p.setAlpha(256-(powerTime - 1 - 15) * 16 + 1);
				 }
				Textures.drawBitmap(c, ((Jewelry) context).texture.power_magiccube, null, destRectF, p);
				p.reset();
				break;
			case POWER_RESERVE2:
				break;
			}
		}
	}

	/**
	 * For columns x - 1 to x + 1, every normal or dropping gem from two rows above y up to row 1
	 * starts dropping with a negative vertical speed. That speed is 5/6 of getVyy in column x and
	 * half of it in the side columns.
	 */
	void fireVibration(int x, int y) {
		for (int i = x - 1; i < x + 1 + 1; ++i) {
			for (int j = y - 2; j > 0; --j) {
				if (i > 0 && i < 9) {
					if (simpleTable(i, j) != null
							&& (simpleTable(i, j).getStatus() == STATUS_NORMAL || simpleTable(i, j).getStatus() == STATUS_DROPPING)) {
						simpleTable(i, j).setStatus(STATUS_DROPPING);
						if (i == x) {
							simpleTable(i, j).setVelocityY(-getVyy() * 5 / 6);
						} else {
							simpleTable(i, j).setVelocityY(-getVyy() * 3 / 6);
						}
					}
				}
			}
		}
	}

	// color 8 clears the whole board, any other color clears all gems of that color
	void VanishingAll(int colorGem) {
		// The combo is raised once per call, before any gem is marked. Gems of any status are set
		// vanishing, and only plain ones add a single-gem score pop.
		++GemTable.combo;
		if (colorGem == 8) {
			for (int i = 1; i < 9; ++i) {
				for (int j = 1; j < 9; ++j) {
					if (simpleTable(i, j) != null) {
						simpleTable(i, j).setStatus(STATUS_VANISHING);
						if (simpleTable(i, j).getPowerType() == Gem.POWER_NULL) {
							simpleTable(i, j).SetOnScoreEffect(ScoreType_single);
						}
					}
				}
			}
		} else {
			for (int i = 1; i < 9; ++i) {
				for (int j = 1; j < 9; ++j) {
					if (simpleTable(i, j) != null &&
							simpleTable(i, j).getType() == colorGem) {		 
						simpleTable(i, j).setStatus(STATUS_VANISHING);
			 			if (simpleTable(i, j).getPowerType() == Gem.POWER_NULL) {
							simpleTable(i, j).SetOnScoreEffect(ScoreType_single);
						}
					}
				}
			}
		}
	}

	public void setScoreType(int i) {
		scoretype = i;
	}

	/**
	 * actualScoreNumber is recomputed from basicScoreNumber first, because drawScore consumes it
	 * while drawing digits. The pop shows for 27 calls, but is not drawn in stratamax mode. After
	 * that all score fields are reset.
	 */
	public void ScoreEffect(Canvas c) {
		
			actualScoreNumber = basicScoreNumber * combo * GreenEndDraw.Double;
		
		if (drawScoreOn && showEffectTime < MaxShowEffectTime * 3)
		{
			if(GameView.playMode != GameView.stratamaxMode)
			{
			drawScore(c);
			}
			++showEffectTime;
			if (showEffectTime == 2)
			{
			}
		}
		else
		{
			drawScoreOn = false;
			showEffectTime = 0;
			basicScoreNumber = 0;
			actualScoreNumber = 0;
		}
	}

	/**
	 * basicScoreNumber accumulates, so several events before the pop ends add together. With
	 * BASIC_SCORE 50, ScoreType_4 adds 100, and with combo 3 and a Double factor of 1
	 * actualScoreNumber is 300. score then grows by the full running actualScoreNumber.
	 */
	public void SetOnScoreEffect(int showScoreType) {
			drawScoreOn = true;
			showEffectTime = 0;
			combo = GemTable.combo;
			numberColor = gemType;
			switch (showScoreType) {
			case ScoreType_single: 
				basicScoreNumber += BASIC_SCORE / 2;
				break;
			case ScoreType_3:
				basicScoreNumber += BASIC_SCORE;
				break;
			case ScoreType_4:
				basicScoreNumber += BASIC_SCORE * 2;
				break;
			case ScoreType_5:                   
				basicScoreNumber += BASIC_SCORE * 3;
				break;
			case ScoreType_6:
				basicScoreNumber += BASIC_SCORE * 4;
				break;
			case ScoreType_L:
				basicScoreNumber += BASIC_SCORE * 2;
				break;
			case ScoreType_T:
				basicScoreNumber += BASIC_SCORE * 2;
				break;
			case ScoreType_F_V:
				basicScoreNumber += BASIC_SCORE * 4;
				break;
			case ScoreType_L_V:
				basicScoreNumber += BASIC_SCORE * 6;
				break;
			case ScoreType_M_V:
				basicScoreNumber += BASIC_SCORE * 4;
				break;
			}
			ScoreAxisX = Px;
			ScoreAxisY = Py;
			
				actualScoreNumber = basicScoreNumber * combo
						* GreenEndDraw.Double;
			
			// larger scores get smaller digits
			if (actualScoreNumber >= BASIC_SCORE * 16) {
				Width = length * 27 * 4 / 60 / 3;
				Height = length * 28 * 4 / 60 / 3;
			} else if (actualScoreNumber >= BASIC_SCORE * 8) {
				Width = length * 27 * 5 / 60 / 4;
				Height = length * 28 * 5 / 60 / 4;
			} else if (actualScoreNumber >= BASIC_SCORE * 4) {
				Width = length * 27 * 6 / 60 / 5;
				Height = length * 28 * 6 / 60 / 5;
			} else {
				Width = length * 27 / 60;
				Height = length * 28 / 60;
			}
			
			// Uses the next slot in the star ring, with the pop starting at the cell centre.
			final int num = nextStarsNum();
			if (stars[num] != null) {
				stars[num].setPosition(Px + length / 2 , Py + length / 2)
						.setScore(actualScoreNumber).setshow();
			}
			score += actualScoreNumber;
			if (showScoreType == ScoreType_L_V) {
				Log.w("lightening", " combo = " + combo + " basicScoreNumber = " + basicScoreNumber +
						" actualScoreNumber  = " + actualScoreNumber);
			}
	}

	/**
	 * Returns 0 through 62 in turn, then wraps to 0. Slot 63 is never handed out.
	 */
	private static int nextStarsNum() {
		int n;
		if (starsNum < 63) {
			n = starsNum++;
		} else {
			n = 0;
			starsNum = 0;
		}
		return n;
	}

	/**
	 * Adds whole multiples of BASIC_SCORE to the pending pop. The change shows at the next
	 * ScoreEffect call.
	 */
	public void addScoreBy(int times) {
		basicScoreNumber += BASIC_SCORE * times;
	}

	public boolean isScoreEffectShowing() {
		return drawScoreOn;
	}

	private void drawScore(Canvas c) {
		if (actualScoreNumber == 0) {
			return;
		} else {
			// f is 10 to the power len - 1, so the loop below can peel off the leading digit. 350
			// gives len 3 and f 100.
			int len = getIntLength(actualScoreNumber);
			int f = 1;
			for (int i = 0; i < len - 1; ++i) {						      
				f *= 10;
			}
			// Each band covers 3 frames. From band 4 on, the size factor is applied on each frame
			// of the band, so shrinking compounds: band 4 multiplies Width by 0.9 three times.
			switch (showEffectTime / 3){
			case 0:
				p.setAlpha(200);
				break;
			case 1:
				p.setAlpha(200);
				break;				
			case 2:
				p.setAlpha(200);
				break;
			case 3:
				p.setAlpha(150);
				break;
			case 4:
				Width = Width * 9 / 10f;
				Height = Height * 9 / 10f;
				p.setAlpha(150);
				break;
			case 5:
				Width = Width * 9 / 10f;
				Height = Height * 9 / 10f;
				p.setAlpha(100);
				break;
			case 6:
				Width = Width * 8 / 10f;
				Height = Height * 8 / 10f;
				p.setAlpha(100);
				break;
			case 7:
				Width = Width * 8 / 10f;
				Height = Height * 8 / 10f;
				p.setAlpha(50);
				break;
			case 8:
				Width = Width * 8 / 10f;
				Height = Height * 8 / 10f;
				p.setAlpha(50);
				break;
			}
			
			// Digits start left of centre by half the total width and advance by 5/6 of Width, so
			// neighbouring digits overlap a little. 350 peels off 3, then 5, then 0, leaving
			// actualScoreNumber at 0.
			float w = ScoreAxisX + length / 2 - (len * Width / 2);
			// draws the digits left to right, rising with showEffectTime
			for (int i = 0; i < len; ++i) {
				int z = actualScoreNumber / f;
				actualScoreNumber %= f;
				f /= 10;
				destRectF.set(w,
						ScoreAxisY + off_y - length / 2 - Height / 2 - length / 48 * showEffectTime,
						Width + w, ScoreAxisY + off_y - length / 2 - Height / 2 - length / 48 * showEffectTime + Height);
				if (z <= 9 && z >= 0) {
					Textures.drawBitmap(c, ((Jewelry) context).texture.scoreshow[z][numbermap[numberColor]], null, destRectF, p);
				}
				w += 5.0f * Width / 6f;
			}
		}
	}

	// number of decimal digits, at least 1
	public static int getIntLength(long goal) {
		long num = 1;
		int bit = 0;
		while (goal >= num) {
			num *= 10;
			++bit;
		}
		if (bit == 0) {
			bit = 1;
		}
		return bit;
	}

	/**
	 * Marks the 3 by 3 block around this gem, including itself, as red vanishing when the gem is
	 * normal, dropping or already vanishing. Cells outside board rows 8 to 15 or columns 1 to 8
	 * are skipped. Then it adds a ScoreType_6 pop of 4 * BASIC_SCORE and flags the bomb sound.
	 */
	public void redExplosion() {
		for (int i = -1; i < 2; ++i) {
			for (int j = -1; j < 2; ++j) {
				if (!out(gemChannel+i,  loginY+j)) {  
					if (logicTable[gemChannel+i][loginY+j] != null
							&&( (logicTable[gemChannel+i][loginY+j].getStatus() == STATUS_NORMAL
									|| logicTable[gemChannel+i][loginY+j].getStatus() == STATUS_DROPPING) || 
								 logicTable[gemChannel+i][loginY+j].getStatus() == STATUS_VANISHING))
					{
						logicTable[gemChannel+i][loginY+j].setStatus(STATUS_VANISHING);
						logicTable[gemChannel+i][loginY+j].setVanishType(Red_Vanishing);
					}
				}
			}
		}
		SetOnScoreEffect(ScoreType_6);
			registerSound(SoundConstants.sound_zuma_bomb);
	}

	public void setVanishType(int statusVanishing) {
		VanishingType = statusVanishing;
	}

	// charges every gem in this gem's row and column
	private void redExplosion2() {
		for (int i = 1; i < 9; ++i) {
			if (i == gemChannel || out(i, loginY)) {
				continue;
			}
			if (logicTable[i][loginY] != null
					&& (logicTable[i][loginY].getStatus() == STATUS_NORMAL
							|| logicTable[i][loginY].getStatus() == STATUS_DROPPING || 
							logicTable[i][loginY].getStatus() == STATUS_VANISHING))
			{
				if (logicTable[i][loginY].getPowerType() == POWER_NULL) {
					logicTable[i][loginY].setStatus(STATUS_CHARGING);
				}
				else 
				{  
					if(logicTable[i][loginY].getStatus() != STATUS_CHARGING)
					{
						if(logicTable[i][loginY] .getStatus() != STATUS_VANISHING)
						{
					  logicTable[i][loginY].setStatus(STATUS_CHARGING);
						}
					}
				}
			}
		}
		for (int j = 8; j < 16; ++j) {
			if (j == loginY || out(gemChannel, j)) {
				continue;
			}
			if (logicTable[gemChannel][j] != null
					&& (logicTable[gemChannel][j].getStatus() == STATUS_NORMAL
							|| logicTable[gemChannel][j].getStatus() == STATUS_DROPPING || 
						logicTable[gemChannel][j].getStatus() == STATUS_VANISHING))
			{
				if (logicTable[gemChannel][j].getPowerType() == POWER_NULL) {
					logicTable[gemChannel][j].setStatus(STATUS_CHARGING);
				}
				else
				{ 
					if(logicTable[gemChannel][j].getStatus() != STATUS_CHARGING)
					{
						if(logicTable[gemChannel][j].getStatus() != STATUS_VANISHING)
						{
							logicTable[gemChannel][j].setStatus(STATUS_CHARGING);
						}
					}
				}
			}
		}
		SetOnScoreEffect(ScoreType_L_V);
	}
	
	/**
	 * Picks one cell-wide strip of V1_L1 per 4 ticks: vanishingTime 1 to 4 gives strip 0 and 21 to
	 * 24 gives strip 5. It is drawn down the gem's column. After rotating the canvas 90 degrees,
	 * rotated x maps to screen y, so the second rectangle draws the same strip across the gem's
	 * row. restore undoes the rotation.
	 */
	private void drawRedExplosion2(Canvas c) {
		matrix.reset();
		matrix.setRotate(90);
		c.save();
		clipRect.set((vanishingTime - 1) / 4 * length, 0, ((vanishingTime - 1) / 4 + 1) * length, length * 8);
		destRectF.set(getPositionX(), off_y, getPositionX() + length, off_y + length * 8);
		Textures.drawBitmap(c, ((Jewelry) context).texture.V1_L1, clipRect, destRectF, p);
		c.rotate(90);
		destRectF.set(off_y + Py, -length * 8, off_y + Py + length, 0);
		Textures.drawBitmap(c, ((Jewelry) context).texture.V1_L1, clipRect, destRectF, p);
		c.restore();
	}

	private void orangeExplosion2() {

		for (int i = 1; i <= 5; ++i) {
			int n = RNG.nextInt(63) + 1;
		}
		
	}

	private void drawOrangeExplosion2(Canvas c) {
	}

	private void greenExplosion2() {}

	private void yellowExplosion2() {}

	private void purpleExplosion2() {}

	private void whiteExplosion2() {}

	/**
	 * Holds the endpoints of a run and its length. The six-argument form also records a third
	 * point and sets LT.
	 */
	public static class Row {
		public int x1;
		public int y1;
		public int x2;
		public int y2;
		public int n;
		public boolean LT;
		public int x3;
		public int y3;

		public Row(int x1, int y1, int x2, int y2, int n) {
			this.x1 = x1;
			this.x2 = x2;
			this.y1 = y1;
			this.y2 = y2;
			this.n = n;
		}

		public Row(int x1, int y1, int x2, int y2, int x3, int y3) {
			this.x1 = x1;
			this.x2 = x2;
			this.y1 = y1;
			this.y2 = y2;
			LT = true;
			this.x3 = x3;
			this.y3 = y3;
			this.n = n;
		}
	}

/**
 * Flags the sound id in GemTable.musicArray. Repeated calls before the flag is read leave a single
 * entry set.
 */
public static void registerSound(int i)
{
	GemTable.musicArray[i] = true;
}
	
}
