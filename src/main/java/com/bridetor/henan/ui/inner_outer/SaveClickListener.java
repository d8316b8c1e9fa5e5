/*
 * Click handler that, unless the double-click guard fires, asks ActivityFinancialCurrentSave to
 * query its account list.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class SaveClickListener implements View.OnClickListener
{

    final ActivityFinancialCurrentSave activity;

    @Override
    public void onClick(View v)
    {
        if(!Common.isDoubleClick())
            activity.queryAcctList();
    }

    SaveClickListener(ActivityFinancialCurrentSave activity1)
    {
        activity = activity1;
    }
}
