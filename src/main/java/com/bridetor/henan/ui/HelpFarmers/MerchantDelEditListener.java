/*
 * Handles the add button: unless Common.isDoubleClick reports a repeat, it calls addMerchant
 * straight away, with no confirmation dialog.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 增加监听器
 */
class MerchantDelEditListener implements View.OnClickListener{
    final ActivityMerchantDel activity;
    MerchantDelEditListener(ActivityMerchantDel activity){  this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (!Common.isDoubleClick()) {
            activity.addMerchant();
        }
    }
}
