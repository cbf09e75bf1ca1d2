// Stand-in for Google Analytics v2's GAServiceManager: nothing is sent anywhere.
package com.google.analytics.tracking.android;

public class GAServiceManager {
	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	public void dispatch() {
	}
}
