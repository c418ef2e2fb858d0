/*
 * When a flight lands, clears the destination column by marking every normal, dropping or
 * vanishing gem as blue-vanishing. A score effect is then placed on the cleared gem nearest the
 * destination row.
 */
package x.gem;

public class BlueFunctionalEffect implements FunctionalFlyingThing.FunctionalEffect {
	private int desX = 0, desY = 0 ;
	public BlueFunctionalEffect(int destinationTileX, int destinationTileY) {
		desX = destinationTileX;
		desY = destinationTileY;
	}
	@Override
	public void doEffect() {
		int theY = 1, theYY = 1;
		boolean bY = false, bYY = false;
		for ( int j = 1; j < 9; j ++ ) {
			// Board rows 1 to 8 are stored at logicTable indexes 8 to 15.
			if (Gem.logicTable[desX][j + 7] != null && (Gem.logicTable[desX][j + 7].getStatus() == Gem.STATUS_NORMAL || Gem.logicTable[desX][j + 7].getStatus() == Gem.STATUS_DROPPING || Gem.logicTable[desX][j + 7].getStatus() == Gem.STATUS_VANISHING)) {
				Gem.logicTable[desX][j + 7].setStatus(Gem.STATUS_VANISHING);
				Gem.logicTable[desX][j + 7].setVanishType(Gem.Blue_Vanishing);
				// theY ends as the last cleared row at or above desY, and theYY as the first
				// cleared row below it. For example, desY 4 with rows 2 and 6 cleared gives equal
				// distances of 2, so the tie goes to row 6.
				if ( j <= desY) {
					theY = j;
					bY = true;
				} else if ( j > desY && !bYY) {
					theYY = j;
					bYY = true;
				}
			}
		}
		// A side with nothing cleared is never picked.
		if( !bYY || (bY && desY - theY < theYY - desY) )
			Gem.logicTable[desX][theY + 7].SetOnScoreEffect(Gem.ScoreType_6);
		else
			Gem.logicTable[desX][theYY + 7].SetOnScoreEffect(Gem.ScoreType_6);
	}
}
