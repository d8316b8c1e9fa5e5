/*
 * Applies, on the handler's looper, the row-count changes posted by AccountDealListCallback.
 * Message 1 adds a full page of 4 rows. Message 2 adds the last partial page recorded in
 * totalCount and hides the more button. Both refresh the adapter and resize the list view.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.henan.util.Common;

class AccountDealListHandler extends Handler {
    final ActivityAccountDealList list;
    
    AccountDealListHandler(ActivityAccountDealList _list) { list = _list; }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: // increase the item count and update list
            list.dealAdapter.count += 4;
            list.dealAdapter.notifyDataSetChanged();
            // Runs after notifyDataSetChanged so the height is measured with the new row count.
            Common.fixListViewHeight( list.dealListView );
            break;
        case 2:
        	list.dealAdapter.count += list.totalCount;
            list.dealAdapter.notifyDataSetChanged();
            Common.fixListViewHeight( list.dealListView );
        	list.moreButton.setVisibility(View.GONE);
        	break;
        }
        
        // Runs for every message, including what values that match neither case.
        Common.dialogDismissed = false;
        super.handleMessage(msg);
    }
}
