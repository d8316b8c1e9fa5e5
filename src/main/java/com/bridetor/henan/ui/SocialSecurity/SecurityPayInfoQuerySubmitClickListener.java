/*
 * Checks the start and end date fields and, when both parse, opens
 * ActivitySecurityPayInfoQueryList. It passes the activity's account, date and status values and
 * the date range in compact form. Clicks flagged by Common.isDoubleClick do nothing.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提交查询点击监听器
 * 
 */
class SecurityPayInfoQuerySubmitClickListener implements View.OnClickListener {

	final ActivitySecurityPayInfoQuery activity;

	SecurityPayInfoQuerySubmitClickListener(
			ActivitySecurityPayInfoQuery activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!Common.isDoubleClick()) {

			int[] beginDate = Common.calcDateByType(Common.getMonth(),
					Common.getToday(), 3);
			String beginDateString = beginDate[0] + "-" + beginDate[1] + "-"
					+ beginDate[2];

			String acct = activity.acctView.getText().toString();
			String start = activity.startDateView.getText().toString();
			String end = activity.endDateView.getText().toString();
			// 验证日期有效性
			Date bD = null;
			Date eD = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
			try {
				bD = sdf.parse(start + " 00:00");
				eD = sdf.parse(end + " 00:00");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// If either field fails to parse, the click ends here and no screen opens.
			if (bD == null || eD == null) {
				return;
			}
			// The end text is read as yyyy-MM-dd: characters 0-3 give the year, 5-6 the month and
			// 8-9 the day.
			int g = Integer.valueOf(end.substring(0, 4));
			int y = Integer.valueOf(end.substring(5, 7));
			int r = Integer.valueOf(end.substring(8, 10));
			int[] limitDate = Common.calcDateRange(g, y, r, 6);
			String limitDateString = limitDate[0] + "-" + limitDate[1] + "-"
					+ limitDate[2];
			try {
				Date ld = sdf.parse(limitDateString + " 00:00");
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Common.logDebug("flag = " + ActivitySecurityPayInfoQuery.selectedRange);
			Bundle bundle = new Bundle();
			// These three values come from the activity's credit fields, not from the text views
			// read above.
			bundle.putString("acct", activity.creditAcct);
			bundle.putString("date", activity.creditDate);
			bundle.putString("stt", activity.creditStt);
			// Dashes are removed, so a field in yyyy-MM-dd form is sent as yyyyMMdd.
			bundle.putString("bgnDt", start.replace("-", ""));
			bundle.putString("endDt", end.replace("-", ""));
			activity.startActivityWithBundle(activity.context,
					ActivitySecurityPayInfoQueryList.class, bundle);
		}
	}
}
