/*
 * Drives the app's start under Robolectric. It mounts external storage and binds the billing
 * intent to a PlayStoreStandIn. It then builds the launcher activity and each activity that one
 * starts in turn, idling the main looper 4 s per screen so delayed hand-offs fire. The chain must
 * end on MainMenuWheelUIActivity, whose wheel state the test then prints three times, one second
 * apart.
 */
package classteacher.app.rhymes3D;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.billing.PlayStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * The start: does the device's part (a mounted sdcard, the store's billing service) and launches the
 * launcher activity, following each screen it starts. Run: mvn -B -ntp test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "Store"), new PlayStoreStandIn());
		// The loop ends when a screen starts no activity within its idle time, and screen then
		// holds the last activity built.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (intent != null) {
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			intent = shadowOf(screen).getNextStartedActivity();
		}
		// The cast fails the test if the chain ends on any other screen.
		MainMenuWheelUIActivity menu = (MainMenuWheelUIActivity) screen;
		for (int i = 0; i < 3; i++) {
			System.out.println("Wheel: Mary at " + Constants.degreeArray[0] + " degrees, first bird at x "
					+ menu.arraylistanimatedSpritesBirds.get(0).getX() + ", " + menu.arrayListCloudsSprites.size() + " clouds");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}
}
