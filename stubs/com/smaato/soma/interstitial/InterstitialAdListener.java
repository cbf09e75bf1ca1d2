// Stand-in for Smaato's InterstitialAdListener: the five callbacks the app implements.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {
	void onReadyToShow();

	void onWillShow();

	void onWillOpenLandingPage();

	void onWillClose();

	void onFailedToLoadAd();
}
