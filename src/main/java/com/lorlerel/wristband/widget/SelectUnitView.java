/*
 * Base of the height and weight pickers. The constructor adds a value wheel from 1 to max and then
 * a unit wheel whose indices follow the order of the labels. One listener serves both wheels: when
 * the unit changes it converts the value, and then it passes the value and the unit index to the
 * subclass's onChange.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A value wheel and a wheel of two units. Changing the unit converts the value by factor, the size
 * of the second unit in the first.
 */
abstract class SelectUnitView extends SelectView implements NumberPicker.OnValueChangeListener {

	private final NumberPicker value, unit;
	private final double factor;

	SelectUnitView(Context context, AttributeSet attrs, int max, double factor, int... unitLabels) {
		super(context, attrs);
		this.factor = factor;
		value = new NumberPicker(context);
		value.setMinValue(1);
		value.setMaxValue(max);
		value.setOnValueChangedListener(this);
		addView(value);
		String[] labels = new String[unitLabels.length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = context.getString(unitLabels[i]);
		}
		unit = new NumberPicker(context);
		// The minimum stays at NumberPicker's default of 0, so the indices run from 0 to
		// labels.length - 1.
		unit.setMaxValue(labels.length - 1);
		unit.setDisplayedValues(labels);
		unit.setOnValueChangedListener(this);
		addView(unit);
	}

	void setDefault(int value, int unit) {
		// NumberPicker.setValue does not call the change listener, so seeding a default converts
		// nothing and reports nothing.
		this.unit.setValue(unit);
		this.value.setValue(value);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == unit) {
			// Index 1 divides by factor and index 0 multiplies, so only two units are handled.
			// Example: 175 cm / 2.54 = 68.9, which shows 69 in; 69 x 2.54 = 175.26 brings it back
			// to 175 cm.
			value.setValue((int) Math.round(newVal == 1 ? value.getValue() / factor : value.getValue() * factor));
		}
		onChange(value.getValue(), unit.getValue());
	}

	/** unit is the index of the chosen unit. */
	abstract void onChange(int value, int unit);
}
