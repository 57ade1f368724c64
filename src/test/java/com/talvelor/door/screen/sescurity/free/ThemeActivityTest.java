/*
 * Robolectric tests for ThemeActivity and the door that StartActivity shows. Clicking a door image
 * stores its theme number under "selecttheme" and closes the picker; StartActivity then picks its
 * door drawable from that value.
 */
package com.talvelor.door.screen.sescurity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvelor.door.screen.security.password.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
	private final SharedPreferences settings = RuntimeEnvironment.getApplication()
			.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	private int doorShown() {
		// Set here because StartActivity sets up media players while it is being built.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Reports which drawable resource the door image was loaded from.
		return shadowOf(start.doorView.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachDoorStoresItsThemeAndCloses() {
		// The array order matters: the image at index i must store theme i + 1.
		int[] images = {R.id.woodtheme, R.id.whitetheme, R.id.whitetheme1, R.id.woodtheme1};
		for (int i = 0; i < images.length; i++) {
			ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
			activity.findViewById(images[i]).performClick();
			assertEquals(i + 1, settings.getInt("selecttheme", 0));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void startShowsTheChosenDoorAndKeepsTheLayoutsForOtherValues() {
		ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
		activity.findViewById(R.id.whitetheme1).performClick();
		assertEquals(R.drawable.door_innerpart2, doorShown());

		// A value that matches no theme is expected to fall back to the first door.
		settings.edit().putInt("selecttheme", 7).commit();
		assertEquals(R.drawable.door_innerpart, doorShown());
	}
}
