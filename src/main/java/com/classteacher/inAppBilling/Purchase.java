/*
 * Parses the store's purchase JSON for the product id and token. A missing field does not throw;
 * only malformed JSON does.
 */
package com.classteacher.inAppBilling;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from the store's purchase JSON. */
public class Purchase {
	String mSku;
	String mToken;

	Purchase(String purchaseData) throws JSONException {
		JSONObject json = new JSONObject(purchaseData);
		mSku = json.optString("productId");
		mToken = json.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	public String getToken() {
		return mToken;
	}
}
