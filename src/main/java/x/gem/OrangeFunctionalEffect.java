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
			// Only idle pieces, status 0, are marked to vanish.
			if(Gem.logicTable[desX][desY].getStatus()==0) {
				Gem.logicTable[desX][desY].setStatus(2);
				Gem.logicTable[desX][desY].setVanishType(3);
				Gem.logicTable[desX][desY].SetOnScoreEffect(0);
			}
		}
	}

}
