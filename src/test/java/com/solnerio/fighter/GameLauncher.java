/*
 * Launches MainActivity under Robolectric, lets three seconds of looper time pass, then prints the
 * window size and whether the ad holder is shown, the running scene's node tree and each level's
 * database row. main runs this class's one test through JUnitCore, prints every failure's trace to
 * standard error and exits with 0 on success or 1 otherwise. print walks the tree recursively, one
 * line per node.
 */
package com.solnerio.fighter;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.v.db.MyDbHelper;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The host's start: MainActivity launched under Robolectric, run for a few seconds of engine
 * time, then what its screen holds is printed (the running scene, its nodes, the level rows).
 * Started by the README's command through main(); it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GameLauncher.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// Robolectric's looper thread would keep the JVM running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Three seconds of main-looper time let the engine's scheduled work run before the screen
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("== screen " + Director.getInstance().getWindowSize().width + "x"
				+ Director.getInstance().getWindowSize().height + ", ad holder visible: "
				+ activity.googleAdmobView.isShown());
		print(activity, Director.getInstance().getRunningScene(), "");
		System.out.println("== WAR04.db (step, state, score)");
		MyDbHelper helper = new MyDbHelper(activity);
		// Steps 1 to 12 are read one at a time; each cursor is walked to its end and closed, and
		// columns 1, 2 and 3 print as step, state and score.
		for (int step = 1; step <= 12; step++) {
			Cursor c = helper.getAStep(step);
			while (c.moveToNext()) {
				System.out.println("   " + c.getInt(1) + ", " + c.getInt(2) + ", " + c.getInt(3));
			}
			c.close();
		}
		helper.closeDB();
	}

	private static void print(MainActivity activity, Node node, String indent) {
		// Each line is indented three spaces per depth and names the node's class, then a sprite's
		// drawable entry name or a label's quoted text.
		StringBuilder line = new StringBuilder(indent).append(node.getClass().getName());
		if (node instanceof Sprite) {
			line.append(" ").append(activity.getResources().getResourceEntryName(((Sprite) node).getTexture().getResId()));
		}
		if (node instanceof Label) {
			line.append(" \"").append(((Label) node).getText()).append('"');
		}
		// %.0f rounds position and size to whole numbers, and " hidden" is added only for a node
		// that is not visible; children follow depth first.
		line.append(String.format(" at (%.0f, %.0f) size %.0fx%.0f%s", node.getPositionX(), node.getPositionY(),
				node.getWidth(), node.getHeight(), node.isVisible() ? "" : " hidden"));
		System.out.println(line);
		for (Node child : node.getChildren()) {
			print(activity, child, indent + "   ");
		}
	}
}
