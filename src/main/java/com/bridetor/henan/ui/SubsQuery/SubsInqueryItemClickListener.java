/*
 * Opens the detail screen for a tapped row of the paged result list. The row's map is turned back
 * into an ordered string array for the list's menu. The account number is added to the array, and
 * for menu 0 the account type too. The array is sent under "right", together with the account
 * number and the menu.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SubsInqueryItemClickListener implements AdapterView.OnItemClickListener {
	final SubsInquerySearchList_1 list;

	SubsInqueryItemClickListener(SubsInquerySearchList_1 subsInquerySearchList_1) {
		list = subsInquerySearchList_1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {

		HashMap map = (HashMap) list.records.get(position);
		Bundle bundle = new Bundle();
		String[] info;

		String[] content = SubsQueryFieldMapper.getInstance()
				.toArray(map, list.menu);

		switch (list.menu) {
		case 0:
			// For menu 0 the content holds the four tran fields, so info has six slots: account
			// number, the first three fields, account type, then the fourth field.
			info = new String[content.length + 2];
			info[0] = list.acctNum;
			info[1] = content[0];
			info[2] = content[1];
			info[3] = content[2];
			info[4] = list.acctType;
			info[5] = content[3];
			break;
		case 1:
			// For any menu other than 0 the content holds the eight share fields, which shift up
			// one slot behind the account number, giving nine entries.
			info = new String[content.length + 1];
			info[0] = list.acctNum;
			for (int i = 1; i < content.length + 1; i++) {
				info[i] = content[i - 1];
			}
			break;	
     default:
    	// Any menu other than 0 or 1 sends a null array under "right".
    	info=null;
    	break;	
		}
		
		
		bundle.putStringArray("right", info);
		bundle.putString("loan_menu_acctnum", list.acctNum);
		bundle.putInt("menu", list.menu);
		Intent intent = new Intent(list.context,
				SubsInquerySearchListDetails.class);
		intent.putExtras(bundle);
		list.startActivityForResult(intent, 10);
	}

}
