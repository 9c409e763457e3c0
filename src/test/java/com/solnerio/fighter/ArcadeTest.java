/*
 * Drives arcade mode from the menu's arcade button and checks it as a player meets it: time
 * counted while dodging, bullets moving left, the fighter following a drag, a hit ending the run
 * with replay and menu buttons and a stored best time, the pause button freezing bullets and time,
 * and landscape orientation. startArcade parks the fighter far off screen so that the random
 * bullets cannot end a run early, and hitTheFighter forces the ending hit when a test wants one.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.v.arcade.arcadeActivity;
import com.v.arcade.arcadeScene;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ArcadeTest extends GameTestBase {

	/** Starts a run with the fighter held out of the bullets' way, since they cross at random. */
	private arcadeScene startArcade() {
		tap(sprite("btn_arcade"));
		arcadeScene arcade = (arcadeScene) scene();
		// carSprite is static on arcadeScene, so the fighter is reached through the class rather
		// than the scene instance.
		arcadeScene.carSprite.setPosition(-1000, -1000);
		// Waits 2.2 seconds of looper time so that the run is in play before the caller looks at
		// it; the first test checks this through GAME_ONGOING.
		idle(2.2);
		return arcade;
	}

	/** A bullet on its way across the screen. */
	private Sprite crossing(arcadeScene arcade) {
		for (Sprite bullet : arcade.bulletOfPigSprites) {
			// Only a bullet strictly between x 0 and 470 counts, so one not yet on screen or
			// already past the left edge is skipped; the first match in list order is returned.
			if (bullet.getPositionX() > 0 && bullet.getPositionX() < 470) {
				return bullet;
			}
		}
		throw new AssertionError("no bullet crossing");
	}

	/** Puts the nearest bullet where it hits the fighter on the next frame. */
	private void hitTheFighter(arcadeScene arcade) {
		Sprite car = arcadeScene.carSprite;
		// The bullet is set level with the fighter, left of its centre by 35/120 of its width less
		// one; a fighter 120 wide puts it at centre minus 34.
		arcade.bulletOfPigSprites.get(0).setPosition(car.getPositionX() - 35 * car.getWidth() / 120 + 1, car.getPositionY());
		idle(0.1);
	}

	@Test
	public void arcadeCountsTimeWhileDodgingUntilAHitAndBackShowsTheAdAgain() {
		arcadeScene arcade = startArcade();
		// While a run is in play the ad holder is GONE; the last asserts check that back makes it
		// VISIBLE again.
		assertEquals(View.GONE, activity.googleAdmobView.getVisibility());
		assertEquals(App.GAME_ONGOING, App.GAME_STATE);
		idle(2);
		assertTrue(Integer.parseInt(arcade.label_sec.getText()) > 0);
		Sprite bullet = crossing(arcade);
		float x = bullet.getPositionX();
		idle(0.1);
		assertTrue(bullet.getPositionX() < x);
		Sprite car = arcadeScene.carSprite;
		car.setPosition(240, 400);
		// The fighter is first placed at the drag's start point so that the drag begins on it; it
		// then ends exactly at the drag's end.
		drag(240, 400, 100, 200);
		assertEquals(100, car.getPositionX(), 0);
		assertEquals(200, car.getPositionY(), 0);
		hitTheFighter(arcade);
		assertTrue(arcade.timeColorLayer.isShown());
		assertTrue(sprite("btn_replay").isShown() && sprite("btn_menu").isShown());
		// The best time is kept in the "time" preferences under "best"; after a run of more than
		// two seconds it must be positive.
		int best = activity.getSharedPreferences("time", 0).getInt("best", 0);
		assertTrue(best > 0);
		tap(sprite("btn_menu"));
		assertTrue(scene().getChildren().get(0) instanceof MainActivity.MyLayer);
		startArcade();
		back();
		assertTrue(scene().getChildren().get(0) instanceof MainActivity.MyLayer);
		assertEquals(View.VISIBLE, activity.googleAdmobView.getVisibility());
	}

	@Test
	public void theBestTimeIsStoredOnlyWhenBeaten() {
		SharedPreferences time = activity.getSharedPreferences("time", 0);
		// With 10000 stored as best, a run of about a second cannot beat it, so the stored value
		// must stay unchanged.
		time.edit().putInt("best", 10000).commit();
		arcadeScene arcade = startArcade();
		idle(1);
		hitTheFighter(arcade);
		assertEquals(10000, time.getInt("best", 0));
	}

	@Test
	public void thePauseButtonStopsAndRestartsBulletsAndTime() {
		arcadeScene arcade = startArcade();
		idle(1);
		Sprite pause = sprite("setpause");
		tap(pause);
		Sprite bullet = crossing(arcade);
		float x = bullet.getPositionX();
		String seconds = arcade.label_sec.getText();
		idle(1);
		assertEquals(x, bullet.getPositionX(), 0);
		assertEquals(seconds, arcade.label_sec.getText());
		tap(pause);
		idle(1);
		// After resuming, the bullet has either moved left or already left the scene and has no
		// parent.
		assertTrue(bullet.getPositionX() < x || bullet.getParent() == null);
		assertTrue(!seconds.equals(arcade.label_sec.getText()));
		hitTheFighter(arcade);
		assertTrue(arcade.timeColorLayer.isShown());
	}

	@Test
	public void arcadeActivityOpensInLandscape() {
		arcadeActivity arcade = Robolectric.buildActivity(arcadeActivity.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, arcade.getRequestedOrientation());
	}
}
