/*
 * Tests the sleep detail screen with a full night and with no data. night builds a SleepData
 * fixture that ShareActivityTest also uses. open starts the screen with data and date extras.
 * drawChart lays the chart out at 450 x 200 and draws it into a recording canvas, so that the
 * rectangles and texts drawn can be counted and read.
 */
package com.lorlerel.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lorlerel.wristband.vo.SleepData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Arrays;
import java.util.Date;

/**
 * Legacy graphics mode makes each Canvas a ShadowLegacyCanvas that records draw calls, which
 * Shadow.extract in drawChart needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SleepDetailActivityTest {

	static SleepData night() {
		SleepData data = new SleepData();
		data.setTotalTime(450);
		data.setSleepTime(420);
		data.setFallSleepTime(15);
		data.setDeepTime(120);
		data.setLowTime(270);
		data.setAwakeTime(30);
		data.setAwakeCount(2);
		data.setStartHour(23);
		data.setStartMin(5);
		data.setEndHour(6);
		data.setEndMin(35);
		// LIGHT comes first and DEEP second. The bar asserts expect 225 to 450 px in a 450 px
		// chart, which matches xMax equal to totalTime 450.
		data.setItems(Arrays.asList(new SleepData.Item(0, 225, SleepData.Item.LIGHT),
				new SleepData.Item(225, 225, SleepData.Item.DEEP)));
		return data;
	}

	private static Activity open(SleepData data, Date date) {
		Intent intent = new Intent().putExtra("data", data).putExtra("date", date);
		return Robolectric.buildActivity(SleepDetailActivity.class, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ShadowLegacyCanvas drawChart(Activity a) {
		View chart = a.findViewById(R.id.chartView);
		// Without a layout the width is 0, and every bar would collapse to x 0.
		chart.layout(0, 0, 450, 200);
		Canvas canvas = new Canvas();
		chart.draw(canvas);
		return Shadow.extract(canvas);
	}

	@Test
	public void showsNightAndSharesIt() {
		SleepData data = night();
		Date now = new Date();
		Activity a = open(data, now);
		// A date of now is expected to give the title Today, and a date one day earlier gives
		// Yesterday.
		assertEquals("Today", text(a, R.id.sleep_detail_title));
		// The title shows totalTime 450 as 7 h 30 min, while the share card shows sleepTime 420.
		assertEquals("7 h 30 min", text(a, R.id.sleep_total));
		assertEquals("2 h 0 min", text(a, R.id.sleep_deep));
		assertEquals("2 times", text(a, R.id.sleep_wake_up_times));
		assertEquals(View.GONE, a.findViewById(R.id.sleep_data_empty_notice).getVisibility());

		ShadowLegacyCanvas canvas = drawChart(a);
		assertEquals(2, canvas.getRectPaintHistoryCount());
		// Bars are drawn in list order, so rect 1 is the DEEP item and rect 0 the LIGHT one, which
		// is why their colours differ.
		assertEquals(225f, canvas.getDrawnRect(1).rect.left, 0.01);
		assertEquals(450f, canvas.getDrawnRect(1).rect.right, 0.01);
		assertTrue(canvas.getDrawnRect(0).paint.getColor() != canvas.getDrawnRect(1).paint.getColor());
		assertEquals("23:05", canvas.getDrawnTextEvent(0).text);
		// The chart's end label leaves the hour unpadded, unlike the share card's 06:35.
		assertEquals("6:35", canvas.getDrawnTextEvent(1).text);

		a.findViewById(R.id.btn_share).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getBooleanExtra("isSleep", false));
		assertEquals(420, ((SleepData) share.getSerializableExtra("data")).getSleepTime());
		// The same Date object is expected to be passed on, compared with equals.
		assertEquals(now, share.getSerializableExtra("date"));
	}

	@Test
	public void withoutDataShowsEmptyNight() {
		// 24 * 60 * 60 * 1000 = 86,400,000 still fits in an int, so this product does not
		// overflow.
		Activity a = open(null, new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
		assertEquals("Yesterday", text(a, R.id.sleep_detail_title));
		assertEquals(View.VISIBLE, a.findViewById(R.id.sleep_data_empty_notice).getVisibility());
		ShadowLegacyCanvas canvas = drawChart(a);
		// No bars are drawn, yet the labels are expected to fall back to 22:00 and 08:00.
		assertEquals(0, canvas.getRectPaintHistoryCount());
		assertEquals("22:00", canvas.getDrawnTextEvent(0).text);
		assertEquals("08:00", canvas.getDrawnTextEvent(1).text);
	}
}
