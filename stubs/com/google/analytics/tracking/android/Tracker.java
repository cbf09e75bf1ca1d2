// Stand-in for Google Analytics v2's Tracker: nothing is sent anywhere.
package com.google.analytics.tracking.android;

public class Tracker {
	public void trackView(String screen) {
	}
}
