/*
 * Sets off redExplosion on the first idle gem found at the target cell or next to it. It checks
 * the target, then x+1, x-1, y+1 and y-1, and does nothing if none qualifies.
 */
package x.gem;

public class RedFunctionalEffect implements FunctionalFlyingThing.FunctionalEffect {
	private int desX;
	private int desY;

	public RedFunctionalEffect(int desX, int desY) {
		this.desX = desX;
		this.desY = desY;
		
	}

	@Override
	public void doEffect() {
		// A non-zero result means the cell is on the board, occupied and in STATUS_NORMAL. This
		// relies on gem types being non-zero.
		if(returnColor(desX, desY)!=0) {
			Gem.simpleTable(desX, desY).redExplosion();
		} else
		if(returnColor(desX+1, desY)!=0) {
			Gem.simpleTable(desX+1, desY).redExplosion();
		} else
		if(returnColor(desX-1, desY)!=0) {
			Gem.simpleTable(desX-1, desY).redExplosion();
		} else
		if(returnColor(desX, desY+1)!=0) {
			Gem.simpleTable(desX, desY+1).redExplosion();
		} else
		if(returnColor(desX, desY-1)!=0) {
			Gem.simpleTable(desX, desY-1).redExplosion();
		} else {
			
		}
	}
	private static boolean out(int i) {
		return i<1 || i>8;
	}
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
