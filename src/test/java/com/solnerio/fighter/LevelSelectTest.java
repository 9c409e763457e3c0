/*
 * Checks the level select that the Classic button opens: how each tile looks for its stored state,
 * that touching an open level passes through LoadingScene into that level's scene and sets
 * SCENE_TYPE and LEVEL, that a locked level only plays the button sound, and that back returns to
 * the menu. look reads the drawable entry name of a button's first child.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.v.steps.Scene001;
import com.v.steps.Scene005;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

public class LevelSelectTest extends GameTestBase {

	private String look(int level) {
		Sprite tile = (Sprite) levelButton(level).getChildren().get(0);
		return activity.getResources().getResourceEntryName(tile.getTexture().getResId());
	}

	@Test
	public void classicOpensTheGridAndAnOpenLevelLoadsItsScene() {
		// State 1 shows as "finished" and 0 as "current", while a level left at its starting state
		// shows as "unfinished".
		store(1, App.TB_STATE, 1);
		store(5, App.TB_STATE, 0);
		tap(sprite("btn_classic"));
		assertTrue(scene() instanceof StepScene);
		assertEquals("finished", look(1));
		assertEquals("current", look(5));
		assertEquals("unfinished", look(12));
		float[] b = levelButton(5).getWorldBounds();
		// The touch goes 5 units inside the button's lower-left corner without tap's idle, so the
		// scene is seen before the looper runs: LoadingScene first, the level after 0.3 seconds.
		touch(MotionEvent.ACTION_DOWN, b[0] + 5, b[1] + 5);
		touch(MotionEvent.ACTION_UP, b[0] + 5, b[1] + 5);
		assertTrue(scene() instanceof LoadingScene);
		idle(0.3);
		assertTrue(scene() instanceof Scene005);
		assertEquals(2, App.SCENE_TYPE);
		assertEquals(5, App.LEVEL);
	}

	@Test
	public void aLockedLevelOnlyClicks() {
		tap(sprite("btn_classic"));
		Node grid = scene();
		tap(levelButton(2));
		idle(0.3);
		assertSame(grid, scene());
		// Two a_btn effects are counted, one for the Classic button and one for the locked tile.
		assertEquals(2, count("AudioManager", "playEffect a_btn"));
		tap(levelButton(1));
		idle(0.3);
		assertTrue(scene() instanceof Scene001);
		assertEquals(1, App.SCENE_TYPE);
	}

	@Test
	public void backReturnsToTheMenuWhichRefreshesItsMusic() {
		tap(sprite("btn_classic"));
		// Music is stopped by hand so that music playing after back can only come from the menu.
		AudioManager.stopBackgroundMusic();
		back();
		idle(0.1);
		assertTrue(scene().getChildren().get(0) instanceof MainActivity.MyLayer);
		assertTrue(AudioManager.isBackgroundPlaying());
	}
}
