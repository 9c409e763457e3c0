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
		button.addChild(normal);
		if (button.selected != normal) {
			button.addChild(button.selected);
		}
		button.setContentSize(normal.getWidth(), normal.getHeight());
		button.setPressed(false);
		return button;
	}

	/** The states stay centred on the button, its content size being what a touch must hit. */
	@Override
	public void setContentSize(float width, float height) {
		super.setContentSize(width, height);
		for (Node state : new Node[] { normal, selected }) {
			state.setAnchor(0.5f, 0.5f);
			state.setPosition(width / 2, height / 2);
		}
	}

	public void setClickScale(float scale) {
	}

	void setPressed(boolean pressed) {
		if (selected != normal) {
			normal.setVisible(!pressed);
			selected.setVisible(pressed);
		}
	}

	void click() {
		if (selector != null) {
			selector.invoke();
		}
	}
}
