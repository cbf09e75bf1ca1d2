/*
 * A map that IabHelper.queryInventoryAsync fills with verified purchases only; getPurchase reads
 * from it.
 */
package com.classteacher.inAppBilling;

import java.util.HashMap;
import java.util.Map;

/** The verified purchases owned, by product id. */
public class Inventory {
	Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

	/** The purchase of that product, or null when it is not owned. */
	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}
}
