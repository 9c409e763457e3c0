/*
 * Tests the level rules by calling the scene's spawn, shoot and collision methods directly on
 * level 1, one rule at a time. The @Before step plays into the level, sets GAME_FREE, clears the
 * battlefield and stops every bullet's actions, so only what a test adds is in play; duckAt and
 * pigAt each add one enemy and freeze it where asked. An enemy is a map whose "num" counts the
 * damage it has taken and whose "live" says whether it is alive.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.v.steps.Scene001;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;

/** Level 1 in play, its battlefield emptied and the rules driven one at a time. */
public class ComSceneRulesTest extends GameTestBase {
	private Scene001 level;

	@Before
	public void emptyBattlefield() {
		level = (Scene001) playLevel(1);
		App.GAME_STATE = App.GAME_FREE;
		level.clearBattleField();
		for (java.util.List<Sprite> bullets : java.util.Arrays.asList(level.bulletSprites, level.bulletOfDuckSprites,
				level.bulletOfPigSprites)) {
			// Iterates over an array copy, so the loop does not walk the live list itself while
			// actions are stopped.
			for (Sprite bullet : bullets.toArray(new Sprite[0])) {
				bullet.stopAllActions();
			}
		}
	}

	/** A still duck at (x, y). */
	private HashMap<String, Object> duckAt(float x, float y) {
		// The test takes the last entry of duckArrayList as the duck just added; its actions are
		// stopped and it is set back at (x, y) so that it stays still.
		level.addDuck01(x, y, 10);
		HashMap<String, Object> duck = level.duckArrayList.get(level.duckArrayList.size() - 1);
		((Sprite) duck.get("duck")).stopAllActions();
		((Sprite) duck.get("duck")).setPosition(x, y);
		return duck;
	}

	private HashMap<String, Object> pigAt(float x, float y) {
		level.addStepBoss(x, y);
		HashMap<String, Object> pig = level.pigArrayList.get(level.pigArrayList.size() - 1);
		((Sprite) pig.get("pig")).stopAllActions();
		((Sprite) pig.get("pig")).setPosition(x, y);
		return pig;
	}

	/**
	 * Counts pickups lying on the field across all five kinds; tests use it to see whether one
	 * dropped or was taken.
	 */
	private int pickups() {
		return level.HpArrayList.size() + level.WeaponArrayList.size() + level.InvincibleArrayList.size()
				+ level.doublegunArrayList.size() + level.supergunArrayList.size();
	}

	@Test
	public void bulletsWearADuckDownAndKillItAtDucktimes() {
		HashMap<String, Object> duck = duckAt(240, 600);
		// Starts the duck two bullet hits short of DUCKTIMES: the first hit leaves it one hit
		// short and alive, the second reaches DUCKTIMES and kills it.
		duck.put("num", ComScene.DUCKTIMES - 2 * App.HP_BULLET);
		// The fighter is set on the duck's x, one fighter height below it, so that a bullet shot
		// from it meets the duck in the collision check.
		level.carSprite.setPosition(240, 600 - level.carSprite.getHeight());
		level.shootBullet(0);
		level.collision_Bullet_Duck();
		assertEquals(ComScene.DUCKTIMES - App.HP_BULLET, duck.get("num"));
		assertEquals(true, duck.get("live"));
		// A bullet that hits is removed from bulletSprites.
		assertTrue(level.bulletSprites.isEmpty());
		level.shootBullet(0);
		level.collision_Bullet_Duck();
		assertEquals(false, duck.get("live"));
		assertFalse(((Sprite) duck.get("duck")).isVisible());
		assertEquals(App.SCORE_DUCK, App.SCORE);
	}

	@Test
	public void missilesHitHarderAndKillPigsForTheirScore() {
		HashMap<String, Object> pig = pigAt(240, 600);
		// After one missile the pig's count is PIGTIMES - 1 and child 101 of its sprite shows; a
		// second missile kills it and adds SCORE_PIG.
		pig.put("num", ComScene.PIGTIMES - App.HP_BOMB - 1);
		level.shootBomb(240, 600, true);
		level.collision_Bomb_Pig();
		assertEquals(ComScene.PIGTIMES - 1, pig.get("num"));
		assertTrue(((Sprite) pig.get("pig")).getChild(101).isVisible());
		level.shootBomb(240, 600, true);
		level.collision_Bomb_Pig();
		assertEquals(false, pig.get("live"));
		assertEquals(App.SCORE_PIG, App.SCORE);
		HashMap<String, Object> duck = duckAt(100, 600);
		level.shootBomb(100, 600, true);
		level.collision_Bomb_Duck();
		// A missile on a fresh duck adds HP_BOMB to its count.
		assertEquals(App.HP_BOMB, duck.get("num"));
	}

	@Test
	public void theSuperGunBeamWearsDownAndKillsWhatItTouches() {
		HashMap<String, Object> duck = duckAt(240, 600);
		HashMap<String, Object> pig = pigAt(240, 450);
		HashMap<String, Object> aside = duckAt(60, 600);
		// With no beam shot yet, the super gun's collision check leaves the duck at 0.
		level.collision_SuperGun_Duck();
		assertEquals(0, duck.get("num"));
		// With the fighter on ADLINE at x 240, the beam covers the duck at 240 and the pig above
		// it but not the duck at x 60.
		level.carSprite.setPosition(240, App.ADLINE);
		level.shootSuperGun();
		level.collision_SuperGun_Duck();
		assertEquals(App.HP_SUPERGUN, duck.get("num"));
		pig.put("num", ComScene.PIGTIMES - App.HP_SUPERGUN);
		level.collision_SuperGun_Pig();
		assertEquals(false, pig.get("live"));
		// Runs DUCKTIMES / HP_SUPERGUN - 1 more checks, each adding HP_SUPERGUN; for example with
		// 100 and 10, nine more checks bring the count from 10 to 100 and kill the duck.
		for (int i = 1; i < ComScene.DUCKTIMES / App.HP_SUPERGUN; i++) {
			level.collision_SuperGun_Duck();
		}
		assertEquals(false, duck.get("live"));
		assertEquals(true, aside.get("live"));
		assertEquals(0, aside.get("num"));
		assertEquals(App.SCORE_DUCK + App.SCORE_PIG, App.SCORE);
	}

	@Test
	public void aPickupFallsOnlyWhenTheScoreLandsOnAMultipleOfCreditTimes() {
		// The first kill brings the score to CREDIT_TIMES - SCORE_DUCK + 10, which is no multiple,
		// so nothing drops; the second kill starts from CREDIT_TIMES - SCORE_DUCK and lands
		// exactly on CREDIT_TIMES, dropping one pickup.
		App.SCORE = ComScene.CREDIT_TIMES - 2 * App.SCORE_DUCK + 10;
		HashMap<String, Object> duck = duckAt(240, 600);
		// A count already at DUCKTIMES means the next bullet hit kills the duck.
		duck.put("num", ComScene.DUCKTIMES);
		level.carSprite.setPosition(240, 600 - level.carSprite.getHeight());
		level.shootBullet(0);
		level.collision_Bullet_Duck();
		assertEquals(0, pickups());
		App.SCORE = ComScene.CREDIT_TIMES - App.SCORE_DUCK;
		duckAt(240, 600).put("num", ComScene.DUCKTIMES);
		level.shootBullet(0);
		level.collision_Bullet_Duck();
		assertEquals(1, pickups());
	}

	/** Drops a pickup of the kind at the fighter's centre and lets the fighter catch it. */
	private void catchPickup(int kind) {
		// ccList is emptied and given just this kind before create_Life_Missile, so the pickup
		// made is of that kind; for a fighter 120 high it is placed 46 above the fighter's y.
		level.ccList.clear();
		level.ccList.add(kind);
		Sprite car = level.carSprite;
		level.create_Life_Missile(car.getPositionX(), car.getPositionY() + 46 * car.getHeight() / 120);
		level.collision_HP_M();
	}

	@Test
	public void pickupsWorkWhenCaughtWithinTheirCaps() {
		// The kinds, as the asserts show them: 3 tops life up to 1.0, 4 adds ten missiles, 1 gives
		// bullet type 2 with ONE_SUPERGUN_TIME of super gun, 2 returns to type 1, ending the super
		// gun and removing its beam, and a 1 taken at type 1 leaves no double time; every caught
		// pickup is removed.
		App.lifeScale = 0.95f;
		catchPickup(3);
		assertEquals(1.0f, App.lifeScale, 0.0001);
		assertEquals(3, App.HP);
		catchPickup(4);
		assertEquals(App.START_BOMBCOUNT + 10, App.BOMBCOUNT);
		catchPickup(1);
		assertEquals(2, App.BULLET_TYPE);
		assertEquals(App.ONE_SUPERGUN_TIME, App.CREDIT_TIME_SUPERGUN);
		level.shootSuperGun();
		catchPickup(2);
		assertEquals(1, App.BULLET_TYPE);
		assertEquals(0, App.CREDIT_TIME_SUPERGUN);
		assertNull(level.supergunSprite);
		catchPickup(1);
		assertEquals(0, App.CREDIT_TIME_DOUBLE);
		assertEquals(0, pickups());
	}

	@Test
	public void aPickupLeftLyingIsGoneAfterItsWait() {
		level.ccList.clear();
		level.ccList.add(3);
		Sprite car = level.carSprite;
		float x = car.getPositionX() + 200;
		level.create_Life_Missile(x, car.getPositionY() + 300);
		// 7.1 seconds outlasts a lying pickup's wait, so it is gone; moving the fighter onto its
		// spot afterwards catches nothing and life stays at 0.5.
		idle(7.1);
		assertEquals(0, pickups());
		car.setPosition(x, car.getPositionY());
		App.lifeScale = 0.5f;
		level.collision_HP_M();
		assertEquals(0.5f, App.lifeScale, 0);
	}

	@Test
	public void enemyFireCostsLifeUnlessInvincibleWhichAddsUp() {
		Sprite car = level.carSprite;
		level.create_Bullet_Enemy(car.getPositionX(), car.getPositionY() + 46 * car.getHeight() / 120, 1);
		level.collision_Duckbullet_I();
		// A duck bullet takes HURT_DUCK_BULLET off lifeScale and a pig bullet HURT_PIG_BULLET, and
		// each caught bullet is removed.
		assertEquals(1 - App.HURT_DUCK_BULLET, App.lifeScale, 0.0001);
		assertTrue(level.bulletOfDuckSprites.isEmpty());
		level.create_Bullet_Pig(car.getPositionX(), car.getPositionY() + 46 * car.getHeight() / 120, 4);
		level.collision_Pigbullet_I();
		assertEquals(1 - App.HURT_DUCK_BULLET - App.HURT_PIG_BULLET, App.lifeScale, 0.0001);
		catchPickup(0);
		catchPickup(0);
		// Two invincibility pickups add up to twice ONE_invincible_TIME and show the shield
		// sprite; then neither a duck bullet nor touching a duck costs life.
		assertEquals(2 * App.ONE_invincible_TIME, App.CREDIT_TIME_invincible);
		assertTrue(level.carSprite_wudi.isVisible());
		float life = App.lifeScale;
		level.create_Bullet_Enemy(car.getPositionX(), car.getPositionY() + 46 * car.getHeight() / 120, 1);
		level.collision_Duckbullet_I();
		duckAt(car.getPositionX(), car.getPositionY() + 20);
		level.collision_Duck_I();
		assertEquals(life, App.lifeScale, 0.0001);
	}
}
