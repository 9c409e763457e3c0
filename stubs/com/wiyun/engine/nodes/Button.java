/*
 * Stand-in for the game engine (com.wiyun.engine): a node that shows its normal node, or its
 * selected node while pressed, and calls its selector when a touch goes down and up inside it.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private Node normal;
	private Node selected;
	private TargetSelector selector;

	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		Button button = new Button();
		button.normal = normal;
		button.selected = selected == null ? normal : selected;
		button.selector = selector;
		button.setContentSize(normal.getWidth(), normal.getHeight());
		button.show(normal);
		if (button.selected != normal) {
			button.show(button.selected);
		}
		button.setPressed(false);
		return button;
	}

	private void show(Node state) {
		addChild(state);
		state.setPosition(getWidth() / 2, getHeight() / 2);
		state.setAnchor(0.5f, 0.5f);
	}

	public void setClickScale(float scale) {
	}

	void setPressed(boolean pressed) {
		if (selected != normal) {
			normal.setVisible(!pressed);
			selected.setVisible(pressed);
		}
	}

	public boolean isPressed() {
		return selected != normal && selected.isVisible();
	}

	void click() {
		if (selector != null) {
			selector.invoke();
		}
	}
}
