/* Stand-in for the game engine (com.wiyun.engine): a layer filled with one colour, window-sized until resized. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	public static ColorLayer make(WYColor4B color) {
		// This stub ignores the colour; the engine's ColorLayer fills itself with it.
		return new ColorLayer();
	}
}
