/*
 * Wraps the store's billing service. startSetup binds the service and reports whether in-app
 * billing version 3 is supported. launchPurchaseFlow starts the buy screen and remembers its
 * request code and listener, and handleActivityResult turns the returned intent into a verified
 * Purchase. The query and consume calls talk to the service on a worker thread and post their
 * result to the main thread. mService is null until the connection arrives and after dispose, so
 * every call except startSetup and dispose expects setup to have finished.
 */
package com.classteacher.inAppBilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Buys, lists and consumes in-app products through the store's billing service (API 3, type
 * "inapp"). A purchase counts only when its signature verifies against the app's public key.
 */
public class IabHelper {
	// the store's response codes used here
	static final int BILLING_UNAVAILABLE = 3;
	static final int ERROR = 6;
	static final int ITEM_NOT_OWNED = 8;
	static final int VERIFICATION_FAILED = -1003;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	Context mContext;
	String mPublicKey;
	IInAppBillingService mService;
	ServiceConnection mServiceConn;
	/**
	 * The request code of the flow in progress; together with mPurchaseListener it lets
	 * handleActivityResult recognise its own result.
	 */
	int mRequestCode;
	/**
	 * Non-null only while a purchase flow is waiting for its result.
	 */
	OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx.getApplicationContext();
		mPublicKey = base64PublicKey;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Later calls then find no service.
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				// Stays BILLING_UNAVAILABLE when the binder gives no interface and becomes ERROR
				// when the support check throws; only 0 reports success.
				int response = BILLING_UNAVAILABLE;
				try {
					if (mService != null) {
						response = mService.isBillingSupported(3, mContext.getPackageName(), "inapp");
					}
				} catch (Exception e) {
					response = ERROR;
				}
				listener.onIabSetupFinished(new IabResult(response,
						response == 0 ? "Setup successful" : "Billing not supported"));
			}
		};
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// bindService returns false when no service matches the intent. The connection is then
		// dropped so dispose won't unbind it, and the listener hears of the failure at once.
		if (!mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE)) {
			mServiceConn = null;
			listener.onIabSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable"));
		}
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		try {
			// Throws when setup has not connected yet, since mService is then null; the catch
			// reports that as ERROR.
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, "inapp", extraData);
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if (response != 0) {
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy " + sku), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			// Stored only once the buy intent is in hand, so a refused request leaves no pending
			// flow.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(ERROR, "Purchase flow failed: " + e), null);
		}
	}

	/** Finishes the purchase flow started with that request code; false for any other request. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for another request, or one that arrives when no flow is pending (none started,
		// or its result already handled), is left to the caller.
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		// Cleared before the listener runs, so a repeated result for the same code is not handled
		// twice.
		mPurchaseListener = null;
		if (data == null) {
			data = new Intent();
		}
		// A missing RESPONSE_CODE reads as 0, so the result code decides. For example,
		// RESULT_CANCELED with no extras becomes response 1 below.
		int response = data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		Purchase purchase = null;
		IabResult result;
		if (resultCode != Activity.RESULT_OK || response != 0) {
			// A nonzero store code is kept; a non-OK result with code 0 becomes 1, so it never
			// reads as success.
			result = new IabResult(response != 0 ? response : 1, "Purchase canceled or failed");
		} else if (!verify(purchaseData, signature)) {
			result = new IabResult(VERIFICATION_FAILED, "Signature verification failed");
		} else {
			try {
				purchase = new Purchase(purchaseData);
				result = new IabResult(0, "Purchase successful");
			} catch (Exception e) {
				result = new IabResult(ERROR, "Bad purchase data");
			}
		}
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Inventory inventory = new Inventory();
				int response;
				try {
					Bundle owned = mService.getPurchases(3, mContext.getPackageName(), "inapp", null);
					response = owned.getInt("RESPONSE_CODE");
					if (response == 0) {
						ArrayList<String> purchaseDataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
						ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
						// Purchases whose signature fails are skipped without changing the
						// response, so the result can be a success with fewer items. A later
						// purchase with the same product id replaces an earlier one in the map.
						for (int i = 0; i < purchaseDataList.size(); i++) {
							if (verify(purchaseDataList.get(i), signatureList.get(i))) {
								Purchase purchase = new Purchase(purchaseDataList.get(i));
								inventory.mPurchases.put(purchase.getSku(), purchase);
							}
						}
					}
				} catch (Exception e) {
					// Any exception, such as a null list or no service, replaces the response with
					// ERROR; items already added stay in the inventory.
					response = ERROR;
				}
				final IabResult result = new IabResult(response,
						response == 0 ? "Inventory refreshed" : "Error refreshing inventory");
				// Posting to the main looper runs the listener on the UI thread, although the work
				// ran on a worker thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onQueryInventoryFinished(result, inventory);
					}
				});
			}
		}).start();
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A null purchase never reaches the service and reports ITEM_NOT_OWNED.
				int response = ITEM_NOT_OWNED;
				try {
					if (purchase != null) {
						response = mService.consumePurchase(3, mContext.getPackageName(), purchase.getToken());
					}
				} catch (Exception e) {
					response = ERROR;
				}
				final IabResult result = new IabResult(response,
						response == 0 ? "Consumed" : "Error consuming purchase");
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.onConsumeFinished(purchase, result);
					}
				});
			}
		}).start();
	}

	public void dispose() {
		if (mServiceConn != null) {
			// mServiceConn is null when startSetup never ran or its bind failed, so unbinding is
			// skipped.
			mContext.unbindService(mServiceConn);
		}
		mServiceConn = null;
		mService = null;
	}

	// as MainMenuWheelUIActivity.verifyPurchase: SHA1withRSA over the data, with the Base64 X.509 key
	boolean verify(String signedData, String signature) {
		try {
			// The key is decoded from Base64 and parsed as X.509 on every call. Any failure, such
			// as null data or a null or malformed key or signature, lands in the catch and counts
			// as not verified.
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			// The signature covers the UTF-8 bytes of the JSON exactly as the store sent it, so
			// the raw string must be passed, not a reparsed one.
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}
}
