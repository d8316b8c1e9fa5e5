/*
 * Handles the reply to removing a linked account for ManageRemoveAccount. On the success code it
 * shows a toast and calls requestRemoveFlag. Any other code shows a session dialog. The progress
 * indicator is dismissed first either way.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.response.ProfileListener;
import com.bridetor.henan.response.ResponseAccountDel;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class RemoveAccountCallback implements ProfileListener {
    final ManageRemoveAccount account;
    
    RemoveAccountCallback(ManageRemoveAccount _account) { account = _account; }
    
    @Override
    public void onReceive(ResponseAccountDel response) {
        Common.dismissProgress();
        
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) { // success
        	Common.showToast(account.context, "删除下挂账户成功", true);
        	account.requestRemoveFlag();
        } else { // fail
            Common.showSessionDialog(account.context, response.msgProCode, "提示", response.msgDesc);
        }
    }

}
