/*
 * Handles a payee-list reply for the suppos screen. On the zero code a non-empty list is flattened
 * into indexed bundle keys and ActivityInnerGather is started with request code 10, while an empty
 * list shows an OK dialog and stays put. Any other code shows a session dialog, and the progress
 * indicator is dismissed first in every case.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.util.Common;

class SupposFirstSettingHandler implements TicketListener {

    final ActivityAlipaySupposFirst supposFirstActivity;

    SupposFirstSettingHandler(final ActivityAlipaySupposFirst activity) {
        supposFirstActivity = activity;
    }

    @Override
    public void onReceive(final ResponseCheckPayee response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            // 获取数据成功，跳转
            final Intent intent = new Intent();
            final Bundle map = new Bundle();
            if (null != response.payees
                    && response.payees.length != 0) {
                Common.logDebug("payees = " + response.payees.length);
                for (int i = 0; i < response.payees.length; i++) {
                    // Keys follow the payee fields with index i: pyeAcctNb from name, pyeNm from
                    // value, pyeOthNm from type and pyeAcctSvcrNm from flag.
                    map.putString("pyeAcctNb" + i,
                            response.payees[i].name);
                    map.putString("pyeNm" + i,
                            response.payees[i].value);
                    map.putString("pyeOthNm" + i,
                            response.payees[i].type);
                    map.putString("pyeAcctSvcrNm" + i,
                            response.payees[i].flag);
                }
                // For two payees this gives keys with suffixes 0 and 1 and length 2.
                map.putInt("length", response.payees.length);
            } else if (null != response.payees
                    && response.payees.length == 0) {
                // An empty array stops here, so the gather screen never opens with zero payees.
                Common.showOkDialog(supposFirstActivity.context, "无收款人信息");
                return;
            }
            // When payees is null neither branch runs, so the gather screen still opens, with an
            // empty bundle and no length key.
            intent.putExtras(map);
            intent.setClass(supposFirstActivity.context,
                    ActivityInnerGather.class);
            supposFirstActivity.startActivityForResult(intent, 10);
        } else {
            Common.showSessionDialog(supposFirstActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
