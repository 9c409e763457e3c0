/*
 * Stand-in for the ad, more-games and exit SDK (com.wyh.framework): each call is logged and shows
 * nothing; exit finishes the activity.
 */
package com.wyh.framework;

import android.app.Activity;
import android.util.Log;

/**
 * Every method takes an activity, but only exit uses it; the others ignore it and keep no state.
 */
public class SDK {
	private static final String TAG = "SDK";

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void showFullScreen(Activity activity) {
		Log.i(TAG, "showFullScreen");
	}

	public static void adRequest(Activity activity, int position) {
		Log.i(TAG, "adRequest " + position);
	}

	public static void popInterstitial(Activity activity) {
		Log.i(TAG, "popInterstitial");
	}

	public static void exit(Activity activity) {
		Log.i(TAG, "exit");
		activity.finish();
	}
}
