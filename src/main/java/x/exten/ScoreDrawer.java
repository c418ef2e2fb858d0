/*
 * Base for objects that paint a player's score onto a Canvas using a bitmap.
 */
package x.exten;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class ScoreDrawer {
	protected Bitmap scoremap;
	public abstract void drawScore(int playerScore, Canvas canvas);
}
