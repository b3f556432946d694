/*
 * Starts the fee-subject screen against the stub data and checks that it lists two subject names.
 * It then taps the second row and expects the screen to return RESULT_OK, with that PaySubject
 * (number 3, price "2500") as a serializable extra.
 */
package com.brivevik.htcdriving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.brivevik.model.PaySubject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaySubjectActivityTest {
	@Test
	public void listsTheSchoolsFeeSubjectsAndReturnsTheTappedOne() throws Exception {
		Stub.server();
		PaySubjectActivity activity = Robolectric.setupActivity(PaySubjectActivity.class);
		ListView list = activity.findViewById(R.id.paysubjectlist);
		assertEquals(Arrays.asList("科目二培训费", "科目三培训费"), Stub.texts(list, R.id.name));

		// Index 1 is the second row, the 科目三培训费 subject.
		shadowOf(list).performItemClick(1);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		PaySubject subject = (PaySubject) shadowOf(activity).getResultIntent().getSerializableExtra("PaySubject");
		assertEquals(3, subject.getSubjectNo());
		assertEquals("2500", subject.getSubjectPrice());
	}
}
