/*
 * Shows one night's sleep record, received as a serialized extra, as a day title, a chart and a
 * table of durations. onCreate reads the data and date extras, then calls initData. initData picks
 * a title of today, yesterday or the formatted date, then either shows an empty notice with
 * default chart labels or fills the chart and every field from the record. The share button
 * forwards the same record and date to ShareActivity with isSleep set.
 */
package com.lorlerel.wristband;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlerel.wristband.vo.SleepData;
import com.lorlerel.wristband.widget.SleepChartView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ClickableViewAccessibility")
public class SleepDetailActivity extends Activity implements View.OnClickListener {

    private SleepData data;
    private SleepChartView chartView;
    private Date date;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sleep_detail);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        data = (SleepData) getIntent().getSerializableExtra("data");
        // Required: initData formats this date with no null check.
        date = (Date) getIntent().getSerializableExtra("date");
        chartView = findViewById(R.id.chartView);
        initData();
    }

    private void initData() {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    	// Dates are compared as yyyy-MM-dd strings, so the time of day is ignored; "yesterday" is
    	// the day reached by subtracting 24 hours in milliseconds from now.
    	if (sdf.format(date).equals(sdf.format(new Date()))) {
	    	((TextView)findViewById(R.id.sleep_detail_title)).setText(getString(R.string.run_title_today));
    	} else if (sdf.format(date).equals(sdf.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)))) {
    		((TextView)findViewById(R.id.sleep_detail_title)).setText(getString(R.string.run_title_yesterday));
    	} else {
	    	((TextView)findViewById(R.id.sleep_detail_title)).setText(sdf.format(date));
    	}
		// With no record, the chart gets null items and fixed end labels running from 22:00 to
		// 08:00.
		if (data == null) {
			chartView.setItems(null);
			findViewById(R.id.sleep_data_empty_notice).setVisibility(View.VISIBLE);
			chartView.setxLables(Arrays.asList("22:00", "08:00"));
        } else {
        	// The x axis is scaled to the total recorded time, which matches the start and end
        	// labels set next.
        	chartView.setxMax(data.getTotalTime());
        	// Minutes are zero-padded, so a start at 23:05 shows as "23:05".
        	chartView.setxLables(Arrays.asList(data.getStartHour()+":"+String.format("%02d", data.getStartMin()), 
        						data.getEndHour()+":"+String.format("%02d", data.getEndMin())));
			chartView.setItems(data.getItems());
			findViewById(R.id.sleep_data_empty_notice).setVisibility(View.GONE);
			// Every duration is a minute count shown as hours and leftover minutes; a total of 425
			// shows 7, the hour word, 5, the minute word, with neither part padded.
			String hour = getString(R.string.time_hour);
			String minute = getString(R.string.time_min);
			((TextView) findViewById(R.id.sleep_total)).setText(data
					.getTotalTime()/60 + hour + data.getTotalTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_use_time))
					.setText(data.getFallSleepTime()/60 + hour + data.getFallSleepTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_total_time))
					.setText(data.getSleepTime()/60 + hour + data.getSleepTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_deep))
					.setText(data.getDeepTime()/60 + hour + data.getDeepTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_low))
					.setText(data.getLowTime()/60 + hour + data.getLowTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_weak_time))
					.setText(data.getAwakeTime()/60 + hour + data.getAwakeTime()%60 + minute);
			((TextView) findViewById(R.id.sleep_wake_up_times))
					.setText(data.getAwakeCount() + getString(R.string.times_unit));
		}
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_share:
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("isSleep", true);
            // data may be null here, in which case ShareActivity shows zero durations and "--:--"
            // times.
            intent.putExtra("data", data);
            intent.putExtra("date", date);
            startActivity(intent);
            break;
        }
    }

}
