/*
 * Applies paging results to ActivityBankData2's list on the UI thread. Each handled message grows
 * the adapter's row count, refreshes the list and re-measures its height.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.henan.util.Common;

class BankData2Handler extends Handler {

	BankData2Handler(ActivityBankData2 activity) {
		this.dataActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {  
        // Message 1 marks a full page and adds 10 rows, so a count of 10 becomes 20. Message 2
        // marks the last page, adds totalCount and hides the more button.
        case 1:  
        	dataActivity.adapter.count += Integer.parseInt("10");
    		dataActivity.adapter.notifyDataSetChanged();
    		Common.fixListViewHeight(dataActivity.bankListView);
        	break;
        case 2:  
        	dataActivity.adapter.count += dataActivity.totalCount;
            dataActivity.adapter.notifyDataSetChanged();  
            Common.fixListViewHeight(dataActivity.bankListView);
            dataActivity.moreButton.setVisibility(View.GONE);
            break;  
        } 
		Common.dialogDismissed = false;
		super.handleMessage(msg);
	}
	
	final ActivityBankData2 dataActivity;
	
}
