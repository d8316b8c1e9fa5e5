/*
 * Search-button handler for the subscription query that checks the entered account and date range
 * and then sends a paged query request. It copies the start and end texts into the owner's saved
 * fields, parses them, validates them against today and against each other, and on success shows
 * the loading dialog. The reply goes to the owner's responseHandler.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SubsQuerySearchClickListener implements View.OnClickListener {
	final SubsQuerySearchNext owner;
	SubsQuerySearchClickListener(SubsQuerySearchNext owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		// Common.isDoubleClick filters out rapid repeat taps, so a single tap sends only one
		// request.
		if (!Common.isDoubleClick()) {
			String custNo = owner.acctText.getText().toString();
			// The saved dates are stored on the owner before validation, so they keep the typed
			// text even when validation later fails.
			owner.savedStartDate = owner.startDateText.getText().toString();
			owner.savedEndDate = owner.endDateText.getText().toString();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm");
			Date startDate = null;
			Date endDate = null;
			try {
				startDate = simpleDateFormat.parse(owner.savedStartDate
						+ " 00:00");
				endDate = simpleDateFormat.parse(owner.savedEndDate + " 00:00");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (startDate != null && endDate != null) {
				// These substrings assume the saved end date is exactly yyyy-MM-dd, with the year
				// at 0-4, the month at 5-7 and the day at 8-10.
				int year = Integer.valueOf(owner.savedEndDate.substring(0, 4));// 结束日期年
				int month = Integer.valueOf(owner.savedEndDate.substring(5, 7));// 结束日期月
				int day = Integer.valueOf(owner.savedEndDate.substring(8, 10));// 结束日期日
				Common.calcDateRange(year, month, day, 6);
				Common.logDebug("flag = " + SubsQuerySearchNext.dateTarget);

				// An end date after today is rejected first; equal start and end dates pass the
				// second check.
				if (Common.isAfter(endDate, Common.parseNowDate())) {
					Common.showErrorDialog(owner.context, "提示",
							"截止日期大于当日日期");
				} else if (Common.isAfter(startDate, endDate)) {
					Common.showErrorDialog(owner.context, "提示",
							"起始日期应小于截止日期");
				} else {
					Common.showLoadingDialogWithListeners((Context) owner.context);
					// Removing the dashes turns a yyyy-MM-dd text into the yyyyMMdd form sent as
					// bgnDt and endDt.
					String bgn_dt = owner.savedStartDate.replace("-", "");
					String end_dt = owner.savedEndDate.replace("-", "");

					// The request asks for the first page, starting at position 1 with 5 rows; the
					// service type comes from owner.services at owner.menuIndex.
					String params[][] = new String[6][2];
					params[0][0] = "serviceType";
					params[0][1] = owner.services[owner.menuIndex];
					params[1][0] = "stockAcct";
					params[1][1] = custNo;
					params[2][0] = "bgnDt";
					params[2][1] = bgn_dt;
					params[3][0] = "endDt";
					params[3][1] = end_dt;
					params[4][0] = "turnPageBgnPos";
					params[4][1] = "1";
					params[5][0] = "turnPageShowQnt";
					params[5][1] = "5";

					RawRequest rawReq = new RawRequest(params);
					RequestManager.getInstance().sendRequest(rawReq,
							owner.responseHandler);
				}
			}

		}
	}
}
