/*
 * Copies the checkbox state into the owner's savePayBook field on every change.
 */
package com.bridetor.henan.ui.payment;

import android.widget.CompoundButton;

class PayCreditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityPayCredit owner;

    PayCreditCheckedListener(ActivityPayCredit activitypaycredit) {
        owner = activitypaycredit;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        owner.savePayBook = flag;
    }
}
