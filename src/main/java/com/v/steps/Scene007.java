/*
 * Sets up level 7 and spawns enemy sprites that fly repeating circular loops. The constructor
 * writes level-wide values into App and the inherited fields, fills ccList with a sequence of
 * round codes, and computes the row heights and sprite size that the spawners use. Each round
 * override calls its superclass version and then places ducks, or a boss in Round11, through
 * addDuck01, addDuck02, addDuck03 or addStepBoss. Every spawned sprite is recorded as a map with
 * "num", "live" and the sprite, in duckArrayList or pigArrayList. Each loop runs its first
 * half-circle in T seconds and its second half in T/3.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Hypotrochoid;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYHypotrochoidConfig;

import java.util.HashMap;

public class Scene007 extends ComScene
{
	
	
	
	/**
	 * Shared by the constructor and every spawner: 0.5 here, then overwritten to 0.8 by addDuck01
	 * and addDuck02 and to 1.2 by addDuck03, so it holds whatever the last spawner set.
	 */
	float scale=0.5f;
	float topRowY=0;
	float secondRowY=0;
	float thirdRowY=0;
	float fourthRowY=0;
	float deltaY=0;
	/**
	 * Width and height of the 0.5-scaled sample sprite, read once in the constructor; every duck
	 * starts at x = s.width + w/2.
	 */
	public float w,h;

	
	/**
	 * App.LEVEL, lifeScale and SCENE_TYPE are assigned before ready(), and everything else after
	 * it.
	 */
	public Scene007()
	{
		 App.LEVEL=7;
		 App.lifeScale=1f;
		 App.SCENE_TYPE=2;
		 ready();//初始化变量 在这之后的设置就是修改之后的了
		
		 App.flag_flushdisplay_en=true;
		 System.out.println("step "+App.LEVEL);   //关卡编号 
		 App.SCORE=0;
		 
		 PIGTIMES=2000;	//boss初次出现需要打的次数
		 
		 DUCKTIMES=200;		//鸭子擦出需要打的次数	
			
		 App.SCORE_DUCK=100;		
		 App.SCORE_PIG=400;
		 
		 FEQ_Pig=30; 
		 FEQ_Duck=15; 
		 App.DUCK_BULLET_TIME=8f; 
			
		 App.BULLET_TYPE_DUCK=5;
		 App.BULLET_TYPE=0;
		 
		 
		 App.HURT_DUCK_BULLET=0.1f;
		 App.HURT_PIG_BULLET=0.4f;	

		 App.HURT_COLLISION=0.01f;
		 

		 
		 
	     //普通鸭子0123
	     
		 ccList.clear();
		 // Eleven codes in order: 0, 1, 2, 3, then 2 and 3 alternating three more times, then 4.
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
	     
	     //BOSS
	     ccList.add(4);

		 
			// This sprite is never added to the scene; it only supplies w and h for the row
			// spacing.
			Sprite duckSprite=Sprite.make(R.drawable.s1_3);
			duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
	    	duckSprite.setAutoFit(true);
	    	
	    	w=duckSprite.getWidth();
	    	h=duckSprite.getHeight();
	    	
	    	// Rows step down by 1.2 sprite heights. For example, with s.height = 800 and h = 60:
	    	// top 600, second 528, third 456, fourth 384.
	    	topRowY=s.height*3/4f;
	    	secondRowY= topRowY- h*1.2f;
	    	
	    	thirdRowY= topRowY- h*1.2f*2;	
	    	
	    	fourthRowY= topRowY- h*1.2f*3;	

	    	deltaY=s.width/6f;


	    	
		
	}

    @Override
    public void addDuck_Round01()
    {

        super.addDuck_Round01();
        // Four ducks on one circle with the same 6 s slow half, starting 0, 2, 4 and 6 s apart.
        // With a lap of 6 + 2 = 8 s, they trail each other by a quarter of the lap time.
        addDuck01(s.width/2,secondRowY, 6f,0f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,2f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,4f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,6f,s.width/2);
        
        // The same timing on a smaller circle (radius s.width/5) with the same centre.
        addDuck01(s.width/2,secondRowY, 6f,0f,s.width/5);
        addDuck01(s.width/2,secondRowY, 6f,2f,s.width/5);
        addDuck01(s.width/2,secondRowY, 6f,4f,s.width/5);
        addDuck01(s.width/2,secondRowY, 6f,6f,s.width/5);
    }
    
    @Override
    public void addDuck_Round02()
    {

        super.addDuck_Round02();
        // Like Round01 but with the addDuck02 sprite. The second ring is centred one row lower, on
        // thirdRowY.
        addDuck02(s.width/2,secondRowY, 6f,0f,s.width/2);
        addDuck02(s.width/2,secondRowY, 6f,2f,s.width/2);
        addDuck02(s.width/2,secondRowY, 6f,4f,s.width/2);
        addDuck02(s.width/2,secondRowY, 6f,6f,s.width/2);
     
        addDuck02(s.width/2,thirdRowY, 6f,0f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,2f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,4f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,6f,s.width/3);
        
    }   
    
    @Override
    public void addDuck_Round03()
    {

        super.addDuck_Round03();
        // An addDuck01 ring on secondRowY together with an addDuck02 ring on thirdRowY.
        addDuck01(s.width/2,secondRowY, 6f,0f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,2f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,4f,s.width/2);
        addDuck01(s.width/2,secondRowY, 6f,6f,s.width/2);
     
        addDuck02(s.width/2,thirdRowY, 6f,0f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,2f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,4f,s.width/3);
        addDuck02(s.width/2,thirdRowY, 6f,6f,s.width/3);
        
    }
    
    
    @Override
    public void addDuck_Round04()
    {

        super.addDuck_Round04();
        // u++ yields the old value, so the twelve calls get start angles 0, 30, ..., 330, one full
        // turn in 30-degree steps, all starting at once.
        int u=0;
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+30*u++);
        u=0;
        // u is reset so the inner ring (radius s.width/3) also starts from angle 0.
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/3,0+30*u++);

    }
    
    @Override
    public void addDuck_Round11()
    {

        super.addDuck_Round11();
        int u=0;
        // Six ducks at 0, 60, ..., 300 degrees, then a boss looping a smaller circle around the
        // same centre.
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        addDuck03(s.width/2,secondRowY, 10f,s.width/2,0+60*u++);
        // T = 5 gives the boss a 5 s slow half and a 5/3 s fast half, about 6.67 s per lap.
        addStepBoss(s.width/2,secondRowY, 5f,s.width/3,true);
        



    }
    
    //boss 沿圆周飞行, slowHalfFirst 决定两个半圆的先后顺序
    public void addStepBoss(float x, float y, float T, float Radius,boolean slowHalfFirst)
	 {
		
		 float scale_boss=0.8f;
		 Texture2D tex = Texture2D.make(R.drawable.s2_boss); 
		 Texture2D tex_hurt = Texture2D.make(R.drawable.s2_boss_hurt); 
		 Texture2D tex_shadow = Texture2D.make(R.drawable.s2_boss_shadow);

		 tex.autoRelease();
		 tex_hurt.autoRelease();
		 tex_shadow.autoRelease(); 
 
 	 						
		 Sprite pigSprite = Sprite.make(tex);
		 Sprite pigSprite_shadow = Sprite.make(tex_shadow);
		 Sprite pigSprite_hurt = Sprite.make(tex_hurt);
	 
		 
		// Added with tag App.TAG_BOSS_0; the hurt overlay below gets App.TAG_BOSS_1 and z 1, so
		// both can be found by tag.
		this.addChild(pigSprite,0,App.TAG_BOSS_0);
		 
		 pigSprite.setContentSize(pigSprite.getWidth()*scale_boss, pigSprite.getHeight()*scale_boss);
		 pigSprite.setAutoFit(true);

		 
		 pigSprite.addChild(pigSprite_shadow);
		 pigSprite.addChild(pigSprite_hurt,1,App.TAG_BOSS_1);

		 // Start position only; the repeating loop action set at the end then drives the position.
		 pigSprite.setPosition(-tex.getWidth(), 7*s.height/8); 
		 pigSprite_shadow.setScale(0.7f*scale_boss);
		 pigSprite_shadow.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/4); //影子记住放在飞机中央四分之一处
		 pigSprite_hurt.setPosition(pigSprite.getWidth()/2,pigSprite.getHeight()/2);
		 pigSprite_hurt.setScale(scale_boss);
		 // The hurt overlay sits centred on the boss and stays hidden until other code shows it.
		 pigSprite_hurt.setVisible(false);
		 
		 // Same map layout as the ducks, but the sprite goes under "pig", not "duck".
		 HashMap<String,Object> map = new HashMap<String,Object>();
			 map.put("num",0);		//被碰撞次数
			 map.put("live", true);
			 map.put("pig", pigSprite);	//上面刚刚配置好的 sprite 只有一个

			 pigArrayList.add(map);
		
	        Hypotrochoid slowHalf,fastHalf;
	        
	        
	        // Degrees 0 to 180 in T seconds and 180 to 360 in T/3, so the second half moves three
	        // times as fast.
	        WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 0, 180, x, y);
	        slowHalf = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
	        
	        WYHypotrochoidConfig m_circle1 = WYHypotrochoidConfig.makeCircle(Radius, 180, 360, x, y);
	        fastHalf = (Hypotrochoid) Hypotrochoid.make(T/3f, m_circle1).autoRelease();
	        
	        Sequence circle;
	        // slowHalfFirst only chooses which half runs first. The total loop time is 4T/3 either way.
	        if (slowHalfFirst)
	        {
		     circle = Sequence.make(slowHalf,fastHalf);
	        }
	        else
	        {
		    circle = Sequence.make(fastHalf,slowHalf);
	        }
		
	        Action repeat = RepeatForever.make(circle).autoRelease();	 
	        
	 pigSprite.runAction(repeat);
		        
	}
    
    
    
    /**
     * Spawns one duck with the S2_3 texture, waits d seconds, then loops it around (x, y) with the
     * two-speed circle.
     */
    public void addDuck01(float x, float y, float T, float d, float Radius)
    {
    	 // Overwrites the shared field; the sample sprite size computed in the constructor is not
    	 // affected.
    	 scale=0.8f;
    	 
    	 Texture2D tex = Texture2D.make(App.S2_3);  
    	 tex.autoRelease();
    	 Sprite duckSprite = Sprite.make(tex); 
    	 duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
    	 duckSprite.setAutoFit(true);
    	 // The duck waits at this spot until its delay ends and the loop takes over.
    	 duckSprite.setPosition(s.width+w/2, y);
    	 this.addChild(duckSprite);
 		 
 		 Texture2D tex_shadow = Texture2D.make(R.drawable.s2_3_shadow);  
    	 tex_shadow.autoRelease();
		 Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		 duckSprite.addChild(duckSprite_shadow);

		 
		 duckSprite_shadow.setScale(0.9f*scale);
		 duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4); //影子记住放在飞机中央四分之一处
		 
        
		 HashMap<String,Object> map = new HashMap<String,Object>();
		 map.put("num",0);		//被碰撞次数
		 map.put("live", true);

		 map.put("duck", duckSprite);	//上面刚刚配置好的 sprite 只有一个
		
		 duckArrayList.add(map);

		 
		
		
		 //d 秒后才开始绕圈
		 DelayTime delayTime = DelayTime.make(d);
		 duckSprite.runAction(delayTime);
		
		 // onStop runs when the delay finishes; only then is the endless loop built and started,
		 // so ducks with a larger d join the circle later.
		 delayTime.setCallback(new Action.Callback()
		 {
				
			@Override 
			public void onStop(int id) 
			{
					 // Each duck starts at angle 0. With T = 6: 6 s for the first half and 2 s for
					 // the second, 8 s per lap.
					 WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 0, 180, x, y);
				     Hypotrochoid slowHalf = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
				     WYHypotrochoidConfig m_circle1 = WYHypotrochoidConfig.makeCircle(Radius, 180, 360, x, y);
				     Hypotrochoid fastHalf = (Hypotrochoid) Hypotrochoid.make(T/3f, m_circle1).autoRelease();
				        
				        
				        
				        Sequence circle;
				        
					        circle = Sequence.make(slowHalf,fastHalf);

				
					    Action repeat = RepeatForever.make(circle).autoRelease();
					 duckSprite.runAction(repeat);
					 
			}

			// onStart and onUpdate are left empty; only the end of the delay matters.
			@Override
			public void onStart(int id) {
				
			}

			@Override
			public void onUpdate(int id, float progress) {
				
			}
		}        );		 
		 
    }
    /**
     * Same as addDuck01, with the S2_1 texture and its own shadow.
     */
    public void addDuck02(float x, float y, float T, float d, float Radius)
    {
    	 scale=0.8f;
    	 
    	 Texture2D tex = Texture2D.make(App.S2_1);  
    	 tex.autoRelease();
    	 Sprite duckSprite = Sprite.make(tex); 
    	 duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
    	 duckSprite.setAutoFit(true);
    	 duckSprite.setPosition(s.width+w/2, y);
    	 this.addChild(duckSprite);
 		 
 		 Texture2D tex_shadow = Texture2D.make(R.drawable.s2_1_shadow);  
    	 tex_shadow.autoRelease();
		 Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		 duckSprite.addChild(duckSprite_shadow);

		 
		 duckSprite_shadow.setScale(0.9f*scale);
		 duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4); //影子记住放在飞机中央四分之一处
		 
        
		 HashMap<String,Object> map = new HashMap<String,Object>();
		 map.put("num",0);		//被碰撞次数
		 map.put("live", true);

		 map.put("duck", duckSprite);	//上面刚刚配置好的 sprite 只有一个
		
		 duckArrayList.add(map);

		 
		
		
		 //d 秒后才开始绕圈
		 DelayTime delayTime = DelayTime.make(d);
		 duckSprite.runAction(delayTime);
		
		 delayTime.setCallback(new Action.Callback()
		 {
				
			@Override 
			public void onStop(int id) 
			{
					 WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, 0, 180, x, y);
				     Hypotrochoid slowHalf = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
				     WYHypotrochoidConfig m_circle1 = WYHypotrochoidConfig.makeCircle(Radius, 180, 360, x, y);
				     Hypotrochoid fastHalf = (Hypotrochoid) Hypotrochoid.make(T/3f, m_circle1).autoRelease();
				        
				        
				        
				        Sequence circle;
				        
					        circle = Sequence.make(slowHalf,fastHalf);

				
					    Action repeat = RepeatForever.make(circle).autoRelease();
					 duckSprite.runAction(repeat);
					 
			}

			@Override
			public void onStart(int id) {
				
			}

			@Override
			public void onUpdate(int id, float progress) {
				
			}
		}        );		 
		 
    }
    

    /**
     * Spawns one larger duck (scale 1.2) that starts looping at once from angle ang, with no
     * delay.
     */
    public void addDuck03(float x, float y, float T,  float Radius,int ang)
	 {
		
		 scale=1.2f;
    	 Texture2D tex = Texture2D.make(App.S2_4);  
    	 tex.autoRelease();
    	 Sprite duckSprite = Sprite.make(tex); 
    	 duckSprite.setContentSize(scale*duckSprite.getWidth(), scale*duckSprite.getHeight());
    	 duckSprite.setAutoFit(true);
    	 duckSprite.setPosition(s.width+w/2, y);
	 
		 this.addChild(duckSprite);
		 
		 Texture2D tex_shadow = Texture2D.make(R.drawable.s2_4_shadow);  
    	 tex_shadow.autoRelease();
		 Sprite duckSprite_shadow = Sprite.make(tex_shadow);
		 duckSprite.addChild(duckSprite_shadow);

		 duckSprite_shadow.setScale(0.9f*scale);
		 duckSprite_shadow.setPosition(duckSprite.getWidth()/2,duckSprite.getHeight()/4); //影子记住放在飞机中央四分之一处
		 
		 
		 HashMap<String,Object> map = new HashMap<String,Object>();
			 map.put("num",0);		//被碰撞次数
			 map.put("live", true);
			 map.put("duck", duckSprite);	//上面刚刚配置好的 sprite 只有一个

			 duckArrayList.add(map);
		 

        //从 ang 角度开始沿圆周飞行
        WYHypotrochoidConfig m_circle0 = WYHypotrochoidConfig.makeCircle(Radius, ang+0, ang+180, x, y);
        // Both halves are shifted by ang. For example, ang = 90 runs the slow half from 90 to 270
        // in T seconds and the fast half from 270 to 450 in T/3.
        Hypotrochoid slowHalf = (Hypotrochoid) Hypotrochoid.make(T, m_circle0).autoRelease();
        WYHypotrochoidConfig m_circle1 = WYHypotrochoidConfig.makeCircle(Radius, ang+180, ang+360, x, y);
        Hypotrochoid fastHalf = (Hypotrochoid) Hypotrochoid.make(T/3f, m_circle1).autoRelease();
                
                
                
        Sequence circle;
        
        
               circle = Sequence.make(slowHalf,fastHalf);
		    

		    // Repeats the two halves with no end; with T = 10 each lap takes 10 + 3.33 seconds.
		    Action repeat = RepeatForever.make(circle).autoRelease();
		 duckSprite.runAction(repeat);
	}
    

 
}
