/* Stand-in for the game engine (com.wiyun.engine): runs its actions one after another, each with its own callback. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
	private final Action[] actions;
	private int current;

	protected Sequence(Action[] actions) {
		super(0);
		this.actions = actions;
	}

	@Override
	public float getDuration() {
		float total = 0;
		for (Action action : actions) {
			total += action.getDuration();
		}
		return total;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void setTarget(Node target) {
		super.setTarget(target);
		for (Action action : actions) {
			action.setTarget(target);
		}
	}

	@Override
	public void step(float dt) {
		super.step(dt);
		while (current < actions.length) {
			Action action = actions[current];
			action.step(dt);
			if (!action.isDone()) {
				return;
			}
			action.stop();
			current++;
			dt = 0;
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void stop() {
		if (current < actions.length) {
			actions[current].stop();
		}
		super.stop();
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (Action action : actions) {
			action.reset();
		}
	}

	@Override
	protected void update(float t) {
	}
}
