/*
 * Ties the unit picker to weights: a value wheel from 1 to 500, kg and lb labels in WeightUnit
 * order, and a WeightUnit passed to the listener.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlerel.wristband.common.Env;

/**
 * Weight picker: a value in kg or lb (1 lb = 0.4536 kg).
 */
public class SelectWeightView extends SelectUnitView {

	public interface OnWeightChangeListener {
		void onWeightChange(int weight, Env.WeightUnit unit);
	}

	private OnWeightChangeListener listener;

	public SelectWeightView(Context context, AttributeSet attrs) {
		// With factor 0.4536, kg to lb is a division: 62 kg / 0.4536 = 136.7, which shows 137 lb.
		super(context, attrs, 500, 0.4536, Env.WeightUnit.KG.getResId(), Env.WeightUnit.LB.getResId());
	}

	public void setDefault(int weight, String unitCode) {
		setDefault(weight, Env.WeightUnit.valueOfCode(unitCode).ordinal());
	}

	public void setOnWeightChangeListener(OnWeightChangeListener listener) {
		this.listener = listener;
	}

	@Override
	void onChange(int value, int unit) {
		if (listener != null) {
			listener.onWeightChange(value, Env.WeightUnit.values()[unit]);
		}
	}
}
