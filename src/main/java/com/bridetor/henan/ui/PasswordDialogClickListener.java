/*
 * Handles the confirm button of the payment-password dialog: it checks the typed password and, if
 * it passes, sends a paged query whose reply goes to login.fetchCallback.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class PasswordDialogClickListener implements DialogInterface.OnClickListener {

    final MainMenuItemClickListener parent;

    PasswordDialogClickListener(MainMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The text is read before the dialog is cancelled and the keyboard is hidden.
        parent.login.unusedText = parent.login.unusedMobileInput.getText().toString();
        arg0.cancel();
        parent.login.hideKeyboard();
        if (Common.isEmpty(parent.login.unusedText)) {
            Common.showErrorDialog(parent.login.appContext, "提示", "请输入密码");
        } else if (parent.login.unusedText.length() < 6 || parent.login.unusedText.length() > 12) {
            Common.showErrorDialog(parent.login.appContext, "提示", "密码长度为6-12位");
        } else {
            Common.showLoadingDialogWithListeners(parent.login.appContext);
            // Four key/value pairs, with the typed password under passwd and login.maxItems under
            // turnPageShowQnt, are wrapped in a RawRequest.
            String[][] param = new String[4][2];
            param[0][0] = "serviceType";
            param[0][1] = "MBS5000310";
            param[1][0] = "passwd";
            param[1][1] = parent.login.unusedText;
            param[2][0] = "turnPageBgnPos";
            param[2][1] = "1";
            param[3][0] = "turnPageShowQnt";
            param[3][1] = parent.login.maxItems + "";
            RawRequest request = new RawRequest(param);
            RequestManager.getInstance().sendRequest(request, parent.login.fetchCallback);
        }
    }

}
