/*
 * Base of the pickers: a LinearLayout whose show and hide switch it between VISIBLE and GONE, so a
 * hidden picker takes no layout space.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A picker that sits hidden over the bottom of the screen until shown.
 */
public class SelectView extends LinearLayout {

	public SelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public boolean isShowing() {
		return getVisibility() == VISIBLE;
	}
}
