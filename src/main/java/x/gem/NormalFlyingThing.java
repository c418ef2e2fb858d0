/*
 * Flying object with a recorded start point and destination, plus an engine that lets it drift at
 * random until it leaves the screen.
 */
package x.gem;

import android.content.Context;

public class NormalFlyingThing extends FlyingThing{

	
	@Override
	protected void init() {
		super.init();
	}
	public NormalFlyingThing(int gravity,Context context) {
		super(gravity,context);
	}
	public NormalFlyingThing setBegin(int bootX, int bootY){
		this.bootX = bootX;
		this.bootY = bootY;
		// setPosition also moves the object to the start, so setBegin both records the start and
		// places the object there.
		setPosition(bootX, bootY);
		return this;
	}
	public NormalFlyingThing setBegin(float bootX, float bootY){
		this.bootX = (int)bootX;
		this.bootY = (int)bootY;
		setPosition(bootX, bootY);
		return this;
	}
	public NormalFlyingThing setDestination(int destinationX, int destinationY) {
		this.destinationX = destinationX;
		this.destinationY = destinationY;
		return this;
	}
	public class NormalFlyingEngine extends FlyEngine{

		@Override
		public void fly(FlyingThing go) {
			// expire and setExpiration belong to the enclosing NormalFlyingThing, not to go. Each
			// call moves go by a random 0 to 23 px in both x and y, so it drifts down and right
			// until out() expires the enclosing instance.
			if(!expire) {
				go.setPosition(go.getPositionX()+(int)(Gem.RNG.nextFloat()*24), go.getPositionY()+(int)(Gem.RNG.nextFloat()*24));
				if(go.out()) {
					setExpiration(true);
				}
			}
		}
		
	}
	
}
