// Stand-in for the Play Store's billing service: nothing is owned unless a test adds it, and every buy is cancelled by the user.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class PlayStoreStandIn extends IInAppBillingService.Stub {
	private final ArrayList<String> skus = new ArrayList<>();
	private final ArrayList<String> data = new ArrayList<>();
	private final ArrayList<String> signatures = new ArrayList<>();

	// For tests only: the app never calls this.
	public synchronized void addOwnedPurchase(String sku, String purchaseData, String signature) {
		skus.add(sku);
		data.add(purchaseData);
		signatures.add(signature);
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle b = new Bundle();
		// The real service answers a buyable item with code 0 and a BUY_INTENT to launch checkout;
		// this stub ignores every argument and gives only code 1, user cancelled, with no intent.
		b.putInt("RESPONSE_CODE", 1);
		return b;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle b = new Bundle();
		b.putInt("RESPONSE_CODE", 0);
		b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(skus));
		b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(data));
		b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
		return b;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (int i = 0; i < data.size(); i++) {
			try {
				if (new JSONObject(data.get(i)).optString("purchaseToken").equals(purchaseToken)) {
					skus.remove(i);
					data.remove(i);
					signatures.remove(i);
					return 0;
				}
			} catch (JSONException e) {
			}
		}
		return 8;
	}
}
