/*
 * Removes the target gem as a single-score O-type vanish, but only if it sits idle in
 * STATUS_NORMAL. An empty cell, or a gem already in another status, is left untouched.
 */
package x.gem;

public class OrangeFunctionalEffect implements FunctionalFlyingThing.FunctionalEffect {

	private int desX;
	private int desY;
	public OrangeFunctionalEffect(int desX, int desY) {
		this.desX = desX;
		this.desY = desY;
	}
	
	@Override
	public void doEffect() {
		// vanish the target piece if it is idle
		if(Gem.logicTable[desX][desY]==null) {
			
		} else {
			// Only a gem in STATUS_NORMAL is changed, so a gem already vanishing or moving does
			// not get its status reset.
			if(Gem.logicTable[desX][desY].getStatus()==Gem.STATUS_NORMAL) {
				Gem.logicTable[desX][desY].setStatus(Gem.STATUS_VANISHING);
				Gem.logicTable[desX][desY].setVanishType(Gem.O_Vanishing);
				Gem.logicTable[desX][desY].SetOnScoreEffect(Gem.ScoreType_single);
			}
		}
	}

}
