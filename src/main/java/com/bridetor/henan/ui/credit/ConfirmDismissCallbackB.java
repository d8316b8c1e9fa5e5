/*
 * Used for the generic failure dialog of a manual repayment confirm. Like ConfirmDismissCallbackA,
 * it closes the confirm screen with result 16 and ignores num, so the previous screen sees the
 * same result code either way.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class ConfirmDismissCallbackB implements ConfirmCallback
{
    final ManualConfirmResultCallback outer;

    ConfirmDismissCallbackB(ManualConfirmResultCallback manualConfirmResultCallback)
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
