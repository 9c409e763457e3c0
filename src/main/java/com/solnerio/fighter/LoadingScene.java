/*
 * Shows a loading screen and then replaces itself with the level scene chosen by App.LEVEL. The
 * screen is a full-window background darkened by two translucent black layers, with a looping
 * three-frame animation on top. The constructor builds the layers, calls load() to start the
 * animation, and schedules update() to count ticks in mStep. The switch to the level is triggered
 * from the animation's onStart callback, not from mStep.
 */
package com.solnerio.fighter;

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
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 读取资源，动画.
 * */
public class LoadingScene extends Scene {

	/**
	 * The constructor reads the window size first. runLoadingAction uses it for centering, so
	 * load() must run after it is set.
	 */
	public WYSize s;
	/** 载入步骤计数 */
	public int mStep = 0;

	Sprite loadSprite = null;

	public LoadingScene() {
		// 获取窗口对象
		s = Director.getInstance().getWindowSize();
		// 添加背景图
		Sprite loadingSprite = (Sprite) Sprite.make(R.drawable.level_bg).autoRelease();
		loadingSprite.setPosition(s.width / 2, s.height / 2);
		loadingSprite.setContentSize(s.width, s.height);
		addChild(loadingSprite);
		// 添加背景色
		ColorLayer colorLayer = (ColorLayer) ColorLayer.make(WYColor4B.make(0, 0, 0, 100))
				.autoRelease();
		addChild(colorLayer);

		// 透明度
		ColorLayer colorLayer1 = (ColorLayer) ColorLayer.make(WYColor4B.make(0, 0, 0, 100))
				.autoRelease();
		addChild(colorLayer1);

		load();

		// 定时更新
		schedule(new TargetSelector(this, "update(float)", new Object[] { 0f }));

	}

	/** 定时自动更新 */
	public void update(float dt) {
		// Counts scheduled calls; dt is ignored.
		mStep++;
	}

	/**
	 * 加载资源.
	 * 
	 * */
	public void load() {
		/* 显示移动弧形动画 */
		runLoadingAction();

	}

	/**
	 * 添加动画，进入游戏事件
	 * 
	 * */
	public void runLoadingAction() {
		loadSprite = Sprite.make(R.drawable.loading1);
		loadSprite.autoRelease();
		addChild(loadSprite);
		loadSprite.setPosition(s.width / 2, s.height * 1f / 2);
		loadSprite.setScale(0.7f);

		// Three frames of 0.4 s each, so one cycle of the loop lasts 1.2 s.
		Animation animation = new Animation(0);
		animation.autoRelease();
		animation.addFrame(0.4f, R.drawable.loading1);
		animation.addFrame(0.4f, R.drawable.loading2);
		animation.addFrame(0.4f, R.drawable.loading3);
		Animate mAnimate = Animate.make(animation);
		RepeatForever forever = RepeatForever.make(mAnimate);
		loadSprite.runAction(forever);

		// goToGame is called from onStart, while onUpdate and onStop do nothing.
		mAnimate.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int id, float progress) {

			}

			@Override
			public void onStop(int id) {

			}

			@Override
			public void onStart(int id) {
				System.out.println("action ");
				goToGame();
			}
		});
	}

	/** 跳转到游戏 */
	public void goToGame() {
		// LEVEL 1 to 12 maps to Scene001 to Scene012, and replaceScene drops this scene. Any other
		// value, including the default 0 of the uninitialized static, matches no case and leaves
		// the loading screen up.
		switch (App.LEVEL) {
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
			break;
		}
		
	}
}
