package com.calveno.videoeditor.slideshowmaker;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lommogonohak.videoeditor.slideshowmaker.R;

/**
 * Wrapper to manage loading and displaying the InterstitialAd. Use the
 * showAd method to show the ad; a new ad is requested after each show.
 */
public final class InterstitialAdManager {
 
	/**
	 * The InterstitialAd.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Built once and reused for the first load and every later reload.
	 */
	AdRequest adRequest = new AdRequest.Builder().build();
	/**
	 * Initializes a new InterstitialAd and starts loading an ad.
	 * 
	 * @param context
	 *            - context of the parent activity
	 */
	public InterstitialAdManager(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context
				.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
		interstitialAd.loadAd(adRequest);
	}
 
	 
	
	public final void requestAd() {
		interstitialAd.loadAd(adRequest);
	}
 
	/**
	 * A new request starts right after showing, so the next call has a fresh ad loading.
	 */
	public final void showAd() {
		interstitialAd.show();
		requestAd();
	}

}
