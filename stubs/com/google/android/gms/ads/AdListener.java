package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's listener, which the registries here do not serve:
 * onAdLoaded() is called when an ad has loaded.
 */
public class AdListener {

	public void onAdLoaded() {
	}
}
