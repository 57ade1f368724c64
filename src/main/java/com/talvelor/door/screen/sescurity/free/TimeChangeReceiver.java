package com.talvelor.door.screen.sescurity.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Sets the time and date views again on every ACTION_TIME_TICK, through TimeAndDateSetter.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private TimeAndDateSetter timeAndDateSetter;

	/**
	 * The setter is built once and holds both views for as long as this receiver lives.
	 */
	public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
		timeAndDateSetter = new TimeAndDateSetter(tvTime, tvDate);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// ACTION_TIME_TICK comes once a minute, so the clock is redrawn each minute.
		timeAndDateSetter.setTimeAndDate();
	}
}
