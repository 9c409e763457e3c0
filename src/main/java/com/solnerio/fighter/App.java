/*
 * Holds the game's shared constants and mutable static state: game state codes, node tags,
 * database column names, drawable and raw resource ids, tuning numbers, draw-order levels and
 * flags. Everything is static, so values last for the whole process and other classes read and
 * write them directly. For example, MainActivity writes the music flags and the ad view reference,
 * and LoadingScene reads LEVEL to pick a scene. No access is synchronized.
 */
package com.solnerio.fighter;

import android.media.MediaPlayer;
import android.view.View;

public class App {
	
	
	/* Game State Constant */
	public static final int GAME_FREE = 0 ,
							GAME_WIN = 1 ,
							GAME_LOOSE = -1 ,
							GAME_ONGOING = 2 ,
							GAME_PAUSED = 3,
							GAME_RESUME = 4,
		                    GAME_OVER_TIME = 120 ;	
	/* Tags */
	public static final int TAG_BOSS_0 = 100 ,
							TAG_BOSS_1 = 101 ,
							
							TAG_I = 102,
							TAG_SUPERGUN = 1002;
	/* config */
	public static final String TB_ID = "id",
						       TB_STATE = "state",
						       TB_STEP = "step",
						       TB_SCORE = "score";
	
	
	/* App Values -- can change! */

	public static int LEVEL;
	public static int SCORE = 0;
	/**
	 * Starts as GAME_FREE (0), one of the GAME_ codes above.
	 */
	public static int GAME_STATE = GAME_FREE;
	/**
	 * Released in MainActivity.onDestroy when it is not null.
	 */
	public static MediaPlayer mpSuperGun = null;
	/** Rescources Id*/
	//bg_pics
	public static  int   S1_1 = R.drawable.s1_1;
	/**
	 * These drawable ids are non-final statics, unlike the final MSC_ ids below, so they can be
	 * reassigned at runtime.
	 */
	public static int   S1_1_Shadow = R.drawable.s1_1_shadow;
	public static int   S1_2 = R.drawable.s1_2;
	public static int   S1_3 = R.drawable.s1_3;
	public static int   S1_3_Shadow = R.drawable.s1_3_shadow;
	public static int   S1_4 = R.drawable.s1_4;
	public static int   S1_5 = R.drawable.s1_5;
	
	public static int   S2_1 = R.drawable.s2_1;
	public static int   S2_2 = R.drawable.s2_2;
	public static int   S2_3 = R.drawable.s2_3;
	public static int   S2_4 = R.drawable.s2_4;
	public static int   S2_5 =  R.drawable.s2_5;
	
	public static  int   S3_1 = R.drawable.s3_1;
	public static  int   S3_2 = R.drawable.s3_2;
	public static int   S3_3 = R.drawable.s3_3;
	public static int   S3_3_Hurt = R.drawable.s3_3_hurt;
	public static int   S3_3_Shadow = R.drawable.s3_3_shadow;
	public static int   S3_4 = R.drawable.s3_4;
	public static int   S3_5 =  R.drawable.s3_5;
	public static int   S3_Boss =  R.drawable.s3_boss;
	public static int   S3_Boss_hurt =  R.drawable.s3_boss_hurt;
	
	/**
	 * These ids are package-private and final, so only classes in this package can use them.
	 * MSC_BTN_CLICK below is public and names the same a_btn sound that MainActivity plays
	 * directly.
	 */
	static final int   MSC_BG = R.raw.msc_bg,
			           MSC_GAMEOVER = R.raw.msc_gameover,
			           MSC_BOOM = R.raw.sfx_explosion_01,
			           MSC_COMPLETE = R.raw.msc_complete,
			           MSC_BG_S1 = R.raw.msc_s1,
			           MSC_BG_S2 = R.raw.msc_s2,
			           MSC_BG_S3 = R.raw.msc_s3,
			           MSC_GET_CREDIT = R.raw.msc_pickup,
			           MSC_SHOOT_BOMB = R.raw.msc_missile,
			           MSC_MY_FIRE = R.raw.player_shot_nomral,
			           MSC_SUPER_GUN = R.raw.a_supergun;
	public static final int MSC_BTN_CLICK = R.raw.a_btn;
	public static int START_BOMBCOUNT = 5;//炸弹数目
	/**
	 * Copied from START_BOMBCOUNT once at class initialization, so it starts at 5 and does not
	 * follow later changes to START_BOMBCOUNT.
	 */
	public static int BOMBCOUNT = START_BOMBCOUNT; 
	public static int HP = 3;//个人血量
	public static float ADLINE = 70;
	public static boolean flag_msc_on = true;
	public static boolean flag_boomming = true; 
	public static boolean flag_move = true;
	/**
	 * MainActivity loads these from the msc preferences keys bgmsc and gmmsc, which default to
	 * true. EN_GM_MUSIC also decides whether menu clicks play the button sound.
	 */
	public static boolean EN_BG_MUSIC = true;
	public static boolean EN_GM_MUSIC = true;
	/**
	 * MainActivity sets this to true to ask its next update() to reread the sound preferences, and
	 * update() clears it afterwards.
	 */
	public static boolean flag_Changed = true;
	public static boolean flagOfStep = true;// 进入是否level1
	public static boolean flagOfMain = true;
	public static int   SCENE_TYPE = 1;
	public static int   SCORE_DUCK;
	public static int   SCORE_PIG;
	public static boolean flag_bgmsc_set_en = true;
	public static int   BULLET_TYPE = 0;
	public static int   BULLET_TYPE_DUCK = 1;
	public static int   HIT = 0;  
	public static float lifeScale=1.0f;
	public static boolean flag_game_in = false;
	public static boolean flag_switch_bgmusic = false;
	public static boolean flag_from_menu_step = false;
	public static float DUCK_BULLET_TIME = 20;
	public static float PIG_BULLET_TIME = 2.7f;
	public static boolean flag_change_bk = true;
	public static boolean flag_supergun_added = true; 
	public static boolean flag_test_supergun = true; 
	public static boolean flag_superguncollision= false;
	public static boolean flag_flushdisplay_en = false;
	/**
	 * HURT takes the value 0.1f from HURT_DUCK_BULLET at initialization. As a primitive copy, it
	 * keeps that value if HURT_DUCK_BULLET later changes.
	 */
	public static float   HURT_DUCK_BULLET = 0.1f,
						  HURT_PIG_BULLET = 0.2f,
			              HURT_COLLISION = 0.01f,
			              HURT = HURT_DUCK_BULLET;
	public static int  HP_SUPERGUN = 10;
	public static int  HP_BOMB = 100;
	public static int HP_BULLET = 10;
	//窗口优先级
	public static int H4=4,H3 = 3,H2 = 2,H1 = 1,H0 = 0;
	/**
	 * Each Z_ field copies one of the H levels at class initialization, for example Z_Fighter gets
	 * 3 and Z_Duck gets 0. Changing an H field later does not update them.
	 */
	public static int Z_DISPLAY = H4;
	public static int Z_StartBK = H4;
	public static int Z_PauseBK = H4;
	public static int Z_WinBK = H4;
	public static int Z_Fighter = H3;
	public static int Z_BOMB = H3;
	public static int Z_BOOM = H3;
	public static int Z_SuperGun = H2;
	public static int Z_SuperGun_BOOM = H2;
	public static int Z_CREDIT = H3;
	public static int Z_Duck = H0;
	
	public static boolean flag_invincible =false;
	public static int  CREDIT_TIME_DOUBLE = 0;
	public static int  CREDIT_TIME_SUPERGUN =0;
	public static int  CREDIT_TIME_invincible = 0;
	public static int ONE_SUPERGUN_TIME = 50;
	public static int ONE_DOUBLE_TIME = 500;
	public static int ONE_invincible_TIME = 300;
	public static int VVV = 300;
	/**
	 * Set in MainActivity.onCreate. The menu's update() makes it visible when it is GONE.
	 */
	public static View MyGoogleView = null;
	//google
	public static boolean  flag_ADset_En =true;
	public static boolean  flag_exit = false;
	public static boolean  flag_shoot_collision_en = true;
	public static boolean flag_fighter_boom = false;
}
