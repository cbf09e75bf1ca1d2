/*
 * Opens another app chosen by its display name. opennewappMethod1 maps the name to a package and a
 * store URL and stores both in fields; allApplication then reads them. If the package is installed
 * it is launched; otherwise, when online, the store page opens, and if neither applies a toast is
 * shown. The fields carry state between the two methods, so calling allApplication on its own uses
 * whatever the last mapping set, which is null at first.
 */
package com.telnobex.url.applist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public class applicationInstallation {
	/**
	 * Set by opennewappMethod1 right before each allApplication call.
	 */
	String Apppackagename;
	String AppUrl;

	Context context;
	String playhistory = "Notplay";
	String AppNAme1 = "";

	public applicationInstallation(Context context) {
		this.context = context;
	}

	public void allApplication() {
		try {
			boolean found = false;

			// Get List of all installed application package information
			List<ApplicationInfo> packages;
			PackageManager pm = context.getPackageManager();
			// Scans every installed application for an exact package-name match.
			packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
			for (ApplicationInfo packageInfo : packages) {
				if (packageInfo.packageName.equals(Apppackagename)) {
					found = true;
				}
			}

			if (found == true) {
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(Apppackagename);
				context.startActivity(launchIntent);
			} else if (isConnected() == true) {

				// A view intent on the store URL; if nothing can handle it, the catch below shows
				// a toast instead.
				final Uri uri = Uri.parse(AppUrl);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					context.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(context, "You are not connected to Internet.", Toast.LENGTH_LONG).show();
			}

			File dir = context.getApplicationContext().getCacheDir();

			if (null != dir && dir.isDirectory()) {
				// File.delete removes a directory only when it is empty, so this call has effect
				// only on an empty cache directory.
				dir.delete();
			}

		} catch (Exception e) {

		}
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public boolean isConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}

	}

	public String opennewappMethod1(String appName) {

		// Names match the list labels shown by MobileArrayAdapter, and numeric strings map to
		// further packages. "AnimalPicturePuzzles" and "15" lead to the same package. An unknown
		// name sets no fields and opens nothing.
		if (appName.equals("MathCountNumbersGame")) {
			Apppackagename = "air.com.classteacher.main";
			AppUrl = "https://play.google.com/store/apps/details?id=air.com.classteacher.main&hl=en";
			allApplication();

		} else if (appName.equals("NurseryRhymesForKids")) {
			Apppackagename = "com.app.rhymes";
			AppUrl = "https://play.google.com/store/apps/details?id=com.app.rhymes&hl=en";

			allApplication();

		} else if (appName.equals("3DNurseryRhymesForKids")) {
			Apppackagename = "classteacher.app.rhymes3D";
			AppUrl = "https://play.google.com/store/apps/details?id=classteacher.app.rhymes3D&hl=en";

			allApplication();

		}

		else if (appName.equals("MathAdditionGameForKids")) {
			Apppackagename = "air.AdditionIsFun";
			AppUrl = "https://play.google.com/store/apps/details?id=air.AdditionIsFun&hl=en";
			allApplication();
		} else if (appName.equals("ColorShapeBalloonGame")) {

			Apppackagename = "com.chifro_studios.kids_color_shape_balloon_game";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro_studios.kids_color_shape_balloon_game&hl=en";
			allApplication();
		} else if (appName.equals("KidsColoringGame")) {
			Apppackagename = "com.chifro.kids_coloring_game";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro.kids_coloring_game&hl=en";
			allApplication();

		} else if (appName.equals("AnimalPond")) {
			Apppackagename = "com.animal_pond";
			AppUrl = "https://play.google.com/store/apps/details?id=com.animal_pond&hl=en";
			allApplication();

		} else if (appName.equals("EnglishGrammarFishGame")) {
			Apppackagename = "classteacher.app.fishing_with_grammar";
			AppUrl = "https://play.google.com/store/apps/details?id=classteacher.app.fishing_with_grammar&hl=en";

			allApplication();

		} else if (appName.equals("Pictionary")) {
			Apppackagename = "com.classteacher.apks.pictionary";
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.apks.pictionary&hl=en";

			allApplication();

		} else if (appName.equals("QuizOHolic")) {
			Apppackagename = "com.classteacher.quizoholiclite";
			// Unlike the other URLs, this one carries no hl=en parameter.
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.quizoholiclite";

			allApplication();

		} else if (appName.equals("ChifroKidsMathWorkout")) {
			Apppackagename = "com.chifro.worksheet";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro.worksheet&hl=en";
			allApplication();
		} else if (appName.equals("AnimalPicturePuzzles")) {
			Apppackagename = "com.classteacher.kidspuzzle";
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.kidspuzzle&hl=en";
			allApplication();
		} else if (appName.equals("KidSocialParenting")) {
			Apppackagename = "com.chifro.kidSocialShell";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro.kidSocialShell&hl=en";
			allApplication();
		} else if (appName.equals("13")) {
			Apppackagename = "com.Classteacher.RacingMania";
			AppUrl = "https://play.google.com/store/apps/details?id=com.Classteacher.RacingMania&hl=en";
			allApplication();
		} else if (appName.equals("20")) {
			Apppackagename = "com.chifro.shape";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro.shape&hl=en";
			allApplication();
		}

		else if (appName.equals("15")) {
			Apppackagename = "com.classteacher.kidspuzzle";
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.kidspuzzle&hl=en";
			allApplication();
		} else if (appName.equals("4")) {
			Apppackagename = "com.classteacher.apks";
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.apks&hl=en";
			allApplication();
		}

		else if (appName.equals("14")) {
			Apppackagename = "com.classteacher.apks.plantfamily";
			AppUrl = "https://play.google.com/store/apps/details?id=com.classteacher.apks.plantfamily&hl=en";
			allApplication();
		}

		else if (appName.equals("12")) {
			Apppackagename = "air.photot";
			AppUrl = "https://play.google.com/store/apps/details?id=air.photot&hl=en";
			allApplication();
		} else if (appName.equals("18")) {
			Apppackagename = "com.swappingtemplate";
			AppUrl = "https://play.google.com/store/apps/details?id=com.swappingtemplate&hl=en";
			allApplication();
		} else if (appName.equals("19")) {
			Apppackagename = "com.Thermodynamics";
			AppUrl = "https://play.google.com/store/apps/details?id=com.Thermodynamics&hl=en";
			allApplication();
		} else if (appName.equals("10")) {
			Apppackagename = "com.chifro.kidsalphabet";
			AppUrl = "https://play.google.com/store/apps/details?id=com.chifro.kidsalphabet&hl=en";
			allApplication();

		}

		// The result is always an empty string, whichever name is given.
		return "";

	}

}
