/*
 * Configures level 10 and spawns its enemies. The constructor writes level-wide settings into App
 * statics and inherited ComScene fields, then measures a scaled duck to get w, h and the row
 * heights h1 to h4. The round overrides, after calling their ComScene version, spawn ducks with
 * addDuck01, which waits a delay and then circles forever, and with addDuck02, which sweeps a row
 * back and forth; addStepBoss builds a circling boss. Each spawned sprite is added as a child and
 * recorded in the inherited duck or pig list as a map with num 0 and live true.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene010 extends ComScene {
	/**
	 * Duck shrink factor; addDuck01 and addDuck01_01 reset it to 0.7, and addDuck02 reads it
	 * without resetting.
	 */
	float scale = 0.7f;
	/**
	 * Row heights set in the constructor, each 1.2 duck heights below the previous one.
	 */
	float h1 = 0, h2 = 0, h3 = 0, h4 = 0;
	float deltaY = 0;
	// size of a scaled duck sprite
	public float w;
	public float h;
	public Scene010() {
		App.LEVEL = 10;
		App.lifeScale = 1.0f;
		App.SCENE_TYPE = 3;
		ready();
		App.flag_flushdisplay_en = true;
		System.out.println("step " + App.LEVEL);
		App.SCORE = 0;
		 PIGTIMES = 3000;
		 DUCKTIMES= 300;
		App.SCORE_DUCK = 150;
		App.SCORE_PIG = 600;
		FEQ_Pig = 15;
		FEQ_Duck = 15;
		App.DUCK_BULLET_TIME = 8f;
		App.BULLET_TYPE_DUCK = 4;
		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.3f;
		App.HURT_PIG_BULLET = 0.6f;
		App.HURT_COLLISION = 0.03f;
				// Cleared first so only these eleven entries remain: 0, 1, then 2, 3 four times,
				// then 4.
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

		// This sprite is made only for measuring and is not added to the scene. The round methods
		// rely on w and h2 set here.
		Sprite duckSprite = Sprite.make(R.drawable.s1_2);
		duckSprite.setContentSize(scale * duckSprite.getWidth(), scale * duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		
		// Example: with s.height 480 and h 40, h1 is 360, h2 312, h3 264 and h4 216.
		h1 = s.height*3/4;		
		h2 = h1 - h*1.2f;
		h3 = h1 - h*1.2f*2;
		h4 = h1 - h*1.2f*3;
		deltaY = s.width/6;
		
	}
	
	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		int index=0;
		// All ten ducks share one circle of radius 0.7 width, centred at (0.75 width, 1.2 width),
		// with a 10 s period. Their delays are 0 to 9 s, so each one starts at angle 0 one second
		// after the previous one, which keeps them 36° apart.
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width*3/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		
			// Both start together on row h2; one plays the reversed leg first, so the two sweep in
			// opposite directions.
			addDuck02(-w, h2, 5f, 0 ,true,App.S3_5);
			addDuck02(-w, h2, 5f, 0 ,false,App.S3_5);
		

	}
	
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		int index=0;
		// Same pattern as round 1, but centred at a quarter of the width, with eleven ducks
		// delayed 0 to 10 s.
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
		addDuck01(s.width/4 ,  s.width*1.2f, 10f, index++,App.S3_4,s.width*0.7f);
	
		// Two opposite-moving pairs on row h2; the second pair starts 1 s later and uses a
		// different texture.
		addDuck02(-w, h2, 5f, 0 ,true,App.S3_4);
		addDuck02(-w, h2, 5f, 0 ,false,App.S3_4);
		addDuck02(-w, h2, 5f, 1 ,true,App.S3_5);
		addDuck02(-w, h2, 5f, 1 ,false,App.S3_5);

		
	}
	
	
	@Override
	public void addDuck_Round03() {
		// Round 3 adds nothing beyond the parent round.
		super.addDuck_Round03();
	
	}
	
	
	/**
	 * Spawns the boss, which circles (x, y) at the given radius with period T, starting just off
	 * the left edge at seven eighths of the height.
	 */
	public void addStepBoss(float x, float y, float T,float radius){
		float scale_boss = 0.6f;
		Texture2D pigt = Texture2D.make(R.drawable.s3_boss);
		Texture2D pigt_hurt = Texture2D.make(R.drawable.s3_boss_hurt);
		pigt.autoRelease();
		pigt_hurt.autoRelease();
		Sprite pig = Sprite.make(pigt);
		Sprite pig_hurt = Sprite.make(pigt_hurt);
		addChild(pig,0,App.TAG_BOSS_0);
		pig.setContentSize(pig.getWidth()*scale_boss,pig.getHeight()*scale_boss);
		pig.setAutoFit(true);
		// The hurt image is a hidden child centred on the boss; the hurt flag is expected to
		// toggle its visibility through TAG_BOSS_1.
		pig.addChild(pig_hurt,1,App.TAG_BOSS_1);
		pig.setPosition(-pigt.getWidth(), s.height*7/8);
		pig_hurt.setPosition(pig.getWidth()/2, pig.getHeight()/2);
		// The boss shrinks through its content size, which does not scale its children, so the
		// overlay gets the same 0.6 factor through setScale.
		pig_hurt.setScale(scale_boss);
		pig_hurt.setVisible(false);
		// Registers the boss in the inherited pig list with the same num and live keys used for
		// ducks.
		HashMap<String, Object> pigs = new HashMap<String, Object>();
		pigs.put("num", 0);
		pigs.put("live", true);
		pigs.put("pig", pig);
		pigArrayList.add(pigs);
		
		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, 0, 360, x, y);
		Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
		Action repeat = RepeatForever.make(circleMotion).autoRelease();
		pig.runAction(repeat);
		
	}
	/**
	 * Places the duck just past the right edge at height y. Once the d-second delay ends, it
	 * circles (x, y) forever with the given Radius and period T.
	 */
	public void addDuck01(final float x, final float y, final float T,float d,int rid,final float Radius) {
		scale = 0.7f;
		Texture2D duckt = Texture2D.make(rid);
		duckt.autoRelease();
		final Sprite duck = Sprite.make(duckt);
		duck.setContentSize(scale * duck.getWidth(), scale * duck.getHeight());
		duck.setAutoFit(true);
		duck.setPosition(s.width + w, y);
		addChild(duck);
		
		HashMap<String, Object> ducks = new HashMap<String, Object>();
		ducks.put("num", 0);
		ducks.put("live", true);
		ducks.put("duck", duck);
		duckArrayList.add(ducks);
		// The delay action is used only as a timer; its onStop callback starts the circle, so the
		// start time sets the duck's phase on the circle.
		DelayTime dt = DelayTime.make(d);
		duck.runAction(dt);
		dt.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {
				// Sweeps the angle from 0 to 360 degrees; addDuck01_01 reverses these bounds.
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 0, 360, x, y);
				Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
				Action repeat = RepeatForever.make(circleMotion).autoRelease();
				duck.runAction(repeat);
			}

			@Override
			public void onStart(int id) {
			}
			
		});
		
	}

	// same as addDuck01, but circles in the opposite direction
	public void addDuck01_01(final float x, final float y, final float T,float d,int rid,final float Radius) {
		scale = 0.7f;
		Texture2D duckt = Texture2D.make(rid);
		duckt.autoRelease();
		final Sprite duck = Sprite.make(duckt);
		duck.setContentSize(scale * duck.getWidth(), scale * duck.getHeight());
		duck.setAutoFit(true);
		duck.setPosition(s.width + w, y);
		addChild(duck);
		
		HashMap<String, Object> ducks = new HashMap<String, Object>();
		ducks.put("num", 0);
		ducks.put("live", true);
		ducks.put("duck", duck);
		duckArrayList.add(ducks);
		DelayTime dt = DelayTime.make(d);
		duck.runAction(dt);
		
		dt.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {
			}

			@Override
			public void onStop(int id) {
				
				WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 360, 0, x, y);
				Hypotrochoid circleMotion = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
				Action repeat = RepeatForever.make(circleMotion).autoRelease();
				duck.runAction(repeat);
				
			}

			@Override
			public void onStart(int id) {
			}
			
		});
	}
	/**
	 * Puts the duck at (x, y); x is used only for this starting spot. After d seconds, it runs
	 * back and forth forever along row y between 0 and the screen width.
	 */
	public void addDuck02(final float x, final float y, final float T,float d, final boolean startReversed,int rid) {
		Texture2D duckt = Texture2D.make(rid);
		duckt.autoRelease();
		final Sprite duck = Sprite.make(duckt);
		duck.setContentSize(scale * duck.getWidth(), scale * duck.getHeight());
		duck.setAutoFit(true);
		duck.setPosition(x, y);
		addChild(duck);
		
		HashMap<String, Object> ducks = new HashMap<String, Object>();
		ducks.put("num", 0);
		ducks.put("live", true);
		ducks.put("duck", duck);
		duckArrayList.add(ducks);
		DelayTime dt = DelayTime.make(d);
		duck.runAction(dt);
		dt.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
			}
			
			@Override
			public void onStop(int id) {
				// T is passed with each point to set the pace of a leg; reverse() builds the
				// return leg.
				MoveByPath m = MoveByPath.make();
				m.addPoint(0, y, T);
				// Scene010.this.s is the scene's size field, not the Sequence local named s below.
				m.addPoint(Scene010.this.s.width, y, T);
				MoveByPath m1 = (MoveByPath) m.reverse();
				// startReversed decides whether the duck first moves back or forth
				Sequence s = null;
				if(startReversed)
					s = Sequence.make(m1,m);
				else
					s = Sequence.make(m,m1); 
					
				RepeatForever repeat = (RepeatForever) RepeatForever.make(s).autoRelease();
				duck.runAction(repeat);
			}
			
			@Override
			public void onStart(int id) {
			}
		});
		
	}
	
}
