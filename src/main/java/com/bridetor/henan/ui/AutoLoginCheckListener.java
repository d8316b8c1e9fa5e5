/*
 * Mirrors a checkbox into ActivityLogin.rememberNick: checking it sets the flag to true,
 * unchecking sets it to false, and each change logs the new value.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

import com.bridetor.henan.util.Common;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ActivityLogin login;

    AutoLoginCheckListener(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            login.rememberNick = true;
            Common.logDebug("true");
        } else {
            login.rememberNick = false;
            Common.logDebug("false");
        }
    }

}
