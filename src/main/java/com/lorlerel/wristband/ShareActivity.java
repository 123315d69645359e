/*
 * Shows a one-day summary card for either sleep or activity and shares a screenshot of it to
 * WeChat. onCreate reads the isSleep flag and the date extra, fills the date header, then builds
 * one of two pages from a serialized "data" extra, treating a missing extra as all zeros. Only
 * after the page is built does it register the WeChat API that share2WeChat and onNewIntent depend
 * on. Sharing renders the window into a bitmap and sends it as an image message; WeChat's reply
 * comes back through onNewIntent, which hands it to the SDK so that onResp can toast the outcome.
 */
package com.lorlerel.wristband;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lorlerel.wristband.vo.SleepData;
import com.lorlerel.wristband.vo.SportData;

import java.util.Calendar;
import java.util.Date;

public class ShareActivity extends Activity implements View.OnClickListener, IWXAPIEventHandler {
    
    /**
     * Receives the headline figure (sleep duration or step count), with that figure drawn larger
     * than the rest of the sentence.
     */
    private TextView dataView;
    /**
     * Receives the detail sentence: deep and light sleep with start and end clock times, or
     * distance and calories.
     */
    private TextView textView;
    private boolean isSleep;
    private Date date;
    private static final String APPID_WX = "YOUR_WX_APP_ID";
    private IWXAPI wxapi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        isSleep = getIntent().getBooleanExtra("isSleep", false);
        // The date extra is required, because initView passes it straight to Calendar.setTime
        // without a null check.
        date = (Date) getIntent().getSerializableExtra("date");
        initView();
        if (isSleep) {
            loadSleepPage();
        } else {
            loadActPage();
        }
        // Registration comes last in onCreate, and wxapi stays null until it runs, so share2WeChat
        // and onNewIntent rely on onCreate having finished.
        registerWx();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The SDK parses the intent that WeChat returns and calls back onResp or onReq on this
        // activity.
        wxapi.handleIntent(intent, this);
    }

	private void registerWx() {
		wxapi = WXAPIFactory.createWXAPI(this, APPID_WX, true);
		wxapi.registerApp(APPID_WX);
	}
	
    private void initView() {
        dataView = findViewById(R.id.data);
        textView = findViewById(R.id.text);
        TextView dateView = findViewById(R.id.date);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, hence the +1 before the month is formatted.
        dateView.setText(getString(R.string.share_date, c.get(Calendar.YEAR), 
                                   c.get(Calendar.MONTH)+1, c.get(Calendar.DATE)));
    }
    
    private void loadSleepPage() {
        ((ImageView)findViewById(R.id.sunOrMoon)).setImageResource(R.drawable.moon);
        findViewById(R.id.top).setBackgroundColor(Color.parseColor("#02114f"));
        ((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.sleep_photo);
        SleepData sleepData = (SleepData) getIntent().getSerializableExtra("data");
        String sleepTime;
        // With no record, every duration reads as zero hours and zero minutes, and both clock
        // times show "--:--".
        if (sleepData == null) {
        	sleepTime = fommatTime(0);
            textView.setText(getString(R.string.share_text_sleep, fommatTime(0), fommatTime(0), "--:--", "--:--"));
        } else {
        	sleepTime = fommatTime(sleepData.getSleepTime());
			textView.setText(getString(
					R.string.share_text_sleep,
					fommatTime(sleepData.getDeepTime()),
					fommatTime(sleepData.getLowTime()),
					fillZero(sleepData.getStartHour()) + ":"
							+ fillZero(sleepData.getStartMin()),
					fillZero(sleepData.getEndHour()) + ":"
							+ fillZero(sleepData.getEndMin())));
        }
        String dataStr = getString(R.string.share_data_sleep, sleepTime);
        SpannableString snp = new SpannableString(dataStr);
        // The span covers the first place the formatted duration appears in the localized
        // template, so only that part is drawn at 40, and the true argument makes the size
        // device-independent.
        int start = dataStr.indexOf(sleepTime);
        int end = dataStr.indexOf(sleepTime) + sleepTime.length();
        snp.setSpan(new AbsoluteSizeSpan(40, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataView.setText(snp);
    }
    
    /**
     * Pads single digits for clock display, so 5 becomes "05" and 12 stays "12".
     */
    private String fillZero(int t) {
		if (t < 10) {
			return "0" + t;
		} 
		return "" + t;
	}
    
    /**
     * Splits a minute count into hours and leftover minutes, with the localized unit words between
     * them; 135 gives 2, the hour word, 15, the minute word, and the minutes are not zero-padded.
     */
    private String fommatTime(int time) {
		String hour = getString(R.string.time_hour);
		String minute = getString(R.string.time_min);
		return (time / 60) + hour + (time % 60) + minute;
	}
    
    private void loadActPage() {
        SportData sportData = (SportData) getIntent().getSerializableExtra("data");
        int totalStep;
        if (sportData == null) {
        	totalStep = 0;
            textView.setText(getString(R.string.share_text, 0, 0));
        } else {
        	totalStep = sportData.getTotalStep();
			textView.setText(getString(R.string.share_text,
					sportData.getDistance(), sportData.getCaloria()));
        }
        String text = getString(R.string.share_data, totalStep);
		SpannableString snp = new SpannableString(text);
		// The step count is found as text inside the formatted sentence; for 8000 steps the span
		// covers the first "8000" in it.
		int start = text.indexOf(totalStep + "");
		int end = text.indexOf(totalStep + "") + (totalStep + "").length();
		snp.setSpan(new AbsoluteSizeSpan(40, true), start, end,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		dataView.setText(snp);
    }

    @Override
    public void onClick(View v) {
        // The qq button also goes through share2WeChat, but with false, which selects the timeline
        // scene instead of a chat.
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.wechat:
        	share2WeChat(true);
            break;
        case R.id.qq:
        	share2WeChat(false);
            break;
        }
        
    }
    
	private void share2WeChat(boolean isSession) {
		// Captures the screen as it looks at the moment of the click, so the shared image matches
		// what the user sees.
		Bitmap bitmap = getBitmap();
		WXTextObject textObj = new WXTextObject();
	    // The text is empty, so the message's description is empty too, and only the image carries
	    // content.
	    textObj.text = "";  
		WXMediaMessage msg = new WXMediaMessage();  
		msg.description = textObj.text;
		msg.mediaObject = new WXImageObject(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();  
		// The transaction tag is the current time in milliseconds, which labels the request that
		// onResp later answers.
		req.transaction = System.currentTimeMillis() + "";  
		req.message = msg;
		req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		wxapi.sendReq(req);  
	}
	
	private Bitmap getBitmap() {
        View cv = getWindow().getDecorView();
        // Captures the whole decor view minus the height of the wechat button at the bottom, in
        // RGB_565 (two bytes per pixel, no alpha). The window must already be laid out, because a
        // zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap( cv.getWidth(), cv.getHeight() - findViewById(R.id.wechat).getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // Draws the view hierarchy onto the bitmap-backed canvas instead of the screen.
        cv.draw(c);
        return b;
	}

	@Override  
    public void onResp(BaseResp resp) {
        Log.v("Share", "回调onResp");
        int result = 0;
        // Success, user cancel and auth denial each get their own message; any other error code
        // falls to the unknown message.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
	        result = R.string.errcode_success;  
	        break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:  
	        result = R.string.errcode_cancel;  
	        break;  
        case BaseResp.ErrCode.ERR_AUTH_DENIED:  
        	result = R.string.errcode_deny;  
  	        break;
        default:  
        	result = R.string.errcode_unknown;  
	        break;
        }  
        // result is a string resource id, which Toast resolves to the localized text.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReq(BaseReq req) {
        // 请求回调
        Log.v("Share", "回调onReq");
    }
    
}
