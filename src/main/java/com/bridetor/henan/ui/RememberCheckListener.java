/*
 * Mirrors a checkbox into ActivityLogin.rememberPhone: checking it sets the flag to true,
 * unchecking sets it to false, and each change logs the new value.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

import com.bridetor.henan.util.Common;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ActivityLogin login;

    RememberCheckListener(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            login.rememberPhone = true;
            Common.logDebug("true");
        } else {
            login.rememberPhone = false;
            Common.logDebug("false");
        }
    }

}
