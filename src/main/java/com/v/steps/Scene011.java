/*
 * Sets up level 11 of the shooting scene and spawns its enemies round by round. The constructor
 * writes level-wide tuning values into App and into inherited fields, and it fills ccList with an
 * ordered list of values. It also measures a scaled reference sprite so that later positions can
 * be based on its size. The round overrides call the base method first and then spawn enemies:
 * round 1 places three bosses on one circle with staggered start delays, and rounds 2 and 3 place
 * rings of ducks. Each spawn helper builds a sprite, records it as a map in pigArrayList or
 * duckArrayList, and sets it circling forever with a Hypotrochoid action.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene011 extends ComScene {
	/**
	 * Shared scale for duck sprites; addDuck01 sets it back to 0.7 on every call.
	 */
	float scale = 0.7f;
	/**
	 * h1 to h4 are rows computed in the constructor: h1 sits at three quarters of the screen
	 * height and each later row is 1.2 reference heights lower, so with s.height 480 and h 56 the
	 * rows are 360, 292.8, 225.6 and 158.4.
	 */
	float h1 = 0;
	float h2 = 0;
	float h3 = 0;
	float h4 = 0;
	float deltaY = 0;
	/**
	 * Size of the scaled s1_2 reference sprite; w is used as an off-screen x offset and as a
	 * vertical offset for the duck rings.
	 */
	public float w ;
	public float h;

	public Scene011() {
		 
		// Level, life scale and scene type are assigned before ready() runs; all the scoring,
		// frequency and damage values below are assigned after it.
		App.LEVEL = 11;
		App.lifeScale = 1;
		App.SCENE_TYPE = 3;

		this.ready();
		
		App.flag_flushdisplay_en = true;
		
		System.out.println("step " + App.LEVEL);
		App.SCORE = 0;
		// Level tuning; addDuck_Round01 later lowers HURT_PIG_BULLET to 0.4, raises FEQ_Pig to 30
		// and halves PIGTIMES to 1500.
		this.PIGTIMES = 3000;
		this.DUCKTIMES = 300;
		App.SCORE_DUCK = 150;
		App.SCORE_PIG = 600;

		this.FEQ_Pig = 15;
		this.FEQ_Duck = 15;
		App.DUCK_BULLET_TIME = 8f;

		App.BULLET_TYPE_DUCK = 4;
		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.3f;
		App.HURT_PIG_BULLET = 0.6f;
		App.HURT_COLLISION = 0.03f;

		// Clearing first keeps earlier entries out; the list ends up with 11 values: 0, 1, then
		// the pair 2, 3 four times, then 4.
		ccList.clear();
		ccList.add(0);
		ccList.add(1);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(4);

		// This sprite is never added to the scene and serves only for measuring. Its size is read
		// after setContentSize, so a 100x80 texture gives w = 70 and h = 56.
		Sprite duckSprite = Sprite.make(R.drawable.s1_2);
		duckSprite.setContentSize(scale * duckSprite.getWidth(), scale
				* duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		h1 = s.height * 3 / 4;
		h2 = h1 - h * 1.2f;
		h3 = h1 - h * 1.2f * 2;
		h4 = h1 - h * 1.2f * 3;
		// One sixth of the screen width.
		deltaY = s.width / 6f;
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		// These overrides run after super.addDuck_Round01() and replace the constructor values for
		// the rest of the level.
		App.HURT_PIG_BULLET = 0.4f;
		FEQ_Pig = 30;
		this.PIGTIMES = 1500;
		// All three bosses share the centre (half width, three quarters height), a 5 s period and
		// a radius of half the width. Their start delays of 0, 2 and 4 s make each boss begin its
		// lap 2 s behind the one before.
		this.addStepBoss_start(s.width / 2, s.height * 3 / 4, 5, s.width / 2,0);
		this.addStepBoss_start(s.width / 2, s.height * 3 / 4, 5, s.width / 2,2);
		this.addStepBoss_start(s.width / 2, s.height * 3 / 4, 5, s.width / 2,4);
	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// i++ advances the start angle by 30 degrees per call, so the twelve calls place ducks at
		// 0, 30, ... 330 degrees on a single circle around (s.width/2, s.height/2 + 1.5w).
		int i = 0;
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w*1.5f, 5, App.S3_2, s.width / 2,
				i++ * 30);
	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		// Two concentric rings of twelve ducks each around (s.width/2, s.height/2 + w): S3_1 ducks
		// at radius s.width/2, and S3_2 ducks at a quarter of the width.
		int i = 0;
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_1, s.width / 2,
				i++ * 30);
		// Resetting i makes the inner ring's angles also start at 0, in line with the outer ring.
		i = 0;
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);
		this.addDuck01(s.width / 2, s.height / 2+w, 5, App.S3_2, s.width / 2 / 2,
				i++ * 30);

	}

	@Override
	public void addDuck_Round04() {
		// Adds nothing to the base round.
		super.addDuck_Round04();
	}

	/**
	 * Spawns an s3_boss at 0.6 scale and sets it circling at once, a full turn every T seconds
	 * around (x, y).
	 */
	public void addStepBoss(float x,float y,float T,float radius) {
		float scale_boss = 0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s3_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s3_boss_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss,
				pigSprite.getHeight() * scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
		// Starts just off the left edge at seven eighths of the height, before the circle action
		// moves it.
		pigSprite.setPosition(-tex.getWidth(), s.height * 7 / 8);

		// The hurt overlay is a hidden child centred on the boss's scaled size and scaled to
		// match.
		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);

		// Every spawned enemy is recorded as a map with a count starting at 0, a live flag and its
		// sprite.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);

		pigArrayList.add(map);

		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(
				radius, 0, 360, x, y);
		Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
		Action repeat = RepeatForever.make(circleMotion).autoRelease();
		pigSprite.runAction(repeat);
	}
	/**
	 * @param duration 开始停留的时间秒 单位f
	 */
	public void addStepBoss_start(float x,float y,float T,float radius,float duration) {
		// Same setup as addStepBoss, but with the s3_3 textures at 0.7 scale and a delayed start.
		float scale_boss = 0.7f;
		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s3_3_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss,
				pigSprite.getHeight() * scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
		pigSprite.setPosition(-tex.getWidth(), s.height * 7 / 8);

		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);

		pigArrayList.add(map);

		// The boss stays at its off-screen start for duration seconds, and the circle starts only
		// when the delay stops.
		DelayTime delayTime = DelayTime.make(duration);
		pigSprite.runAction(delayTime);
		
		delayTime.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
				
			}
			
			@Override
			public void onStop(int id) {
				// x, y, T and radius are captured by this anonymous class, so they must never be
				// reassigned in the method.
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig
						.makeCircle(radius, 0, 360, x, y);
				Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
				Action repeat = RepeatForever.make(circleMotion).autoRelease();
				pigSprite.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {
				
			}
		});
	}
	
	/**
	 * Like addStepBoss, but the lap is shifted by delta degrees, so delta 90 runs from 90 to 450.
	 */
	public void addStepBoss_end(float x,float y,float T,float radius,float delta) {
		float scale_boss = 0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s3_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s3_boss_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss,
				pigSprite.getHeight() * scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
		pigSprite.setPosition(-tex.getWidth(), s.height * 7 / 8);

		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);

		pigArrayList.add(map);

		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(
				radius, 0+delta, 360+delta, x, y);
		Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
		Action repeat = RepeatForever.make(circleMotion).autoRelease();
		pigSprite.runAction(repeat);
	}
	
	/**
	 * rid is a drawable id. The duck starts one reference width past the right edge at height y
	 * and then circles (x, y), starting at delta degrees.
	 */
	public void addDuck01(float x,float y,float T,int rid,float Radius,float delta) {
		scale = 0.7f;
		Texture2D tex = Texture2D.make(rid);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(scale * duckSprite.getWidth(), scale
				* duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(s.width + w, y);
		addChild(duckSprite);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		// Ducks go into duckArrayList with the key "duck", while bosses use pigArrayList and
		// "pig".
		duckArrayList.add(map);
		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(
				Radius, 0 + delta, 360 + delta, x, y);
		Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
		Action repeat = RepeatForever.make(circleMotion).autoRelease();
		duckSprite.runAction(repeat);
	}

}
