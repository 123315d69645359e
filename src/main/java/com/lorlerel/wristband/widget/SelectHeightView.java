/*
 * Ties the unit picker to heights: a value wheel from 1 to 300, cm and inch labels in HeightUnit
 * order, and factor 2.54. It turns the unit index back into a HeightUnit for its listener.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlerel.wristband.common.Env;

/**
 * Height picker: a value in cm or in (1 in = 2.54 cm).
 */
public class SelectHeightView extends SelectUnitView {

	public interface OnHeightChangeListener {
		void onHeightChange(int height, Env.HeightUnit unit);
	}

	private OnHeightChangeListener listener;

	public SelectHeightView(Context context, AttributeSet attrs) {
		super(context, attrs, 300, 2.54, Env.HeightUnit.CM.getResId(), Env.HeightUnit.INCH.getResId());
	}

	public void setDefault(int height, String unitCode) {
		// The stored code becomes the wheel index through ordinal, so "CM" selects 0 and "INCH"
		// selects 1; a code that is no HeightUnit name throws.
		setDefault(height, Env.HeightUnit.valueOfCode(unitCode).ordinal());
	}

	public void setOnHeightChangeListener(OnHeightChangeListener listener) {
		this.listener = listener;
	}

	@Override
	void onChange(int value, int unit) {
		if (listener != null) {
			listener.onHeightChange(value, Env.HeightUnit.values()[unit]);
		}
	}
}
