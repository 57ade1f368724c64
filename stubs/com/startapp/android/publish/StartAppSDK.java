// Stand-in for the StartApp SDK's set-up call: no ad service is reached.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * This ignores its arguments, where the real call starts the SDK with these ids.
	 */
	public static void init(Context context, String devId, String appId, boolean returnAds) {
	}
}
