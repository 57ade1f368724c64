package com.talvelor.door.screen.sescurity.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the battery charge from ACTION_BATTERY_CHANGED: the percentage as text, the fill of
 * batteryImg's level drawable, and the charging mark while plugged in.
 */
public class PowerChangeReceiver extends BroadcastReceiver {
	private TextView tvPower;
	private RelativeLayout batteryImg;
	private ImageView power;

	public PowerChangeReceiver(TextView tvPower, RelativeLayout batteryImg, ImageView power) {
		this.tvPower = tvPower;
		this.batteryImg = batteryImg;
		this.power = power;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Multiplying before dividing keeps the integer result whole: level 7 of scale 10 gives
		// 70, and 42 of 100 gives 42.
		int percent = level * 100 / scale;
		tvPower.setText(percent + "%");
		// A level drawable runs from 0 to 10000.
		batteryImg.getBackground().setLevel(percent * 100);
		// EXTRA_PLUGGED is 0 on battery, so any power source, AC or USB alike, shows the charging
		// mark.
		if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
			power.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so the row does not shift.
			power.setVisibility(View.INVISIBLE);
		}
	}
}
