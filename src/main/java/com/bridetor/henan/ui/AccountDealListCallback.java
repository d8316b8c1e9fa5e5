/*
 * Handles the server reply to a deal-history page request for ActivityAccountDealList. On the
 * success code it copies each returned deal into the activity's dealList. It then posts message 1
 * or 2 to the activity's handler, which grows the adapter's visible count. On any other code it
 * shows a session dialog and hides the more button. The progress indicator is dismissed first in
 * both cases.
 */
package com.bridetor.henan.ui;

import android.os.Message;
import android.view.View;

import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.model.response.QueryListener;
import com.bridetor.henan.response.ResponseTransationDetails;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class AccountDealListCallback implements QueryListener {
    final ActivityAccountDealList list;
    
    AccountDealListCallback(ActivityAccountDealList _list) { list = _list; }
    
    @Override
    public void onReceive(ResponseTransationDetails response) {
        Common.dismissProgress();
        
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) { // success
        	// Parsed before any row is added, so a non-numeric turnPageTotalQnt throws before the list
        	// changes.
        	int total = Integer.parseInt(response.turnPageTotalQnt);
        	list.balAcctText.setText( list.balAcctText.getText().toString() );
        	AccountDealItem[] deals = response.deals;
        	// A null or empty page adds no rows and posts no message, so the adapter count and the
        	// more button stay as they were.
        	if(deals != null && deals.length > 0) {
        		for(int i = 0; i < deals.length; i++){
        			// Builds a fresh item and copies each field into it, so the list holds its own
        			// objects rather than the response array's elements.
        			AccountDealItem item = new AccountDealItem();
    				item.transChannel = deals[i].transChannel;
    				item.debitAmount = deals[i].debitAmount;
    				item.balance = deals[i].balance;
    				item.memo = deals[i].memo;
    				item.remark = deals[i].remark;
    				item.loanCreditFlag = deals[i].loanCreditFlag;
    				item.creditAmount = deals[i].creditAmount;
    				item.tranDate = deals[i].tranDate;
    				item.oppositeAccount = deals[i].oppositeAccount;
    				item.oppositeAccountName = deals[i].oppositeAccountName;
    				list.dealList.add(item);
    			}
        		// A full page of exactly 4 posts message 1, which adds 4 to the adapter count and
        		// keeps the more button. Any other size, for example 3, is stored in totalCount
        		// and posts message 2, which adds 3 and hides the button.
        		if(deals.length == 4) {
	    			Message m = list.handler.obtainMessage(1);
	    			list.handler.sendMessage(m);
	    		} else {
	    			list.totalCount = deals.length;
	    			Message m = list.handler.obtainMessage(2);
	    			list.handler.sendMessage(m);
	    		}
    			// Compares the accumulated rows with the server total. For example, a total of 8
    			// after two full pages of 4 hides the button here, even though message 1 was
    			// posted.
    			if(list.dealList.size() == total){
    				list.moreButton.setVisibility(View.GONE);
    			}
        	}
        } else {
            Common.showSessionDialog(list.context5, response.msgProCode, "提示", response.msgDesc);
        	list.moreButton.setVisibility(View.GONE);
        }
    }
	
}
