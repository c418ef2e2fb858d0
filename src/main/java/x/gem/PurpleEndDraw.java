/*
 * Move hint overlay used as an end drawer for 500 calls. Every third call, checkHint rescans the
 * board into the static LR and TB grids, marking each adjacent pair whose swap would make a line
 * of three. Every call draws an arrow for each marked pair. Because the grids are static, the
 * first two calls draw whatever an earlier scan left.
 */
package x.gem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import x.activity.Jewelry;

public class PurpleEndDraw implements DrawableFunctionalFlyingThing.EndDrawer{

	static final int MAXENDDRAWTIME = 500;
	private int endDrawCount = 0;
	int cellSize = 0;
	PurpleEndDraw(Context context) {
		this.context = context;
		// cellSize is the full screen width, and one board cell is cellSize/8.
		cellSize = Textures.width;
		hintArrows[0] = ((Jewelry)context).texture.hint_arrow[0];
		hintArrows[1] = ((Jewelry)context).texture.hint_arrow[1];
	}
	Bitmap[] hintArrows = new Bitmap[2];
	Context context;
	@Override
	public boolean isStillDrawing() {
		return endDrawCount< MAXENDDRAWTIME;
	}
	/**
	 * LR[i][j] marks row i+1, columns j+1 and j+2 (1-based board coordinates). TB[i][j] marks
	 * column i+1, rows j+1 and j+2.
	 */
	public static boolean[][] LR = new boolean[8][7];
	public static boolean[][] TB = new boolean[8][7];
	@Override
	public void onEndDraw(Canvas c) {
		endDrawCount++;
		if(endDrawCount%3 == 0)
			checkHint(); 
		for(int y = 0;y<8;y++) {
			for(int x = 0;x<7;x++) {
				if(LR[y][x]) {
					// The arrow sits on the boundary between the two cells. For example, on a
					// 480-wide screen LR[0][0] is drawn at (60-17, off_y+30-11) = (43, off_y+19).
					// TB uses the same formula with the axes swapped.
					Textures.drawBitmap(c, hintArrows[0], (x+1)*cellSize/8-cellSize*17/480, Gem.off_y+(y)*cellSize/8+cellSize/16-cellSize*11/480, null);
				}
				if(TB[y][x]) {

					Textures.drawBitmap(c, hintArrows[1], (y)*cellSize/8+cellSize/16-cellSize*11/480, Gem.off_y+(x+1)*cellSize/8-cellSize*17/480, null);
				}
			}
		}
	}
	// marks neighbouring pairs whose swap would make a match
	private static void checkHint() {		
		for(int i=0;i<8;i++)
			for(int j=0;j<7;j++)
			{
				LR[i][j]=false;
				int colorA,colorB;
				colorA = returnColor(j+1, i+1);
				colorB = returnColor(j+2, i+1);
				// Two equal colours gain nothing from a swap. Colour 8 is the exception: any pair
				// containing an 8, including two 8s, is always marked. A pair with an empty or
				// non-idle cell (colour 0) is skipped.
				if(colorA==colorB&&colorB!=8) {
					LR[i][j] = false;
					
				} else {
					if(colorA==0||colorB==0)
						continue;
					if(colorA==8||colorB==8) {
						LR[i][j] = true;
						continue;
					}
					// The first three checks test A moving right into column j+2. A matches if it
					// has two more of its colour to the right, or one above plus either two above
					// or one below, or two below. The last three checks mirror this for B moving
					// left into column j+1.
					if(returnColor(j+3, i+1) == colorA && returnColor(j+4, i+1) == colorA) {
						LR[i][j] = true;
						continue;
					} else
					if(returnColor(j+2, i) == colorA
							&& (returnColor(j+2, i-1) == colorA
							|| returnColor(j+2, i+2) == colorA)) {
						LR[i][j] = true;
						continue;
					} else
					if(returnColor(j+2, i+2) == colorA && returnColor(j+2, i+3) == colorA) {
						LR[i][j] = true;
						continue;
					} else
					if(returnColor(j, i+1) == colorB && returnColor(j-1, i+1) == colorB) {
						LR[i][j] = true;
						continue;
					} else
					if(returnColor(j+1, i) == colorB
							&& (returnColor(j+1, i-1) == colorB
							|| returnColor(j+1, i+2) == colorB)) {
						LR[i][j] = true;
						continue;
					} else
					if(returnColor(j+1, i+2) == colorB && returnColor(j+1, i+3) == colorB) {
						
						LR[i][j] = true;
						continue;
					} 
				}
			}
		for(int i=0;i<8;i++)
			for(int j=0;j<7;j++)
			{ 
				// Same rules as the LR scan with x and y swapped, testing vertical swaps within
				// column i+1.
				TB[i][j]=false;
				int colorA,colorB;
				colorA = returnColor(i+1, j+1);
				colorB = returnColor(i+1, j+2);
				if(colorA==colorB&&colorB!=8) {
					 TB[i][j] = false;
					
				} else {
					if(colorA==0||colorB==0)
						continue;
					if(colorA==8||colorB==8) {
						TB[i][j] = true;
						continue;
					}
					if(returnColor(i+1, j+3) == colorA && returnColor(i+1, j+4) == colorA) {
						TB[i][j] = true;
						continue;
					} else
					if(returnColor(i, j+2) == colorA
							&& (returnColor(i-1, j+2) == colorA
							|| returnColor(i+2, j+2) == colorA)) {
						TB[i][j] = true;
						continue;
					} else
					if(returnColor(i+2, j+2) == colorA && returnColor(i+3, j+2) == colorA) {
						TB[i][j] = true;
						continue;
					} else
					if(returnColor(i+1, j) == colorB && returnColor(i+1, j-1) == colorB) {
						TB[i][j] = true;
						continue;
					} else
					if(returnColor(i, j+1) == colorB
							&& (returnColor(i-1, j+1) == colorB
							|| returnColor(i+2, j+1) == colorB)) {
						TB[i][j] = true;
						continue;
					} else
					if(returnColor(i+2, j+1) == colorB && returnColor(i+3, j+1) == colorB) {
						
						TB[i][j] = true;
						continue;
					} 
				}
			}
	}
	private static boolean out(int i) {
		return i<1 || i>8;
	}
	/**
	 * Returns 0 for cells off the 1..8 board, empty cells and gems not in STATUS_NORMAL, so those
	 * never count as a match. Otherwise it returns the gem type.
	 */
	private static int returnColor(int x,int y) {
		if(out(x)||out(y)) {
			return 0;
		} else
		if(Gem.simpleTable(x,y)==null) {
			return 0;
			
		} else if(Gem.simpleTable(x,y).getStatus()!=Gem.STATUS_NORMAL) {
			return 0;
		} else return Gem.simpleTable(x,y).getType();
	}
}
