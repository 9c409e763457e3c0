/*
 * Plays level 1 through real touches: help dismissed by a tap, READY and then play state 2, the
 * fighter's bullets rising and removed off screen, ducks moving, a drag on the fighter, missiles
 * counted down, and the score shown in label_S after fifteen seconds. The second test turns the
 * super gun on through App's fields and checks that its beam kills a duck held under it and that
 * the beam and its sound end with its time.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.v.steps.Scene001;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

public class PlayLevelTest extends GameTestBase {

	@Test
	public void aLevelIsPlayedFromHelpThroughReadyGoToKills() {
		tap(sprite("btn_classic"));
		tap(levelButton(1));
		idle(0.2);
		Scene001 level = (Scene001) scene();
		assertTrue(level.helpColorLayer.isShown());
		// A tap anywhere dismisses help, nulls helpColorLayer and shows one "ready" sprite; 2.2
		// seconds later GAME_STATE is 2.
		tap(240, 400);
		assertNull(level.helpColorLayer);
		assertEquals(1, sprites("ready").size());
		idle(2.2);
		assertEquals(2, App.GAME_STATE);
		idle(0.5);
		Sprite bullet = level.bulletSprites.get(0);
		float y0 = bullet.getPositionY();
		idle(0.1);
		assertTrue(bullet.getPositionY() > y0);
		idle(0.7);
		// Within 0.7 seconds more the bullet is out of bulletSprites and off the scene.
		assertFalse(level.bulletSprites.contains(bullet));
		assertNull(bullet.getParent());
		Sprite duck = (Sprite) level.duckArrayList.get(0).get("duck");
		float x0 = duck.getPositionX();
		idle(0.2);
		assertTrue(duck.getPositionX() != x0);
		// a drag that begins on the fighter moves it along its line
		float fx = level.carSprite.getPositionX(), fy = level.carSprite.getPositionY() + level.carSprite.getHeight() / 2;
		drag(fx, fy, fx - 100, fy + 50);
		assertEquals(fx - 100, level.carSprite.getPositionX(), 0.01);
		// The drag also asked for 50 up, but the fighter's y stays on ADLINE.
		assertEquals(App.ADLINE, level.carSprite.getPositionY(), 0.01);
		// a tap beside it fires a missile while any are left
		tap(level.carSprite.getPositionX() + 150, 300);
		// The first missile leaves 4 in BOMBCOUNT and in label_M; at 0 a tap fires nothing and the
		// count does not go below 0.
		assertEquals(4, App.BOMBCOUNT);
		assertEquals(1, level.bombSprites.size());
		assertEquals("4", level.label_M.getText());
		App.BOMBCOUNT = 0;
		tap(level.carSprite.getPositionX() + 150, 300);
		assertEquals(0, App.BOMBCOUNT);
		idle(15);
		assertTrue(App.SCORE > 0);
		assertEquals(String.valueOf(App.SCORE), level.label_S.getText());
	}

	@Test
	public void theSuperGunBeamKillsTheEnemiesUnderIt() {
		ComScene level = playLevel(1);
		App.BULLET_TYPE = 2;
		// A large CREDIT_TIME_SUPERGUN keeps the beam on; cutting it to 1 lets it run out within
		// 0.1 seconds, removing the beam and ending its sound.
		App.CREDIT_TIME_SUPERGUN = 1000;
		App.flag_supergun_added = true;
		idle(0.2);
		assertTrue(level.supergunSprite.isShown());
		HashMap<String, Object> duck = level.duckArrayList.get(0);
		Sprite held = (Sprite) duck.get("duck");
		// The duck's actions are stopped and it is set on the fighter's x so that it stays under
		// the beam.
		held.stopAllActions();
		held.setPosition(level.carSprite.getPositionX(), 600);
		int score = App.SCORE;
		idle(1);
		assertEquals(false, duck.get("live"));
		// The score may rise by more than one SCORE_DUCK, since other enemies stay in play under
		// the beam.
		assertTrue(App.SCORE >= score + App.SCORE_DUCK);
		MediaPlayer sound = App.mpSuperGun;
		App.CREDIT_TIME_SUPERGUN = 1;
		idle(0.1);
		assertNull(level.supergunSprite);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}
}
