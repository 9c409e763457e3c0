/*
 * Stand-in for the game engine (com.wiyun.engine): an action that runs on a node over time. It
 * starts on its first step, and its callback gets onStart, onUpdate(id, progress) and onStop(id),
 * where id finds the action again through Action.from(id).
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.HashMap;
import java.util.Map;

public abstract class Action {
	public interface Callback {
		void onStart(int id);

		void onStop(int id);

		void onUpdate(int id, float progress);
	}

	private static final Map<Integer, Action> running = new HashMap<Integer, Action>();
	private static int nextId = 1;

	private final int id = nextId++;
	private final float duration;
	private float elapsed;
	private boolean started;
	private boolean stopped;
	private Node target;
	private Callback callback;

	protected Action(float duration) {
		this.duration = duration;
	}

	public static Action from(int id) {
		return running.get(id);
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Node getTarget() {
		return target;
	}

	public void setTarget(Node target) {
		this.target = target;
	}

	public float getDuration() {
		return duration;
	}

	/** Advances by dt, starting first if needed; progress runs from 0 to 1 over the duration. */
	public void step(float dt) {
		if (!started) {
			started = true;
			stopped = false;
			running.put(id, this);
			onStart();
			if (callback != null) {
				callback.onStart(id);
			}
		}
		elapsed += dt;
		float progress = getDuration() <= 0 ? 1 : Math.min(1, elapsed / getDuration());
		update(progress);
		if (callback != null) {
			callback.onUpdate(id, progress);
		}
	}

	public boolean isDone() {
		return started && elapsed >= getDuration();
	}

	/** Ends the action; its onStop fires once. */
	public void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		running.put(id, this);
		if (callback != null) {
			callback.onStop(id);
		}
		running.remove(id);
	}

	/** Makes the action ready to run again from its start, as RepeatForever does. */
	public void reset() {
		started = false;
		stopped = false;
		elapsed = 0;
	}

	protected void onStart() {
	}

	protected abstract void update(float progress);
}
