/* Stand-in for the game engine (com.wiyun.engine): the root of what the Director runs. */
package com.wiyun.engine.nodes;

public class Scene extends Layer {

	public static Scene make() {
		return new Scene();
	}

	/** By default the back key leaves the scene. */
	@Override
	protected boolean onBackButton() {
		Director.getInstance().popScene();
		return true;
	}
}
