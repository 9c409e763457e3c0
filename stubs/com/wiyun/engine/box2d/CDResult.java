/* Stand-in for the game engine (com.wiyun.engine): the contact points that CollisionDetector found. */
package com.wiyun.engine.box2d;

import com.wiyun.engine.types.WYPoint;

public class CDResult {
	public int pointCount;
	public WYPoint[] points = new WYPoint[0];

	public void clear() {
		pointCount = 0;
		points = new WYPoint[0];
	}
}
