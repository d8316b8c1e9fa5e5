/*
 * Sends the SMS signing request when the screen's button is pressed. It ignores double clicks,
 * shows the loading dialog and sends a request holding only a service type. A new
 * SmsConfirmCallback handles the reply.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class SmsSignClickListener implements android.view.View.OnClickListener {
	final ActivityBussinessSignFirstSms owner;
	
	SmsSignClickListener(ActivityBussinessSignFirstSms owner) {this.owner = owner;}
	
    @Override
    public void onClick(View v) {
        // Returns before the dialog or request when Common reports a double click, so a quick
        // second tap sends nothing.
        if (Common.isDoubleClick())
            return;
        
        Common.showLoadingDialogWithListeners(owner.context);
        String[][] items = new String[][] {
                new String[] { "serviceType", "MBS3001360" }};
        RawRequest request = new RawRequest(items);
        RequestManager.getInstance().sendRequest(request, 
        				new SmsConfirmCallback(this));
    }
    
}
