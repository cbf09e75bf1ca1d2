/*
 * Posts to Utility.devicesUrl in the background through MainMenuWheelUIActivity.POST, but only
 * when MainMenuWheelUIActivity.regId holds an id. The task's result is whatever POST returns, or
 * null when the post is skipped.
 */
package classteacher.app.rhymes3D;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import classteacher.app.rhymes3D.utils.Utility;

/** Sends the stored GCM registration id to the device server, so a device registered before is known on each start. */
public class ClsRegister extends AsyncTask<Void, Void, String> {

	public ClsRegister(Context context) {
	}

	@Override
	protected String doInBackground(Void... params) {
		if (TextUtils.isEmpty(MainMenuWheelUIActivity.regId)) {
			return null;
		}
		return MainMenuWheelUIActivity.POST(Utility.devicesUrl);
	}
}
