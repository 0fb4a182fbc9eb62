// Stand-in for the ad service's interstitial: shows no ad and reaches no network; it only logs its calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd " + adUnitId);
	}

	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
