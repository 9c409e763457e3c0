/*
 * Runs one level of a vertical shooter: the fighter is pinned to the App.ADLINE height and slides
 * sideways under the player's finger. The constructor builds the backgrounds, the fighter, the
 * heads-up panel and six collision detectors, then has the engine call update(float) every frame.
 * update works as a state machine on the static App.GAME_STATE. While the game is ongoing, each
 * frame it fires weapons, lets enemies shoot, runs every collision pass and starts the next round
 * once no enemy is alive. Enemies and pickups are HashMap entries in lists, with a "live" flag and
 * a "num" hit count. Moving sprites leave their lists in MoveTo or Sequence onStop callbacks, and
 * level results go to a database through MyDbHelper.
 */
package com.solnerio.fighter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.v.db.MyDbHelper;
import com.v.steps.Scene001;
import com.v.steps.Scene002;
import com.v.steps.Scene003;
import com.v.steps.Scene004;
import com.v.steps.Scene005;
import com.v.steps.Scene006;
import com.v.steps.Scene007;
import com.v.steps.Scene008;
import com.v.steps.Scene009;
import com.v.steps.Scene010;
import com.v.steps.Scene011;
import com.v.steps.Scene012;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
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
import com.wyh.framework.SDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Besides Scene, the class implements Action.Callback; its own onStop removes whatever node an
 * action targeted.
 */
public class ComScene extends Scene implements Action.Callback {
	/**
	 * Holds the cursor from the latest MyDbHelper.getAStep query; saveStepValue, getStepScore and
	 * getStepState each reassign it and close it before returning.
	 */
	public Cursor c = null;
	public Context context = Director.getInstance().getContext();
	/**
	 * Pool of drop codes that create_Life_Missile picks from uniformly, so a code that appears
	 * twice is twice as likely. Codes 0 to 4 spawn a pickup and any other value spawns nothing.
	 * The list must be non-empty by the time a kill lands on a credit score, because
	 * Random.nextInt(0) throws IllegalArgumentException.
	 */
	public ArrayList<Integer> ccList = new ArrayList<Integer>();
	
	/**
	 * Window size, read once at construction; every layout position and bullet end point in the
	 * class is worked out from it.
	 */
	public WYSize s = Director.getInstance().getWindowSize();
	public Sprite carSprite;
	public  Sprite carSprite_wudi = null;
	public float m_X = 0;
	public float m_Y = 0;
	/**
	 * Size of one frame in whichever sprite sheet was loaded last. The constructor, shootBomb and
	 * each addXxxBoom overwrite both values just before they call frameAt, so any new sheet-based
	 * sprite must set them first.
	 */
	public  float ITEM_WIDTH, ITEM_HEIGHT;
	/**
	 * Player bullets in flight; shootBullet adds each one and its MoveTo onStop takes it out
	 * again.
	 */
	public ArrayList<Sprite> bulletSprites = new ArrayList<Sprite>();
	/**
	 * Missiles in flight from shootBomb, removed by their MoveTo onStop; collision_Bomb_Duck and
	 * collision_Bomb_Pig test every entry.
	 */
	public ArrayList<Sprite> bombSprites = new ArrayList<Sprite>();
	/**
	 * Each entry maps "duck" to the sprite, "live" to a Boolean and "num" to the damage taken so
	 * far. A duck dies once "num" reaches DUCKTIMES.
	 */
	public ArrayList<HashMap<String,Object>> duckArrayList = new ArrayList<HashMap<String,Object>>();
	/**
	 * Same layout as the duck list, but under the key "pig" and judged against PIGTIMES; each pig
	 * sprite also needs a child tagged App.TAG_BOSS_1 for the hit flash.
	 */
	public ArrayList<HashMap<String,Object>> pigArrayList = new ArrayList<HashMap<String,Object>>();
	/**
	 * Pickup lists follow one pattern: the sprite sits under "hp", "bullet", "invincible", "super"
	 * or "double", next to a "live" flag. Entries are added in create_Life_Missile and removed
	 * when their fall-and-wait Sequence stops.
	 */
	public ArrayList<HashMap<String,Object>> HpArrayList = new ArrayList<HashMap<String,Object>>();
	public ArrayList<HashMap<String,Object>> WeaponArrayList = new ArrayList<HashMap<String,Object>>();
	public ArrayList<HashMap<String,Object>> InvincibleArrayList = new ArrayList<HashMap<String,Object>>();
	
	public ArrayList<HashMap<String,Object>> supergunArrayList = new ArrayList<HashMap<String,Object>>();
	public ArrayList<HashMap<String,Object>> doublegunArrayList = new ArrayList<HashMap<String,Object>>();
	
	
	public ArrayList<Sprite> bulletBoomSprites = new ArrayList<Sprite>();
	/**
	 * Enemy bullets from ducks and pigs; collision_Duckbullet_I and collision_Pigbullet_I test
	 * them against the fighter, and each MoveTo onStop removes its bullet from the list.
	 */
	public ArrayList<Sprite> bulletOfDuckSprites = new ArrayList<Sprite>();
	public ArrayList<Sprite> bulletOfPigSprites= new ArrayList<Sprite>();
	
	/**
	 * Set whenever a kill leaves the score on a multiple of CREDIT_TIMES; the constructor clears
	 * it again.
	 */
	public boolean flag_credit = false;
	
	
	/**
	 * Static frame counter, raised at the very end of each update. The modulo gates read it: every
	 * 5th step for player shots, every 10th for the loss check, and FEQ_Duck or FEQ_Pig for enemy
	 * fire. Being static, it keeps counting across scene instances.
	 */
	public static int mStepCount;
	
	public float hduck;
	public float hpig;
	
	public static final int Tag_hpCreditSprite = 1000;
	public static final int Tag_weaponCreditSprite = 1001;
	
	/**
	 * A pickup drops only when a kill makes the score an exact multiple of this. For example, with
	 * 200, a score going from 190 to 200 drops one, while a jump from 195 to 205 steps over 200
	 * and drops nothing.
	 */
	public static final int CREDIT_TIMES = 200;
	
		
	/**
	 * Static, so pauses are counted across levels; update pops an interstitial on every third
	 * pause.
	 */
	public static int PAUSED_TIMES = 0;
	/**
	 * Firing periods in frames for ducks and pigs, used as the modulus in update. Each must be
	 * non-zero before a live enemy of that kind exists, because x % 0 throws ArithmeticException
	 * on ints. With 30, the firing chance comes once every 30 frames.
	 */
	public static int FEQ_Duck = 0;
	public static int FEQ_Pig = 0;
	
	/**
	 * pausedBK is built on the first pause and only shown or hidden afterwards; helpColorLayer is
	 * non-null only while the help overlay is up.
	 */
	public ColorLayer pausedBK = null;
	public ColorLayer winBK = null;
	public  Sprite gameoverBK = null;
	public  Sprite gameCompleteBK = null;
	public ColorLayer helpColorLayer = null;
	
	public Label label_LV;
	public Label label_M;
	public Label label_S;	
	public Sprite sprite_loselife;
	public Sprite sprite_life;
	public Sprite bulletOfDuckSprite;
	public Sprite bulletOfPigSprite;
	
	/**
	 * Two pairs of sprites: the on and off icons for background music and for sound effects in the
	 * pause menu. In each pair only one is visible, chosen from the "msc" preferences.
	 */
	public Sprite BGmscSprite,BGmscSprite01;
	public Sprite GMMscSprite,GMMscSprite01;
	public static SharedPreferences preference;
	
	
	/**
	 * Reset by the constructor on each new scene because, being static, they would otherwise carry
	 * over from the previous level.
	 */
	public static boolean flag_Once = true;
	public static boolean flag_Twice = false;
	public static boolean flag_Third = false;
	
	/**
	 * Number of waves started in this scene; update raises it each time no enemy is alive, and a
	 * value of 50 turns into a win.
	 */
	public static int RoundTimes = 0;
	/**
	 * Damage thresholds for killing a duck or a pig, compared with each entry's accumulated "num".
	 */
	public static int DUCKTIMES = 0;
	public static int PIGTIMES = 0;
	public static int HIT_CAR_DEAD = 111112;
	
	/**
	 * The pause button on the heads-up panel; it calls setPause(int) through its TargetSelector.
	 */
	public  Button btn_setPaused;
	public  Sprite bombcreditSprite = null;
	
	
	/**
	 * Setup happens in a fixed order: statics and flags are reset, then the collision detectors
	 * are built, then the sprites and HUD, and last the frame schedule. App.LEVEL and
	 * App.SCENE_TYPE must already be set when the scene is constructed.
	 */
	public	ComScene(){
		getStepScore(App.LEVEL);
		App.flag_game_in = true;
		
		System.out.println("\u3010new come\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011");
		flag_Once = true;
		flag_Twice = false;
		flag_Third = false;
		flag_credit = false;
		// Makes the first ongoing frame start the background music through set_BG_Music.
		App.flag_bgmsc_set_en = true;
		
		// Each detector has its own result. Every collision pass runs only while its result holds
		// no contact points and clears it afterwards, so the passes that share a pair cannot see
		// each other's leftovers.
		mDetector = CollisionDetector.make();
		mCdResult = new CDResult();
		mCdResult.clear();
		
		mDetector_01 = CollisionDetector.make();
		mCdResult_01 = new CDResult();
		mCdResult_01.clear();
		
		mDetector_02 = CollisionDetector.make();
		mCdResult_02 = new CDResult();
		mCdResult_02.clear();
		
		mDetector_03 = CollisionDetector.make();
		mCdResult_03 = new CDResult();
		mCdResult_03.clear();
		
		mDetector_credit = CollisionDetector.make();
		mCdResult_credit = new CDResult();
		mCdResult_credit.clear();
		
		mDetector_bomb = CollisionDetector.make();
		mCdResult_bomb = new CDResult();
		mCdResult_bomb.clear();
		
		// Zeroed so that the first frame with no live enemy starts round 1.
		RoundTimes = 0;
		
		
		// Only this run's score; the HUD and the saved result add the score already stored for the
		// level.
		App.SCORE =0;
		
		
		
		// All three backgrounds are loaded whatever the scene type; set_BG_Picture later shows one
		// and hides the other two.
		Texture2D tx2d01 = Texture2D.make(R.drawable.s1);
		tx2d01.autoRelease();
		Texture2D tx2d02 = Texture2D.make(R.drawable.s2);
		tx2d02.autoRelease();
		Texture2D tx2d03 = Texture2D.make(R.drawable.s3);
		tx2d03.autoRelease();
		
		// Case 1 and default share the same body, so every SCENE_TYPE builds the same scene; the
		// type only matters later in set_BG_Picture and set_BG_Music.
		switch (App.SCENE_TYPE) {
		case 1:
		default:
			gameBkSprite01 = Sprite.make(tx2d01);
			gameBkSprite01.setPosition(s.width/2, s.height/2);
			gameBkSprite01.setAutoFit(true);
			gameBkSprite01.setContentSize(s.width, s.height);
			addChild(gameBkSprite01);
			
			gameBkSprite02 = Sprite.make(tx2d02);
			gameBkSprite02.setPosition(s.width/2, s.height/2);
			gameBkSprite02.setAutoFit(true);
			gameBkSprite02.setContentSize(s.width, s.height);
			addChild(gameBkSprite02);
			
			gameBkSprite03 = Sprite.make(tx2d03);
			gameBkSprite03.setPosition(s.width/2, s.height/2);
			gameBkSprite03.setAutoFit(true);
			gameBkSprite03.setContentSize(s.width, s.height);
			addChild(gameBkSprite03);
			
			
			// A hidden full-width line at App.ADLINE, the same height where the fighter's base is
			// kept.
			Sprite adlineSprite = Sprite.make(R.drawable.adline);
			addChild(adlineSprite);
			adlineSprite.setAnchorX(0.5f);
			adlineSprite.setContentSize(s.width, 5);
			adlineSprite.setAutoFit(true);
			adlineSprite.setPosition(s.width/2, App.ADLINE);
			adlineSprite.setVisible(false);//NOTICE this
			
			Texture2D texture2d = Texture2D.make(R.drawable.fighter);
			texture2d.autoRelease();
			Texture2D texture2d_hurt = Texture2D.make(R.drawable.fighter_hurt);
			texture2d_hurt.autoRelease();
			Texture2D texture2d_shadow = Texture2D.make(R.drawable.fighter_shadow);
			texture2d_shadow.autoRelease();
			Texture2D texture2d_wudi = Texture2D.make(R.drawable.protect);
			texture2d_wudi.autoRelease();
			
			// The fighter sheet holds two frames side by side, so one frame is half the texture
			// width and the full height; frameAt(0,0) and frameAt(1,0) pick them.
			ITEM_WIDTH = texture2d.getWidth() / 2;
			ITEM_HEIGHT = texture2d.getHeight();
			carSprite = Sprite.make(texture2d,frameAt(0,0));
			
			Sprite carSprite_hurt = Sprite.make(texture2d_hurt);
			float scale = 0.8f;
			carSprite_hurt.setScale(scale);
			
			// The content size is cut to 80 percent with autoFit so the texture scales down; the
			// hurt overlay gets setScale(0.8f) so the two match.
			carSprite.setContentSize(carSprite.getWidth()*scale, carSprite.getHeight()*scale);
			carSprite.setAutoFit(true);
			addChild(carSprite,App.Z_Fighter);
			// With anchor Y at 0, the fighter's position is its bottom edge. The touch hit test,
			// bullet spawn points and the hit centre at 46/120 of its height all measure up from
			// there.
			carSprite.setAnchorY(0);
			
			carSprite_hurt.setAnchor(0, 0);
			carSprite_hurt.setVisible(false);
			// Tagged App.TAG_I so run_I_Action can find this overlay and flash it for 0.4 s when
			// the fighter is hit.
			carSprite.addChild(carSprite_hurt,1,App.TAG_I);
			
			// Shield overlay centred on the fighter; it is shown while invincibility frames remain
			// and hidden again when the countdown in update reaches zero.
			carSprite_wudi = Sprite.make(texture2d_wudi);
			carSprite.addChild(carSprite_wudi,App.Z_Fighter);
			carSprite_wudi.setVisible(false);
			carSprite_wudi.setPosition(carSprite.getWidth()/2,carSprite.getHeight()/2);
			
			
			// Swaps the two fighter frames every 0.2 s for as long as the sprite exists.
			Animation animation = new Animation(0);
			animation.addFrame(0.2f, frameAt(0,0));
			animation.addFrame(0.2f, frameAt(1,0));
			Animate a = Animate.make(animation);
			RepeatForever r = RepeatForever.make(a);
			carSprite.runAction(r);
			// x starts in the middle of the screen and y is pinned to ADLINE; wyTouchesMoved only
			// ever changes x.
			carSprite.setPosition(s.width/2,App.ADLINE);
			
			Sprite carSprite_shadow = Sprite.make(texture2d_shadow);
			carSprite.addChild(carSprite_shadow);
			carSprite_shadow.setScale(0.7f);
			carSprite_shadow.setPosition(carSprite.getWidth()/2,carSprite.getHeight()/3);
			
			
			// The panel is anchored at its top-left corner and scaled by 0.7. Child positions are
			// fractions of the panel size over 153 and 147; for example, the pause button sits at
			// 114/153 of the panel width and 55/147 of its height.
			Sprite disSprite = Sprite.make(Texture2D.make(R.drawable.display));
			addChild(disSprite);
			disSprite.setAnchor(0,1);
			disSprite.setPosition(0,s.height);
			disSprite.setScale(0.7f);
			
			Texture2D txt_set = Texture2D.make(R.drawable.setpause);
			Sprite setSprite = Sprite.make(txt_set);
			btn_setPaused = Button.make(setSprite, setSprite, null, null, 
					new TargetSelector(this,"setPause(int)" ,new Object[]{0}));
			disSprite.addChild(btn_setPaused);
			btn_setPaused.setAnchor(0.5f, 0.5f);
			btn_setPaused.setPosition(disSprite.getWidth()*114/153, disSprite.getHeight()*55/147);
			btn_setPaused.setClickScale(1.1f);
			
			
			// Labels for level, bomb count and score; flushDisplay rewrites all three whenever
			// App.flag_flushdisplay_en is honoured.
			label_LV = Label.make(""+App.LEVEL);
			label_LV.setFontStyle(Typeface.BOLD);
			label_LV.setFontSize(20);
			label_LV.setColor(WYColor3B.make(255,210,0));
			disSprite.addChild(label_LV);
			label_LV.setAnchor(0,0.5f);
			label_LV.setPosition(disSprite.getWidth()*55/153,disSprite.getHeight()*55/147);
			
			label_M = Label.make(""+App.BOMBCOUNT);
			label_M.setFontStyle(Typeface.BOLD);
			label_M.setFontSize(20);
			label_M.setColor(WYColor3B.make(102,205,0));
			disSprite.addChild(label_M);
			label_M.setAnchor(0,0.5f);
			label_M.setPosition(disSprite.getWidth()*51/153,disSprite.getHeight()*80/147);
						
			label_S = Label.make(""+App.SCORE);
			label_S.setFontStyle(Typeface.BOLD);
			label_S.setFontSize(20);
			label_S.setColor(WYColor3B.make(64,224,208));
			disSprite.addChild(label_S);
			label_S.setAnchor(0,0.5f);
			label_S.setPosition(disSprite.getWidth()*51/153,disSprite.getHeight()*97/147);
			
			// The life bar is drawn over a background bar of the same size. Its X scale equals
			// App.lifeScale, so at 0.5 only the left half of the bar remains.
			sprite_life = Sprite.make(R.drawable.life);
			sprite_loselife = Sprite.make(R.drawable.loselife);
			disSprite.addChild(sprite_loselife);
			disSprite.addChild(sprite_life);
			// A left anchor makes the X scale shrink the bar toward its left end rather than
			// toward its centre.
			sprite_loselife.setAnchor(0,0.5f);
			sprite_life.setAnchor(0, 0.5f);
			sprite_life.setContentSize(disSprite.getWidth()*78/153,disSprite.getHeight()*6/147);
			sprite_loselife.setContentSize(disSprite.getWidth()*78/153,disSprite.getHeight()*6/147);
			sprite_life.setPosition(disSprite.getWidth()*51/153,disSprite.getHeight()*113/147);
			sprite_loselife.setPosition(disSprite.getWidth()*51/153,disSprite.getHeight()*113/147);	
			sprite_life.setScaleX(App.lifeScale);
			// Asks the next eligible update to refresh the panel from the static App values.
			App.flag_flushdisplay_en = true;
			
			// The "msc" preferences store "bgmsc" and "gmmsc", both read with a default of true,
			// so music and effects start enabled on a fresh install.
			preference = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE);
			App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
			
			setAccelerometerEnabled(true);
			setTouchEnabled(true);
			// From here on the engine calls update(float) every frame; touch and accelerometer
			// input are enabled just before.
			schedule(new TargetSelector(this,"update(float)" ,new Object[]{0f}));
			
			break;
		}
	}

	
	/**
	 * Converts a density-independent length to pixels through the engine's resolution helper.
	 */
	public float DP(float dp){
		return ResolutionIndependent.resolveDp(dp);
	}		
	
    /**
     * Gives the rectangle of the frame in column x and row y of the current sheet. With an
     * ITEM_WIDTH of 100, frameAt(3,0) starts at x = 300 and is 100 wide.
     */
    public WYRect frameAt(int x, int y) {
        return WYRect.make(x * ITEM_WIDTH, y * ITEM_HEIGHT, ITEM_WIDTH, ITEM_HEIGHT);
    }
    
    static int collision_count =0;

    /**
     * The per-frame steps run in a fixed order: beam resize, background change, resume, idle
     * refresh, the ongoing game, then pause, win and loss handling, and finally the step count. A
     * state set early in a frame, such as GAME_LOOSE from the death check, is handled later in the
     * same frame.
     */
    public void update(float elapsedTime){  
	   
    	// While shooting is enabled, the beam is kept half the fighter's width and stretched from
    	// its base to the top of the screen. Once shooting is disabled, which happens when the
    	// fighter dies, the beam is removed.
    	if(supergunSprite !=null){
			if (App.flag_shoot_collision_en) {
				float w = carSprite.getWidth();
				float h = s.height-supergunSprite.getPositionY();
				supergunSprite.setContentSize(w/2, h*1);
			}else{
				removeChild(supergunSprite, true);
				supergunSprite =null;
			}
    	}
    
    	// next and replay set this before building a new scene; it is consumed here, on the first
    	// frame.
    	if(App.flag_change_bk){
        	set_BG_Picture();
        	App.flag_change_bk = false;
        }
        
        // GAME_RESUME is only a passing state. onButtonClick(0) sets it, and this step hides the
        // menu, resumes the paused actions and returns the game to ongoing.
        if(App.GAME_STATE == App.GAME_RESUME){
        	pausedBK.setVisible(false);
        	resumeAllActions(true);
        	App.GAME_STATE = App.GAME_ONGOING;
        }
        
        // With no game running, as when an overlay is shown, the panel is still refreshed once
        // whenever something asks for it.
        if(App.GAME_STATE == App.GAME_FREE && App.flag_flushdisplay_en){
        	flushDisplay();
        	App.flag_flushdisplay_en = false;
        }
       
        if(App.GAME_STATE == App.GAME_ONGOING){    
        	// addFighterBoom's onStop sets flag_fighter_boom when the death explosion ends. The
        	// mStepCount%10 gate turns that into a loss on the next step that is a multiple of 10,
        	// up to nine frames later.
        	if (App.flag_fighter_boom && mStepCount%10 == 0) {
				App.GAME_STATE = App.GAME_LOOSE;
			}
        	// Invincibility counts frames: each pickup adds App.ONE_invincible_TIME, and the frame
        	// that reaches zero clears the flag and hides the shield. The else branch keeps the
        	// flag false while no frames remain.
        	if(App.CREDIT_TIME_invincible > 0){        		
        		App.CREDIT_TIME_invincible--;
        		if(App.CREDIT_TIME_invincible <= 0){
        			App.flag_invincible = false;
        			App.CREDIT_TIME_invincible = 0;
        			carSprite_wudi.setVisible(false);
        		}
        	}else{
        		App.flag_invincible =false;
        	}
        	
        	if(App.flag_flushdisplay_en){
        		flushDisplay();
        		App.flag_flushdisplay_en = false;
        	}
     
        	// The music starts only once the game is ongoing, so it does not play behind the help
        	// or countdown screens; the flag is then cleared.
        	if(App.flag_bgmsc_set_en){
        		System.out.println("from level");
        		System.out.println("set music enable");
        		set_BG_Music();
        		App.flag_bgmsc_set_en = false;
        	}
        	
        	//-----------------shoot bullet------------------
        	int liveCount = 0;
        	for(int i=0;i<duckArrayList.size();i++){        		
        		final Sprite s_duck = (Sprite) duckArrayList.get(i).get("duck");
        		// A fresh random index is drawn on every pass. On a firing step, each live duck
        		// fires only if the index drawn during its own pass equals its position. With 4
        		// ducks, each has a 1 in 4 chance, so anywhere from none to all four may fire on
        		// the same step.
        		int index = new Random().nextInt(duckArrayList.size());
        		if(duckArrayList.get(i).get("live").equals(true)){
        			liveCount++;
        			
        			if ((mStepCount%(FEQ_Duck)==0) && i==index) {
        				// The bullet starts 3/8 of the duck's height below its centre, and
        				// App.BULLET_TYPE_DUCK chooses the texture in create_Bullet_Enemy.
        				create_Bullet_Enemy(s_duck.getPositionX(), 
        						s_duck.getPositionY()-s_duck.getHeight()*3/8, 
        						App.BULLET_TYPE_DUCK);
        			}
        		}
        	}
	
        	for(int i=0;i<pigArrayList.size();i++){        		
        		final Sprite s_pig = (Sprite) pigArrayList.get(i).get("pig");
        		if(pigArrayList.get(i).get("live").equals(true)){
        			liveCount++;
        			
        			// Unlike the ducks, every live pig fires on each multiple of FEQ_Pig, always
        			// with type 4, the m4 texture.
        			if (mStepCount%FEQ_Pig==0) {
        				create_Bullet_Pig(s_pig.getPositionX(), 
        						s_pig.getPositionY()-s_pig.getHeight()*3/8, 
        						4);
        			}
        		}
        	}
        	
        	// The round ends when no enemy is alive, which includes empty lists at the start. Dead
        	// sprites are cleared and the hook for the new round number runs; numbers above 11 add
        	// nothing. With the hooks in this class, which add no enemies, RoundTimes climbs by
        	// one per frame and reaches 50, a win, 50 frames into play.
        	if(liveCount == 0){
        		clearBattleField();
        		RoundTimes ++;
        		switch (RoundTimes) {
    			case 1:
    				addDuck_Round01();
    				break;
    			case 2:
    				addDuck_Round02();
    				break;
    			case 3:
    				addDuck_Round03();
    				break;
    			case 4:
    				addDuck_Round04();
    				break;
    			case 5:
    				addDuck_Round05();
    				break;
    			case 6:
    				addDuck_Round06();
    				break;
    			case 7:
    				addDuck_Round07();
    				break;
    			case 8:
    				addDuck_Round08();
    				break;
    			case 9:
    				addDuck_Round09();
    				break;
    			case 10:
    				addDuck_Round10();
    				break; 
    			case 11:
    				addDuck_Round11();
    				break;
    			default:
    				break;
    			}
        		if (RoundTimes==50) {
					App.GAME_STATE = App.GAME_WIN;
				}
        	}
        	
        
    		// The player weapon fires every 5th frame while the fighter is alive. Type 0 fires one
    		// shot from the nose, type 1 two wing shots while double time lasts, and type 2 the
    		// continuous beam; any other type falls back to the single shot.
    		if(App.flag_shoot_collision_en && mStepCount%5 == 0){
    			switch(App.BULLET_TYPE){
    			case 0:
					shootBullet(0);
					stopSuperGun();
    				break;
    			case 1:
    				// Double time counts firing ticks, not frames, and the decrement comes before
    				// the test. From 3 the ticks go 2 (fire), 1 (fire), 0 (no shot, back to type
    				// 0), so N ticks of credit give N-1 double volleys.
    				App.CREDIT_TIME_DOUBLE --;
    				if (App.CREDIT_TIME_DOUBLE >0) {
    					shootBullet(-1);
        				shootBullet(1);	
					}else{
						App.BULLET_TYPE = 0;
						App.CREDIT_TIME_DOUBLE =0;
					}
    				stopSuperGun();
    				break;
    			case 2:    				
    				// Beam time is counted the same way. Each tick restarts the looping beam sound
    				// if there is no player or it has stopped, and builds the beam sprite only
    				// once per pickup, through flag_supergun_added.
    				App.CREDIT_TIME_SUPERGUN --;  				
    				if (App.CREDIT_TIME_SUPERGUN>0) {
    					if (App.mpSuperGun ==null) {
    						playSuperGun();
						}else if(App.mpSuperGun !=null && App.mpSuperGun.isPlaying() ==false){
							playSuperGun();
						}
    					if(App.flag_supergun_added){
    						if (supergunSprite==null && App.flag_shoot_collision_en) {
    		    				shootSuperGun();
							}
    		    			App.flag_supergun_added = false;
    		    		} 					
					}else {
						System.out.println("\u3010\u3010\u3010\u3010\u3010\u3010\u3010\u3010\u3010supergun \u65f6\u95f4\u5230\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011\u3011");
						// When beam time runs out the beam is taken down and the weapon returns to
						// a single shot; stopSuperGun is called here only if a beam sprite
						// existed.
						App.CREDIT_TIME_SUPERGUN=0;
						if (supergunSprite !=null) {
							removeChild(supergunSprite, true);
							supergunSprite =null;
							stopSuperGun();
						}
						App.BULLET_TYPE = 0;
					}			

    				break;
    			default:
    				shootBullet(0);
    				stopSuperGun();
    				break;
    			}
    			// The shot sound plays on each firing tick except in beam mode, where the looping
    			// MediaPlayer sound takes its place.
    			if(App.BULLET_TYPE != 2){
    				playGMMSC(0);
    			}

    		}
    		
    		// Enemy damage is checked first, then pickups. Hits on the fighter are checked only
    		// while it is alive, because a death clears flag_shoot_collision_en.
    		collision_Bullet_Duck();
        	collision_Bomb_Duck();
        	
        	collision_Bullet_Pig();
        	collision_Bomb_Pig();
        	
        	collision_SuperGun_Duck();
        	collision_SuperGun_Pig();
        	
        	collision_HP_M();
    		
        	if(App.flag_shoot_collision_en){
        		collision_Duckbullet_I();
            	collision_Pigbullet_I();
        		collision_Duck_I();
        		collision_Pig_I();        		
        	}
        	
        }

    	// A pause is handled once. The menu is shown, every action is paused, the beam sound is
    	// stopped, and the state becomes FREE so this block does not run again on the next frame.
    	if(App.GAME_STATE  == App.GAME_PAUSED){
    		if(pausedBK == null){
    			pauseBK();
    		}else{
    			pausedBK.setVisible(true);
    		}
    		pauseAllActions(true);
    		stopSuperGun();
    		
    		//--for big ad show ----
    		PAUSED_TIMES ++;
    		if(PAUSED_TIMES%3 ==0){    			
				SDK.popInterstitial((Activity)context);
    		}
    		
    		App.GAME_STATE  = App.GAME_FREE;
    	}
    	
   	
    	// backtimes is raised so the back button cannot pause over the win screen. Bombs carry
    	// over with the starting count added, and the stored level score grows by this run's
    	// score.
    	if(App.GAME_STATE == App.GAME_WIN){
    		backtimes ++;
    		stopSuperGun();
    		App.BOMBCOUNT = App.BOMBCOUNT+App.START_BOMBCOUNT;
    		
    		System.out.println("win!");
    		clearBattleField();
    		saveStepValue(App.LEVEL, App.SCORE+getStepScore(App.LEVEL),App.TB_SCORE);
    		// Marks the level cleared with state 1. getStepState gives 0 when the next level has
    		// no row, so the next level's row is written with state 0 only when it already stores
    		// -1.
    		saveStepValue(App.LEVEL, 1,App.TB_STATE);
    		if(getStepState(App.LEVEL+1) == -1){    			
    			saveStepValue(App.LEVEL+1, 0,App.TB_STATE);
    		}
    		
    		// Level 12 is the last; it shows the completion screen, whose only button leads back
    		// to the menu.
    		if(App.LEVEL != 12){
    			winBK();
    		}else{
    			gameCompleteBK();
    		}
    		
    		playGMMSC(4);
    		if(AudioManager.isBackgroundPlaying()){
				AudioManager.stopBackgroundMusic();
			}
    		
    		App.GAME_STATE  = App.GAME_FREE;
    		
    	
    	}
    	
    	// A loss is handled once as well. The flag that caused it is cleared, the game-over screen
    	// goes up, and the music and beam stop. The fighter and beam are removed, the remaining
    	// enemies are cleared, and the state becomes FREE.
    	if(App.GAME_STATE == App.GAME_LOOSE){
    		App.flag_fighter_boom = false;
    		System.out.println("\u3010loose\u3011");
    		backtimes ++;
    		
    		
    		playGMMSC(7);
    		    		
    		gameoverBK();
    		stopSuperGun();
    		
    		if(AudioManager.isBackgroundPlaying()){
				AudioManager.stopBackgroundMusic();
			}
    		
    		// A double-size explosion is left where the fighter stood, half its height up, before
    		// the fighter sprite is removed.
    		addDuckBoom(carSprite.getPositionX(), carSprite.getPositionY()+carSprite.getHeight()/2, 2.0f);
			playGMMSC(1);
    		removeChild(carSprite, true);
    		if(supergunSprite !=null){
				removeChild(supergunSprite, true);
				supergunSprite = null;
			}
    		
    		clearBattleField();
    		
    		App.GAME_STATE  = App.GAME_FREE;
    	}
    	
    	// Counted at the end of the frame, so every gate in this frame saw the same value.
    	mStepCount ++;
    }
    
   
    /**
     * Puts the game in FREE and covers the screen with a full-screen help image. The next touch
     * removes it in wyTouchesBegan and starts the ready and go countdown.
     */
    public void help(){
		App.GAME_STATE = App.GAME_FREE;
		helpColorLayer = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		helpColorLayer.autoRelease();
		helpColorLayer.setPosition(0, 0);
		helpColorLayer.setContentSize(s.width, s.height);
		addChild(helpColorLayer,App.Z_StartBK);
		
		ColorLayer cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		helpColorLayer.addChild(cLayer0);
		helpColorLayer.setVisible(true);
		Sprite helpSprite = Sprite.make(R.drawable.help);
		helpSprite.autoRelease();
		helpColorLayer.addChild(helpSprite);
		helpSprite.setContentSize(s.width, s.height);
		helpSprite.setAutoFit(true);
		helpSprite.setPosition(s.width/2,s.height/2);
		
		// Raised so that a back press while help is shown does not trigger a pause.
		backtimes ++;
	}
   
    public void ready(){
    	// Shows "ready" shrinking from scale 2 to 0.5 over one second; when that ends, the sprite
    	// is removed and go() starts.
    	Texture2D tt= Texture2D.make(R.drawable.ready);
    	tt.autoRelease();
    	Sprite readySprite = Sprite.make(tt);
    	addChild(readySprite, 1);
    	readySprite.setPosition(s.width/2, s.height/2);
    	
    	ScaleTo t = ScaleTo.make(1, 2.0f, 0.5f);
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
    
    /**
     * The second half of the countdown. After its one-second shrink the state becomes ongoing, so
     * play begins about two seconds after the touch that closed the help.
     */
    public void go(){
    	Sprite goSprite = Sprite.make(R.drawable.go);
    	addChild(goSprite);
    	goSprite.setPosition(s.width/2,s.height/2);
    	ScaleTo d = ScaleTo.make(1, 2.0f, 0.5f);
    	goSprite.runAction(d);
   		    	
    	d.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}
			@Override
			public void onStop(int id) {
				App.GAME_STATE = App.GAME_ONGOING;
				Action a = Action.from(id);
				Node n = a.getTarget();
				removeChild(n, true);
				
			}
			@Override
			public void onStart(int id) {
			}
		});
    }
    /**
     * Moves to the scene of the level after thislevel. For level 12 no scene is replaced and only
     * a message is printed.
     */
    public void next(int thislevel){
    	App.flag_change_bk = true;
    	App.flag_flushdisplay_en = true;  	
    	
    	// The flags set above are static, so the new scene's first update will apply the
    	// background and refresh the panel.
    	System.out.println("App.GAME_STATE---"+App.GAME_STATE);
    	switch (thislevel) {
		case 1:
			Director.getInstance().replaceScene(new Scene002());
			break;
		case 2:
			Director.getInstance().replaceScene(new Scene003());
			break;
		case 3:
			Director.getInstance().replaceScene(new Scene004());
			break;
		case 4:
			Director.getInstance().replaceScene(new Scene005());
			break;
		case 5:
			Director.getInstance().replaceScene(new Scene006());
			break;
		case 6:
			Director.getInstance().replaceScene(new Scene007());
			break;
		case 7:
			Director.getInstance().replaceScene(new Scene008());
			break;
		case 8:
			Director.getInstance().replaceScene(new Scene009());
			break;
		case 9:
			Director.getInstance().replaceScene(new Scene010());
			break;
		case 10:
			Director.getInstance().replaceScene(new Scene011());
			break;
		case 11:
			Director.getInstance().replaceScene(new Scene012());
			break;
		case 12:	
			System.out.println("game complete" );
			break;
		default:
			break;
		}
    	
    }
    /**
     * Rebuilds the scene of the same level; the new constructor zeroes the score and the round
     * count.
     */
    public void replay(int thislevel){
    	App.flag_change_bk = true;
    	switch (thislevel) {
		case 1:
			Director.getInstance().replaceScene(new Scene001());
			break;
		case 2:
			Director.getInstance().replaceScene(new Scene002());
			break;
		case 3:
			Director.getInstance().replaceScene(new Scene003());
			break;
		case 4:
			Director.getInstance().replaceScene(new Scene004());
			break;
		case 5:
			Director.getInstance().replaceScene(new Scene005());
			break;
		case 6:
			Director.getInstance().replaceScene(new Scene006());
			break;
		case 7:
			Director.getInstance().replaceScene(new Scene007());
			break;
		case 8:
			Director.getInstance().replaceScene(new Scene008());
			break;
		case 9:
			Director.getInstance().replaceScene(new Scene009());
			break;
		case 10:
			Director.getInstance().replaceScene(new Scene010());
			break;
		case 11:
			Director.getInstance().replaceScene(new Scene011());
			break;
		case 12:
			Director.getInstance().replaceScene(new Scene012());
			System.out.println("game complete" );
			break;
		default:
			break;
		}
    }
    
    /**
     * Zeroes the three frame and tick counters for double gun, invincibility and beam, so no
     * power-up carries into the next scene.
     */
    public void clearAllTime(){
    	App.CREDIT_TIME_DOUBLE = 0;
		App.CREDIT_TIME_invincible = 0;
		App.CREDIT_TIME_SUPERGUN = 0;
    }
    /**
     * Full reset before a replay or a return to the menu: timers off, life bar full, bombs back to
     * the starting count, score zero and shooting enabled again.
     */
    public void resumeMyData(){
    	clearAllTime();
		App.lifeScale =1.0f;
		App.BOMBCOUNT = App.START_BOMBCOUNT;
		 
		App.SCORE = 0;
		App.flag_shoot_collision_en = true;
		
    }
    
    /**
     * Counts pause, help and end-screen events. onBackButton pauses only while it is 0, and
     * resuming from the pause menu sets it back to 0.
     */
    public int backtimes = 0;
    /**
     * Button codes are fixed by the TargetSelectors built in the overlay methods: 0 resume, 1
     * replay, 2 menu, 3 next level. Every press plays the button sound first.
     */
    public void onButtonClick(int button){
    	System.out.println("onButtonClick---"+button);
    	playGMMSC(5);
    	switch (button) {
		case 0:
			pausedBK.setVisible(false);
			backtimes = 0;
			App.GAME_STATE = App.GAME_RESUME;		
			System.out.println("resume");
			break;
		case 1:
			System.out.println("replay");
			resumeMyData();		
			replay(App.LEVEL);
			break;
		case 2:
			System.out.println("menu");
			resumeMyData();
			if(AudioManager.isBackgroundPlaying()){
				AudioManager.stopBackgroundMusic();
			}
			App.flag_from_menu_step = true;
			Director.getInstance().replaceScene(new StepScene());
			break;
		case 3:
			System.out.println("next level");
			// Going to the next level keeps life and bombs and only clears the power-up timers;
			// the next scene's constructor zeroes the score.
			clearAllTime();
			next(App.LEVEL);
			break;	
		default:
			break;
		}
    }
    
    /**
     * Rereads "gmmsc" because it may have been toggled in the pause menu. The pause itself takes
     * effect in the next update, which sees GAME_PAUSED.
     */
    public void setPause(int button){
    	preference = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE);
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
		if(App.EN_GM_MUSIC){
			playGMMSC(5);
		}		
    	System.out.println("set pause");
    	App.GAME_STATE = App.GAME_PAUSED;
    	backtimes ++;
    }
    
    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
    	// Dragging works only while the game is ongoing and App.flag_move is set, and only after a
    	// touch began on the fighter. x follows the finger while y stays at ADLINE, and the beam
    	// follows at the fighter's mid-height.
    	if(App.GAME_STATE == App.GAME_ONGOING && App.flag_move){
    		WYPoint touchXY= Director.getInstance().convertToGL(event.getX(), event.getY());
        	float touchX=touchXY.x;
        	
        	if (flag_setposition_enable) {
        		carSprite.setPosition(touchX,App.ADLINE);
            	if(App.flag_shoot_collision_en && supergunSprite !=null){
    				supergunSprite.setPosition(touchX,carSprite.getPositionY()+ carSprite.getHeight()/2);
    			}
        	}
        	
		}    	
        
        return super.wyTouchesMoved(event);
    }
    
    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
    	// The first touch after help closes the help overlay and starts the ready countdown,
    	// before any other handling of that touch.
    	if(helpColorLayer != null){
			removeChild(helpColorLayer, true);
			helpColorLayer = null;
			backtimes = 0;
			ready();
		}
    	App.flag_boomming = true;
    	
       WYPoint touchXY= Director.getInstance().convertToGL(event.getX(), event.getY());
       float touchX=touchXY.x;
       float touchY=touchXY.y;
       
       // Hit test on the fighter. x lies within half its width of the centre, and y runs from its
       // bottom edge up because anchor Y is 0. With x = 240 and a width of 80, touches from 200 to
       // 280 count. A touch outside that strip fires a missile instead and ends any drag.
       if(App.GAME_STATE  == App.GAME_ONGOING){
    	   float x = carSprite.getPositionX();
     	   float y = carSprite.getPositionY();
     	   float w = carSprite.getWidth();
     	   float h = carSprite.getHeight();
     	   
     	   if((touchX > x-w/2) && (touchX < x+w/2 )){
     		   if((touchY > y) && (touchY < y+h)){
     			   System.out.println("car is clicked");
     			   flag_setposition_enable = true;
     		   }
     	   }else{
     		   flag_setposition_enable =false;
     		   
     		  if(App.BOMBCOUNT >0){
      			shootBomb(0f,0f,false);
      			// The bomb count is lowered and held at zero or above, and the panel is refreshed
      			// to show it.
      			App.BOMBCOUNT --;
      			if(App.BOMBCOUNT <=0){
      				App.BOMBCOUNT = 0;
      			}
      			App.flag_flushdisplay_en = true;
      		}
     	   }  	   		
       }
       
       // The sound icons in the pause menu have a centre anchor, so their hit boxes run from half
       // the width and half the height each side of the position. The background toggle is saved
       // and applied at once; the effects toggle is only saved.
       if(pausedBK != null && pausedBK.isVisible()){
    	   float x = BGmscSprite.getPositionX();
    	   float y = BGmscSprite.getPositionY();
    	   float w = BGmscSprite.getWidth();
    	   float h = BGmscSprite.getHeight();
    	   
    	   if((touchX > x-w/2) && (touchX < x+w/2 )){
    		   if((touchY > y-h/2) && (touchY < y+h/2)){
    			   playGMMSC(5);
    			   System.out.println("bg msc is clicked");
    			   preference  = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE); 
    			   
    			   App.EN_BG_MUSIC = !(preference.getBoolean("bgmsc", true));
    			   preference.edit().putBoolean("bgmsc", App.EN_BG_MUSIC).commit();
    			   set_BG_Music();
    		   }
    	   }
    	   
    	   
    	   x = GMMscSprite.getPositionX();
    	   y = GMMscSprite.getPositionY();
    	   w = GMMscSprite.getWidth();
    	   h = GMMscSprite.getHeight();
    	   
    	   if((touchX > x-w/2) && (touchX < x+w/2 )){
    		   if((touchY > y-h/2) && (touchY < y+h/2)){
    			   playGMMSC(5);
    			   System.out.println("gm msc is clicked");
    			   preference  = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE); 
    			   preference.edit().putBoolean("gmmsc",!(preference.getBoolean("gmmsc", true))).commit();
    		   }
    	   }
    	   
       }

        return super.wyTouchesBegan(event);
    }
    
    
   @Override
    public boolean wyTouchesEnded(MotionEvent event) {
	   // Lifting the finger ends any drag. While the pause menu is up, both icon pairs are synced
	   // again from the saved preferences, which is how a toggle made in wyTouchesBegan shows up.
	   flag_setposition_enable = false;
	   if(pausedBK != null && pausedBK.isVisible()){
		   
	       preference = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE);
	       App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);	      
	       if(App.EN_BG_MUSIC){
	    	   BGmscSprite.setVisible(true);
	       	   BGmscSprite01.setVisible(false);
	       }else{
	    	   BGmscSprite.setVisible(false);
	       	   BGmscSprite01.setVisible(true);
	       }
	       
	       preference = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE);
	       App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
	       
	       if(App.EN_GM_MUSIC){
	    	   GMMscSprite.setVisible(true);
	       	   GMMscSprite01.setVisible(false);
	       }else{
	    	   GMMscSprite.setVisible(false);
	       	   GMMscSprite01.setVisible(true);
	       }
	   }
       return super.wyTouchesEnded(event);
   }

    
   @Override
   protected boolean onBackButton() {
	   // Back pauses only during normal play. Every press raises backtimes, so a second press
	   // while paused or on an end screen does not pause again.
	   if(backtimes ==0 ){
    		App.GAME_STATE = App.GAME_PAUSED;
    	}    	
    	backtimes ++;
    	return false;
   }
   
    public void shootBomb(float x,float y,boolean flag){
    	// No missile is launched once the life bar is empty.
    	if(!(App.lifeScale<=0)){
        	if(App.EN_GM_MUSIC){
        		playGMMSC(3);
        	}
        	
        	// With flag false the missile starts at the fighter's top centre; with flag true it
        	// starts at the given x and y.
        	if(flag == false){
        		 x = carSprite.getPositionX();
            	 y = carSprite.getPositionY()+carSprite.getHeight();
        	}
        	
        	// The missile texture is a single frame, so the frame size is set to the whole texture
        	// before frameAt is used.
        	Texture2D txt2D = Texture2D.make(R.drawable.missile_new);
    		ITEM_WIDTH = txt2D.getWidth();
    		ITEM_HEIGHT = txt2D.getHeight();
    		
    		Sprite bullet02Sprite = Sprite.make(txt2D, frameAt(0,0));
    		bullet02Sprite.autoRelease();
    		
    		bullet02Sprite.setPosition(x, y);
    		addChild(bullet02Sprite,App.Z_BOMB);
    		bullet02Sprite.setScale(0.7f);
    		
    		bombSprites.add(bullet02Sprite);

    		// Flies straight up in one second to 30 above the top edge; onStop then removes the
    		// sprite from the scene and from bombSprites.
    		MoveTo moveTo = MoveTo.make(1f, x, y, x, s.height+30);
    		bullet02Sprite.runAction(moveTo);
    		moveTo.setCallback(new Action.Callback() {
    			@Override
    			public void onUpdate(int id, float progress) {
    			}
    			
    			@Override
    			public void onStop(int id) {
    				Action a = Action.from(id);
    				Node n = a.getTarget();
    				removeChild(n, true);
    				bombSprites.remove(n);
    				
    				/* n == bullet02Sprite */
    			}
    			
    			@Override
    			public void onStart(int id) {		
    			}
    		});
    	}    	
		
    }

    
    public void set_BG_Music() {
    	// Rereads the saved setting and plays the track matching SCENE_TYPE. A type outside 1 to 3
    	// leaves whatever is playing, and a disabled setting stops any background music.
    	preference = context.getSharedPreferences("msc", Context.MODE_PRIVATE);
    	App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);
    	if (App.EN_BG_MUSIC) {
    		switch (App.SCENE_TYPE) {
    		case 1:
    			AudioManager.playBackgroundMusic(R.raw.msc_s1);
    			break;
    		case 2:
    			AudioManager.playBackgroundMusic(R.raw.msc_s2);
    			break;	
    		case 3:
    			AudioManager.playBackgroundMusic(R.raw.msc_s3);
    			break;
    		default:
    			break;
    		}
    	} else {
    		if (AudioManager.isBackgroundPlaying()) {
    			AudioManager.stopBackgroundMusic();
    		}
    	}
    }
    
    public void set_BG_Picture() {
        // Shows only the background matching SCENE_TYPE; any other type leaves all three as they
        // were.
        switch (App.SCENE_TYPE) {
        case 1:
        	gameBkSprite01.setVisible(true);
        	gameBkSprite02.setVisible(false);
        	gameBkSprite03.setVisible(false);
            break;
        case 2:
        	gameBkSprite01.setVisible(false);
        	gameBkSprite02.setVisible(true);
        	gameBkSprite03.setVisible(false);
            break;
        case 3:
        	gameBkSprite01.setVisible(false);
        	gameBkSprite02.setVisible(false);
        	gameBkSprite03.setVisible(true);
            break;
        default:
            break;
    }
    }

	public void playGMMSC(int effect) {
		// Effect codes: 0 shot, 1 explosion, 2 pickup, 3 missile, 4 level complete, 5 button, 6
		// beam, 7 game over. Every effect is muted when the cached App.EN_GM_MUSIC is false, so it
		// must be current.
		if (App.EN_GM_MUSIC) {
			switch (effect) {
			case 0:
				// player_shot
				AudioManager.playEffect(R.raw.player_shot_nomral);
				break;
			case 1:
				// boom
				AudioManager.playEffect(R.raw.sfx_explosion_01);
				break;
			case 2:
				//credit
				AudioManager.playEffect(R.raw.msc_pickup);	
				break;
			case 3:
				//bomb
				AudioManager.playEffect(R.raw.msc_missile);
				break;
			case 4:
				//complete
				AudioManager.playEffect(R.raw.msc_complete);
				break;
			case 5:
				AudioManager.playEffect(R.raw.a_btn);
				break;
			case 6:
				AudioManager.playEffect(R.raw.a_supergun);
				break;
				
			case 7:
				AudioManager.playEffect(R.raw.msc_gameover);
				break;
			default:
				break;
			}
		}
	}
	
	public void playSuperGun(){
		// Reads the static preference, which the constructor has already assigned. A new looping
		// MediaPlayer is made on each call, which is why update calls this only when there is no
		// player or it is not playing.
		App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);
		if (App.EN_GM_MUSIC) {
			try {
				App.mpSuperGun = MediaPlayer.create(context, R.raw.a_supergun);
				App.mpSuperGun.start();
				App.mpSuperGun.setLooping(true);
			} catch (IllegalStateException e) {
			   e.printStackTrace();
			}
		}
	}
	/**
	 * Safe to call every shot tick. It does nothing when no player exists, and releases the player
	 * and drops the reference so the next beam makes a new one.
	 */
	public void stopSuperGun(){
		try {
			if(App.mpSuperGun !=null){
				if(App.mpSuperGun.isPlaying()){
					App.mpSuperGun.stop();
				}
				App.mpSuperGun.release();
				App.mpSuperGun =null;
			}
		} catch (IllegalStateException e) {
		    e.printStackTrace();
		}
	}
	
	
	   
    /**
     * Round hooks called by update when the field is empty, one per RoundTimes value from 1 to 11.
     * In this class they only print or do nothing.
     */
    public void addDuck_Round01() {
		System.out.println("addDuckRound_01@comscene");		 
	}
    public void addDuck_Round02() {
		System.out.println("addDuckRound_02@comscene");		 
	}
    public void addDuck_Round03() {
		System.out.println("addDuckRound_03@comscene");
		
	}
    public void addDuck_Round04() {
		System.out.println("addDuckRound_04@comscene");		 
	}
    public void addDuck_Round05() {
		System.out.println("addDuckRound_05@comscene");		 
	}	
    public void addDuck_Round06() {
    }

	public void addDuck_Round07() {

	}

	public void addDuck_Round08() {

	}
	
	public void addDuck_Round09() {

	}

	public void addDuck_Round10() {

	}
	
	public void addDuck_Round11() {
		
	}
	
	public void pauseBK(){
		// Built once, on the first pause. Two translucent black layers cover the screen, and the
		// three buttons sit at fractions of an 800-unit reference height; resume, for example, is
		// at 485/800 of the screen height.
		pausedBK = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		 pausedBK.autoRelease();
		 pausedBK.setPosition(0, 0);
		 pausedBK.setContentSize(s.width, s.height);
		 addChild(pausedBK,App.Z_PauseBK);
		 
		 ColorLayer cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		 cLayer0.setPosition(0, 0);
		 cLayer0.setContentSize(s.width, s.height);
		 pausedBK.addChild(cLayer0);
		 
		 float scale_btn = 0.7f;
	
		 Sprite pausehead_Sprite = Sprite.make(R.drawable.pause_head);
		 pausedBK.addChild(pausehead_Sprite);
		 pausehead_Sprite.setPosition(s.width/2,s.height*610/800);
		 pausehead_Sprite.setScale(0.8f);
		 
		 Sprite resumeSprite = Sprite.make(R.drawable.btn_resume);
		 resumeSprite.autoRelease();
		 Sprite resumeSprite_click = Sprite.make(R.drawable.btn_resume_click);
		 resumeSprite_click.autoRelease();
		 TargetSelector ts_resume = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{0});
		 Button btn_resume = Button.make(resumeSprite,resumeSprite_click,null,null,ts_resume);
		 pausedBK.addChild(btn_resume);
		 btn_resume.setPosition(s.width/2,s.height*485/800);  
		 btn_resume.setScale(scale_btn);
		 
		 Sprite replaySprite = Sprite.make(R.drawable.btn_replay);
		 replaySprite.autoRelease();
		 Sprite replaySprite_click = Sprite.make(R.drawable.btn_replay_click);
		 replaySprite_click.autoRelease();
		 TargetSelector ts_replay = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{1});
		 Button btn_replay = Button.make(replaySprite,replaySprite_click,null,null,ts_replay);
		 pausedBK.addChild(btn_replay);
		 btn_replay.setPosition(s.width/2,s.height*371/800);  
		 btn_replay.setScale(scale_btn);
		
		 Sprite menuSprite = Sprite.make(R.drawable.btn_menu);
		 menuSprite.autoRelease();
		 Sprite menuSprite_click = Sprite.make(R.drawable.btn_menu_click);
		 menuSprite_click.autoRelease();
		 TargetSelector ts_menu = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{2});
		 Button btn_menu = Button.make(menuSprite,menuSprite_click,null,null,ts_menu);
		 pausedBK.addChild(btn_menu);
		 btn_menu.setPosition(s.width/2,s.height*257/800); 
		 btn_menu.setScale(scale_btn);
		 
		 BGmscSprite = Sprite.make(R.drawable.voice_on);
		 pausedBK.addChild(BGmscSprite);
		 BGmscSprite.setScale(0.7f);
		 // The on and off icons for music share one spot just left of centre, and the effects pair
		 // sits just right of centre at the same height; visibility picks which one of each pair
		 // shows.
		 BGmscSprite.setPosition(s.width/2 - BGmscSprite.getWidth()*0.5f ,s.height*143/800); 
		 
		 BGmscSprite01 = Sprite.make(R.drawable.voice_off);
		 pausedBK.addChild(BGmscSprite01);
		 BGmscSprite01.setScale(0.7f);
		 BGmscSprite01.setPosition(s.width/2 - BGmscSprite.getWidth()*0.5f ,s.height*143/800);
		 BGmscSprite01.setVisible(false);
		 
		 preference  = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE); 
		 App.EN_BG_MUSIC = preference.getBoolean("bgmsc", true);


		 if(App.EN_BG_MUSIC){
			 BGmscSprite.setVisible(true);
			 BGmscSprite01.setVisible(false);
		 }else{
			 BGmscSprite.setVisible(false);
			 BGmscSprite01.setVisible(true);
		 }
		 
		 GMMscSprite = Sprite.make(R.drawable.music_on);
		 pausedBK.addChild(GMMscSprite);
		 GMMscSprite.setScale(0.7f);
		 GMMscSprite.setPosition(s.width/2+GMMscSprite.getWidth()*0.5f,BGmscSprite.getPositionY()); 
		 
		 GMMscSprite01 = Sprite.make(R.drawable.music_off);
		 pausedBK.addChild(GMMscSprite01);
		 GMMscSprite01.setScale(0.7f);
		 GMMscSprite01.setPosition(s.width/2+GMMscSprite.getWidth()*0.5f,BGmscSprite.getPositionY());
		 GMMscSprite01.setVisible(false);
		 
		 preference  = Director.getInstance().getContext().getSharedPreferences("msc", Context.MODE_PRIVATE); 
		 App.EN_GM_MUSIC = preference.getBoolean("gmmsc", true);

		 if(App.EN_GM_MUSIC){
			 GMMscSprite.setVisible(true);
			 GMMscSprite01.setVisible(false);
		 }else{
			 GMMscSprite.setVisible(false);
			 GMMscSprite01.setVisible(true);
		 }
	}

	public void winBK(){
		// The level-complete overlay, with next (3), replay (1) and menu (2) buttons. The header
		// is scaled so its width matches the screen width.
		winBK = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		winBK.autoRelease();
		winBK.setPosition(0, 0);
		winBK.setContentSize(s.width, s.height);
		addChild(winBK,App.Z_WinBK);
		
		ColorLayer cLayer0 = ColorLayer.make(WYColor4B.make(0, 0, 0, 100));
		cLayer0.setPosition(0, 0);
		cLayer0.setContentSize(s.width, s.height);
		winBK.addChild(cLayer0);
		
		Sprite pausehead_Sprite = Sprite.make(R.drawable.lvcomplete_head);
		winBK.addChild(pausehead_Sprite);
		pausehead_Sprite.setScale(s.width/pausehead_Sprite.getWidth());
		pausehead_Sprite.setPosition(s.width/2, s.height*633/800);
		
		Sprite nextSprite = Sprite.make(R.drawable.btn_next);
		nextSprite.autoRelease();
		Sprite nextSprite_click = Sprite.make(R.drawable.btn_next_click);
		nextSprite_click.autoRelease();
		TargetSelector ts_next = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{3});
		Button btn_next = Button.make(nextSprite,nextSprite_click,null,null,ts_next);
		winBK.addChild(btn_next);
		btn_next.setScale(0.7f);
		btn_next.setPosition(s.width/2, s.height*500/800);
		
		Sprite replaySprite = Sprite.make(R.drawable.btn_replay);
		replaySprite.autoRelease();
		Sprite replaySprite_click = Sprite.make(R.drawable.btn_replay_click);
		replaySprite_click.autoRelease();
		TargetSelector ts_replay = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{1});
		Button btn_replay = Button.make(replaySprite,replaySprite_click,null,null,ts_replay);
		winBK.addChild(btn_replay);
		btn_replay.setPosition(s.width/2,s.height*368/800);  
		btn_replay.setScale(0.7f);	
		

		Sprite menuSprite = Sprite.make(R.drawable.btn_menu);
		menuSprite.autoRelease();
		Sprite menuSprite_click = Sprite.make(R.drawable.btn_menu_click);
		menuSprite_click.autoRelease();
		TargetSelector ts_menu = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{2});
		Button btn_menu = Button.make(menuSprite,menuSprite_click,null,null,ts_menu);
		winBK.addChild(btn_menu);
		btn_menu.setPosition(s.width/2,s.height*237/800); 
		btn_menu.setScale(0.7f);
	}
	

	public void gameoverBK(){
		
		// The game-over screen is a full-screen sprite with replay (1) and menu (2) buttons, drawn
		// at the same z-order as the win overlay.
		Texture2D tex = Texture2D.make(R.drawable.gameover_bg);
		tex.autoRelease();
		gameoverBK = Sprite.make(tex);
		gameoverBK.autoRelease();
		gameoverBK.setPosition(s.width/2, s.height/2);
		gameoverBK.setContentSize(s.width, s.height);
		addChild(gameoverBK,App.Z_WinBK);
		
		Sprite gameoverhead_Sprite = Sprite.make(R.drawable.gameover);
		gameoverBK.addChild(gameoverhead_Sprite);
		gameoverhead_Sprite.setScale(s.width/gameoverhead_Sprite.getWidth());
		gameoverhead_Sprite.setPosition(s.width/2, s.height*552/800);
		
		Sprite replaySprite = Sprite.make(R.drawable.btn_replay);
		replaySprite.autoRelease();
		Sprite replaySprite_click = Sprite.make(R.drawable.btn_replay_click);
		replaySprite_click.autoRelease();
		TargetSelector ts_replay = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{1});
		Button btn_replay = Button.make(replaySprite,replaySprite_click,null,null,ts_replay);
		gameoverBK.addChild(btn_replay);
		btn_replay.setPosition(s.width/2,s.height*405/800);  
		btn_replay.setScale(0.7f);	
		

		Sprite menuSprite = Sprite.make(R.drawable.btn_menu);
		menuSprite.autoRelease();
		Sprite menuSprite_click = Sprite.make(R.drawable.btn_menu_click);
		menuSprite_click.autoRelease();
		TargetSelector ts_menu = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{2});
		Button btn_menu = Button.make(menuSprite,menuSprite_click,null,null,ts_menu);
		gameoverBK.addChild(btn_menu);
		btn_menu.setPosition(s.width/2,s.height*280/800); 
		btn_menu.setScale(0.7f);
		
		
	}

	
	public void gameCompleteBK(){
		
		// The final screen after level 12, with a menu button only; autoFit stretches the texture
		// to the window.
		Texture2D tex = Texture2D.make(R.drawable.gamecomplete_bg);
		tex.autoRelease();
		gameCompleteBK = Sprite.make(tex);
		gameCompleteBK.setAnchor(0.5f, 0.5f);
		gameCompleteBK.setPosition(s.width/2, s.height/2);
		gameCompleteBK.setContentSize(s.width, s.height);
		gameCompleteBK.setAutoFit(true);
		addChild(gameCompleteBK,App.Z_WinBK);
			

		Sprite menuSprite = Sprite.make(R.drawable.btn_menu);
		menuSprite.autoRelease();
		Sprite menuSprite_click = Sprite.make(R.drawable.btn_menu_click);
		menuSprite_click.autoRelease();
		TargetSelector ts_menu = new TargetSelector(this,"onButtonClick(int)" ,new Object[]{2});
		Button btn_menu = Button.make(menuSprite,menuSprite_click,null,null,ts_menu);
		gameCompleteBK.addChild(btn_menu);
		btn_menu.setPosition(s.width/2,s.height*149/800); 
		btn_menu.setScale(0.7f);
		
		
	}
	
	
	
	public void clearBattleField(){	
		// Removes every enemy sprite, live or dead, and empties both enemy lists. Pickups and
		// bullets in flight are left alone and leave through their own callbacks.
		for(int i=0;i< duckArrayList.size();i++){
			removeChild((Sprite) duckArrayList.get(i).get("duck"), true);
		}
		duckArrayList.clear();
		
		for(int i=0;i< pigArrayList.size();i++){
			removeChild((Sprite) pigArrayList.get(i).get("pig"), true);
		}
		pigArrayList.clear();		
	}
	
	 public void addDuckBoom(float x,float y,float scale){
		 // The explosion sheet has six frames in a row; the sprite starts on frame 1, plays all
		 // six at 0.1 s each, about 0.6 s, then removes itself.
		 Texture2D tex = Texture2D.make(R.drawable.boom_zeyan);
			ITEM_WIDTH = tex.getWidth()/6;
			ITEM_HEIGHT = tex.getHeight();
    	 
	         Sprite boomSprite = Sprite.make(tex, frameAt(1,0));
		     boomSprite.autoRelease();
		     boomSprite.setPosition(x,y);
		     boomSprite.setScale(scale);
		     addChild(boomSprite,App.Z_BOOM);
		     
		     Animation anim = new Animation(0);
		     anim.addFrame(0.1f, frameAt(0,0),frameAt(1,0),frameAt(2,0),frameAt(3,0),frameAt(4,0),frameAt(5,0));         
		     
		     Animate a = Animate.make(anim);
		     a.autoRelease();
		     boomSprite.runAction(a);
		     a.setCallback(new Action.Callback() {
				
				@Override
				public void onUpdate(int id, float progress) {
					
				}
				
				@Override
				public void onStop(int id) {
					Action a = Action.from(id);
					Node node = a.getTarget();
					removeChild(node, true);
				}
				
				@Override
				public void onStart(int id) {
					
				}
			});
		     

	 }
	 
	 public void addFighterBoom(float x,float y,float scale){
		 // The same explosion as addDuckBoom, but its end sets App.flag_fighter_boom, which update
		 // turns into GAME_LOOSE on the next step that is a multiple of 10.
		 Texture2D tex = Texture2D.make(R.drawable.boom_zeyan);
			ITEM_WIDTH = tex.getWidth()/6;
			ITEM_HEIGHT = tex.getHeight();
   	 
	         Sprite boomSprite = Sprite.make(tex, frameAt(1,0));
		     boomSprite.autoRelease();
		     boomSprite.setPosition(x,y);
		     boomSprite.setScale(scale);
		     addChild(boomSprite,App.Z_BOOM);
		     
		     Animation anim = new Animation(0);
		     anim.addFrame(0.1f, frameAt(0,0),frameAt(1,0),frameAt(2,0),frameAt(3,0),frameAt(4,0),frameAt(5,0));         
		     
		     Animate a = Animate.make(anim);
		     a.autoRelease();
		     boomSprite.runAction(a);
		     a.setCallback(new Action.Callback() {
				
				@Override
				public void onUpdate(int id, float progress) {
					
				}
				
				@Override
				public void onStop(int id) {
					Action a = Action.from(id);
					Node node = a.getTarget();
					removeChild(node, true);
					App.flag_fighter_boom = true;
				}
				
				@Override
				public void onStart(int id) {
					
				}
			});
		     

	 }
	 public void addSuperGunBoom(float x,float y,float scale){
		 // The beam hit flash uses a two-frame sheet, so the frame width is half the texture; it
		 // plays 0.2 s and removes itself.
		 Texture2D tex = Texture2D.make(R.drawable.hit_m6);
			ITEM_WIDTH = tex.getWidth()/2;
			ITEM_HEIGHT = tex.getHeight();
   	 
	         Sprite boomSprite = Sprite.make(tex, frameAt(1,0));
		     boomSprite.autoRelease();
		     boomSprite.setPosition(x,y);
		     boomSprite.setScale(scale);
		     addChild(boomSprite,App.Z_SuperGun_BOOM);
		     
		     Animation anim = new Animation(0);
		     anim.addFrame(0.1f, frameAt(0,0),frameAt(1,0));         
		     
		     Animate a = Animate.make(anim);
		     a.autoRelease();
		     boomSprite.runAction(a);
		     a.setCallback(new Action.Callback() {
				
				@Override
				public void onUpdate(int id, float progress) {
					
				}
				
				@Override
				public void onStop(int id) {
					Action a = Action.from(id);
					Node node = a.getTarget();
					removeChild(node, true);
				}
				
				@Override
				public void onStart(int id) {
					
				}
			});
		     

	 }
	public void addBombBoom(float x,float y){
		 // The missile blast is a six-frame sheet played at its natural size, with no scale call,
		 // about 0.6 s in total.
		 Texture2D tex = Texture2D.make(R.drawable.bombboom02);
		 ITEM_WIDTH = tex.getWidth()/6;
		 ITEM_HEIGHT = tex.getHeight();
  	 
	     Sprite boomSprite = Sprite.make(tex, frameAt(1,0));
		 boomSprite.autoRelease();
		 boomSprite.setPosition(x,y);
		 addChild(boomSprite,App.Z_BOOM);
		     
		 Animation anim = new Animation(0);
		 anim.addFrame(0.1f, frameAt(0,0),frameAt(1,0),frameAt(2,0),frameAt(3,0),frameAt(4,0),frameAt(5,0));         
		     
		 Animate a = Animate.make(anim);
		 a.autoRelease();
		 boomSprite.runAction(a);
		 a.setCallback(new Action.Callback() {
				
				@Override
				public void onUpdate(int id, float progress) {
					
				}
				
				@Override
				public void onStop(int id) {
					Action a = Action.from(id);
					Node node = a.getTarget();
					removeChild(node, true);
				}
				
				@Override
				public void onStart(int id) {
					
				}
			});
		     

	}
	 /** 增加一个子弹的爆炸效果 */
	public void addBulletBoom(float x,float y){
		// A small spark at 30 percent scale playing the six frames at 0.05 s each, about 0.3 s.
		// Each one is also added to bulletBoomSprites.
		Texture2D tex = Texture2D.make(R.drawable.boom_zeyan);
		ITEM_WIDTH = tex.getWidth()/6;
		ITEM_HEIGHT = tex.getHeight();
    
	    Sprite boomSprite = Sprite.make(tex, frameAt(1,0));
		boomSprite.autoRelease();
		boomSprite.setPosition(x,y);
		boomSprite.setScale(0.3f);
		bulletBoomSprites.add(boomSprite);
    
		addChild(boomSprite,App.Z_BOOM);		     
		Animation anim = new Animation(0);
		anim.addFrame(0.05f, frameAt(0,0),frameAt(1,0),frameAt(2,0),frameAt(3,0),frameAt(4,0),frameAt(5,0));         
		     
		Animate a = Animate.make(anim);
		a.autoRelease();
		boomSprite.runAction(a);
		a.setCallback(new Action.Callback() {		
			@Override
			public void onUpdate(int id, float progress) {			
			}				
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node node = a.getTarget();
				removeChild(node, true);
			}
				
			@Override
			public void onStart(int id) {
			}
		});
		     

	 }
	
		/**
		 * Every query method below closes both the cursor and the database before returning.
		 */
		public MyDbHelper mHelper = new MyDbHelper(Director.getInstance().getContext());
	
		public void saveStepValue(int step,int newValue,String keyWords){
			// Works as an upsert: if a row exists for the step the named column is updated,
			// otherwise a row is inserted. keyWords is the column name, App.TB_SCORE or
			// App.TB_STATE.
			c = mHelper.getAStep(step);
			if(c.moveToFirst()){
				mHelper.updateValue(step, newValue,keyWords);
				
			}else{
				mHelper.insertValue(step, newValue, keyWords);
			}
			c.close();
			mHelper.closeDB();
		}
		
		public int getStepScore(int step){
			// Returns 0 when the step has no row; the column index is looked up before moving to
			// the first row.
			int score = 0;
			c = mHelper.getAStep(step);
			int index = c.getColumnIndex(App.TB_SCORE);
			if(c.moveToFirst()){
				score = c.getInt(index);				
			}
			c.close();
			mHelper.closeDB();
			return score;
		}
		
		public int getStepState(int step){
			// Returns 0 when the step has no row, so the caller cannot tell a missing row from one
			// that stores 0.
			int state = 0;
			c = mHelper.getAStep(step);
			int index = c.getColumnIndex(App.TB_STATE);
			if(c.moveToFirst()){
				state = c.getInt(index);				
			}
			c.close();
			mHelper.closeDB();
			return state;
		}

		/**
		 * Boss hook with an empty body in this class.
		 */
		public void addStepBoss(float x, float y) {
		}

	 /**
	  * mDetector serves bullet hits and body contact, _01 beam against ducks, _02 beam against
	  * pigs, _credit pickups, and _bomb both missiles and enemy bullets.
	  */
	 public CollisionDetector mDetector ;
	 public CDResult mCdResult;
	 
	 public CollisionDetector mDetector_01 ;
	 public CDResult mCdResult_01;
	 
	 
	 public CollisionDetector mDetector_02 ;
	 public CDResult mCdResult_02;
	 
	 
	 public CollisionDetector mDetector_03 ;
	 public CDResult mCdResult_03;
	 
	 public CollisionDetector mDetector_credit ;
	 public CDResult mCdResult_credit;
	 
	 public CollisionDetector mDetector_bomb ;
	 public CDResult mCdResult_bomb;
	 	 	 
    /**
     * Slope of the diamond-shaped hit area around the fighter's hit centre: a point counts when
     * |dy| <= Tan × (w/2 - |dx|). With Tan 1 and w = 80, a point 30 off-centre sideways counts
     * only within 10 above or below.
     */
    public double Tan = 1.0;
    
    /** 列表中的垃圾桶子弹和自己的碰撞 */  
	 public  void collision_Duckbullet_I(){
		 // Runs only when the shared bomb result is empty. A bullet's box touching the fighter's
		 // box is not enough; it must also fall inside the diamond measured below.
		 if (mCdResult_bomb.pointCount == 0) {
	    	Sprite s0;//duck bullet	
	    	Sprite s1;//fighter
	    	
	    	s1 = carSprite;
	        for (int i = 0; i < bulletOfDuckSprites.size(); i++) {
	        	s0 = bulletOfDuckSprites.get(i);
	        	if (mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
	        		 float b_x = s0.getPositionX();
	        		 float b_y = s0.getPositionY();
	           		 float car_W = s1.getWidth();
	           		 float car_H = s1.getHeight();
	           		 float car_x = s1.getPositionX();
	           		 // The hit centre sits 46/120 of the fighter's height above its base; for a
	           		 // fighter 120 high that is 46 units up.
	           		 float car_y = s1.getPositionY()+46*car_H/120;
	           		 float X_car_b = Math.abs(b_x - car_x);
	           		 if ( X_car_b <= car_W/2) {
	           			 if (Math.abs(b_y-car_y)<= Tan*(car_W/2-X_car_b)) {
	           				 System.out.println("yes , the bullet is shooting at the car");
	           				 s0.stopAllActions();
	           				 // Invincibility cancels the damage, but the bullet is stopped anyway.
	           				 // Otherwise the hurt overlay flashes and HURT_DUCK_BULLET comes off
	           				 // lifeScale; at zero the fighter explodes, is removed and shooting is
	           				 // disabled.
	           				 if (!App.flag_invincible) {
	           					 run_I_Action(s1);
		           				 App.HURT = App.HURT_DUCK_BULLET;
		           				 App.lifeScale = App.lifeScale-App.HURT;
		           				 if (App.lifeScale <=0) {
		           					 App.lifeScale =0;
		           					 addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY()+car_H/4, 2.0f);
		   				        	 playGMMSC(1);
		   				        	 removeChild(s1, true);
		   				        	 App.flag_shoot_collision_en =false;
								}		           				 
		           				 App.flag_flushdisplay_en = true;
								
	           				 }
	           				 
						}
					}
				}
			}
	        mCdResult_bomb.clear();
		 }
	 }
	 
	 public  void collision_Pigbullet_I(){
		 // Same test as collision_Duckbullet_I for pig bullets, but the damage taken is
		 // App.HURT_PIG_BULLET.
		 if (mCdResult_bomb.pointCount == 0) {
	    	Sprite s0;//pig bullet	
	    	Sprite s1;//fighter
	    	
	    	s1 = carSprite;
	        for (int i = 0; i < bulletOfPigSprites.size(); i++) {
	        	s0 = bulletOfPigSprites.get(i);
	        	if (mDetector_bomb.isCollided(s0, s1, mCdResult_bomb)) {
	        		 float b_x = s0.getPositionX();
	        		 float b_y = s0.getPositionY();
	           		 float car_W = s1.getWidth();
	           		 float car_H = s1.getHeight();
	           		 float car_x = s1.getPositionX();
	           		 float car_y = s1.getPositionY()+46*car_H/120;
	           		 float X_car_b = Math.abs(b_x - car_x);
	           		 if ( X_car_b <= car_W/2) {
	           			 if (Math.abs(b_y-car_y)<= Tan*(car_W/2-X_car_b)) {
	           				 System.out.println("yes , the bullet is shooting at the car");
	           				 s0.stopAllActions();
	           				 if (!App.flag_invincible) {
	           					 run_I_Action(s1);
		           				 App.HURT = App.HURT_PIG_BULLET;
		           				 App.lifeScale = App.lifeScale-App.HURT;
		           				 if (App.lifeScale <=0) {
		           					 App.lifeScale =0;
		           					 addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY()+car_H/4, 2.0f);
		   				        	 playGMMSC(1);
		   				        	 removeChild(s1, true);
		   				        	 App.flag_shoot_collision_en =false;
								}		           				 
		           				 App.flag_flushdisplay_en = true;
	           				 }
	           				 
						}
					}
				}
			}
	        mCdResult_bomb.clear();
		 }
	 }
	 
	 
	 
    /** 列表中的duck和自己的碰撞 */
	 public void collision_Duck_I() {
		 // Checks body contact with live, visible ducks. Only the first duck found each frame does
		 // damage, because of the break, and the duck itself is unharmed, so touching it costs
		 // App.HURT_COLLISION on every frame of overlap.
		 if (mCdResult.pointCount == 0) {
	        	Sprite s1;//duck sprite			
				        		        	
				for (int i = 0; i < duckArrayList.size(); i++) {					
					HashMap<String, Object> map = duckArrayList.get(i);
					s1 = (Sprite) map.get("duck");
					Boolean status = (Boolean) map.get("live");
					if (status == true) {
						if (s1.isVisible() && mDetector.isCollided(carSprite, s1, mCdResult)) {	  
		        	    	   System.out.println("i 'm collisided by duck****************************** ");
		        	    	   
		        	    	   if (!App.flag_invincible) {
		        	    		   run_I_Action(carSprite);
			        	    	   App.HURT = App.HURT_COLLISION;
			        	    	   App.lifeScale = App.lifeScale-App.HURT;
				           			 if (App.lifeScale <=0) {
				           				App.lifeScale =0;
				           				addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY()+carSprite.getHeight()/4, 2.0f);
		  				        		playGMMSC(1);
		  				        		removeChild(carSprite, true);
		  				        		App.flag_shoot_collision_en =false;
				           			 }		           				 
				           			 App.flag_flushdisplay_en = true;
								}			        	    	                    	    	   
		        	    	   break;
		        	    	   
		        	       }
					}
				}
			
			
			mCdResult.clear();
		 }
	 }
    
  
	 
	 public  void collision_Pig_I(){ 
		 // Same contact test as collision_Duck_I, run against the pig list.
		 if (mCdResult.pointCount == 0) {
        	Sprite s1;//pig sprite			
			        		        	
			for (int i = 0; i < pigArrayList.size(); i++) {					
				HashMap<String, Object> map = pigArrayList.get(i);
				s1 = (Sprite) map.get("pig");
				Boolean status = (Boolean) map.get("live");
				if (status == true) {
					if (s1.isVisible() && mDetector.isCollided(carSprite, s1, mCdResult)) {	  
	        	    	   System.out.println("i 'm collisided by pig****************************** ");
	        	    	   if (!App.flag_invincible) {
	        	    		   run_I_Action(carSprite);
		        	    	   App.HURT = App.HURT_COLLISION;
		        	    	   App.lifeScale = App.lifeScale-App.HURT;
			           			 if (App.lifeScale <=0) {
			           				App.lifeScale =0;
			           				addFighterBoom(carSprite.getPositionX(), carSprite.getPositionY()+carSprite.getHeight()/4, 2.0f);
	  				        		playGMMSC(1);
	  				        		removeChild(carSprite, true);
	  				        		App.flag_shoot_collision_en =false;
			           			 }		           				 
			           			 App.flag_flushdisplay_en = true;
							}			        	    	                    	    	   
		        	    	   break;
		        	    	   
		        	       }
				}
			}
		
		
			mCdResult.clear();
		 }
	 }
	 

    public  void collision_HP_M(){
    	// Five pickup passes run in order, each only while the shared credit result is empty, and
    	// each uses the same diamond test as the bullet hits. A collected pickup is hidden and
    	// marked dead before its effect is applied.
    	if(mCdResult_credit.pointCount == 0){
		 	Sprite s0;//hp sprite
			
			int i = 0;
			HashMap<String, Object> map = new HashMap<String,Object>(); 
			for (i = 0;i< HpArrayList.size();i++){
				map = HpArrayList.get(i);
	        	s0 = (Sprite) map.get("hp");
				if((Boolean)map.get("live") && mDetector_credit.isCollided(carSprite, s0, mCdResult_credit)){
					
	        		 float b_x = s0.getPositionX();
 	         		 float b_y = s0.getPositionY();
 	           		 float car_W = carSprite.getWidth();
 	           		 float car_H = carSprite.getHeight();
 	           		 float car_x = carSprite.getPositionX();
 	           		 float car_y = carSprite.getPositionY()+46*car_H/120;
 	           		 float X_car_b = Math.abs(b_x - car_x);
 	           		 float Y_car_b = Math.abs(b_y-car_y);
					 if ( X_car_b <= car_W/2) {
						 if (Y_car_b<= Tan*(car_W/2-X_car_b)) {
							 System.out.println("yes , HP GOT at the car");	
							 s0.stopAllActions();
							 
							 // Health adds 0.1 to the life bar and caps it at full: 0.95 becomes
							 // 1.05, which is held at 1.0.
							 App.lifeScale = (float) (App.lifeScale+0.1);
							 if (App.lifeScale >=1.0f) {
								 App.lifeScale =1.0f;
							 }
							 App.flag_flushdisplay_en = true;
							 
								if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
				        	 map.put("hp", s0);
				        	 map.put("live", false);
				        	 i--; // stopAllActions ran onStop, which took this entry off the list
				        	 
				        	 
							s0.setVisible(false);
							System.out.println("HP pengzhuang la !");
							App.HP ++;
							if(App.HP >=3){
								App.HP = 3;
							}
							
						}
					}
				}
			}
			mCdResult_credit.clear();
		}
    	if(mCdResult_credit.pointCount == 0){
		 	Sprite s0;//weapon sprite
			
			int i = 0;
			HashMap<String, Object> map = new HashMap<String,Object>(); 
			for (i = 0;i< WeaponArrayList.size();i++){
				map = WeaponArrayList.get(i);
	        	s0 = (Sprite) map.get("bullet");
				if((Boolean)map.get("live") && mDetector_credit.isCollided(carSprite, s0, mCdResult_credit)){
					
	        		 float b_x = s0.getPositionX();
 	         		 float b_y = s0.getPositionY();
 	           		 float car_W = carSprite.getWidth();
 	           		 float car_H = carSprite.getHeight();
 	           		 float car_x = carSprite.getPositionX();
 	           		 float car_y = carSprite.getPositionY()+46*car_H/120;
 	           		 float X_car_b = Math.abs(b_x - car_x);
 	           		 float Y_car_b = Math.abs(b_y-car_y);
					 if ( X_car_b <= car_W/2) {
						 if (Y_car_b<= Tan*(car_W/2-X_car_b)) {
							 System.out.println("yes , Weapon GOT at the car");
							 s0.stopAllActions();
							 
						        if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								
					        	 map.put("bullet", s0);
					        	 map.put("live", false);
					        	 i--; // stopAllActions ran onStop, which took this entry off the list
					        	 
							 s0.setVisible(false);
							 System.out.println("Weapon pengzhuang la !");
							 // A bomb pickup adds ten missiles and refreshes the count on the
							 // panel.
							 App.BOMBCOUNT = App.BOMBCOUNT +10;
							 App.flag_flushdisplay_en = true;
							 
						}
					}
				}
			}
			mCdResult_credit.clear();
		}
		
    	//wudi.
    	if(mCdResult_credit.pointCount == 0){
		 	Sprite s0;//invincible sprite
			
			int i = 0;
			HashMap<String, Object> map = new HashMap<String,Object>(); 
			for (i = 0;i< InvincibleArrayList.size();i++){
				map = InvincibleArrayList.get(i);
	        	s0 = (Sprite) map.get("invincible");
				if((Boolean)map.get("live") && mDetector_credit.isCollided(carSprite, s0, mCdResult_credit)){
					
	        		 float b_x = s0.getPositionX();
 	         		 float b_y = s0.getPositionY();
 	           		 float car_W = carSprite.getWidth();
 	           		 float car_H = carSprite.getHeight();
 	           		 float car_x = carSprite.getPositionX();
 	           		 float car_y = carSprite.getPositionY()+46*car_H/120;
 	           		 float X_car_b = Math.abs(b_x - car_x);
 	           		 float Y_car_b = Math.abs(b_y-car_y);
					 if ( X_car_b <= car_W/2) {
						 if (Y_car_b<= Tan*(car_W/2-X_car_b)) {
							 System.out.println("yes , invincible GOT at the car");
							 s0.stopAllActions();
							 
						        if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								
					        	 map.put("invincible", s0);
					        	 map.put("live", false);
					        	 i--; // stopAllActions ran onStop, which took this entry off the list
					        	 
							 s0.setVisible(false);
							 System.out.println("Invincible pengzhuang la !");
							 App.flag_invincible = true;
							 // Invincibility stacks: a second pickup adds another
							 // App.ONE_invincible_TIME frames to whatever remains.
							 App.CREDIT_TIME_invincible = App.CREDIT_TIME_invincible+App.ONE_invincible_TIME;
							 carSprite_wudi.setVisible(true);
						}
					}
				}
			}
			mCdResult_credit.clear();
		}
		
    	//doublegun.
    	if(mCdResult_credit.pointCount == 0){
		 	Sprite s0;//doublegun sprite
			
			int i = 0;
			HashMap<String, Object> map = new HashMap<String,Object>(); 
			for (i = 0;i< doublegunArrayList.size();i++){
				map = doublegunArrayList.get(i);
	        	s0 = (Sprite) map.get("double");
				if((Boolean)map.get("live") && mDetector_credit.isCollided(carSprite, s0, mCdResult_credit)){
					
	        		 float b_x = s0.getPositionX();
 	         		 float b_y = s0.getPositionY();
 	           		 float car_W = carSprite.getWidth();
 	           		 float car_H = carSprite.getHeight();
 	           		 float car_x = carSprite.getPositionX();
 	           		 float car_y = carSprite.getPositionY()+46*car_H/120;
 	           		 float X_car_b = Math.abs(b_x - car_x);
 	           		 float Y_car_b = Math.abs(b_y-car_y);
					 if ( X_car_b <= car_W/2) {
						 if (Y_car_b<= Tan*(car_W/2-X_car_b)) {
							 System.out.println("yes , doublegun GOT at the car");
							 s0.stopAllActions();
							 
						        if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								
					        	 map.put("double", s0);
					        	 map.put("live", false);
					        	 i--; // stopAllActions ran onStop, which took this entry off the list
					        	 
							 s0.setVisible(false);
							 System.out.println("double pengzhuang la !");
							    // The double gun takes over from the beam. Beam time is zeroed and
							    // the beam sprite removed; the beam sound stops on the next single
							    // or double firing tick.
							    App.BULLET_TYPE = 1;
								App.CREDIT_TIME_DOUBLE = App.CREDIT_TIME_DOUBLE+App.ONE_DOUBLE_TIME;
								App.CREDIT_TIME_SUPERGUN = 0;
								if(supergunSprite !=null){
									removeChild(supergunSprite, true);
									supergunSprite =null;
								}	
						}
					}
				}
			}
			mCdResult_credit.clear();
		}	
		
		//super.
    	if(mCdResult_credit.pointCount == 0){
		 	Sprite s0;//supergun sprite
			
			int i = 0;
			HashMap<String, Object> map = new HashMap<String,Object>(); 
			for (i = 0;i< supergunArrayList.size();i++){
				map = supergunArrayList.get(i);
	        	s0 = (Sprite) map.get("super");
				if((Boolean)map.get("live") && mDetector_credit.isCollided(carSprite, s0, mCdResult_credit)){
					
	        		 float b_x = s0.getPositionX();
 	         		 float b_y = s0.getPositionY();
 	           		 float car_W = carSprite.getWidth();
 	           		 float car_H = carSprite.getHeight();
 	           		 float car_x = carSprite.getPositionX();
 	           		 float car_y = carSprite.getPositionY()+46*car_H/120;
 	           		 float X_car_b = Math.abs(b_x - car_x);
 	           		 float Y_car_b = Math.abs(b_y-car_y);
					 if ( X_car_b <= car_W/2) {
						 if (Y_car_b<= Tan*(car_W/2-X_car_b)) {
							 System.out.println("yes , supergun GOT at the car");
							 s0.stopAllActions();
							 
						        if (App.EN_GM_MUSIC) {
									playGMMSC(2);
								}
								
					        	 map.put("super", s0);
					        	 map.put("live", false);
					        	 i--; // stopAllActions ran onStop, which took this entry off the list
					        	 
							 s0.setVisible(false);
							 System.out.println("supergun pengzhuang la !");
							 
								// The beam takes over from the double gun. flag_supergun_added
								// makes the next firing tick in update build the beam sprite.
								App.BULLET_TYPE = 2;
								App.flag_supergun_added = true;
								App.CREDIT_TIME_SUPERGUN = App.CREDIT_TIME_SUPERGUN+App.ONE_SUPERGUN_TIME;						
							    App.CREDIT_TIME_DOUBLE = 0;	
						}
					}
				}
			}
			mCdResult_credit.clear();
		}	
		
    }
    

    /** 列表中的duck和子弹的碰撞 */
	 public  void collision_Bullet_Duck(){
		 // Each live duck is tested against every player bullet. Once a duck is hidden on a kill,
		 // isVisible fails, so later bullets in the same frame skip it.
		 if (mCdResult.pointCount == 0) {
	    	Sprite s0;//bullet	
	    	Sprite s1;//duck
	    	
	    	int j = 0;
			for (j = 0;j< duckArrayList.size();j++){
				HashMap<String, Object> map = duckArrayList.get(j);
				s1 = (Sprite) map.get("duck");
				
				
				if((Boolean)map.get("live")){					
	    	        for (int i = 0; i < bulletSprites.size(); i++) {
	    	        	s0 = bulletSprites.get(i);
	    	        	
	    	   	 		

	        			if(s1.isVisible() && mDetector.isCollided(s0, s1, mCdResult) ){
	        		        	   // The spark appears at the bullet's x, a quarter of the duck's
	        		        	   // height below its centre.
	        		        	   final float y1 = s1.getPositionY()-s1.getHeight()/4;
	        		        	   final float x0 = s0.getPositionX();	
	        		        	   
	        		        	   
	        		        	   addBulletBoom(x0, y1);
	        			        	
            							s0.stopAllActions();
            							
		           	        		   int hitTimes = (Integer) duckArrayList.get(j).get("num");
		          	        		   // Damage is added only while below the threshold and can
		          	        		   // overshoot it. With DUCKTIMES 3, a damage of 1 kills on
		          	        		   // the third hit, and a damage of 2 kills on the second,
		          	        		   // since 4 >= 3.
		          	        		   if (hitTimes < DUCKTIMES) {
		          	        			    int n = (Integer) map.get("num");
		          	        			    map.put("num", n+App.HP_BULLET);		         	        			    
		         	        			    map.put("duck", s1);
		         	        			    map.put("live", true);		        	        			   
		          	        			    duckArrayList.set(j, map);
		          	        			   
		           	        		   }
		           	        		   hitTimes = (Integer) duckArrayList.get(j).get("num");
		           	        		   if (hitTimes >= DUCKTIMES) {
		           	        			   final float x = s1.getPositionX();
			           	        		   final float y = s1.getPositionY();
			           	        		   
			           	        		   addDuckBoom(x, y, 1.0f);
		          			        	   playGMMSC(1);
		          			        	   
		          			        	   s1.setVisible(false);
		          			        	   map.put("live", false);
		          			        	   
		           	        				            	        				   
		           	        				App.SCORE = App.SCORE+App.SCORE_DUCK;
		           	        				App.flag_flushdisplay_en = true;
		           	        				
		           	        				 // A kill that lands the score on a multiple of
		           	        				 // CREDIT_TIMES drops a pickup where the duck was.
		           	        				 if (App.SCORE%CREDIT_TIMES==0) {
		           	        					flag_credit = true;
		 	        							create_Life_Missile(x, y);
		 	        						    
		 	        						}		           	        				
		           	        		   }
		        	       
	        		}
	        	 }
			 }
			}
			
			mCdResult.clear();
		 }
    } 
    
    
    
    public void collision_Bomb_Duck(){
		 // Same as collision_Bullet_Duck, but for missiles, App.HP_BOMB damage, the bomb blast and
		 // the separate bomb detector.
		 if (mCdResult_bomb.pointCount == 0) {
	    	Sprite s0;//bomb	
	    	Sprite s1;//duck
	    	
	    	int j = 0;
			for (j = 0;j< duckArrayList.size();j++){
				HashMap<String, Object> map = duckArrayList.get(j);
				s1 = (Sprite) map.get("duck");
				if((Boolean)map.get("live")){					
	    	        for (int i = 0; i < bombSprites.size(); i++) {
	    	        	s0 = bombSprites.get(i);	    	        	
	        			if(s1.isVisible() && mDetector_bomb.isCollided(s0, s1, mCdResult_bomb) ){
	        		        	   final float y1 = s1.getPositionY()-s1.getHeight()/4;
	        		        	   final float x0 = s0.getPositionX();	        		        	   
	        		        	   addBombBoom(x0, y1);
	        			        	
            							s0.stopAllActions();
            							
		           	        		   int hitTimes = (Integer) duckArrayList.get(j).get("num");
		          	        		   if (hitTimes < DUCKTIMES) {
		          	        			    int n = (Integer) map.get("num");
		          	        			    map.put("num", n+App.HP_BOMB);		         	        			    
		         	        			    map.put("duck", s1);
		         	        			    map.put("live", true);		        	        			   
		          	        			    duckArrayList.set(j, map);
		           	        		   }
		           	        		   hitTimes = (Integer) duckArrayList.get(j).get("num");
		           	        		   if (hitTimes >= DUCKTIMES) {
		           	        			   final float x = s1.getPositionX();
			           	        		   final float y = s1.getPositionY();			           	        		   
			           	        		   addDuckBoom(x, y, 1.0f);
		          			        	   playGMMSC(1);		          			        	   
		          			        	   s1.setVisible(false);
		          			        	   map.put("live", false);		          			        	   
		           	        				            	        				   
		           	        				App.SCORE = App.SCORE+App.SCORE_DUCK;
		           	        				App.flag_flushdisplay_en = true;
		           	        				
		           	        				 if (App.SCORE%CREDIT_TIMES==0) {
		           	        					flag_credit = true;
		 	        							create_Life_Missile(x, y);		 	        						    
		 	        						}		           	        				
		           	        		   }                   	    	    			        	    	       
	        		}
	        	 }
			 }
			}
			mCdResult_bomb.clear();
    	 }
	}
	

	  
    /** 列表中的pig和子弹的碰撞 */

    public  void collision_Bullet_Pig(){
		 // Same flow as for ducks, but the spark sits at the pig's centre height and every hit
		 // flashes the pig through run_Pig_Action. Kills are scored with App.SCORE_PIG and use a
		 // double-size explosion.
		 if (mCdResult.pointCount == 0) {
	    	Sprite s0;//bullet	
	    	Sprite s1;//pig
	    	
	    	int j = 0;
			for (j = 0;j< pigArrayList.size();j++){
				HashMap<String, Object> map = pigArrayList.get(j);
				s1 = (Sprite) map.get("pig");
				if((Boolean)map.get("live")){					
	    	        for (int i = 0; i < bulletSprites.size(); i++) {
	    	        	s0 = bulletSprites.get(i);
		    	   	 		
	        			if(s1.isVisible() && mDetector.isCollided(s0, s1, mCdResult) ){
        		        	   final float y1 = s1.getPositionY();
        		        	   final float x0 = s0.getPositionX();	        		        	   
        		        	   addBulletBoom(x0, y1);
        		        	   run_Pig_Action(s1);            			
            							s0.stopAllActions();            							
		           	        		   int hitTimes = (Integer) pigArrayList.get(j).get("num");
		          	        		   if (hitTimes < PIGTIMES) {
		          	        			    int n = (Integer) map.get("num");
		          	        			    map.put("num", n+App.HP_BULLET);		         	        			    
		         	        			    map.put("pig", s1);
		         	        			    map.put("live", true);		        	        			   
		          	        			    pigArrayList.set(j, map);
		          	        			   
		           	        		   }
		           	        		   hitTimes = (Integer) pigArrayList.get(j).get("num");
		           	        		   if (hitTimes >= PIGTIMES) {
		           	        			   final float x = s1.getPositionX();
			           	        		   final float y = s1.getPositionY();		           	        		   
			           	        		   addDuckBoom(x, y, 2.0f);
		          			        	   playGMMSC(1);
		          			        	   s1.setVisible(false);
		          			        	   map.put("live", false);		          			        	   
		           	        				App.SCORE = App.SCORE+App.SCORE_PIG;
		           	        				App.flag_flushdisplay_en = true;	           	        				
		           	        				 if (App.SCORE%CREDIT_TIMES==0) {
		           	        					flag_credit = true;
		 	        							create_Life_Missile(x, y);		 	        						    
		 	        						}		           	        				
		           	        		   }                   	    	    			        	    	       
	        			}
	        	 }
			 }
			}
			mCdResult.clear();
		 }
    }
    
    public void collision_Bomb_Pig(){
		 // Missile hits on pigs: App.HP_BOMB damage, the bomb blast, the pig flash and a
		 // double-size explosion when PIGTIMES is reached.
		 if (mCdResult_bomb.pointCount == 0) {
	    	Sprite s0;//bomb	
	    	Sprite s1;//pig
	    	
	    	int j = 0;
			for (j = 0;j< pigArrayList.size();j++){
				HashMap<String, Object> map = pigArrayList.get(j);
				s1 = (Sprite) map.get("pig");
				
				if((Boolean)map.get("live")){					
	    	        for (int i = 0; i < bombSprites.size(); i++) {
	    	        	s0 = bombSprites.get(i);	
	    	        	
	    	   	 		
	    	   	 		
	        			if(s1.isVisible() && mDetector_bomb.isCollided(s0, s1, mCdResult_bomb) ){

	        		        	   final float y1 = s1.getPositionY();
	        		        	   final float x0 = s0.getPositionX();
	        		        	   
	        		        	   
	        		        	   addBombBoom(x0, y1);
	        		        	   run_Pig_Action(s1);
            							s0.stopAllActions();
            							
		           	        		   int hitTimes = (Integer) pigArrayList.get(j).get("num");
		          	        		   if (hitTimes < PIGTIMES) {
		          	        			    int n = (Integer) map.get("num");
		          	        			    map.put("num", n+App.HP_BOMB);		         	        			    
		         	        			    map.put("pig", s1);
		         	        			    map.put("live", true);		        	        			   
		          	        			    pigArrayList.set(j, map);
		          	        			   
		           	        		   }
		           	        		   hitTimes = (Integer) pigArrayList.get(j).get("num");
		           	        		   if (hitTimes >= PIGTIMES) {
		           	        			   final float x = s1.getPositionX();
			           	        		   final float y = s1.getPositionY();
			           	        		   
			           	        		   addDuckBoom(x, y, 2.0f);
		          			        	   playGMMSC(1);
		          			        	   
		          			        	   s1.setVisible(false);
		          			        	   map.put("live", false);
		          			        	   
		           	        				            	        				   
		           	        				App.SCORE = App.SCORE+App.SCORE_PIG;
		           	        				App.flag_flushdisplay_en = true;
		           	        				
		           	        				 if (App.SCORE%CREDIT_TIMES==0) {
		           	        					flag_credit = true;
		 	        							create_Life_Missile(x, y);
		 	        							
		 	        						}		           	        				
		           	        		   }                   	    	    			        	    	       
	        		}
	        	 }
			 }
			}
			mCdResult_bomb.clear();

    	 }
	}
    
    /** 列表中的duck和超级枪的碰撞 */
    public void collision_SuperGun_Duck(){
    	// Ducks are hit by the beam through detector _01 and explode at normal size.
    	collision_SuperGun(duckArrayList, "duck", DUCKTIMES, App.SCORE_DUCK, 1.0f, mDetector_01, mCdResult_01);
    }

    /** 列表中的pig和超级枪的碰撞 */
    public void collision_SuperGun_Pig(){
    	// Pigs use detector _02 and a double-size explosion, so the two beam passes never share a
    	// result.
    	collision_SuperGun(pigArrayList, "pig", PIGTIMES, App.SCORE_PIG, 2.0f, mDetector_02, mCdResult_02);
    }

    /**
     * While the beam is out, each live, visible enemy it overlaps takes HP_SUPERGUN on its "num"
     * every frame, and dies at times as in the bullet case.
     */
    private void collision_SuperGun(ArrayList<HashMap<String,Object>> list, String key, int times, int score,
    		float boomScale, CollisionDetector detector, CDResult result){
    	// Nothing to do without a beam, or while this pass's result still holds points.
    	if (supergunSprite == null || result.pointCount != 0) {
    		return;
    	}
    	for (HashMap<String, Object> map : list) {
    		Sprite s1 = (Sprite) map.get(key);
    		if ((Boolean) map.get("live") && s1.isVisible() && detector.isCollided(supergunSprite, s1, result)) {
    			addSuperGunBoom(supergunSprite.getPositionX(), s1.getPositionY()-s1.getHeight()/4, 1.0f);
    			// Comparing by identity picks out the pig list, whose sprites need the
    			// App.TAG_BOSS_1 flash child.
    			if (list == pigArrayList) {
    				run_Pig_Action(s1);
    			}
    			int hitTimes = (Integer) map.get("num");
    			if (hitTimes < times) {
    				map.put("num", hitTimes+App.HP_SUPERGUN);
    			}
    			// Because damage lands on every frame of overlap, a threshold of 20 with a beam
    			// damage of 1 kills after 20 overlapping frames.
    			if ((Integer) map.get("num") >= times) {
    				final float x = s1.getPositionX();
    				final float y = s1.getPositionY();
    				addDuckBoom(x, y, boomScale);
    				playGMMSC(1);
    				s1.setVisible(false);
    				map.put("live", false);
    				App.SCORE = App.SCORE+score;
    				App.flag_flushdisplay_en = true;
    				if (App.SCORE%CREDIT_TIMES==0) {
    					flag_credit = true;
    					create_Life_Missile(x, y);
    				}
    			}
    		}
    	}
    	result.clear();
    }

    public void create_Life_Missile(float px,float py){
    	// Picks one entry of ccList at random, so duplicates weight the odds: [3,3,4] gives health
    	// two times in three and bombs one time in three.
    	int drop = new Random().nextInt(ccList.size());
    	drop = ccList.get(drop);
    	
    	// Each pickup falls for 2 s straight down to a third of the fighter's height above its
    	// base, waits 5 s, then the Sequence onStop removes the sprite and this very map from its
    	// list.
    	if (drop==3) {
			final Sprite hpCreditSprite = Sprite.make(R.drawable.credit_life);
			hpCreditSprite.autoRelease();
			hpCreditSprite.setScale(0.5f);
			hpCreditSprite.setPosition(px,py); 
			hpCreditSprite.setAnchorY(0f);
			addChild(hpCreditSprite, App.Z_CREDIT);
			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("hp", hpCreditSprite);
			map.put("live", true);
			
			HpArrayList.add(map);
			
			MoveTo m = MoveTo.make(2.0f,px,py,px,carSprite.getPositionY()+carSprite.getHeight()/3);
			DelayTime d = DelayTime.make(5f);
			
			Sequence s = Sequence.make(m, d);
			
			hpCreditSprite.runAction(s);
			
			s.setCallback(new Action.Callback() {			
				@Override
				public void onUpdate(int id, float progress) {	
				}	
				@Override
				public void onStop(int id) {
					System.out.println("remove HP");
					Action action = Action.from(id);
					Node n = action.getTarget();		   
					removeChild(n, true);
					HpArrayList.remove(map);
					
				}	
				@Override
				public void onStart(int id) {			
				}
			});
			
		}else if (drop==4) {
			// Code 4 drops the bomb pickup, stored under "bullet" in WeaponArrayList.
			final Sprite weaponCreditSprite = Sprite.make(R.drawable.credit_missile);
			weaponCreditSprite.setScale(0.5f);
			weaponCreditSprite.setPosition(px,py); 
			weaponCreditSprite.setAnchorY(0f);
			addChild(weaponCreditSprite, App.Z_CREDIT);
			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bullet", weaponCreditSprite);
			map.put("live", true);
			
			WeaponArrayList.add(map);
			
			MoveTo m = MoveTo.make(2.0f,px,py,px,carSprite.getPositionY()+carSprite.getHeight()/3);
			DelayTime d = DelayTime.make(5f);
			
			Sequence s = Sequence.make(m, d);
			
			weaponCreditSprite.runAction(s);
			
			s.setCallback(new Action.Callback() {			
				@Override
				public void onUpdate(int id, float progress) {	
				}	
				@Override
				public void onStop(int id) {
					Action action = Action.from(id);
					Node n = action.getTarget();		   
					removeChild(n, true);
					WeaponArrayList.remove(map);
					System.out.println("weapon done");
				}	
				@Override
				public void onStart(int id) {			
				}
			});
		}else if (drop==2) {
			// Code 2 drops the double-gun pickup, stored under "double".
			final Sprite doublegunSprite = Sprite.make(R.drawable.credit_b1_double);
			doublegunSprite.setScale(0.5f);
			doublegunSprite.setPosition(px,py); 
			doublegunSprite.setAnchorY(0f);
			addChild(doublegunSprite, App.Z_CREDIT);
			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("double", doublegunSprite);
			map.put("live", true);
			
			doublegunArrayList.add(map);
			
			MoveTo m = MoveTo.make(2.0f,px,py,px,carSprite.getPositionY()+carSprite.getHeight()/3);
			DelayTime d = DelayTime.make(5f);
			
			Sequence s = Sequence.make(m, d);
			
			doublegunSprite.runAction(s);
			
			s.setCallback(new Action.Callback() {			
				@Override
				public void onUpdate(int id, float progress) {	
				}	
				@Override
				public void onStop(int id) {
					Action action = Action.from(id);
					Node n = action.getTarget();		   
					removeChild(n, true);
					doublegunArrayList.remove(map);
					System.out.println("double done");
				}	
				@Override
				public void onStart(int id) {			
				}
			});
		}
		else if (drop==1) {
			// Code 1 drops the beam pickup. This local supergunSprite hides the field of the same
			// name, so the beam field is not touched here.
			final Sprite supergunSprite = Sprite.make(R.drawable.credit_b2_supergun);
			supergunSprite.setScale(0.5f);
			supergunSprite.setPosition(px,py); 
			supergunSprite.setAnchorY(0f);
			addChild(supergunSprite, App.Z_CREDIT);
			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("super", supergunSprite);
			map.put("live", true);
			
			supergunArrayList.add(map);
			
			MoveTo m = MoveTo.make(2.0f,px,py,px,carSprite.getPositionY()+carSprite.getHeight()/3);
			DelayTime d = DelayTime.make(5f);
			
			Sequence s = Sequence.make(m, d);
			
			supergunSprite.runAction(s);
			
			s.setCallback(new Action.Callback() {			
				@Override
				public void onUpdate(int id, float progress) {	
				}	
				@Override
				public void onStop(int id) {
					Action action = Action.from(id);
					Node n = action.getTarget();		   
					removeChild(n, true);
					supergunArrayList.remove(map);
					System.out.println("super done");
				}	
				@Override
				public void onStart(int id) {			
				}
			});
		}		
		else if (drop==0) {
			// Code 0 drops the invincibility pickup, stored under "invincible".
			final Sprite invincibleSprite = Sprite.make(R.drawable.credit_invincible);
			invincibleSprite.setScale(0.5f);
			invincibleSprite.setPosition(px,py); 
			invincibleSprite.setAnchorY(0f);
			addChild(invincibleSprite, App.Z_CREDIT);
			
			final HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("invincible", invincibleSprite);
			map.put("live", true);
			
			InvincibleArrayList.add(map);
			
			MoveTo m = MoveTo.make(2.0f,px,py,px,carSprite.getPositionY()+carSprite.getHeight()/3);
			DelayTime d = DelayTime.make(5f);
			
			Sequence s = Sequence.make(m, d);
			
			invincibleSprite.runAction(s);
			
			s.setCallback(new Action.Callback() {			
				@Override
				public void onUpdate(int id, float progress) {	
				}	
				@Override
				public void onStop(int id) {
					Action action = Action.from(id);
					Node n = action.getTarget();		   
					removeChild(n, true);
					InvincibleArrayList.remove(map);
					System.out.println("invincible done");
				}	
				@Override
				public void onStart(int id) {			
				}
			});
		}
		
	}
    
    /**
     * The three full-screen backgrounds built in the constructor; set_BG_Picture picks which one
     * shows.
     */
    Sprite gameBkSprite01,gameBkSprite02,gameBkSprite03;
    
    /**
     * Set by a touch that begins on the fighter and cleared by any other touch or by lifting the
     * finger; while it is set, dragging moves the fighter.
     */
    static boolean flag_setposition_enable =false;
    
   @Override
   public void onStart(int id) {
   }
    
   @Override
   public void onStop(int id) {
	   // Removes the node the finished action was driving.
	   Action a = Action.from(id);
	   
       Node n = a.getTarget();
       removeChild(n, true);
   }
   @Override
   public void onUpdate(int id, float progress) {
   }
	
    public void shootBullet(int offset){
    	// Offset -1 and 1 fire from a quarter of the width left or right, at three-quarters of the
    	// height; 0 fires from the nose. Any other offset leaves X and Y at 0.
    	float X = 0;
		float Y = 0;		
			switch (offset) {
			case -1:
				X = carSprite.getPositionX()-carSprite.getWidth()/4;
    			Y = carSprite.getPositionY()+carSprite.getHeight()*0.75f;
				break;
			case 0:
				X = carSprite.getPositionX();
    			Y = carSprite.getPositionY()+carSprite.getHeight();
				break;
			case 1:
				X = carSprite.getPositionX()+carSprite.getWidth()/4;
    			Y = carSprite.getPositionY()+carSprite.getHeight()*0.75f;
				break;
			default:
				break;
			}
			Sprite bulletSprite = Sprite.make(R.drawable.m0);
			bulletSprite.setContentSize(bulletSprite.getWidth()*0.5f, bulletSprite.getHeight()*0.5f);
			bulletSprite.setAutoFit(true);
			bulletSprite.autoRelease();
    		bulletSprite.setPosition(X, Y);
    		addChild(bulletSprite);
    		bulletSprites.add(bulletSprite);
    		   
    		// Flies to 100 above the top edge in a fixed 0.7 s, so a longer path means a faster
    		// bullet. From y = 150 on an 800-high screen it covers 750 units.
    		MoveTo moveTo = MoveTo.make(0.7f, X, Y, X, s.height+100);
    		bulletSprite.runAction(moveTo);
    		moveTo.setCallback(new Action.Callback() {
    			@Override
    			public void onUpdate(int id, float progress) {
    			}
    			
    			@Override
    			public void onStop(int id) {
    				Action a = Action.from(id);
    				Node n = a.getTarget();
    				bulletSprites.remove(n);
    				removeChild(n, true);
    				/* n == bulletSprite */
    			}
    			
    			@Override
    			public void onStart(int id) {		
    			}
    		});
    }
    
    public void create_Bullet_Enemy(float x,float y,int type){
    	float scale_bullet_duck = 1.0f;
    	Texture2D tex_bullet;	
    	
    	// Types 1 to 6 choose a bullet texture, and any other type falls back to m9.
    	switch (type) {
		case 1:				
			tex_bullet = Texture2D.make(R.drawable.m1);
			break;
		case 2:
			tex_bullet = Texture2D.make(R.drawable.m2);
			break;
		case 3:
			tex_bullet = Texture2D.make(R.drawable.m3);
			break;
		case 4:
			tex_bullet = Texture2D.make(R.drawable.m7);
			break;
		case 5:
			tex_bullet = Texture2D.make(R.drawable.m8);
			break;
		case 6:
			tex_bullet = Texture2D.make(R.drawable.m9);
			break;
		default:
			tex_bullet = Texture2D.make(R.drawable.m9);
			break;
		}
		tex_bullet.autoRelease();
    	
    	Sprite bulletSprite = Sprite.make(tex_bullet);
		bulletSprite.setContentSize(bulletSprite.getWidth()*scale_bullet_duck, bulletSprite.getHeight()*scale_bullet_duck);
		bulletSprite.setAutoFit(true);
		bulletSprite.setAnchor(0.5f, 0);
		bulletSprite.setPosition(x, y);
		addChild(bulletSprite,App.Z_SuperGun);
		bulletOfDuckSprites.add(bulletSprite);
		
		// Ends at -y, as far below zero as it started above, in a fixed App.DUCK_BULLET_TIME. A
		// bullet from y = 600 travels 1200 units, so higher shooters fire faster bullets.
		MoveTo moveTo = MoveTo.make(App.DUCK_BULLET_TIME, x, y, x, -y);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}
			
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletOfDuckSprites.remove(n);
				
				removeChild(n, true);
				/* n == bulletSprite */
			}
			
			@Override
			public void onStart(int id) {		
			}
		});
    }
    
    public void create_Bullet_Pig(float x,float y,int type){
    	final float scale_bullet_pig = 1.0f;
    	Texture2D tex_bullet;	
    	
    	// Type 5 uses m5; type 4 and any other type use m4.
    	switch (type) {
		case 4:				
			tex_bullet = Texture2D.make(R.drawable.m4);
			break;
		case 5:
			tex_bullet = Texture2D.make(R.drawable.m5);
			break;
		default:
			tex_bullet = Texture2D.make(R.drawable.m4);
			break;
		}
		tex_bullet.autoRelease();
    	
    	Sprite bulletSprite = Sprite.make(tex_bullet);
		bulletSprite.setContentSize(bulletSprite.getWidth()*scale_bullet_pig, bulletSprite.getHeight()*scale_bullet_pig);
		bulletSprite.setAutoFit(true);
		bulletSprite.setAnchor(0.5f, 0);
		bulletSprite.setPosition(x, y);
		addChild(bulletSprite,App.Z_SuperGun);
		bulletOfPigSprites.add(bulletSprite);
		
		// Unlike duck bullets, pig bullets stop at y = 0, the bottom edge, after
		// App.PIG_BULLET_TIME.
		MoveTo moveTo = MoveTo.make(App.PIG_BULLET_TIME, x, y, x, 0);
		bulletSprite.runAction(moveTo);
		moveTo.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int id, float progress) {
			}			
			@Override
			public void onStop(int id) {
				Action a = Action.from(id);
				Node n = a.getTarget();
				bulletOfPigSprites.remove(n);
				removeChild(n, true);
			}		
			@Override
			public void onStart(int id) {		
			}
		});
    }
    
    /**
     * The active beam, or null when there is none. shootSuperGun creates it, update resizes it
     * each frame, dragging moves it, and it is removed when beam time runs out, on a double-gun
     * pickup or on death.
     */
    public Sprite supergunSprite = null;
    
	public void shootSuperGun() {
    	// The beam is anchored at its bottom centre at the fighter's mid-height and runs to the
    	// top of the screen. For a screen 800 high and a fighter 80 high with its base at 100, it
    	// starts at 140 and is 660 tall.
    	supergunSprite = Sprite.make(R.drawable.m6_new);    	
    	supergunSprite.autoRelease();
    	addChild(supergunSprite,App.Z_SuperGun,App.TAG_SUPERGUN);

		float h = carSprite.getHeight();
    	float X = carSprite.getPositionX();
    	float y0 = carSprite.getPositionY()+h/2;
    	

    	supergunSprite.setAnchor(0.5f, 0);
		supergunSprite.setPosition(X, y0);
		supergunSprite.setContentSize(carSprite.getWidth()*1/2, (s.height-y0)*1.0f);
		supergunSprite.setAutoFit(true);
			
    }    
    
    /** 按高度排序duck和pig列表 */
    public void flushList() {
    	// Bubble sort by Y, lowest first. Each pass moves the highest remaining entry to the end
    	// of the list, so n entries need n-1 passes.
    	HashMap<String, Object> map1 = new HashMap<String, Object>();
		HashMap<String, Object> map2 = new HashMap<String, Object>();
    	Sprite duck1,duck2,pig1,pig2;
    	float h1,h2;
    	for (int i = 0; i < duckArrayList.size() - 1; i++) {
    		for (int j = 0; j < duckArrayList.size() - i - 1; j++) {
    			map1 = duckArrayList.get(j);
    			map2 = duckArrayList.get(j+1);
    			   
    			duck1 = (Sprite) map1.get("duck");
    			duck2 = (Sprite) map2.get("duck");

		    	h1 = duck1.getPositionY();
		    	h2 = duck2.getPositionY();
		    	if (h1 > h2) {
		    		duckArrayList.set(j, map2);
		    		duckArrayList.set(j+1, map1);
		    	}
			}
			
		}
    	
    	for (int i = 0; i < pigArrayList.size() - 1; i++) {
    		for (int j = 0; j < pigArrayList.size() - i - 1; j++) {
    			map1 = pigArrayList.get(j);
    			map2 = pigArrayList.get(j+1);
    			pig1 = (Sprite) map1.get("pig");
    			pig2 = (Sprite) map2.get("pig");

		    	h1 = pig1.getPositionY();
		    	h2 = pig2.getPositionY();
		    	if (h1 > h2) {
		    		pigArrayList.set(j, map2);
		    		pigArrayList.set(j+1, map1);
		    	}
			}
			
		}
	}
    
   
   
	public void flushDisplay() {
		// The score shown is this run's score plus the score stored for the level; the life bar's
		// X scale follows App.lifeScale.
		label_LV.setText(""+App.LEVEL);
		label_M.setText(""+App.BOMBCOUNT);
		label_S.setText(""+(App.SCORE+getStepScore(App.LEVEL)));

		sprite_life.setScaleX(App.lifeScale);	
	}
	
	public void run_Pig_Action(final Sprite sprite) {
		// The pig must have a child tagged App.TAG_BOSS_1. It is shown at once and hidden again by
		// the onStop of a 0.2 s DelayTime.
		sprite.getChild(App.TAG_BOSS_1).setVisible(true);
		DelayTime d = DelayTime.make(0.2f);
		sprite.runAction(d);
		d.setCallback(new Action.Callback() {			
			@Override
			public void onUpdate(int id, float progress) {
			}			
			@Override
			public void onStop(int id) {
				sprite.getChild(App.TAG_BOSS_1).setVisible(false);
			}			
			@Override
			public void onStart(int id) {		
			}
		});
	}
	
	public void run_I_Action(final Sprite sprite) {
		// Shows the hurt overlay that the constructor tagged App.TAG_I on the fighter, then hides
		// it again after 0.4 s.
		sprite.getChild(App.TAG_I).setVisible(true);
		DelayTime d = DelayTime.make(0.4f);
		sprite.runAction(d);
		d.setCallback(new Action.Callback() {			
			@Override
			public void onUpdate(int id, float progress) {
			}			
			@Override
			public void onStop(int id) {
				sprite.getChild(App.TAG_I).setVisible(false);
			}			
			@Override
			public void onStart(int id) {		
			}
		});
	}
}
