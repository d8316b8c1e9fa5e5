/*
 * Shows the order-pay help as an AlertDialog whose window content is replaced by the help layout,
 * and wires the layout's click text to close it.
 */
package com.bridetor.henan.ui.Alipay;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bridetor.henan.R;

class OrderPayHelpClickListener implements View.OnClickListener {

    final ActivityAlipayOrderPay orderPayActivity;

    OrderPayHelpClickListener(final ActivityAlipayOrderPay activity) {
        this.orderPayActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog dialog = new AlertDialog.Builder(this.orderPayActivity.context).create();
        dialog.show();
        // The layout is set after show because AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alipay_order_help_dialog);
        ((TextView) dialog.findViewById(R.id.click)).setOnClickListener(new AlipayHelpDismissListener(this, dialog));
    }
}
