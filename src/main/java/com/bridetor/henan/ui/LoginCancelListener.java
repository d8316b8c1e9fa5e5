/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored ActivityLogin is
 * left untouched.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener {

    final ActivityLogin login;

    LoginCancelListener(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }

}
