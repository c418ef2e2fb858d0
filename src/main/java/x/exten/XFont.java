/*
 * Draws text on a Canvas from 128 character bitmaps indexed by char code, moving a pen position
 * after each glyph. initialFont must run before any writing, and setBeginLocation sets the column
 * that each string returns to.
 */
package x.exten;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class XFont {
	private Bitmap [] fontBitmap = new Bitmap[128];
	private float fontWidth , fontHeight , currentX , currentY ,  beginX , beginY;
	public void setFontMetrics(  float fontWidth , float fontHeight ) {
		this.fontWidth = fontWidth;
		this.fontHeight = fontHeight;
	}

	public void setBeginLocation( float beginX , float beginY ) {
		this.beginX = beginX;
		this.beginY = beginY;
	}

	public void setCurrentLocation( float currentX , float currentY ) {
		this.currentX = currentX;
		this.currentY = currentY;
	}

	private void toNextChar() {
		toNextChar(1);
	}
	private void toNextChar(int modifier) {
		// A glyph advances three quarters of fontWidth, so a width of 20 moves the pen 15 pixels.
		currentX += fontWidth * 3 / 4 * modifier;
	}
	private void toNextRow() {
		currentX = beginX;
		currentY += fontHeight;
	}
	public void initialFont( float fontWidth , float fontHeight , Bitmap [] font ) {
		setFontMetrics( fontWidth , fontHeight);
		// Copies only the references, and the source array needs at least 128 entries.
		for ( int i = 0; i < 128; i ++ )
			fontBitmap[i] = font[i];
		setCurrentLocation(0, 0);
	}
	private void writeChar( Canvas canvas , char currentChar ) {
		if ( currentChar != ' ' ) {
			// Characters must have codes below 128 to index the table.
			canvas.drawBitmap(fontBitmap[(int)currentChar], currentX, currentY, null);
			toNextChar();
		} else {
			// A space draws nothing and advances half a width, which is 10 pixels for a width of
			// 20.
			setCurrentLocation( currentX + fontWidth / 2 , currentY);
		}
	}

	public void writeString( Canvas canvas , String thestring ) {
		int strlen = thestring.length();
		for ( int i = 0; i < strlen ; i ++ ) {
			writeChar(canvas, thestring.charAt(i));
		}
		// x returns to beginX, while y stays on the same row.
		setCurrentLocation(beginX, currentY);
	}
}
