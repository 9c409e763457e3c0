/* Stand-in for the game engine (com.wiyun.engine): a window-sized node that can take touches and keys. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.events.IKeyHandler;
import com.wiyun.engine.types.WYSize;

public class Layer extends Node implements IKeyHandler {
	private boolean keyEnabled;

	public Layer() {
		setRelativeAnchorPoint(false);
		WYSize s = Director.getInstance().getWindowSize();
		setContentSize(s.width, s.height);
	}

	/** A key-enabled layer takes the back key in place of its scene's onBackButton. */
	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean isKeyEnabled() {
		return keyEnabled;
	}

	public void setAccelerometerEnabled(boolean enabled) {
	}
}
