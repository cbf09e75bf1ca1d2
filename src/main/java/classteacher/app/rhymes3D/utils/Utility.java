/*
 * Holds static values shared across the app: two size fields, the rhyme video URLs, a devices URL
 * and the splash delay.
 */
package classteacher.app.rhymes3D.utils;

public class Utility {
	public static double videoSizeOnSdcard;
	public static float videoSizeOnServer;
	public static String[] rhymesVideosUrls = {
			"http://media.rhymes.example/site/mobile/Piggy_on_the_railway_Mono.mp4",
			"http://media.rhymes.example/site/mobile/Mary_had_a_little_lamb.mp4",
			"http://media.rhymes.example/site/mobile/Drive_a_motor_car.mp4",
			"http://media.rhymes.example/site/mobile/Johny_Johny_Mono.mp4",
			"http://media.rhymes.example/site/mobile/Old_MacDonald_Mono.mp4",
			"http://media.rhymes.example/site/mobile/Twinkle_Twinkle.mp4" };
	public static String devicesUrl = "http://telnobex.example/devices";

	/**
	 * In milliseconds; both splash activities wait this long, so the two screens take about six
	 * seconds together.
	 */
	public static final int SPLASH_TIME_OUT = 3000;
}
