/*
 * Checks how a level pauses and ends: the pause layer with resume, replay and menu, a win that
 * stores the score and opens the next level, the last level's completion screen, and a loss to
 * enemy fire. winLevel sets the static RoundTimes just below the end and empties the battlefield,
 * so the following frame ends the level.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.v.steps.Scene001;
import com.v.steps.Scene002;
import com.v.steps.Scene012;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

public class PauseWinLoseTest extends GameTestBase {

	@Test
	public void pauseShowsItsLayerAndResumeReplayMenuWork() {
		ComScene level = playLevel(1);
		// While paused a duck keeps its x for half a second; after resume it moves again within
		// 0.2 seconds.
		tap(level.btn_setPaused);
		assertTrue(level.pausedBK.isShown());
		assertTrue(sprite("btn_resume").isShown() && sprite("voice_on").isShown() && sprite("music_on").isShown());
		Sprite duck = (Sprite) level.duckArrayList.get(0).get("duck");
		float x = duck.getPositionX();
		idle(0.5);
		assertEquals(x, duck.getPositionX(), 0);
		tap(sprite("btn_resume"));
		assertEquals(App.GAME_ONGOING, App.GAME_STATE);
		assertFalse(level.pausedBK.isVisible());
		idle(0.2);
		assertTrue(duck.getPositionX() != x);
		// Back during play opens the pause layer too; no interstitial pops during the first
		// level's pauses, but pausing the replayed level pops one.
		back();
		assertTrue(level.pausedBK.isShown());
		assertEquals(0, count("SDK", "popInterstitial"));
		tap(sprite("btn_replay"));
		ComScene replayed = (ComScene) scene();
		assertTrue(replayed instanceof Scene001);
		assertNotSame(level, replayed);
		tap(240, 400);
		idle(2.2);
		tap(replayed.btn_setPaused);
		assertEquals(1, count("SDK", "popInterstitial"));
		tap(sprite("btn_menu"));
		assertTrue(scene() instanceof StepScene);
	}

	/** Ends the level's rounds: the next frame of play with no enemy left is round 50. */
	private void winLevel(ComScene level) {
		ComScene.RoundTimes = 49;
		level.clearBattleField();
		idle(0.1);
	}

	@Test
	public void winningAddsTheScoreFinishesTheLevelAndOpensTheNext() {
		// A win adds the run's score to the stored one, 300 + 250 = 550, sets the level's state to
		// 1 and opens level 2 as {0, 0}.
		store(1, App.TB_SCORE, 300);
		ComScene level = playLevel(1);
		App.SCORE = 250;
		winLevel(level);
		assertArrayEquals(new int[] { 1, 300 + 250 }, row(1));
		assertArrayEquals(new int[] { 0, 0 }, row(2));
		assertTrue(level.winBK.isShown());
		assertTrue(sprite("btn_replay").isShown() && sprite("btn_menu").isShown());
		tap(sprite("btn_next"));
		assertTrue(scene() instanceof Scene002);
	}

	@Test
	public void aFinishedNextLevelStaysFinishedAndLevelTwelveCompletesTheGame() {
		// A level 2 already finished keeps state 1 when level 1 is won; level 12 is made playable
		// by storing state 0.
		store(2, App.TB_STATE, 1);
		store(12, App.TB_STATE, 0);
		winLevel(playLevel(1));
		assertArrayEquals(new int[] { 1, 0 }, row(2));
		tap(sprite("btn_menu"));
		ComScene last = playLevel(12);
		assertTrue(last instanceof Scene012);
		winLevel(last);
		assertEquals(1, row(12)[0]);
		// The last level shows gameCompleteBK in place of winBK and offers no next button.
		assertNull(last.winBK);
		assertTrue(last.gameCompleteBK.isShown());
		assertTrue(sprites("btn_next").isEmpty());
		tap(sprite("btn_menu"));
		assertTrue(scene() instanceof StepScene);
	}

	@Test
	public void losingAllLifeExplodesTheFighterAndOffersReplayAndMenu() {
		ComScene level = playLevel(1);
		// At 0.05 life one duck bullet ends life at exactly 0: the fighter is removed and the life
		// bar scales to 0, and the game-over layer shows after a second.
		App.lifeScale = 0.05f;
		Sprite car = level.carSprite;
		level.create_Bullet_Enemy(car.getPositionX(), car.getPositionY() + 46 * car.getHeight() / 120, 1);
		idle(0.1);
		assertEquals(0, App.lifeScale, 0);
		assertNull(car.getParent());
		assertEquals(0, level.sprite_life.getScaleX(), 0);
		idle(1);
		assertTrue(level.gameoverBK.isShown());
		assertTrue(sprite("btn_menu").isShown());
		tap(sprite("btn_replay"));
		assertTrue(scene() instanceof Scene001);
		// Replay restores collisions and full life.
		assertTrue(App.flag_shoot_collision_en);
		assertEquals(1, App.lifeScale, 0);
	}
}
