/*
 * Stand-in for the game engine (com.wiyun.engine): the scene graph node. It holds children in z
 * order, its own running actions and scheduled selectors, and works out its world bounds from the
 * parent chain. Nothing is drawn.
 */
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private Node parent;
	private final List<Node> children = new ArrayList<Node>();
	private int zOrder;
	private int tag = -1;
	private float x, y;
	private float anchorX = 0.5f, anchorY = 0.5f;
	private boolean relativeAnchorPoint = true;
	private float width, height;
	private float scaleX = 1, scaleY = 1;
	private float rotation;
	private boolean visible = true;
	private boolean touchEnabled;
	private final List<Action> actions = new ArrayList<Action>();
	private boolean actionsPaused;
	private final List<TargetSelector> schedules = new ArrayList<TargetSelector>();

	public Node autoRelease() {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, -1);
	}

	/** Children stay sorted by z; among equal z, the later one is on top. */
	public void addChild(Node child, int z, int tag) {
		child.parent = this;
		child.zOrder = z;
		child.tag = tag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
	}

	/** With cleanup, the node's actions are stopped (their onStop fires) and its schedules dropped. */
	public void removeChild(Node child, boolean cleanup) {
		if (child == null || !children.remove(child)) {
			return;
		}
		child.parent = null;
		if (cleanup) {
			child.cleanup();
		}
	}

	private void cleanup() {
		schedules.clear();
		stopAllActions();
		for (Node child : new ArrayList<Node>(children)) {
			child.cleanup();
		}
	}

	public Node getChild(int tag) {
		for (Node child : children) {
			if (child.tag == tag) {
				return child;
			}
		}
		return null;
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node getParent() {
		return parent;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorX(float x) {
		anchorX = x;
	}

	public void setAnchorY(float y) {
		anchorY = y;
	}

	/** False (layers and scenes) makes the position the node's bottom-left corner, whatever its anchor. */
	public void setRelativeAnchorPoint(boolean relative) {
		relativeAnchorPoint = relative;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** The content width, unscaled. */
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** True when this node and all its ancestors are visible. */
	public boolean isShown() {
		for (Node n = this; n != null; n = n.parent) {
			if (!n.visible) {
				return false;
			}
		}
		return true;
	}

	/** The affine transform {a, b, c, d, tx, ty} from this node's space to the root's. */
	private float[] toWorld() {
		double t = Math.toRadians(-rotation);
		float cos = (float) Math.cos(t), sin = (float) Math.sin(t);
		float a = cos * scaleX, b = -sin * scaleY, c = sin * scaleX, d = cos * scaleY;
		float ax = anchorX * width, ay = anchorY * height;
		float tx = x + (relativeAnchorPoint ? 0 : ax) - (a * ax + b * ay);
		float ty = y + (relativeAnchorPoint ? 0 : ay) - (c * ax + d * ay);
		if (parent == null) {
			return new float[] { a, b, c, d, tx, ty };
		}
		float[] p = parent.toWorld();
		return new float[] { p[0] * a + p[1] * c, p[0] * b + p[1] * d, p[2] * a + p[3] * c, p[2] * b + p[3] * d,
				p[0] * tx + p[1] * ty + p[4], p[2] * tx + p[3] * ty + p[5] };
	}

	/** The box {minX, minY, maxX, maxY} that the node covers in scene coordinates. */
	public float[] getWorldBounds() {
		float[] m = toWorld();
		float[] xs = { 0, width, 0, width }, ys = { 0, 0, height, height };
		float[] r = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			float wx = m[0] * xs[i] + m[1] * ys[i] + m[4], wy = m[2] * xs[i] + m[3] * ys[i] + m[5];
			r[0] = Math.min(r[0], wx);
			r[1] = Math.min(r[1], wy);
			r[2] = Math.max(r[2], wx);
			r[3] = Math.max(r[3], wy);
		}
		return r;
	}

	public boolean containsWorldPoint(float wx, float wy) {
		float[] r = getWorldBounds();
		return wx >= r[0] && wx <= r[2] && wy >= r[1] && wy <= r[3];
	}

	public void runAction(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Stops every running action; each one's onStop fires. */
	public void stopAllActions() {
		List<Action> stopped = new ArrayList<Action>(actions);
		actions.clear();
		for (Action action : stopped) {
			action.stop();
		}
	}

	public void pauseAllActions(boolean recursive) {
		setActionsPaused(true, recursive);
	}

	public void resumeAllActions(boolean recursive) {
		setActionsPaused(false, recursive);
	}

	private void setActionsPaused(boolean paused, boolean recursive) {
		actionsPaused = paused;
		if (recursive) {
			for (Node child : children) {
				child.setActionsPaused(paused, true);
			}
		}
	}

	/** Steps this node's running actions by dt; one that ends is removed, then its onStop fires. */
	void stepActions(float dt) {
		if (actionsPaused) {
			return;
		}
		for (Action action : new ArrayList<Action>(actions)) {
			if (!actions.contains(action)) {
				continue;
			}
			action.step(dt);
			if (action.isDone()) {
				actions.remove(action);
				action.stop();
			}
		}
	}

	/** The selector is called every frame with the frame's seconds. */
	public void schedule(TargetSelector selector) {
		schedules.add(selector);
	}

	void runSchedules(float dt) {
		for (TargetSelector selector : new ArrayList<TargetSelector>(schedules)) {
			selector.invoke(dt);
		}
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchPriority(int priority) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return event.getKeyCode() == KeyEvent.KEYCODE_BACK && onBackButton();
	}

	protected boolean onBackButton() {
		return false;
	}

	/** This node and all below it, parents before children, bottom to top. */
	void collect(List<Node> out) {
		out.add(this);
		for (Node child : new ArrayList<Node>(children)) {
			child.collect(out);
		}
	}
}
