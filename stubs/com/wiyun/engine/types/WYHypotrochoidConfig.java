/* Stand-in for the game engine (com.wiyun.engine): the path of a Hypotrochoid action, here a circle. */
package com.wiyun.engine.types;

public class WYHypotrochoidConfig {
	public float radius;
	public float startAngle;
	public float endAngle;
	public float centerX;
	public float centerY;

	/** A circle of the given radius around (centerX, centerY), from startAngle to endAngle in degrees. */
	public static WYHypotrochoidConfig makeCircle(float radius, float startAngle, float endAngle, float centerX, float centerY) {
		WYHypotrochoidConfig c = new WYHypotrochoidConfig();
		c.radius = radius;
		c.startAngle = startAngle;
		c.endAngle = endAngle;
		c.centerX = centerX;
		c.centerY = centerY;
		return c;
	}
}
