/*
 * Runs the delete once the user confirms: onConfirm ignores its argument and calls deleteMerchant
 * on the listener's activity.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.util.ConfirmCallback;

/**
 * 确认对话框
 */
class MerchantDelConfirmCallback implements  ConfirmCallback{
    final MerchantDelDeleteListener deleteListener;

    MerchantDelConfirmCallback( MerchantDelDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    public void onConfirm(String s) {
        deleteListener.activity.deleteMerchant();
    }
}
