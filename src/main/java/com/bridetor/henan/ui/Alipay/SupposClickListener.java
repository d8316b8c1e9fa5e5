/*
 * Opens ActivityAlipaySupposFirst for a result with request code 10 each time the view is clicked,
 * with no double-click check.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.view.View;

class SupposClickListener implements View.OnClickListener {

    final ActivityAlipaySuppos supposActivity;

    SupposClickListener(final ActivityAlipaySuppos activity) {
        this.supposActivity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(supposActivity.context,
                ActivityAlipaySupposFirst.class);
        supposActivity.startActivityForResult(intent, 10);
    }
}
