/*
 * Click handler that, unless the double-click guard fires, checks the payer account field. If it
 * still shows its prompt text, an error dialog asks for an account; otherwise the activity queries
 * that account's balance.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class AccountSelectClickListener
    implements View.OnClickListener
{

    final ActivityFinancialCurrentSave activity;

    @Override
    public void onClick(View v)
    {
        if(!Common.isDoubleClick())
        {
            String accNbm = activity.payAcctView.getText().toString();
            if(accNbm.equals("请选择付款账户"))
                Common.showErrorDialog(activity.context, "提示", "请选择账号");
            else
                activity.queryBalance();
        }
    }

    AccountSelectClickListener(ActivityFinancialCurrentSave activity1)
    {
        activity = activity1;
    }
}
