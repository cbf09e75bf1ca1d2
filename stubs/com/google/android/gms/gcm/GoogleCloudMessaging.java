// Stand-in for Google Cloud Messaging: no push server here; each registration gets a new id made here.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	/**
	 * The sender ids are ignored, and this call never throws.
	 */
	public String register(String... senderIds) throws IOException {
		return UUID.randomUUID().toString();
	}
}
