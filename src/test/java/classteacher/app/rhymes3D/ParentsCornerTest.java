/*
 * Starts TelnobexMain under Robolectric and checks the screen it opens with. A dialog shows on
 * start; clicking its rhyme_bg view sends a VIEW intent and closes the dialog. The fifteen-row
 * list then does one of three things: it opens this app's SplashScreenClassTeacherActivity, links
 * to a Play Store page, or does nothing. A store row needs a connection: after offline() the same
 * row starts nothing and shows a toast instead.
 */
package classteacher.app.rhymes3D;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import classteacher.app.rhymes3D.splash.SplashScreenClassTeacherActivity;

import com.telnobex.url.main.TelnobexMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ParentsCornerTest extends AppTestBase {
	@Test
	public void parentsCornerListsTheAppsAndOpensThem() {
		TelnobexMain m = Robolectric.buildActivity(TelnobexMain.class).setup().get();
		ShadowActivity s = shadowOf(m);
		// This is read right after setup(), so it is the dialog the activity showed while
		// starting.
		Dialog link = ShadowDialog.getLatestDialog();
		assertTrue(link.isShowing());
		link.findViewById(R.id.rhyme_bg).performClick();
		// getNextStartedActivity removes the intent it returns, so each later call sees only
		// activities started after that point.
		assertEquals(Intent.ACTION_VIEW, s.getNextStartedActivity().getAction());
		assertFalse(link.isShowing());

		// The first child of the content frame is cast to ListView, so the list itself is the root
		// of the screen's layout.
		ListView list = (ListView) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(15, list.getAdapter().getCount());
		TextView label = list.getAdapter().getView(1, null, list).findViewById(R.id.label);
		assertEquals("3DNurseryRhymesForKids", label.getText().toString());
		// The row index is passed as both position and id; row 1 opens an activity of this app,
		// not a store page.
		list.performItemClick(null, 1, 1);
		assertEquals(SplashScreenClassTeacherActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(null, 3, 3);
		Intent store = s.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=air.AdditionIsFun"));
		list.performItemClick(null, 0, 0);
		// Row 0 starts nothing, and the null toast shows that no toast has appeared so far in this
		// test.
		assertNull(s.getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());
		offline();
		list.performItemClick(null, 3, 3);
		assertNull(s.getNextStartedActivity());
		assertEquals("You are not connected to Internet.", ShadowToast.getTextOfLatestToast());
	}
}
