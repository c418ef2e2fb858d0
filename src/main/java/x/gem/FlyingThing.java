/*
 * Base for on-screen objects whose motion comes from a pluggable FlyEngine. update delegates each
 * frame to the engine's fly. onDraw draws a bitmap centred on the position for types 1 to 5,
 * scaled as the Bezier engine's counter advances. Create keeps a static pool of
 * DrawableFunctionalFlyingThing instances and hands back a recycled one after resetting its state,
 * or else makes and registers a new one.
 */
package x.gem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;

public class FlyingThing extends GameObject implements Flyable{
	protected int bootX;
	protected int bootY;	
	protected int destinationX;
	protected int destinationY;
	protected int count = 0;
	
	int type = 0;
	Bitmap bitmap;
	boolean expire = false;
	/**
	 * It must be set through setFlyEngine before initFly, doFly or update, because each of them
	 * calls into it directly.
	 */
	private FlyEngine engine = null;
	public FlyingThing(int gravity,Context context) {
		super(gravity);
		this.context = context;
	}
	protected void init(){
		count = 0;
		expire = false;
	}
	public FlyingThing setFlyEngine(FlyEngine engine){
		this.engine = engine;
		return this;
	}
	@Override
	public void initFly() {
		engine.init(this);
	}
	@Override
	public void doFly() {
		engine.fly(this);
	}

	@Override
	public void update(Canvas c) {
		doFly();
	}
	
	
	@Override
	public FlyingThing setPosition(int x, int y) {
		Px = x;
		Py = y;
		return this;
	}
	
	public FlyingThing setPosition(float x, float y) {
		Px = (int)x;
		Py = (int)y;
		return this;
	}
	@Override
	public FlyingThing setPositionX(int x) {
		Px = x;
		return this;
	}
	@Override
	public FlyingThing setPositionY(int y) {
		Py = y;
		return this;
	}
	private static RectF r2f = new RectF();
	@Override
	public void onDraw(Canvas c) {
		// For these types, the engine is cast to BeizierFlyEngine and bitmap is read, so both must
		// be set. The rectangle is the bitmap size times ratio, centred on the position.
		if(type == 2 || type == 1 || type==3 || type==4 || type==5) {
			float ratio;
			{
				ratio = count/((BeizierFlyEngine)engine).MAXCOUNT/2.0f + 0.5f;
				r2f.set(getPositionX()-bitmap.getWidth()*ratio/2,
						getPositionY()-bitmap.getHeight()*ratio/2,
						getPositionX()+bitmap.getWidth()*ratio/2,
						getPositionY()+bitmap.getHeight()*ratio/2);
				Textures.drawBitmap(c, bitmap,null,
						r2f
						,null);
			}
			return;
		}
	}
	protected boolean recycled = false;
	public FlyingThing setExpiration(boolean bool) {
		expire = bool;
		return this;
	}
	public boolean expire() {
		return expire;
	}
	Context context;
	/**
	 * The pool only grows: instances are never removed, and recycle merely flags one for reuse.
	 */
	private static HashSet<DrawableFunctionalFlyingThing> ftSets = new HashSet<DrawableFunctionalFlyingThing>();
	public static DrawableFunctionalFlyingThing Create(int gravity,Context context) {
		DrawableFunctionalFlyingThing dfft = null;
		Iterator<DrawableFunctionalFlyingThing> it = ftSets.iterator();
		Log.w("gemlog","set set : "+ftSets.size());
		while(it.hasNext()) {
			dfft = it.next();
			// It returns the first recycled instance found, in HashSet iteration order. Its
			// engine, end drawer and effect are cleared, so the caller must set them again.
			if(dfft.recycled) {
				dfft.init();
				dfft.context = context;
				dfft.recycled = false;
				dfft.setFlyEngine(null);
				dfft.setOnEndDrawer(null);
				dfft.setFunctionalEffect(null);
				return dfft;
			}
		}
		dfft = new DrawableFunctionalFlyingThing(gravity,context);
		ftSets.add(dfft);
		return dfft;
	}
	public void recycle() {
		recycled = true;
	}
}
