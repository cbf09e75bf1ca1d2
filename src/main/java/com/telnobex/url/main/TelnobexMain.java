/*
 * Shows APPS in a list through MobileArrayAdapter and hands each tapped name to
 * applicationInstallation.opennewappMethod1, except the header rows. It then calls
 * KidScocialLink.show on the new screen.
 */
package com.telnobex.url.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import classteacher.app.rhymes3D.KidScocialLink;

import com.telnobex.url.applist.MobileArrayAdapter;
import com.telnobex.url.applist.applicationInstallation;

/** The parents' corner: this app and the maker's other apps, each opened or found in the store when tapped. */
public class TelnobexMain extends Activity {

	static final String[] APPS = { "RunningApp..", "3DNurseryRhymesForKids", "MoreApps...",
			"MathAdditionGameForKids", "ColorShapeBalloonGame", "KidsColoringGame", "MathCountNumbersGame",
			"AnimalPond", "EnglishGrammarFishGame", "Pictionary", "AnimalPicturePuzzles",
			"NurseryRhymesForKids", "QuizOHolic", "ChifroKidsMathWorkout", "KidSocialParenting" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		listView.setAdapter(new MobileArrayAdapter(this, APPS));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter gets the same array, so the row position indexes APPS directly; for
				// example, position 1 is "3DNurseryRhymesForKids".
				String name = APPS[position];
				// the two headers end with dots
				if (!name.endsWith(".")) {
					new applicationInstallation(TelnobexMain.this).opennewappMethod1(name);
				}
			}
		});
		setContentView(listView);
		// Called after setContentView, so it runs with the list already in place.
		new KidScocialLink(this).show();
	}
}
