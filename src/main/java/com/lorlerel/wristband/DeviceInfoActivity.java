/*
 * Shows the device id, version and pairing state, read once in onCreate from the "data"
 * preferences. Any value that is not stored shows "--", and the back button closes the screen.
 */
package com.lorlerel.wristband;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class DeviceInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_info);
		TextView deviceID = findViewById(R.id.device_id);
		TextView deviceVersion = findViewById(R.id.device_version);
		TextView deviceBind = findViewById(R.id.device_bind);
		SharedPreferences spf = getSharedPreferences("data", MODE_PRIVATE);
		// -1 is the default for missing keys and is shown as "--" below.
		int device_id = spf.getInt("DEVICE_ID", -1);
		int device_version = spf.getInt("DEVICE_VERSION", -1);
		int device_bind = spf.getInt("DEVICE_PAIR", -1);
		deviceID.setText(getString(R.string.device_id,
					  device_id == -1 ? "--" : (device_id + "")));
		deviceVersion.setText(getString(
				R.string.device_info_version,
				device_version == -1 ? "--" : (device_version + "")));
		String bindStr;
		// Only 0 and 1 map to pairing texts; any other value, including the -1 default, shows
		// "--".
		if (device_bind == 0) {
			bindStr = getString(R.string.device_bind_no);
		} else if (device_bind == 1) {
			bindStr = getString(R.string.device_bind_yes);
		} else {
			bindStr = "--";
		}
		deviceBind.setText(getString(R.string.device_info_bind, bindStr));

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
