// Stand-in for Smaato's Interstitial: no ad server here, so it is never ready and every load fails.
package com.smaato.soma.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;

public class Interstitial {
	private final AdSettings adSettings = new AdSettings();
	private InterstitialAdListener listener;

	public Interstitial(Context context) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	public void asyncLoadNewBanner() {
		if (listener != null)
			new Handler(Looper.getMainLooper()).post(listener::onFailedToLoadAd);
	}

	public boolean isInterstitialReady() {
		return false;
	}

	public void show() {
	}
}
