/*
 * A SelectView holding a DatePicker above an OK button, both added in the constructor in that
 * order. setDefault seeds the picker from a slash-separated date. OK passes the picked date to the
 * listener, if one is set, then hides the view.
 */
package com.lorlerel.wristband.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * Date picker. Confirm hands the chosen date on and hides it.
 */
public class SelectDateView extends SelectView {

	public interface OnDateChoosedListener {
		/** month runs 1-12. */
		void onDateChoosed(int year, int month, int date);
	}

	private final DatePicker picker;
	private OnDateChoosedListener listener;

	public SelectDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		picker = new DatePicker(context);
		addView(picker);
		Button confirm = new Button(context);
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// DatePicker months are 0-based, so 1 is added: March gives 2 from getMonth
					// and 3 to the listener.
					listener.onDateChoosed(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
				}
				hide();
			}
		});
		addView(confirm);
	}

	/** date as "yyyy/MM/dd". */
	public void setDefault(String date) {
		String[] parts = date.split("/");
		// A short or non-numeric string throws from the array index or from parseInt. The month
		// goes back to 0-based here, so "yyyy/03/07" sets month index 2 and day 7.
		picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
	}

	public void setOnDateChoosedListener(OnDateChoosedListener listener) {
		this.listener = listener;
	}
}
