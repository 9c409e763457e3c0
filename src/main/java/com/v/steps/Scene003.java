/*
 * Sets up level 3 of a sprite shooter on top of ComScene and spawns its enemies. The constructor
 * writes the level's difficulty, scoring and bullet values into App's static fields and fills
 * ccList. It then measures a reference sprite to get w, h and the row heights h1–h4. Each
 * addDuck_Round override calls the superclass first, then spawns enemies with addDuck01/addDuck02
 * (delayed horizontal sweeps) or addDuck03 (circular orbits). Every spawned sprite is also
 * recorded as a map with "num" 0, "live" true and the sprite, in duckArrayList, or in pigArrayList
 * for the bosses.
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
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene003 extends ComScene {
	/**
	 * Factor applied to the reference sprite in the constructor, so that w and h come from a
	 * half-size sprite.
	 */
	float scale=0.5f;
	float h1=0,h2=0,h3=0,h4=0;
	public Scene003() {
		
		// The level, life scale and scene type are assigned before ready() runs; the display flag
		// and all values below are assigned after it.
		App.LEVEL=3;
		App.lifeScale=1.0f;
		App.SCENE_TYPE=1;
		ready();
		App.flag_flushdisplay_en=true;
		System.out.println("step "+App.LEVEL);
		
		App.SCORE=0;
		PIGTIMES=2500;
		DUCKTIMES=200;
		App.SCORE_DUCK=50;
		App.SCORE_PIG=200;
		FEQ_Pig=40;
		FEQ_Duck=30;
		App.DUCK_BULLET_TIME=10.0f;
		App.PIG_BULLET_TIME=2.7f;
		App.BULLET_TYPE_DUCK=6;
		App.BULLET_TYPE=0;
		App.HURT_DUCK_BULLET=0.1f;
		App.HURT_PIG_BULLET=0.2f;
		App.HURT_COLLISION=0.01f;
		
		// Cleared first so that entries already in the list are not kept; it then holds eleven
		// values: 0,1,2,3, four pairs of 2,3, and 4.
		ccList.clear();ccList.add(0);ccList.add(1);ccList.add(2);ccList.add(3);ccList.add(2);ccList.add(3);
		ccList.add(2);ccList.add(3);ccList.add(2);ccList.add(3);ccList.add(4);
		// This sprite is only measured and is never added as a child; w and h are read after its
		// content size is halved.
		Sprite duckSprite =Sprite.make(R.drawable.s1_3);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		this.w=duckSprite.getWidth();
		this.h=duckSprite.getHeight();
		// Rows step down by 1.2 sprite heights from three quarters of s.height; e.g. s.height 800
		// and h 40 give 600, 552, 504 and 456.
		h1=s.height*3/4;
		h2=h1-h*1.2f;
		h3=h1-h*1.2f*2;
		h4=h1-h*1.2f*3;
	}
	/**
	 * Used as the off-screen start x (-w/2 or -w) and to shrink the orbit radii of the rings and
	 * the bosses.
	 */
	public float w,h;
	/**
	 * Nine sweeping sprites, three on each of rows h1–h3. Their delays of 0, 3 and 6 seconds make
	 * each row enter one after another on the same path.
	 */
	@Override
	public void addDuck_Round01(){
		super.addDuck_Round01();
		addDuck01(-w/2,h1,10f,0);
		addDuck01(-w/2,h1,10f,3);
		addDuck01(-w/2,h1,10f,6);
		addDuck01(-w/2,h2,10f,0);
		addDuck01(-w/2,h2,10f,3);
		addDuck01(-w/2,h2,10f,6);
		addDuck01(-w/2,h3,10f,0);
		addDuck01(-w/2,h3,10f,3);
		addDuck01(-w/2,h3,10f,6);
	}
	/**
	 * Same layout and delays as round one, but addDuck01 and addDuck02 alternate, so each row and
	 * each column mixes the two textures.
	 */
	@Override
	public void addDuck_Round02(){
		super.addDuck_Round02();
		addDuck01(-w/2,h1,10f,0);
		addDuck02(-w/2,h1,10f,3);
		addDuck01(-w/2,h1,10f,6);
		addDuck02(-w/2,h2,10f,0);
		addDuck01(-w/2,h2,10f,3);
		addDuck02(-w/2,h2,10f,6);
		addDuck01(-w/2,h3,10f,0);
		addDuck02(-w/2,h3,10f,3);
		addDuck01(-w/2,h3,10f,6);
	}
	/**
	 * Twelve sprites share one circle centred at (s.width/2, s.height/2 + h) with radius s.width/2
	 * - w/2. Their start angles are 30 degrees apart, so they spread evenly round the ring, and
	 * each lap takes 10. The repeated x and y assignments set the same values every time.
	 */
	@Override
	public void addDuck_Round03(){
		super.addDuck_Round03();
		float x,y,dur=10f;
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,0);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,30);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,60);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,90);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,120);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,150);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,180);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,210);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,240);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,270);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,300);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,330);
	}
	/**
	 * Same twelve-sprite ring as round three; a lap value of 7 instead of 10 makes the ring turn
	 * faster.
	 */
	@Override
	public void addDuck_Round04(){
		super.addDuck_Round04();
		float x,y,dur=7f;
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,0);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,30);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,60);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,90);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,120);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,150);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,180);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,210);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,240);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,270);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,300);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,330);
	}
	/**
	 * Puts the extra boss on its own orbit about the ring centre and adds eight ring sprites.
	 * Their angles of 0, 60, 90, 150, 180, 240, 270 and 330 leave gaps in the ring.
	 */
	@Override
	public void addDuck_Round11(){
		super.addDuck_Round11();
		float x=s.width/2,y=s.height/2;
		addStepBoss_Additional(x,y+h);
		
		float dur=10f;
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,0);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,60);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,90);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,150);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,180);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,240);
		
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,270);
		x=s.width/2;y=s.height/2;
		addDuck03(x,y+h,dur,s.width/2-w/2,330);
		
		
	}
	/**
	 * Creates a half-size sprite with a shadow child and registers it in duckArrayList straight
	 * away. Nothing moves until the delay action ends. Only y is used by the path; x sets just the
	 * starting position.
	 */
	public void addDuck01(float x, float y,float period,final float delay){
		float scale_duck=0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_5); 
		tex.autoRelease();
		Sprite duckSprite =Sprite.make(tex);
		duckSprite.setContentSize(scale_duck*duckSprite.getWidth(), scale_duck*duckSprite.getHeight());
		
		
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_5_shadow); 
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow =Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		// The shadow is 0.9 of the sprite's scale (0.45 here), centred horizontally and placed a
		// sixth of the height up inside the parent.
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/6);
		
		// Added at creation, so the entry exists during the delay, before the sprite starts
		// moving.
		final HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("num", 0);map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
			// The delay action acts as a timer: its onStop callback is what starts the sweep.
			DelayTime delayTime=DelayTime.make(delay);
    		duckSprite.runAction(delayTime);
    	  		delayTime.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
	    	  
			}
			
			@Override
			public void onStop(int id) {
				// once the delay has elapsed, fly back and forth across the screen
	    		  MoveByPath m=MoveByPath.make();
	    		  // The path runs out and back between -w/2 and s.width + w/2, with period passed
	    		  // for each point. E.g. s.width 480 and w 40 give -20 → 500 → -20.
	    		  m.addPoint(-w/2,y,period);
	    		  m.addPoint(s.width+w/2,y,period);
	    		  m.addPoint(-w/2,y,period);
	    		  // Repeating the out-and-back path makes the sprite keep sweeping without end.
	    		  RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
	    		  duckSprite.runAction(repeat);
	    		 
			}
			
			@Override
			public void onStart(int id) {
			}
		});
		
		
		
	}
	
	/**
	 * Same as addDuck01 except that it uses the s1_3 sprite and shadow textures.
	 */
	public void addDuck02(float x, float y,float period,final float delay){
		float scale_duck=0.5f;
		Texture2D tex = Texture2D.make(R.drawable.s1_3); 
		tex.autoRelease();
		Sprite duckSprite =Sprite.make(tex);
		duckSprite.setContentSize(scale_duck*duckSprite.getWidth(), scale_duck*duckSprite.getHeight());
		
		
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_3_shadow); 
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow =Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/6);
		
		final HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("num", 0);map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
			DelayTime delayTime=DelayTime.make(delay);
    		duckSprite.runAction(delayTime);
    	  		delayTime.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
	    	  
			}
			
			@Override
			public void onStop(int id) {
				// once the delay has elapsed, fly back and forth across the screen
	    		  MoveByPath m=MoveByPath.make();
	    		  m.addPoint(-w/2,y,period);
	    		  m.addPoint(s.width+w/2,y,period);
	    		  m.addPoint(-w/2,y,period);
	    		  RepeatForever repeat=(RepeatForever) RepeatForever.make(m).autoRelease();
	    		  duckSprite.runAction(repeat);
	    		 
			}
			
			@Override
			public void onStart(int id) {
			}
		});
		
		
		
	}

	/**
	 * Spawns a 0.4-scale sprite at x = -w that starts its orbit at once, with no delay. Its path
	 * is a circle of the given radius about (x, y), and period sets the duration of each lap.
	 */
	public void addDuck03(float x, float y,float period,float Radius,int ang){
		float scale_duck=0.4f;
		Texture2D tex = Texture2D.make(R.drawable.s1_3); 
		tex.autoRelease();
		Sprite duckSprite =Sprite.make(tex);
		duckSprite.setContentSize(scale_duck*duckSprite.getWidth(), scale_duck*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(-w, y);
		addChild(duckSprite);
		
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_3_shadow); 
		tex_shadow.autoRelease();
		Sprite duckSprite_shadow =Sprite.make(tex_shadow);
		duckSprite.addChild(duckSprite_shadow);
		duckSprite_shadow.setScale(0.9f*scale_duck);
		duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/6);
		
		
		
		final HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("num", 0);map.put("live", true);
		map.put("duck", duckSprite);
		duckArrayList.add(map);
		
		// 圓形使用Api
		WYHypotrochoidConfig    m_circle = WYHypotrochoidConfig.makeCircle(Radius, ang+0, ang+360, x, y);
		Hypotrochoid circleMotion=(Hypotrochoid) Hypotrochoid.make(period, m_circle).autoRelease();
		Action repeat=RepeatForever.make(circleMotion).autoRelease();
		duckSprite.runAction(repeat);
		
		
	}
	
	/**
	 * Adds the level boss with the s2 textures, scaled to 0.8. Its hidden hurt overlay is tagged
	 * App.TAG_BOSS_1 under the boss, which is tagged App.TAG_BOSS_0. It is registered in
	 * pigArrayList and orbits (x, y) on a circle of radius s.width/2 - w, one lap per 8; e.g.
	 * s.width 480 and w 40 give radius 200.
	 */
	@Override
	public void addStepBoss(float x, float y){
		Texture2D tex = Texture2D.make(R.drawable.s2_boss); 
		Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow); 
		
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		Sprite pigSprite =Sprite.make(tex);
		Sprite pigSprite_shadow =Sprite.make(tex_shadow);
		Sprite pigSprite_hurt =Sprite.make(tex_hurt);
		
		addChild(pigSprite,0,App.TAG_BOSS_0);
		pigSprite.setContentSize(0.8f*pigSprite.getWidth(), 0.8f*pigSprite.getHeight());
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		
    	// Set to the left of x = 0 at seven eighths of s.height; this is the position the orbit
    	// action begins from.
    	pigSprite.setPosition(-tex.getWidth(), s.height*7.0f/8);
	   	pigSprite_shadow.setScale(0.7f);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(0.8f);
		// The hurt overlay stays hidden until other code makes it visible.
		pigSprite_hurt.setVisible(false);
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("num", 0);map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		
		float Radius=s.width/2-w;
		float cent_x=x;
		float cent_y=y;
		float ang=0;
		WYHypotrochoidConfig m_circle = WYHypotrochoidConfig.makeCircle(Radius, ang, ang+360, cent_x, cent_y);
		Hypotrochoid circleMotion=(Hypotrochoid) Hypotrochoid.make(8f, m_circle).autoRelease();
		Action repeat=RepeatForever.make(circleMotion).autoRelease();
		pigSprite.runAction(repeat);
	}
	/**
	 * Same build and orbit as addStepBoss but with the s1 boss textures. Round eleven calls it
	 * with the ring centre (s.width/2, s.height/2 + h).
	 */
	public void addStepBoss_Additional(float x, float y){
		Texture2D tex = Texture2D.make(R.drawable.s1_boss); 
		Texture2D tex_hurt = Texture2D.make(R.drawable.s1_boss_hurt);
		Texture2D tex_shadow = Texture2D.make(R.drawable.s1_boss_shadow); 
		
		tex.autoRelease();
		tex_hurt.autoRelease();
		tex_shadow.autoRelease();
		
		Sprite pigSprite =Sprite.make(tex);
		Sprite pigSprite_shadow =Sprite.make(tex_shadow);
		Sprite pigSprite_hurt =Sprite.make(tex_hurt);
		
		addChild(pigSprite,0,App.TAG_BOSS_0);
		pigSprite.setContentSize(0.8f*pigSprite.getWidth(), 0.8f*pigSprite.getHeight());
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_shadow);
		pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);
		
    	pigSprite.setPosition(-tex.getWidth(), s.height*7.0f/8);
	   	pigSprite_shadow.setScale(0.7f);
		pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4);
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(0.8f);
		pigSprite_hurt.setVisible(false);
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("num", 0);map.put("live", true);
		map.put("pig", pigSprite);
		pigArrayList.add(map);
		
		float Radius=s.width/2-w;
		float cent_x=x;
		float cent_y=y;
		float ang=0;
		WYHypotrochoidConfig m_circle = WYHypotrochoidConfig.makeCircle(Radius, ang, ang+360, cent_x, cent_y);
		Hypotrochoid circleMotion=(Hypotrochoid) Hypotrochoid.make(8f, m_circle).autoRelease();
		Action repeat=RepeatForever.make(circleMotion).autoRelease();
		pigSprite.runAction(repeat);
	}
}
