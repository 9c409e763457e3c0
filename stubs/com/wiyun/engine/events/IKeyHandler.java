/* Stand-in for the game engine (com.wiyun.engine): a node that takes key events (see Layer.setKeyEnabled). */
package com.wiyun.engine.events;

import android.view.KeyEvent;

public interface IKeyHandler {
	boolean wyKeyDown(KeyEvent event);
}
