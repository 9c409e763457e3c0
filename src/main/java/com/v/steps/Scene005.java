/*
 * Sets up level 5 of a scrolling shooter and spawns its enemy waves round by round. The
 * constructor writes the level's scoring, damage, bullet and pickup settings, then measures a
 * half-scale sprite to fix the shared w, h, row heights h1 to h4 and deltaY that every spawn
 * method uses for its positions and paths. Each round method calls its base version, then adds
 * enemies through the addDuck and addStepBoss helpers. Each helper builds a sprite with a shadow
 * child, records it as a map in duckArrayList or pigArrayList, and gives it a looping MoveByPath.
 * The duck helpers start that loop only after a DelayTime ends.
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

public class Scene005 extends ComScene
{	
	float scale = 0.5f;
	float h1 = 0,h2 =0,h3=0,h4=0;
	float deltaY = 0;
	public float w;
	public float h;
	public Scene005() {
		super();
		// LEVEL, lifeScale and SCENE_TYPE are set before ready() runs; every other setting below
		// is written after it.
		App.LEVEL=5;
		App.lifeScale=1;
		App.SCENE_TYPE=2;
		ready();
		App.flag_flushdisplay_en=true;
		System.out.println("step "+App.LEVEL);
		App.SCORE=0;
		PIGTIMES=2000;
		DUCKTIMES=200;
		App.SCORE_DUCK=100;
		App.SCORE_PIG=400;
		
		FEQ_Pig=30;
		FEQ_Duck=15;
		
		App.DUCK_BULLET_TIME=8.0f;
		App.BULLET_TYPE_DUCK=5;
		App.BULLET_TYPE=0;
		
		App.HURT_DUCK_BULLET=0.1f;
		App.HURT_PIG_BULLET=0.4f;
		App.HURT_COLLISION=0.01f;
		
		// Pickup kinds for create_Life_Missile to draw from at random: 0,1,2,3, then 2,3 three
		// more times, then 4, eleven entries in all, so 2 and 3 drop more often.
		ccList.clear();
		ccList.add(0);ccList.add(1);ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);
		
		ccList.add(4);
		
		// This sprite only measures the size at scale 0.5; it is never added to the scene. w and h
		// are read after the resize, so they hold the scaled size that later paths use as a
		// margin.
		Sprite duckSprite = Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		w=duckSprite.getWidth();
		h=duckSprite.getHeight();
		
		// These are four rows, each 1.2 sprite heights below the last, starting at three quarters
		// of the screen height. With s.height 800 and h 60 the rows sit at 600, 528, 456 and 384.
		h1 = s.height*3/4;
		h2 = h1 - h*1.2f;
		h3 = h1 - h*1.2f*2;
		h4 = h1 - h*1.2f*3;
		// deltaY sets vertical offsets from the screen width. With s.width 480 it is 80, so
		// addDuck01's loop drops 320 and the boss sits 160 below the top row.
		deltaY=s.width/6;
	}
	
	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		
		// index is used as each duck's start delay, 0 through 9, so the ten ducks enter one after
		// another on the same rectangular loop.
		int index=0;

		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		addDuck01(-w,s.height*5/6 , 3, index++);
		// The boss gets T 0 and fromLeft true, but addStepBoss_1 takes neither; it only places a
		// static boss below the duck row.
		addStepBoss_1(s.width/2,s.height*5/6-deltaY*2,0,true);
	}
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		
		// The top-row and half-height pairs each start at delay 0 and delay 2, one from each side,
		// giving eight ducks in two bands.
		addDuck02(-w,s.height*5/6, 3,0,true);
		addDuck02(-w,s.height*5/6, 3,0,false);
		addDuck02(-w,s.height*5/6, 3,2,true);
		addDuck02(-w,s.height*5/6, 3,2,false);
		addDuck02_1(-w,s.height*1/2, 3,0,true);
		addDuck02_1(-w,s.height*1/2, 3,0,false);
		addDuck02_1(-w,s.height*1/2, 3,2,true);
		addDuck02_1(-w,s.height*1/2, 3,2,false);
	}
	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		// Three mirrored pairs start at delays 0, 1.5 and 3 on the same row, so pairs follow each
		// other through the same dive.
		addDuck03(-w,s.height*5/6, 3, 0,true);
		addDuck03(-w,s.height*5/6, 3, 0,false);
		addDuck03(-w,s.height*5/6, 3, 1.5f,true);   
		addDuck03(-w,s.height*5/6, 3, 1.5f,false);
		addDuck03(-w,s.height*5/6, 3, 3,true);  
		addDuck03(-w,s.height*5/6, 3, 3,false);
	}
	@Override
	   public void addDuck_Round04() {
		super.addDuck_Round04();
		// This round repeats round 3's pattern on rows h1 and h3, two row steps apart, for twelve
		// ducks.
		addDuck03(-w, h1, 3, 0,true);
		addDuck03(-w, h1, 3, 0,false);
		addDuck03(-w, h1, 3, 1.5f,true);   
		addDuck03(-w, h1, 3, 1.5f,false);
		addDuck03(-w, h1, 3, 3,true);  
		addDuck03(-w, h1, 3, 3,false);
		
		addDuck03(-w, h3, 3, 0,true);
		addDuck03(-w, h3, 3, 0,false);
		addDuck03(-w, h3, 3, 1.5f,true);   
		addDuck03(-w, h3, 3, 1.5f,false);
		addDuck03(-w, h3, 3, 3,true);  
		addDuck03(-w, h3, 3, 3,false);
	}
	
	/**
	 * Builds the boss and its looping path at once, with no delay. The x argument is not read: the
	 * boss starts one texture width left of the screen at seven eighths of the height. The main
	 * sprite carries tag TAG_BOSS_0. The hidden hurt overlay is a child tagged TAG_BOSS_1 and is
	 * centred, and the shadow sits a quarter of the height up. The boss is recorded in
	 * pigArrayList with num 0 and live true. Its path crosses the row, comes back to a quarter or
	 * three quarters of the width, dives to a third of the height, climbs back and returns to its
	 * first point. Because it ends where it began, RepeatForever can replay it without a jump.
	 */
	public void addStepBoss(float x,float y, final float T, final boolean fromLeft)
	 {
		 float scale_boss=0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s2_boss);
		final Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow);
		
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		final Sprite pigSprite=Sprite.make(tex);
		final Sprite pigSprite_shadow = Sprite.make(tex_shadow);
		final Sprite pigSprite_hurt=Sprite.make(tex_hurt);
		
		addChild(pigSprite, 0, App.TAG_BOSS_0);

		pigSprite.setContentSize(pigSprite.getWidth()*scale_boss, pigSprite.getHeight()*scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		pigSprite.setPosition(-tex.getWidth(), s.height*7/8);
		
		pigSprite_shadow.setScale(0.7f*scale_boss);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("pig",pigSprite);
		pigArrayList.add(map);
		
        MoveByPath m=MoveByPath.make();
		if(fromLeft){
			m.addPoint(w/2, y, T);
			m.addPoint(s.width-w/2, y, T);
			m.addPoint(s.width/4, y, T/2);
			m.addPoint(s.width/4, s.height/3, T/3);
			m.addPoint(s.width/4, y, T);
			m.addPoint(w/2, y, T/2);
		}else{
			m.addPoint(s.width-w/2, y, T);
			m.addPoint(w/2, y, T);
			m.addPoint(s.width*3/4, y,T/2);
			m.addPoint(s.width*3/4, s.height/3, T/3);
			m.addPoint(s.width*3/4, y, T);
			m.addPoint(s.width-w/2, y, T/2);
		}
		RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
		pigSprite.runAction(repeat);		
	 }
	 /**
	  * Builds the same boss structure as addStepBoss from the s1 textures, placed at (x, y) and
	  * registered in pigArrayList. It has no movement action, and T and fromLeft are not read.
	  */
	 public void addStepBoss_1(float x,float y, final float T, final boolean fromLeft)
	 {
		 float scale_boss=0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s1_boss);
		final Texture2D tex_hurt = Texture2D.make(R.drawable.s1_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_boss_shadow);
		
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		final Sprite pigSprite=Sprite.make(tex);
		final Sprite pigSprite_shadow = Sprite.make(tex_shadow);
		final Sprite pigSprite_hurt=Sprite.make(tex_hurt);
		
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		
		pigSprite.setPosition(x,y);
		// The content size is set after setPosition; the children placed next use this scaled
		// width and height for their offsets.
		pigSprite.setContentSize(pigSprite.getWidth()*scale_boss, pigSprite.getHeight()*scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		
		pigSprite_shadow.setScale(0.7f*scale_boss);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("pig",pigSprite);
		pigArrayList.add(map);
	 }	
	/**
	 * Adds one duck off screen at (x, y), records it in duckArrayList and waits delay before
	 * starting its loop. The loop traces a rectangle from x = w/2 to s.width - w/2, and each side
	 * takes time T. With s.width 480 and w 40 the corners are at x 20 and 460, from y down to y -
	 * 4·deltaY. The loop's last point equals its first, so the repeat is seamless.
	 */
	public void addDuck01(float x,final float y, final float T,final float delay)
	{
		
		float scale=0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s2_2);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_2_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		
		// The shadow is a child, so its position is in the duck's local coordinates: centred
		// across and a quarter of the way up.
		duckSprite_shadow.setScale(0.9f*scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("duck",duckSprite);
		duckArrayList.add(map);
        DelayTime delayTime=DelayTime.make(delay);
        // The delay runs on the duck itself; the path is created only in onStop, so the duck stays
        // at its off-screen start until the delay ends.
        duckSprite.runAction(delayTime);
        delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {}	
			@Override
			public void onStop(int id)
			{
		        MoveByPath m=MoveByPath.make();
				// y and T are captured as finals by the callback, so each duck keeps its own row
				// and speed.
				m.addPoint(w/2, y, T);
				m.addPoint(s.width-w/2, y, T);
				m.addPoint(s.width-w/2, y-deltaY*4, T);
				m.addPoint(w/2, y-deltaY*4, T);
          		m.addPoint(w/2, y, T);
				RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);
			}
			@Override
			public void onStart(int id) {}

		});

	}
	/**
	 * Spawns a 0.9-scale duck that, after the delay, crosses its row, turns back to mid-screen,
	 * dives to a quarter of the height and climbs back. It then returns to its first point;
	 * fromLeft mirrors the crossing direction. The half-return and closing moves take T/2, and the
	 * dive takes T/3.
	 */
	public void addDuck02(float x,final float y, final float T,final float delay,final boolean fromLeft)
	{
		float scale=0.9f;
		Texture2D tex = Texture2D.make(R.drawable.s2_3);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_3_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		
		duckSprite_shadow.setScale(0.9f*scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("duck",duckSprite);
		duckArrayList.add(map);
		
        DelayTime delayTime=DelayTime.make(delay);
        duckSprite.runAction(delayTime);
        delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {}	
			@Override
			public void onStop(int id)
			{
		        MoveByPath m=MoveByPath.make();
				if(fromLeft){
					m.addPoint(w/2, y, T);
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(s.width/2, y, T/2);
					m.addPoint(s.width/2, s.height/4, T/3);
					m.addPoint(s.width/2, y, T);
					m.addPoint(w/2, y, T/2);
				}else{
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(w/2, y, T);
					m.addPoint(s.width/2, y, T/2);
					m.addPoint(s.width/2, s.height/4, T/3);
					m.addPoint(s.width/2, y, T);
					m.addPoint(s.width-w/2, y, T/2);
				}
				RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);
			}
			@Override
			public void onStart(int id) {}

		});
	}
	/**
	 * Uses the same sprite, shadow and registration as addDuck02, but the loop only goes back and
	 * forth along row y. The third point repeats the first, so every repeat starts from the same
	 * spot.
	 */
	public void addDuck02_1(float x,final float y, final float T,final float delay,final boolean fromLeft)
	{
		float scale=0.9f;
		Texture2D tex = Texture2D.make(R.drawable.s2_3);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_3_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		
		duckSprite_shadow.setScale(0.9f*scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("duck",duckSprite);
		duckArrayList.add(map);
		
        DelayTime delayTime=DelayTime.make(delay);
        duckSprite.runAction(delayTime);
        delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {}	
			@Override
			public void onStop(int id)
			{
		        MoveByPath m=MoveByPath.make();
				if(fromLeft){
					m.addPoint(w/2, y, T);
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(w/2, y, T);
				}else{
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(w/2, y, T);
					m.addPoint(s.width-w/2, y, T);
				}
				RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);
			}
			@Override
			public void onStart(int id) {}

		});
	}
	/**
	 * Spawns a 0.6-scale duck whose loop crosses the row, doubles back to a quarter width
	 * (fromLeft) or three quarters (otherwise), and dives to a quarter of the height. It then
	 * climbs back and returns to its first point. Mirrored pairs with the same delay dive on
	 * opposite sides of the screen.
	 */
	public void addDuck03(float x,final float y, final float T,final float delay,final boolean fromLeft)
	{
		float scale=0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s2_5);
		tex.autoRelease();
		final Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);

		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		
		duckSprite_shadow.setScale(0.9f*scale);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/4);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("num",0);
		map.put("live", true);
		map.put("duck",duckSprite);
		duckArrayList.add(map);
        DelayTime delayTime=DelayTime.make(delay);
        duckSprite.runAction(delayTime);
        delayTime.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {}	
			@Override
			public void onStop(int id)
			{
		        MoveByPath m=MoveByPath.make();
				if(fromLeft){
					m.addPoint(w/2, y, T);
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(s.width/4, y, T/2);
					m.addPoint(s.width/4, s.height/4, T/3);
					m.addPoint(s.width/4, y, T);
					m.addPoint(w/2, y, T/2);
				}else{
					m.addPoint(s.width-w/2, y, T);
					m.addPoint(w/2, y, T);
					m.addPoint(s.width*3/4, y, T/2);
					m.addPoint(s.width*3/4, s.height/4, T/3);
					m.addPoint(s.width*3/4, y, T);
					m.addPoint(s.width-w/2, y, T/2);
				}
				RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
				duckSprite.runAction(repeat);
			}
			@Override
			public void onStart(int id) {}
		});
	}
}
