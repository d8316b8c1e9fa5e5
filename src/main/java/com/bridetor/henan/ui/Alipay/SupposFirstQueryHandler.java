/*
 * Shows the available balance returned by a balance query on the suppos screen, or a session
 * dialog when the reply code is not the zero code.
 */
package com.bridetor.henan.ui.Alipay;

import android.graphics.Color;

import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class SupposFirstQueryHandler implements ProductListener {

    final ActivityAlipaySupposFirst supposFirstActivity;

    SupposFirstQueryHandler(final ActivityAlipaySupposFirst activity) {
        this.supposFirstActivity = activity;
    }

    @Override
    public void onReceive(ResponseBalance response) {
        Common.dismissProgress();
        if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
            final String balance = response.availableBalance;
            //计算成功，则显示可用余额
            supposFirstActivity.remainView.setTextColor(Color.BLACK);
            supposFirstActivity.remainView.setText(Common.formatMoneyTwo(Common.normalizeDecimal(balance)) + "元");
            //把默认值设定为查询返回的对象
            ActivityAlipaySupposFirst.defaultBalanceText = response.availableBalance;
            // The shared dialogDismissed flag in Common is reset to false on each successful
            // query.
            Common.dialogDismissed = false;

        } else {
            Common.showSessionDialog(supposFirstActivity.context, response.msgProCode, "提示",
                    response.msgDesc);
        }
    }
}
