/*
 * Sets up level 8 and spawns its enemy waves. The constructor writes the shared App level, score,
 * bullet and damage values, fills ccList, and derives row heights from the size of a scaled
 * sprite. Each overridden round method calls its base version and then queues ducks through three
 * spawn helpers. Each helper makes a half-scale sprite, registers it in duckArrayList and starts a
 * DelayTime whose onStop launches an endless back-and-forth MoveByPath. addStepBoss builds a boss
 * sprite with shadow and hurt children in the same way, registered in pigArrayList.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

public class Scene008 extends ComScene {

	/**
	 * Scale used only for the measuring sprite in the constructor; the spawn helpers declare their
	 * own local 0.5 scale.
	 */
	float scale = 0.7f;

	/**
	 * Row heights for the waves, set by the constructor before any round method runs; h0 is also
	 * reassigned inside addDuck_Round04.
	 */
	float h0 = 0;
	float h1 = 0;
	float h2 = 0;
	float h3 = 0;
	float h4 = 0;
	float deltaY = 0;
	/**
	 * Size of the 0.7-scaled measuring sprite, used as the offscreen margin for spawn x and as the
	 * basis for row spacing.
	 */
	public float w, h;

	public Scene008() {
		
		App.LEVEL = 8;
		App.lifeScale = 1.0f;
		App.SCENE_TYPE = 3;

		com.v.steps.Scene008.this.ready();

		App.flag_flushdisplay_en = true;

		System.out.println("step " + App.LEVEL);
		App.SCORE = 0;
		this.PIGTIMES = 3000;
		this.DUCKTIMES = 300;
		App.SCORE_DUCK = 150;
		App.SCORE_PIG = 600;

		this.FEQ_Pig = 15;
		this.FEQ_Duck = 15;

		App.DUCK_BULLET_TIME = 8.0f;
		App.BULLET_TYPE_DUCK = 4;

		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.3f;
		App.HURT_PIG_BULLET = 0.6f;

		App.HURT_COLLISION = 0.03f;
		// Clearing first means only these eleven entries remain: 0, 1, then 2 and 3 alternating
		// four times, and a final 4.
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

		// This sprite is never added to the scene; it only supplies the scaled width and height
		// stored in w and h.
		Sprite duckSprite = Sprite.make(R.drawable.s1_2);
		duckSprite.setContentSize(scale * duckSprite.getWidth(), scale
				* duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();

		// Rows sit 1.2 sprite heights apart around three quarters of the screen height; with
		// height 480 and h 50, h1 is 360, h0 420, h2 300, h3 240 and h4 180.
		h1 = s.height * 3 / 4;
		h0 = h1 + h * 1.2f;
		h2 = h1 - h * 1.2f;
		h3 = h1 - h * 1.2f * 2;
		h4 = h1 - h * 1.2f * 3;
		deltaY = s.width / 6;
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		// Four ducks share one path and differ only in delay, so they start one second apart and
		// follow each other in a line.
		addDuck01(-w, h1, 2.0f, 0);
		addDuck01(-w, h1, 2.0f, 1);
		addDuck01(-w, h1, 2.0f, 2);
		addDuck01(-w, h1, 2.0f, 3);

	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// Each row gets a left-starting and a right-starting duck at delays 0, 2.5 and 5 seconds,
		// so the two streams cross on h1, h2 and h3.
		addDuck02(-w, h1, 5.0f, 0);
		addDuck03(s.width + w, h1, 5.0f, 0);
		addDuck02(-w, h1, 5.0f, 2.5f);
		addDuck03(s.width + w, h1, 5.0f, 2.5f);
		addDuck02(-w, h1, 5.0f, 5.0f);
		addDuck03(s.width + w, h1, 5.0f, 5.0f);

		addDuck02(-w, h2, 5.0f, 0);
		addDuck03(s.width + w, h2, 5.0f, 0);
		addDuck02(-w, h2, 5.0f, 2.5f);
		addDuck03(s.width + w, h2, 5.0f, 2.5f);
		addDuck02(-w, h2, 5.0f, 5.0f);
		addDuck03(s.width + w, h2, 5.0f, 5.0f);

		addDuck02(-w, h3, 5.0f, 0);
		addDuck03(s.width + w, h3, 5.0f, 0);
		addDuck02(-w, h3, 5.0f, 2.5f);
		addDuck03(s.width + w, h3, 5.0f, 2.5f);
		addDuck02(-w, h3, 5.0f, 5.0f);
		addDuck03(s.width + w, h3, 5.0f, 5.0f);

	}

	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		float T = 3.0f;
		int n = 0;
		// This local h shadows the sprite-height field and puts all twelve ducks at the top edge;
		// n gives delays 0 to 11 seconds.
		float h = s.height;
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);

		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);

		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);
		addDuck01(-w, h, T, n++);

	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();

		// The first group uses the constructor's h0, the row above h1.
		addDuck02(-w, h0, 3.0f, 0);
		addDuck03(s.width + w, h0, 3.0f, 0);
		addDuck02(-w, h0, 3.0f, 1.5f);
		addDuck03(s.width + w, h0, 3.0f, 1.5f);
		addDuck02(-w, h0, 3.0f, 3.0f);
		addDuck03(s.width + w, h0, 3.0f, 3.0f);

		// Overwriting h0 leaves it equal to h3 once this method ends, so any later use of h0
		// starts from that row instead.
		h0 = h1;
		addDuck02(-w, h0, 3.0f, 0);
		addDuck03(s.width + w, h0, 3.0f, 0);
		addDuck02(-w, h0, 3.0f, 1.5f);
		addDuck03(s.width + w, h0, 3.0f, 1.5f);
		addDuck02(-w, h0, 3.0f, 3.0f);
		addDuck03(s.width + w, h0, 3.0f, 3.0f);

		h0 = h2;
		addDuck02(-w, h0, 3.0f, 0);
		addDuck03(s.width + w, h0, 3.0f, 0);
		addDuck02(-w, h0, 3.0f, 1.5f);
		addDuck03(s.width + w, h0, 3.0f, 1.5f);
		addDuck02(-w, h0, 3.0f, 3.0f);
		addDuck03(s.width + w, h0, 3.0f, 3.0f);

		h0 = h3;
		addDuck02(-w, h0, 3.0f, 0);
		addDuck03(s.width + w, h0, 3.0f, 0);
		addDuck02(-w, h0, 3.0f, 1.5f);
		addDuck03(s.width + w, h0, 3.0f, 1.5f);
		addDuck02(-w, h0, 3.0f, 3.0f);
		addDuck03(s.width + w, h0, 3.0f, 3.0f);

	}

	/**
	 * x is not read; the boss always starts one texture width left of the screen at seven eighths
	 * of its height.
	 */
	public void addStepBoss(float x, float y, float T, boolean forward) {

		float scale_boss = 0.8f;

		Texture2D tex = Texture2D.make(R.drawable.s1_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s1_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);

		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();

		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_shadow = Sprite.make(tex_shadow);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);

		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss,
				pigSprite.getHeight() * scale_boss);
		pigSprite.setAutoFit(true);
		/* shadow and hurt */
		pigSprite.addChild(pigSprite_shadow);
		// The hurt overlay is hidden at first and carries TAG_BOSS_1 so it can be found through
		// the boss.
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
		// 猪的初始位置
		pigSprite.setPosition(-tex.getWidth(), s.height * 7 / 8);
		// 影子
		pigSprite_shadow.setScale(0.7f);
		pigSprite_shadow.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 4);
		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		// The path spans the full width at height y; m1 is its reverse, so the pair makes one
		// round trip.
		MoveByPath m = (MoveByPath) (MoveByPath.make());
		m.addPoint((float) (0), y, T);
		m.addPoint((float) (s.width), y, T);
		MoveByPath m1 = (MoveByPath) (m.reverse());
		Sequence s;
		// forward chooses whether the round trip begins left-to-right (m first) or right-to-left
		// (m1 first).
		if (forward) {
			s = Sequence.make(m, m1);
		} else {
			s = Sequence.make(m1, m);
		}
		RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
				.autoRelease();
		pigSprite.runAction(repeat);
	}

	public void addDuck01(float x, float y, float T, float d) {

		// Local scale shadows the 0.7 field, so ducks are drawn at half size.
		float scale = 0.5f;

		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// The sprite waits at (x, y) for d seconds; only when the delay stops does onStop start
		// its movement, which is what staggers a wave.
		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {

				MoveByPath m = (MoveByPath) (MoveByPath.make());
				m.addPoint((float) (0), y, T); // 起点
				// With width 800, height 480 and y 360 the points are (0,360), (400,93.3),
				// (400,120), (400,93.3), (800,360): a dive to mid-screen, a short bounce there and
				// a climb out to the right.
				m.addPoint((float) (s.width / 2), y - s.width / 3, T);
				m.addPoint((float) (s.width / 2), + s.height / 4, T/2);
				m.addPoint((float) (s.width / 2), y - s.width / 3, T/2);
				m.addPoint((float) (s.width), y, T);
				MoveByPath m1 = (MoveByPath) (m.reverse());
				// This local Sequence named s is declared after the points, so the path above
				// still reads the scene size field s.
				Sequence s = Sequence.make(m, m1);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
						.autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}

		});

	}
	
	/**
	 * Same sprite setup as addDuck01, but the duck moves straight along row y, going left-to-right
	 * first and then back.
	 */
	public void addDuck02(float x, float y, float T, float d) {

		float scale = 0.5f;

		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {

				MoveByPath m = (MoveByPath) (MoveByPath.make());
				m.addPoint((float) (0), y, T); // 起点
				m.addPoint((float) (s.width), y, T);
				
				MoveByPath m1 = (MoveByPath) (m.reverse());
				Sequence s = Sequence.make(m, m1);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
						.autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}

		});

	}

	/**
	 * Identical to addDuck02 except for the order of the legs, so callers pass an x past the right
	 * edge.
	 */
	public void addDuck03(float x, float y, float T, float d) {

		float scale = 0.5f;

		Texture2D tex = Texture2D.make(R.drawable.s3_3);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {

				MoveByPath m = (MoveByPath) (MoveByPath.make());
				m.addPoint((float) (0), y, T); // 起点
				m.addPoint((float) (s.width), y, T);
				
				MoveByPath m1 = (MoveByPath) (m.reverse());
				// Playing the reversed leg first makes this duck travel right-to-left before
				// returning.
				Sequence s = Sequence.make(m1, m);
				RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
						.autoRelease();
				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}

		});

	}
	
	
}
