/*
 * Splash screen that starts the background UARTService, applies the saved or system language,
 * fades the start layout in and then hands off to HomeActivity. The fade's end callback is the
 * only route to the next screen, and the splash finishes itself there.
 */
package com.lorlerel.wristband;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.Locale;

@SuppressLint("InflateParams")
public class StartActivity extends Activity {

	private Animation myAnimation_Alpha = null;
	
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Posting to a new Handler delays startService until onCreate has returned and the main
		// looper reaches the message.
		startSevice();
		view = getLayoutInflater().inflate(R.layout.act_start, null);
        SharedPreferences  spf = getSharedPreferences("data", MODE_PRIVATE);
		Configuration config = getResources().getConfiguration();
		// A language saved under USER_LANGUAGE in the private "data" preferences overrides the
		// system locale only when one has been stored.
		String langue = spf.getString("USER_LANGUAGE", null);
		if(langue!=null) {
			config.locale = new Locale(langue);
		    getResources().updateConfiguration(config, null);
		}
		
		// Any Chinese locale, including one with a region, collapses to plain "zh". An English
		// locale keeps its language and only swaps in the English background, and other locales
		// keep the layout's default background.
		langue = config.locale.toString();
		if(langue.contains("zh")) {
			config.locale = new Locale("zh");
		    getResources().updateConfiguration(config, null);
		}else if(langue.contains("en")) {
			view.setBackgroundResource(R.drawable.start_bg_english);
		}
		setContentView(view);
		
		
		// The layout fades from 10% to full opacity over 2000 ms.
		myAnimation_Alpha = new AlphaAnimation(0.1f, 1.0f);
		myAnimation_Alpha.setDuration(2000);
		myAnimation_Alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent(StartActivity.this, HomeActivity.class);
				startActivity(intent);
				// Finishing the splash means Back from HomeActivity does not return here.
				StartActivity.this.finish();
			}

		});
		view.startAnimation(myAnimation_Alpha);
	}
	
    private void startSevice() {
        final Intent bindIntent = new Intent(getApplicationContext(), UARTService.class);
        new Handler().post(new Runnable() {
			@Override
			public void run() {
				startService(bindIntent);
			}
		});
    }

}
