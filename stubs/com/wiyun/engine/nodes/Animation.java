/* Stand-in for the game engine (com.wiyun.engine): the frames that an Animate action steps through. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	/** One frame: a rect of the sprite's own texture, or a drawable resource; each with its own duration. */
	public static class Frame {
		public final float duration;
		public final WYRect rect;
		public final Texture2D texture;

		Frame(float duration, WYRect rect, Texture2D texture) {
			this.duration = duration;
			this.rect = rect;
			this.texture = texture;
		}
	}

	private final List<Frame> frames = new ArrayList<Frame>();

	public Animation(int id) {
	}

	public Animation autoRelease() {
		return this;
	}

	public void addFrame(float duration, WYRect... rects) {
		for (WYRect rect : rects) {
			frames.add(new Frame(duration, rect, null));
		}
	}

	public void addFrame(float duration, int resId) {
		Texture2D texture = Texture2D.make(resId);
		frames.add(new Frame(duration, WYRect.make(0, 0, texture.getWidth(), texture.getHeight()), texture));
	}

	public List<Frame> getFrames() {
		return frames;
	}
}
