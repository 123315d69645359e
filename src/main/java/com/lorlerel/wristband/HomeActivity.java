/*
 * Home screen that sends each of five buttons to its own screen. onCreate registers the activity
 * as the click listener of every button. onClick then picks the target activity by view id, adds
 * any extras that screen reads, and starts it.
 */
package com.lorlerel.wristband;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Date;

/**
 * Main screen after the splash: one button per screen.
 */
public class HomeActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home);
		findViewById(R.id.btn_profile).setOnClickListener(this);
		findViewById(R.id.btn_target).setOnClickListener(this);
		findViewById(R.id.btn_device).setOnClickListener(this);
		findViewById(R.id.btn_sleep).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_profile:
			intent = new Intent(this, UserInfoActivity.class);
			break;
		case R.id.btn_target:
			intent = new Intent(this, DestinationActivity.class);
			break;
		case R.id.btn_device:
			intent = new Intent(this, DeviceInfoActivity.class);
			break;
		case R.id.btn_sleep:
			// Without the band there is no sleep data, so only the date is passed.
			intent = new Intent(this, SleepDetailActivity.class);
			intent.putExtra("date", new Date());
			break;
		case R.id.btn_share:
			intent = new Intent(this, ShareActivity.class);
			// isSleep false makes the share screen build the steps card rather than the sleep
			// card, and the date is the current moment.
			intent.putExtra("isSleep", false);
			intent.putExtra("date", new Date());
			break;
		}
		// intent is null only for an id with no case, so each button registered in onCreate needs
		// a matching case here.
		startActivity(intent);
	}
}
