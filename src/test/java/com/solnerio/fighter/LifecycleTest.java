/*
 * Checks that each activity lifecycle step is logged exactly once under the "SDK" tag, together
 * with the ad request and full-screen calls, and that destroying the activity ends the super gun's
 * MediaPlayer.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LifecycleTest extends GameTestBase {

	@Test
	public void lifecycleReachesTheSdkAndDestroyReleasesTheSuperGunSound() {
		for (String call : new String[] { "onCreate", "onStart", "onResume", "adRequest 81", "showFullScreen" }) {
			assertEquals(call, 1, count("SDK", call));
		}
		playLevel(1);
		// Bullet type 2 with super gun time left makes the level start the beam and its looping
		// sound within 0.2 seconds.
		App.BULLET_TYPE = 2;
		App.CREDIT_TIME_SUPERGUN = 1000;
		idle(0.2);
		MediaPlayer sound = App.mpSuperGun;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());
		// The controller drives pause, stop and destroy in that order.
		controller.pause().stop().destroy();
		for (String call : new String[] { "onPause", "onStop", "onDestroy" }) {
			assertEquals(call, 1, count("SDK", call));
		}
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}
}
