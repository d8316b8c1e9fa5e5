/*
 * Handles the reply to the first query sent from the date-criteria screen. On the zero code it
 * caps the row count at one page and converts that many rows into string arrays stored as
 * "right0", "right1" and so on. It then adds the saved dates, account, type, service code and
 * menu, and starts the paged list screen. With no rows it shows the menu's empty-record message;
 * with any other code it shows the server message.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.util.Common;

/**
 * Show server response content
 *
 */
class SubsQueryNextResponseHandler implements LoginListener{
	final SubsQuerySearchNext next;
	
	SubsQueryNextResponseHandler(SubsQuerySearchNext ctx){
		next=ctx;
	}
	
	@Override
	public void onReceive(ResponseAccountList receivedData) {
		Common.dismissProgress();

		if (receivedData.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			int snippet = SubsQuerySearchNext.pageSize;
			int total = Integer.parseInt((String)receivedData.payload.get("turnPageTotalQnt"));
			boolean isOver = false;

			// isover marks that the whole result fits in the first page. A total of 3 with page
			// size 5 gives isover true and a count of 3. A total of 12 gives isover false and
			// keeps the count at 5.
			if (total <= snippet) {
				isOver = true;
				snippet = total;
			}

			bundle.putBoolean("isover", isOver);
			bundle.putInt("turnPageTotalQnt", snippet);
			
				if (snippet != 0) {
					for (int i = 0; i < snippet; i++) {
						String[] content =SubsQueryFieldMapper.getInstance()
								.toArrayFromTable(receivedData.list[i],next.menuIndex);
						bundle.putStringArray("right" + i, content);
						
					}
					/* 将页面数据保存 */
					bundle.putString("stDate", (next.savedStartDate).replace("-", ""));
					// Like stDate above, this saved date must be non-null here. Its dashes are
					// stripped so the date travels as bare digits.
					bundle.putString("endDate", (next.savedEndDate).replace("-", ""));
					bundle.putString("loan_menu_acctnum", next.acctNum);
					bundle.putString("loan_menu_type", next.acctType);
					bundle.putString("serviceType", next.services[next.menuIndex]);
					bundle.putInt("menu", next.menuIndex);
					

					Intent intent = new Intent(next.context,
							SubsInquerySearchList_1.class);
					intent.putExtras(bundle);
					next.startActivityForResult(intent, 10);
				} else {
					Common.showSessionDialog(next.context,
							receivedData.msgProCode, "提示", next.emptyMessages[next.menuIndex]);
				}
			
		} else {
			Common.showSessionDialog(next.context, receivedData.msgProCode,
					"提示", receivedData.msgDesc);
		}
	}
}
