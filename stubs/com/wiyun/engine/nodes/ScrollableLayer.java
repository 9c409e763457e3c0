/*
 * Stand-in for the game engine (com.wiyun.engine): a layer whose scrollable children sit in a
 * container, its origin at the layer's top (less the top margin); a vertical drag scrolls the
 * container up as far as the lowest child needs to clear the bottom margin.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

public class ScrollableLayer extends Layer {
	private final Node container = new Node();
	private boolean vertical;
	private float topMargin, bottomMargin;
	private float offset;
	private float lastY;

	public static ScrollableLayer make() {
		ScrollableLayer layer = new ScrollableLayer();
		layer.addChild(layer.container);
		layer.setTouchEnabled(true);
		layer.layout();
		return layer;
	}

	public void addScrollableChild(Node child) {
		container.addChild(child);
	}

	private void layout() {
		container.setPosition(0, getHeight() - topMargin + offset);
	}

	@Override
	public void setContentSize(float width, float height) {
		super.setContentSize(width, height);
		if (container != null) {
			layout();
		}
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setHorizontal(boolean horizontal) {
	}

	public void setLeftMargin(float margin) {
	}

	public void setRightMargin(float margin) {
	}

	public void setTopMargin(float margin) {
		topMargin = margin;
		layout();
	}

	public void setBottomMargin(float margin) {
		bottomMargin = margin;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		lastY = Director.getInstance().convertToGL(event.getX(), event.getY()).y;
		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!vertical) {
			return false;
		}
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		float lowest = 0;
		for (Node child : container.getChildren()) {
			lowest = Math.min(lowest, child.getPositionY() - child.getHeight() / 2);
		}
		float overflow = Math.max(0, bottomMargin - (getHeight() - topMargin + lowest));
		offset = Math.max(0, Math.min(overflow, offset + p.y - lastY));
		lastY = p.y;
		layout();
		return false;
	}
}
