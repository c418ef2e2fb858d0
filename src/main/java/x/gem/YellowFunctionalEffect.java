package x.gem;

//define itemeffect
public class YellowFunctionalEffect implements FunctionalFlyingThing.FunctionalEffect {

	private int desX = 0;
	private int desY = 0;
	
	/**
	 * Target cell of the effect; desY selects the row that is swept and desX splits the matches
	 * into left and right.
	 */
	public YellowFunctionalEffect(int desX, int desY) {
		this.desX = desX;
		this.desY = desY;
	}
	
	@Override
	public void doEffect() {
		int theX = 1;
		int theXX = 1;
		boolean bX = false, bXX = false;
		// Columns 1 to 8 only, so Gem.logicTable needs index 8 in its first dimension. Statuses 0,
		// 2 and 3 are marked; others are left alone.
		for(int j = 1; j< 9; j++){
			// mark every matching gem in the row; remember the nearest ones left and right of desX
			if ((Gem.logicTable[j][desY] != null) &&
                    ((Gem.logicTable[j][desY].getStatus() == Gem.STATUS_NORMAL) || (Gem.logicTable[j][desY].getStatus() == Gem.STATUS_DROPPING) || (Gem.logicTable[j][desY].getStatus() == Gem.STATUS_VANISHING))) {
                Gem.logicTable[j][desY].setStatus(Gem.STATUS_VANISHING);
                Gem.logicTable[j][desY].setVanishType(Gem.Y_Vanishing);
                if (j <= desX){
                    theX = j;
                    bX = true;
                }
                else if((j > desX) && (bXX == false)){
                    theXX = j;
                    bXX = true;
                }

			}
		}
        // On a tie the right-hand gem gets the score effect. A side with no marked gem is never
        // picked.
        if (!bXX || (bX && (desX - theX) <(theXX - desX)))
            Gem.logicTable[theX][desY].SetOnScoreEffect(Gem.ScoreType_6);
        else
            Gem.logicTable[theXX][desY].SetOnScoreEffect(Gem.ScoreType_6);
	}
}
