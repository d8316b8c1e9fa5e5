/*
 * Sends the loss request once the user confirms. It shows the loading dialog and takes the account
 * from the screen. The typed password is sent only as the Common.sha1Hex result, and
 * AccountLossCallback receives the reply.
 */
package com.bridetor.henan.ui.Loss;

import android.content.DialogInterface;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountLossRequest;
import com.bridetor.henan.util.Common;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ManageLossAccount activity;

    ConfirmDialogListener(ManageLossAccount context) {
        activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Common.showLoadingDialogWithListeners(activity.ownerContext);
        AccountLossRequest request = new AccountLossRequest();
        request.account = activity.accountNumView.getText().toString();
        // The raw password is kept on the activity, which clears it in onActivityResult.
        activity.password = activity.passwordInput.getText().toString();
        request.payPassword = Common.sha1Hex(activity.password);

        RequestManager.getInstance().sendRequest(request, activity.singleCallback);
    }
}
