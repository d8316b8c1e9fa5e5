/*
 * Handles one page of a paged account-list reply: with a success code and rows it appends them to
 * the activity's shared records and redraws; with no rows it shows the reply text; any other code
 * rolls back the page offset.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class LevelListResponseHandler implements LoginListener {
    final ActivitySecurityPayLevelQueryList activity;

    LevelListResponseHandler(ActivitySecurityPayLevelQueryList p_activity) {
        activity = p_activity;
    }

    @Override
    public void onReceive(ResponseAccountList response) {
        // Closed before branching so the spinner goes away on every outcome.
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            String total = (String) response.payload.get("turnPageTotalQnt");
            if (response.list != null && response.list.length > 0) {
                for (int i = 0; i < response.list.length; i++) {
                    activity.records.add(response.list[i]);
                }
                activity.showList();
                // Counts all pages loaded so far. For example, a total of "25" after pages of 10,
                // 10 and 5 hides load-more; only exact equality hides it.
                if (activity.records.size() == Integer.parseInt(total))
                    activity.moreButton.setVisibility(View.GONE);
            } else {
                Common.showConfirmDialog(activity.context, response.msgDesc, new LevelListErrorCallback(this));
            }
        } else {
            // The page was not added, so the next load-more asks for it again.
            activity.pageStart -= 10;
            Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
        }
    }
}
