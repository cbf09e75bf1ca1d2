/*
 * Reads the signed-in child and the allowed play time from the shell app's shared preferences. It
 * counts that time down so the hosting activity finishes when the time runs out. It also posts
 * JSON reports to serverUrl on a background thread. startTimer can be called again after the
 * caller cancels ct: timeLeft holds what onTick last saw, so the count resumes rather than
 * restarts. The shell is reached by creating its package context, so each read falls into a catch
 * when the shell is not installed.
 */
package Common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.CountDownTimer;
import android.util.Log;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Link to the parents' shell app: the child signed in there, the play time it allows, and the
 * reports sent to the parents' server.
 */
public class Timer {
	public static String serverUrl = "http://kidsocial.example/api/details";
	static final String SHELL_PACKAGE = "com.chifro.kidSocialShell";

	Activity activity;
	public CountDownTimer ct;
	// play time left in milliseconds; -1 until read from the shell
	long timeLeft = -1;

	public Timer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * True when the package manager knows the shell package; getPackageInfo throws
	 * NameNotFoundException otherwise.
	 */
	public boolean chifroShellFinder() {
		try {
			activity.getPackageManager().getPackageInfo(SHELL_PACKAGE, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	// the preferences the shell shares with this app
	private SharedPreferences shellPreferences() throws NameNotFoundException {
		return activity.createPackageContext(SHELL_PACKAGE, Context.CONTEXT_IGNORE_SECURITY)
				.getSharedPreferences("kidssshared", Context.MODE_PRIVATE);
	}

	/** The child signed in to the shell ("Guest" when none), "notFound" when the shell shares no name, null when the shell can't be read. */
	public String getUserName() {
		try {
			return shellPreferences().getString("userName", "notFound");
		} catch (Exception e) {
			return null;
		}
	}

	/** Counts down the play time the shell allows (what is left of it after a pause) and then finishes the player. */
	public void startTimer() {
		// Only the first call, or a call after a failed read, asks the shell; later calls keep the
		// value onTick left. A missing playTime reads as 0, so then no timer runs.
		if (timeLeft < 0) {
			try {
				timeLeft = shellPreferences().getLong("playTime", 0);
			} catch (Exception e) {
				// timeLeft stays -1 here, so the next call tries the shell again.
				return;
			}
		}
		if (timeLeft <= 0) {
			return;
		}
		// Ticks every 1000 ms. For example, playTime 60000 runs for 60 s, and a cancel after about
		// 20 s leaves timeLeft near 40000 for the next start.
		ct = new CountDownTimer(timeLeft, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				timeLeft = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// Zeroing makes a later startTimer stop at the <= 0 check instead of counting
				// again.
				timeLeft = 0;
				activity.finish();
			}
		}.start();
	}

	public void sendindDetails(String userName, String packageName, String deviceId) {
		send("userName", userName, "packageName", packageName, "deviceId", deviceId);
	}

	public void sendindDetails(String rhymeName, int position, int noOfTime, String type) {
		// getUserName may return null here; org.json's put drops a key whose value is null, so the
		// report then has no userName.
		send("userName", getUserName(), "rhymeName", rhymeName, "position", position, "noOfTime", noOfTime, "type", type);
	}

	// posts the key/value pairs as a JSON object, off the UI thread
	private void send(final Object... keysAndValues) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jsonObject = new JSONObject();
					// Arguments alternate key and value: index i holds the key and i + 1 holds its
					// value.
					for (int i = 0; i < keysAndValues.length; i += 2) {
						jsonObject.put((String) keysAndValues[i], keysAndValues[i + 1]);
					}
					HttpPost httpPost = new HttpPost(serverUrl);
					httpPost.setEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					new DefaultHttpClient().execute(httpPost);
				} catch (Exception e) {
					Log.e("Timer", "sending details failed", e);
				}
			}
		}).start();
	}
}
