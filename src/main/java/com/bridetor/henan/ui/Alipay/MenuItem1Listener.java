/*
 * Opens the ActivityAlipaySuppos screen from the first menu for a result with request code 10;
 * quick repeated taps are dropped by the double-click check.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

class MenuItem1Listener implements View.OnClickListener {

    final ActivityAlipayFirstMenu menuActivity;

    MenuItem1Listener(final ActivityAlipayFirstMenu activity) {
        this.menuActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Common.isDoubleClick()) {
            return;
        }
        final Intent intent = new Intent(menuActivity.context,
                ActivityAlipaySuppos.class);
        menuActivity.startActivityForResult(intent, 10);
    }
}
