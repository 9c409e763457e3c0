/* Stand-in for the game engine (com.wiyun.engine): shows an Animation's frames on a sprite, each for its own duration. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;

import java.util.List;

public class Animate extends Action {
	private final List<Animation.Frame> frames;

	protected Animate(Animation animation) {
		super(totalDuration(animation.getFrames()));
		frames = animation.getFrames();
	}

	private static float totalDuration(List<Animation.Frame> frames) {
		float total = 0;
		for (Animation.Frame frame : frames) {
			total += frame.duration;
		}
		return total;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void update(float t) {
		float time = t * getDuration();
		for (Animation.Frame frame : frames) {
			if (time < frame.duration || frame == frames.get(frames.size() - 1)) {
				Sprite sprite = (Sprite) getTarget();
				sprite.setDisplayFrame(frame.texture != null ? frame.texture : sprite.getTexture(), frame.rect);
				return;
			}
			time -= frame.duration;
		}
	}
}
