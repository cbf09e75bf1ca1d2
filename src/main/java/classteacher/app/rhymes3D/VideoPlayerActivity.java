/*
 * Plays one rhyme video chosen by the intent's "key" extra. onCreate counts the play in Common_2,
 * shows that rhyme's loading image, and starts a looping VideoView on the path from
 * SdcardUtility.getDecrptedVideoPath, with a Timer running alongside. Banner ads load unless
 * Common_2.ad_free is set, and an interstitial is added for two rhymes. onPause stops the timer
 * and flags it, so onResume restarts it. On back press, the rhyme name, play position and count
 * are sent through tt.sendindDetails, but only when online, tt.chifroShellFinder() returns true,
 * and a non-guest user is set.
 */
package classteacher.app.rhymes3D;

import Common.Common_2;
import Common.Timer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import classteacher.app.rhymes3D.utils.InternetConnectionDetectorUtility;
import classteacher.app.rhymes3D.utils.SdcardUtility;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;

public class VideoPlayerActivity extends Activity {

	private InternetConnectionDetectorUtility internetConnectionDetector;
	private VideoView videoView;
	private ProgressDialog pleaseWaitProgressDialog;
	private InterstitialAd interstitialAds = null;
	/**
	 * Playback position in milliseconds, saved by onPause.
	 */
	int stoppostion_seek;

	private String selectedRhymeFromMainMenu;
	private String selectedRhymeVideoPath;
	private int width, height;
	String tempFilePath;
	FileInputStream fileInputStream;
	LinearLayout loadingpage, banner;
	Timer tt;
	/**
	 * This rhyme's play count after the current play is added, sent with the back-press report.
	 */
	int noOfTime = 0;
	/**
	 * Compares the name case-insensitively against six rhyme files. On a match it increments that
	 * rhyme's Common_2 counter, copies the new value into noOfTime, sets the loading image, and
	 * builds the path under SdcardUtility.DIRECTORY_PATH_IN_SDCARD. Example: "twinkle_twinkle.mp4"
	 * matches; if Common_2.Twinkle was 2, it becomes 3 and noOfTime is 3. loadingpage must already
	 * be bound.
	 */
	private String getSelectedRhymeVideoPath(String selectedVideoPath) {

		String selctedRhymePath = null;

		try {
			if (selectedVideoPath
					.equalsIgnoreCase("Mary_had_a_little_lamb.mp4")) {
				// statistics
				Common_2.Mary = Common_2.Mary + 1;
				noOfTime = Common_2.Mary;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Mary_had_a_little_lamb.mp4";
				loadingpage.setBackgroundResource(R.drawable.mary);
			} else if (selectedVideoPath
					.equalsIgnoreCase("Piggy_on_the_railway_Mono.mp4")) {
				// statistics
				Common_2.Piggy = Common_2.Piggy + 1;
				noOfTime = Common_2.Piggy;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Piggy_on_the_railway_Mono.mp4";
				loadingpage.setBackgroundResource(R.drawable.piggy);
			} else if (selectedVideoPath
					.equalsIgnoreCase("Drive_a_motor_car.mp4")) {
				// statistics
				Common_2.Drive = Common_2.Drive + 1;
				noOfTime = Common_2.Drive;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Drive_a_motor_car.mp4";
				loadingpage.setBackgroundResource(R.drawable.drive);
			} else if (selectedVideoPath
					.equalsIgnoreCase("Johny_Johny_Mono.mp4")) {
				// statistics
				Common_2.Johhny = Common_2.Johhny + 1;
				noOfTime = Common_2.Johhny;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Johny_Johny_Mono.mp4";
				loadingpage.setBackgroundResource(R.drawable.johny);
			} else if (selectedVideoPath
					.equalsIgnoreCase("Old_MacDonald_Mono.mp4")) {
				// statistics
				Common_2.Old = Common_2.Old + 1;
				noOfTime = Common_2.Old;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Old_MacDonald_Mono.mp4";
				loadingpage.setBackgroundResource(R.drawable.mac);
			} else if (selectedVideoPath
					.equalsIgnoreCase("Twinkle_Twinkle.mp4")) {
				// statistics
				Common_2.Twinkle = Common_2.Twinkle + 1;
				noOfTime = Common_2.Twinkle;
				selctedRhymePath = SdcardUtility.DIRECTORY_PATH_IN_SDCARD
						+ "Twinkle_Twinkle.mp4";
				loadingpage.setBackgroundResource(R.drawable.twinkle);
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return selctedRhymePath.trim();
	}

	@Override
	public void finish() {

		super.finish();
		try {
			// A null tt, left when the Timer failed to start, throws here and is caught.
			if (tt.ct != null) {
				tt.ct.cancel();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {

		finish();
		// the interstitial is only created for some rhymes
		if (!Common_2.ad_free && interstitialAds != null) {

			interstitialAds.show();

		}
		try {
			// Clearing tt.ct lets onPause skip its own cancel when it runs during the teardown.
			tt.ct.cancel();
			tt.ct = null;

			if (this.internetConnectionDetector.isNetworkAvailable()) {

				if (tt.chifroShellFinder()) {

					if ((tt.getUserName() != null)
							&& !"Guest".equals(tt.getUserName())) {

						// Drops the extension, so "Twinkle_Twinkle.mp4" is reported as
						// "Twinkle_Twinkle". videoView is still set at this point, because
						// onDestroy clears it only after this method returns.
						String[] arrr = selectedRhymeFromMainMenu.split("\\.");
						tt.sendindDetails(arrr[0],
								videoView.getCurrentPosition(), noOfTime, "V");
					}

				}

			}

		} catch (Exception e) {

		}

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature precedes setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.internetConnectionDetector = new InternetConnectionDetectorUtility(
				getApplicationContext());
		// Stays on screen until the video is prepared, or until onDestroy.
		pleaseWaitProgressDialog = ProgressDialog.show(this, "",
				"Please wait for a while...", true);
		setContentView(R.layout.activity_video_view);

		// The launching intent must carry a "key" string naming the rhyme's .mp4 file.
		selectedRhymeFromMainMenu = this.getIntent().getExtras().getString("key");

		if (!Common_2.ad_free) {
			// The interstitial is built only for these two rhymes. For any other rhyme,
			// interstitialAds stays null, which onBackPressed checks before showing it.
			if (selectedRhymeFromMainMenu.equalsIgnoreCase(
					"Mary_had_a_little_lamb.mp4")
					|| selectedRhymeFromMainMenu.equalsIgnoreCase(
							"Piggy_on_the_railway_Mono.mp4"))
				 {

				interstitialAds = new InterstitialAd(this);
				interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				AdRequest adRequests = new AdRequest.Builder().build();
				interstitialAds.loadAd(adRequests);
				interstitialAds.loadAd(adRequests);
			}
		}

		videoView = (VideoView) findViewById(R.id.videoview);
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		banner = (LinearLayout) findViewById(R.id.banner);
		loadingpage = (LinearLayout) findViewById(R.id.loading);
		// If the Timer fails to start, tt may stay null. Every later use of tt sits inside a
		// catch-all try.
		try {
			tt = new Timer(VideoPlayerActivity.this);
			tt.startTimer();
		} catch (Exception e) {

		}

		// Must run after loadingpage is bound above, because it sets that view's background.
		this.selectedRhymeVideoPath = this
				.getSelectedRhymeVideoPath(selectedRhymeFromMainMenu);

		Display mDisplay = getWindowManager().getDefaultDisplay();
		width = mDisplay.getWidth();
		height = mDisplay.getHeight();

		// Playback uses the path returned for the selected key, built with the application
		// context.
		tempFilePath = SdcardUtility.getDecrptedVideoPath(
				selectedRhymeFromMainMenu, getApplicationContext());
		videoView.requestFocus();
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		videoView.setVideoPath(tempFilePath);
		videoView.setClickable(false);
		// start may be called before the media is prepared; VideoView begins playing once it is
		// ready.
		videoView.start();
		
		if (!Common_2.ad_free) {
			AdView adview = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder().build();
			adview.loadAd(request);
		}

		// Once prepared, the video loops, the wait dialog is dismissed, and the loading image is
		// hidden so the video shows.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {

				Toast t = Toast.makeText(VideoPlayerActivity.this,
						"Please wait till video starts.", Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();

				mp.setLooping(true);
				if (pleaseWaitProgressDialog != null) {

					pleaseWaitProgressDialog.dismiss();
				}
				loadingpage.setVisibility(View.GONE);

			}
		});

	}

	@Override
	protected void onDestroy() {

		// Exceptions are swallowed so super.onDestroy still runs.
		try {

			if (videoView != null) {
				videoView.stopPlayback();
				videoView = null;

			}
			if (pleaseWaitProgressDialog.isShowing()) {
				pleaseWaitProgressDialog.dismiss();
			}

		} catch (Exception e) {

		}

		super.onDestroy();

	}

	/**
	 * Set to 1 by onPause after stopping the timer, so onResume restarts it. Every resume resets
	 * it to 0.
	 */
	int pausingtimer = 0;

	@Override
	protected void onPause() {

		stoppostion_seek = videoView.getCurrentPosition();
		if (videoView.isPlaying()) {
			videoView.pause();
		}
		try {
			if (tt.ct != null) {
				tt.ct.cancel();
				tt.ct = null;
			}
			pausingtimer = 1;
		} catch (Exception e) {

		}

		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		try {
			if (pausingtimer == 1) {
				tt.startTimer();
			}
			pausingtimer = 0;
		} catch (Exception e) {

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Tracking starts, a screen view is recorded and hits are dispatched only when a network
		// is available. onStop likewise stops tracking only when online.
		if (this.internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStart(this);
			EasyTracker.getTracker().trackView("Playing onLine Video Activity");
			GAServiceManager.getInstance().dispatch();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (this.internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStop(this);
		}
	}

}
