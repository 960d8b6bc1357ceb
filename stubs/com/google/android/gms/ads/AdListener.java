// Stands in for the ad SDK's AdListener: no ad service is rebuilt. InterstitialAd in this folder
// calls it as the stand-in's ad loads and closes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
