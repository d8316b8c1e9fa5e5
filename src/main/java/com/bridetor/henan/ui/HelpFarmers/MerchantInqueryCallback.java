/*
 * Handles the city list reply for ActivityMerchantInquery. On CallbackRegistry.zeroCode with a
 * non-empty list, it copies each entry's name and id into two index-aligned arrays and opens
 * ActivityProvinceInquery with request code 0. An empty or null list, or any other code, shows a
 * session dialog instead.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 市查询回调函数
 */
class MerchantInqueryCallback implements LoginListener{

    final ActivityMerchantInquery activity;
    MerchantInqueryCallback(ActivityMerchantInquery activity){this.activity = activity;}

    @Override
    public void onReceive(ResponseAccountList r) {
        Common.dismissProgress();
        if (r.msgProCode.equals(CallbackRegistry.zeroCode)) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            Hashtable[] result = r.list;
            if (result != null && result.length > 0) {
                String[] names = new String[result.length];
                String[] ids = new String[result.length];
                // names[i] and ids[i] both come from result[i], so a name and its id share an
                // index; a missing key leaves null in that slot.
                for(int i = 0; i < result.length; i++)
                {
                    names[i] = (String) result[i].get("name");
                    ids[i] = (String) result[i].get("id");
                }
                b.putStringArray("name", names);
                b.putStringArray("id", ids);
                intent.putExtras(b);
                intent.setClass(activity.context, ActivityProvinceInquery.class);
                // Request code 0 is what ActivityMerchantInquery.onActivityResult reads as a city
                // pick.
                activity.startActivityForResult(intent, 0);
            } else {
                Common.showSessionDialog(activity.context, r.msgProCode, "\u63d0\u793a", "\u6ca1\u6709\u67e5\u8be2\u5230\u5e02");
            }
        } else {
            Common.showSessionDialog(activity.context, r.msgProCode, "\u63d0\u793a", r.msgDesc);
        }
    }
}
