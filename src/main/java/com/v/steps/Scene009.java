/*
 * Level 9 of the shooter: the constructor writes this level's tuning values into the shared App
 * statics and measures a reference duck size (w, h), which later sets row heights and path
 * offsets. The round hooks chain to ComScene and then spawn ducks through three spawners. Each
 * spawner adds a sprite, registers it in duckArrayList, waits with a DelayTime, and on its stop
 * callback starts an endless back-and-forth MoveByPath. addStepBoss puts a boss with a hidden hurt
 * overlay into pigArrayList on a similar loop.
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

/**
 * Level-9 scene; the three spawners (方式1–3) give vertical, U-shaped and horizontal duck movement.
 */
public class Scene009 extends ComScene{
	float scale = 0.7f;
	
	/**
	 * Heights of four duck rows, set in the constructor.
	 */
	float rowY1 = 0;
	float rowY2 = 0;
	float rowY3 = 0;
	float rowY4 = 0;
	
	float deltaY = 0;
	
	/**
	 * Reference duck width and height, used for spacing rows and for the offsets of the U-shaped
	 * paths.
	 */
	public float w ;
	public float h ;
	
	public Scene009() {
		super();
		// LEVEL, lifeScale and SCENE_TYPE are set before ready(); the other tuning values are set
		// only after it returns.
		App.LEVEL = 9;
		App.lifeScale = 1;
		App.SCENE_TYPE = 3;
		this.ready();
		App.flag_flushdisplay_en = true;
		
        //以下为每关变化的常数参数
		System.out.println("step " + App.LEVEL);
		App.SCORE = 0;
		PIGTIMES = 3000;
		DUCKTIMES = 300;
		App.SCORE_DUCK = 150; //每只鸭子增加的分值
		App.SCORE_PIG = 600;  //每只猪增加的分值
		FEQ_Pig =  15;
		FEQ_Duck =  15 ; 
		App.DUCK_BULLET_TIME = 8.0f;
		App.BULLET_TYPE_DUCK = 4;
		App.BULLET_TYPE = 0;
		App.HURT_DUCK_BULLET = 0.3f; //bullet hurting the ducks
		App.HURT_PIG_BULLET = 0.6f; //bullet hurting the life
		App.HURT_COLLISION = 0.03f; //ducks hurting the life(collision)
		
		//控制各组小鸭子的出现间隔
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
		
		
		// This sprite is used only for measuring and is never added to the scene; w and h are read
		// after its content size is scaled by 0.7.
		Sprite duckSprite = Sprite.make(R.drawable.s1_2);
		duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
		duckSprite.setAutoFit(true);
		w = duckSprite.getWidth();
		h = duckSprite.getHeight();
		
		// Rows go down from three quarters of the screen height in steps of 1.2·h, e.g. height
		// 800, h 50 gives 600, 540, 480, 420.
		rowY1 = s.height*3/4;
		rowY2 = rowY1 - h*1.2f;
		rowY3 = rowY1 - h*1.2f*2;
		rowY4 = rowY1 - h*1.2f*3;
		
		deltaY = s.width/6;
	}

	@Override
	public void addDuck_Round01() {
		super.addDuck_Round01();
		
		// Nine ducks start at (-w, 0), three per column (pathIndex 1, 0, -1), in three waves
		// released after 0, 1 and 2 seconds.
		addDuck01(-w, 0, 2.0f, 0, 1);
		addDuck01(-w, 0, 2.0f, 0, 0);
		addDuck01(-w, 0, 2.0f, 0, -1);
		addDuck01(-w, 0, 2.0f, 1.0f, 1);
		addDuck01(-w, 0, 2.0f, 1.0f, 0);
		addDuck01(-w, 0, 2.0f, 1.0f, -1);
		addDuck01(-w, 0, 2.0f, 2.0f, 1);
		addDuck01(-w, 0, 2.0f, 2.0f, 0);
		addDuck01(-w, 0, 2.0f, 2.0f, -1);
	}

@Override
public void addDuck_Round02() {
	super.addDuck_Round02();
	
	// Two U-path ducks start 3 seconds apart; rows 2 and 3 each get one horizontal duck going each
	// way.
	addDuck02(-w, 0, 3.0f, 0);
	addDuck02(-w, 0, 3.0f, 3);
	addDuck03(-w, rowY2, 3.0f, 0,true);
	addDuck03(-w, rowY2, 3.0f, 0,false);
	addDuck03(-w, rowY3, 3.0f, 0,true);
	addDuck03(-w, rowY3, 3.0f, 0,false);
}
	   
	@Override public void addDuck_Round03() {
		super.addDuck_Round03();
	}

	@Override public void addDuck_Round04() {
		super.addDuck_Round04();
	}

	@Override
	public void addDuck_Round11() {
		super.addDuck_Round11();
	}
	
	
	public void addStepBoss(float x, float y, float duration)
	{
		final float scale_boss = 0.6f;
		Texture2D tex = Texture2D.make(R.drawable.s3_boss);
		Texture2D tex_hurt = Texture2D.make(R.drawable.s3_boss_hurt);
		tex.autoRelease();
		tex_hurt.autoRelease();
		final Sprite pigSprite = Sprite.make(tex);
		final Sprite pigSprite_hurt = Sprite.make(tex_hurt);
		addChild(pigSprite, 0, App.TAG_BOSS_0);
		pigSprite.setContentSize(pigSprite.getWidth()*scale_boss, pigSprite.getHeight()*scale_boss);
		pigSprite.setAutoFit(true);
		pigSprite.addChild(pigSprite_hurt, 1, App.TAG_BOSS_1);
		// The boss starts left of the screen at 7/8 of the height; its start point does not come
		// from the x and y arguments.
		pigSprite.setPosition(-tex.getWidth(), s.height*7/8);
		// The overlay is a child of the boss, so it is placed at the centre of the boss in the
		// boss's own coordinates and stays hidden until it is made visible.
		pigSprite_hurt.setPosition(pigSprite.getWidth()/2, pigSprite.getHeight()/2);
		pigSprite_hurt.setScale(scale_boss);
		pigSprite_hurt.setVisible(false);
		
		// Entry in the same "num"/"live" map form as the duck entries, but stored under "pig" in
		// pigArrayList.
		HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("num", 0);	//num 为猪的个数
    	map.put("live", true);	// true 说明猪存活
    	map.put("pig",pigSprite);
        pigArrayList.add(map);
		
	    // The U shape is centred on the screen: down one column at centre-w, across the bottom,
	    // and up the column at centre+w.
	    float x_start = s.width/2.0f - w;
        float x_end = s.width/2.0f + w;
    	
    	MoveByPath m = MoveByPath.make();
    	m.addPoint(x_start, s.height-h/2, duration);
    	m.addPoint(x_start, s.height/2, duration);
    	m.addPoint(x_start, s.height/4, duration/5.0f);
    	m.addPoint(x_end, s.height/4, duration/5.0f);
    	m.addPoint(x_end, s.height/2, duration/3);
    	m.addPoint(x_end, s.height-h/2, duration);
    	
    	MoveByPath m1 = (MoveByPath)m.reverse();

    	// From here the local Sequence s hides the scene's size field s, so all screen maths has
    	// to come before this line.
    	Sequence s = Sequence.make(m,m1);
    	// Path out then reversed path back, repeated without end.
    	RepeatForever repeat =(RepeatForever)RepeatForever.make(s).autoRelease();
    	pigSprite.runAction(repeat);
	}
    
    //方式1
    public void addDuck01(float x, float y, float duration, float delay, final int pathIndex)
    {
    	// pathIndex: -1->屏幕左侧四分之一处  0->屏幕中间  1->屏幕右侧四分之三处，均为竖直往返
    	final float scale = 0.4f;
		
		// Each spawner makes its own texture and sprite at scale 0.4 and places it at (x, y) until
		// the delay ends.
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale, duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("num", 0);	//num 为鸭子的个数
    	map.put("live", true);	// true 说明鸭子存活
    	map.put("duck",duckSprite);
        duckArrayList.add(map);
    	
    	// The movement path is built only when the DelayTime stops, so delay staggers ducks that
    	// share the same spawn point.
    	DelayTime delayTime = DelayTime.make(delay);
    	duckSprite.runAction(delayTime);
    	
    	delayTime.setCallback(new Action.Callback(){
			@Override public void onStart(int id) {}
			@Override public void onStop(int id) {
				// A pathIndex other than -1, 0 or 1 leaves x_start at 0, so the duck moves along
				// the left edge.
				float x_start = 0;
				switch(pathIndex)
				{
				case -1:
					x_start = s.width/4;
					break;
				case 0:
					x_start = s.width/2;
					break;
				case 1:
					x_start = s.width*3/4;
					break;
				}
		        
		        MoveByPath m = MoveByPath.make();
		        m.addPoint(x_start, s.height-h/2, duration);
		        m.addPoint(x_start, s.height/2, duration);
		        // The last leg, down to 1/6 of the height, takes a third of duration.
		        m.addPoint(x_start, s.height/6, duration/3);
		        
		        MoveByPath m1 = (MoveByPath)m.reverse();
		        // The local s hides the size field only from this line on; the switch above still
		        // reads the scene size.
		        Sequence s = Sequence.make(m,m1);   
		        RepeatForever repeat =(RepeatForever)RepeatForever.make(s).autoRelease();
		        duckSprite.runAction(repeat);  
			}			
			@Override public void onUpdate(int id, float progress) {}
    	});    	
    }
    
    //方式2
    public void addDuck02(float x, float y, float duration, float delay)
    {
    	final float scale = 0.4f;
		
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale, duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("num", 0);	//num 为鸭子的个数
    	map.put("live", true);	// true 说明鸭子存活
    	map.put("duck",duckSprite);
        duckArrayList.add(map);
    	
    	DelayTime delayTime = DelayTime.make(delay);
    	duckSprite.runAction(delayTime);
    	
    	delayTime.setCallback(new Action.Callback(){
			@Override public void onStart(int id) {}
			@Override public void onStop(int id) {
				// Same U shape as the boss path, but it turns at 1/6 of the height instead of 1/4.
				float x_start = s.width/2.0f - w;
		        float x_end = s.width/2.0f + w;
		    	
		    	MoveByPath m = MoveByPath.make();
		    	m.addPoint(x_start, s.height-h/2, duration);
		    	m.addPoint(x_start, s.height/2, duration);
		    	m.addPoint(x_start, s.height/6, duration/5.0f);
		    	m.addPoint(x_end, s.height/6, duration/5.0f);
		    	m.addPoint(x_end, s.height/2, duration/3);
		    	m.addPoint(x_end, s.height-h/2, duration);
		    	
		    	MoveByPath m1 = (MoveByPath)m.reverse();

		    	Sequence s = Sequence.make(m,m1);
		    	RepeatForever repeat =(RepeatForever)RepeatForever.make(s).autoRelease();
		        duckSprite.runAction(repeat);   
			}			
			@Override public void onUpdate(int id, float progress) {}
    	});    	
    }
    
    //方式3
    public void addDuck03(float x, float y, float duration, float delay, final boolean startReversed)
    {
    	final float scale = 0.4f;
		
		Texture2D tex = Texture2D.make(R.drawable.s3_4);
		tex.autoRelease();
		Sprite duckSprite = Sprite.make(tex);
		duckSprite.setContentSize(duckSprite.getWidth()*scale, duckSprite.getHeight()*scale);
		duckSprite.setAutoFit(true);
		duckSprite.setPosition(x, y);
		addChild(duckSprite);
		
		HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("num", 0);	//num 为鸭子的个数
    	map.put("live", true);	// true 说明鸭子存活
    	map.put("duck",duckSprite);
        duckArrayList.add(map);
    	
    	DelayTime delayTime = DelayTime.make(delay);
    	duckSprite.runAction(delayTime);
    	
    	delayTime.setCallback(new Action.Callback(){
			@Override public void onStart(int id) {}
			@Override public void onStop(int id) {
				//初始化MoveByPath动作 在高度y上水平往返
				MoveByPath m = MoveByPath.make();
				// Path across the full screen width at height y.
				m.addPoint(0, y, duration);
				m.addPoint(s.width, y, duration);

				MoveByPath m1 = (MoveByPath)m.reverse();
				
		        Sequence s;
		        // startReversed runs the reverse leg first, so ducks on the same row can start
		        // moving in opposite directions.
		        if(startReversed)
		        	s = Sequence.make(m1,m);
		        else
		        	s = Sequence.make(m,m1);
		        	
		        RepeatForever repeat =(RepeatForever)RepeatForever.make(s).autoRelease();
		        duckSprite.runAction(repeat);   
			}			
			@Override public void onUpdate(int id, float progress) {}
    	});    	
    }
}
