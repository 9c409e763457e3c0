/* Stand-in for the game engine (com.wiyun.engine): finds whether two nodes' world bounds overlap. */
package com.wiyun.engine.box2d;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

public class CollisionDetector {
	public static CollisionDetector make() {
		return new CollisionDetector();
	}

	/** True when the bounds overlap; the result then holds the overlap's four corners. */
	public boolean isCollided(Node a, Node b, CDResult result) {
		float[] p = a.getWorldBounds(), q = b.getWorldBounds();
		float left = Math.max(p[0], q[0]), bottom = Math.max(p[1], q[1]);
		float right = Math.min(p[2], q[2]), top = Math.min(p[3], q[3]);
		if (left >= right || bottom >= top) {
			return false;
		}
		result.points = new WYPoint[] { WYPoint.make(left, bottom), WYPoint.make(right, bottom),
				WYPoint.make(right, top), WYPoint.make(left, top) };
		result.pointCount = result.points.length;
		return true;
	}
}
