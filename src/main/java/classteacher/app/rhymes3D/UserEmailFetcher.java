/*
 * Looks up the device's accounts of type com.google and records in Common_2.Account, on every
 * call, whether any exist. Returns the first account's name, or null when there is none.
 */
package classteacher.app.rhymes3D;

import Common.Common_2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class UserEmailFetcher {

	/** The name of the first Google account on the device, or null; sets Common_2.Account. */
	public static String getEmail(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		Common_2.Account = accounts.length > 0;
		return Common_2.Account ? accounts[0].name : null;
	}
}
