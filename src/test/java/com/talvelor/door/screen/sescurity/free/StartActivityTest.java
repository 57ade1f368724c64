/*
 * Robolectric tests for StartActivity: unlocking with four seek bars against a code kept in shared
 * preferences, the clock and battery views, staying in front, cleanup on destroy, and the sounds.
 * Helpers build the activity through setup, write a stored code, set the bars, touch the lock
 * handle and advance the main looper. Delayed work, such as finishing after the animation, runs
 * only when idle advances the clock.
 */
package com.talvelor.door.screen.sescurity.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvelor.door.screen.security.password.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void mediaInfo() {
		// Runs before every test because each activity that is built sets up three media players.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	private ActivityController<StartActivity> start() {
		return Robolectric.buildActivity(StartActivity.class).setup();
	}

	private void touchHandle(StartActivity activity) {
		// One ACTION_DOWN at (0, 0) on openscreenLock is the only event these tests use to trigger
		// the code check.
		activity.openscreenLock.dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private void storeCode(int first, int second, int thirld, int four) {
		// The file name and keys must match what StartActivity reads; commit writes synchronously,
		// so an activity built afterwards sees them.
		context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit()
				.putInt("firstSeekBar", first).putInt("secondSeekBar", second)
				.putInt("thirldSeekBar", thirld).putInt("fourSeekBar", four).commit();
	}

	private StartActivity startWithBars(int first, int second, int thirld, int four) {
		StartActivity activity = start().get();
		activity.firstSeekBar.setProgress(first);
		activity.secondSeekBar.setProgress(second);
		activity.thirldSeekBar.setProgress(thirld);
		activity.fourSeekBar.setProgress(four);
		return activity;
	}

	private void idle() {
		// Moves the fake clock on by two seconds and runs every delayed message that falls due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void storedCodeUnlocksAndFinishesAfterTheAnimation() {
		storeCode(3, 5, 7, 2);
		StartActivity activity = startWithBars(3, 5, 7, 2);
		touchHandle(activity);
		// The toast appears at once on the touch, but finishing waits for the delayed work.
		assertEquals("Password Match", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wrongCodeKeepsTheDoorShutAndNoCodeTakesZeros() {
		storeCode(3, 5, 7, 2);
		StartActivity activity = startWithBars(3, 5, 7, 1);
		touchHandle(activity);
		assertEquals("Password Not Match", ShadowToast.getTextOfLatestToast());
		idle();
		assertFalse(activity.isFinishing());

		// With no stored code, bars at zero still match, so missing keys are expected to read as
		// 0.
		context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit()
				.clear().commit();
		touchHandle(startWithBars(0, 0, 0, 0));
		assertEquals("Password Match", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clockShowsZeroPaddedTimeAndDateAndFollowsTicks() {
		TimeZone zone = TimeZone.getDefault();
		// A zone in which it is now 05:0x, so that both fields need their leading zero.
		int minuteOfDay = (int) (System.currentTimeMillis() / 60000 % 1440);
		// minuteOfDay counts UTC minutes. At 22:10 UTC it is 1330, so offset = (303 - 1330 + 1440)
		// % 1440 = 413, giving GMT+06:53, where it is 05:03.
		int offset = (5 * 60 + 3 - minuteOfDay + 1440) % 1440;
		TimeZone.setDefault(TimeZone.getTimeZone(
				String.format(Locale.ROOT, "GMT+%02d:%02d", offset / 60, offset % 60)));
		try {
			StartActivity activity = start().get();
			TextView time = activity.findViewById(R.id.tv_time);
			TextView date = activity.findViewById(R.id.tv_date);
			// The expected text uses the same default zone, so both sides come out as 05:0x.
			assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), time.getText());
			String today = new SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH).format(new Date());
			assertEquals(today, date.getText());

			// Blanking the view first shows that the tick broadcast rewrote it.
			time.setText("");
			context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
			idle();
			assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), time.getText());

			date.setText("");
			// The test expects a setter with a null time view to leave the date view untouched.
			new TimeAndDateSetter(null, date).setTimeAndDate();
			assertEquals("", date.getText());
		} finally {
			// The default zone is shared by the whole JVM, so it is restored even when an
			// assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	private void sendBattery(int level, int scale, int plugged) {
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
	}

	@Test
	public void batteryShowsChargeFillAndChargingMark() {
		// Sent before the activity starts, so the sticky intent reaches its receiver as soon as it
		// registers: 42 of 100 gives "42%" and level 4200.
		sendBattery(42, 100, BatteryManager.BATTERY_PLUGGED_USB);
		StartActivity activity = start().get();
		TextView percent = activity.findViewById(R.id.tv_power);
		assertEquals("42%", percent.getText());
		assertEquals(View.VISIBLE, activity.power.getVisibility());
		assertEquals(4200, activity.batteryImg.getBackground().getLevel());

		// 7 of 10 gives 7 * 100 / 10 = 70, so level 7000; plugged 0 hides the charging mark.
		sendBattery(7, 10, 0);
		idle();
		assertEquals("70%", percent.getText());
		assertTrue(activity.power.getVisibility() != View.VISIBLE);
		assertEquals(7000, activity.batteryImg.getBackground().getLevel());
	}

	private void topTask(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The activity is expected to read only this single running task.
		task.baseActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	@Test
	public void staysInFrontAndUnregistersAndReleasesOnDestroy() {
		ActivityController<StartActivity> controller = start();
		StartActivity activity = controller.get();
		// Back and other keys are expected to be consumed without finishing the activity.
		activity.onBackPressed();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());

		// With the app's own task on top, pausing neither finishes nor relaunches it.
		topTask(context.getPackageName());
		controller.pause().resume();
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With another package on top, pausing finishes the activity and starts StartActivity
		// again.
		topTask("com.example.other");
		controller.pause();
		assertTrue(activity.isFinishing());
		Intent relaunch = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), relaunch.getComponent().getClassName());

		// After destroy, neither receiver may remain registered and all three players must be
		// released.
		controller.stop().destroy();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication())
				.hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication())
				.hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer1).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer2).getState());
	}

	@Test
	public void soundsPlayOnBarChangeAndOnTheHandleOnlyWhenSoundIsFalse() {
		// Here the sound setting is unset; a bar change plays mediaPlayer, but a touch is expected
		// to leave the other two players prepared.
		StartActivity silent = start().get();
		silent.secondSeekBar.setProgress(4);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(silent.mediaPlayer).getState());
		// With no code stored and the bar back at 0, the touch takes the matching path.
		silent.secondSeekBar.setProgress(0);
		touchHandle(silent);
		idle();
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(silent.mediaPlayer1).getState());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(silent.mediaPlayer2).getState());

		// With sound set to false, the touch starts mediaPlayer1 at once, and mediaPlayer2 leaves
		// PREPARED once the delay has run.
		context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit()
				.putBoolean("sound", false).commit();
		StartActivity loud = start().get();
		touchHandle(loud);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(loud.mediaPlayer1).getState());
		idle();
		assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(loud.mediaPlayer2).getState());
	}
}
