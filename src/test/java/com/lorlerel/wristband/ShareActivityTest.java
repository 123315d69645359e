/*
 * Tests the share screen's sleep card, steps card and empty cards. open starts the activity with
 * isSleep, an optional data object and a fixed day. The tests read the card texts, the intents the
 * two share buttons start, and the toast shown for a cancelled answer.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorlerel.wristband.vo.SportData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	private static ActivityController<ShareActivity> open(boolean isSleep, Serializable data) {
		Calendar day = Calendar.getInstance();
		// Only year, month and day are set, so the time of day stays the current one; the card's
		// date text leaves it out.
		day.set(2026, Calendar.MARCH, 8);
		Intent intent = new Intent().putExtra("isSleep", isSleep).putExtra("data", data).putExtra("date", day.getTime());
		return Robolectric.buildActivity(ShareActivity.class, intent).setup();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void sleepCardIsSharedAndAnswered() {
		ActivityController<ShareActivity> controller = open(true, SleepDetailActivityTest.night());
		Activity a = controller.get();
		// Month and day are not zero-padded on this card, and Calendar's month index 2 shows as 3.
		assertEquals("2026/3/8", text(a, R.id.date));
		assertEquals("Slept 7 h 0 min", text(a, R.id.data));
		// From the shared fixture: deepTime 120 gives 2 h 0 min, lowTime 270 gives 4 h 30 min, and
		// end hour 6 is padded to 06.
		assertEquals("Deep 2 h 0 min, light 4 h 30 min, from 23:05 to 06:35", text(a, R.id.text));

		a.findViewById(R.id.wechat).performClick();
		Intent sent = shadowOf(a).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals(0, sent.getIntExtra("scene", -1));
		// The image is expected to be non-empty bytes.
		assertTrue(sent.getByteArrayExtra("image").length > 0);
		a.findViewById(R.id.qq).performClick();
		// The wechat intent was already taken off the queue, so this one comes from the qq button.
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("scene", -1));

		// The answer comes in through onNewIntent with errCode -2 and the transaction string of
		// the sent request.
		controller.newIntent(new Intent().putExtra("errCode", -2).putExtra("transaction", sent.getStringExtra("transaction")));
		assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activityCardAndEmptyCards() {
		SportData sport = new SportData();
		sport.setTotalStep(8500);
		sport.setDistance(6200);
		sport.setCaloria(320);
		Activity a = open(false, sport).get();
		assertEquals("8500 steps", text(a, R.id.data));
		assertEquals("Distance 6200 m, calories 320 kcal", text(a, R.id.text));

		a = open(false, null).get();
		// With null data every number is expected as 0, and the sleep card's times as --:--.
		assertEquals("0 steps", text(a, R.id.data));
		assertEquals("Distance 0 m, calories 0 kcal", text(a, R.id.text));
		a = open(true, null).get();
		assertEquals("Slept 0 h 0 min", text(a, R.id.data));
		assertEquals("Deep 0 h 0 min, light 0 h 0 min, from --:-- to --:--", text(a, R.id.text));
	}
}
