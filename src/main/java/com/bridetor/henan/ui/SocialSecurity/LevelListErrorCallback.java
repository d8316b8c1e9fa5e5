/*
 * Callback for the dialog shown when a level query returns no rows; confirming it closes the level
 * list activity and ignores the text passed in.
 */
package com.bridetor.henan.ui.SocialSecurity;

import com.bridetor.henan.util.ConfirmCallback;

class LevelListErrorCallback implements ConfirmCallback {
    final LevelListResponseHandler holder;

    LevelListErrorCallback(LevelListResponseHandler p_holder) {
        holder = p_holder;
    }

    @Override
    public void onConfirm(String st) {
        holder.activity.finish();
    }
}
