/*
 * Runs the ad-removal purchase from start to end. onCreate binds the billing service, and a
 * successful setup launches the store's buy screen. The store's result comes back through
 * onActivityResult into IabHelper, whose listener sets Common_2.ad_free on success. Every outcome
 * ends in done, which shows a toast and closes the screen, and onDestroy unbinds the service.
 */
package com.classteacher.inAppBilling;

import Common.Common_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/** Buys the removal of ads, then finishes. */
public class AddFreeBilling extends Activity {
	static final String SKU_AD_FREE = "ad_free";
	static final int RC_REQUEST = 10002;

	IabHelper mHelper;

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// A failed result carries a null purchase; isSuccess is checked first, so getSku only
			// runs on a verified purchase.
			if (result.isSuccess() && SKU_AD_FREE.equals(purchase.getSku())) {
				Common_2.ad_free = true;
				done("Ads removed. Thank you!");
			} else {
				done("Purchase failed: " + result);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new IabHelper(this, Common_2.licenseKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (result.isSuccess()) {
					mHelper.launchPurchaseFlow(AddFreeBilling.this, SKU_AD_FREE, RC_REQUEST,
							mPurchaseFinishedListener, "ad_free_purchase");
				} else {
					done("In-app billing setup failed: " + result);
				}
			}
		});
	}

	void done(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// IabHelper returns false for request codes other than RC_REQUEST, and those go to the
		// default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHelper.dispose();
	}
}
