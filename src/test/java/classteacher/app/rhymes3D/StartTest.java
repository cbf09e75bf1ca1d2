/*
 * Starts the app the way the launcher does and follows it to the main menu. The first splash
 * creates the static decrypter and local database, makes the sdcard folder and posts a "/details"
 * report with the child's name and the package name. After SPLASH_TIME_OUT it hands on to
 * SplashScreenAppActivity, which after the same timeout opens MainMenuWheelUIActivity. A second
 * test checks that nothing is reported with no shell, a "Guest" or null user, or no connection.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import classteacher.app.acraAndEmailing.MyApplication;
import classteacher.app.rhymes3D.splash.SplashScreenAppActivity;
import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;
import classteacher.app.rhymes3D.utils.SdcardUtility;
import classteacher.app.rhymes3D.utils.Utility;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

	@Test
	public void startSetsUpReportsTheChildAndHandsOnToTheMainMenu() throws Exception {
		assertTrue(app instanceof MyApplication);
		installShell("Tom", 0);
		// Clearing the decrypter first proves the splash itself creates it.
		SplashScreenClassTeacherActivity.decrypter = null;
		// The launcher's intent gives the splash the same action and categories as a real start.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashScreenClassTeacherActivity splash = Robolectric.buildActivity(SplashScreenClassTeacherActivity.class, launch).setup().get();
		assertNotNull(SplashScreenClassTeacherActivity.decrypter);
		assertNotNull(SplashScreenClassTeacherActivity.localDatabase);
		assertTrue(new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD).isDirectory());
		String post = nextPost();
		assertTrue(post.startsWith("/details "));
		// substring(9) drops the nine characters of "/details ".
		JSONObject sent = new JSONObject(post.substring(9));
		assertEquals("Tom", sent.getString("userName"));
		assertEquals("classteacher.app.rhymes3D", sent.getString("packageName"));

		// The scheduler is advanced by the splash timeout so the delayed hand-on runs.
		idle(Utility.SPLASH_TIME_OUT);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SplashScreenAppActivity.class.getName(), next.getComponent().getClassName());
		// The next splash is built from the intent the first one started, as the system would do.
		SplashScreenAppActivity appSplash = Robolectric.buildActivity(SplashScreenAppActivity.class, next).setup().get();
		idle(Utility.SPLASH_TIME_OUT);
		assertEquals(MainMenuWheelUIActivity.class.getName(), shadowOf(appSplash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startReportsNothingWithoutASignedInChildOrOffline() throws Exception {
		// The first start runs with no shell installed at all.
		splash();
		installShell("Guest", 0);
		splash();
		installShell(null, 0);
		splash();
		installShell("Tom", 0);
		offline();
		splash();
		// This waits up to a second for any report; none of the four starts may have posted one.
		assertNull(posts.poll(1, TimeUnit.SECONDS));
	}
}
