/*
 * Draws one night as coloured bars above a baseline, with evenly spaced labels beneath it. Each
 * setter replaces its data and calls invalidate. onDraw maps minutes to pixels as width x minute /
 * xMax.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlerel.wristband.vo.SleepData;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart of one night: each item is a bar over its span, x scaled to xMax minutes, one colour per
 * phase (deep, light, awake); the labels sit under the axis from left to right.
 */
public class SleepChartView extends View {

	/**
	 * Indexed by Item phase code: 0 deep, 1 light, 2 awake.
	 */
	private static final int[] PHASE_COLORS = { Color.rgb(40, 40, 160), Color.rgb(110, 160, 240), Color.rgb(250, 170, 40) };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Starts at 1 so that drawing before setxMax does not divide by zero; a value of 0 here gives
	 * infinite or NaN coordinates.
	 */
	private int xMax = 1;
	private List<String> xLables = new ArrayList<String>();
	private List<SleepData.Item> items = new ArrayList<SleepData.Item>();

	public SleepChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	public void setxMax(int xMax) {
		this.xMax = xMax;
		invalidate();
	}

	/**
	 * The list is kept by reference, so later changes to it show on the next draw.
	 */
	public void setxLables(List<String> xLables) {
		this.xLables = xLables;
		invalidate();
	}

	public void setItems(List<SleepData.Item> items) {
		this.items = items == null ? new ArrayList<SleepData.Item>() : items;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		// The bottom 1.5 text heights are kept for the labels; bars fill from the top down to this
		// axis.
		float axis = getHeight() - paint.getTextSize() * 1.5f;
		for (SleepData.Item item : items) {
			paint.setColor(PHASE_COLORS[item.getPhase()]);
			// Example: width 450 and xMax 450 turn an item starting at 225 with length 225 into a
			// bar from x 225 to x 450.
			canvas.drawRect(w * item.getStart() / xMax, 0, w * (item.getStart() + item.getLength()) / xMax, axis, paint);
		}
		paint.setColor(Color.DKGRAY);
		canvas.drawLine(0, axis, w, axis, paint);
		int n = xLables.size();
		for (int i = 0; i < n; i++) {
			// The first label is left-aligned at x 0 and the last is right-aligned at the right
			// edge, so neither is clipped; the rest are centred. A single label is left-aligned at
			// 0.
			paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == n - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
			canvas.drawText(xLables.get(i), n == 1 ? 0 : w * i / (n - 1), getHeight() - paint.getTextSize() * 0.3f, paint);
		}
	}
}
