/*
 * Starts the loan record search. It reads the account and both date fields, checks that the start
 * date is not after the end date, and sends the first page request with the search screen's query
 * callback. Dates that fail to parse end the click silently after the stack trace is printed.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.view.View;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class SearchClickListener
        implements View.OnClickListener {
    final LoanInquerySearch search;

    SearchClickListener(LoanInquerySearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        String acctNo;
        if (!Common.isDoubleClick()) {
            acctNo = this.search.acctText.getText().toString();
            // Both date values are kept on the search screen because the result callback later
            // reads them for the list screen.
            this.search.startDateValue = search.startDateText.getText().toString();
            this.search.endDateValue = search.endDateText.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            Date startDateTime = null, endDateTime = null;
            try {
                startDateTime = sdf.parse(this.search.startDateValue + " 00:00");
                endDateTime = sdf.parse(this.search.endDateValue + " 00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (startDateTime == null || endDateTime == null)
                return;

            // Expects the end date text in yyyy-MM-dd layout, taking the year, month and day from
            // the fixed spans 0-4, 5-7 and 8-10.
            Common.calcDateRange(
                    Integer.valueOf(this.search.endDateValue.substring(0, 4)),
                    Integer.valueOf(this.search.endDateValue.substring(5, 7)),
                    Integer.valueOf(this.search.endDateValue.substring(8, 10)), 6);

            Common.logDebug("flag = " + LoanInquerySearch.counter);
            if (Common.isAfter(startDateTime, endDateTime)) {
                Common.showErrorDialog(this.search.context, "提示", "起始日期应小于截止日期");
            } else {
                Common.showLoadingDialogWithListeners(this.search.context);
                // Builds six key/value pairs. Dates are sent without dashes, so a yyyy-MM-dd text
                // becomes yyyyMMdd. Paging starts at position 1 with five records per page, which
                // matches the step of five used by load-more.
                String[][] args = (String[][]) Array.newInstance(String.class, new int[]{6, 2});
                args[0][0] = "serviceType";
                args[0][1] = search.menuCodes[(search.menuIndex - 1)];
                args[1][0] = "loanAcct";
                args[1][1] = acctNo;
                args[2][0] = "bgnDt";
                args[2][1] = this.search.startDateValue.replace("-", "");
                args[3][0] = "endDt";
                args[3][1] = this.search.endDateValue.replace("-", "");
                args[4][0] = "turnPageBgnPos";
                args[4][1] = "1";
                args[5][0] = "turnPageShowQnt";
                args[5][1] = "5";
                RawRequest queryRequest = new RawRequest(args);
                RequestManager.getInstance().sendRequest(queryRequest, this.search.queryCallback);
            }
        }
    }
}
