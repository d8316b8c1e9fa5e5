/*
 * Dialog button handler that closes its dialog by cancelling it, so any cancel listener set on
 * that dialog also runs.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

class LoginDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final ActivityLogin activity;

  LoginDialogCancelListener(ActivityLogin paramActivityLogin)
  {
    this.activity = paramActivityLogin;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
