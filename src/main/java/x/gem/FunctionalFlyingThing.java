/*
 * Flying object that can carry a FunctionalEffect, which runs when it is marked expired.
 */
package x.gem;

import android.content.Context;

public class FunctionalFlyingThing extends NormalFlyingThing{

	
	@Override
	protected void init() {
		super.init();
	}
	public FunctionalFlyingThing(int gravity, Context context) {
		super(gravity, context);
	}
	private FunctionalEffect fe = null;
	public FunctionalFlyingThing setFunctionalEffect(FunctionalEffect fe) {
		this.fe = fe;
		return this;
	}
	@Override
	public FunctionalFlyingThing setExpiration(boolean bool) {
		super.setExpiration(bool);
		// The effect runs on every call with true, so calling setExpiration(true) twice applies
		// the effect twice.
		if(bool && fe != null) {
			fe.doEffect();
		}
		return this;
	}
	public static interface FunctionalEffect {
		public void doEffect();
	}

	
}
