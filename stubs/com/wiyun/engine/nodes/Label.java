/* Stand-in for the game engine (com.wiyun.engine): a text node, sized roughly from its text and font size. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;
	private float fontSize = 24;

	public static Label make(String text) {
		Label label = new Label();
		label.setText(text);
		return label;
	}

	public void setText(String text) {
		this.text = text;
		setContentSize(text.length() * fontSize * 0.6f, fontSize);
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float size) {
		fontSize = size;
		setText(text);
	}

	public void setFontStyle(int style) {
	}

	/**
	 * This stub ignores the colour; the engine's Label draws its text in it.
	 */
	public void setColor(WYColor3B color) {
	}
}
