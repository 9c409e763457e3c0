/*
 * Builds the level-select screen: a background, a frame and a vertical scrolling grid of twelve
 * level buttons in four rows of three, each drawn as unfinished, current or finished according to
 * the state stored for that level in the database, with its number drawn from a digit sheet. Each
 * button's TargetSelector calls level(int) with its level number. level(int) rejects locked
 * levels, sets the shared App flags and switches to LoadingScene. update(float) runs every frame
 * and uses App flags set elsewhere to clear the entry flag and to restart background music after
 * returning from a level. The back button also raises an App flag before the default handling.
 */
package com.solnerio.fighter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.v.db.MyDbHelper;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class StepScene extends Scene {
	
	static ArrayList<Sprite> levelArrayList=new ArrayList<Sprite>();
	static ArrayList<Sprite> levelArrayList_clicked=new ArrayList<Sprite>();
	/**
	 * Window size read once when the scene is built; all full-screen sizing and centring below
	 * uses it.
	 */
	WYSize size=Director.getInstance().getWindowSize();
	
	/**
	 * Index i holds the selector for level i+1, so a level number n maps to get(n-1).
	 */
	ArrayList<TargetSelector>tsTargetSelectors=new ArrayList<TargetSelector>();
	
	MyDbHelper mHelper;	
	/**
	 * Shared by the constructor and level(int); each query result is closed before the next one
	 * replaces it.
	 */
	Cursor cursor=null;
	
	public SharedPreferences preference=null;
	
	/**
	 * Size of one cell of the digit sheet, set in the constructor and used by frameAt.
	 */
	public float ITEM_WIDTH;
	public float ITEM_HEIGHT;
	
	public StepScene() {
		App.GAME_STATE=App.GAME_FREE;
		
		Texture2D tex_bk=Texture2D.make(R.drawable.level_bg);
		tex_bk.autoRelease();
		Sprite bkSprite=Sprite.make(tex_bk);
		bkSprite.setContentSize(size.width, size.height);	
		bkSprite.setPosition(size.width/2, size.height/2);
		bkSprite.setAutoFit(true);
		this.addChild(bkSprite);
		
		Texture2D tex_bkframe=Texture2D.make(R.drawable.level_frame);
		tex_bkframe.autoRelease();
		Sprite bkframeSprite=Sprite.make(tex_bkframe);
		bkframeSprite.setContentSize(size.width, size.height);	
		bkframeSprite.setPosition(size.width/2, size.height/2);
		bkframeSprite.setAutoFit(true);
		this.addChild(bkframeSprite);
		
		// Only scrolls vertically and is 75% of the screen tall, centred horizontally and lowered
		// by 20dp.
		ScrollableLayer layer=ScrollableLayer.make();
		layer.setContentSize(size.width,size.height*0.75f);
		layer.setRelativeAnchorPoint(true);
		layer.setPosition(size.width/2,
				size.height/2-DP(20));
		layer.setVertical(true);
		layer.setHorizontal(false);
		layer.setLeftMargin(0);
		layer.setRightMargin(0);
		layer.setTopMargin(DP(0));
		layer.setBottomMargin(DP(10));
		this.addChild(layer);
		float w_layer=layer.getWidth();
		
		Sprite levelSpr=Sprite.make(R.drawable.finished);
		
		float y0=0;
		// Row spacing is based on the button image's width; each row sits 1.2 of that below the
		// previous one.
		float deltaY=levelSpr.getWidth();
		
		Texture2D t2d_finished_font=Texture2D.make(R.drawable.finished_font);
		Texture2D t2d_unfinished_font=Texture2D.make(R.drawable.unfinished_font);
		Texture2D t2d_current_font=Texture2D.make(R.drawable.current_font);
		t2d_finished_font.autoRelease();
		t2d_unfinished_font.autoRelease();
		t2d_current_font.autoRelease();
		
		Texture2D t2d_finished=Texture2D.make(R.drawable.finished);
		Texture2D t2d_unfinished=Texture2D.make(R.drawable.unfinished);
		Texture2D t2d_current=Texture2D.make(R.drawable.current);
		t2d_finished.autoRelease();
		t2d_unfinished.autoRelease();
		t2d_current.autoRelease();
		
		// The digit sheet holds ten equal cells in one row, so a 300px-wide sheet gives cells 30px
		// wide.
		ITEM_WIDTH = t2d_finished_font.getWidth()/10; 
        ITEM_HEIGHT = t2d_finished_font.getHeight(); 

		
		for(int i=0;i<12;i++){
			TargetSelector ts=new TargetSelector(this, "level(int)",new Object[]{i+1});
			tsTargetSelectors.add(ts);
		}
		
		// state starts at -1 and is not reset between lookups, so a level with no row keeps the
		// state of the level queried just before it.
		int levelNum=-1;
		int state=-1;
		int shi;
		int ge;
		Texture2D fontText2D=null;
		mHelper= new MyDbHelper(Director.getInstance().getContext());
		// Each pass builds one row in the order middle (2+3i), left (1+3i) and right (3+3i); the
		// side buttons are placed relative to the middle one.
		for(int i=0;i<4;i++){
			levelNum=2+i*3;
			Sprite levelSprite2s=null;
			
			cursor=mHelper.getAStep(levelNum);
			// Column 2 of the step row is the level state: -1 unfinished, 0 current, 1 finished.
			if(cursor.moveToFirst()){
				state=cursor.getInt(2);
			}else{
				System.out.println("error");
			}
			cursor.close();
			
			switch(state){
			case -1:
				levelSprite2s=Sprite.make(t2d_unfinished);
				fontText2D=t2d_unfinished_font;
				break;
			case 0:
				levelSprite2s=Sprite.make(t2d_current);
				fontText2D=t2d_current_font;
				break;
			case 1:
				levelSprite2s=Sprite.make(t2d_finished);
				fontText2D=t2d_finished_font;
				break;
			}
			
			// The same sprite serves as normal and pressed image; the press feedback comes from
			// the 1.1 click scale.
			Button levelSprite2=Button.make(levelSprite2s, levelSprite2s, null,null, tsTargetSelectors.get(levelNum-1));
			levelSprite2.setClickScale(1.1f);
			layer.addScrollableChild(levelSprite2);
			levelSprite2.setPosition(w_layer/2-levelSprite2.getWidth()*0.5f, y0-i*deltaY*1.2f);
			
			
			// The sheet is ordered 1 to 9 then 0, so digit d uses cell d-1 and 0 uses cell 9. For
			// example, level 12 gives cells 0 and 1, and level 5 gives cells 9 and 4, so
			// single-digit levels show a leading zero.
			shi=levelNum/10;
			ge=levelNum%10;
			if(shi==0){
				shi=9;
			}else{
				shi=shi-1;
			}
			
			Sprite shiSpr=Sprite.make(fontText2D, frameAt(shi,0));
			
			if(ge==0){
				ge=9;
			}else{
				ge=ge-1;
			}
			Sprite geSpr=Sprite.make(fontText2D, frameAt(ge,0));
			// The units digit is a child of the tens digit and sits one cell width to its right.
			geSpr.setAnchor(0, 0);
			shiSpr.addChild(geSpr);
			geSpr.setPosition(geSpr.getWidth(), 0);
			levelSprite2.addChild(shiSpr);
			// With its anchor at its right edge, the tens digit ends at the button's centre and
			// the units digit extends past it, so the pair straddles the centre.
			shiSpr.setAnchor(1.0f, 0.5f);
			shiSpr.setScale(0.8f);
			shiSpr.setPosition(levelSprite2.getWidth()/2, levelSprite2.getWidth()/2);
			
			
			levelNum=1+i*3;
			Sprite levelSprite1s=null;
			
			cursor=mHelper.getAStep(levelNum);
			if(cursor.moveToFirst()){
				state=cursor.getInt(2);
			}else{
				System.out.println("error");
			}
			cursor.close();
			
			switch(state){
			case -1:
				levelSprite1s=Sprite.make(t2d_unfinished);
				fontText2D=t2d_unfinished_font;
				break;
			case 0:
				levelSprite1s=Sprite.make(t2d_current);
				fontText2D=t2d_current_font;
				break;
			case 1:
				levelSprite1s=Sprite.make(t2d_finished);
				fontText2D=t2d_finished_font;
				break;
			}
			
			Button levelSprite1=Button.make(levelSprite1s, levelSprite1s, null,null, tsTargetSelectors.get(levelNum-1));
			levelSprite1.setClickScale(1.1f);
			layer.addScrollableChild(levelSprite1);
			// Left column sits 1.1 button widths left of the middle button on the same row.
			levelSprite1.setPosition(levelSprite2.getPositionX()-levelSprite2.getWidth()*1.1f
					, y0-i*deltaY*1.2f);
			
			shi=levelNum/10;
			ge=levelNum%10;
			if(shi==0){
				shi=9;
			}else{
				shi=shi-1;
			}
			shiSpr=Sprite.make(fontText2D, frameAt(shi,0));
			if(ge==0){
				ge=9;
			}else{
				ge=ge-1;
			}
			geSpr=Sprite.make(fontText2D, frameAt(ge,0));
			geSpr.setAnchor(0, 0);
			shiSpr.addChild(geSpr);
			geSpr.setPosition(geSpr.getWidth(), 0);
			levelSprite1.addChild(shiSpr);
			shiSpr.setAnchor(1.0f, 0.5f);
			shiSpr.setScale(0.8f);
			shiSpr.setPosition(levelSprite2.getWidth()/2, levelSprite2.getWidth()/2);
			
			levelNum=3+i*3;
			Sprite levelSprite3s=null;
			
			cursor=mHelper.getAStep(levelNum);
			if(cursor.moveToFirst()){
				state=cursor.getInt(2);
			}else{
				System.out.println("error");
			}
			cursor.close();
			
			switch(state){
			case -1:
				levelSprite3s=Sprite.make(t2d_unfinished);
				fontText2D=t2d_unfinished_font;
				break;
			case 0:
				levelSprite3s=Sprite.make(t2d_current);
				fontText2D=t2d_current_font;
				break;
			case 1:
				levelSprite3s=Sprite.make(t2d_finished);
				fontText2D=t2d_finished_font;
				break;
			}
			
			Button levelSprite3=Button.make(levelSprite3s, levelSprite3s, null,null, tsTargetSelectors.get(levelNum-1));
			levelSprite3.setClickScale(1.1f);
			layer.addScrollableChild(levelSprite3);
			// Right column mirrors the left, 1.1 button widths to the right of the middle button.
			levelSprite3.setPosition(levelSprite2.getPositionX()+levelSprite2.getWidth()*1.1f
					, y0-i*deltaY*1.2f);
			
			shi=levelNum/10;
			ge=levelNum%10;
			if(shi==0){
				shi=9;
			}else{
				shi=shi-1;
			}
			shiSpr=Sprite.make(fontText2D, frameAt(shi,0));
			if(ge==0){
				ge=9;
			}else{
				ge=ge-1;
			}
			geSpr=Sprite.make(fontText2D, frameAt(ge,0));
			geSpr.setAnchor(0, 0);
			shiSpr.addChild(geSpr);
			geSpr.setPosition(geSpr.getWidth(), 0);
			levelSprite3.addChild(shiSpr);
			shiSpr.setAnchor(1.0f, 0.5f);
			shiSpr.setScale(0.8f);
			shiSpr.setPosition(levelSprite2.getWidth()/2, levelSprite2.getWidth()/2);
			
		}
		// level(int) later calls getAStep and closeDB on this same helper.
		mHelper.closeDB();	
		
        // Cleared by update on its first frame, which also resets App.flag_game_in.
        App.flagOfStep=true;
		
		TargetSelector ts=new TargetSelector(this, "update(float)", new Object[]{0f});
		this.schedule(ts);//invoke "update(float dt)" every cycle
		
		
	}
	
    /**
     * Maps a cell of the digit sheet to a rectangle; for example, column 9 with 30px cells starts
     * at x=270, and row is always 0 here.
     */
    public WYRect frameAt(int column, int row) { 
        return WYRect.make(column * ITEM_WIDTH, row * ITEM_HEIGHT, ITEM_WIDTH, ITEM_HEIGHT); 
    } 
	
	/**
	 * Runs every frame through the selector scheduled in the constructor. Each branch resets its
	 * own flag, so it acts once per setting.
	 */
	public void update(float dt) {//是个selector
		if(App.flagOfStep){
			App.flagOfStep=!App.flagOfStep;
			App.flag_game_in=false;
     	}
		
		//after clicking the button
		if(App.flag_from_menu_step){
			System.out.println("yes from menu");
				//for bgmusic
				preference=Director.getInstance().getContext().getSharedPreferences("msc", Activity.MODE_PRIVATE);
				App.EN_BG_MUSIC=preference.getBoolean("bgmsc", true);//default is open
			    if(App.EN_BG_MUSIC){
			      AudioManager.playBackgroundMusic(R.raw.msc_bg);
			    }
				App.flag_from_menu_step=false;
		}
     
	}
	
  /**
   * Converts a density-independent size to pixels for the current screen.
   */
  private float DP(float dp) {
  	return ResolutionIndependent.resolveDp(dp);
  }
  
    /**
     * Called through a button's selector with the level number 1 to 12. The state is queried again
     * here, not taken from when the button was drawn.
     */
    public void level(final int levelNum){
        if(App.EN_GM_MUSIC){
    		AudioManager.playEffect(R.raw.a_btn);
    	}
        
		cursor=mHelper.getAStep(levelNum);
		int state=0;
		if(cursor.moveToFirst()){
			state=cursor.getInt(2);
		}else{
			System.out.println("error");
		}
		cursor.close();
		mHelper.closeDB();
		
	    // State -1 means the level is locked, so the tap only plays the click sound.
	    if(state==-1){
	      return;
	    }
	  if(AudioManager.isBackgroundPlaying()){
        AudioManager.stopBackgroundMusic();
      }
      App.flag_from_menu_step=true;
	  App.flag_change_bk=true;
	  App.LEVEL=levelNum;
	  // SCENE_TYPE is 1 for levels 1–3, 2 for 4–7 and 3 for 8–12. For levels 1 and 6–12 it is
	  // assigned after the LoadingScene is constructed, so that constructor sees the previous
	  // value.
	  switch(levelNum){
	  case 1:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=1;
	    break;
	  case 2:
	    App.SCENE_TYPE=1;
	    Director.getInstance().replaceScene(new LoadingScene());
	    break;
	  case 3:
	    App.SCENE_TYPE=1;
	    Director.getInstance().replaceScene(new LoadingScene());
	    break;
	  case 4:
	    App.SCENE_TYPE=2;
	    Director.getInstance().replaceScene(new LoadingScene());
	    break;
	  case 5:
	    App.SCENE_TYPE=2;
	    Director.getInstance().replaceScene(new LoadingScene());
	    break;
	  case 6:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=2;
	    break;
	  case 7:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=2;
	    break;
	  case 8:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=3;
	    break;
	  case 9:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=3;
	    break;
	  case 10:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=3;
	    break;
	  case 11:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=3;
	    break;
	  case 12:
	    Director.getInstance().replaceScene(new LoadingScene());
	    App.SCENE_TYPE=3;
	    break;
	  }
	}

    //back button pressed
    @Override
    protected boolean onBackButton() { 
    	// Raised before the default back handling, so it is set even if the superclass leaves the
    	// scene.
    	App.flag_Changed=true;  	
	    	return super.onBackButton();
    }

	
}
