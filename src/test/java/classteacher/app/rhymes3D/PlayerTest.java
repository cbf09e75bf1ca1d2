/*
 * Drives the two rhyme players and the video decrypter. The offline player is given a decrypted
 * copy of a stored video, and the online player streams a URL and shows a purchase screen past a
 * free interval. Each test installs a shell with a user name and a play time, then builds the
 * player with the rhyme's file name under the "key" extra. On back, both players post a "/details"
 * JSON report. Other tests check that the play-time timer skips paused time, that a failed
 * decryption is redone, and that streams reporting no available bytes still round-trip.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Common.Common_2;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;
import classteacher.app.rhymes3D.utils.SdcardUtility;
import classteacher.app.rhymes3D.utils.Utility;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.util.Arrays;

public class PlayerTest extends AppTestBase {
	/**
	 * These are file names, used both as stored videos and as the "key" extra; the report later
	 * drops the ".mp4".
	 */
	static final String MARY = "Mary_had_a_little_lamb.mp4", DRIVE = "Drive_a_motor_car.mp4";

	<T extends Activity> ActivityController<T> play(Class<T> c, String rhyme, long playTime) throws Exception {
		// The shell holds the user name sent in reports and the play time in milliseconds; it is
		// installed before the activity is built.
		installShell("kid", playTime);
		// setup() runs create, start and resume, so the returned player is already in the
		// foreground.
		return Robolectric.buildActivity(c, new Intent().putExtra("key", rhyme)).setup();
	}

	static VideoView view(Activity a) {
		return a.findViewById(R.id.videoview);
	}

	@Test
	public void offlinePlayerPlaysTheDecryptedVideoAndReportsOnBack() throws Exception {
		storeVideo(MARY);
		VideoPlayerActivity p = play(VideoPlayerActivity.class, MARY, 600000).get();
		ShadowVideoView v = shadowOf(view(p));
		// The player gets a decrypted copy in the app's files dir, not the encrypted file on the
		// sdcard.
		assertEquals(new File(p.getFilesDir(), MARY).getPath(), v.getVideoPath());
		assertArrayEquals(video, Files.readAllBytes(new File(v.getVideoPath()).toPath()));
		assertEquals(1, Common_2.Mary);
		View loading = p.findViewById(R.id.loading);
		assertEquals(R.drawable.mary, shadowOf(loading.getBackground()).getCreatedFromResId());
		MediaPlayer mp = new MediaPlayer();
		// Robolectric never prepares media by itself, so the test fires the prepared callback by
		// hand. The player must then hide the loading view and loop this MediaPlayer.
		v.getOnPreparedListener().onPrepared(mp);
		assertEquals(View.GONE, loading.getVisibility());
		assertTrue(mp.isLooping());
		// ShadowVideoView keeps the seekTo position as the current one, so 1234 is what the report
		// must carry as "position".
		view(p).seekTo(1234);
		p.onBackPressed();
		assertTrue(p.isFinishing());
		// The posted text starts with the "/details " path, which is stripped to leave the JSON
		// body.
		JSONObject json = new JSONObject(nextPost().replaceFirst("^/details ", ""));
		assertEquals("Mary_had_a_little_lamb", json.getString("rhymeName"));
		assertEquals(1234, json.getInt("position"));
		assertEquals(1, json.getInt("noOfTime"));
		// "V" marks the offline player's report, while the online one sends "O".
		assertEquals("V", json.getString("type"));
		assertEquals("kid", json.getString("userName"));
	}

	@Test
	public void onlinePreviewOffersThePurchasePastTheFreeIntervalAndReportsOnBack() throws Exception {
		OnlineVideoPlayerActivity p = play(OnlineVideoPlayerActivity.class, DRIVE, 600000).get();
		// The online player shows a dialog as soon as it starts, before any buffering.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		VideoView vv = view(p);
		assertEquals(Utility.rhymesVideosUrls[2], shadowOf(vv).getVideoURIString());
		MediaPlayer mp = new MediaPlayer();
		shadowOf(vv).getOnPreparedListener().onPrepared(mp);
		assertTrue(mp.isLooping());
		// ShadowMediaPlayer has no getter for the buffering listener the player registered, so it
		// is read by reflection.
		MediaPlayer.OnBufferingUpdateListener b = ReflectionHelpers.getField(mp, "mOnBufferingUpdateListener");
		b.onBufferingUpdate(mp, 50);
		vv.seekTo(38000);
		// Reaching 38000 ms and then ending buffering puts playback past the free interval. The
		// purchase screen appears later, so waitFor polls for the price box.
		shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertTrue(waitFor(() -> p.findViewById(R.id.price_box) != null));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		p.onBackPressed();
		assertTrue(p.isFinishing());
		// back in the preview reports (after the purchase screen the app can't: videoView is null)
		play(OnlineVideoPlayerActivity.class, DRIVE, 600000).get().onBackPressed();
		// matches() must cover the whole string, hence the ".*" on both sides of the type field.
		assertTrue(nextPost().matches("/details .*\"type\":\"O\".*"));
	}

	@Test
	public void parentsTimerClosesThePlayerButNotWhilePaused() throws Exception {
		storeVideo(MARY);
		// The play time is 5000 ms. The trace is 2500 played, then 10000 paused and not counted,
		// then 2000 more for a total of 4500 and still open, then 1500 more for 6000, which must
		// finish the player.
		ActivityController<VideoPlayerActivity> c = play(VideoPlayerActivity.class, MARY, 5000);
		idle(2500);
		c.pause();
		idle(10000);
		assertFalse(c.get().isFinishing());
		c.resume();
		idle(2000);
		assertFalse(c.get().isFinishing());
		idle(1500);
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void videoThatFailsToDecryptIsDecryptedAgainNextTime() throws Exception {
		storeVideo(MARY);
		File stored = new File(SdcardUtility.DIRECTORY_PATH_IN_SDCARD + MARY);
		byte[] whole = Files.readAllBytes(stored.toPath());
		// Dropping the last 8 bytes makes this decryption fail. After the file is restored, the
		// next call must decrypt it afresh rather than reuse what the failed attempt left.
		Files.write(stored.toPath(), Arrays.copyOf(whole, whole.length - 8));
		SdcardUtility.getDecrptedVideoPath(MARY, app);
		Files.write(stored.toPath(), whole);
		assertArrayEquals(video, Files.readAllBytes(new File(SdcardUtility.getDecrptedVideoPath(MARY, app)).toPath()));
	}

	/** A stream that, like a network one, reports no bytes available. */
	static InputStream unbuffered(byte[] bytes) {
		// The channel wrapper is not seekable, so the returned stream's available() is 0 even
		// though bytes remain.
		return Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(bytes)));
	}

	@Test
	public void videoPassesThroughStreamsThatReportNothingAvailable() throws Exception {
		// Running the splash is what sets the static decrypter that is used below.
		splash();
		ByteArrayOutputStream encrypted = new ByteArrayOutputStream(), decrypted = new ByteArrayOutputStream();
		// The work runs on its own thread, and join is capped at 10 s. A decrypter stuck waiting
		// on available() makes the assert fail instead of hanging the test run.
		Thread t = new Thread(() -> {
			SplashScreenClassTeacherActivity.decrypter.encryptVideoFile(unbuffered(video), encrypted, video.length);
			SplashScreenClassTeacherActivity.decrypter.decryptFile(unbuffered(encrypted.toByteArray()), decrypted, encrypted.size());
		});
		t.start();
		t.join(10000);
		assertArrayEquals(video, decrypted.toByteArray());
	}
}
