/*
 * Turns one gem near the destination into a POWER_SUPER gem. It checks the target cell first, then
 * neighbours in a fixed order, and stops at the first occupied cell. If none is found it does
 * nothing.
 */
package x.gem;

public class GreyFunctionalEffect implements FunctionalFlyingThing.FunctionalEffect {

	private int desX;
	private int desY;
	public GreyFunctionalEffect(int destinationX, int destinationY) {
		desX = destinationX;
		desY = destinationY;
	}
	@Override
	public void doEffect() {
		// find a piece 1 level as neighbor
		if(Gem.logicTable[desX][desY+7]!=null) {
			Gem.logicTable[desX][desY+7].setPower(Gem.POWER_SUPER);
			return;
		} else
		if(!out(desY+1) && Gem.logicTable[desX][desY+7+1]!=null) {
			Gem.logicTable[desX][desY+7+1].setPower(Gem.POWER_SUPER);
			return;
		} else
		if(!out(desY-1) && Gem.logicTable[desX][desY+7-1]!=null) {
			Gem.logicTable[desX][desY+7-1].setPower(Gem.POWER_SUPER);
			return;
		} else
		if(!out(desX+1) && Gem.logicTable[desX+1][desY+7]!=null) {
			Gem.logicTable[desX+1][desY+7].setPower(Gem.POWER_SUPER);
			return;
		} else
		if(!out(desX-1) && Gem.logicTable[desX-1][desY+7]!=null) {
			Gem.logicTable[desX-1][desY+7].setPower(Gem.POWER_SUPER);
			return;
		} else
		// 2 level
		if(!out(desX+2) && Gem.logicTable[desX+2][desY+7]!=null) {
			Gem.logicTable[desX+2][desY+7].setPower(Gem.POWER_SUPER);
			return;
		} else
		if(!out(desX-2) && Gem.logicTable[desX-2][desY+7]!=null) {
			Gem.logicTable[desX-2][desY+7].setPower(Gem.POWER_SUPER);
			return;
		} else
		{
			// do nothing
		}
	}
	/**
	 * Valid board indices are 1 to 8.
	 */
	private static boolean out(int i) {
		return i<1 || i>8;
	}
}
