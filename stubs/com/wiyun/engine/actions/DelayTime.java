/* Stand-in for the game engine (com.wiyun.engine): waits for its duration. */
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	protected DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	protected void update(float t) {
	}
}
