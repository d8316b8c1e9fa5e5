/*
 * Date-set listener that writes the picked date into a TextView as yyyy-MM text, or as the year
 * alone when monthMode is false.
 */
package com.bridetor.henan.util;

import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

class MonthPickedListener implements android.app.DatePickerDialog.OnDateSetListener {
	/**
	 * Back-reference to the DatePickerClickListener that created it; onDateSet does not use it.
	 */
	final DatePickerClickListener owner;

	MonthPickedListener(DatePickerClickListener datepickerclicklistener, boolean flag, TextView textview) {
		owner = datepickerclicklistener;
		monthMode = flag;
		textView = textview;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int i, int j, int k) {
		GregorianCalendar gregoriancalendar = new GregorianCalendar();
		// The month j is zero-based, as Calendar expects, so j = 2 formats as MM = 03.
		gregoriancalendar.set(i, j, k);
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM");
		String s = simpledateformat.format(gregoriancalendar.getTime());
		// With monthMode false only the first four characters, the yyyy part, are kept.
		if (!monthMode)
			textView.setText(s.substring(0, 4));
		else
			textView.setText(s);
	}

	private final boolean monthMode;
	private final TextView textView;
}
