package x.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import x.gem.Gem;
import x.gem.Textures;

@SuppressLint("WrongCall")
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,

GestureDetector.OnGestureListener {

public static int playMode;
private SurfaceHolder mSurfaceHolder;
private Canvas canvas;
private Rect r1 = new Rect();
private Rect r2 = new Rect();
private RectF r2f = new RectF();
private RectF r3f = new RectF();
private RectF r4f = new RectF();
private boolean soundTouched = false;
private boolean musicTouched = false;
private boolean hintTouched = false;
private int animationCount;
private Context context;

private static int scoreOffY;

private int scoreMenuX2;

int j;

private int distanceY;
private int helpPaperY;
private int hintHeight;

int jcount;

public void setScoreShow(int jump) {
j = jump;
}

private void drawScoreRankDateByPreferences(Canvas c) {
// Ranks 1 to 7 are drawn; index 0 of the score tables is never shown here.
for (int i = 1; i < 8; i++) {
// the highlighted rank blinks
if (j != i || jcount % 10 <= 4) {
drawScoreAndRank(c, i);
}
}
}

/**
 * Draws the current mode's page plus the pages one screen width (480 reference units) to either
 * side, so a horizontal slide shows neighbours without a gap.
 */
private void drawScoreAndRank(Canvas c, int rank) {
if (drawScore(c, rank, 0)) {
drawRank(c, rank, 0);
drawDate(c, rank, 0);
}
if (drawScore(c, rank, -1)) {
drawRank(c, rank, -1);
drawDate(c, rank, -1);
}
if (drawScore(c, rank, 1)) {
drawRank(c, rank, 1);
drawDate(c, rank, 1);
}
}

private void drawRank(Canvas c, int rank, int order) {
// Rank 10 is built from two digit bitmaps because score_numbers is indexed by single rank; it is
// unreachable from drawScoreRankDateByPreferences, which stops at 7.
if (rank == 10) {
Textures.drawBitmap(c, ((Jewelry) context).texture.number[1], (scoreMenuX2 + order * 480) * Textures.width / 480 + Textures.width * 44 / 480, scoreOffY + (distanceY * rank + 0) * Textures.width / 480, null);
Textures.drawBitmap(c, ((Jewelry) context).texture.number[0], (scoreMenuX2 + order * 480) * Textures.width / 480 + Textures.width * 56 / 480, scoreOffY + (distanceY * rank + 0) * Textures.width / 480, null);
} else
Textures.drawBitmap(c, ((Jewelry) context).texture.score_numbers[rank], (scoreMenuX2 + order * 480 - 20) * Textures.width / 480 + Textures.width * 50 / 480, scoreOffY + (distanceY * rank - 60) * Textures.width / 480, null);
}

public void drawDate(Canvas c, int i, int order) {
// neighbouring pages show the previous/next mode, wrapping between 1 and 3
int mode = playMode - order;
if (mode < 1)
mode = 3;
if (mode > 3)
mode = 1;
// stored as (year - 1900) * 10000 + month * 100 + day
int y = (int) (GamePreference.date[mode][i] / 10000L + 1900L);
// Month is what remains after removing the year part, then divided by 100; e.g. a stored 1240315
// gives y=2024, m=3.
int m = (int) ((GamePreference.date[mode][i] - (y - 1900) * 10000) / 100L);
// Day is the last two digits; a day of 0 is treated as "no date recorded" and nothing is drawn.
int d = (int) (GamePreference.date[mode][i] % 100L);
if (d != 0) {
long number = y;
int len = getIntLength(number);
int f = 1;
int j;
// Same digit-splitting scheme as drawScore, applied in turn to year, month and day.
for (j = 0; j < len - 1; j++) f *= 10;
// Dates start 120 reference units from the left, left of the score column at 285.
int Width = Textures.width * 120 / 480;
int Height = scoreOffY + (distanceY * i - 20) * Textures.width / 480;
for (j = 0; j < len; j++) {
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
// number[10] is the separator glyph placed between year, month and day.
Textures.drawBitmap(c, ((Jewelry) context).texture.number[10], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
// Month and day are drawn without zero padding, so March prints as one digit.
number = m;
len = getIntLength(number);
f = 1;
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
int z1 = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z1], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
Textures.drawBitmap(c, ((Jewelry) context).texture.number[10], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
number = d;
len = getIntLength(number);
f = 1;
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
Width += Textures.width * 15 / 480;
}
}
}

public boolean drawScore(Canvas c, int i, int order) {
int Width = Textures.width * 285 / 480;
int Height = scoreOffY + (distanceY * i - 20) * Textures.width / 480;
// The frame is drawn before the empty check, so an empty slot still shows its frame.
Textures.drawBitmap(c, ((Jewelry) context).texture.score_frame, (scoreMenuX2 + order * 480 - 230) * Textures.width / 480 + Textures.width / 2, Height - Textures.width * 20 / 480, null);
// Same wrap as in drawDate: order -1/0/1 selects the next, current or previous mode page among
// modes 1..3.
int mode = playMode - order;
if (mode < 1)
mode = 3;
if (mode > 3)
mode = 1;
long number = GamePreference.score[mode][i];
// A zero score marks an empty slot: nothing but the frame is drawn and the caller then skips rank
// and date for that slot.
if (number == 0)
return false;
int len = getIntLength(number);
int f = 1;
int j;
// f becomes 10^(len-1), the place value of the leading digit; e.g. len 4 gives f = 1000.
for (j = 0; j < len - 1; j++) f *= 10;
for (j = 0; j < len; j++) {
// Each pass takes the leading digit, strips it with the remainder and moves f down one place, so
// 345 draws 3, 4, 5 left to right.
int z = (int) (number / f);
number = number % f;
f = f / 10;
Textures.drawBitmap(c, ((Jewelry) context).texture.number[z], (scoreMenuX2 + order * 480) * Textures.width / 480 + Width, Height, null);
// Digits advance 15 units on the 480-wide reference layout, scaled to the real screen width.
Width += Textures.width * 15 / 480;

}
return true;
}

/**
 * Counts decimal digits by comparing against growing powers of ten; 0 still yields 1 so a single
 * digit is drawn. Example: 345 gives 3.
 */
public int getIntLength(long goal) {
int bit = 0;
// num is an int, so for goal values of a billion or more num overflows before the loop can stop;
// callers rely on scores and dates staying below that.
for (int num = 1; goal >= num; num *= 10)
bit++;
if (bit == 0) bit = 1;
return bit;
}

public void runHelp() {
try {
// lockCanvas can return null if the surface is gone; the finally block only posts a canvas that
// was obtained.
canvas = mSurfaceHolder.lockCanvas();
Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0.0F, 0.0F, null);

// When textures are scaled, source rectangles are scaled from the 480-wide reference too so they
// match the bitmap actually held.
if (Textures.isScale) {
r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth() * Textures.width / 480, ((Jewelry) context).texture.sound.getHeight() * Textures.width / 480);
r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth() * Textures.width / 480, ((Jewelry) context).texture.hint1.getHeight() * Textures.width / 480);
} else {
r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(), ((Jewelry) context).texture.sound.getHeight());
r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth(), ((Jewelry) context).texture.hint1.getHeight());
}
// a touched button is drawn shrunk by 5 on each side
if (!soundTouched) {
// Button squares are 80 reference units on a side and use width scaling for size but height
// scaling (of 800) for vertical position.
r2f.set(Textures.width * 120 / 480, Textures.height * 310 / 800, Textures.width * 120 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480);
} else {
r2f.set(Textures.width * 120 / 480 + Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 5 / 480, Textures.width * 120 / 480 - Textures.width * 5 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
}

if (musicTouched) {
r3f.set(Textures.width * 280 / 480 + Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 5 / 480, Textures.width * 280 / 480 + Textures.width * 80 / 480 - Textures.width * 5 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
} else {
r3f.set(Textures.width * 280 / 480, Textures.height * 310 / 800, Textures.width * 280 / 480 + Textures.width * 80 / 480, Textures.height * 310 / 800 + Textures.width * 80 / 480);
}

if (hintTouched) {
r4f.set(Textures.width * 105 / 480 + Textures.width * 5 / 480, hintHeight * Textures.height / 800 + Textures.width * 5 / 480, Textures.width * 105 / 480 + Textures.width * 270 / 480 - Textures.width * 5 / 480, hintHeight * Textures.height / 800 + Textures.width * 80 / 480 - Textures.width * 5 / 480);
} else {
r4f.set(Textures.width * 105 / 480, hintHeight * Textures.height / 800, Textures.width * 105 / 480 + Textures.width * 270 / 480, hintHeight * Textures.height / 800 + Textures.width * 80 / 480);
}
if (GamePreference.getSound()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound, r1, r2f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound2, r1, r2f, null);
}
if (GamePreference.getMusic()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.music, r1, r3f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.music2, r1, r3f, null);
}
if (GamePreference.getHint()) {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint2, r2, r4f, null);
} else {
Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint1, r2, r4f, null);
}
} catch (Exception e) {
e.printStackTrace();
// Errors are logged and the frame is skipped; the finally block still unlocks the canvas.
return;
} finally {
// canvas is a field, so it still holds the previous frame's canvas if lockCanvas throws; the check
// only guards against a null result.
if (canvas != null) {
mSurfaceHolder.unlockCanvasAndPost(canvas);
}
}
}

private void drawHelpPaper(Canvas c) {
// animationCount is advanced once per drawn help frame and drives the four help animations.
animationCount++;
drawHelpAnimation1(c);
drawHelpAnimation2(c);
drawHelpAnimation3(c);
drawHelpAnimation4(c);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 80 / 480, helpPaperY + Textures.width * 300 / 480);
((Jewelry) context).texture.font.writeString(c, "SWAP ADJACENT GEMS TO");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 125 / 480, helpPaperY + Textures.width * 340 / 480);
((Jewelry) context).texture.font.writeString(c, "MAKE SETS OF 3");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 95 / 480, helpPaperY + Textures.width * 600 / 480);
((Jewelry) context).texture.font.writeString(c, "4 GEMS WILL CREATE A");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 175 / 480, helpPaperY + Textures.width * 640 / 480);
((Jewelry) context).texture.font.writeString(c, "POWER GEM");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 96 / 480, helpPaperY + Textures.width * 900 / 480);
((Jewelry) context).texture.font.writeString(c, "5 GEMS WILL CREATE A");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 180 / 480, helpPaperY + Textures.width * 940 / 480);
((Jewelry) context).texture.font.writeString(c, "HYPERGEM");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 71 / 480, helpPaperY + Textures.width * 1260 / 480);
((Jewelry) context).texture.font.writeString(c, "MAKE AN L OR T MATCH TO");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 63 / 480, helpPaperY + Textures.width * 1300 / 480);
((Jewelry) context).texture.font.writeString(c, "CREATE A LIGHTENING GEM");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_classic, Textures.width * 21 / 480, helpPaperY + Textures.width * 1400 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1450 / 480);
((Jewelry) context).texture.font.writeString(c, "THE ORIGINAL MODE THAT ENDS");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 34 / 480, helpPaperY + Textures.width * 1490 / 480);
((Jewelry) context).texture.font.writeString(c, "WHEN NO MORE MOVES.");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_time, Textures.width * 21 / 480, helpPaperY + Textures.width * 1550 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1600 / 480);
((Jewelry) context).texture.font.writeString(c, "THE TIMED MODE REQUIRES YOU");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1640 / 480);
((Jewelry) context).texture.font.writeString(c, "TO CHARGE UP THE TIME BAR.");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_endless, Textures.width * 21 / 480, helpPaperY + Textures.width * 1700 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1750 / 480);
((Jewelry) context).texture.font.writeString(c, "THE UNTIME AND ENDLESS MODE");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1790 / 480);
((Jewelry) context).texture.font.writeString(c, "FOR RELAXING!");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_quest, Textures.width * 21 / 480, helpPaperY + Textures.width * 1850 / 480, null);

Textures.drawBitmap(c, ((Jewelry) context).texture.help_alchemy, Textures.width * 21 / 480, helpPaperY + Textures.width * 1900 / 480, null);

((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1950 / 480);
((Jewelry) context).texture.font.writeString(c, "CHANGE BACKGROUND TO MITHRIL");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 1990 / 480);
((Jewelry) context).texture.font.writeString(c, "BY YOUR LINE MATCHES!");

Textures.drawBitmap(c, ((Jewelry) context).texture.help_stratamax, Textures.width * 21 / 480, helpPaperY + Textures.width * 2050 / 480, null);
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 2100 / 480);
((Jewelry) context).texture.font.writeString(c, "YOU HAVE ONLY 20 MOVES LEFT");
((Jewelry) context).texture.font.setCurrentLocation(Textures.width * 30 / 480, helpPaperY + Textures.width * 2140 / 480);
((Jewelry) context).texture.font.writeString(c, "TO COMPLETE THE LEVEL.");
// The extra pixel keeps the bottom shell from leaving a one-pixel seam above it after integer
// scaling.
Textures.drawBitmap(c, ((Jewelry) context).texture.shell, 0.0F, Textures.height * 573 / 800 + 1, null);
// the same shell, flipped, at the top of the screen
Gem.matrix.reset();
// Rotating about the bitmap's centre keeps it within its own bounds, so with no translation it
// lands at the top-left corner.
Gem.matrix.postRotate(180.0F, ((Jewelry) context).texture.shell.getWidth() / 2, ((Jewelry) context).texture.shell.getHeight() / 2);
Gem.matrix.postTranslate(0.0F, 0.0F);
Textures.drawBitmap(c, ((Jewelry) context).texture.shell, Gem.matrix, null);
}

}
