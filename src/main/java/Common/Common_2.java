/*
 * Global state held in static fields: which purchases are owned, how often each rhyme has played,
 * the product ids of the single rhymes, and the store key that purchase signatures are checked
 * against. The test base resets these fields before each test.
 */
package Common;

public class Common_2 {
	// purchases owned
	public static boolean ad_free, Johny_Johny_Mono, Old_MacDonald_Mono, Drive_a_motor_car, Twinkle_Twinkle;
	// a Google account is on the device (set by UserEmailFetcher)
	public static boolean Account;
	public static String inAppValues;
	// plays of each rhyme
	public static int Mary, Piggy, Drive, Johhny, Old, Twinkle;
	// product ids of the single rhymes
	public static final String johny_Johny_Mono = "johny_johny_mono";
	public static final String old_MacDonald_Mono = "old_macdonald_mono";
	public static final String drive_a_motor_car = "drive_a_motor_car";
	public static final String twinkle_twinkle = "rhyme_tw";
	// the store's public key that purchases are verified with
	public static String licenseKey;

	/**
	 * Must run before AddFreeBilling is created, because its IabHelper reads licenseKey once, in
	 * onCreate.
	 */
	public static void setlicenseKey(String key) {
		licenseKey = key;
	}
}
