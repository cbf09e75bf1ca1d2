/*
 * Shows a full-screen splash layout without a title bar. After Utility.SPLASH_TIME_OUT
 * milliseconds it starts MainMenuWheelUIActivity and finishes itself, so the back stack never
 * returns to it. onBackPressed is empty, so the back key does nothing while the delay runs.
 */
package classteacher.app.rhymes3D.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import classteacher.app.rhymes3D.MainMenuWheelUIActivity;
import classteacher.app.rhymes3D.R;
import classteacher.app.rhymes3D.utils.Utility;

public class SplashScreenAppActivity extends Activity {

	public LayoutInflater mInflator;

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mInflator = this.getLayoutInflater();
		setContentView(R.layout.splash_screen_app);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				/* Create an Intent that will start the Main Activity. */
				Intent i = new Intent(SplashScreenAppActivity.this, MainMenuWheelUIActivity.class);
				SplashScreenAppActivity.this.startActivity(i);
				// Finishing here removes the splash from the back stack.
				SplashScreenAppActivity.this.finish();
			}
		}, Utility.SPLASH_TIME_OUT);

	}

}
