package com.solnerio.fighter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * Joins the activity to the engine: the engine's view fills the screen with the ad holder along
 * the bottom over it, and the scene holds the layer that createLayer() returns.
 */
public abstract class ComActivity extends Activity {
	protected WYGLSurfaceView mGLSurfaceView;
	protected View googleAdmobView;

	/**
	 * Builds the layer the first scene holds; it is called once per onCreate, after the engine has
	 * been attached to the view.
	 */
	protected abstract Layer createLayer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		mGLSurfaceView = new WYGLSurfaceView(this);
		root.addView(mGLSurfaceView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Added after the engine's view, so the frame layout stacks it above that view.
		googleAdmobView = new FrameLayout(this);
		root.addView(googleAdmobView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);

		// Attached only once setContentView has put the engine's view in the window, and before
		// any scene runs.
		Director.getInstance().attachInView(mGLSurfaceView);
		Scene scene = Scene.make();
		scene.addChild(createLayer());
		Director.getInstance().runWithScene(scene);
	}

	// The back key goes to the engine's scene in place of the activity's own handling.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Director.getInstance().onKeyDown(event);
			// Returning true keeps the activity from finishing on back; the running scene alone
			// decides what back does.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The director is process-wide, so it is ended together with the activity that started it.
		Director.getInstance().end();
	}
}
