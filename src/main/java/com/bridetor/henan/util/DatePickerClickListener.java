/*
 * Click listener that opens the shared date picker via Common.showDatePicker and hands it a
 * MonthPickedListener that writes the chosen value into the target TextView.
 */
package com.bridetor.henan.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

class DatePickerClickListener
    implements android.view.View.OnClickListener
{

    DatePickerClickListener(Context context, boolean flag, boolean flag1, TextView textview)
    {
        this.context = context;
        monthMode = flag;
        optionFlag = flag1;
        textView = textview;
    }

    @Override
	public void onClick(View view)
    {
		// monthMode goes to both the picker call and the result listener, which uses it to choose
		// between year-month and year-only text; optionFlag is only forwarded.
		Common.showDatePicker(context, new MonthPickedListener(this,
				monthMode, textView), monthMode, optionFlag);
    }

    private final Context context;
    private final boolean monthMode;
    private final boolean optionFlag;
    private final TextView textView;
}
