/*
 * Logs the current App.LEVEL when built and keeps ComScene's first two duck rounds unchanged.
 */
package com.v.steps;

import com.solnerio.fighter.App;
import com.solnerio.fighter.ComScene;

public class Scene0 extends ComScene{

	public Scene0() {
		
		System.out.println("step " +App.LEVEL);
		
	}
	@Override
	public void addDuck_Round01(){
		super.addDuck_Round01();
	}
	@Override
	public void addDuck_Round02(){
	 	
		super.addDuck_Round02();
	}
	
}
