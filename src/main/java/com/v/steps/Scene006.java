/*
 * Sets up level six of a game scene and spawns its enemies. The constructor writes the level's
 * tuning values into static App fields and inherited counters, fills the inherited ccList, and
 * measures a scaled sprite to derive the row heights h1 to h4. Each addDuck_Round override calls
 * its superclass version first, then spawns a wave through addDuck01, addDuck02 or addDuck03.
 * Those helpers build a sprite with a shadow child, register a map with num 0 and live true in
 * duckArrayList, and start a looping MoveByPath only after that duck's DelayTime stops.
 * addStepBoss and addStepBoss_1 do the same for a boss sprite kept in pigArrayList, but start its
 * loop at once.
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

public class Scene006 extends ComScene {
	/**
	 * Used only by the measuring sprite in the constructor; the spawn helpers declare their own
	 * local scale (0.6 or 0.4), which hides this field.
	 */
	float scale = 0.5f;
	/**
	 * Row heights filled in by the constructor, counting down from three quarters of the scene
	 * height.
	 */
	float h1 = 0f;
	float h2 = 0f;
	float h3 = 0f;
	float h4 = 0f;
	float deltaY = 0f;
	
	/**
	 * Width and height of the measuring sprite, read after its content size has been scaled; h
	 * sets the row spacing.
	 */
	public float w;
	public float h;

	public Scene006() {
		super();

		App.LEVEL = 6;
		App.lifeScale = 1;
		App.SCENE_TYPE = 2;
		
		ready();

		App.flag_flushdisplay_en = true;

		System.out.println("step " + App.LEVEL);

		// These are class-qualified App statics, so they keep these values after this scene until
		// another scene overwrites them.
		App.SCORE = 0;
		PIGTIMES = 2000;
		DUCKTIMES = 200;
		App.SCORE_DUCK = 100;
		App.SCORE_PIG = 400;
		FEQ_Pig = 30;
		FEQ_Duck = 15;
		App.DUCK_BULLET_TIME = 8;
		App.BULLET_TYPE_DUCK = 5;
		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.1f;
		App.HURT_PIG_BULLET = 0.4f;
		App.HURT_COLLISION = 0.01f;

		// Cleared first so the list holds exactly eleven entries: 0, 1, then the pair 2, 3 four
		// times, then 4.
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
		
		// This sprite is only measured for w and h and is never added as a child here.
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(scale * duckSprite.getWidth(), scale
				* duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		
		// Rows sit 1.2 duck heights apart; with a scene height of 480 and h of 40, h1 is 360, h2
		// 312, h3 264 and h4 216.
		h1 = s.height * 3f / 4f;
		h2 = h1 - h * 1.2f;
		h3 = h1 - h * 1.2f*2;
		h4 = h1 - h * 1.2f*3;
		
		deltaY = s.width/6f;
	}

	// 第一轮
	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();

		// Six ducks leave each side edge at seven eighths of the height, with delays 0 to 5, so
		// one pair starts per unit of delay.
		addDuck01(0f, s.height * 7f / 8f, 5f, 0f);
		addDuck01(0f, s.height * 7f / 8f, 5f, 1f);
		addDuck01(0f, s.height * 7f / 8f, 5f, 2f);
		addDuck01(0f, s.height * 7f / 8f, 5f, 3f);
		addDuck01(0f, s.height * 7f / 8f, 5f, 4f);
		addDuck01(0f, s.height * 7f / 8f, 5f, 5f);

		addDuck02(s.width, s.height * 7f / 8f, 5f, 0f);
		addDuck02(s.width, s.height * 7f / 8f, 5f, 1f);
		addDuck02(s.width, s.height * 7f / 8f, 5f, 2f);
		addDuck02(s.width, s.height * 7f / 8f, 5f, 3f);
		addDuck02(s.width, s.height * 7f / 8f, 5f, 4f);
		addDuck02(s.width, s.height * 7f / 8f, 5f, 5f);

	}

	// 第二轮
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();

		// Three rows (top edge, h1, h2) with four delays each; at every delay one forward and one
		// reversed duck start together, 24 ducks in all.
		float y = s.height;

		addDuck03(0f, y, 3f, 0f, true);
		addDuck03(0f, y, 3f, 0f, false);
		
		addDuck03(0f, y, 3f, 1f, true);
		addDuck03(0f, y, 3f, 1f, false);
		
		addDuck03(0f, y, 3f, 2f, true);
		addDuck03(0f, y, 3f, 2f, false);
		
		addDuck03(0f, y, 3f, 3f, true);
		addDuck03(0f, y, 3f, 3f, false);

		y = h1;
		addDuck03(0f, y, 3f, 0f, true);
		addDuck03(0f, y, 3f, 0f, false);
		
		addDuck03(0f, y, 3f, 1f, true);
		addDuck03(0f, y, 3f, 1f, false);
		
		addDuck03(0f, y, 3f, 2f, true);
		addDuck03(0f, y, 3f, 2f, false);
		
		addDuck03(0f, y, 3f, 3f, true);
		addDuck03(0f, y, 3f, 3f, false);
		
		y = h2;
		addDuck03(0f, y, 3f, 0f, true);
		addDuck03(0f, y, 3f, 0f, false);
		
		addDuck03(0f, y, 3f, 1f, true);
		addDuck03(0f, y, 3f, 1f, false);
		
		addDuck03(0f, y, 3f, 2f, true);
		addDuck03(0f, y, 3f, 2f, false);
		
		addDuck03(0f, y, 3f, 3f, true);
		addDuck03(0f, y, 3f, 3f, false);

	}

	// 第三轮
	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();

		// Same pairing as round two, but only rows h1 and h2 with delays 0 to 2: 12 ducks.
		float y = h1;

		addDuck03(0f, y, 3f, 0f, true);
		addDuck03(0f, y, 3f, 0f, false);
		
		addDuck03(0f, y, 3f, 1f, true);
		addDuck03(0f, y, 3f, 1f, false);
		
		addDuck03(0f, y, 3f, 2f, true);
		addDuck03(0f, y, 3f, 2f, false);
		
		y = h2;
		addDuck03(0f, y, 3f, 0f, true);
		addDuck03(0f, y, 3f, 0f, false);
		
		addDuck03(0f, y, 3f, 1f, true);
		addDuck03(0f, y, 3f, 1f, false);
		
		addDuck03(0f, y, 3f, 2f, true);
		addDuck03(0f, y, 3f, 2f, false);
	}

	// 第四轮
	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		
		// The left-edge ducks use T of 5 with delays 1 apart, while the right-edge ducks use T of
		// 10 with delays 2 apart, so the right side fills in more slowly.
		float y = s.height ;
		
		addDuck01(0f, y, 5f, 0f);
		addDuck01(0f, y, 5f, 1f);
		addDuck01(0f, y, 5f, 2f);
		addDuck01(0f, y, 5f, 3f);
		addDuck01(0f, y, 5f, 4f);
		addDuck01(0f, y, 5f, 5f);
		
		addDuck02(s.width, y ,10f, 0f);
		addDuck02(s.width, y ,10f, 2f);
		addDuck02(s.width, y ,10f, 4f);
		addDuck02(s.width, y ,10f, 6f);
		addDuck02(s.width, y ,10f, 8f);
		addDuck02(s.width, y ,10f, 10f);
		
	}

	
	
    /**
     * Spawns a boss that loops over a dipping three-point path forever. x and y give the path
     * start, T is passed with every point, and forward picks which direction runs first.
     */
    public void addStepBoss(float x,float y,float T,boolean forward)
    {
    	float scale_boss = 0.6f;
    	
    	Texture2D tex = Texture2D.make(R.drawable.s2_boss);
    	Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt);
    	Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow);
    	
    	tex.autoRelease();
    	tex_hurt.autoRelease();
    	tex_shadow.autoRelease();
    	
    	Sprite pigSprite = Sprite.make(tex);
    	Sprite pigSprite_shadow = Sprite.make(tex_shadow);
    	Sprite pigSprite_hurt = Sprite.make(tex_hurt);
    	
		addChild (pigSprite, 0 ,App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss, pigSprite.getHeight()
				* scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		// The start is off the left edge by the unscaled texture width, at seven eighths of the
		// height, whatever y is passed; the path's first point is (x, y).
		pigSprite.setPosition(-tex.getWidth(), s.height * 7f / 8f);
		
		pigSprite_shadow.setScale(0.7f*scale_boss);
		// The shadow is centred horizontally and placed at a quarter of the boss height; the hurt
		// overlay is centred and hidden.
		pigSprite_shadow.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 4);
		
		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() /2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		
		
		// The map is how the boss is tracked in pigArrayList: num starts at 0, live starts true,
		// and pig holds the sprite.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);

		MoveByPath m = MoveByPath.make();
		m.addPoint(x, y, T);
		// With a width of 800, x of 0 and y of 400, the path runs (0, 400), then (400, 133.3),
		// then (800, 400).
		m.addPoint(s.width/2f, y-s.width/3f, T);
		m.addPoint(s.width + x, y, T);

		// The path is played forward and then reversed, so each loop ends where it started. forward
		// selects which direction comes first.
		MoveByPath m2 = (MoveByPath) m.reverse();

		// This local s hides the scene field s from here on, so every s.width or s.height that
		// reads the scene size must stay above this line.
		Sequence s;
		if (forward) {
			s = Sequence.make(m, m2);
		} else {
			s = Sequence.make(m2, m);
		}
		
		RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
				.autoRelease();

		pigSprite.runAction(repeat);
    	
    	
    }
    
	
    /**
     * Same setup as addStepBoss, but the path is a flat two-point line from (x, y) to (s.width +
     * x, y), played back and forth.
     */
    public void addStepBoss_1(float x,float y,float T,boolean forward)
    {
    	float scale_boss = 0.6f;
    	
    	Texture2D tex = Texture2D.make(R.drawable.s2_boss);
    	Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt);
    	Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow);
    	
    	tex.autoRelease();
    	tex_hurt.autoRelease();
    	tex_shadow.autoRelease();
    	
    	Sprite pigSprite = Sprite.make(tex);
    	Sprite pigSprite_shadow = Sprite.make(tex_shadow);
    	Sprite pigSprite_hurt = Sprite.make(tex_hurt);
    	
		addChild (pigSprite, 0 ,App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss, pigSprite.getHeight()
				* scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		pigSprite.setPosition(-tex.getWidth(), s.height * 7f / 8f);
		
		pigSprite_shadow.setScale(0.7f*scale_boss);
		pigSprite_shadow.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() / 4);
		
		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2,
				pigSprite.getHeight() /2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);

		MoveByPath m = MoveByPath.make();
		m.addPoint(x, y, T);
		m.addPoint(s.width + x, y, T);

		MoveByPath m2 = (MoveByPath) m.reverse();

		Sequence s;
		if (forward) {
			s = Sequence.make(m, m2);
		} else {
			s = Sequence.make(m2, m);
		}
		
		RepeatForever repeat = (RepeatForever) RepeatForever.make(s)
				.autoRelease();

		pigSprite.runAction(repeat);
    	
    	
    }
	
	/**
	 * Spawns a duck at (x, y) whose flight starts after delay d. The flight is a dive to the right
	 * edge and back, repeated forever.
	 */
	public void addDuck01(float x, float y, final float T, float d) {
		float scale = 0.6f;

		Texture2D tex = Texture2D.make(R.drawable.s2_1);
		tex.autoRelease();

		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_1_shadow);
		tex_shadow.autoRelease();

		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f * scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2,
				duckSprite.getHeight() / 4);

		HashMap<String, Object> map = new HashMap<String, Object>();
		// Registered before its delay ends, so the duck is tracked in duckArrayList while it still
		// sits at its spawn point.
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// start the flight path once the delay has passed
		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {
				// The path is built in onStop, so it only runs once the delay has finished on this
				// sprite.
				MoveByPath m = MoveByPath.make();
				m.addPoint(x, y, T);
				// With a width of 800 and y of 420, the dive from (0, 420) reaches (800, -380)
				// before returning, which takes it below the bottom edge.
				m.addPoint(s.width, y-s.width, T);
				m.addPoint(x, y, T);

				RepeatForever repeat = (RepeatForever) RepeatForever.make(m)
						.autoRelease();

				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}

		});
	}
	
	/**
	 * Mirror of addDuck01 for ducks starting at the right edge; the dive goes s.width to the left
	 * and s.width down, then back.
	 */
	public void addDuck02(float x, float y, final float T, float d) {
		float scale = 0.6f;

		Texture2D tex = Texture2D.make(App.S2_1);
		tex.autoRelease();

		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_1_shadow);
		tex_shadow.autoRelease();

		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f * scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2,
				duckSprite.getHeight() / 4);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// start the flight path once the delay has passed
		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {
				MoveByPath m = MoveByPath.make();
				
				m.addPoint(x, y, T);
				// With x of 800 and y of 420 on an 800-wide scene, the low point is (0, -380).
				m.addPoint(x-s.width, y-s.width, T);
				m.addPoint(x, y, T);

				RepeatForever repeat = (RepeatForever) RepeatForever.make(m)
						.autoRelease();

				duckSprite.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}

		});
	}

	/**
	 * Spawns a smaller duck (scale 0.4) for a swooping path across the scene. forward picks which
	 * direction runs first, so two calls with the same delay and opposite flags fly mirrored.
	 */
	public void addDuck03(float x, float y, final float T, float d,
			final boolean forward) {
		float scale = 0.4f;

		Texture2D tex = Texture2D.make(App.S1_1);
		tex.autoRelease();

		final Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);
		// Parked 100 units left of the screen at height y until the delay ends; the passed x is
		// used only by the path.
		duckSprite.setPosition(-100, y);
		addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();

		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f * scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2,
				duckSprite.getHeight() / 4);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// start the flight path once the delay has passed
		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		delayTime.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {
				MoveByPath m = MoveByPath.make();
				
				m.addPoint(x, y, T);
				// These s.width reads come before the local Sequence s below, so they resolve to
				// the scene field. With a width of 800, x of 0 and y of 480, the swoop runs (0,
				// 480), then (400, 80), then (800, 480).
				m.addPoint(s.width/2f, y-s.width/2f, T);
				m.addPoint(x+s.width, y, T);

				// Each loop plays the path and its reverse, so the duck ends where it began and
				// the repeat has no jump.
				MoveByPath m2 = (MoveByPath) m.reverse();

				Sequence s;
				if (forward) {
					s = Sequence.make(m, m2);
				} else {
					s = Sequence.make(m2, m);
				}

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
