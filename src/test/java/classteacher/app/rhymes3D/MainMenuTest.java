/*
 * Exercises the main menu through taps, swipes and the local servers. It covers the wheel and its
 * scenery, downloading, storing and playing free rhymes, and previewing and unlocking paid ones.
 * It also covers the messages shown offline or without storage, the buttons to other screens, and
 * registering the push id with the device server. Each test opens a fresh menu through the base
 * class's menu(), with all statics reset.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Common.Common_2;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;

import classteacher.app.rhymes3D.encrytdecryption.DesEncrypter;
import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;
import classteacher.app.rhymes3D.utils.SdcardUtility;

import com.classteacher.inAppBilling.AddFreeBilling;
import com.telnobex.url.main.TelnobexMain;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainMenuTest extends AppTestBase {
	/**
	 * The name a Piggy download is stored under, and the key the player receives.
	 */
	static final String PIGGY = "Piggy_on_the_railway_Mono.mp4";

	/**
	 * The x and y of the sprite at that index of the menu's sprite list.
	 */
	static float[] position(MainMenuWheelUIActivity menu, int sprite) {
		ArrayList<AnimatedSprite> sprites = ReflectionHelpers.getField(menu, "arrayListSprites");
		return new float[] { sprites.get(sprite).getX(), sprites.get(sprite).getY() };
	}

	@Test
	public void wheelTurnsRoundItsCentreAndASwipeTurnsItEitherWay() {
		MainMenuWheelUIActivity menu = menu();
		float[] start = position(menu, 0);
		// Mary sits on the wheel's circle, at 16 degrees or wherever an earlier swipe left it
		double dx = start[0] + 40 - Constants._center_point_x, dy = start[1] + 40 - Constants._center_point_y;
		assertEquals(Constants._radius, Math.hypot(dx, dy), 1);
		float birdX = menu.arraylistanimatedSpritesBirds.get(0).getX();
		idle(1000);
		// Without a touch the wheel stays put while the first bird moves left; after 100 s the
		// first cloud has moved right of its starting x.
		assertArrayEquals(start, position(menu, 0), 0);
		assertTrue(menu.arraylistanimatedSpritesBirds.get(0).getX() < birdX);
		idle(100 * 1000);
		assertTrue(menu.arrayListCloudsSprites.get(0).getX() > Constants.CLOUD_X_ARRAY[0]);

		int degree = Constants.degreeArray[0];
		// An upward swipe, y 400 to 100 in scene coordinates, turns the first rhyme by
		// MAX_ROTATION + 2 degrees from wherever it was.
		touch(menu, MotionEvent.ACTION_DOWN, 400, 400);
		touch(menu, MotionEvent.ACTION_UP, 400, 100);
		idle(5000);
		assertEquals(degree + Constants.MAX_ROTATION + 2, Constants.degreeArray[0]);
		assertFalse(start[1] == position(menu, 0)[1]);
		// The opposite swipe undoes that turn exactly, bringing the degree back to its start.
		touch(menu, MotionEvent.ACTION_DOWN, 400, 100);
		touch(menu, MotionEvent.ACTION_UP, 400, 400);
		idle(5000);
		assertEquals(degree, Constants.degreeArray[0]);
	}

	@Test
	public void freeRhymeIsDownloadedEncryptedThenPlayed() throws Exception {
		MainMenuWheelUIActivity menu = menu();
		tapRhyme(menu, menu.Piggy_on_the_railway_Mono);
		// The download shows a progress dialog, and its closing marks the end of the background
		// download.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(waitFor(() -> !progress.isShowing()));
		File file = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD + PIGGY);
		// The stored file decrypts to the served bytes, and the database records the plain size of
		// 5000.
		assertArrayEquals(video, DesEncrypter.dcipher.doFinal(Files.readAllBytes(file.toPath())));
		assertEquals(video.length, SplashScreenClassTeacherActivity.localDatabase.readData(PIGGY), 0);

		// The second tap finds a complete file and starts the local player with the file name as
		// its key.
		tapRhyme(menu, menu.Piggy_on_the_railway_Mono);
		Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(PIGGY, play.getStringExtra("key"));
	}

	@Test
	public void incompleteDownloadIsFetchedAgain() throws Exception {
		// storeVideo records 5000 bytes, so overwriting the file with 100 zero bytes leaves it
		// shorter than recorded and the tap downloads again instead of playing.
		storeVideo(PIGGY);
		File file = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD + PIGGY);
		Files.write(file.toPath(), new byte[100]);
		MainMenuWheelUIActivity menu = menu();
		tapRhyme(menu, menu.Piggy_on_the_railway_Mono);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
		assertArrayEquals(video, DesEncrypter.dcipher.doFinal(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void freeRhymeOfflineOrWithoutSdcardSaysSo() throws Exception {
		// With storage removed and the network up, the sdcard message shows. After offline(),
		// storage is still removed, yet the internet message shows, so the network is checked
		// before the sdcard.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainMenuWheelUIActivity menu = menu();
		tapRhyme(menu, menu.Mary_had_a_little_lamb);
		assertEquals("Please check your sdcards", ShadowToast.getTextOfLatestToast());

		offline();
		tapRhyme(menu, menu.Mary_had_a_little_lamb);
		// A short idle lets the main looper run before the toast is read.
		idle(10);
		assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void paidRhymeIsPreviewedOnlineUntilBought() throws Exception {
		MainMenuWheelUIActivity menu = menu();
		// Not owned, so the tap opens the online player as a preview rather than downloading.
		tapRhyme(menu, menu.Johny_Johny_Mono);
		Intent preview = shadowOf(menu).getNextStartedActivity();
		assertEquals(OnlineVideoPlayerActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("Johny_Johny_Mono.mp4", preview.getStringExtra("key"));

		// Once the rhyme is owned and stored on the sdcard, the same tap plays the local file.
		Common_2.Johny_Johny_Mono = true;
		storeVideo("Johny_Johny_Mono.mp4");
		tapRhyme(menu, menu.Johny_Johny_Mono);
		assertEquals(VideoPlayerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		Common_2.Johny_Johny_Mono = false;
		// Not owned and offline, nothing can be previewed, so only the message shows and no
		// activity starts.
		offline();
		tapRhyme(menu, menu.Johny_Johny_Mono);
		idle(10);
		assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void storedPurchaseWithoutAValidSignatureUnlocksNothing() {
		// The store reports an owned purchase whose signature does not verify against the app key.
		// The menu binds the service, yet nothing is unlocked and inAppValues stays null.
		store.addOwnedPurchase("4_rhyme", "{\"productId\":\"4_rhyme\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
		MainMenuWheelUIActivity menu = menu();
		assertNotNull(menu.mService);
		assertFalse(Common_2.Johny_Johny_Mono || Common_2.Twinkle_Twinkle);
		assertNull(Common_2.inAppValues);
	}

	@Test
	public void removeAdsButtonOpensTheAdFreePurchaseOnlyOnline() {
		MainMenuWheelUIActivity menu = menu();
		// (100, 425) hits the remove-ads button. networkStat was reset to 0, so the first tap
		// gives the connection message; after the connectivity broadcast the same tap opens the
		// purchase.
		tap(menu, 100, 425);
		assertEquals("please check internet connection", ShadowToast.getTextOfLatestToast());
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(10);
		tap(menu, 100, 425);
		assertEquals(AddFreeBilling.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void parentTagOpensTheParentsCorner() {
		MainMenuWheelUIActivity menu = menu();
		// (50, 30) is the parent tag in scene coordinates.
		tap(menu, 50, 30);
		assertEquals(TelnobexMain.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backLeavesTheMainMenu() {
		MainMenuWheelUIActivity menu = menu();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	String postedId() throws Exception {
		String post = nextPost();
		assertTrue(post.startsWith("/devices "));
		// substring(9) drops "/devices " (eight characters of path plus the space) to leave the
		// JSON body.
		return new JSONObject(post.substring(9)).getString("registration_id");
	}

	@Test
	public void pushIdIsRegisteredStoredAndSentAgainOnEachStart() throws Exception {
		menu();
		String id = postedId();
		// The id may be written to the menu's preferences after its POST arrives, hence the wait;
		// kidssshared holds it too.
		SharedPreferences prefs = app.getSharedPreferences("MainMenuWheelUIActivity", 0);
		assertTrue(waitFor(() -> id.equals(prefs.getString("regId", null))));
		assertEquals(id, app.getSharedPreferences("kidssshared", 0).getString("regId", null));
		// Drains the remaining posts until a second passes with none, so the next postedId sees
		// the second start's post.
		while (posts.poll(1, TimeUnit.SECONDS) != null) {
		}
		// The second start sends the stored id again rather than a new one.
		menu();
		assertEquals(id, postedId());
		assertEquals(id, prefs.getString("regId", null));
	}

	@Test
	public void pushIdStoredForAnotherAppVersionIsDropped() throws Exception {
		// An id saved under app version 0 does not match the running version, so the menu drops it
		// and posts a new one.
		app.getSharedPreferences("MainMenuWheelUIActivity", 0).edit().putString("regId", "old").putInt("appVersion", 0).commit();
		menu();
		assertNotEquals("old", postedId());
	}
}
