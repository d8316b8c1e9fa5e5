/*
 * Click listener for the credit menu whose onClick only builds an empty Bundle, so a tap on its
 * view changes nothing.
 */
package com.bridetor.henan.ui.credit;

import android.os.Bundle;
import android.view.View;

class CreditMenuNoopClick implements View.OnClickListener
{
    final ActivityCreditMenu menu;

    CreditMenuNoopClick(ActivityCreditMenu m)
    {
        menu = m;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
    }
}
