/*
 * Runs the main menu. Three buttons open the level-select scene, the arcade scene or a more-games
 * screen, and two toggles flip the background-music and sound-effect switches stored in the msc
 * SharedPreferences. A toggle touch only writes the preference and sets App.flag_Changed; the
 * scheduled update() then rereads both switches, swaps the on and off sprites, starts or stops the
 * menu music and clears the flag. The layer's constructor also seeds the level table for levels 1
 * to 12, and update() shows the ad view once while App.flag_ADset_En is set. The lifecycle
 * callbacks forward to SDK, and onDestroy releases App.mpSuperGun.
 */
package com.solnerio.fighter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.v.arcade.arcadeScene;
import com.v.db.MyDbHelper;
import com.wiyun.engine.events.IKeyHandler;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.wyh.framework.CoreService;
import com.wyh.framework.SDK;

public class MainActivity extends ComActivity {
	 /**
	  * Each sound toggle is a pair of sprites at the same spot, one for on and one for off, and
	  * the code keeps one visible and the other hidden.
	  */
	 Sprite BGmscSprite ,BGmscSprite01,
			         GMMscSprite ,GMMscSprite01;
	 Layer mLayer ;
	 /**
	  * Reused for each level in the constructor's loop and closed at the end of every pass.
	  */
	 Cursor c=null;
	 MyDbHelper mHelper;
	 
	 private String appID="YOUR_APP_ID"; 
	 private String appSecret="YOUR_APP_SECRET"; 
	
	@Override
	protected Layer createLayer() {
		mLayer = new MyLayer();
		return mLayer;
	}

	/**
	 * Command 1 starts the menu background music and 3 stops it; any other value does nothing.
	 */
	public void play_BGMsc_menu(int command) {
		switch (command) {
		case 1:
			AudioManager.playBackgroundMusic(R.raw.msc_bg);
			break;
		case 3:
			AudioManager.stopBackgroundMusic();
			break;
		}
	}

	public static SharedPreferences preference = null;
	protected boolean flag_home = false;
	/**
	 * An inner class, so it can call the activity's getSharedPreferences and play_BGMsc_menu and
	 * fill the activity's fields.
	 */
	class MyLayer extends Layer implements IKeyHandler {
		
		public MyLayer() {
			// Setting flag_Changed makes the first update() apply the stored sound settings and
			// start or stop the menu music.
			App.flagOfMain = true;
			App.flag_Changed = true;
			System.out.println( "MainActivity");
			setTouchEnabled(true);
			 WYSize s = Director.getInstance().getWindowSize();
			   
			
		    Texture2D tex = Texture2D.make(R.drawable.startbg);
			tex.autoRelease();
			 Sprite sprite = Sprite
					.make(tex);
			addChild(sprite);
			sprite.setPosition(s.width / 2, s.height / 2);
			sprite.setContentSize(s.width, s.height);
			sprite.setAutoFit(true);
			//检测
			// 按钮
			float scale_btn = 0.7f;// 按钮缩放
			
			// The three buttons pass 0, 1 and 2 to onButtonClick. Their heights are fractions of
			// an 800-pixel layout, so on an 800-tall window they sit at y 465, 350 and 236.
			Sprite mSprite0 = Sprite
					.make(R.drawable.btn_classic);
			mSprite0.autoRelease();
			Sprite mSprite0_click = Sprite.make(R.drawable.btn_classic_click);
			mSprite0_click.autoRelease();
			// 设置监听
			Button start = Button.make(mSprite0,
					mSprite0_click, null, null, new TargetSelector(this,
							"onButtonClick(int)", new Object[] { 0 }));
			addChild(start);
			start.setPosition(s.width / 2, s.height * 465f / 800);
			start.setScale(scale_btn);

			Sprite mSprite1 = Sprite
					.make(R.drawable.btn_arcade);
			mSprite1.autoRelease();
			Sprite mSprite1_click = Sprite.make(R.drawable.btn_arcade_click);
			mSprite1_click.autoRelease();
			Button exit = Button.make(mSprite1,
					mSprite1_click, null, null, new TargetSelector(this,
							"onButtonClick(int)", new Object[] { 1 }));
			addChild(exit);
			exit.setPosition(s.width / 2, s.height * 350f / 800);
			exit.setScale(scale_btn);
			

			Sprite mSprite2 = Sprite
					.make(R.drawable.btn_more);
			mSprite2.autoRelease();
			Sprite mSprite2_click = Sprite.make(R.drawable.btn_more_click);
			mSprite2_click.autoRelease();
			Button about = Button.make(mSprite2,
					mSprite2_click, null, null, new TargetSelector(this,
							"onButtonClick(int)", new Object[] { 2 }));
			addChild(about);
			about.setPosition(s.width / 2, s.height * 236f / 800);
			about.setScale(scale_btn);
			
			BGmscSprite = Sprite.make(R.drawable.voice_on);
			addChild(BGmscSprite);
			BGmscSprite.setScale(0.7f);
			// Toggle positions scale a 480x800 layout. On a 480x800 window this toggle sits at
			// (59, 123) and the sound toggle at (132, 123).
			BGmscSprite.setPosition(s.width * 59f / 480, s.height * 123f / 800);
			BGmscSprite01 = Sprite.make(R.drawable.voice_off);
			addChild(BGmscSprite01);
			BGmscSprite01.setScale(0.7f);
			BGmscSprite01.setPosition(s.width * 59f / 480, s.height * 123f / 800);
			BGmscSprite01.setVisible(false);
			// SharedPreferences
		    preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
			// A missing key reads as true, so sound is on until the player turns it off.
			App.EN_BG_MUSIC = preference.getBoolean("bgmsc",true);
			
			if (App.EN_BG_MUSIC ==true) {
				BGmscSprite.setVisible(true);
				BGmscSprite01.setVisible(false);
			} else {
				BGmscSprite.setVisible(false);
				BGmscSprite01.setVisible(true);
			}

			GMMscSprite = Sprite.make(R.drawable.music_on);
			addChild(GMMscSprite);
			GMMscSprite.setScale(0.7f);
			GMMscSprite.setPosition(s.width * 132f / 480, s.height * 123f / 800);

			GMMscSprite01 = Sprite.make(R.drawable.music_off);
			addChild(GMMscSprite01);
			GMMscSprite01.setScale(0.7f);
			GMMscSprite01.setPosition(s.width * 132f / 480, s.height * 123f / 800);
			GMMscSprite01.setVisible(false);
			// SharedPreferences
		    preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
			App.EN_GM_MUSIC = preference.getBoolean("gmmsc",true);
			
			if (App.EN_GM_MUSIC == true) {
				GMMscSprite.setVisible(true);
				GMMscSprite01.setVisible(false);
			} else {
				GMMscSprite.setVisible(false);
				GMMscSprite01.setVisible(true);
			}
			/**
			 * 更新值表
			 * */
			mHelper = new MyDbHelper(MainActivity.this);
			// Seeds the level table for levels 1 to 12. A level with no row gets state 0 if it is
			// level 1 and -1 otherwise, and then its score is set to 0. Levels that already have a
			// row keep their state and score.
			for(int i = 1 ; i <=12 ; i++){
				c = mHelper.getAStep(i);
				if(!c.moveToFirst()){
					/**
					 * 第一关解锁
					 * */
					if(i == 1){
						mHelper.insertValue(i, 0, App.TB_STATE);
					//其他关锁
					}else{
						mHelper.insertValue(i, -1, App.TB_STATE);
					}
					//将成绩置零
					mHelper.updateValue(i, 0, App.TB_SCORE);
				
				}
				c.close();
			}
			// Closed once after the loop, since each cursor was already closed inside it.
			mHelper.closeDB();
			
			schedule(new TargetSelector(this, "update(float)", new Object[] { 0f }));
			
			//彻底设置好
			this.setKeyEnabled(true);
			this.setTouchEnabled(true);
		}
		
		public void onButtonClick(int button) {
			System.out.println( "onButtonClick---" + button);
			switch (button) {
			case 0:
				// pushScene keeps the menu underneath, unlike the replaceScene used by
				// LoadingScene.
				Director.getInstance().pushScene(new StepScene());
				break;
			case 1:
				Director.getInstance().pushScene(new arcadeScene());
				break;
			case 2:
				/*
				 * 更多游戏
				 */
				((Activity) Director.getInstance().getContext())
						.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Posted to the UI thread through runOnUiThread, with the engine's
								// context cast to Activity.
								CoreService
										.startMoreActivity((Activity) Director
												.getInstance().getContext());
							}
						});
				break;
			}
			// The click sound plays after any of the buttons, but only while EN_GM_MUSIC is true.
			if(App.EN_GM_MUSIC){
				AudioManager.playEffect(R.raw.a_btn);
			}
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			// Each toggle is hit-tested as a box centered on the on sprite's position, sized by
			// its width and height, with strict bounds. For example, a sprite at (59, 123) that is
			// 80 wide accepts x strictly between 19 and 99. The off sprite shares the same
			// position, so the same area works in either state.
			float x1, y1, w, h, x, y;
			System.out.println("yes touched");
			WYPoint p0 = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			x = p0.x;
			y = p0.y;
			/** 背景音乐 */
			x1 = BGmscSprite.getPositionX();
			y1 = BGmscSprite.getPositionY();
			w = BGmscSprite.getWidth();
			h = BGmscSprite.getHeight();
			if (x > x1 - w / 2 && x < x1 + w / 2 && y > y1 - h / 2
					&& y < y1 + h / 2) {
				App.flag_Changed = true;
				System.out.println("gamemscSprite is clicked");
				preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
				// Flips the stored value, not App.EN_BG_MUSIC. Because flag_Changed is set,
				// update() picks up the change on its next run.
				preference.edit().putBoolean("bgmsc", 
						                         !preference.getBoolean("bgmsc",true)).commit();
				if(App.EN_GM_MUSIC){
					AudioManager.playEffect(R.raw.a_btn);
				}
			}
			/** 游戏音乐 */
			x1 = GMMscSprite.getPositionX();
			y1 = GMMscSprite.getPositionY();
			w = GMMscSprite.getWidth();
			h = GMMscSprite.getHeight();
			if (x > x1 - w / 2 && x < x1 + w / 2 && y > y1 - h / 2
					&& y < y1 + h / 2) {
				App.flag_Changed = true;
				System.out.println("bkmscSprite is clicked");
				preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
				preference.edit().putBoolean("gmmsc", 
						                         !preference.getBoolean("gmmsc",true)).commit();
				// Tested against the value from before the toggle, because EN_GM_MUSIC is only
				// reread in update(). Turning sound off therefore still plays this click.
				if(App.EN_GM_MUSIC){
					AudioManager.playEffect(R.raw.a_btn);
				}
			}
			return super.wyTouchesBegan(event);
		}

		public void update(float dt) {
			// Runs once: the visibility change is posted to the UI thread and the flag is cleared
			// straight away.
			if (App.flag_ADset_En == true) {
				/*
				 * 广告
				 */
				((Activity) Director.getInstance().getContext())
						.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The null check covers the case where the ad view was never set.
								if (App.MyGoogleView != null
										&& App.MyGoogleView.getVisibility() == View.GONE) {
									App.MyGoogleView.setVisibility(View.VISIBLE);
								}
							}
						});
				App.flag_ADset_En = false;
			}
           //事后检测
			if (App.flag_Changed) {
				System.out.println("UI changed");
				// 检查更新
				App.flag_game_in = false;
				preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
				App.EN_BG_MUSIC = preference.getBoolean("bgmsc",true);
				if (App.EN_BG_MUSIC ==true) {
					BGmscSprite.setVisible(true);
					BGmscSprite01.setVisible(false);
					// On each refresh the music follows the bgmsc preference, started with command
					// 1 or stopped with command 3.
					play_BGMsc_menu(1);
				} else {
					BGmscSprite.setVisible(false);
					BGmscSprite01.setVisible(true);
					play_BGMsc_menu(3);
				}
				preference = getSharedPreferences("msc", Activity.MODE_PRIVATE);
				App.EN_GM_MUSIC = preference.getBoolean("gmmsc",true);
				if (App.EN_GM_MUSIC == true) {
					GMMscSprite.setVisible(true);
					GMMscSprite01.setVisible(false);
				} else {
					GMMscSprite.setVisible(false);
					GMMscSprite01.setVisible(true);
				}
				// Cleared last, so the next refresh waits for another change.
				App.flag_Changed = false;
			}
		}

		@Override
		protected boolean onBackButton() {
			// SDK.exit and then SDK.init are called in that order on the UI thread. The method
			// returns false at once without waiting for them.
			System.out.println("back");
			((Activity) Director.getInstance().getContext())
					.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							/*
							 * 退出程序
							 */
							SDK.exit(MainActivity.this);
							SDK.init(MainActivity.this);
						}
					});
			return false;
		}
	}
	
	  
	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	   
	    // Publishes the activity's ad view through App so that MyLayer.update can make it visible.
	    App.MyGoogleView = this.googleAdmobView;
	    
	    SDK.onCreate(this);
	    
	    /**
	     * 广告，游戏辅助
	     * 
	     * */
	    SDK.adRequest(this, CoreService.CENTER_BOTTOM);
	    
	    SDK.showFullScreen(this);
	  }
	  
	  @Override
	    protected void onPause(){
	    	super.onPause();
	    	  SDK.onPause(this);
	    	  Log.e("PAUSED","i am paused");
	    }
	    @Override
	    protected void onResume(){
	    	super.onResume();
	    	SDK.onResume(this);
	    	Log.e("PAUSED","i am resumed");
	    }
	    @Override
	    protected void onStart(){
	    	super.onStart();
	    	SDK.onStart(this);
	    }
	    @Override
	    protected void onStop(){
	    	super.onStop();
	    	SDK.onStop(this);
	    	Log.e("PAUSED","i am stopped");
	    }
	    
	    @Override
	    protected void onDestroy(){
	    	super.onDestroy();
	    	SDK.onDestroy(this);
	    	// The shared super-gun player is released here when one exists.
	    	if(App.mpSuperGun!=null){
	    		App.mpSuperGun.release();
	    	}
	    	Log.e("PAUSED","i am destroyed");
	    }
}
