/*
 * Closes the load-more list screen when the user confirms the dialog shown for an empty result
 * page. The confirmed text is ignored.
 */
package com.bridetor.henan.ui.LoanInquiry;

import com.bridetor.henan.util.ConfirmCallback;

class FinishOnConfirmCallback
        implements ConfirmCallback {
    final AccountListResultCallback callback;

    FinishOnConfirmCallback(AccountListResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(String text) {
        this.callback.list.finish();
    }
}
