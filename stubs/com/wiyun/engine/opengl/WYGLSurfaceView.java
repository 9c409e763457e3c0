/* Stand-in for the game engine (com.wiyun.engine): the view the engine shows in; it draws nothing and hands touches to the Director. */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	public WYGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return Director.getInstance().onTouchEvent(event);
	}
}
