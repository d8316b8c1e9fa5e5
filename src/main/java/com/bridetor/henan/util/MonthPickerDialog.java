/*
 * Date picker dialog whose title follows the selected value: the year and its suffix character,
 * plus the month and its suffix when monthVisible is set.
 */
package com.bridetor.henan.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

class MonthPickerDialog extends DatePickerDialog
{

    public MonthPickerDialog(Context context, android.app.DatePickerDialog.OnDateSetListener ondatesetlistener, int i, int j, int k, boolean flag)
    {
        super(context, ondatesetlistener, i, j, k);
        monthVisible = flag;
    }

    @Override
    public void onDateChanged(DatePicker datepicker, int i, int j, int k)
    {
        // The superclass handling runs first so the picker's own date bookkeeping is kept before
        // the title is rewritten.
        super.onDateChanged(datepicker, i, j, k);
        // The month j is zero-based, so j + 1 shows it counted from one, e.g. j = 0 shows 1.
        if(monthVisible)
            setTitle((new StringBuilder(String.valueOf(i))).append("\u5E74").append(j + 1).append("\u6708").toString());
        else
            setTitle((new StringBuilder(String.valueOf(i))).append("\u5E74").toString());
    }

    boolean monthVisible;
}
