/*
 * Drives the coach-picking screen for student 2026001 and subject 2 against the stub server. The
 * tests check what each row shows and that the search narrows the rows by name. They check that a
 * coach at the limit can't be picked while another is returned to the caller. They also check that
 * a row's detail button opens CoachEvaluationActivity, which is then run on that intent to check
 * the evaluations.
 */
package com.brivevik.htcdriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectCoachActivityTest {
	/**
	 * Each test builds its own activity. Stub.server starts the stub only once per JVM but
	 * rewrites the server preference every time.
	 */
	private SelectCoachActivity start() throws Exception {
		Stub.server();
		Intent intent = new Intent().putExtra("StudentNumber", "2026001").putExtra("SubjectCode", "2");
		return Robolectric.buildActivity(SelectCoachActivity.class, intent).setup().get();
	}

	@Test
	public void rowsShowTheSubjectsCoachesWithStarsScoreCountsAndPhoto() throws Exception {
		ListView list = start().findViewById(R.id.coachlist);
		assertEquals(Arrays.asList("张伟", "李强", "王芳"), Stub.texts(list, R.id.name));
		assertEquals(Arrays.asList("4.5", "3.7", "0.0"), Stub.texts(list, R.id.score));
		// num shows the current count against the limit. The second coach, 8 of 8, is the full one
		// that the search test cannot choose.
		assertEquals(Arrays.asList("现有:3 上限:10", "现有:8 上限:8", "现有:0 上限:5"), Stub.texts(list, R.id.num));

		// getView with a null convertView builds a fresh row, so the images are exactly what the
		// adapter sets.
		View row = list.getAdapter().getView(1, null, list);
		ImageView level = row.findViewById(R.id.level);
		// Row 1 (李强, score 3.7) must show star_small_07.
		assertEquals(R.drawable.star_small_07, shadowOf(level.getDrawable()).getCreatedFromResId());
		ImageView icon = row.findViewById(R.id.icon);
		// The role drawable is the placeholder shown until the photo arrives.
		assertEquals(R.drawable.role, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each time so the
		// posted photo gets applied. It stops once a bitmap 80 pixels high is in the view.
		for (int i = 0; i < 100 && !(icon.getDrawable() instanceof BitmapDrawable && icon.getDrawable().getIntrinsicHeight() == 80); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The 60 by 80 size identifies the served photo rather than the placeholder.
		assertEquals(60, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		assertEquals(80, ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void searchFiltersByNameAndAFullCoachCannotBeChosen() throws Exception {
		SelectCoachActivity activity = start();
		ListView list = activity.findViewById(R.id.coachlist);
		EditText search = activity.findViewById(R.id.search);
		assertEquals(Arrays.asList("张伟", "李强", "王芳"), Stub.texts(list, R.id.name));
		// With 王 typed only 王芳 is left. Her row must show neither a photo nor a star drawable.
		search.setText("王");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("王芳", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
		assertNull(((ImageView) row.findViewById(R.id.level)).getDrawable());

		search.setText("李");
		assertEquals(Arrays.asList("李强"), Stub.texts(list, R.id.name));

		// 李强 is at his limit, so the tap must only show a toast, leave the screen open and set no
		// result.
		shadowOf(list).performItemClick(0);
		assertEquals("上限已满", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getResultIntent());

		// Clearing the search brings back the full list, so row 0 is 张伟. He has room and comes
		// back with his id, name and score.
		search.setText("");
		shadowOf(list).performItemClick(0);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("1", result.getStringExtra("Id"));
		assertEquals("张伟", result.getStringExtra("FullName"));
		assertEquals("4.5", result.getStringExtra("Mark"));
	}

	@Test
	public void detailOpensThatCoachsEvaluations() throws Exception {
		ListView list = start().findViewById(R.id.coachlist);
		// Clicking the detail view of row 0 (张伟) must start CoachEvaluationActivity with Coach_Id
		// "1".
		list.getAdapter().getView(0, null, list).findViewById(R.id.detail).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CoachEvaluationActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("Coach_Id"));

		// The started intent is reused to build the evaluation screen, so its Coach_Id becomes the
		// query that HttpHelper sends.
		CoachEvaluationActivity evaluations = Robolectric.buildActivity(CoachEvaluationActivity.class, started).setup().get();
		ListView rows = evaluations.findViewById(R.id.coachlist);
		assertEquals(Arrays.asList("刘洋", "陈静"), Stub.texts(rows, R.id.name));
		assertEquals(Arrays.asList("2026-11-02", "2026-11-20"), Stub.texts(rows, R.id.date));
		assertEquals("准时，练车安排合理", Stub.texts(rows, R.id.detail).get(1));
	}
}
