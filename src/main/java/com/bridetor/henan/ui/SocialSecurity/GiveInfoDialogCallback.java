/*
 * Confirm-dialog callback that closes the activity held by a QueryResponseHandler when the user
 * confirms; the text passed to onConfirm is ignored.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.util.ConfirmCallback;

class GiveInfoDialogCallback implements ConfirmCallback {
    final QueryResponseHandler holder;

    GiveInfoDialogCallback(QueryResponseHandler p_holder) {
        holder = p_holder;
    }

    @Override
    public void onConfirm(String st) {
        holder.activity.finish();
    }
}
