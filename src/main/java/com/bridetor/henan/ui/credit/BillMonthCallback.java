/*
 * Handles the reply to the monthly bill query and then opens the next screen with the card's acct,
 * date and stt. When beforeIndex is 1, the bill screen closes and the manual repayment screen
 * opens with the bill amount and payee name. Otherwise, eleven formatted bill fields go to the
 * card detail screen under menu 2. Code 401 opens the session dialog, and any other failure shows
 * a confirm dialog with ActivityFinishCallback.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class BillMonthCallback implements LoginListener
{
    final ActivityCreditBillAppearMonth month;

    BillMonthCallback(ActivityCreditBillAppearMonth m)
    {
        month = m;
    }

    @Override
    public void onReceive(ResponseAccountList response)
    {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            // beforeIndex 1 selects the manual repayment path; every other value shows the bill
            // details.
            if(month.beforeIndex == 1)
            {
                it.setClass(month.context, ActivityCreditRepaymentApplyManual.class);
                // The value under payload key balnce is passed on under the key billdate.
                bundle.putString("billdate", (String) response.payload.get("balnce"));
                bundle.putString("pyeNm", month.pyeName);
                month.finish();
            }
            else
            {
                // The detail screen gets the eleven labels by position, so the order below must
                // not change: month, opening amount, paid, statement, adjustment, instalment,
                // remaining, amount, minimum, statement date, due date.
                String array[] = new String[11];
                String str = "";
                str = (String) response.payload.get("tran_ym");
                if (str != null) {
                    // Two-digit year and month, e.g. 0912 becomes 09年12月. The value needs at least
                    // four characters; if tran_ym is absent, position 0 stays null.
                    array[0] = str.substring(0, 2) + "年" + str.substring(2, 4) + "月";
                }
                // openFlag is put in front of openAmt with no separator, then the 元 unit.
                array[1] = (String) response.payload.get("openFlag") + (String) response.payload.get("openAmt") + "元";
                array[2] = (String) response.payload.get("payed") + "元";
                array[3] = (String) response.payload.get("stmtamt") + "元";
                array[4] = (String) response.payload.get("adjustment") + "元";
                array[5] = (String) response.payload.get("creditinst") + "元";
                array[6] = (String) response.payload.get("rempur") + "元";
                array[7] = (String) response.payload.get("amount") + "元";
                array[8] = (String) response.payload.get("minpay") + "元";
                // Both dates go through Common.toDashDate, while every other field gets 元
                // appended.
                array[9] = Common.toDashDate((String) response.payload.get("stmtdate"));
                array[10] = Common.toDashDate((String) response.payload.get("duedate"));
                bundle.putStringArray("right", array);
                bundle.putInt("menu", 2);
                it.setClass(month.context, ActivityCreditCardListDetails.class);
            }
            // The card fields are added on both paths, after the branch-specific extras.
            bundle.putString("acct",month.acctNo);
            bundle.putString("date",month.date);
            bundle.putString("stt",month.stt);

            it.putExtras(bundle);

            // Request code 10 is used on both paths.
            month.startActivityForResult(it, 10);
        }
        else if(response.msgProCode.equals("401"))
        {
            Common.showSessionDialog(month.context, response.msgProCode, "提示", response.msgDesc);
        }
        else
        {
            Common.showConfirmDialog(month.context, response.msgDesc, new ActivityFinishCallback(this));
        }
    }
}
