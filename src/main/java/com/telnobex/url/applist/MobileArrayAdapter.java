/*
 * Builds list rows of app names. Each row is inflated from list_mobile, its label is set to the
 * name, and an icon is chosen by exact string match. Names with no icon have the icon hidden, and
 * "RunningApp.." and "MoreApps..." also get a blue or red label. The same strings are what
 * applicationInstallation.opennewappMethod1 matches to pick a package.
 */
package com.telnobex.url.applist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import classteacher.app.rhymes3D.R;

public class MobileArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;

	public MobileArrayAdapter(Context context, String[] values) {
		super(context, R.layout.list_mobile, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is ignored, so each scroll inflates
		// again.
		View rowView = inflater.inflate(R.layout.list_mobile, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
		textView.setText(values[position]);

		// Pick the icon for the app name
		String s = values[position];
		System.out.println(s);

		// Matching is exact and case-sensitive; any other spelling falls through to the no-icon
		// branch.
		if (s.equals("MathAdditionGameForKids")) {
			imageView.setImageResource(R.drawable.addition_telnobex);
		} else if (s.equals("ColorShapeBalloonGame")) {
			imageView.setImageResource(R.drawable.balloon_telnobex);
		} else if (s.equals("KidsColoringGame")) {
			imageView.setImageResource(R.drawable.color_game_telnobex);
		} else if (s.equals("MathCountNumbersGame")) {
			imageView.setImageResource(R.drawable.counting_telnobex);
		} else if (s.equals("AnimalPond")) {
			imageView.setImageResource(R.drawable.dirty_pond_telnobex);
		} else if (s.equals("EnglishGrammarFishGame")) {
			imageView.setImageResource(R.drawable.fish_game_telnobex);
		} else if (s.equals("Pictionary")) {
			imageView.setImageResource(R.drawable.pictionary_telnobex);
		} else if (s.equals("AnimalPicturePuzzles")) {
		   imageView.setImageResource(R.drawable.puzzle_telnobex);
		} else if (s.equals("3DNurseryRhymesForKids")) {
			imageView.setImageResource(R.drawable.treedrhyme_telnobex);
		} else if (s.equals("NurseryRhymesForKids")) {
			imageView.setImageResource(R.drawable.twodrhyme_telnobex);
		} else if (s.equals("QuizOHolic")) {
			imageView.setImageResource(R.drawable.vision_telnobex);
		} else if (s.equals("ChifroKidsMathWorkout")) {
			imageView.setImageResource(R.drawable.worksheet_telnobex);
		} else if (s.equals("KidSocialParenting")) {
			imageView.setImageResource(R.drawable.shell_telnobex);
		} else {
			
			// The dots count exactly: two for "RunningApp.." and three for "MoreApps...".
			if (s.equals("RunningApp..")) {
				textView.setTextColor(Color.BLUE);
			}
			if (s.equals("MoreApps...")) {
				textView.setTextColor(Color.RED);
			}
			// GONE frees the icon's space so the label takes the whole row.
			imageView.setVisibility(View.GONE);
		}

		return rowView;
	}
}
