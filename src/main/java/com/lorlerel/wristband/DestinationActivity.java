/*
 * Lets the user pick a daily step target and a sleep target with two seek bars, showing each value
 * as it changes. onResume loads both targets from the "data" preferences and positions the bars
 * from them. The bar listeners then turn each bar position back into a target held in a field.
 * Leaving through finish or the back key writes the targets back. onDestroy then sets a change
 * flag and sends the ACTION_SET_TARGET broadcast.
 */
package com.lorlerel.wristband;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlerel.wristband.common.SharedPrefereceUtil;

public class DestinationActivity extends Activity implements View.OnClickListener {

	private TextView run_target, sleep_target;

	private SeekBar run_sk, sleep_sk;

	/**
	 * Current targets: steps, and sleep in minutes (split into hours and minutes with /60 and
	 * %60); these are the values saved on exit.
	 */
	private int target_run, target_sleep;
	
	/**
	 * Offset in minutes added to the sleep bar's progress, so progress 0 means 360 minutes, or 6
	 * hours.
	 */
	private final int SLEEP_BASE = 360;
	
	private SharedPreferences spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_target);

		spf = getSharedPreferences("data", MODE_PRIVATE);

		findViewById(R.id.btn_back).setOnClickListener(this);
		run_target = findViewById(R.id.target_run);
		sleep_target = findViewById(R.id.target_sleep);

		run_sk = findViewById(R.id.target_run_setter);
		run_sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Keep the step target at 1000 steps or more
				if (progress < 10) {
					// Snapping back re-enters this listener with progress 10, which then sets
					// target_run to 1000.
					run_sk.setProgress(10);
				} else {
					// Each bar step is 100 steps, e.g. progress 85 gives 8500.
					target_run = progress * 100;
					run_target.setText(String.valueOf(target_run));
				}
			}
		});

		sleep_sk = findViewById(R.id.target_sleep_setter);
		sleep_sk
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// E.g. progress 150 gives 510 minutes, shown as 8 hours 30 minutes; a
						// whole number of hours drops the minutes part.
						target_sleep = progress + SLEEP_BASE;
						int hour = target_sleep / 60;
						int min = target_sleep % 60;

						sleep_target.setText(hour + getString(R.string.target_hour)
								+ (min == 0 ? "" : min + getString(R.string.target_min)));
					}
				});

		findViewById(R.id.target_sleep_recommand).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// When the position changes, the bar's listener updates target_sleep and
						// the label.
						sleep_sk.setProgress(sleep_sk.getMax() / 2);
					}
				});

		findViewById(R.id.target_run_recommand).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						run_sk.setProgress(run_sk.getMax() / 2);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Defaults of 10000 steps and 480 minutes apply when nothing has been saved yet.
		target_run = spf.getInt("USER_RUN_TARGET",
				10000);
		target_sleep = spf.getInt("USER_SLEEP_TARGET",
				480);
		run_target.setText(String.valueOf(target_run));
		int hour = target_sleep / 60;
		int min = target_sleep % 60;
		sleep_target.setText(hour + getString(R.string.target_hour)
				+ (min == 0 ? "" : min + getString(R.string.target_min)));
		// Inverse of the listener formulas: 10000 steps becomes progress 100 and 480 minutes
		// becomes 120.
		run_sk.setProgress(target_run / 100);
		sleep_sk.setProgress(target_sleep - SLEEP_BASE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {

		// Runs on every destroy, whether or not a target was changed.
		SharedPrefereceUtil
				.save(spf, "FLAG_TARGET_CHANGE", true);
		sendBroadcast(new Intent("com.ks.wristband.ACTION_SET_TARGET"));

		super.onDestroy();
	}

	@Override
	public void finish() {
		// btn_back and any other finish call pass through here, so the targets are saved on each
		// such exit.
		SharedPrefereceUtil.save(spf, "USER_RUN_TARGET", target_run);
		SharedPrefereceUtil.save(spf, "USER_SLEEP_TARGET", target_sleep);
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key saves the targets here as well, before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPrefereceUtil.save(spf, "USER_RUN_TARGET",
					target_run);
			SharedPrefereceUtil.save(spf, "USER_SLEEP_TARGET",
					target_sleep);
		}
		return super.onKeyDown(keyCode, event);
	}
}
