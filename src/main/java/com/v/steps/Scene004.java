/*
 * Sets up level 4 of the game. The constructor writes level-wide settings into static App fields
 * and the inherited counters, fills ccList with an 11-entry sequence, and measures a scaled sprite
 * to get w and the row offsets. Each addDuck_RoundNN override calls the superclass version and
 * then spawns a fixed set of ducks through addDuck01, addDuck02 or addDuck03, while addStepBoss
 * spawns the boss. Every spawn method adds a sprite with a shadow child, appends a map holding num
 * 0, live true and the sprite to duckArrayList or pigArrayList, and gives the sprite a MoveByPath
 * wrapped in RepeatForever. Ducks first wait out a DelayTime of d, and their path is only built in
 * its onStop callback.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

public class Scene004 extends ComScene {

	
	/**
	 * Factor applied in the constructor to the measuring sprite, so w and h are half its drawn
	 * size.
	 */
	float scale = 0.5f;
	/**
	 * Set in the constructor to four heights going down from three quarters of s.height, 1.2*h
	 * apart; for example s.height 800 and h 40 give 600, 552, 504 and 456.
	 */
	float h1 = 0f;
	float h2 = 0f;
	float h3 = 0f;
	float h4 = 0f;
	/**
	 * Vertical step between addDuck01 rows, taken from s.width/6; with s.width 480 it is 80, so
	 * the rows sit at y, y-160 and y-320.
	 */
	float deltaY = 0f;
	/**
	 * Paths keep sprites w/2 in from the left and right edges, and the rounds spawn ducks at x =
	 * -w.
	 */
	public float w;
	public float h;


	public Scene004() {
		super();

		// These three are assigned before ready() so anything ready() reads from them already
		// holds this level's values.
		App.LEVEL = 4;	
		App.lifeScale =1;
		App.SCENE_TYPE = 2;
		ready();
		App.flag_flushdisplay_en = true;
		
		System.out.println("step " + App.LEVEL);
		
		// The score starts again from 0 each time this scene is constructed.
		App.SCORE = 0;
		
		// 关卡参数
		PIGTIMES = 2000;
		DUCKTIMES = 200;
		
		App.SCORE_DUCK = 100;
		App.SCORE_PIG = 400;
		
		FEQ_Pig = 30;
		FEQ_Duck = 15;
		
		App.DUCK_BULLET_TIME = 8f;
		App.BULLET_TYPE_DUCK = 5;
		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.1f;
		App.HURT_PIG_BULLET = 0.4f;
		App.HURT_COLLISION = 0.01f;
		
		// ccList is cleared first so only these entries remain: 0 to 3 once, the pair 2,3 three
		// more times, then 4, for 11 entries.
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
		

		
		// This sprite is only measured here; its scaled width and height feed w, h and the h1 to
		// h4 rows.
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(duckSprite.getWidth() * scale,
				duckSprite.getHeight() * scale);
		duckSprite.setAutoFit(true);

		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		
		h1 =  s.height * 3 / 4 ;
		h2 = h1 - h * 1.2f;
		h3 = h1 - h * 1.2f * 2;
		h4 = h1 - h * 1.2f * 3;
		
		deltaY = s.width/6;

		
		
	}

			
	
	/**
	 * Sixteen type-01 ducks, all starting at x = -w and y = s.height*5/6 with T = 3 and delays 0
	 * to 15.
	 */
	public void addDuck_Round01() {
		super.addDuck_Round01();
		
		// index is passed as the delay d, so ducks leave one after another, each waiting as long as
		// its own index.
		int index =0;
		
		
		// 模块
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);

		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		addDuck01(-w, s.height * 5 / 6,3,index++);
		
		addDuck01(-w, s.height * 5 / 6,3,index++);
		
		

		
	}

	public void addDuck_Round02() {
		super.addDuck_Round02();
		
		// Each pair shares a delay but has opposite fromLeft, so two ducks start together from
		// opposite sides. The second pair follows at delay 2, and the lower block repeats this at
		// s.height*3/6.
		addDuck02(-w,s.height * 5 / 6,3,0.f,true);
		addDuck02(-w,s.height * 5 / 6,3,0.0f,false);
		addDuck02(-w,s.height * 5 / 6,3,2.f,true);
		addDuck02(-w,s.height * 5 / 6,3,2.0f,false);
		
		addDuck02(-w,s.height * 3 / 6,3,0.f,true);
		addDuck02(-w,s.height * 3 / 6,3,0.0f,false);
		addDuck02(-w,s.height * 3 / 6,3,2.f,true);
		addDuck02(-w,s.height * 3 / 6,3,2.0f,false);
		
	}
	public void addDuck_Round03() {
		super.addDuck_Round03();
		
		// All eight ducks use s.height*5/6: the addDuck02 ducks dive at the centre and the
		// addDuck03 ducks at a quarter line, so four ducks start at delay 0 and four at delay 2.
		addDuck02(-w,s.height * 5 / 6,3,0.f,true);
		addDuck02(-w,s.height * 5 / 6,3,0.0f,false);
		addDuck02(-w,s.height * 5 / 6,3,2.f,true);
		addDuck02(-w,s.height * 5 / 6,3,2.0f,false);
		
		addDuck03(-w,s.height * 5 / 6,3,0.f,true);
		addDuck03(-w,s.height * 5 / 6,3,0.0f,false);
		addDuck03(-w,s.height * 5 / 6,3,2.f,true);
		addDuck03(-w,s.height * 5 / 6,3,2.0f,false);
		
	}
	public void addDuck_Round05() {
		super.addDuck_Round05();
		
		// Like round 3, except that the centre-diving ducks fly the lower line at s.height*3/6.
		addDuck02(-w,s.height * 3 / 6,3,0.f,true);
		addDuck02(-w,s.height * 3 / 6,3,0.0f,false);
		addDuck02(-w,s.height * 3 / 6,3,2.f,true);
		addDuck02(-w,s.height * 3 / 6,3,2.0f,false);
		
		addDuck03(-w,s.height * 5 / 6,3,0.f,true);
		addDuck03(-w,s.height * 5 / 6,3,0.0f,false);
		addDuck03(-w,s.height * 5 / 6,3,2.f,true);
		addDuck03(-w,s.height * 5 / 6,3,2.0f,false);
		
	}
	
	public void addDuck_Round04() {
		super.addDuck_Round04();
		
		// Thirty-two type-01 ducks with T = 6, twice the value in round 1, and delays 0 to 31.
		// Each leg of the path takes twice as long, while the ducks still leave one per unit of
		// delay.
		int index =0;
		
		
		// 模块
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);

		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);

		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		addDuck01(-w, s.height * 5 / 6,6,index++);
		
		
		
	}
	
	public void addDuck_Round11() {
		// This round adds nothing beyond what the superclass version does.
		super.addDuck_Round11();
		
	}
	
	
	/**
	 * The boss is stored in pigArrayList under the key pig. Its path starts at once, with no
	 * delay, and the y argument sets the row the path follows.
	 */
	public void addStepBoss(float x,float y,float T,boolean fromLeft) {
		
		Texture2D tex = Texture2D.make(R.drawable.s2_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow);
		
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_shadow = Sprite.make(tex_shadow);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);

		
		// The boss is added with TAG_BOSS_0 and its hurt overlay with TAG_BOSS_1, so they can be
		// looked up by tag. The overlay starts hidden.
		addChild(pigSprite, 0, App.TAG_BOSS_0);

		float scale_boss = 0.8f;
		pigSprite.setContentSize(pigSprite.getWidth() * scale_boss, pigSprite.getHeight()
				* scale_boss);
		pigSprite.setAutoFit(true);
		
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);

		// The start uses the unscaled texture width, so the boss begins one full texture width
		// left of x = 0, at 7/8 of s.height.
		pigSprite.setPosition(-tex.getWidth(), s.height * 7 / 8);
		pigSprite_shadow.setScale(0.7f);
		
		// The shadow sits at a quarter of the boss height, and the hurt overlay is centred on the
		// boss.
		pigSprite_shadow.setPosition(pigSprite.getWidth() / 2, pigSprite.getHeight() / 4);
		pigSprite_hurt.setPosition(pigSprite.getWidth() / 2, pigSprite.getHeight() / 2);
		pigSprite_hurt.setScale(0.8f);
		pigSprite_hurt.setVisible(false);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		
		MoveByPath m = MoveByPath.make();
		
		
		// From the left, the path goes to the left edge, the right edge, back to s.width/4, drops
		// to s.height/3, climbs to y, and returns to the left edge. The third addPoint values sum
		// to 4T + T/3, for example 13 for T = 3. The other branch mirrors this at 3/4 of s.width.
		if(fromLeft) {
			m.addPoint(w / 2, y,T);
			m.addPoint(s.width - w / 2, y,T);
			m.addPoint(s.width/4, y,T/2);
			m.addPoint(s.width/4, s.height/3,T/3);
			m.addPoint(s.width/4, y,T);
			
			m.addPoint(w / 2, y,T/2);
		}else {
			m.addPoint(s.width - w / 2, y,T);
			m.addPoint(w / 2, y,T);
			m.addPoint(s.width*3/4, y,T/2);
			m.addPoint(s.width*3/4, s.height/3,T/3);
			m.addPoint(s.width*3/4, y,T);
			
			m.addPoint(s.width - w / 2, y,T/2);
		}

		
		RepeatForever repeat = (RepeatForever) RepeatForever.make(m).autoRelease();
		pigSprite.runAction(repeat);
	
	};
	
	
	/**
	 * This duck is drawn at 1.2 scale, and its shadow is scaled by 0.9*1.2 = 1.08 and placed at a
	 * sixth of the sprite height.
	 */
	public void addDuck01(float x,float y,float T,float d) {
		float scale_duck = 1.2f;
		Texture2D tex = Texture2D.make(R.drawable.s2_4);
		
		
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		
		addChild(duckSprite);
		
		
		
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_4_shadow);
		
		
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2, duckSprite.getHeight() / 6);
		
		// The map is added before the delay starts, so the duck is listed as live while it still
		// waits at (x, y).
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		// At first the sprite runs only this DelayTime; when it stops, onStop builds and runs the
		// looping path. y, T and duckSprite are captured by the callback, so they must stay
		// effectively final.
		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		
		delayTime.setCallback(new Action.Callback() {

			public void onUpdate(int id, float progress) {
			}

			public void onStop(int id) {
				
				// A zigzag loop: across at y, down 2*deltaY and back, down to 4*deltaY and across,
				// up to 2*deltaY and back, then up to y at the left edge. The time values sum to
				// 7T, so 21 for T = 3 and 42 for T = 6.
				MoveByPath m = MoveByPath.make();
				
				m.addPoint(w / 2, y,T);
				m.addPoint(s.width-w / 2, y,T);
				
				m.addPoint(s.width-w / 2, y-deltaY*2,T/2);
				m.addPoint(w / 2, y-deltaY*2,T);
				
				m.addPoint(w / 2, y-deltaY*4,T/2);
				m.addPoint(s.width-w / 2, y-deltaY*4,T);
				
				m.addPoint(s.width-w / 2, y-deltaY*2,T/2);
				m.addPoint(w / 2, y-deltaY*2,T);
				
				m.addPoint(w/2, y,T/2);
				
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						m).autoRelease();
				duckSprite.runAction(repeat);
			}

			public void onStart(int id) {
			}
		});
		
		
		
	};
	
	
	public void addDuck02(float x,float y,float T,float d,boolean fromLeft) {
		// This duck is drawn at 0.9 scale, with its shadow at 0.81 placed at a quarter of the
		// sprite height.
		float scale_duck = 0.9f;
		Texture2D tex = Texture2D.make(R.drawable.s2_1);
		
		
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		
		addChild(duckSprite);
		
		

		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_1_shadow);
		
		
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2, duckSprite.getHeight() / 4);
		
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		
		delayTime.setCallback(new Action.Callback() {

			public void onUpdate(int id, float progress) {
			}

			public void onStop(int id) {
				
				MoveByPath m = MoveByPath.make();
				
				// The dive is at s.width/2 down to s.height/4. Each loop ends at the edge it
				// started from, so fromLeft fixes which edge that is.
				if (fromLeft) {
					m.addPoint(w / 2, y,T);
					m.addPoint(s.width - w / 2, y,T);
					m.addPoint(s.width/2, y,T/2);
					m.addPoint(s.width/2, s.height/4,T/3);
					m.addPoint(s.width/2, y,T);
					
					m.addPoint(w / 2, y,T/2);
				}else {
					m.addPoint(s.width - w / 2, y,T);
					m.addPoint(w / 2, y,T);
					m.addPoint(s.width/2, y,T/2);
					m.addPoint(s.width/2, s.height/4,T/3);
					m.addPoint(s.width/2, y,T);
					
					m.addPoint(s.width - w / 2, y,T/2);
				}

				
				
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						m).autoRelease();
				duckSprite.runAction(repeat);
			}

			public void onStart(int id) {
			}
		});
		
	}
	
	public void addDuck03(float x,float y,float T,float d,boolean fromLeft) {
		// Uses the same sprite, shadow and timing as addDuck02. The dive happens at s.width/4 when
		// starting from the left and at 3*s.width/4 otherwise, the quarter nearest the start edge.
		float scale_duck = 0.9f;
		Texture2D tex = Texture2D.make(R.drawable.s2_1);
		
		
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth() * scale_duck, duckSprite.getHeight() * scale_duck);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		
		addChild(duckSprite);
		
		

		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_1_shadow);
		
		
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		
		duckSprite_shadow.setPosition(duckSprite.getWidth() / 2, duckSprite.getHeight() / 4);
		
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);

		DelayTime delayTime = DelayTime.make(d);
		duckSprite.runAction(delayTime);
		
		delayTime.setCallback(new Action.Callback() {

			public void onUpdate(int id, float progress) {
			}

			public void onStop(int id) {
				
				MoveByPath m = MoveByPath.make();
				
				if (fromLeft) {
					m.addPoint(w / 2, y,T);
					m.addPoint(s.width - w / 2, y,T);
					m.addPoint(s.width/4, y,T/2);
					m.addPoint(s.width/4, s.height/4,T/3);
					m.addPoint(s.width/4, y,T);
					
					m.addPoint(w / 2, y,T/2);
				}else {
					m.addPoint(s.width - w / 2, y,T);
					m.addPoint(w / 2, y,T);
					m.addPoint(s.width*3/4, y,T/2);
					m.addPoint(s.width*3/4, s.height/4,T/3);
					m.addPoint(s.width*3/4, y,T);
					
					m.addPoint(s.width - w / 2, y,T/2);
				}

				
				
				RepeatForever repeat = (RepeatForever) RepeatForever.make(
						m).autoRelease();
				duckSprite.runAction(repeat);
			}

			public void onStart(int id) {
			}
		});
		

		
	}
}
