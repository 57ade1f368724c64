// Stand-in for the Ad Manager request: carries nothing, since no ad is fetched.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
	/**
	 * The real builder also takes targeting options; this one takes nothing.
	 */
	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
