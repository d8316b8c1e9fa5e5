/*
 * Handles the account-list reply for ManageRemoveAccount. On the success code it flattens the
 * returned accounts into a Bundle, returns it with result code 13 and finishes the activity. Any
 * other code shows a session dialog and leaves the activity open.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class AccountListCallback implements RechargeListener {
    final ManageRemoveAccount account;
    
    AccountListCallback(ManageRemoveAccount _account) { account = _account; }
    
    @Override
    public void onReceive(ResponseAccountList2 response) {
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) { // success
        	Intent intent = new Intent();
            Bundle b = new Bundle();
            ServerRequest[] accounts = response.accounts;
            // With a null account array the Bundle has no "length" key, yet the result is still
            // set and the activity still finishes.
            if(accounts != null) {
        		for(int i = 0; i < accounts.length; i++) {
                    // Keys carry the array index as a suffix. For example, the second account
                    // lands under "acct1", "acctTypNm1", "acctStat1", "openBrchNm1" and
                    // "acctTyp1".
                    b.putString("acct"+i, accounts[i].acct);
                    b.putString("acctTypNm"+i, accounts[i].acctTypeName);
                    b.putString("acctStat"+i, accounts[i].acctStatus);
                    b.putString("openBrchNm"+i, accounts[i].openBranchName);
                    b.putString("acctTyp"+i, accounts[i].acctType);
        		}
                b.putInt("length", accounts.length);
        	}
            
        	intent.putExtras(b);
        	account.setResult(13, intent);
        	account.finish();
        } else {
            Common.showSessionDialog(account.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
