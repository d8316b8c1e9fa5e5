/*
 * Handles the change-password reply. It first dismisses the progress indicator. A zeroCode reply
 * then shows a success toast and closes ActivityChangePassword, while any other code is passed
 * with its description to Common.showSessionDialog and the screen stays open.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ReminderListener;
import com.bridetor.henan.response.ResponsePassWordManage;
import com.bridetor.henan.util.Common;

class ChangePasswordCallbackImpl implements ReminderListener {

    final ActivityChangePassword activity;

    ChangePasswordCallbackImpl(ActivityChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(ResponsePassWordManage response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Common.showToast(activity.activityContext, "修改密码成功", true);
            activity.finish();
        }
        else {
            Common.showSessionDialog(activity.activityContext, response.msgProCode,
                    "提示", response.msgDesc);
        }
    }

}
