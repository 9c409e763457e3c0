/*
 * Stand-in for the game engine (com.wiyun.engine): runs a stack of scenes in a frame loop posted on
 * the main looper, ticks the top scene's schedules and actions, and hands it touches from the
 * engine's view and the back key.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Director {
	private static final long FRAME_MS = 16;
	private static final Director instance = new Director();

	private Context context;
	private WYSize windowSize = WYSize.make(0, 0);
	private final List<Scene> scenes = new ArrayList<Scene>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastFrame;
	private boolean uiPaused;
	private Button pressedButton;
	private boolean touchToNodes;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			handler.postDelayed(this, FRAME_MS);
			tick(dt);
		}
	};

	public static Director getInstance() {
		return instance;
	}

	/** Attaches the engine to the view that shows it and to that view's activity; the window is the screen. */
	public void attachInView(View view) {
		end();
		context = view.getContext();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		windowSize = WYSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** A view point (origin top-left) in scene coordinates (origin bottom-left). */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		scenes.add(scene);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	/** Stops the frame loop and drops every scene. */
	public void end() {
		handler.removeCallbacks(frame);
		scenes.clear();
		uiPaused = false;
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
		changed();
	}

	public void replaceScene(Scene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		scenes.add(scene);
		changed();
	}

	/** Leaves the top scene for the one under it; the last scene stays. */
	public void popScene() {
		if (scenes.size() > 1) {
			scenes.remove(scenes.size() - 1);
			changed();
		}
	}

	private void changed() {
		uiPaused = false;
		pressedButton = null;
		touchToNodes = false;
	}

	/** Freezes the running scene's actions; its schedules still run. */
	public void pauseUI() {
		uiPaused = true;
	}

	public void resumeUI() {
		uiPaused = false;
	}

	private void tick(float dt) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return;
		}
		List<Node> nodes = new ArrayList<Node>();
		scene.collect(nodes);
		for (Node node : nodes) {
			if (scene != getRunningScene()) {
				return;
			}
			if (rootOf(node) == scene) {
				node.runSchedules(dt);
			}
		}
		for (Node node : nodes) {
			if (uiPaused || scene != getRunningScene()) {
				return;
			}
			if (rootOf(node) == scene) {
				node.stepActions(dt);
			}
		}
	}

	private static Node rootOf(Node node) {
		while (node.getParent() != null) {
			node = node.getParent();
		}
		return node;
	}

	/** The running scene's nodes, topmost first. */
	private List<Node> topmostFirst() {
		List<Node> nodes = new ArrayList<Node>();
		getRunningScene().collect(nodes);
		Collections.reverse(nodes);
		return nodes;
	}

	/** A touch that goes down on a shown button belongs to that button; any other goes to the touch-enabled nodes. */
	public boolean onTouchEvent(MotionEvent event) {
		if (getRunningScene() == null) {
			return false;
		}
		WYPoint p = convertToGL(event.getX(), event.getY());
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			pressedButton = null;
			touchToNodes = false;
			for (Node node : topmostFirst()) {
				if (node instanceof Button && node.isShown() && node.containsWorldPoint(p.x, p.y)) {
					pressedButton = (Button) node;
					pressedButton.setPressed(true);
					return true;
				}
			}
			touchToNodes = true;
		}
		if (pressedButton != null) {
			Button button = pressedButton;
			boolean inside = button.containsWorldPoint(p.x, p.y);
			boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
			button.setPressed(inside && !ended);
			if (ended) {
				pressedButton = null;
				if (inside && action == MotionEvent.ACTION_UP) {
					button.click();
				}
			}
			return true;
		}
		if (!touchToNodes) {
			return false;
		}
		for (Node node : topmostFirst()) {
			if (!node.isTouchEnabled()) {
				continue;
			}
			boolean handled;
			if (action == MotionEvent.ACTION_DOWN) {
				handled = node.wyTouchesBegan(event);
			} else if (action == MotionEvent.ACTION_MOVE) {
				handled = node.wyTouchesMoved(event);
			} else {
				handled = node.wyTouchesEnded(event);
			}
			if (handled) {
				break;
			}
		}
		return true;
	}

	/** The back key goes to the running scene's key-enabled layers, or else to the scene itself. */
	public boolean onKeyDown(KeyEvent event) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return false;
		}
		boolean handled = false;
		boolean anyKeyLayer = false;
		for (Node node : topmostFirst()) {
			if (node instanceof Layer && ((Layer) node).isKeyEnabled()) {
				anyKeyLayer = true;
				handled |= node.wyKeyDown(event);
			}
		}
		return anyKeyLayer ? handled : scene.wyKeyDown(event);
	}
}
