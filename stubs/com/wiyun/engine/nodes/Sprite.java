/* Stand-in for the game engine (com.wiyun.engine): an image node, sized from its texture or frame rect. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;
	private WYRect rect;

	public static Sprite make(int resId) {
		return make(Texture2D.make(resId));
	}

	public static Sprite make(Texture2D texture) {
		return make(texture, WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		Sprite sprite = new Sprite();
		sprite.setDisplayFrame(texture, rect);
		sprite.setContentSize(rect.size.width, rect.size.height);
		return sprite;
	}

	/** Shows another part of a texture (an animation frame); the content size stays. */
	public void setDisplayFrame(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.rect = rect;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setAutoFit(boolean autoFit) {
	}
}
