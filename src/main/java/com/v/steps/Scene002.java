/*
 * Sets up the second stage of a ComScene-based game. The constructor writes stage-wide settings
 * into static App and scene fields. It also fills ccList with an ordered list of round indices and
 * computes lane heights from a half-scaled sprite. Each round override calls its superclass hook,
 * then schedules sprites through the addDuck helpers. Each helper builds a sprite with a shadow
 * child, registers it in duckArrayList at once, and starts its endless movement only after its
 * DelayTime stops. addStepBoss builds a boss with a hidden hurt overlay, registers it in
 * pigArrayList and shuttles it across the screen forever.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

public class Scene002 extends ComScene {
	/**
	 * Used only to size the measuring sprite in the constructor; the helpers use their own local
	 * scale_duck.
	 */
	float scale=0.5f;
	/**
	 * Lane heights set in the constructor: h1 is three quarters of the screen height, and each
	 * next lane sits 1.2 sprite heights lower; e.g. s.height=800, h=40 gives 600, 552, 504, 456.
	 */
	float h1=0,h2=0,h3=0,h4=0;
	/**
	 * Size of the half-scaled s1_3 sprite; rounds spawn at x=-w/2, and addDuck01's MoveTo turns at
	 * s.width+w/2, half a width beyond each edge.
	 */
	public float w ;
	public float h ;
	public Scene002(){
		//公共的
		App.LEVEL=2;
		App.lifeScale=1f;
		App.SCENE_TYPE=1;
		// Settings above this call are written before ready() runs and those below after it, so
		// moving a line across it changes what ready() can see.
		ready();
		App.flag_flushdisplay_en=true;
		System.out.println("step 2");
		App.SCORE=0;
		App.flag_supergun_added=true;
		// Assigned through the class name, these are static, so the values outlast this scene
		// until another scene overwrites them.
		Scene002.PIGTIMES=1000;
		Scene002.DUCKTIMES=200;
		//公共的 end
		App.SCORE_DUCK=50;
		App.SCORE_PIG=200;
		Scene002.FEQ_Pig=60;
		Scene002.FEQ_Duck=30;
		App.DUCK_BULLET_TIME=10;
		
		App.BULLET_TYPE_DUCK=6;
		App.BULLET_TYPE=0;
		
		
		App.HURT_DUCK_BULLET=0.1f;
		App.HURT_PIG_BULLET=0.2f;
		App.HURT_COLLISION=0.01f;
		
		//enemy-control-center
		ccList.clear();
		// The list is cleared first so entries from an earlier scene don't pile up; the resulting
		// order is 0, 1, four pairs of 2 and 3, then 4.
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
		
		// This sprite is never added to the scene; it only measures the halved content size so w
		// and h match the 0.5 scale used by addDuck01, addDuck01_add and addDuck02.
		Sprite duckSprite=Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(scale*duckSprite.getWidth(),scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		
		w=duckSprite.getWidth();
		h=duckSprite.getHeight();
		h1=s.height*3f/4f;
		h2=h1-h*1.2f;
		h3=h1-h*1.2f*2;
		h4=h1-h*1.2f*3;
	}
	
	//鸭直线运动
	@Override
	public void addDuck_Round01() {
		// Six sprites at 10 s per leg; delays 0 and 2 share h1, 2 and 4 share h2, 4 and 6 share
		// h3, so two sprites start together at delays 2 and 4.
		super.addDuck_Round01();
		addDuck01(-w/2,h1,10,0);
		addDuck01(-w/2,h1,10,2);
		addDuck01(-w/2,h2,10,2);
		addDuck01(-w/2,h2,10,4);
		addDuck01(-w/2,h3,10,4);
		addDuck01(-w/2,h3,10,6);
	}
	
	@Override
	public void addDuck_Round02() {
		super.addDuck_Round02();
		// Six sprites on one lane, 2 s apart, all following the same path, so they trail each
		// other around the loop.
		addDuck02(-w/2,h1,6,0);
		addDuck02(-w/2,h1,6,2);
		addDuck02(-w/2,h1,6,4);
		addDuck02(-w/2,h1,6,6);
		addDuck02(-w/2,h1,6,8);
		addDuck02(-w/2,h1,6,10);

		
	}
	
	@Override
	public void addDuck_Round03() {
		super.addDuck_Round03();
		// Same timing as round 2, but the sprites alternate between the s1_3 and s1_4 textures.
		addDuck02(-w/2,h1,6,0);
		addDuck03(-w/2,h1,6,2);
		addDuck02(-w/2,h1,6,4);
		addDuck03(-w/2,h1,6,6);
		addDuck02(-w/2,h1,6,8);
		addDuck03(-w/2,h1,6,10);
	}
	@Override
	public void addDuck_Round04() {
		super.addDuck_Round04();
		// Shorter legs (4 s) and 1 s spacing pack the six sprites more tightly than in round 3.
		addDuck02(-w/2,h1,4,0);
		addDuck03(-w/2,h1,4,1);
		addDuck02(-w/2,h1,4,2);
		addDuck03(-w/2,h1,4,3);
		addDuck02(-w/2,h1,4,4);
		addDuck03(-w/2,h1,4,5);
	}
	@Override
	public void addDuck_Round05() {
		super.addDuck_Round05();
		// Two lanes, h1 and h3, each with six sprites alternating textures, 1 s apart.
		addDuck01(-w/2,h1,4,0);
		addDuck01_add(-w/2,h1,4,1);
		addDuck01(-w/2,h1,4,2);
		addDuck01_add(-w/2,h1,4,3);
		addDuck01(-w/2,h1,4,4);
		addDuck01_add(-w/2,h1,4,5);
		addDuck01(-w/2,h3,4,0);
		addDuck01_add(-w/2,h3,4,1);
		addDuck01(-w/2,h3,4,2);
		addDuck01_add(-w/2,h3,4,3);
		addDuck01(-w/2,h3,4,4);
		addDuck01_add(-w/2,h3,4,5);
	}
	
		@Override
		public void addDuck_Round06() {
			super.addDuck_Round06();
			addDuck01(-w/2,h1,4,0);
			addDuck01_add(-w/2,h1,4,1);
			addDuck01(-w/2,h1,4,2);
			addDuck01_add(-w/2,h1,4,3);
			addDuck01(-w/2,h1,4,4);
			addDuck01_add(-w/2,h1,4,5);
			// The middle lane runs at half speed (8 s legs) with 2 s spacing, between two faster
			// lanes.
			addDuck01(-w/2,h2,8,0);
			addDuck01_add(-w/2,h2,8,2);
			addDuck01(-w/2,h2,8,4);
			addDuck01_add(-w/2,h2,8,6);
			addDuck01(-w/2,h2,8,8);
			addDuck01_add(-w/2,h2,8,10);
			addDuck01(-w/2,h3,4,0);
			addDuck01_add(-w/2,h3,4,1);
			addDuck01(-w/2,h3,4,2);
			addDuck01_add(-w/2,h3,4,3);
			addDuck01(-w/2,h3,4,4);
			addDuck01_add(-w/2,h3,4,5);
		}
		
	/**
	 * Spawns a half-scaled s1_3 sprite at (x, y); after delay seconds it moves right to
	 * s.width+w/2 and back, each leg taking duration seconds, forever (duration 10 gives a 20 s
	 * round trip).
	 */
	public void addDuck01(final float x,final float y,final float duration,float delay){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_3);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck,duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x,y);
		addChild(duckSprite);
		
		
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_3_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		// In the sprite's local coordinates, the shadow is centred horizontally at one sixth of
		// its height, scaled to 0.9 of the sprite's scale.
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/6);
		
		
		 HashMap<String,Object> map=new  HashMap<String,Object>();
		 map.put("num", 0);
		 map.put("live", true);
		 map.put("duck", duckSprite);
		 // The sprite is registered before its delay ends, so it is already tracked, with num 0
		 // and live true, while standing still at its spawn point.
		 duckArrayList.add(map);
		 //动作
		 DelayTime delayTime=DelayTime.make(delay);
		 	// Motion starts only in onStop, when the DelayTime finishes; x, y and duration are
		 	// final so the anonymous callback can capture them.
		 	duckSprite.runAction(delayTime);
		 	delayTime.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int id, float progress) {
					
				}

				@Override
				public void onStop(int id) {
					//往右
					 MoveTo moveTo=MoveTo.make(duration,x,y,s.width+w/2,y);
				      MoveTo backTo=MoveTo.make(duration,s.width+w/2,y,x,y);
				      Sequence seq=(Sequence)Sequence.make(moveTo,backTo).autoRelease();
				      RepeatForever repeat=(RepeatForever)RepeatForever.make(seq).autoRelease();
				      duckSprite.runAction(repeat);
				}

				@Override
				public void onStart(int id) {
					 
				}
			});
		 
	}
	
	
	/**
	 * Same as addDuck01 but with the s1_5 texture and its shadow.
	 */
	public void addDuck01_add(final float x,final float y,final float duration,float delay){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_5);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck,duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x,y);
		addChild(duckSprite);
		
		
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_5_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/6);
		
		
		 HashMap<String,Object> map=new  HashMap<String,Object>();
		 map.put("num", 0);
		 map.put("live", true);
		 map.put("duck", duckSprite);
		 duckArrayList.add(map);
		 //动作
		 DelayTime delayTime=DelayTime.make(delay);
		 	duckSprite.runAction(delayTime);
		 	delayTime.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int id, float progress) {
					
				}

				@Override
				public void onStop(int id) {
					//往右
					 MoveTo moveTo=MoveTo.make(duration,x,y,s.width+w/2,y);
				      MoveTo backTo=MoveTo.make(duration,s.width+w/2,y,x,y);
				      Sequence seq=(Sequence)Sequence.make(moveTo,backTo).autoRelease();
				      RepeatForever repeat=(RepeatForever)RepeatForever.make(seq).autoRelease();
				      duckSprite.runAction(repeat);
				}

				@Override
				public void onStart(int id) {
					 
				}
			});
		 
	}
	/**
	 * Spawns a half-scaled s1_3 sprite that, after delay, loops forever along a rectangular
	 * MoveByPath rather than a straight back-and-forth.
	 */
	public void addDuck02(final float x,final float y,final float duration,float delay){
		float scale_duck=0.5f;
		Texture2D tex=Texture2D.make(R.drawable.s1_3);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck,duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x,y);
		addChild(duckSprite);
		
		
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_3_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/6);
		
		
		 HashMap<String,Object> map=new  HashMap<String,Object>();
		 map.put("num", 0);
		 map.put("live", true);
		 map.put("duck", duckSprite);
		 duckArrayList.add(map);
		 //动作
		 DelayTime delayTime=DelayTime.make(delay);
		 	duckSprite.runAction(delayTime);
		 	delayTime.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int id, float progress) {
					
				}

				@Override
				public void onStop(int id) {
					//往右
					 MoveByPath m=MoveByPath.make();
				      // Add points
				      m.addPoint(0, y, duration);
				      // The loop runs along y to s.width, drops three sprite heights, returns to
				      // x=0 and rises back to y; the vertical legs take half the time. With y=600
				      // and h=40, the lower leg runs at y=480. The path uses x=0, not the x
				      // argument.
				      m.addPoint(s.width, y, duration);
				      m.addPoint(s.width, y-h*3, duration/2);
				      m.addPoint(0, y-h*3, duration);
				      m.addPoint(0, y, duration/2);
				   // Run it
				      RepeatForever repeat=(RepeatForever)RepeatForever.make(m).autoRelease();
				      
				      duckSprite.runAction(repeat);				
					
					
					
				}

				@Override
				public void onStart(int id) {
					 
				}
			});
		 
	}
	/**
	 * Like addDuck02, but uses the s1_4 texture at full size (scale_duck 1); the path's drop still
	 * uses h from the half-scaled s1_3 sprite.
	 */
	public void addDuck03(final float x,final float y,final float duration,float delay){
		float scale_duck=1f;
		Texture2D tex=Texture2D.make(R.drawable.s1_4);
		tex.autoRelease();
		Sprite duckSprite=Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale_duck,duckSprite.getHeight()*scale_duck);
		duckSprite.setAutoFit(true);
		
		duckSprite.setPosition(x,y);
		addChild(duckSprite);
		
		
		Texture2D tex_shadow=Texture2D.make(R.drawable.s1_4_shadow);
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow=Sprite.make(tex_shadow);
		
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2, duckSprite.getHeight()/6);
		
		
		 HashMap<String,Object> map=new  HashMap<String,Object>();
		 map.put("num", 0);
		 map.put("live", true);
		 map.put("duck", duckSprite);
		 duckArrayList.add(map);
		 //动作
		 DelayTime delayTime=DelayTime.make(delay);
		 	duckSprite.runAction(delayTime);
		 	delayTime.setCallback(new Action.Callback() {

				@Override
				public void onUpdate(int id, float progress) {
					
				}

				@Override
				public void onStop(int id) {
					//往右
					 MoveByPath m=MoveByPath.make();
				      // Add points
				      m.addPoint(0, y, duration);
				      m.addPoint(s.width, y, duration);
				      m.addPoint(s.width, y-h*3, duration/2);
				      m.addPoint(0, y-h*3, duration);
				      m.addPoint(0, y, duration/2);
				   // Run it
				      RepeatForever repeat=(RepeatForever)RepeatForever.make(m).autoRelease();
				      
				      duckSprite.runAction(repeat);				
					
					
					
				}

				@Override
				public void onStart(int id) {
					 
				}
			});
		 
	}
	
	
	/**
	 * Adds the boss with tag App.TAG_BOSS_0 at z 0 and the hurt overlay as its child with tag
	 * App.TAG_BOSS_1 at z 1, hidden at start.
	 */
	@Override
	public void addStepBoss(float x,float y) {
		Texture2D tex=Texture2D.make(R.drawable.s2_boss);
		Texture2D tex_hurt=Texture2D.make(R.drawable.s2_boss_hurt);
		
		Texture2D tex_shadow=Texture2D.make(R.drawable.s2_boss_shadow);
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		Sprite pigSprite=Sprite.make(tex);
		Sprite pigSprite_shadow=Sprite.make(tex_shadow);
		Sprite pigSprite_hurt=Sprite.make(tex_hurt);
		
		addChild(pigSprite,0,App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth()*0.8f,pigSprite.getHeight()*0.8f);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		// This placement at 7/8 of the screen height applies only until the MoveTo below starts
		// from (0, y).
		pigSprite.setPosition(-tex.getWidth(),s.height*7/8);
		
		pigSprite_shadow.setScale(0.7f);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(0.8f);
		pigSprite_hurt.setVisible(false);
		
		 HashMap<String,Object> map=new  HashMap<String,Object>();
		 map.put("num", 0);
		 map.put("live", true);
		 map.put("pig", pigSprite);
		 // Registered under the key pig with num 0 and live true.
		 pigArrayList.add(map);
		 
		MoveTo moveTo=MoveTo.make(4,0,y,s.width,y);
	      // The reversed MoveTo runs from s.width back to 0, so one cycle takes 8 s at 4 s per
	      // leg.
	      MoveTo backTo=(MoveTo)moveTo.reverse();
	      Sequence seq=Sequence.make(moveTo,backTo);
	      RepeatForever repeat=RepeatForever.make(seq);
	      pigSprite.runAction(repeat);	
		
	}

	
}
