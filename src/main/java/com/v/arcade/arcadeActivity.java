package com.v.arcade;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class arcadeActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate so the activity starts in landscape.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏	
		super.onCreate(savedInstanceState);
		System.out.println("arcade");
	}
}
