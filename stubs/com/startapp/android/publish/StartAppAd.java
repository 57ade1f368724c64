// Stand-in for the StartApp ad SDK: no ad service is reached and nothing is shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * showAd and loadAd do nothing here; the real SDK loads and shows full-screen ads.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}
}
