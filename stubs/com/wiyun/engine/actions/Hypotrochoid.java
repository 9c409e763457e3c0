/* Stand-in for the game engine (com.wiyun.engine): moves a node along the circle of its config. */
package com.wiyun.engine.actions;

import com.wiyun.engine.types.WYHypotrochoidConfig;

public class Hypotrochoid extends Action {
	private final WYHypotrochoidConfig config;

	protected Hypotrochoid(float duration, WYHypotrochoidConfig config) {
		super(duration);
		this.config = config;
	}

	public static Hypotrochoid make(float duration, WYHypotrochoidConfig config) {
		return new Hypotrochoid(duration, config);
	}

	@Override
	protected void update(float t) {
		double angle = Math.toRadians(config.startAngle + (config.endAngle - config.startAngle) * t);
		getTarget().setPosition(config.centerX + config.radius * (float) Math.cos(angle),
				config.centerY + config.radius * (float) Math.sin(angle));
	}
}
