package com.solnerio.fighter;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.v.db.MyDbHelper;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity and drives it as a player does: touches on the engine's view, the back key, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startGame() {
		// App's fields are process-wide and outlive a test here; a new process starts from these.
		App.GAME_STATE = App.GAME_FREE;
		App.SCORE = 0;
		App.BOMBCOUNT = App.START_BOMBCOUNT;
		App.HP = 3;
		App.lifeScale = 1.0f;
		App.BULLET_TYPE = 0;
		App.CREDIT_TIME_DOUBLE = 0;
		App.CREDIT_TIME_SUPERGUN = 0;
		App.CREDIT_TIME_invincible = 0;
		App.flag_invincible = false;
		App.flag_shoot_collision_en = true;
		App.flag_fighter_boom = false;
		App.flag_supergun_added = true;
		App.flag_ADset_En = true;
		App.mpSuperGun = null;
		// PAUSED_TIMES is static on ComScene and is reset along with App's fields.
		ComScene.PAUSED_TIMES = 0;
		// The host's media setup, so that MediaPlayer.create works under Robolectric; the sounds are
		// long enough that the super gun's looping sound never wraps, which floods Robolectric's looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Lets the menu scene start running before a test touches it.
		idle(0.1);
	}

	protected void idle(double seconds) {
		// Engine frames run on the main looper, so this advances game time. The value is truncated
		// to whole milliseconds: 2.2 becomes 2200.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return Director.getInstance().getRunningScene();
	}

	/** Sends a touch to the engine's view at a scene point (origin bottom-left). */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The view's origin is top-left and the scene's bottom-left, so y is flipped; with a
		// window height of 800, scene y 200 becomes view y 600.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, Director.getInstance().getWindowSize().height - y, 0);
		activity.mGLSurfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Gives the tap's result one short run of frames.
		idle(0.05);
	}

	/** Taps the middle of a node as it shows on screen. */
	protected void tap(Node node) {
		float[] b = node.getWorldBounds();
		// b[0] and b[2] are the x edges and b[1] and b[3] the y edges, so this taps the centre.
		tap((b[0] + b[2]) / 2, (b[1] + b[3]) / 2);
	}

	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// A single move straight to the target; the down has to land on the node being dragged.
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		idle(0.05);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/** The sprites of the running scene that show the drawable, shown or not. */
	protected List<Sprite> sprites(String drawable) {
		List<Sprite> found = new ArrayList<Sprite>();
		collect(scene(), activity.getResources().getIdentifier(drawable, "drawable", activity.getPackageName()), found);
		return found;
	}

	private static void collect(Node node, int resId, List<Sprite> found) {
		// Matches by the texture's resource id, whether or not the sprite is shown.
		if (node instanceof Sprite && ((Sprite) node).getTexture().getResId() == resId) {
			found.add((Sprite) node);
		}
		for (Node child : node.getChildren()) {
			collect(child, resId, found);
		}
	}

	protected Sprite sprite(String drawable) {
		// Throws when no sprite shows the drawable.
		return sprites(drawable).get(0);
	}

	/** {state, score} of a level's row. */
	protected int[] row(int step) {
		MyDbHelper helper = new MyDbHelper(activity);
		Cursor c = helper.getAStep(step);
		// Columns 2 and 3 are state and score; the result is null when the step has no row.
		int[] row = c.moveToFirst() ? new int[] { c.getInt(2), c.getInt(3) } : null;
		c.close();
		helper.closeDB();
		return row;
	}

	/** Stores a value in a level's row, as a finished game would have left it. */
	protected void store(int step, String column, int value) {
		MyDbHelper helper = new MyDbHelper(activity);
		helper.updateValue(step, value, column);
		helper.closeDB();
	}

	protected int count(String tag, String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				n++;
			}
		}
		return n;
	}

	/** The level select's button for a level: rows of three, each row added middle, left, right. */
	protected Node levelButton(int level) {
		// The grid container is the first child of the scene's third child.
		Node container = scene().getChildren().get(2).getChildren().get(0);
		int row = (level - 1) / 3, column = (level - 1) % 3;
		// Level 5 is row 1, column 1, so its index is 3; level 4 is index 4 and level 6 is index
		// 5.
		return container.getChildren().get(row * 3 + (column == 1 ? 0 : column == 0 ? 1 : 2));
	}

	/** Opens a level from the level select (through Classic from the menu) and plays through its help and READY/GO. */
	protected ComScene playLevel(int level) {
		// Already on the grid, so there is no Classic tap.
		if (!(scene() instanceof StepScene)) {
			tap(sprite("btn_classic"));
		}
		tap(levelButton(level));
		idle(0.2);
		// The tap dismisses the help, and the 2.2 s cover READY/GO.
		tap(240, 400);
		idle(2.2);
		return (ComScene) scene();
	}
}
