/*
 * Opens each launcher activity of the app's manifest in Robolectric and saves a PNG of its drawn
 * window. A sticky battery broadcast is sent first, then the package manager lists the launcher
 * activities, and each one is built with its launcher intent and brought up to the resumed state.
 * Its decor view is then drawn into a bitmap and written out.
 */
package com.talvelor.door.screen.sescurity.free;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command: does what the host does when the user opens the app, for each launcher
 * activity of the manifest, and saves a picture of its screen to target/<ActivityName>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		// Robolectric's media player rejects a data source it has no info for; this gives every
		// source an empty info so the players an activity sets up can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context context = RuntimeEnvironment.getApplication();
		// A sticky broadcast is delivered at once to any receiver registered later, so a battery
		// receiver created at start sees 80 of 100 while plugged in.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 80)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
		// Fails when the manifest has no launcher activity, so an empty loop cannot pass.
		assertFalse(entries.isEmpty());
		for (ResolveInfo entry : entries) {
			// asSubclass throws ClassCastException if the resolved class is not an Activity.
			Class<? extends Activity> type = Class.forName(entry.activityInfo.name)
					.asSubclass(Activity.class);
			Intent intent = new Intent(launcher).setClassName(context, entry.activityInfo.name);
			// setup runs create, start, postCreate, resume and makes the window visible, so the
			// decor view has been laid out and has a size.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			View decor = activity.getWindow().getDecorView();
			// createBitmap throws if either size is zero.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
					Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			// The path is relative to the working directory, and the target directory must already
			// exist.
			try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}
