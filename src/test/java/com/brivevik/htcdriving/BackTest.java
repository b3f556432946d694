/*
 * Opens each of four screens against the stub server and clicks the first child of its layout
 * root, expecting the click to finish the activity. The screen's name is the assertion message, so
 * a failure names the screen.
 */
package com.brivevik.htcdriving;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
	@Test
	public void eachScreensBackButtonClosesIt() throws Exception {
		Stub.server();
		for (Class<? extends Activity> screen : new Class[] { SchoolActivity.class, PaySubjectActivity.class,
				SelectCoachActivity.class, CoachEvaluationActivity.class }) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// android.R.id.content holds the inflated layout as its first child.
			ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			root.getChildAt(0).performClick();
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}
}
