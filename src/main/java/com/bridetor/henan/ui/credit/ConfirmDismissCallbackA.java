/*
 * Used for the success dialog after a manual repayment confirm. When the user acknowledges it, the
 * confirm screen closes with result 16. The num argument is ignored.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmDismissCallbackA implements ConfirmCallback
{
    final ManualConfirmResultCallback outer;

    ConfirmDismissCallbackA(ManualConfirmResultCallback manualConfirmResultCallback)
    {
        outer = manualConfirmResultCallback;
    }

    @Override
    public void onConfirm(String num)
    {
        outer.confirm.setResult(16);
        outer.confirm.finish();
    }
}
