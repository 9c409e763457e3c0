/*
 * Runs an arcade survival round in which the player drags a fighter sprite while projectiles fly
 * across the screen from the right edge, and the score is a time counter. The constructor builds
 * the background, the HUD and the fighter, plays a ready/go intro whose end sets the shared
 * App.GAME_STATE to ongoing, and schedules update. Each frame, update reads that shared state.
 * During play it checks for hits, refreshes the HUD and spawns projectiles on a tick cadence. A
 * hit switches the state to lost; the next update saves a new best time in the "time" preferences
 * and shows a result overlay, whose buttons restart the scene or pop it.
 */
package com.v.arcade;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.solnerio.fighter.App;
import com.solnerio.fighter.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Random;

public class arcadeScene extends Scene {
	/**
	 * Counts update calls in every state; play uses it as a clock, spawning on multiples of 5 and
	 * adding to MY_TIME on multiples of 20.
	 */
	public int mStepCount=0;
	WYSize windowSize=Director.getInstance().getWindowSize();
	/**
	 * True only while a drag that began inside the fighter's box is active; wyTouchesMoved moves
	 * the fighter only when this is set, and wyTouchesEnded clears it.
	 */
	public boolean flag_move_en=false;
	public Label label_sec=null;
	public Label label_best=null;
	private SharedPreferences preference = null;
	private SharedPreferences preference_TIME = null;
	private Context context=null;
	/**
	 * Score shown in the HUD; it grows by one every 20 update ticks during play and is written to
	 * the "best" preference on loss if it beats the stored value.
	 */
	private int MY_TIME=0; 
	private int BEST_TIME=0; 
	private Label mytimeLabel = null;
	private Label besttimeLabel = null;
	/**
	 * Static, so every instance of the scene shares it; each constructor reassigns it to the new
	 * fighter.
	 */
	public static Sprite carSprite;
	/**
	 * Projectiles currently in flight: sendRandomBullet adds each one, its MoveTo stop callback
	 * removes it, and collision_Car_Bullet scans the list every play tick.
	 */
	public  ArrayList<Sprite> bulletOfPigSprites = new ArrayList<Sprite>();
	/**
	 * Slope of the triangular hit zone in collision_Car_Bullet; larger values make the zone reach
	 * further right.
	 */
	public double Tan=1.0;
	public int backtimes=0;
	public ColorLayer looseBK=null;
	/**
	 * Stays null until looseBK builds the result overlay; onBackButton uses a non-null value to
	 * tell that the round is over.
	 */
	public ColorLayer timeColorLayer=null;
	public Sprite disSprite=null;
	/**
	 * Detector and result pair used only by collision_Car_Bullet, which clears the result after
	 * every pass.
	 */
	public CollisionDetector mDetector_bomb;
	public CDResult mCdResult_bomb;
	public CollisionDetector mDetector_I;
	public CDResult mCdResult_I;
	/**
	 * Android views may only be touched on the UI thread, so the view is hidden through
	 * runOnUiThread while the scene is built on the engine's thread.
	 */
	public arcadeScene() {
		((Activity)(Director.getInstance().getContext())).runOnUiThread(new Runnable(){
			public void run(){
				if (App.MyGoogleView!=null)
					App.MyGoogleView.setVisibility(View.GONE);
				
			}
		});
		System.out.println("arcade");
		// Free state makes update do nothing until go() finishes the intro, so no projectiles
		// spawn and time does not run during ready/go.
		App.GAME_STATE=App.GAME_FREE;
		context= Director.getInstance().getContext();
		preference = context.getSharedPreferences("sec", Context.MODE_PRIVATE);
		// The "time" file holds the best score under "best"; the constructor and looseBK read it,
		// and update writes it.
		preference_TIME = context.getSharedPreferences("time", Context.MODE_PRIVATE);
		ready();
		mDetector_bomb = CollisionDetector.make();
		mCdResult_bomb = new CDResult();
		mCdResult_bomb.clear();
		mDetector_I = CollisionDetector.make();
		mCdResult_I = new CDResult();
		mCdResult_I.clear();
		bulletOfPigSprites.clear();

		
		Texture2D tex_bk = Texture2D.make(R.drawable.s4);
		tex_bk.autoRelease();
		Sprite  bkSprite = Sprite.make(tex_bk);
		addChild(bkSprite);
		bkSprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		bkSprite.setAutoFit(true);
		bkSprite.setContentSize(windowSize.width, windowSize.height);
		Texture2D tex_disp = Texture2D.make(R.drawable.display_arc);
		tex_disp.autoRelease();
		disSprite = Sprite.make(tex_disp);
		addChild(disSprite);
		// The HUD is anchored at its top-left corner, placed at the window's top-right corner and
		// rotated 90 degrees about that anchor; its children are placed at fractions of a 153 by
		// 147 layout, e.g. the pause button at 114/153 of its width.
		disSprite.setAnchor(0, 1);
		disSprite.setPosition(windowSize.width, windowSize.height);
		disSprite.setRotation(90);
		disSprite.setScale(0.6f);
		Sprite setSprite = Sprite.make(Texture2D.make(R.drawable.setpause));
		// The engine calls setPause(int) by name through reflection, so renaming the method or
		// changing its signature breaks the button without a compile error.
		Button btn_setPaused = Button.make(setSprite, setSprite, null,
				null, new TargetSelector(this, "setPause(int)",
						new Object[] { 0 }));
		disSprite.addChild(btn_setPaused);
		btn_setPaused.setAnchor(0.5f, 0.5f);
		btn_setPaused.setPosition(disSprite.getWidth() * 114f / 153,
				disSprite.getHeight() * 55f / 147);
		
		// second
		 label_sec = Label.make("" + this.MY_TIME);
		 label_sec.setFontStyle(Typeface.BOLD);
		 label_sec.setFontSize(54f);
		 label_sec.setColor(WYColor3B.make(255, 210, 0));
		 label_sec.setAnchor(0, 0.5f);
		 disSprite.addChild(label_sec);
		 label_sec.setPosition(disSprite.getWidth() * 30f / 153,
				disSprite.getHeight() * 85f / 147);
		// best
		 label_best = Label.make("" + this.BEST_TIME);
		 label_best.setFontStyle(Typeface.BOLD);
		 label_best.setFontSize(26f);
		 label_best.setColor(WYColor3B.make(64, 224, 208));
		 label_best.setAnchor(0, 0.5f);
		 disSprite.addChild(label_best);
		 label_best.setPosition(disSprite.getWidth() * 76f / 153,
				disSprite.getHeight() * 117f / 147);

		 // The label is created with the initial zero and then updated, once the stored best has
		 // been read.
		 this.BEST_TIME=this.preference_TIME.getInt("best", 0);
		 label_best.setText(""+this.BEST_TIME);
		//end display
		final float scale=0.6f;
		Texture2D tex_car = Texture2D.make(R.drawable.fighter_arcade);
		tex_car.autoRelease();
		 // The fighter texture stacks two frames vertically, so one frame is the full width and
		 // half the height; frameAt depends on these fields.
		 ITEM_WIDTH = tex_car.getWidth();
			// the height of a single frame
			 ITEM_HEIGHT = tex_car.getHeight() / 2.0f;
		carSprite = Sprite.make(tex_car,frameAt(0,0));
		addChild(carSprite);
		carSprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		// With auto-fit on, this draws the fighter at 60% of its frame size, and the drag clamping
		// and touch tests use this reduced size.
		carSprite.setContentSize(carSprite.getWidth() * scale, carSprite.getHeight() * scale);
		carSprite.setAutoFit(true);
		carSprite.setAnchor(0.5f, 0.5f);
		// Alternates the two stacked frames every 0.2 s forever to animate the fighter.
		Animation a=new Animation(0);
		a.addFrame(0.2f,frameAt(0,0));
		a.addFrame(0.2f,frameAt(0,1));
		RepeatForever r=RepeatForever.make(Animate.make(a));
		carSprite.runAction(r);
		carSprite.setTouchPriority(1);
		this.setTouchEnabled(true);
		// No interval is given, so update runs every frame.
		schedule(new TargetSelector(this, "update(float)", new Object[]{0.f})); 	
	}
	  /**
	   * Returns the rectangle of the cell in column x and row y of a grid of ITEM_WIDTH by
	   * ITEM_HEIGHT cells; e.g. with cells of 100 by 50, frameAt(0,1) gives (0,50,100,50).
	   * addDuckBoom overwrites the cell size, so calls made after an explosion use the explosion
	   * sheet's grid.
	   */
	  public WYRect frameAt(int x, int y) {
		    return WYRect.make(x * ITEM_WIDTH, y * ITEM_HEIGHT, ITEM_WIDTH, ITEM_HEIGHT);
		  }
	  public float ITEM_WIDTH;
	  public float ITEM_HEIGHT;
	  
	  
	public float DP(float dp) {
		return ResolutionIndependent.resolveDp(dp);
	}
	
	public void setMyTime()
	{
		label_sec.setText(""+this.MY_TIME);
	}
	/**
	 * On loss, the state is set back to free after the overlay is built, so the best-time check
	 * and the overlay happen once. While paused, pauseUI is called on every tick that update still
	 * receives. Resume restores play and resets backtimes.
	 */
	public void update(float dt)
	{ 	 
		
			 switch(App.GAME_STATE)
			 {  
				case App.GAME_LOOSE:
					System.out.println("you lost ");
					if(this.MY_TIME>preference_TIME.getInt("best", 0))
						preference_TIME.edit().putInt("best", this.MY_TIME).commit();
					looseBK();
					App.GAME_STATE=App.GAME_FREE;
					break;
				case App.GAME_ONGOING:
					collision_Car_Bullet();
					// Tick 0 both spawns and adds a second, so from the start MY_TIME rises once
					// for every four spawns (ticks 0, 20, 40 …).
					if(mStepCount%5==0)
					{
						setMyTime();
						sendRandomBullet();
					}
					if(mStepCount%20==0)
					{
						this.MY_TIME++;
					}
					break;
				case App.GAME_PAUSED:
						Director.getInstance().pauseUI();
					break;
				case App.GAME_RESUME:
	
						backtimes=0;
						Director.getInstance().resumeUI();
						App.GAME_STATE=App.GAME_ONGOING;
					break;
				default:
					break;
		  }
			 
			 // The counter advances after the switch in every state, so the spawn and time cadence
			 // is measured from the scene's creation, not from the start of play.
			 mStepCount++;
	}
	@Override
	 public boolean wyTouchesBegan(MotionEvent event) {
    	// convertToGL turns the Android touch point into the engine's GL coordinates with their
    	// origin at the bottom left, the same space as the sprite positions.
    	WYPoint touchXY = Director.getInstance().convertToGL(event.getX(), event.getY());
    	float touchX = touchXY.x;
    	float touchY = touchXY.y;
    	if(App.GAME_STATE==App.GAME_ONGOING)
		{ 		 
    		 float x=carSprite.getPositionX();
    		 float y=carSprite.getPositionY();
    		 float w=carSprite.getWidth();
    		 float h=carSprite.getHeight();
    		 // The fighter is anchored at its centre, so its box spans half its size each way; a
    		 // touch inside the horizontal span but outside the vertical one leaves the flag
    		 // unchanged.
    		 if(touchX > x - w / 2 && touchX< w / 2 + x) 
    		 {
    			 if(touchY> y - h / 2 && touchY < h / 2 + y) 
    			 {
    				 System.out.println("car is clicked");
    				 flag_move_en=true;
    			 }
    		 }
    		 else
    		 {
    			 flag_move_en=false;
    		 }
		}  	
    	
    	  return super.wyTouchesBegan(event);
	 }
	
	 @Override
	 public boolean wyTouchesMoved(MotionEvent event) {
		  if(App.GAME_STATE==App.GAME_ONGOING)
			{
		  	WYPoint touchXY = Director.getInstance().convertToGL(event.getX(), event.getY());
	    	float touchX = touchXY.x;
	    	float touchY = touchXY.y;
	    	
		    	if(flag_move_en)
		    	{ 	    
		    		float x=touchX,y=touchY;
		    		// Clamps the drag target so the fighter stays on screen; the left limit is a
		    		// quarter of the width while the others are half, so e.g. an 80-wide fighter
		    		// can move to x=20 but only to the window width minus 40.
		    		if(touchX<=carSprite.getWidth()/4)
		    		{ x=carSprite.getWidth()/4;}
		    		if(touchX>=windowSize.width-carSprite.getWidth()/2)
		    		{x=windowSize.width-carSprite.getWidth()/2;}
		    		if(touchY<=carSprite.getHeight()/2)
		    		{y=carSprite.getHeight()/2;}
		    		if(touchY>=windowSize.height-carSprite.getHeight()/2)
		    		{y=windowSize.height-carSprite.getHeight()/2;}
		    		carSprite.setPosition(x,y);
		    	}
			}
    	
	    return super.wyTouchesMoved(event);

	 }
	 
	 @Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Every touch release ends the drag, so the next drag must start on the fighter again.
		flag_move_en=false;
		return super.wyTouchesEnded(event);
	}

	/****************
	 * scene-transition
	 ***********/
	public void ready() {
		// ready!!
		Texture2D tt = Texture2D.make(R.drawable.ready);
		tt.autoRelease();
		Sprite readySprite = Sprite.make(tt);
		addChild(readySprite, 1);
		readySprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		readySprite.setRotation(90);
		// Shrinks the "ready" sprite from full scale to half over one second; its stop callback
		// removes the sprite and calls go(), which chains the two intro steps.
		ScaleTo t = ScaleTo.make(1, 2, 0.5f);
		readySprite.runAction(t);
		t.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
				go();
			}
			@Override
			public void onStart(int id) {
			}
		});

	}

	public void go() {
		Sprite goSprite = Sprite.make(R.drawable.go);
		addChild(goSprite);
		goSprite.setPosition(windowSize.width / 2, windowSize.height / 2);
		goSprite.setRotation(90);

		ScaleTo d = ScaleTo.make(1, 2, 0.5f);
		goSprite.runAction(d);
		d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}
			@Override
			public void onStop(int id) {
				// Apart from a resume after pause, this is the only place play starts.
				App.GAME_STATE=App.GAME_ONGOING;
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
			}
			@Override
			public void onStart(int id) {
			}
		});
	}
	public void collision_Car_Bullet()
	{			
		// Runs only when the shared result is empty, and clears the result at the end of the pass,
		// so each tick starts fresh. The detector works as a first check, and the triangle test
		// below decides a hit.
		if(mCdResult_bomb.pointCount == 0)
		{			
			Sprite s1 = carSprite;
			for(int j=0;j<bulletOfPigSprites.size();j++)
			{
				Sprite s0 = bulletOfPigSprites.get(j);
				if(mDetector_bomb.isCollided(s0, s1, mCdResult_bomb))
				{
					float b_x=s0.getPositionX(),b_y=s0.getPositionY();
					float car_W=s1.getWidth(),car_H=s1.getHeight();
					// The triangle's base sits 35/120 of the fighter's width left of its centre
					// and narrows toward a tip to the right. Example: width 120, height 60, centre
					// (300,200), Tan 1 gives base x 265; a projectile at (280,210) has Y 10 and X
					// 15, and 15 ≤ 1×(30−10), so it counts as a hit.
					float car_x=s1.getPositionX()-35*car_W/120;
					float car_y=s1.getPositionY();
					float Y_car_b=Math.abs(b_y-car_y),X_car_b=b_x-car_x;
					if(Y_car_b<=car_H/2&&X_car_b>=0&&X_car_b<=(Tan*(car_H/2-Y_car_b)))
					{
						  System.out.println("yes , you lost");
						  // On a hit, the projectile stops, an explosion plays at the fighter's
						  // position, the fighter is removed and the state becomes lost. The break
						  // ends the scan after the first hit.
						  s0.stopAllActions();
						  addDuckBoom(carSprite.getPositionX(),carSprite.getPositionY(),2);
						  this.removeChild(s1, true);
						  App.GAME_STATE=App.GAME_LOOSE;
						  break;
					}
				}
			}			
			mCdResult_bomb.clear();		
		}
		
	}
	// boom
	public void addDuckBoom(float x,float y,float scale) {
		// *****  THE DUCK's BOOM
		Texture2D tex = Texture2D.make(R.drawable.boom_zeyan);
		// The explosion sheet holds six frames in one row. This overwrites the cell size that
		// frameAt shares with the fighter setup.
		this.ITEM_WIDTH = tex.getWidth() / 6.0f;
		this.ITEM_HEIGHT = tex.getHeight();
		Sprite boomSprite = Sprite.make(tex, frameAt(1, 0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x, y);
		boomSprite.setScale(scale);
		addChild(boomSprite, App.Z_BOOM);
		Animation anim = new Animation(0);
		// Plays all six frames at 0.1 s each, and the stop callback removes the sprite from the
		// scene.
		anim.addFrame(0.1f, new WYRect[] { frameAt(0, 0), frameAt(1, 0),
				frameAt(2, 0), frameAt(3, 0), frameAt(4, 0), frameAt(5, 0) });
		Animate a = (Animate) Animate.make(anim).autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}
			@Override
			public void onStart(int id) {
			}
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node node = a.getTarget();
				removeChild(node, true);
			}
		});
    }
	//pig
	public void sendRandomBullet()
	{
		final float  scale_bullet_pig=1;
		
		Texture2D tex_bullet = Texture2D.make(R.drawable.m4);
		tex_bullet.autoRelease();
		Sprite  bulletSprite = Sprite.make(tex_bullet);
		bulletSprite.setContentSize(bulletSprite.getWidth()*scale_bullet_pig, bulletSprite.getHeight()*scale_bullet_pig);
		
		bulletSprite.setAutoFit(true);
		bulletSprite.setAnchor(0.5f, 0.5f);
		// Starts off screen until the MoveTo below sets its real path.
		bulletSprite.setPosition(-DP(20), -DP(20));
		addChild(bulletSprite);
		bulletOfPigSprites.add(bulletSprite);
		
		// Start and end heights are random whole numbers in [0, window height), and the duration
		// is a whole number of seconds from 0 to 3. The projectile moves from the right edge to
		// the left edge.
		float startY = new Random().nextInt((int) windowSize.height);
		float endY = new Random().nextInt((int) windowSize.height);
		float T = new Random().nextInt(4);
		MoveTo moveTo = MoveTo.make(T, windowSize.width, startY,0 ,endY);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			
			@Override
			public void onUpdate(int id, float progress) {
			}
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				// Removing the projectile from the list as well as from the scene keeps the
				// collision scan limited to projectiles still in flight.
				bulletOfPigSprites.remove(n);
				removeChild(n, true);
			}
			@Override
			public void onStart(int id) {
			}
		});
		
	}
	public void looseBK()
	{
		// Builds the result overlay from a square dim layer, the window width on each side, which
		// is centred vertically and rotated 90 degrees, plus two filler strips. The labels and
		// buttons inside are placed at fractions of a 460 layout height.
		backtimes++;
		timeColorLayer=ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		timeColorLayer.autoRelease();
		timeColorLayer.setContentSize(windowSize.width,windowSize.width);
		addChild(timeColorLayer,App.Z_PauseBK);
		timeColorLayer.setPosition(0, (windowSize.height-windowSize.width)/2);
		timeColorLayer.setRotation(90);
		ColorLayer addColorLayer1=ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		addColorLayer1.autoRelease();
		addColorLayer1.setContentSize(windowSize.width,(windowSize.height-windowSize.width)/2);
		addChild(addColorLayer1);
		addColorLayer1.setPosition(0, 0);
		ColorLayer addColorLayer2=ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		addColorLayer2.autoRelease();
		addColorLayer2.setContentSize(windowSize.width,(windowSize.height-windowSize.width)/2);
		addChild(addColorLayer2);
		addColorLayer2.setPosition(0, windowSize.height-addColorLayer1.getHeight());
		/*********
		 * your time
		 */
		Label yourTimeLabel = Label.make("YOUR TIME");
		yourTimeLabel.setColor(WYColor3B.make(255, 210, 0));
		yourTimeLabel.setFontSize(35);
		yourTimeLabel.setFontStyle(Typeface.BOLD);
		yourTimeLabel.setAnchor(0.5f, 0.5f);
		timeColorLayer.addChild(yourTimeLabel);		
		yourTimeLabel.setPosition(timeColorLayer.getWidth()/2,timeColorLayer.getHeight()*400f/460);
		/*******
		 * game time
		 */
		mytimeLabel = Label.make(""+this.MY_TIME+" s");
		mytimeLabel.setColor(WYColor3B.make(255, 210, 0));
		mytimeLabel.setFontSize(50);
		mytimeLabel.setFontStyle(Typeface.BOLD);
		mytimeLabel.setAnchor(0.5f, 0.5f);
		timeColorLayer.addChild(mytimeLabel);		
		mytimeLabel.setPosition(timeColorLayer.getWidth()/2,timeColorLayer.getHeight()*330f/460);
		/********
		 * best
		 */
			this.BEST_TIME=this.preference_TIME.getInt("best", 0);
		besttimeLabel = Label.make("BEST TIME:"+this.BEST_TIME+" s");
		besttimeLabel.setColor(WYColor3B.make(64, 224, 208));
		besttimeLabel.setFontSize(30);
		besttimeLabel.setFontStyle(Typeface.BOLD);
		besttimeLabel.setAnchor(0.5f, 0.5f);
		timeColorLayer.addChild(besttimeLabel);		
		besttimeLabel.setPosition(timeColorLayer.getWidth()/2,timeColorLayer.getHeight()*264f/460);
		/*************
		 * 按钮
		 */
		final float scaleFactor=0.7f;
		Sprite replaySprite = Sprite.make(R.drawable.btn_replay);
		replaySprite.autoRelease();
		Sprite replaySprite_click = Sprite.make(R.drawable.btn_replay_click);
		replaySprite_click.autoRelease();

		// Replay and menu both go through onButtonClick, with argument 1 for replay and 2 for
		// menu.
		TargetSelector ts_replay = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 1 });
		Button btn_replay = Button.make(replaySprite, replaySprite_click, null,
				null, ts_replay);
		timeColorLayer.addChild(btn_replay);
		btn_replay.setContentSize(btn_replay.getWidth()*scaleFactor, btn_replay.getHeight()*scaleFactor);
		btn_replay.setScale(scaleFactor);
		btn_replay.setPosition(yourTimeLabel.getPositionX(),timeColorLayer.getHeight()*201f/460);
		/***
		 * menu
		 */
		Sprite menuSprite = Sprite.make(R.drawable.btn_menu);
		menuSprite.autoRelease();
		Sprite menuSprite_click = Sprite.make(R.drawable.btn_menu_click);
		menuSprite_click.autoRelease();

		TargetSelector ts_menu = new TargetSelector(this, "onButtonClick(int)",
				new Object[] { 2 });
		Button btn_menu = Button.make(menuSprite, menuSprite_click, null,
				null, ts_menu);
		timeColorLayer.addChild(btn_menu);
		btn_menu.setContentSize(btn_replay.getWidth()*scaleFactor, btn_replay.getHeight()*scaleFactor);
		btn_menu.setScale(scaleFactor);
		btn_menu.setPosition(yourTimeLabel.getPositionX(),timeColorLayer.getHeight()*80f/460);
	}
	public void clearAllData()
	{
		// Resets only the score; restarting a round also builds a completely new scene.
		this.MY_TIME=0;
	}
	/**
	 * Reads the music setting from the "msc" preferences on each click, and assigns that file to
	 * the preference field, replacing the "sec" reference. Button 1 replaces this scene with a
	 * fresh round, and button 2 pops it to return to the scene below.
	 */
	public void onButtonClick(int button) {
		preference=context.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC=preference.getBoolean("gmmsc", true);
		if(App.EN_GM_MUSIC)
			AudioManager.playEffect(R.raw.a_btn);
		switch (button) {
		case 1:
			System.out.println("on button:" + button);
			clearAllData();
			Director.getInstance().replaceScene(new arcadeScene());
			break;
		case 2:
			Director.getInstance().popScene();
			System.out.println("on button:" + button);
			break;
		default:
			break;
		}

	}
	/**
	 * The pause button: during play it pauses (3), while paused it resumes (4); update turns
	 * those into Director.pauseUI() and resumeUI().
	 */
	public void setPause(int button) {
		preference=context.getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC=preference.getBoolean("gmmsc", true);
		if(App.EN_GM_MUSIC)
			AudioManager.playEffect(R.raw.a_btn);
		// States other than ongoing and paused are left unchanged, so the button does nothing
		// during the intro or after a loss.
		if(App.GAME_STATE==App.GAME_ONGOING)
			App.GAME_STATE=App.GAME_PAUSED;
		else if(App.GAME_STATE==App.GAME_PAUSED)
			App.GAME_STATE=App.GAME_RESUME;
	}
	/************** 
	 * back key
	 *************/
	@Override 
	protected boolean onBackButton() {
		// Once the result overlay exists, this returns false instead of using Scene's default back
		// handling.
		App.flag_ADset_En=true;
		if(timeColorLayer!=null)
			return false;
		else
			return super.onBackButton();
	}
}
