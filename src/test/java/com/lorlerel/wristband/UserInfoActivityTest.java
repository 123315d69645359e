/*
 * Tests the profile screen end to end through the "data" preferences. It covers the gender
 * buttons, the date picker and the age it gives, and the height and weight unit wheels. It also
 * checks the stride and broadcast written on leaving, and that a new screen reloads the saved
 * units. pickUnit drives a unit wheel the way a scroll would.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/**
	 * The file the screen reads and writes, so tests can seed it before setup and check it
	 * afterwards.
	 */
	private final SharedPreferences spf = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks a unit in the picker's second wheel, as a user's scroll would. */
	private static void pickUnit(ViewGroup picker, int unit) {
		// Child 1 is the unit wheel, because SelectUnitView adds the value wheel first.
		NumberPicker wheel = (NumberPicker) picker.getChildAt(1);
		int old = wheel.getValue();
		// setValue does not call the listener, so the next line calls the picker's own listener
		// with the old and new index.
		wheel.setValue(unit);
		((NumberPicker.OnValueChangeListener) picker).onValueChange(wheel, old, unit);
	}

	@Test
	public void editsProfileAndNotifiesOnLeaving() {
		ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
		Activity a = controller.get();

		a.findViewById(R.id.btn_girl).performClick();
		assertEquals(1, spf.getInt("USER_GENDER", 0));
		assertEquals(R.drawable.userinfo_btn_on, shadowOf(a.findViewById(R.id.btn_girl).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.userinfo_btn_off, shadowOf(a.findViewById(R.id.btn_boy).getBackground()).getCreatedFromResId());

		a.findViewById(R.id.btn_birthday).performClick();
		// updateDate takes a 0-based month, so 2 means March.
		ViewGroup dateView = a.findViewById(R.id.view_select_data);
		((DatePicker) dateView.getChildAt(0)).updateDate(1995, 2, 7);
		// Child 1 is the OK button, added after the DatePicker.
		dateView.getChildAt(1).performClick();
		assertFalse(dateView.isShown());
		assertEquals("1995/03/07", spf.getString("USER_BIRTHDAY", null));
		assertEquals("1995/03/07", text(a, R.id.btn_birthday));
		Calendar now = Calendar.getInstance();
		// month * 100 + date packs a 0-based month with the day: month 2, day 7 gives 207. Before
		// that point in the year the birthday has not come yet, so one year is taken off.
		int age = now.get(Calendar.YEAR) - 1995 - (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DATE) < 207 ? 1 : 0);
		assertEquals(age + " years", text(a, R.id.tv_age));

		a.findViewById(R.id.btn_height).performClick();
		pickUnit(a.findViewById(R.id.view_select_height), 1);
		// From 175 cm, 175 / 2.54 = 68.9, which rounds to 69 in.
		assertEquals("69 in", text(a, R.id.btn_height));
		a.findViewById(R.id.btn_weight).performClick();
		pickUnit(a.findViewById(R.id.view_select_weight), 1);
		// The lb value is the kg value / 0.4536, rounded; for example 62 / 0.4536 = 136.7 gives
		// 137.
		assertEquals("137 lb", text(a, R.id.btn_weight));

		a.findViewById(R.id.btn_back).performClick();
		controller.pause().stop().destroy();
		// 69 in = 175.26 cm, x 0.413 for a girl
		assertEquals(72, spf.getInt("USER_STRIDE", 0));
		assertTrue(spf.getBoolean("FLAG_USERINFO_CHANGE", false));
		assertEquals("com.ks.wristband.ACTION_SET_USER_INFO",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

		// A new activity reads the units saved under their code names, so the inch and lb choices
		// are expected to survive.
		Activity again = Robolectric.setupActivity(UserInfoActivity.class);
		assertEquals("69 in", text(again, R.id.btn_height));
		assertEquals("137 lb", text(again, R.id.btn_weight));
	}

	@Test
	public void rulesOfStrideUnitsAndAge() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		// Tomorrow's date 20 years back; Calendar's month is 0-based, hence + 1, and %02d pads to
		// the yyyy/MM/dd form the date picker expects.
		spf.edit().putString("USER_BIRTHDAY", String.format("%d/%02d/%02d", day.get(Calendar.YEAR) - 20,
				day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE))).commit();
		ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
		Activity a = controller.get();
		// The birthday is tomorrow: not yet 20.
		assertEquals("19 years", text(a, R.id.tv_age));

		pickUnit(a.findViewById(R.id.view_select_height), 1);
		// Round trip: 175 cm becomes 69 in, and 69 x 2.54 = 175.26 comes back as 175 cm.
		pickUnit(a.findViewById(R.id.view_select_height), 0);
		assertEquals("175 cm", text(a, R.id.btn_height));

		// No back press here, so the stride is expected to be saved by teardown alone, with gender
		// still 0.
		controller.pause().stop().destroy();
		// 175 cm x 0.415 for a boy
		assertEquals(73, spf.getInt("USER_STRIDE", 0));
	}
}
