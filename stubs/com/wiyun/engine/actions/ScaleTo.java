/* Stand-in for the game engine (com.wiyun.engine): scales a node from one factor to another. */
package com.wiyun.engine.actions;

public class ScaleTo extends Action {
	private final float from, to;

	protected ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		getTarget().setScale(from + (to - from) * t);
	}
}
