/*
 * Robolectric test of the target screen. It checks the default texts, how seek bar progress shows
 * as step and sleep targets, and that the recommend buttons bring back the defaults. After back
 * and teardown, it expects both targets saved in the "data" preferences, a change flag set and a
 * broadcast sent.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DestinationActivityTest {

	@Test
	public void setsAndSavesTargets() {
		ActivityController<DestinationActivity> controller = Robolectric.buildActivity(DestinationActivity.class).setup();
		Activity a = controller.get();
		TextView run = a.findViewById(R.id.target_run), sleep = a.findViewById(R.id.target_sleep);
		SeekBar runBar = a.findViewById(R.id.target_run_setter), sleepBar = a.findViewById(R.id.target_sleep_setter);
		assertEquals("10000", run.getText().toString());
		// With whole hours, the sleep text is expected to keep a trailing space where the minutes
		// would go.
		assertEquals("8 h ", sleep.getText().toString());

		// Progress 85 reads 8500, but 5 reads 1000 rather than 500, so low progress is expected
		// not to map straight to progress x 100.
		runBar.setProgress(5);
		assertEquals("1000", run.getText().toString());
		// Progress 90 is expected to read 7 h 30 min and later to save as 450 minutes.
		sleepBar.setProgress(90);
		assertEquals("7 h 30 min", sleep.getText().toString());
		a.findViewById(R.id.target_run_recommand).performClick();
		a.findViewById(R.id.target_sleep_recommand).performClick();
		assertEquals("10000", run.getText().toString());
		assertEquals("8 h ", sleep.getText().toString());

		runBar.setProgress(85);
		assertEquals("8500", run.getText().toString());
		sleepBar.setProgress(90);
		a.findViewById(R.id.btn_back).performClick();
		// The asserts come after teardown, so they see whatever the screen writes on back or while
		// being destroyed.
		controller.pause().stop().destroy();
		SharedPreferences spf = a.getSharedPreferences("data", 0);
		assertEquals(8500, spf.getInt("USER_RUN_TARGET", 0));
		assertEquals(450, spf.getInt("USER_SLEEP_TARGET", 0));
		assertTrue(spf.getBoolean("FLAG_TARGET_CHANGE", false));
		// get(0) expects this to be the first broadcast recorded in the test.
		assertEquals("com.ks.wristband.ACTION_SET_TARGET",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
