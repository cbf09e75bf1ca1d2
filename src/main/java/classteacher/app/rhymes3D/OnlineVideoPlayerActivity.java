/*
 * Streams one rhyme video picked by the "key" intent extra, showing a buffering dialog and a
 * loading background while the player reports buffering. For paid rhymes it cuts playback at a
 * per-rhyme preview position and swaps the screen for an in-app purchase picker. Checked items
 * live in the static map and the counter field; priceUpdation turns them into a shown price,
 * ItemsSelected turns them into a product id in id, and buyInApp starts the billing flow whose
 * listener sets unlock flags in Common_2. A Timer started in onCreate is cancelled on pause, back,
 * close and finish, restarted on resume, and used to send watch details on leaving; ads load only
 * while Common_2.ad_free is false.
 */
package classteacher.app.rhymes3D;

import Common.Common_2;
import Common.Timer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import classteacher.app.rhymes3D.utils.InternetConnectionDetectorUtility;
import classteacher.app.rhymes3D.utils.Utility;

import com.classteacher.inAppBilling.IabHelper;
import com.classteacher.inAppBilling.IabResult;
import com.classteacher.inAppBilling.Inventory;
import com.classteacher.inAppBilling.Purchase;
import com.facebook.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the interstitial listener so interstitial_Somma can call back into this activity;
 * every one of those callbacks is empty here.
 */
public class OnlineVideoPlayerActivity extends Activity implements InterstitialAdListener {
	/**
	 * Created and loaded only when ads are enabled; onBackPressed shows it when interstitial_Somma
	 * has no ad ready.
	 */
	private InterstitialAd interstitialAds = null;
	int temp = 0;
	private VideoView videoView = null;
	private ProgressBar prog = null;
	private Context ctx = null;
	private MediaController mediaController = null;
	private String url;
	private String videoName;
	boolean check_purchase = false;
	/**
	 * Product id handed to launchPurchaseFlow and to inventory.getPurchase; stays empty until an
	 * ItemsSelected dialog derives it from the selection.
	 */
	String id = "";
	/**
	 * Number of unpurchased items counted when select_all was last ticked; priceUpdation ticks
	 * select_all whenever counter equals it.
	 */
	int counter_check = 0;
	/**
	 * Running count of checked items; priceUpdation picks its price branch from this value, so it
	 * must move in step with map.
	 */
	int counter = 0;
	/**
	 * Play count of the current rhyme, copied from its Common_2 counter after the increment, and
	 * sent with the watch details.
	 */
	int noOfTime = 0;
	CheckBox select_all;
	/**
	 * Checked purchase items, keyed 1 Johny, 2 Old MacDonald, 3 Drive, 4 Twinkle, with Common_2
	 * product strings as values; static so ItemsSelected can read it through the class name, and
	 * recreated empty on every showInApp.
	 */
	public static HashMap<Integer, String> map;
	/**
	 * Preview length in milliseconds before the purchase screen appears, for example 38000 for
	 * Drive, i.e. 38 seconds; only the four paid rhymes set it.
	 */
	private int interval;

	/**
	 * Display size captured in onCreate; ItemsSelected compares these exact pixel values to choose
	 * its text size.
	 */
	public static int width;
	public static int height;
	IabHelper mHelper;
	private static final String TAG = "BillingService";
	ProgressDialog pleaseWaitProgressDialog;
	private LinearLayout loadingPageLinearLayout;
	TextView price_box;
	ImageView price_img;
	String app_key;

	/**
	 * Matches the name case-insensitively and, for the matching rhyme, bumps its play counter,
	 * copies it to noOfTime, sets the preview interval, picks a URL by index 0 to 5 and sets the
	 * loading background. loadingPageLinearLayout must already be found, which onCreate ensures by
	 * looking it up before calling this. An unmatched name leaves url null and interval unchanged.
	 */
	private String getOnlineVideoUrl(String videoName) {
		String url = null;
		try {
			// The two free rhymes set no interval; the watcher in onCreate also skips them by
			// name, so they play through.
			if (videoName.equalsIgnoreCase("Piggy_on_the_railway_Mono.mp4")) {
				Common_2.Piggy++;
				noOfTime = Common_2.Piggy;
				url = Utility.rhymesVideosUrls[0];
				loadingPageLinearLayout.setBackgroundResource(R.drawable.piggy);

			} else if (videoName.equalsIgnoreCase("Mary_had_a_little_lamb.mp4")) {
				Common_2.Mary++;
				noOfTime = Common_2.Mary;
				url = Utility.rhymesVideosUrls[1];
				loadingPageLinearLayout.setBackgroundResource(R.drawable.mary);

			} else if (videoName.equalsIgnoreCase("Drive_a_motor_car.mp4")) {
				Common_2.Drive++;
				noOfTime = Common_2.Drive;
				interval = 38000;
				url = Utility.rhymesVideosUrls[2];
				loadingPageLinearLayout.setBackgroundResource(R.drawable.drive);

			} else if (videoName.equalsIgnoreCase("Johny_Johny_Mono.mp4")) {
				Common_2.Johhny++;
				noOfTime = Common_2.Johhny;
				interval = 22000;
				url = Utility.rhymesVideosUrls[3];
				loadingPageLinearLayout.setBackgroundResource(R.drawable.johny);

			} else if (videoName.equalsIgnoreCase("Old_MacDonald_Mono.mp4")) {
				Common_2.Old++;
				noOfTime = Common_2.Old;
				interval = 39000;
				url = Utility.rhymesVideosUrls[4];
				loadingPageLinearLayout.setBackgroundResource(R.drawable.mac);

			} else if (videoName.equalsIgnoreCase("Twinkle_Twinkle.mp4")) {
				Common_2.Twinkle++;
				noOfTime = Common_2.Twinkle;
				interval = 23000;
				url = Utility.rhymesVideosUrls[5];
				loadingPageLinearLayout
						.setBackgroundResource(R.drawable.twinkle);

			}

		} catch (Exception e) {

		}

		finally {
			// Returning from finally discards any exception from the branches, so the caller gets
			// whatever url held, possibly null.
			return url;
		}
	}

	/**
	 * Posts to the UI thread because it is called from MediaPlayer info callbacks as well as
	 * showInApp; hides the loading background and dismisses the buffering dialog if it exists.
	 */
	private void hidePleaseWaitDialog() {

		try {
			runOnUiThread(new Runnable() {
				public void run() {

					loadingPageLinearLayout.setVisibility(View.GONE);

					if (pleaseWaitProgressDialog != null) {

						pleaseWaitProgressDialog.dismiss();
					}

				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Re-shows the dialog created in onCreate when the player reports that buffering started
	 * again; posted to the UI thread for the same reason as the hide path.
	 */
	private void showPleaseWaitDialog() {

		try {
			runOnUiThread(new Runnable() {
				public void run() {
					pleaseWaitProgressDialog.show();
					loadingPageLinearLayout.setVisibility(View.VISIBLE);

				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Receives the billing result from launchPurchaseFlow. On failure it only prints; on success
	 * it maps the SKU to the static Common_2 unlock flags, with bundle SKUs setting several flags,
	 * so showInApp will drop those rows next time.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			System.out.println("condition");
			if (result.isFailure()) {

				System.out.println("condition   result failure");
			} else {

				// For example "3_rhymes" unlocks Johny, Old MacDonald and Drive in one purchase
				// and also sets check_purchase.
				if (purchase.getSku().equals("3_rhymes")) {
					Common_2.Johny_Johny_Mono = true;
					Common_2.Old_MacDonald_Mono = true;
					Common_2.Drive_a_motor_car = true;

					check_purchase = true;
				} else if (purchase.getSku().equals("johny_johny_mono")) {
					Common_2.Johny_Johny_Mono = true;
					temp++;
				} else if (purchase.getSku().equals("old_macdonald_mono")) {
					Common_2.Old_MacDonald_Mono = true;
					temp++;

				} else if (purchase.getSku().equals("drive_a_motor_car")) {
					Common_2.Drive_a_motor_car = true;
					temp++;
				} else if (purchase.getSku().equals("2_rhymes_first")) {
					Common_2.Drive_a_motor_car = true;
					Common_2.Old_MacDonald_Mono = true;
					temp++;
				} else if (purchase.getSku().equals("2_rhymes_second")) {
					Common_2.Johny_Johny_Mono = true;
					Common_2.Drive_a_motor_car = true;
					temp++;
				} else if (purchase.getSku().equals("2_rhymes_third")) {
					Common_2.Johny_Johny_Mono = true;
					Common_2.Old_MacDonald_Mono = true;
					temp++;
				} else if (purchase.getSku().equals("ad_free")) {
					Common_2.ad_free = true;

				} else if (purchase.getSku().equals("rhyme_tw")) {
					Common_2.Twinkle_Twinkle = true;

				} else if (purchase.getSku().equals("rhyme_jn_tw")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Johny_Johny_Mono = true;

				} else if (purchase.getSku().equals("rhyme_dr_tk")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Drive_a_motor_car = true;

				} else if (purchase.getSku().equals("rhyme_om_tw")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Old_MacDonald_Mono = true;

				} else if (purchase.getSku().equals("rhyme_jn_dr_tw")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Johny_Johny_Mono = true;
					Common_2.Drive_a_motor_car = true;
				} else if (purchase.getSku().equals("rhyme_dr_om_tw")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Old_MacDonald_Mono = true;
					Common_2.Drive_a_motor_car = true;
				} else if (purchase.getSku().equals("4_rhyme")) {
					Common_2.Twinkle_Twinkle = true;
					Common_2.Old_MacDonald_Mono = true;
					Common_2.Drive_a_motor_car = true;
					Common_2.Johny_Johny_Mono = true;
				}

				// Shown for every successful result, including an SKU that matched none of the
				// branches.
				Toast.makeText(getApplicationContext(), "Please Restart Your Application..", Toast.LENGTH_LONG)
						.show();

			}
		}
	};

	// Listener that's called when we finish querying the items and subscriptions
	// we own
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Runs after consumeItem queries the inventory; on success it consumes the purchase
		// recorded for the current id, and mConsumeFinishedListener reports the outcome.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			if (!result.isFailure()) {

				// consume the current product
				mHelper.consumeAsync(inventory.getPurchase(id), mConsumeFinishedListener);

			}
		}
	};
	// Callback for when consuming a purchase is finished
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Reports the consume result only by toast; no unlock flag changes here.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				Toast.makeText(getApplicationContext(), "Purchase Successfull", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplicationContext(), "Purchase Insuccessfull", Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Calls UserEmailFetcher.getEmail first and then checks Common_2.Account; only when that is
	 * true does it start the purchase for id with request code 10001, whose result returns through
	 * onActivityResult. mHelper must have been created in onStart.
	 */
	public void buyInApp() {
		new UserEmailFetcher();
		UserEmailFetcher.getEmail(getApplicationContext());
		if (Common_2.Account) {
			mHelper.launchPurchaseFlow(this, id, 10001, mPurchaseFinishedListener, "mypurchasetoken");
		} else

		{
			Toast.makeText(this, "Please synk your device.", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Starts the asynchronous inventory query that leads to consuming the current id.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	/**
	 * Watch-time timer created and started in onCreate; its ct field is cancelled and nulled on
	 * pause, back and close, and restarted in onResume.
	 */
	Timer tt;

	/**
	 * Cancels the timer after the normal finish; the exception is swallowed so a missing tt does
	 * not stop the activity from closing.
	 */
	@Override
	public void finish() {
		super.finish();
		try {
			if (tt.ct != null)
				tt.ct.cancel();
		} catch (Exception ex) {

		}

	}

	/**
	 * Lets the billing helper handle the result first, then always closes the player, so returning
	 * from the purchase flow ends this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the helper, so pass it on
			super.onActivityResult(requestCode, resultCode, data);
		}
		finish();

	}

	/**
	 * Shows an interstitial when ads are on, preferring interstitial_Somma when it is ready. Then
	 * it stops the timer and sends the current playback position as watch details only with
	 * network, a true chifroShellFinder and a real non-"Guest" user. A failure in sending is
	 * caught by the inner try so finish still runs.
	 */
	@Override
	public void onBackPressed() {

		if (!Common_2.ad_free) {

			interstitial_Somma.asyncLoadNewBanner();
			if (interstitial_Somma.isInterstitialReady())
				interstitial_Somma.show();
			else
				interstitialAds.show();

		}

		try {
			// split takes a regex, hence the escaped dot; "Twinkle_Twinkle.mp4" gives arr[0]
			// "Twinkle_Twinkle", the name sent with the details.
			String[] arr = videoName.split("\\.");

			try {
				tt.ct.cancel();
				// Nulling ct makes the cancel in finish skip instead of cancelling twice.
				tt.ct = null;

				if (internetConnectionDetector.isNetworkAvailable()
						&& tt.chifroShellFinder()
						&& tt.getUserName() != null
						&& !"Guest".equals(tt.getUserName())) {
					tt.sendindDetails(arr[0], videoView.getCurrentPosition(),
							noOfTime, "O");
				}

			} catch (Exception ex) {
				System.out.println("Send Json..." + ex);
			}
			finish();

		} catch (Exception ex) {
			System.out.println("exception----->" + ex.getMessage());

		}

	}

	private InternetConnectionDetectorUtility internetConnectionDetector;
	Interstitial interstitial_Somma;

	/**
	 * Window features and the fullscreen flag are set before setContentView, as the platform
	 * requires. The order below matters: the loading layout is looked up before getOnlineVideoUrl
	 * uses it, the dialog exists before the buffering listeners can show or hide it, and app_key
	 * is read here for onStart.
	 */
	protected void onCreate(Bundle savedInstanceState) throws OutOfMemoryError {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.online_video_view);
		if (!Common_2.ad_free) {
			interstitialAds = new InterstitialAd(this);
			interstitialAds.setAdUnitId("YOUR_AD_UNIT_ID");
			AdRequest adRequests = new AdRequest.Builder().build();
			interstitialAds.loadAd(adRequests);
			interstitialAds.loadAd(adRequests);

		}

		try {
			tt = new Timer(this);
			// Failure to create or start the timer is ignored; later uses of tt are wrapped in try
			// blocks for this reason.
			tt.startTimer();
		} catch (Exception e)

		{

		}

		interstitial_Somma = new Interstitial(this);
		interstitial_Somma.setInterstitialAdListener(this);
		interstitial_Somma.getAdSettings().setPublisherId(923881089);
		interstitial_Somma.getAdSettings().setAdspaceId(65843566);
		if (!Common_2.ad_free)

			interstitial_Somma.asyncLoadNewBanner();
		// The license key read here is what onStart passes to IabHelper, which works because
		// onStart runs after onCreate.
		app_key = getApplicationContext().getResources()
				.getString(R.string.licenseKey);

		loadingPageLinearLayout = (LinearLayout) findViewById(R.id.loading);

		this.internetConnectionDetector = new InternetConnectionDetectorUtility(
				OnlineVideoPlayerActivity.this);
		Display mDisplay = getWindowManager().getDefaultDisplay();
		// Written through this but stored in the static fields, so every instance and
		// ItemsSelected see the latest display size.
		this.width = mDisplay.getWidth();
		this.height = mDisplay.getHeight();

		// The "key" extra must be present; trimming keeps stray whitespace from breaking the name
		// matching in getOnlineVideoUrl.
		videoName = getIntent().getExtras().getString("key").trim();
		System.out.println("videoName-->\t" + videoName);

		this.url = getOnlineVideoUrl(videoName);

		this.videoView = null;
		this.ctx = this;

		// Shown at once and cancelable; it is dismissed by the first BUFFERING_END info event or
		// by showInApp.
		pleaseWaitProgressDialog = ProgressDialog.show(this, "Buffering Video...",
				"Buffering time depends on Internet speed", false);

		pleaseWaitProgressDialog.setCancelable(true);

		this.videoView = (VideoView) this.findViewById(R.id.videoview);
		Uri video = Uri.parse(this.url);

		// The controller is attached and then removed a few lines below, together with
		// setClickable(false), so playback runs with no on-screen controls.
		this.mediaController = new MediaController(OnlineVideoPlayerActivity.this);

		this.mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);

		videoView.setVideoURI(video);
		videoView.requestFocus();

		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		videoView.setClickable(false);
		videoView.setMediaController(null);

		// fit video in screen
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int maxWidth = metrics.widthPixels;
		int maxHeight = metrics.heightPixels;
		// The cast requires videoview to sit inside a LinearLayout; these full-screen metrics are
		// then replaced by the new params built from width and height, so the last setLayoutParams
		// decides the size.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
		params.width = maxWidth;
		params.height = maxHeight;
		params.leftMargin = 0;
		videoView.setLayoutParams(params);
		videoView.setMinimumWidth(width);
		videoView.setMinimumHeight(height);
		videoView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		if (!Common_2.ad_free) {

			AdView adview = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder().build();
			adview.loadAd(request);
		}
		// Once prepared, playback starts and loops. Each buffering update installs an info
		// listener that hides the dialog and starts the preview watcher on BUFFERING_END and
		// re-shows the dialog on BUFFERING_START, returning true only for the end event.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (videoView != null) {
					videoView.start();

				}
				mp.setLooping(true);

				mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {
						System.out.println("VideoView percent: " + percent);
						// Registered again on every buffering update; each call replaces the
						// previous info listener on the same MediaPlayer.
						mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
							public boolean onInfo(MediaPlayer mp, int what, int extra) {
								boolean bResult = false;

								if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
									hidePleaseWaitDialog();

									// once the free preview length is reached, switch to the purchase screen
									Thread t = new Thread(new Runnable() {
										public void run() {
											VideoView watched;
											// the UI thread sets videoView to null once it shows the purchase screen
											while ((watched = videoView) != null && watched.isPlaying()) {
												if (watched.getCurrentPosition() >= interval) {
													runOnUiThread(new Runnable() {
														public void run() {
															try {
																if (!videoName
																		.equalsIgnoreCase("Piggy_on_the_railway_Mono.mp4")
																		&& !videoName.equalsIgnoreCase(
																				"Mary_had_a_little_lamb.mp4")) {
																	// The duration is taken before playback stops; the
																	// close button later sends it as the watched time.
																	// showInApp replaces the whole content view, so the
																	// video view leaves the screen here.
																	showInApp(videoView.getDuration());
																	if (videoView.isPlaying()) {

																		videoView.stopPlayback();

																		// Nulling the field stops every watcher loop and
																		// makes onResume skip restarting playback.
																		videoView = null;

																	}
																}

															} catch (Exception e) {

															}
														}
													});

												}
											}
										}
									});
									t.start();
									bResult = true;

								} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {

									showPleaseWaitDialog();
								}

								return bResult;
							}
						});
					}
				});
			}
		});

	}

	/**
	 * Stops playback and dismisses the dialog, with exceptions swallowed because videoView may
	 * already be null after the purchase screen. The billing helper is disposed last and cleared.
	 */
	@Override
	protected void onDestroy() {
		try {

			videoView.stopPlayback();
			if (pleaseWaitProgressDialog.isShowing()) {
				pleaseWaitProgressDialog.dismiss();
			}

		} catch (Exception e) {

		}
		super.onDestroy();
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;

	}

	@Override
	public void onFailedToLoadAd() {

	}

	/**
	 * Position saved in onPause and restored in onResume; it starts at 0, so the first onResume
	 * seeks to the beginning.
	 */
	int stoppostion_seek;
	/**
	 * Set to 1 only when onPause cancelled the timer, so onResume restarts it just after a pause
	 * and not a second time after the start in onCreate.
	 */
	int pausingtimer = 0;

	/**
	 * Saves the position and pauses. After showInApp videoView is null, so the exception path runs
	 * and only logs; the timer is cancelled either way.
	 */
	@Override
	protected void onPause() {

		try {
			stoppostion_seek = videoView.getCurrentPosition();
			if (videoView.isPlaying()) {
				videoView.pause();
			}

		} catch (final Exception e) {
			runOnUiThread(new Runnable() {
				public void run() {
					System.out.println("exception---------------->" + e.getMessage());

				}
			});

		}

		try {
			if (tt.ct != null) {
				tt.ct.cancel();
				tt.ct = null;
			}
			pausingtimer = 1;
		} catch (Exception ex) {

		}

		super.onPause();
	}

	@Override
	public void onReadyToShow() {

	}

	/**
	 * Resumes playback from the saved position only while the video view still exists, records the
	 * app activation, and restarts the timer when the pause flag is set.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.seekTo(stoppostion_seek);
			videoView.start();
		}
		AppEventsLogger.activateApp(this, "YOUR_FACEBOOK_APP_ID");

		try {
			if (pausingtimer == 1) {
				tt.startTimer();
			}
			pausingtimer = 0;

		} catch (Exception ex) {

		}

	}

	/**
	 * Creates a fresh billing helper on every start and begins its asynchronous setup, whose
	 * result is only logged; buyInApp relies on this helper. Analytics start and a dispatch happen
	 * only when the network is available.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mHelper = new IabHelper(this, app_key);

		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					System.out.println("bbbbbbbbb::::::::::::::::::::::::");
					Log.d(TAG, "In-app Billing setup failed: " + result);
				} else {
					System.out.println("okkkkkkkkkkkkkkkkk::::::::::::::::::::::::");
					Log.d(TAG, "In-app Billing is set up OK");
				}
			}
		});
		if (internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStart(this);
			EasyTracker.getTracker().trackView("Playing onLine Video Activity");
			GAServiceManager.getInstance().dispatch();

		}

	}

	/**
	 * Mirrors onStart: the analytics activity stop is sent only when the network is available.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (internetConnectionDetector.isNetworkAvailable()) {
			EasyTracker.getInstance().activityStop(this);
		}
	}

	@Override
	public void onWillClose() {

	}

	@Override
	public void onWillOpenLandingPage() {

	}

	@Override
	public void onWillShow() {

	}

	/**
	 * Hides the buffering dialog, swaps in the purchase layout and removes rows for rhymes already
	 * unlocked. The checkboxes keep counter and map in step and call priceUpdation after each
	 * change. Close sends watch details and finishes; next checks the selection and opens
	 * ItemsSelected.
	 */
	void showInApp(final int videoDuration) {
		try {
			hidePleaseWaitDialog();

		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.in_app_purchase);

		ScrollView view = (ScrollView) findViewById(R.id.scroll_inapp);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.clap_inapp_layout);
		RelativeLayout jack_inapp_layout = (RelativeLayout) findViewById(R.id.jack_inapp_layout);
		RelativeLayout buckle_inapp_layout = (RelativeLayout) findViewById(R.id.buckle_inapp_layout);
		RelativeLayout black_inapp_layout = (RelativeLayout) findViewById(R.id.black_inapp_layout);
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.Twinkle_inapp_layout);
		LinearLayout components = (LinearLayout) findViewById(R.id.components_layout);
		components.setOrientation(LinearLayout.VERTICAL);

		select_all = (CheckBox) findViewById(R.id.select_all);
		// A new empty map per call, so a previous selection never carries over to this screen.
		map = new HashMap<Integer, String>();

		// check boxes for the in-app purchase items

		final CheckBox johny_Johny_Mono_inapp_ckeck = (CheckBox) findViewById(R.id.jack_inapp_check);
		final CheckBox old_MacDonald_Mono_inapp_check = (CheckBox) findViewById(R.id.black_inapp_check);
		final CheckBox drive_a_motor_car_inapp_check = (CheckBox) findViewById(R.id.buckle_inapp_check);
		final CheckBox twinkle_inapp_check = (CheckBox) findViewById(R.id.twinkle_inapp_check);

		// lable for price
		ImageView price_dist = (ImageView) findViewById(R.id.price_distribution);
		price_img = (ImageView) findViewById(R.id.price_image);
		price_box = (TextView) findViewById(R.id.price_box);

		// navigation button
		ImageView close = (ImageView) findViewById(R.id.close);
		ImageView next = (ImageView) findViewById(R.id.next);
		// removing purshased component
		if (Common_2.Old_MacDonald_Mono) {
			components.removeView(black_inapp_layout);

		}
		if (Common_2.Drive_a_motor_car) {
			components.removeView(buckle_inapp_layout);

		}
		if (Common_2.Johny_Johny_Mono) {
			components.removeView(jack_inapp_layout);

		}
		if (Common_2.Twinkle_Twinkle) {
			components.removeView(layout1);
		}

		// handling user action
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					tt.ct.cancel();
					tt.ct = null;

					if (internetConnectionDetector.isNetworkAvailable()
							&& tt.chifroShellFinder()
							&& tt.getUserName() != null
							&& !"Guest".equals(tt.getUserName())) {
						String[] arr = videoName.split("\\.");
						tt.sendindDetails(arr[0], videoDuration, noOfTime, "O");

					}
				}

				catch (Exception ex) {
					System.out.println("Send Json..." + ex);
				}
				finish();

			}
		});

		// Ticking checks all four boxes but adds only unpurchased items to map and counts only
		// those; for example with Twinkle already bought, counter becomes 3, map holds keys 1 to
		// 3, and counter_check is 3. Unticking clears boxes, counter and map.
		select_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (select_all.isChecked() == true) {

					johny_Johny_Mono_inapp_ckeck.setChecked(true);
					old_MacDonald_Mono_inapp_check.setChecked(true);
					drive_a_motor_car_inapp_check.setChecked(true);
					twinkle_inapp_check.setChecked(true);
					counter = 0;
					if (Common_2.Johny_Johny_Mono == false) {
						map.put(1, Common_2.johny_Johny_Mono);
						counter++;
					}
					if (Common_2.Old_MacDonald_Mono == false) {
						map.put(2, Common_2.old_MacDonald_Mono);
						counter++;
					}
					if (Common_2.Drive_a_motor_car == false) {
						map.put(3, Common_2.drive_a_motor_car);
						counter++;
					}
					if (Common_2.Twinkle_Twinkle == false) {
						map.put(4, Common_2.twinkle_twinkle);
						counter++;
					}

					counter_check = counter;

					priceUpdation();

				}

			else {
					johny_Johny_Mono_inapp_ckeck.setChecked(false);
					old_MacDonald_Mono_inapp_check.setChecked(false);
					drive_a_motor_car_inapp_check.setChecked(false);
					twinkle_inapp_check.setChecked(false);
					counter = 0;

					map.clear();
					priceUpdation();
				}
			}
		});

		// Each box moves counter by one and adds or removes its fixed key, so a key appears at
		// most once in map.
		johny_Johny_Mono_inapp_ckeck.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (johny_Johny_Mono_inapp_ckeck.isChecked() != true) {
					counter--;
					map.remove(1);
					priceUpdation();

				} else {
					counter++;
					map.put(1, Common_2.johny_Johny_Mono);
					priceUpdation();
				}

			}
		});

		old_MacDonald_Mono_inapp_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (old_MacDonald_Mono_inapp_check.isChecked() != true) {
					counter--;
					map.remove(2);
					priceUpdation();
				} else {
					counter++;
					map.put(2, Common_2.old_MacDonald_Mono);
					priceUpdation();
				}

			}
		});

		drive_a_motor_car_inapp_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (drive_a_motor_car_inapp_check.isChecked() != true) {
					counter--;
					map.remove(3);
					priceUpdation();
				} else {
					counter++;
					map.put(3, Common_2.drive_a_motor_car);
					priceUpdation();
				}

			}
		});

		twinkle_inapp_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (twinkle_inapp_check.isChecked() != true) {
					counter--;
					map.remove(4);
					priceUpdation();
				} else {
					counter++;
					map.put(4, Common_2.twinkle_twinkle);
					priceUpdation();
				}

			}
		});

		// The price image opens the read-only list of bundle prices.
		price_dist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPricingDialog();

			}
		});

		// Rejects an empty selection, accepts all four, refuses Johny, Old MacDonald and Twinkle
		// together, and accepts every other choice. The four-item test must come first, because
		// those four also satisfy the refused three-item test.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> mapValueList = new ArrayList<>();
				mapValueList.clear();
				Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()) {

					HashMap.Entry<Integer, String> mapEntry = iterator.next();
					String val = mapEntry.getValue();

					mapValueList.add(val);
				}

				if (map.isEmpty()) {
					Toast.makeText(getBaseContext(), "Select AtLeast One Video For Purchase", Toast.LENGTH_LONG)
							.show();
				} else if (mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.old_MacDonald_Mono)
						&& mapValueList.contains(Common_2.twinkle_twinkle)
						&& mapValueList.contains(Common_2.drive_a_motor_car)) {
					showDialog();
				} else if (mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.old_MacDonald_Mono)
						&& mapValueList.contains(Common_2.twinkle_twinkle)) {

					Toast.makeText(getApplicationContext(), "this combo isn't avaible", Toast.LENGTH_SHORT).show();
				} else {
					showDialog();
				}

			}
		});

	}

	/**
	 * Sets price_box from counter and the selected items. For 2 items, Drive with Old MacDonald
	 * gives $2.50 and any pair with Johny gives $2.0; for 3, Drive with Old MacDonald and Twinkle
	 * gives $3.5, and later ifs override earlier ones. Other counter values leave the price
	 * unchanged. Then it syncs select_all and slides the price views in.
	 */
	@SuppressLint("NewApi")
	void priceUpdation() {

		if (counter == 4) {
			price_box.setText("$4.0");

		}
		if (counter == 3) {
			ArrayList<String> mapValueList = new ArrayList<>();
			mapValueList.clear();
			Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {

				HashMap.Entry<Integer, String> mapEntry = iterator.next();
				String val = mapEntry.getValue();
				mapValueList.add(val);
			}
			// && binds tighter than ||, so this is two complete triples: Drive, Old MacDonald,
			// Johny, or Drive, Twinkle, Johny.
			if (mapValueList.contains(Common_2.drive_a_motor_car) && mapValueList.contains(Common_2.old_MacDonald_Mono)
					&& mapValueList.contains(Common_2.johny_Johny_Mono)
					|| mapValueList.contains(Common_2.drive_a_motor_car) && mapValueList.contains(Common_2.twinkle_twinkle) 
					&& mapValueList.contains(Common_2.johny_Johny_Mono))

				price_box.setText("$3.0");
			if (mapValueList.contains(Common_2.drive_a_motor_car) && mapValueList.contains(Common_2.old_MacDonald_Mono)
					&& mapValueList.contains(Common_2.twinkle_twinkle)) {

				price_box.setText("$3.5");
			}
			// This is the trio that the next button refuses, so its price is never used for a
			// purchase.
			if (mapValueList.contains(Common_2.johny_Johny_Mono) && mapValueList.contains(Common_2.old_MacDonald_Mono)
					&& mapValueList.contains(Common_2.twinkle_twinkle)) {

				price_box.setText("$0.0");
			}

		} else if (counter == 2) {

			ArrayList<String> mapValueList = new ArrayList<>();
			mapValueList.clear();
			Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {

				HashMap.Entry<Integer, String> mapEntry = iterator.next();
				String val = mapEntry.getValue();
				mapValueList.add(val);
			}
			if (mapValueList.contains(Common_2.drive_a_motor_car) && mapValueList.contains(Common_2.old_MacDonald_Mono)
					|| mapValueList.contains(Common_2.drive_a_motor_car) && mapValueList.contains(Common_2.twinkle_twinkle) 
					|| mapValueList.contains(Common_2.twinkle_twinkle) && mapValueList.contains(Common_2.old_MacDonald_Mono))

				price_box.setText("$2.50");
			if (mapValueList.contains(Common_2.johny_Johny_Mono) && mapValueList.contains(Common_2.drive_a_motor_car)
					|| mapValueList.contains(Common_2.johny_Johny_Mono) && mapValueList.contains(Common_2.old_MacDonald_Mono) 
					|| mapValueList.contains(Common_2.johny_Johny_Mono) && mapValueList.contains(Common_2.twinkle_twinkle)) {

				price_box.setText("$2.0");

			}

		} else if (counter == 1) {

			// With one item the loop runs once; Johny costs $1.0 and each other rhyme $1.50.
			Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {

				HashMap.Entry<Integer, String> mapEntry = iterator.next();
				String val = mapEntry.getValue();

				if (val.equalsIgnoreCase(Common_2.johny_Johny_Mono)) {
					price_box.setText("$1.0");

				}

				if (val.equalsIgnoreCase(Common_2.old_MacDonald_Mono)) {
					price_box.setText("$1.50");

				}

				if (val.equalsIgnoreCase(Common_2.drive_a_motor_car)) {
					price_box.setText("$1.50");

				}
				
				if(val.equalsIgnoreCase(Common_2.twinkle_twinkle)){
					price_box.setText("$1.50");
				}

			}

		} else if (counter == 0) {
			price_box.setText("$0.00");
		}

		// counter_check is 0 until select_all is first ticked, so an empty selection before then
		// shows select_all as ticked.
		if (counter == counter_check) {
			select_all.setChecked(true);

		} else {
			select_all.setChecked(false);
		}
		// Each view starts 400 px right and 200 px down and slides into place;
		// scaleCurrentDuration(5) stretches the 500 ms duration to 2500 ms, and fill-after keeps
		// the end position.
		TranslateAnimation scale = new TranslateAnimation(400,
				0, 200, 0);
		scale.setDuration(500);
		scale.setFillEnabled(true);
		scale.setFillAfter(true);
		scale.scaleCurrentDuration(5);
		scale.setInterpolator(new LinearInterpolator());

		TranslateAnimation scale1 = new TranslateAnimation(400,
				0, 200, 0);
		scale1.setDuration(500);
		scale1.setFillEnabled(true);
		scale1.setFillAfter(true);
		scale1.scaleCurrentDuration(5);
		scale1.setInterpolator(new LinearInterpolator());

		price_img.startAnimation(scale1);
		price_box.startAnimation(scale);

	}

	/**
	 * Builds a new summary dialog on every call from the current map and price text.
	 */
	void showDialog() {
		ItemsSelected select;
		select = new ItemsSelected(OnlineVideoPlayerActivity.this);
		select.show();
	}

	/**
	 * Summary dialog built entirely in code: the total at top left with id 1, a title image with
	 * id 2 below it, a scrolling list of item images below that, and a submit button at bottom
	 * right. It also sets the outer id for the chosen combination, which buyInApp then purchases.
	 */
	class ItemsSelected extends Dialog {

		public ItemsSelected(Context context) {
			super(context);
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);

			RelativeLayout purchase_list = new RelativeLayout(context);

			TextView total = new TextView(context);
			// Copies the price text at construction, so it shows whatever priceUpdation last
			// wrote.
			total.setText("Total Amount : " + price_box.getText());
			total.setPadding(5, 0, 0, 0);
			// Only exact screen sizes get a custom text size, for example 1280 by 800 gives 20 sp;
			// any other size keeps the default.
			if (((width == 1024) || (width == 1280) || (width == 1196) || (width == 960))
					&& ((height == 540) || (height == 720) || (height == 752) || (height == 552) || (height == 600)
							|| (height == 768) || (height == 800))) {
				total.setTextSize(20f);

			} else if (((width == 854) || (width == 800) || (width == 791)) && (height == 480)) {
				total.setTextSize(16f);
			} else if (((width == 480) || (width == 400) || (width == 320) || (width == 432))
					&& ((height == 320) || (height == 240))) {
				total.setTextSize(12f);
			}
			total.setTextColor(Color.WHITE);
			total.setTypeface(null, Typeface.BOLD);
			LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// These ids are what the BELOW rules refer to; ids 1 and 2 place the title under the
			// total and the list under the title.
			total.setId(1);
			total.setLayoutParams(params2);

			ImageView list_title = new ImageView(context);
			list_title.setImageResource(R.drawable.list_title);
			list_title.setId(2);
			LayoutParams params21 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params21.addRule(RelativeLayout.BELOW, 1);
			list_title.setLayoutParams(params21);

			LayoutParams params_scr = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params_scr.addRule(RelativeLayout.BELOW, 2);
			ScrollView scrl = new ScrollView(context);

			scrl.setLayoutParams(params_scr);

			LinearLayout list = new LinearLayout(context);
			list.setGravity(Gravity.CENTER_HORIZONTAL);
			list.setOrientation(LinearLayout.VERTICAL);

			scrl.addView(list);

			// Adds one image per checked item and remembers the last item's product string in
			// set_id, which is the whole selection when only one item is checked.
			Iterator<Integer> myVeryOwnIterator = OnlineVideoPlayerActivity.map.keySet().iterator();
			String set_id = "";
			while (myVeryOwnIterator.hasNext()) {
				ImageView img = new ImageView(context);
				Integer key = myVeryOwnIterator.next();
				String value = OnlineVideoPlayerActivity.map.get(key);

				if (value.equals(Common_2.johny_Johny_Mono)) {
					img.setImageResource(R.drawable.jack_list);

					set_id = Common_2.johny_Johny_Mono;

				} else if (value.equals(Common_2.old_MacDonald_Mono)) {
					img.setImageResource(R.drawable.black_list);

					set_id = Common_2.old_MacDonald_Mono;

				} else if (value.equals(Common_2.drive_a_motor_car)) {
					img.setImageResource(R.drawable.buckle_list);

					set_id = Common_2.drive_a_motor_car;

				} else if (value.equals(Common_2.twinkle_twinkle)) {
					img.setImageResource(R.drawable.twinkle_list);

					set_id = Common_2.twinkle_twinkle;

				}

				list.addView(img);

			}

			// One item buys its own product string; two or three items map to a bundle SKU, and
			// four map to "4_rhyme". The SKUs here must match the ones mPurchaseFinishedListener
			// recognises.
			if (OnlineVideoPlayerActivity.map.size() == 1) {
				id = set_id;
			} else if (OnlineVideoPlayerActivity.map.size() == 2) {

				ArrayList<String> mapValueList = new ArrayList<>();
				mapValueList.clear();
				Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()) {

					HashMap.Entry<Integer, String> mapEntry = iterator.next();
					String val = mapEntry.getValue();
					mapValueList.add(val);
				}

				// For exactly two items only one pair test can match, so the order of these ifs
				// does not matter.
				if (mapValueList.contains(Common_2.drive_a_motor_car)
						&& mapValueList.contains(Common_2.old_MacDonald_Mono)) {
					id = "2_rhymes_first";
				}
				if (mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.drive_a_motor_car)) {
					id = "2_rhymes_second";
				}
				if (mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.old_MacDonald_Mono)) {

					id = "2_rhymes_third";

				}
				
				
				if (mapValueList.contains(Common_2.drive_a_motor_car)
						&& mapValueList.contains(Common_2.twinkle_twinkle)) {
					id = "rhyme_dr_tk";
				}
				
				if (mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.twinkle_twinkle)) {
					id = "rhyme_jn_tw";
				}
				
				
				if (mapValueList.contains(Common_2.old_MacDonald_Mono)
						&& mapValueList.contains(Common_2.twinkle_twinkle)) {
					id = "rhyme_om_tw";
				}

			} else if (OnlineVideoPlayerActivity.map.size() == 3) {

				ArrayList<String> mapValueList = new ArrayList<>();
				mapValueList.clear();
				Iterator<HashMap.Entry<Integer, String>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()) {

					HashMap.Entry<Integer, String> mapEntry = iterator.next();
					String val = mapEntry.getValue();
					mapValueList.add(val);
				}

				// With three items each trio test needs all three items, so at most one of them
				// matches.
				if (mapValueList.contains(Common_2.old_MacDonald_Mono)
						&& mapValueList.contains(Common_2.johny_Johny_Mono)
						&& mapValueList.contains(Common_2.drive_a_motor_car)) {
					id = "3_rhymes";
				}
				if (mapValueList.contains(Common_2.johny_Johny_Mono) && mapValueList.contains(Common_2.twinkle_twinkle) && mapValueList.contains(Common_2.drive_a_motor_car)) 
				{
					id = "rhyme_jn_dr_tw";
				}
				
				if (mapValueList.contains(Common_2.old_MacDonald_Mono) && mapValueList.contains(Common_2.twinkle_twinkle) && mapValueList.contains(Common_2.drive_a_motor_car))
				{
					id = "rhyme_dr_om_tw";
				}

			}

			else if (OnlineVideoPlayerActivity.map.size() == 4) {
				id = "4_rhyme";
			}
			ImageView submit = new ImageView(context);
			submit.setImageResource(R.drawable.submit);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			submit.setLayoutParams(params);

			purchase_list.setBackgroundResource(R.drawable.list_box);
			purchase_list.setBackgroundColor(Color.rgb(0, 102, 204));
			purchase_list.addView(list_title);
			purchase_list.addView(scrl);
			purchase_list.addView(submit);
			purchase_list.addView(total);

			// The dialog has no layout set, so the built tree is added as its content filling the
			// window.
			addContentView(purchase_list, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			// Submit checks connectivity first and otherwise only shows a toast; buyInApp still
			// needs Common_2.Account before the billing flow opens.
			submit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (internetConnectionDetector.isNetworkAvailable()) {
						buyInApp();
					} else {
						Toast.makeText(OnlineVideoPlayerActivity.this, "Please check your internet connection..",
								Toast.LENGTH_LONG).show();
					}

				}
			});

		}

	}

	/**
	 * Opens a new price-list dialog each time the price image is tapped.
	 */
	void showPricingDialog() {
		PriceDistribution distr;
		distr = new PriceDistribution(OnlineVideoPlayerActivity.this);
		distr.show();
	}

	/**
	 * Static price list: one centred text line per bundle size with a separator image under each,
	 * placed in a blue container that fills the dialog.
	 */
	class PriceDistribution extends Dialog {
		public PriceDistribution(Context context) {
			super(context);
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			RelativeLayout price = new RelativeLayout(context);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			price.setLayoutParams(params);
			LinearLayout ll = new LinearLayout(context);
			ll.setGravity(Gravity.CENTER);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(0, 10, 0, 0);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params1.gravity = Gravity.CENTER;

			// These strings are fixed text and are not read from priceUpdation, so a price change
			// there must be repeated here.
			String[] value = { "Two Rhymes - $2.50 , $2.0 ", "Three Rhymes - $3.0,$3.5",
					"Four Rhymes - $4" };

			ArrayList<String> map = new ArrayList<>();
			for (int i = 0; i < value.length; i++) {
				TextView text = new TextView(context);
				ImageView border = new ImageView(context);
				border.setImageResource(R.drawable.list_seperator);
				border.setLayoutParams(params1);
				text.setGravity(Gravity.CENTER_HORIZONTAL);
				text.setText(value[i]);
				text.setTextSize(20f);

				text.setTextColor(Color.rgb(73, 61, 38));
				ll.addView(text);
				ll.addView(border);

			}
			ll.setBackgroundResource(R.drawable.price_distr_box);
			price.setBackgroundColor(Color.BLUE);
			price.addView(ll);
			addContentView(price, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		}
	}

}
