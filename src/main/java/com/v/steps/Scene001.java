/*
 * Sets up level 1: the constructor writes level-wide settings into App's static fields and
 * inherited fields, fills ccList and measures a half-size duck. Each round method runs ComScene's
 * version first, then adds ducks in a fixed formation through addDuck01 (sweep right and back) or
 * addDuck02 (delay, then up and down). addStepBoss adds the boss with a hidden hurt overlay. Each
 * duck or boss is recorded in duckArrayList or pigArrayList as a map holding "num" 0, "live" true
 * and its sprite.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

import java.util.HashMap;

public class Scene001 extends ComScene{

	/**
	 * Size of one duck after halving, set in the constructor and used as the spacing unit in
	 * rounds 1 and 2.
	 */
	public float w;
	public float h;
	
	public Scene001() {
		
	    App.LEVEL = 1;
		
	    App.lifeScale = 1f;
		
	    App.SCENE_TYPE = 1;
		help();
		
	    App.flag_flushdisplay_en = true;
		App.SCORE = 0 ;
		System.out.println("step "+"1");
		
		PIGTIMES = 1000;
		DUCKTIMES = 200;
		
		App.SCORE_DUCK = 50;
		App.SCORE_PIG = 200;
		
		
		FEQ_Pig = 60;
		FEQ_Duck = 30;
		

		App.DUCK_BULLET_TIME = 10f;
		App.BULLET_TYPE_DUCK = 6;
		App.BULLET_TYPE=0;
		
		
		App.HURT_DUCK_BULLET = 0.1f;
		App.HURT_PIG_BULLET = 0.2f;
		App.HURT_COLLISION = 0.01f;
		
		// create_Life_Missile draws a pickup kind from these entries at random, so the repeated 2
		// and 3 (double gun, life) drop more often.
		ccList.clear();
		ccList.add(0);
		ccList.add(1);
		ccList.add(2);
		ccList.add(3);
		
		// Of the 11 entries, 2 and 3 appear four times each and 0, 1 and 4 once each.
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);
		ccList.add(2);
		ccList.add(3);

		ccList.add(4);
		
		// measure a half-size duck sprite to lay out the formations
		Sprite duckSprite = Sprite.make(R.drawable.s1_1);
		
		duckSprite.setContentSize(duckSprite.getWidth() * 0.5f,
				duckSprite.getHeight() * 0.5f);
 
		duckSprite.setAutoFit(true);
		
		
		 // Read after setContentSize, so these are halved sizes; this sprite is only measured,
		 // never added to the scene.
		 w = duckSprite.getWidth();
		 h = duckSprite.getHeight();
	}
	@Override
	public void addDuck_Round01(){
		super.addDuck_Round01();
		WYSize s = Director.getInstance().getWindowSize();

		// Two rows of four, the second 1.2 duck heights below the first; columns step left by 1.1
		// widths, e.g. w=40 gives x = 0, -44, -88, -132.
		float h = s.height * 7 / 8f;
		float h2 = h-this.h * 1.2f;
		float w = this.w; 
		float T = 10.f;

		addDuck01(w*0,h,T);
		addDuck01(-w*1.1f,h,T);
		addDuck01(-w*1.1f*2,h,T);
		addDuck01(-w*1.1f*3,h,T);
		
		addDuck01(w*0,h2,T);
		addDuck01(-w*1.1f,h2,T);
		addDuck01(-w*1.1f*2,h2,T);
		addDuck01(-w*1.1f*3,h2,T);
		
	}
	
	@Override
	public void  addDuck_Round02(){
		super.addDuck_Round02();
		

		// App fields are static, so this value stays in force after the round unless set again, as
		// round 4 does.
		App.DUCK_BULLET_TIME = 8f;
		
		WYSize s = Director.getInstance().getWindowSize();
		// Each row sits 1.2 duck heights below the last, e.g. window height 800 and h=50 give 700,
		// 640, 580, 520, forming a staircase that steps left.
		float h = s.height * 7 / 8f;
		float h2 = h-this.h * 1.2f;
		float h3 = h-this.h * 1.2f * 2;
		float h4 = h-this.h * 1.2f *3;
		float w = this.w; 
		float T = 10.f;
		
		addDuck01(w*0,h,T);
		addDuck01(-w*1.1f,h,T);
		addDuck01(-w*1.1f,h2,T);
		
		addDuck01(-w*1.1f*2,h2,T);
		addDuck01(-w*1.1f*2,h3,T);
		addDuck01(-w*1.1f*3,h3,T);
		addDuck01(-w*1.1f*3,h4,T);
		addDuck01(-w*1.1f*4,h4,T);
		
	}
	

	
	@Override
	public void  addDuck_Round04(){
		super.addDuck_Round04();
		
		App.DUCK_BULLET_TIME =20f;
	
		// Columns at 1/4, 2/4 and 3/4 of s.width start after 0, 3, 6 and 9 seconds; until its
		// delay ends each duck sits at y=900.
		addDuck02(s.width/4.0f,900,10,0);
		addDuck02(s.width*2.0f/4.0f,900,10,0);
		addDuck02(s.width*3.0f/4.0f,900,10,0);
		
	
		addDuck02(s.width/4.0f,900,10,3);
		addDuck02(s.width*2.0f/4.0f,900,10,3);
		addDuck02(s.width*3.0f/4.0f,900,10,3);
		
		
		addDuck02(s.width/4.0f,900,10,6);
		addDuck02(s.width*2.0f/4.0f,900,10,6);
		addDuck02(s.width*3.0f/4.0f,900,10,6);
		
	
		addDuck02(s.width/4.0f,900,10,9);
		addDuck02(s.width*2.0f/4.0f,900,10,9);
		addDuck02(s.width*3.0f/4.0f,900,10,9);
		
	}
	
	@Override
	public void  addDuck_Round05(){
		super.addDuck_Round05();
		
		// Same layout as round 4 with 6-second legs instead of 10.
		addDuck02(s.width/4.0f,900,6,0);
		addDuck02(s.width*2.0f/4.0f,900,6,0);
		addDuck02(s.width*3.0f/4.0f,900,6,0);
		
	
		addDuck02(s.width/4.0f,900,6,3);
		addDuck02(s.width*2.0f/4.0f,900,6,3);
		addDuck02(s.width*3.0f/4.0f,900,6,3);
		
		
		addDuck02(s.width/4.0f,900,6,6);
		addDuck02(s.width*2.0f/4.0f,900,6,6);
		addDuck02(s.width*3.0f/4.0f,900,6,6);
		
	
		addDuck02(s.width/4.0f,900,6,9);
		addDuck02(s.width*2.0f/4.0f,900,6,9);
		addDuck02(s.width*3.0f/4.0f,900,6,9);
		
	}

	
	/**
	 * T is the time in seconds per leg; the duck moves from x to s.width + x + 3*DP(64) at height
	 * y and back, forever.
	 */
	public void addDuck01(float x, float y, float T) {
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);

		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);

		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);

		duckSprite.addChild(duckSprite_shadow);
		// Shadow scale is 0.7 × 0.5 = 0.35, placed at half width and quarter height in the duck's
		// own coordinates.
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f,
				duckSprite.getHeight() / 4f);

		HashMap<String, Object> m = new HashMap<>();
		m.put("num", 0);
		m.put("live", true);
		m.put("duck", duckSprite);

		duckArrayList.add(m); 
		
		// fly across the screen and back, forever
		MoveTo moveTo = MoveTo.make(T, x, y, s.width+x+DP(64)*3, y ); 
		MoveTo backTo =MoveTo.make(T, s.width+x+DP(64)*3, y,x, y); 
		// The local s hides the field s from here on, so both MoveTo targets must be built before
		// this line.
		Sequence s = (Sequence) Sequence.make(moveTo, backTo).autoRelease(); 
		RepeatForever r = (RepeatForever) RepeatForever.make(s).autoRelease(); 
		duckSprite.runAction(r);	
		r.setCallback(this);
	}
	
	/**
	 * d is the wait in seconds before movement starts; until then the duck stays where it was
	 * placed.
	 */
	public void addDuck02(float x, float y, float T,float d) {
		float scale_duck = 0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_1);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);

		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck,
				duckSprite.getHeight() * scale_duck);

		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);

		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_1_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);

		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.7f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2f,
				duckSprite.getHeight() / 4f);

		HashMap<String, Object> m = new HashMap<>();
		m.put("num", 0);
		m.put("live", true);
		m.put("duck", duckSprite);

		duckArrayList.add(m); 
		// wait d seconds, then move up and down forever
		DelayTime dd = DelayTime.make(d);
		duckSprite.runAction(dd);
		dd.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
			}
			
			@Override
			public void onStop(int id) {
				// Runs when the delay ends; Scene001.this.s reaches the field despite the local s
				// below, and the duck moves from s.height down to a quarter of it and back, T
				// seconds each way.
				MoveTo moveTo = MoveTo.make(T, x, Scene001.this.s.height, x, Scene001.this.s.height / 4f ); 
				MoveTo backTo =(MoveTo) moveTo.reverse(); 
				Sequence s = (Sequence) Sequence.make(moveTo, backTo).autoRelease(); 
				RepeatForever r = (RepeatForever) RepeatForever.make(s).autoRelease(); 
				duckSprite.runAction(r);	
			}
			
			@Override
			public void onStart(int id) {
			}
		});
	
	}
	@Override
	public void addStepBoss(float x,float y){
		Texture2D tex = Texture2D.make(R.drawable.s1_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s1_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_boss_shadow);

		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_shadow = Sprite.make(tex_shadow);

		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		// Tags App.TAG_BOSS_0 and App.TAG_BOSS_1 identify the boss and its hurt overlay, which
		// starts hidden, centered and scaled 0.8.
		addChild(pigSprite,0,App.TAG_BOSS_0);

		pigSprite.setContentSize(pigSprite.getWidth() * 0.8f,
				 pigSprite.getHeight() * 0.8f);

		pigSprite.setAutoFit(true);
		
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1); 
		pigSprite.setPosition(-tex.getWidth(),s.height * 7 / 8f);
		
		
		pigSprite_shadow.setScale(0.7f);
		pigSprite_shadow.setPosition(pigSprite.getWidth() / 2f,
				pigSprite.getHeight() / 4f);
		
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2.0f,pigSprite.getHeight()/2.0f);
		pigSprite_hurt.setScale(0.8f);
		pigSprite_hurt.setVisible(false);
		

		HashMap<String, Object> m = new HashMap<>();
		m.put("num", 0);
		m.put("live", true);
		m.put("pig", pigSprite);

		pigArrayList.add(m); 
		// The boss sweeps between x=0 and s.width at height y, 4 seconds each way; the field s is
		// read here before the local Sequence s hides it.
		MoveTo p = MoveTo.make(4.0f, 0, y, s.width, y);
		MoveTo p2 = (MoveTo) p.reverse();

		Sequence s = Sequence.make(p, p2);
		RepeatForever r = RepeatForever.make(s);
		pigSprite.runAction(r);
	}
	

}
