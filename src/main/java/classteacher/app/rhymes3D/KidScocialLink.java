/*
 * Shows an untitled dialog over the given activity. Tapping the close image cancels the dialog.
 * Tapping the background opens a web link through an ACTION_VIEW intent, then cancels the dialog.
 */
package classteacher.app.rhymes3D;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class KidScocialLink extends Dialog {

	Activity context;

	public KidScocialLink(Activity context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Full screen and landscape are set on the owning activity's window, not the dialog's, so
		// they stay in effect after the dialog closes.
		context.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		setContentView(R.layout.more_apps1);
		RelativeLayout rhyme_app_bg = (RelativeLayout) findViewById(R.id.rhyme_bg);
		ImageView exit = (ImageView) findViewById(R.id.close);

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				cancel();

			}
		});
		rhyme_app_bg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Uri uri = Uri.parse("https://social.example/kidsrhymes");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// If no app can open the link, startActivity throws. The dialog then stays open,
				// and a toast shows the exception text.
				try {
					context.startActivity(myAppLinkToMarket);
					cancel();
				} catch (Exception e) {
					Toast.makeText(
							context.getBaseContext(),
							" unable to find market app" + e.toString(),
							Toast.LENGTH_LONG).show();
				}

			}
		});
	}
}
