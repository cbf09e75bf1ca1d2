/*
 * Shared set-up for the app tests. Before each test it starts one local HTTP server that records
 * POSTs and answers everything else with a fixed video, and it points the app's video, device and
 * report URLs at that server. It also resets the static state that survives between tests, mounts
 * storage and binds the billing service to store. Helpers then open the menu, plant videos and the
 * shell, cut the network and tap sprites through real touch events, while waitFor bridges
 * background threads and the main looper.
 */
package classteacher.app.rhymes3D;

import static org.robolectric.Shadows.shadowOf;

import Common.Common_2;
import Common.Timer;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;
import classteacher.app.rhymes3D.utils.SdcardUtility;
import classteacher.app.rhymes3D.utils.StringUtility;
import classteacher.app.rhymes3D.utils.Utility;

import com.android.vending.billing.PlayStoreStandIn;
import com.sun.net.httpserver.HttpServer;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Sets the device up as AppStart does, with local servers for the video, device and parents' servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String SHELL = "com.chifro.kidSocialShell";
	Application app;
	HttpServer server;
	/** "path body" of each POST the servers receive */
	BlockingQueue<String> posts = new LinkedBlockingQueue<>();
	/**
	 * Filled from Random(1) in setUpDevice, so every run serves the same 5000 bytes and tests can
	 * compare decrypted files with them.
	 */
	byte[] video = new byte[5000];
	PlayStoreStandIn store = new PlayStoreStandIn();

	@Before
	public void setUpDevice() throws Exception {
		app = RuntimeEnvironment.getApplication();
		new Random(1).nextBytes(video);
		// Port 0 lets the system pick a free port; the actual port is read back below to build
		// base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = ex.getRequestBody().readAllBytes();
			// POSTs are answered with an empty JSON object, so a caller that parses the reply gets
			// valid JSON; any other request gets the video bytes, whatever its path.
			if ("POST".equals(ex.getRequestMethod())) {
				posts.add(ex.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
				body = "{}".getBytes();
			} else {
				body = video;
			}
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		for (int i = 0; i < Utility.rhymesVideosUrls.length; i++) {
			// Each entry becomes base + "/videos/" + the name StringUtility.getRhymeName takes
			// from it, so every download hits the local server.
			Utility.rhymesVideosUrls[i] = base + "/videos/" + StringUtility.getRhymeName(Utility.rhymesVideosUrls[i]);
		}
		Utility.devicesUrl = base + "/devices";
		Timer.serverUrl = base + "/details";
		// These statics outlive a single test, so each test starts with nothing bought, no plays,
		// no push id, networkStat 0 and no sdcard folder set.
		Common_2.ad_free = Common_2.Johny_Johny_Mono = Common_2.Old_MacDonald_Mono = false;
		Common_2.Drive_a_motor_car = Common_2.Twinkle_Twinkle = Common_2.Account = false;
		Common_2.Mary = Common_2.Piggy = Common_2.Drive = Common_2.Johhny = Common_2.Old = Common_2.Twinkle = 0;
		Common_2.inAppValues = null;
		MainMenuWheelUIActivity.networkStat = 0;
		MainMenuWheelUIActivity.regId = null;
		SdcardUtility.DIRECTORY_PATH_IN_SDCARD = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The billing intent resolves to store, so IabHelper's bindService succeeds and its calls
		// reach that object.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "Store"), store);
	}

	@After
	public void stopServers() {
		// Stopping with delay 0 frees the port at once.
		server.stop(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Idles the main looper while background work runs, until the condition holds (or 10 s pass). */
	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of a 20 ms sleep, about 10 s in all. Each round runs what background
		// threads posted to the main looper, which a single idle would not wait for.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	/**
	 * Returns null when no POST arrives within 10 s.
	 */
	String nextPost() throws InterruptedException {
		return posts.poll(10, TimeUnit.SECONDS);
	}

	void offline() {
		// With no active network, InternetConnectionDetectorUtility.isNetworkAvailable returns
		// false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Installs the parents' shell, sharing the signed-in child (if any) and the play time allowed (if > 0). */
	void installShell(String userName, long playTime) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = SHELL;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = SHELL;
		info.applicationInfo.targetSdkVersion = 19;
		// The temporary data directory gives the shell's preferences a real place to be written,
		// and Timer later reads them through createPackageContext.
		info.applicationInfo.dataDir = Files.createTempDirectory("shell").toString();
		shadowOf(app.getPackageManager()).installPackage(info);
		// commit writes synchronously, so the values are stored before the test goes on.
		app.createPackageContext(SHELL, Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("kidssshared", 0).edit()
				.putString("userName", userName).putLong("playTime", playTime).commit();
	}

	/** The launcher screen's set-up: the key, the local database and the video folder on the sdcard. */
	void splash() {
		Robolectric.buildActivity(SplashScreenClassTeacherActivity.class).create();
	}

	/** Stores the video on the sdcard as a download does: encrypted, with its size recorded. */
	void storeVideo(String name) throws Exception {
		// splash runs first so that DIRECTORY_PATH_IN_SDCARD, decrypter and localDatabase are set.
		splash();
		SplashScreenClassTeacherActivity.decrypter.encryptVideoFile(new ByteArrayInputStream(video),
				new FileOutputStream(SdcardUtility.DIRECTORY_PATH_IN_SDCARD + name), video.length);
		SplashScreenClassTeacherActivity.localDatabase.writeData(name, video.length);
	}

	MainMenuWheelUIActivity menu() {
		splash();
		MainMenuWheelUIActivity menu = Robolectric.buildActivity(MainMenuWheelUIActivity.class).setup().get();
		// Lets the menu's start-up callbacks run before the test reads its sprites.
		idle(100);
		return menu;
	}

	/** A tap at a point of the 800x480 scene, through the activity's touch events. */
	static void touch(Activity activity, int action, float x, float y) {
		android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		long t = SystemClock.uptimeMillis();
		// Scene coordinates are scaled to pixels; for example, x 400 on a 1600-pixel-wide display
		// with CAMERA_WIDTH 800 becomes 800.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
				x * dm.widthPixels / MainMenuWheelUIActivity.CAMERA_WIDTH, y * dm.heightPixels / MainMenuWheelUIActivity.CAMERA_HEIGHT, 0));
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static void tapRhyme(MainMenuWheelUIActivity menu, TiledTextureRegion rhyme) {
		// arrayListSprites is read by reflection.
		ArrayList<AnimatedSprite> sprites = ReflectionHelpers.getField(menu, "arrayListSprites");
		for (AnimatedSprite s : sprites) {
			// Regions are compared by identity, and every match is tapped at its centre; when
			// nothing matches, no tap happens.
			if (s.getTextureRegion() == rhyme) {
				tap(menu, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
			}
		}
	}
}
