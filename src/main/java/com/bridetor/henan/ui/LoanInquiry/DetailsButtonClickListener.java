/*
 * Handles the repay button on a loan record's detail screen. It holds the account, loan type,
 * repay date and service type captured at construction and passes them to the repay-detail query.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import com.bridetor.henan.util.Common;

class DetailsButtonClickListener
        implements View.OnClickListener {
    final LoanInquerySearchListDetails details;
    private final String acctNum;
    private final String loanType;
    private final String repayDate;
    private final String serviceType;

    DetailsButtonClickListener(LoanInquerySearchListDetails details, String acctNum, String loanType, String repayDate, String serviceType) {
        this.details = details;
        this.acctNum = acctNum;
        this.loanType = loanType;
        this.repayDate = repayDate;
        this.serviceType = serviceType;
    }

    @Override
    public void onClick(View view) {
        // Index 9 of rightValues holds the loan type here. That type is refused with a dialog, and
        // no query is sent.
        if (this.details.rightValues[9].equals("按揭贷款")) {
            Common.showOkDialog(this.details.context, "不支持按揭贷款归还");
        } else {
            this.details.queryRepayDetail(this.acctNum, this.loanType, this.repayDate, this.serviceType, "");
        }
    }
}
