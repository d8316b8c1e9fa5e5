/*
 * Reformats an amount field when it loses focus, rewriting a valid, non-empty decimal with exactly
 * two fraction digits.
 */
package com.bridetor.henan.util;

import android.view.View;
import android.widget.EditText;

import java.text.DecimalFormat;

class AmountFormatFocusListener
    implements android.view.View.OnFocusChangeListener
{

    AmountFormatFocusListener(EditText edittext)
    {
        editText = edittext;
    }

    @Override
	public void onFocusChange(View view, boolean flag)
    {
        // The validity check comes first, so parseDouble only sees accepted text, and flag is true
        // on gaining focus, so formatting happens only on leaving.
        if(Common.isValidDecimal(editText.getText().toString()) && !flag && !Common.isEmpty(editText.getText().toString()))
        {
            String s = editText.getText().toString();
            // ##0.00 keeps at least one integer digit and two decimals, e.g. an accepted 3.1
            // becomes 3.10.
            DecimalFormat decimalformat = new DecimalFormat("##0.00");
            s = decimalformat.format(Double.parseDouble(s));
            editText.setText(s);
        }
    }

    private final EditText editText;
}
