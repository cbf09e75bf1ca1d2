/*
 * Tests the purchase screen of the online player and the billing classes against Rec, a store that
 * records the product asked for and can be told to hand out a buy intent. The price box follows
 * the ticked rhymes, and Next maps each combination to one product id in a.id. Submit needs a
 * Google account on the device. A purchase whose signature fails verification is dropped from both
 * the inventory and the purchase result. A cancelled ad-free buy leaves ads on, and rhymes already
 * bought are not offered.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Common.Common_2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreStandIn;
import com.classteacher.inAppBilling.AddFreeBilling;
import com.classteacher.inAppBilling.IabHelper;
import com.classteacher.inAppBilling.IabResult;
import com.classteacher.inAppBilling.Inventory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends AppTestBase {
	// records the sku asked for; ok: hands out a buy intent
	class Rec extends PlayStoreStandIn {
		/**
		 * This stays null until the app asks for a buy intent, which tells whether a submit
		 * reached the store.
		 */
		String sku;
		boolean ok;

		@Override
		public Bundle getBuyIntent(int v, String p, String sku, String t, String d) {
			this.sku = sku;
			// The parent always answers RESPONSE_CODE 1. With ok set, that is replaced by 0 plus a
			// PendingIntent so the purchase flow can continue.
			Bundle b = super.getBuyIntent(v, p, sku, t, d);
			if (ok) {
				b.putInt("RESPONSE_CODE", 0);
				// FLAG_IMMUTABLE is given because newer Android rejects a PendingIntent that
				// states no mutability. The empty intent is enough, since the test feeds the
				// result itself.
				b.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			}
			return b;
		}
	}

	Rec rec = new Rec();
	{
		// This instance initializer runs before every test body, so the app's billing always talks
		// to rec.
		store = rec;
	}

	OnlineVideoPlayerActivity a;

	String price() {
		return ((TextView) a.findViewById(R.id.price_box)).getText().toString();
	}

	void click(int id) {
		a.findViewById(id).performClick();
	}

	// as after the free interval
	void purchaseScreen() {
		a = Robolectric.buildActivity(OnlineVideoPlayerActivity.class,
				new Intent().putExtra("key", "Johny_Johny_Mono.mp4")).setup().get();
		// A short idle lets work posted during start-up run before the purchase screen is forced
		// open with showInApp.
		idle(10);
		a.showInApp(0);
	}

	@Test
	public void purchaseScreenSendsTheChosenProductToTheStore() {
		purchaseScreen();
		// Next with nothing ticked only toasts and picks no product.
		click(R.id.next);
		assertEquals("Select AtLeast One Video For Purchase", ShadowToast.getTextOfLatestToast());
		// The letters used below map to check boxes by their index in "JODTA": jack is J, black is
		// O, buckle is D, twinkle is T, and select_all is A.
		click(R.id.jack_inapp_check);
		assertEquals("$1.0", price());
		click(R.id.price_distribution);
		assertTrue(ShadowDialog.getLatestDialog() instanceof OnlineVideoPlayerActivity.PriceDistribution);
		click(R.id.next);
		Dialog d = ShadowDialog.getLatestDialog();
		// The total's TextView has id 1, given in code, so it is found by that number.
		TextView total = d.findViewById(1);
		assertEquals("Total Amount : $1.0", total.getText().toString());
		assertEquals("johny_johny_mono", a.id);
		// The submit button has no id of its own; it is the third child beside the total and is
		// recognised by its drawable.
		ImageView submit = (ImageView) ((ViewGroup) total.getParent()).getChildAt(2);
		assertEquals(R.drawable.submit, shadowOf(submit.getDrawable()).getCreatedFromResId());
		submit.performClick();
		// Without an account the submit only toasts and never calls the store, so rec.sku stays
		// null.
		assertEquals("Please synk your device.", ShadowToast.getTextOfLatestToast());
		assertNull(rec.sku);
		// A "com.google" account lets the next submit go on to getBuyIntent.
		shadowOf(AccountManager.get(app)).addAccount(new Account("kid@example.com", "com.google"));
		submit.performClick();
		assertEquals("johny_johny_mono", rec.sku);
		// The store cancels the buy, so the rhyme's owned flag stays false.
		assertFalse(Common_2.Johny_Johny_Mono);
		click(R.id.close);
		assertTrue(a.isFinishing());
	}

	@Test
	public void priceAndProductFollowTheChoice() {
		purchaseScreen();
		int[] box = { R.id.jack_inapp_check, R.id.black_inapp_check, R.id.buckle_inapp_check, R.id.twinkle_inapp_check, R.id.select_all };
		// Each row gives the letters to tick, the exact price text and the product id. The price
		// is compared as a string, so formats such as "$1.50", "$3.5" and "$0.0" must match as
		// written. JOT has no product. JODT ticked one by one must give the same result as
		// select_all.
		String[][] rows = { { "A", "$4.0", "4_rhyme" }, { "J", "$1.0", "johny_johny_mono" },
				{ "O", "$1.50", "old_macdonald_mono" }, { "D", "$1.50", "drive_a_motor_car" }, { "T", "$1.50", "rhyme_tw" },
				{ "JO", "$2.0", "2_rhymes_third" }, { "JD", "$2.0", "2_rhymes_second" }, { "JT", "$2.0", "rhyme_jn_tw" },
				{ "OD", "$2.50", "2_rhymes_first" }, { "OT", "$2.50", "rhyme_om_tw" }, { "DT", "$2.50", "rhyme_dr_tk" },
				{ "JOD", "$3.0", "3_rhymes" }, { "JDT", "$3.0", "rhyme_jn_dr_tw" }, { "ODT", "$3.5", "rhyme_dr_om_tw" },
				{ "JOT", "$0.0", null }, { "JODT", "$4.0", "4_rhyme" } };
		for (String[] r : rows) {
			// Clicking toggles a box, so the same clicks at the end of the loop untick the row and
			// leave the price at "$0.00" for the next one.
			for (char c : r[0].toCharArray()) click(box["JODTA".indexOf(c)]);
			assertEquals(r[0], r[1], price());
			click(R.id.next);
			// For a combination with no product only the toast is checked; a.id is left from the
			// previous row.
			if (r[2] == null) assertEquals("this combo isn't avaible", ShadowToast.getTextOfLatestToast());
			else assertEquals(r[0], r[2], a.id);
			for (char c : r[0].toCharArray()) click(box["JODTA".indexOf(c)]);
			assertEquals("$0.00", price());
		}
	}

	@Test
	public void purchaseWithABadSignatureIsRefused() throws Exception {
		String data = "{\"productId\":\"ad_free\",\"purchaseToken\":\"t\"}", sig = "c2lnbmF0dXJl";
		// The purchase is owned in the store, so getPurchases lists it together with a signature
		// that does not verify.
		store.addOwnedPurchase("ad_free", data, sig);
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		IabHelper h = new IabHelper(act, app.getString(R.string.licenseKey));
		Object[] out = new Object[2];
		// Setup and the inventory query answer through callbacks, so waitFor polls until each has
		// run.
		h.startSetup(r -> out[0] = r);
		assertTrue(waitFor(() -> out[0] != null));
		// This is cleared so that out[0] checked below can only come from the inventory callback.
		out[0] = null;
		h.queryInventoryAsync((r, i) -> { out[0] = r; out[1] = i; });
		assertTrue(waitFor(() -> out[1] != null));
		assertTrue(((IabResult) out[0]).isSuccess());
		// The query itself succeeds, yet the badly signed purchase is left out of the inventory.
		assertNull(((Inventory) out[1]).getPurchase("ad_free"));
		rec.ok = true;
		// Request code 7 must match the one given to handleActivityResult below.
		h.launchPurchaseFlow(act, "ad_free", 7, (r, p) -> { out[0] = r; out[1] = p; }, "");
		// The test hands back the same data and signature as the store's result.
		assertTrue(h.handleActivityResult(7, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", sig)));
		assertTrue(((IabResult) out[0]).isFailure());
		assertNull(out[1]);
	}

	@Test
	public void adFreePurchaseCancelledLeavesAds() {
		// The licence key must be set before AddFreeBilling starts.
		Common_2.setlicenseKey(app.getString(R.string.licenseKey));
		AddFreeBilling b = Robolectric.buildActivity(AddFreeBilling.class, new Intent(app, AddFreeBilling.class)).setup().get();
		idle(10);
		assertEquals("ad_free", rec.sku);
		// The store cancels the buy, so the activity toasts, finishes and leaves ad_free false.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
		assertTrue(b.isFinishing());
		assertFalse(Common_2.ad_free);
	}

	@Test
	public void boughtRhymesAreNotOffered() {
		// These static flags mark two rhymes as bought before the screen is built.
		Common_2.Twinkle_Twinkle = Common_2.Drive_a_motor_car = true;
		purchaseScreen();
		assertNull(a.findViewById(R.id.Twinkle_inapp_layout));
		// The D rhyme's row is the buckle layout, as in the JODTA mapping above.
		assertNull(a.findViewById(R.id.buckle_inapp_layout));
		assertNotNull(a.findViewById(R.id.jack_inapp_layout));
	}
}
