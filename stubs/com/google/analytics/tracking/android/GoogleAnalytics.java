// Stand-in for Google Analytics v2's GoogleAnalytics: the app only declares a field of this type.
package com.google.analytics.tracking.android;

public class GoogleAnalytics {
}
