/*
 * Opens the school screen for city 1 and expects all three of its schools. It then types 华 into
 * the search box and expects only the names that contain it, so the list must update on a text
 * change. Tapping row 1 of the filtered list must finish with school id 3, 华安驾校. That school is
 * third when unfiltered, so the tap must be read from the filtered rows.
 */
package com.brivevik.htcdriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brivevik.model.School;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest {
	@Test
	public void listsTheCitysSchoolsSearchesByKeywordAndReturnsTheTappedOne() throws Exception {
		Stub.server();
		SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class, new Intent().putExtra("City_Id", "1")).setup().get();
		ListView list = activity.findViewById(R.id.schoollist);
		assertEquals(Arrays.asList("华通驾校", "安达驾校", "华安驾校"), Stub.texts(list, R.id.name));

		((EditText) activity.findViewById(R.id.search)).setText("华");
		assertEquals(Arrays.asList("华通驾校", "华安驾校"), Stub.texts(list, R.id.name));

		shadowOf(list).performItemClick(1);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		School school = (School) shadowOf(activity).getResultIntent().getSerializableExtra("school");
		assertEquals("3", school.getSchool_Id());
		assertEquals("华安驾校", school.getSchool_Name());
	}
}
