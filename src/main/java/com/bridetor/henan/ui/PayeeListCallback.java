/*
 * Handles the payee-list reply for GatherOuterDel. On the success code it flattens the payee
 * records into a Bundle with index-suffixed keys, returns it with result code 13 and finishes the
 * activity. Any other code shows a session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class PayeeListCallback implements TicketListener {
    final GatherOuterDel activity;
    
    PayeeListCallback(GatherOuterDel _activity) { activity = _activity; }
    
    @Override
    public void onReceive(ResponseCheckPayee response) {
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) { // success
        	Intent intent = new Intent();
            Bundle b = new Bundle();
            Record[] payees = response.payees;
            // With a null or empty array the Bundle has no "length" key, but the result is still
            // set and the activity still finishes.
            if(payees != null && payees.length != 0) {
            	Common.logDebug("payees = "+payees.length);
        		for(int i = 0; i < payees.length; i++) {
                    // Record fields map to keys as follows: name to pyeAcctNb, value to pyeNm,
                    // type to pyeOthNm and flag to pyeAcctSvcrNm. For example, the first record's
                    // flag is stored under "pyeAcctSvcrNm0".
                    b.putString("pyeAcctNb"+i, payees[i].name);
                    b.putString("pyeNm"+i, payees[i].value);
                    b.putString("pyeOthNm"+i, payees[i].type);
                    b.putString("pyeAcctSvcrNm"+i, payees[i].flag);
        		}
                b.putInt("length", payees.length);
        	}
            
        	intent.putExtras(b);
        	activity.setResult(13, intent);
        	activity.finish();
        } else {
            Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
