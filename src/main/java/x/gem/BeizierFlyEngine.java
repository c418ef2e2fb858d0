/*
 * Moves a FlyingThing from its boot point to its destination by one step per fly call, along a
 * straight line or a Bezier curve of degree two, three or four. The constructor overload chosen
 * sets the curve type and stores up to three control points. Each step reads and then increments
 * the thing's count and places it at parameter count/MAXCOUNT, and the thing is expired once count
 * passes MAXCOUNT. Intermediate points are taken from a static pool through CreateNew and returned
 * to it with Expire.
 */
package x.gem;

import java.util.HashSet;
import java.util.Iterator;

public class BeizierFlyEngine extends Flyable.FlyEngine {
	private int type;
	public static final int SecondDegree = 0;
	public static final int ThirdDegree = 1;
	public static final int FourthDegree = 2;
	public static final int FirstDegree = 3;
	/**
	 * Control points that the chosen degree does not use stay at 0.
	 */
	float controlx1, controly1, controlx2,controly2,controlx3,controly3;
	public BeizierFlyEngine (){
		type = FirstDegree;
	}

	public BeizierFlyEngine (float sX, float sY) {
		type = SecondDegree;
		controlx1 = sX;
		controly1 = sY;
	}
	public BeizierFlyEngine (int sX, int sY) {
		type = SecondDegree;
		controlx1 = sX;
		controly1 = sY;
	}
	
	public BeizierFlyEngine(int sX1,int sY1,int sX2,int sY2) {
		type = ThirdDegree;
		controlx1 = sX1;
		controly1 = sY1;
		controlx2 = sX2;
		controly2 = sY2;
	}
	
	public BeizierFlyEngine(float sX1,float sY1,float sX2,float sY2) {
		type = ThirdDegree;
		controlx1 = sX1;
		controly1 = sY1;
		controlx2 = sX2;
		controly2 = sY2;
	}
	
	public BeizierFlyEngine(int sX1,int sY1,int sX2,int sY2,int sX3,int sY3) {
		type = FourthDegree;
		controlx1 = sX1;
		controly1 = sY1;
		controlx2 = sX2;
		controly2 = sY2;
		controlx3 = sX3;
		controly3 = sY3;
	}
	
	public BeizierFlyEngine(float sX1,float sY1,float sX2,float sY2,float sX3,float sY3) {
		type = FourthDegree;
		controlx1 = sX1;
		controly1 = sY1;
		controlx2 = sX2;
		controly2 = sY2;
		controlx3 = sX3;
		controly3 = sY3;
	}
	
	/**
	 * Steps per flight; with 30, positions are drawn for counts 0 to 30 and the 32nd call expires
	 * the thing.
	 */
	public float MAXCOUNT = 30;
	public BeizierFlyEngine setMaxCount(int maxcount) {
		MAXCOUNT = maxcount;
		// Returns this so the call can be chained after a constructor.
		return this;
	}
	
	@Override
	public void fly(FlyingThing thing) {
		if ( type == FirstDegree ) {
			FirstDegree(thing);
		}else if ( type == SecondDegree ) {
			SecondDegreeLogic(thing);
		} else if ( type == ThirdDegree )  {
			ThirdDegreeLogic(thing);
		} else if (type == FourthDegree) {
			FourthDegreeLogic(thing);
		}
	}
	
	private void FirstDegree(FlyingThing thing) {
		// The post-increment means the old count is used for this step.
		int count = thing.count ++;
		if ( count > MAXCOUNT) {
			thing.setExpiration(true);
		} else {
			Point lasP = new Point();
			// Linear interpolation: boot 0, destination 300 and count 10 of 30 give 100.
			lasP.x = thing.bootX + (thing.destinationX - thing.bootX) * count / MAXCOUNT;
			lasP.y = thing.bootY + (thing.destinationY - thing.bootY) * count / MAXCOUNT;
			thing.setPosition(lasP.x, lasP.y);
			lasP.Expire();
		}
	}
	
	private void FourthDegreeLogic(FlyingThing thing) {
		int count = thing.count ++;
		if ( count > MAXCOUNT) {
			thing.setExpiration(true);
		} else {
			// Three quadratic points from consecutive triples, combined quadratically, give the
			// quartic curve through boot, the three controls and the destination.
			Point p1 = getTheBeizierPoint(count, thing.bootX, thing.bootY, controlx1, controly1, controlx2, controly2);
			Point p2 = getTheBeizierPoint(count, controlx1, controly1, controlx2, controly2,controlx3,controly3);
			Point p3 = getTheBeizierPoint(count, controlx2, controly2, controlx3, controly3, thing.destinationX, thing.destinationY);
			Point lasP = getTheBeizierPoint(count, p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
			thing.setPosition( lasP.x, lasP.y );
			lasP.Expire();
			p1.Expire();
			p2.Expire();
			p3.Expire();
		}
	}
	
	
	private void ThirdDegreeLogic( FlyingThing thing ) {
		int count = thing.count ++;
		if ( count > MAXCOUNT) {
			thing.setExpiration(true);
		} else {
			Point p1 = getTheBeizierPoint(count, thing.bootX, thing.bootY, controlx1, controly1, controlx2, controly2);
			// p1 and p2 are quadratics over overlapping triples, and the linear blend below turns
			// them into a cubic with boot, two controls and the destination.
			Point p2 = getTheBeizierPoint(count, controlx1, controly1, controlx2, controly2, thing.destinationX, thing.destinationY);
			Point lasP = Point.CreateNew();
			lasP.x = p1.x + (p2.x - p1.x)*count / MAXCOUNT;
			lasP.y = p1.y + (p2.y - p1.y) * count / MAXCOUNT;
			thing.setPosition(lasP.x, lasP.y);
			lasP.Expire();
			p1.Expire();
			p2.Expire();
		}
	}
	
	private void SecondDegreeLogic( FlyingThing thing  ) {
		int count = thing.count ++;
		if ( count > MAXCOUNT) {
			thing.setExpiration(true);
		} else {
			// A quadratic curve with control point 1 between boot and destination.
			Point lasP = getTheBeizierPoint(count, thing.bootX, thing.bootY, controlx1, controly1, thing.destinationX, thing.destinationY);
			thing.setPosition(lasP.x, lasP.y);
			lasP.Expire();
		}
	}
	
	/**
	 * One de Casteljau evaluation at t = count/MAXCOUNT. For points (0,0), (10,0), (10,10) and t
	 * 0.5, the two midpoints are (5,0) and (10,5), and the result is (7.5,2.5).
	 */
	private Point getTheBeizierPoint(int count, float p0x, float p0y, float p2x,float p2y,float p3x,float p3y) {
		Point lasP = Point.CreateNew();
		float mix , miy , max ,may, lax, lay;
		mix = p0x + ( p2x - p0x ) * count / MAXCOUNT;
		miy = p0y + ( p2y - p0y ) * count / MAXCOUNT;
		max = p2x + ( p3x - p2x ) * count / MAXCOUNT;
		may = p2y + ( p3y - p2y ) * count / MAXCOUNT;
		lax = mix + ( max - mix ) * count / MAXCOUNT;
		lay = miy + ( may - miy ) * count / MAXCOUNT;
		lasP.x = lax;
		lasP.y = lay;
		return lasP;
	}
	
	// Pool of reusable points; expired points are handed out again
	private static class Point {
		/**
		 * A static pool shared by every engine; it only grows.
		 */
		static HashSet<Point> pset = new HashSet<Point>();
		float x, y;
		boolean expired = false;
		public static Point CreateNew() {
			// Linear scan for the first expired point, which is reset to 0,0 and handed out.
			Iterator<Point> it = pset.iterator();
			while (it.hasNext()) {
				Point ti = it.next();
				if (ti.expired) {
					ti.expired = false;
					ti.x = 0;
					ti.y = 0;
					return ti;
				}
			}
			// When no pooled point is free, a new one is created and added to the pool.
			Point next = new Point();
			pset.add(next);
			return next;
		}
		public void Expire(){
			// Callers expire a point right after copying its coordinates, so the next CreateNew
			// may return it again.
			expired = true;
		}
	}
}
