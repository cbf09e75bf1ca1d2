/*
 * First screen at launch: it builds the static DesEncrypter and LocalDatabase that other classes
 * read, and SdcardUtility.getDecrptedVideoPath relies on decrypter being set here. It then sends a
 * broadcast to its own package, calls Timer's sendindDetails when several checks pass, and creates
 * the video directory on external storage. After Utility.SPLASH_TIME_OUT it moves on to
 * SplashScreenAppActivity. Any code that decrypts videos therefore depends on this activity's
 * onCreate having run first in the process.
 */
package classteacher.app.rhymes3D.splash;

import Common.Timer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import classteacher.app.rhymes3D.LocalDatabase;
import classteacher.app.rhymes3D.R;
import classteacher.app.rhymes3D.encrytdecryption.DesEncrypter;
import classteacher.app.rhymes3D.utils.InternetConnectionDetectorUtility;
import classteacher.app.rhymes3D.utils.SdcardUtility;
import classteacher.app.rhymes3D.utils.Utility;

public class SplashScreenClassTeacherActivity extends Activity {

	private InternetConnectionDetectorUtility internetConnectionDetector;

	/**
	 * Null until onCreate runs; shared statically across the app.
	 */
	public static DesEncrypter decrypter;
	public static LocalDatabase localDatabase;

	/**
	 * Returns the telephony device id, or ANDROID_ID when that id is null or when the call throws,
	 * for example for lack of permission.
	 */
	public String getDeviceID() {
		String deviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
			if (deviceId == null) {
				deviceId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

			}
		} catch (Exception e) {
			deviceId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = new Intent();
		intent.setAction("com.calldorado.android.intent.INITSDK");
		// setPackage limits delivery of the broadcast to receivers inside this app's own package.
		intent.setPackage(this.getApplicationContext().getPackageName());
		sendBroadcast(intent);
		setContentView(R.layout.splash_screen_classteacher);
		// Created before anything else in the app can need it; the constructor also resets the
		// shared static ciphers.
		decrypter = new DesEncrypter();
		Timer tt = new Timer(this);
		internetConnectionDetector = new InternetConnectionDetectorUtility(this);
		// sendindDetails runs only when the network is up, chifroShellFinder returns true, and
		// getUserName is non-null and neither "Guest" nor "notFound". It receives that name, this
		// package name and getDeviceID.
		if (internetConnectionDetector.isNetworkAvailable()) {
			if (tt.chifroShellFinder()) {
				if (tt.getUserName() != null) {
					if (!"Guest".equals(tt.getUserName()) && !"notFound".equals(tt.getUserName())) {
						tt.sendindDetails(tt.getUserName(), "classteacher.app.rhymes3D", getDeviceID());
					}
				}
			}
		}
		localDatabase = new LocalDatabase(getApplicationContext());
		try {
			// When storage is not mounted the directory is not made and
			// SdcardUtility.DIRECTORY_PATH_IN_SDCARD stays null.
			if (SdcardUtility.isSdcardPresent()) {
				SdcardUtility.createDirectoryInSdcard();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The Handler posts to this thread's looper, so the switch to the next screen runs on the
		// main thread after the delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				/* Create an Intent that will start the app splash screen. */
				Intent i = new Intent(SplashScreenClassTeacherActivity.this, SplashScreenAppActivity.class);
				SplashScreenClassTeacherActivity.this.startActivity(i);
				SplashScreenClassTeacherActivity.this.finish();
			}
		}, Utility.SPLASH_TIME_OUT);

	}
}
