/* Stand-in for the game engine (com.wiyun.engine): moves a node in a straight line from one point to another. */
package com.wiyun.engine.actions;

public class MoveTo extends Action {
	private final float startX, startY, endX, endY;

	protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	public MoveTo reverse() {
		return new MoveTo(getDuration(), endX, endY, startX, startY);
	}

	@Override
	protected void update(float t) {
		getTarget().setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}
}
