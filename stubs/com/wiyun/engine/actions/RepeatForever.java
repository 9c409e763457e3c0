/* Stand-in for the game engine (com.wiyun.engine): restarts its inner action each time it ends, until stopped. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final Action inner;

	protected RepeatForever(Action inner) {
		super(Float.MAX_VALUE);
		this.inner = inner;
	}

	public static RepeatForever make(Action inner) {
		return new RepeatForever(inner);
	}

	@Override
	public void setTarget(Node target) {
		super.setTarget(target);
		inner.setTarget(target);
	}

	@Override
	public void step(float dt) {
		super.step(dt);
		inner.step(dt);
		if (inner.isDone()) {
			inner.stop();
			inner.reset();
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public void stop() {
		inner.stop();
		super.stop();
	}

	@Override
	protected void update(float t) {
	}
}
