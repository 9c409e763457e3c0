/*
 * Sets up level 12. The constructor writes level-wide tuning values into App and fills ccList. It
 * then measures one reference sprite to get w, h and the row heights h1 to h4. The round hooks
 * each call the ComScene version first, then spawn sprites through the two addDuck01 overloads (a
 * delayed back-and-forth path or an endless circle) and, in round 11, through the two boss
 * methods. Every spawned sprite gets a map with num 0, live true and the sprite, appended to
 * duckArrayList or pigArrayList. The spawn methods read w and h1 to h3, so they rely on the values
 * the constructor set.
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

public class Scene012 extends ComScene  {
	/**
	 * Starts at 0.7 and sizes the reference sprite that the constructor measures.
	 */
	float scale=0.7f;
	float h1=0f,h2=0f,h3=0f,h4=0f,deltaY=0f;
	/**
	 * Width of the scaled reference sprite; the back-and-forth paths stay w/2 inside the screen
	 * edges, and spawn points use w to start just off-screen.
	 */
	public float w;
	public float h;
	public Scene012() {
	
			// These three are assigned before ready() runs and the rest after it, so moving a line
			// across that call changes what ready() sees.
			App.LEVEL =12;
			App.lifeScale = 1.0f;
			App.SCENE_TYPE = 3;
			ready();
			App.flag_flushdisplay_en = true;
			System.out.println("step " + App.LEVEL);
			App.SCORE = 0; 
			PIGTIMES = 3000;
			DUCKTIMES = 300;
			App.SCORE_DUCK = 150;
			App.SCORE_PIG = 600;
			FEQ_Pig = 10;
			FEQ_Duck = 15;
			App.DUCK_BULLET_TIME = 8.0f;
			App.BULLET_TYPE_DUCK = 4;
			App.BULLET_TYPE = 0;
			App.HURT_DUCK_BULLET = 0.3f;
			App.HURT_PIG_BULLET = 0.6f;
			App.HURT_COLLISION = 0.03f;
			// Cleared first so no earlier entries remain; it ends with eleven entries: 0, 1, then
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
			// This sprite is never added to the scene; it is only sized by scale and read into w
			// and h.
			Sprite duckSprite = Sprite.make(R.drawable.s1_2);
			duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
			duckSprite.setAutoFit(true);
			w=duckSprite.getWidth();
			h=duckSprite.getHeight();
			// Rows step down by 1.2 sprite heights from three quarters of the screen height; with
			// height 800 and h 60 this gives h1 600, h2 528, h3 456 and h4 384.
			h1=s.height*3/4;	//高
			h2=h1-h*1.2f;
			h3=h1-h*1.2f*2;
			h4=h1-h*1.2f*3;
			deltaY=s.width/6;
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();

		// Three rows of four: in each row one sprite enters from each side at once and another
		// pair after 2 seconds; the middle row uses the smaller scale.
		float largeScale=0.9f;
		float smallScale=0.6f;
		addDuck01(-w,h1, 5f, 0f, true,App.S2_1,largeScale);
		addDuck01(-w,h1, 5f, 0f, false,App.S2_1,largeScale);
		addDuck01(-w,h1, 5f, 2f, true,App.S2_1,largeScale);
		addDuck01(-w,h1, 5f, 2f, false,App.S2_1, largeScale);
		
		addDuck01(-w,h2, 5f, 0f, true,App.S3_4,smallScale);
		addDuck01(-w,h2, 5f, 0f, false,App.S3_4,smallScale);
		addDuck01(-w,h2, 5f, 2f, true,App.S3_4,smallScale);
		addDuck01(-w,h2, 5f, 2f, false,App.S3_4,smallScale);
		
		addDuck01(-w,h3, 5f, 0f, true,App.S3_1, largeScale);
		addDuck01(-w,h3, 5f, 0f, false,App.S3_1,largeScale);
		addDuck01(-w,h3, 5f, 2f, true,App.S3_1,largeScale);
		addDuck01(-w,h3, 5f, 2f, false,App.S3_1,largeScale);
		
	}

	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
				float largeScale=0.9f;
				float smallScale=0.6f;
				addDuck01(-w,h1, 5f, 0f, true,App.S2_1,largeScale);
				addDuck01(-w,h1, 5f, 0f, false,App.S2_1,largeScale);
				addDuck01(-w,h1, 5f, 2f, true,App.S2_1,largeScale);
				addDuck01(-w,h1, 5f, 2f, false,App.S2_1, largeScale);
				addDuck01(-w,h2, 5f, 0f, true,App.S3_4,smallScale);
				addDuck01(-w,h2, 5f, 0f, false,App.S3_4,smallScale);
				addDuck01(-w,h2, 5f, 2f, true,App.S3_4,smallScale);
				addDuck01(-w,h2, 5f, 2f, false,App.S3_4,smallScale);
				
				// A ring of sprites on a circle centred mid-screen at row h1 with radius a quarter
				// of the width (120 for width 480), starting angles 30 degrees apart, each lap
				// taking 5 seconds.
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,0, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,30, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,60, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,90, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,120, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,150, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,180, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,210, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,240, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,270, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,300, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,330, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,360, smallScale);
				addDuck01(s.width/2, h1, 5f,App.S3_2,s.width/2/2,390, smallScale);
				
				// Same ring on row h2, with thirteen start angles from 0 to 360.
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,0, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,30, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,60, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,90, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,120, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,150, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,180, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,210, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,240, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,270, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,300, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,330, smallScale);
				addDuck01(s.width/2, h2, 5f,App.S3_2,s.width/2/2,360, smallScale);
	}

	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
	}

	@Override
	public void addDuck_Round11() {
		super.addDuck_Round11();
		
		
		// Four minor bosses circle (width/2, h2) with radius half the screen width, started 120
		// degrees apart, one lap per 5 seconds.
		addStepBoss_start(s.width/2, h2,  5f, s.width/2, 0);
		addStepBoss_start(s.width/2, h2,  5f, s.width/2, 120);
		addStepBoss_start(s.width/2, h2,  5f, s.width/2, 240);
		addStepBoss_start(s.width/2, h2,  5f, s.width/2, 360);
		
	
		// The main boss sweeps along row h2, taking 6 seconds for each listed point.
		addStepBoss(s.width/2, h2, 6f);
		
	}
	
	
	/**
	 * Builds a boss sprite with a hidden hurt overlay, registers it in pigArrayList and sets it
	 * circling (x, y) forever, one lap per T seconds from angle deg.
	 */
	public void addStepBoss_start(float x,float y,float T, float radius, int deg){
		float scale_boss=0.7f;
		Texture2D tex=Texture2D.make(R.drawable.s3_3);
		Texture2D tex_hurt=Texture2D.make(R.drawable.s3_3_hurt);
		tex.autoRelease(); 
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		// The overlay is a child at z 1, so it draws above the boss and moves with it; it stays
		// hidden until other code shows it.
		addChild(pigSprite, 0,App.TAG_BOSS_0);
		pigSprite.setContentSize(
				pigSprite.getWidth()*scale_boss,
				pigSprite.getHeight()*scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1,App.TAG_BOSS_1);
		// Start position off the left edge at seven eighths of the height, before the circling
		// action takes over.
		pigSprite.setPosition(-tex.getWidth(), s.height*7f/8);
		
		// Centred in the parent's local coordinates and given the same scale, so it lies over the
		// boss image.
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);  
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);  
		map.put("pig", pigSprite);
		pigArrayList.add(map);
 	
		// Ending at deg+360 makes one lap a full turn that begins and ends at deg, so repeating it
		// has no jump.
		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(radius, deg+0, deg+360, x,y); 
		Hypotrochoid hypotrochoid = Hypotrochoid.make(T, m_circle0); 
		hypotrochoid.autoRelease();
		RepeatForever repeat=RepeatForever.make(hypotrochoid);
		repeat.autoRelease();
		pigSprite.runAction(repeat);
 
	}
 
	/**
	 * Builds the main boss like addStepBoss_start, but moves it along row y between x 0 and the
	 * screen width and back, forever.
	 */
	public void addStepBoss(float x,float y,float T){
		float scale_boss=0.6f;
		Texture2D tex=Texture2D.make(R.drawable.s3_boss);
		Texture2D tex_hurt=Texture2D.make(R.drawable.s3_boss_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		Sprite pigSprite = Sprite.make(tex);
		Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		addChild(pigSprite, 0,App.TAG_BOSS_0);
		pigSprite.setContentSize(
				pigSprite.getWidth()*scale_boss,
				pigSprite.getHeight()*scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1,App.TAG_BOSS_1);
		pigSprite.setPosition(-tex.getWidth(), s.height*7f/8);
		
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);  
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);  
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		MoveByPath m =MoveByPath.make();
 
		///原路返回
		m.addPoint(0, y, T);  
    		m.addPoint(s.width, y, T);
    		// Running the path and then its reverse ends where it began, so each RepeatForever
    		// cycle starts from the same point.
    		MoveByPath reversed=(MoveByPath)m.reverse();
    
    		Sequence sequence=Sequence.make(m, reversed); 
    		RepeatForever repeat=RepeatForever.make(sequence);
    		repeat.autoRelease();
    		pigSprite.runAction(repeat);
		
	}
	
 
	/**
	 * Back-and-forth overload: the sprite waits at (x, y) for d seconds, then loops a fixed path
	 * along row y with a dip to a third of the screen height at mid-screen. fromLeft true starts the
	 * sweep from the left edge, false from the right.
	 */
	public void addDuck01(float x, float y, float T, float d,boolean fromLeft, int rid,float duckScale){
		float scale=duckScale;
		Texture2D tex=Texture2D.make(rid);
	 
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(
				duckSprite.getWidth()*scale,
				duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		
		DelayTime delayTime=DelayTime.make(d);
		duckSprite.runAction(delayTime);
		// onStop fires when the delay ends; only then is the path built and started, so during the
		// delay the sprite waits at (x, y).
		delayTime.setCallback(new Action.Callback() {
			@Override
			public void onStop(int id) { 
				MoveByPath m=MoveByPath.make();
				// With T 5 the point durations are 5, 5, 2.5, 5/3, 5 and 2.5, about 21.7 in all:
				// across the row, back to mid-screen, dip to a third of the height, rise, then
				// back to the starting edge.
				if(fromLeft){
					//right 
		    		m.addPoint(w/2, y, T);  
		    		m.addPoint(s.width-w/2, y, T);
		    		m.addPoint(s.width/2, y, T/2);
		    		m.addPoint(s.width/2, s.height/3, T/3);
		    		m.addPoint(s.width/2, y, T);  
		    		m.addPoint(w/2, y, T/2);  
				}else{
					//left 
		    		m.addPoint(s.width-w/2, y, T);  
		    		m.addPoint(w/2, y, T);
		    		m.addPoint(s.width/2, y, T/2);
		    		m.addPoint(s.width/2, s.height/3, T/3);
		    		m.addPoint(s.width/2, y, T); 
		    		m.addPoint(s.width-w/2, y, T/2);  
				}

	    		// The last point repeats the first, so each loop continues where the previous one
	    		// ended.
	    		RepeatForever repeat=RepeatForever.make(m);
	    		repeat.autoRelease();
	    		duckSprite.runAction(repeat);
				
			}

			@Override
			public void onUpdate(int id, float progress) { 
			}

			@Override
			public void onStart(int id) { }
			
		});
		
	}
 
 

	public void addDuck01(float x, float y, float T,
			 int rid, float Radius, float delta,float duckScale){
		// This writes the field scale, not a local, so every later read of scale in this scene
		// sees the last duckScale passed here.
		scale=duckScale;
		Texture2D tex=Texture2D.make(rid);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(
				scale*duckSprite.getWidth(),
				scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		// The sprite starts off the right edge at row y; x is only the circle centre, not the
		// start position.
		duckSprite.setPosition(s.width + w, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num", 0);
		map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
 
		// Each lap turns 360 degrees from angle delta, so sprites given different delta values
		// keep their spacing on the same circle.
		WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 0+delta, 360+delta, x, y); 
		Hypotrochoid hypotrochoid = Hypotrochoid.make(T, m_circle0); 
		hypotrochoid.autoRelease();
		RepeatForever repeat=RepeatForever.make(hypotrochoid);
		repeat.autoRelease();
		duckSprite.runAction(repeat);
		
	}

}
