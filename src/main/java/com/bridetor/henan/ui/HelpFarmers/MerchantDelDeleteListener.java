/*
 * Guards the delete button against double clicks and asks for confirmation first; only the
 * dialog's MerchantDelConfirmCallback then calls deleteMerchant.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 删除监听器
 */
 class MerchantDelDeleteListener implements View.OnClickListener{
    final ActivityMerchantDel activity;
    MerchantDelDeleteListener(ActivityMerchantDel activity) { this.activity = activity;}
    @Override
    public void onClick(View view) {
        if (!Common.isDoubleClick()) {
            Common.showConfirmCancelDialog(activity.context, "\u786e\u5b9a\u5220\u9664\u6b64\u5e38\u7528\u53d6\u6b3e\u70b9\u5417", new MerchantDelConfirmCallback(this));
        }
    }
}
