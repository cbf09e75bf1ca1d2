/*
 * Reports through ConnectivityManager whether the device has an active, connected network.
 * getActiveNetworkInfo returns null when no network is up, and that counts as offline here.
 */
package classteacher.app.rhymes3D.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionDetectorUtility {
	private Context context;

	public InternetConnectionDetectorUtility(Context context) {
		this.context = context;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
