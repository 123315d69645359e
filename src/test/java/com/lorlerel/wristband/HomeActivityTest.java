/*
 * Clicks each home button in turn, checks the class of the activity it starts, and checks the
 * extras that the sleep and share screens get.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		Activity home = Robolectric.setupActivity(HomeActivity.class);
		// Parallel arrays: button i must open screens[i].
		int[] buttons = { R.id.btn_profile, R.id.btn_target, R.id.btn_device, R.id.btn_sleep, R.id.btn_share };
		Class<?>[] screens = { UserInfoActivity.class, DestinationActivity.class, DeviceInfoActivity.class,
				SleepDetailActivity.class, ShareActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// only its own click.
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (screens[i] == SleepDetailActivity.class) {
				assertNotNull(intent.getSerializableExtra("date"));
				// The sleep screen gets no "data" extra, so it must handle an absent night.
				assertNull(intent.getSerializableExtra("data"));
			} else if (screens[i] == ShareActivity.class) {
				assertNotNull(intent.getSerializableExtra("date"));
				// A default of true makes this check fail when isSleep is missing, not only when
				// it is true.
				assertFalse(intent.getBooleanExtra("isSleep", true));
			}
		}
	}
}
