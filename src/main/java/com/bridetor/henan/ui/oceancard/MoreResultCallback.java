/*
 * Handles the server's reply to a load-more request for the list. On success it parses each
 * returned row into the list's records, hides the more button once the records reach the server's
 * total, and refreshes the list. An empty page hides the button and shows a notice. Any other
 * reply code rolls the page offset back and shows the server's message.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Appends a further page of records to the list.
 */
class MoreResultCallback implements LoginListener {
	final OceanLoanInquerySearchList list;

	MoreResultCallback(OceanLoanInquerySearchList list) {
		this.list = list;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if ((response.list != null) && (response.list.length != 0)) {
				// The total may be larger than this page. For example, with 20 records held, 5
				// returned and a total of 25, the count reaches 25 and the more button is hidden.
				int total = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
				for (int i = 0; i < response.list.length; i++) {
					list.records.add(CardInfoParser.getInstance().parseRow(response.list[i], list.menuIndex));
				}
				if (list.records.size() >= total) {
					list.moreButton.setVisibility(View.GONE);
				}
				// The new rows are added before the adapter is notified, and the list height is
				// then recomputed for the longer list.
				list.addRows(response.list.length);
				list.adapter.notifyDataSetChanged();
				Common.fixListViewHeight(list.listView);
			} else {
				list.moreButton.setVisibility(View.GONE);
				Common.showOkDialog(list.context, "没有更多记录");
			}
		} else {
			// The page was not added, so the next load-more asks for it again.
			list.pageStart -= list.pageSize;
			Common.showSessionDialog(list.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
