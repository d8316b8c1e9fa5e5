/*
 * Closes the ActivityPayElectricFirstConfirm screen held by ConfirmResultCallback once the failure
 * dialog is confirmed, ignoring the string argument.
 */
package com.bridetor.henan.ui.payment;

import com.bridetor.henan.util.ConfirmCallback;

class ResultFinishCallback
implements ConfirmCallback
{
ResultFinishCallback(ConfirmResultCallback confirmResultCallback)
{
 this.owner = confirmResultCallback;
}

@Override
public void onConfirm(String s)
{
 this.owner.activity.finish();
}

final ConfirmResultCallback owner;
}
