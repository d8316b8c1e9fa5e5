/*
 * Validates the transfer query form and sends it. After the double-click guard it requires a
 * chosen account and parses the start and end fields. It rejects an end after today, a start after
 * the end, or a start earlier than six months before the end. Only then does it build a first-page
 * TransferQueryRequest and hand it to NavigationHelper.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.message.request.TransferQueryRequest;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.NavigationHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DealSearchSubmitClickListener implements View.OnClickListener {

	final DealTransferSearch owner;

	DealSearchSubmitClickListener(DealTransferSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Date limitToDate = null;
		if (!Common.isDoubleClick()) {

			int[] dateBegin = Common.calcDateByType(Common.getYear(),
					Common.getMonth(), 3);

			String strEnd = dateBegin[0] + "-" + dateBegin[1] + "-"
					+ dateBegin[2];

			String acctNo = owner.acctText.getText().toString();
			String fromToDate = owner.startDateText.getText().toString();
			String endDate = owner.endDateText.getText().toString();

			// The placeholder prompt text counts as no selection, the same as an empty field.
			if (Common.isEmpty(acctNo) || acctNo.equals("请选择付款账号")) {
				Common.showErrorDialog(owner.context, "提示",
						"请选择付款账号");
			} else {

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd hh:mm");
				Date fromDate = null;
				Date toDate = null;

				try {
					// Both fields are expected as yyyy-MM-dd. Midnight is appended so the text
					// matches the pattern's time part.
					fromDate = simpleDateFormat.parse(fromToDate + " 00:00");
					toDate = simpleDateFormat.parse(endDate + " 00:00");
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// If either field fails to parse, the click ends silently with no dialog. The
				// substring(0,4), (5,7) and (8,10) calls below also rely on endDate having exactly
				// the yyyy-MM-dd layout.
				if (fromDate == null || toDate == null) {
					return;
				}

				// earliest start date allowed: six months before the end date
				int[] endDateEnd = Common
						.calcDateRange(Integer.valueOf(endDate.substring(0, 4)).intValue(),
								Integer.valueOf(endDate.substring(5, 7))
										.intValue(), Integer.valueOf(
										endDate.substring(8, 10)).intValue(), 6);

				try {
					// The limit is rebuilt as text and parsed with the same format, so it compares
					// with fromDate at midnight.
					limitToDate = simpleDateFormat.parse(endDateEnd[0] + "-"
							+ endDateEnd[1] + "-" + endDateEnd[2] + " 00:00");
				} catch (ParseException e) {
					e.printStackTrace();
				}

				Common.logDebug("flag = " + DealTransferSearch.selectedIndex);
				// The checks run in order and only the first failing rule is reported: future end
				// date, then inverted range, then a start before the six-month limit.
				if (Common.isAfter(toDate, Common.parseNowDate())) {
					Common.showErrorDialog(owner.context, "提示",
							"截止日期大于当日日期");

				} else if (Common.isAfter(fromDate, toDate)) {

					Common.showErrorDialog(owner.context, "提示",
							"起始日期应小于截止日期");

				} else if (Common.isAfter(limitToDate, fromDate)) {
					Common.showErrorDialog(owner.context, "提示",
							"只能查询日期段为6个月之内的");
				} else {
					TransferQueryRequest query = new TransferQueryRequest();
					query.account = owner.acctText.getText().toString();
					// Dashes are stripped for the request, so "yyyy-MM-dd" is sent as "yyyyMMdd".
					query.beginDate = fromToDate.replace("-", "");
					query.endDate = endDate.replace("-", "");
					// Paging starts at position "1" with a page size of
					// DealTransferSearch.defaultRange. DealTransferQueryListener later compares
					// each returned page length with the same value.
					query.turnPageBeginPos = "1";
					query.turnPageShowCount = String.valueOf(DealTransferSearch.defaultRange);
					NavigationHelper.getInstance(owner.context)
							.queryTransfers(query);
				}

			}
		}
	}
}
