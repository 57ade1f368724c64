// Stand-in for the Google Mobile Ads banner view, which is not rebuilt here: it shows a plain grey
// strip where the banner would be and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * This ignores the request, where the real banner view fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
