/*
 * Handles the repay-detail query result. On success it builds a six-row label/value table and
 * opens the repayment screen with it. Otherwise it shows a session dialog with the server's code
 * and message.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class DetailsResultCallback
        implements LoginListener {
    final LoanInquerySearchListDetails details;

    DetailsResultCallback(LoanInquerySearchListDetails details) {
        this.details = details;
    }

    @Override
    public void onReceive(ResponseAccountList response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Bundle bundle = new Bundle();
            String[] leftNames = {"贷款账号", "还款账号", "贷款金额", "贷款余额", "年利率", "应还利息"};
            // rightValues is sized from leftNames, so the two arrays line up row by row. The first
            // two values come from the response, and the last four are figures already held by the
            // details screen.
            String[] rightValues = new String[leftNames.length];
            rightValues[0] = ((String) response.payload.get("loanAcct"));
            rightValues[1] = ((String) response.payload.get("repayCardAcctNb"));
            rightValues[2] = this.details.loanAmount;
            rightValues[3] = this.details.loanBalance;
            rightValues[4] = this.details.interestRate;
            rightValues[5] = this.details.loanInterest;
            bundle.putString("title", "贷款查询");
            bundle.putStringArray("left", leftNames);
            bundle.putStringArray("right", rightValues);
            // seqNb is taken from the response and passed along unchanged to the repayment screen.
            bundle.putString("seqNb", (String) response.payload.get("seqNb"));
            this.details.startActivityWithBundle(this.details.context, ActivityLoanrepay.class, bundle);
        } else {
            Common.showSessionDialog(this.details.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
