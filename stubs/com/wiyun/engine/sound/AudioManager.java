/* Stand-in for the game engine (com.wiyun.engine): no sound device; it keeps what is playing and logs each call. */
package com.wiyun.engine.sound;

import android.util.Log;

import com.wiyun.engine.nodes.Director;

public class AudioManager {
	private static final String TAG = "AudioManager";
	private static int backgroundMusic;

	private static String name(int resId) {
		return Director.getInstance().getContext().getResources().getResourceEntryName(resId);
	}

	public static void playBackgroundMusic(int resId) {
		backgroundMusic = resId;
		Log.i(TAG, "playBackgroundMusic " + name(resId));
	}

	public static void stopBackgroundMusic() {
		backgroundMusic = 0;
		Log.i(TAG, "stopBackgroundMusic");
	}

	public static boolean isBackgroundPlaying() {
		return backgroundMusic != 0;
	}

	public static void playEffect(int resId) {
		Log.i(TAG, "playEffect " + name(resId));
	}
}
