/* Stand-in for the game engine (com.wiyun.engine): moves a node through its points in turn, each reached in its own duration. */
package com.wiyun.engine.actions;

import java.util.ArrayList;
import java.util.List;

public class MoveByPath extends Action {
	private final List<float[]> points = new ArrayList<float[]>();
	private float startX, startY;

	protected MoveByPath() {
		super(0);
	}

	public static MoveByPath make() {
		return new MoveByPath();
	}

	public void addPoint(float x, float y, float duration) {
		points.add(new float[] { x, y, duration });
	}

	@Override
	public float getDuration() {
		float total = 0;
		for (float[] point : points) {
			total += point[2];
		}
		return total;
	}

	/** The same points backwards: each leg keeps its own duration, and the last leg ends on the first point. */
	public MoveByPath reverse() {
		MoveByPath path = new MoveByPath();
		for (int i = points.size() - 1; i >= 0; i--) {
			float[] to = points.get(i > 0 ? i - 1 : 0);
			path.addPoint(to[0], to[1], points.get(i)[2]);
		}
		return path;
	}

	@Override
	protected void onStart() {
		startX = getTarget().getPositionX();
		startY = getTarget().getPositionY();
	}

	@Override
	protected void update(float t) {
		float time = t * getDuration();
		float fromX = startX, fromY = startY;
		for (float[] point : points) {
			if (time <= point[2]) {
				float k = point[2] <= 0 ? 1 : time / point[2];
				getTarget().setPosition(fromX + (point[0] - fromX) * k, fromY + (point[1] - fromY) * k);
				return;
			}
			time -= point[2];
			fromX = point[0];
			fromY = point[1];
		}
		getTarget().setPosition(fromX, fromY);
	}
}
