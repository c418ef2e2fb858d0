/*
 * Declares the flight contract and a base FlyEngine whose init and fly do nothing, for subclasses
 * to override.
 */
package x.gem;

public interface Flyable {
	public void initFly();
	public void doFly();
	public static class FlyEngine {
		public FlyEngine(){}
		public void init(FlyingThing thing){return ;}
		public void fly(FlyingThing thing){ return ;}
	}
	
}
