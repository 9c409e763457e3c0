/*
 * Checks the main menu at first start and after a restart: its sprites and buttons, the level rows
 * seeded in the database, the background music and the ad holder. It also checks that the sound
 * and music icons flip the "bgmsc" and "gmmsc" settings in the "msc" preferences and what each
 * switches, that More starts a VIEW intent while the menu stays, and that back finishes the
 * activity.
 */
package com.solnerio.fighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class MainMenuTest extends GameTestBase {

	@Test
	public void startShowsTheMenuSeedsTheLevelsAndPlaysMusic() {
		assertTrue(scene().getChildren().get(0) instanceof MainActivity.MyLayer);
		assertTrue(sprite("startbg").isShown());
		for (String button : new String[] { "btn_classic", "btn_arcade", "btn_more" }) {
			assertTrue(button, sprite(button).getParent() instanceof Button && sprite(button).isShown());
		}
		assertTrue(sprite("voice_on").isShown());
		assertTrue(sprite("music_on").isShown());
		assertTrue(activity.googleAdmobView.isShown());
		// A first start seeds level 1 as {0, 0} and levels 2 to 12 as {-1, 0}, state first, then
		// score.
		assertArrayEquals(new int[] { 0, 0 }, row(1));
		for (int step = 2; step <= 12; step++) {
			assertArrayEquals(new int[] { -1, 0 }, row(step));
		}
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals(1, count("AudioManager", "playBackgroundMusic msc_bg"));
	}

	@Test
	public void aLaterStartLeavesStoredRowsAlone() {
		store(2, App.TB_STATE, 1);
		store(2, App.TB_SCORE, 450);
		// The activity is destroyed and a new one built; the new start must not reseed rows it
		// finds, so level 2 keeps {1, 450}.
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(0.1);
		assertArrayEquals(new int[] { 1, 450 }, row(2));
		assertArrayEquals(new int[] { -1, 0 }, row(3));
	}

	@Test
	public void musicAndSoundIconsFlipTheirSettings() {
		SharedPreferences msc = activity.getSharedPreferences("msc", 0);
		// voice_on switches background music: tapping it writes bgmsc false, swaps the icon for
		// voice_off and stops the music.
		tap(sprite("voice_on"));
		assertFalse(msc.getBoolean("bgmsc", true));
		assertTrue(sprite("voice_off").isShown());
		assertFalse(sprite("voice_on").isShown());
		assertFalse(AudioManager.isBackgroundPlaying());
		// music_on switches effects: with gmmsc false the Classic button plays no a_btn, and once
		// both are back on it plays one.
		tap(sprite("music_on"));
		assertFalse(msc.getBoolean("gmmsc", true));
		assertTrue(sprite("music_off").isShown());
		// The log is cleared so the effect count starts from zero here.
		ShadowLog.clear();
		tap(sprite("btn_classic"));
		assertTrue(scene() instanceof StepScene);
		assertEquals(0, count("AudioManager", "playEffect a_btn"));
		back();
		tap(sprite("voice_off"));
		assertTrue(AudioManager.isBackgroundPlaying());
		tap(sprite("music_off"));
		tap(sprite("btn_classic"));
		assertEquals(1, count("AudioManager", "playEffect a_btn"));
	}

	@Test
	public void menuMusicStaysOffWhenTheSettingIsOff() {
		activity.getSharedPreferences("msc", 0).edit().putBoolean("bgmsc", false).commit();
		// Music is stopped first so the later check sees only what the new start does.
		AudioManager.stopBackgroundMusic();
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(0.1);
		assertFalse(AudioManager.isBackgroundPlaying());
		assertTrue(sprite("voice_off").isShown());
	}

	@Test
	public void moreHandsTheActivityToTheMoreGamesPage() {
		tap(sprite("btn_more"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(scene().getChildren().get(0) instanceof MainActivity.MyLayer);
	}

	@Test
	public void backOnTheMenuExits() {
		back();
		// Back on the menu finishes the activity and logs one "exit" under the SDK tag.
		assertTrue(activity.isFinishing());
		assertEquals(1, count("SDK", "exit"));
	}
}
