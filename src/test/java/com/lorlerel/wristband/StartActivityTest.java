/*
 * Tests the splash screen. start writes USER_LANGUAGE to the "data" preferences before the
 * activity is set up, so the language applies from onCreate. The tests check the background chosen
 * for the language, and that the service starts once the main looper idles. They also check that
 * home opens and the splash finishes after 2100 ms of looper time.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	private Activity start(String language) {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString("USER_LANGUAGE", language).commit();
		return Robolectric.setupActivity(StartActivity.class);
	}

	@Test
	public void splashStartsServiceThenOpensHome() {
		Activity activity = start("en");
		View root = activity.findViewById(android.R.id.content);
		assertEquals(R.drawable.start_bg_english,
				shadowOf(((android.view.ViewGroup) root).getChildAt(0).getBackground()).getCreatedFromResId());
		// Idling runs only the tasks due now, which start the service; the step that opens home
		// waits for the clock to move on.
		ShadowLooper.idleMainLooper();
		assertEquals(UARTService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		// Advances the looper clock far enough that the delayed step opening home has run.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertEquals(HomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void chineseLocaleKeepsPlainBackground() {
		Activity activity = start("zh_CN");
		// "zh_CN" is expected to become the locale "zh", without the country.
		assertEquals("zh", activity.getResources().getConfiguration().locale.toString());
		View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// For Chinese, the root child's background is expected to be a plain colour and not the
		// English image.
		assertTrue(content.getBackground() instanceof ColorDrawable);
	}
}
