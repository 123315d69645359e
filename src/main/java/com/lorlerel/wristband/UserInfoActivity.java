/*
 * Edits the user's gender, birthday, height and weight, writing each value to the private "data"
 * preferences as soon as it changes. init reads the stored values with defaults, wires the
 * buttons, and connects three picker views whose callbacks update both the label and the
 * preference. setAge recomputes the displayed age from the stored birthday. On destroy, the
 * activity calls DistanceUtil.saveStride with the preferences, raises FLAG_USERINFO_CHANGE and
 * broadcasts an action so other parts of the app can pick up the new profile.
 */
package com.lorlerel.wristband;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlerel.wristband.common.DistanceUtil;
import com.lorlerel.wristband.common.Env;
import com.lorlerel.wristband.common.SharedPrefereceUtil;
import com.lorlerel.wristband.widget.SelectDateView;
import com.lorlerel.wristband.widget.SelectHeightView;
import com.lorlerel.wristband.widget.SelectWeightView;

import java.util.Calendar;

public class UserInfoActivity extends Activity implements View.OnClickListener {

	private TextView btn_boy, btn_girl;
	private TextView user_birthday, user_height, user_weight, user_age;
	private SelectDateView dateView;
	private SelectHeightView heightView;
	private SelectWeightView weightView;
	private SharedPreferences spf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_info);
		init();
	}

	private void init() {
		spf = getSharedPreferences("data", MODE_PRIVATE);
		btn_girl = findViewById(R.id.btn_girl);
		btn_boy = findViewById(R.id.btn_boy);
		user_birthday = findViewById(R.id.btn_birthday);
		user_height = findViewById(R.id.btn_height);
		user_weight = findViewById(R.id.btn_weight);
		user_age = findViewById(R.id.tv_age);
		
		
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.iv_head_girl).setOnClickListener(this);
		findViewById(R.id.iv_head_boy).setOnClickListener(this);
		btn_girl.setOnClickListener(this);
		btn_boy.setOnClickListener(this);
		user_birthday.setOnClickListener(this);
		user_height.setOnClickListener(this);
		user_weight.setOnClickListener(this);
		
		// A gender of 0, which is also the default when nothing is stored, marks the boy button;
		// any other value marks the girl button. onClick writes only 0 or 1.
		if(spf.getInt("USER_GENDER", 0)==0) {
			btn_boy.setBackgroundResource(R.drawable.userinfo_btn_on);
			btn_girl.setBackgroundResource(R.drawable.userinfo_btn_off);
		}else {
			btn_boy.setBackgroundResource(R.drawable.userinfo_btn_off);
			btn_girl.setBackgroundResource(R.drawable.userinfo_btn_on);
		}
		user_birthday.setText(spf.getString("USER_BIRTHDAY", "1990/06/18"));
		// Units are stored as string codes; when none is stored, the CM or KG code is used before
		// valueOfCode maps it back to an enum.
		Env.HeightUnit heightUnit = Env.HeightUnit.valueOfCode(spf.getString("USER_HEIGHT_UNIT", Env.HeightUnit.CM.toCode()));
		user_height.setText(spf.getInt("USER_HEIGHT", 175) + " " + getString(heightUnit.getResId()));
		Env.WeightUnit weightUnit = Env.WeightUnit.valueOfCode(spf.getString("USER_WEIGHT_UNIT", Env.WeightUnit.KG.toCode()));
		user_weight.setText(spf.getInt("USER_WEIGHT", 62) + " " + getString(weightUnit.getResId()));
		
		dateView = findViewById(R.id.view_select_data);
		// Setting even a null listener makes the picker clickable, so taps on it are consumed
		// rather than reaching the views underneath.
		dateView.setOnClickListener(null);
		dateView.setDefault(spf.getString("USER_BIRTHDAY", "1990/06/18"));
		dateView.setOnDateChoosedListener(new SelectDateView.OnDateChoosedListener() {
			
			@Override
			public void onDateChoosed(int year, int month, int date) {
				// Month and day are zero-padded, so month 3 day 7 ends in "/03/07". This is the
				// slash-separated form that setAge later splits.
				String birthDate = year + "/" + String.format("%02d", month) + "/" + String.format("%02d", date);
				SharedPrefereceUtil.save(spf, "USER_BIRTHDAY", birthDate);
				user_birthday.setText(birthDate);
				// setAge reads the birthday back from preferences, so it must run after the save
				// above.
				setAge();
			}
		});
		
		heightView = findViewById(R.id.view_select_height);
		heightView.setOnClickListener(null);
		heightView.setDefault(spf.getInt("USER_HEIGHT", 175), spf.getString("USER_HEIGHT_UNIT", Env.HeightUnit.CM.toCode()));
		heightView.setOnHeightChangeListener(new SelectHeightView.OnHeightChangeListener() {
			
			@Override
			public void onHeightChange(int height, Env.HeightUnit unit) {
				user_height.setText(height + " " + getString(unit.getResId()));
				// Height is stored as the number shown in the chosen unit, with the unit code
				// beside it; no conversion happens here.
				SharedPrefereceUtil.save(spf, "USER_HEIGHT", height);
				SharedPrefereceUtil.save(spf, "USER_HEIGHT_UNIT", unit.toCode());
			}
		});
		
		weightView = findViewById(R.id.view_select_weight);
		weightView.setOnClickListener(null);
		weightView.setDefault(spf.getInt("USER_WEIGHT", 62), spf.getString("USER_WEIGHT_UNIT", Env.WeightUnit.KG.toCode()));
		weightView.setOnWeightChangeListener(new SelectWeightView.OnWeightChangeListener() {
			
			@Override
			public void onWeightChange(int weight, Env.WeightUnit unit) {
				user_weight.setText(weight + " " + getString(unit.getResId()));
				SharedPrefereceUtil.save(spf, "USER_WEIGHT", weight);
				SharedPrefereceUtil.save(spf, "USER_WEIGHT_UNIT", unit.toCode());
			}
		});
		setAge();
	}
	
	/**
	 * Derives the age from the stored birthday string, showing "--" if the string cannot be
	 * parsed.
	 */
	private void setAge() {
		String dateStr = spf.getString("USER_BIRTHDAY", "1990/06/18");
		String age = "--";
		try {
			Calendar c = Calendar.getInstance();
			Calendar bir = Calendar.getInstance();
			String[] birth = dateStr.split("\\/");
			bir.set(Calendar.HOUR, 0);
			bir.set(Calendar.MINUTE, 0);
			bir.set(Calendar.SECOND, 0);
			// bir becomes this year's birthday with its clock moved back to the start of the
			// current half-day, so a birthday falling today counts as already reached.
			bir.set(c.get(Calendar.YEAR), Integer.parseInt(birth[1])-1, Integer.parseInt(birth[2]));

			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			int birthYear = Integer.parseInt(birth[0]);
			// Age is the current year minus the birth year, minus one more when this year's
			// birthday is not yet before now; 30 years apart with the birthday still ahead gives
			// 29. A malformed string or one with fewer than three parts throws and leaves "--".
			age = (currentYear - birthYear + (bir.before(c)?0:-1)) + getString(R.string.userinfo_age);
		} catch (Exception e) {
			e.printStackTrace();
		}
		user_age.setText(age);
	} 

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_girl:
		case R.id.iv_head_girl:
			btn_girl.setBackgroundResource(R.drawable.userinfo_btn_on);
			btn_boy.setBackgroundResource(R.drawable.userinfo_btn_off);
			SharedPrefereceUtil.save(spf, "USER_GENDER", 1);
			break;
		case R.id.btn_boy:
		case R.id.iv_head_boy:
			btn_girl.setBackgroundResource(R.drawable.userinfo_btn_off);
			btn_boy.setBackgroundResource(R.drawable.userinfo_btn_on);
			SharedPrefereceUtil.save(spf, "USER_GENDER", 0);
			break;
		case R.id.btn_birthday:
			// Opening the birthday picker first hides the height and weight pickers; the height
			// and weight buttons show their own picker without hiding the others.
			if(heightView.isShowing()) heightView.hide();
			if(weightView.isShowing()) weightView.hide();
			dateView.show();
			break;
		case R.id.btn_height:
			heightView.show();
			break;
		case R.id.btn_weight:
			weightView.show();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every destroy, whether or not anything was edited, so the flag and broadcast
		// fire even when nothing changed.
		DistanceUtil.saveStride(spf);
		SharedPrefereceUtil.save(spf, "FLAG_USERINFO_CHANGE", true);
		// Receivers of this action learn that the profile in the shared "data" preferences may
		// have changed.
		sendBroadcast(new Intent("com.ks.wristband.ACTION_SET_USER_INFO"));
	}
}
