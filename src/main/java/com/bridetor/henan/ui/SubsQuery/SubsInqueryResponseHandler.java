/*
 * Handles the server reply to a load-more request on the paged list. On the zero code it turns
 * each returned row into a map through the field mapper and appends it to the list's records. It
 * then tells the list how many rows arrived and refreshes the adapter and the list height. Any
 * other code rolls the page offset back and shows the server message.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.util.Common;

import java.util.HashMap;

class SubsInqueryResponseHandler implements LoginListener {
	final SubsInquerySearchList_1 list;

	SubsInqueryResponseHandler(SubsInquerySearchList_1 subsInquerySearchList_1) {
		list = subsInquerySearchList_1;
	}

	@Override
	public void onReceive(ResponseAccountList receivedData) {

		Common.dismissProgress();

		if (receivedData.msgProCode.equals(CallbackRegistry.zeroCode)) {

			int total = Integer.parseInt((String) receivedData.payload.get("turnPageTotalQnt"));

			// This check runs before the new rows are added. With a total of 12, 5 records held
			// and a page of 5, 12 - 5 = 7 stays visible; on the next reply 12 - 10 = 2 hides the
			// button.
			if (total - list.records.size() <= list.pageSize) {
				list.searchButton.setVisibility(View.GONE);
			}

			for (int i = 0; i < receivedData.list.length; i++) {
				String[] content = SubsQueryFieldMapper.getInstance()
						.toArrayFromTable(receivedData.list[i],list.menu);
				HashMap map = SubsQueryFieldMapper.getInstance().toMap(content,list.menu);

				list.records.add(map);
			}
			list.fillRecords(receivedData.list.length);

			list.adapter.notifyDataSetChanged();
			Common.fixListViewHeight(list.listView);

		} else {

			// A non-zero code shows the server message and adds nothing, and the next load-more
			// asks for the same page again.
			list.pageStart -= list.pageSize;
			Common.showSessionDialog(list.context,
					receivedData.msgProCode, "提示", receivedData.msgDesc);
		}

	}

}
