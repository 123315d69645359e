/*
 * Checks the device screen twice. With empty preferences every field shows "--". After DEVICE_ID,
 * DEVICE_VERSION and DEVICE_PAIR are written to the "data" file, a newly set-up activity shows the
 * numbers, and "yes" for a pair value of 1.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsStoredDeviceOrDashes() {
		Activity a = Robolectric.setupActivity(DeviceInfoActivity.class);
		assertEquals("Device ID: --", text(a, R.id.device_id));
		assertEquals("Version: --", text(a, R.id.device_version));
		assertEquals("Paired: --", text(a, R.id.device_bind));

		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
				.putInt("DEVICE_ID", 42).putInt("DEVICE_VERSION", 3).putInt("DEVICE_PAIR", 1).commit();
		// The values are written before this second activity is set up, so its setup is what reads
		// them.
		a = Robolectric.setupActivity(DeviceInfoActivity.class);
		assertEquals("Device ID: 42", text(a, R.id.device_id));
		assertEquals("Version: 3", text(a, R.id.device_version));
		assertEquals("Paired: yes", text(a, R.id.device_bind));
	}
}
