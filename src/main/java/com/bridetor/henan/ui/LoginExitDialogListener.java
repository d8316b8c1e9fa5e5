/*
 * Dialog button handler that exits the app: it finishes the login activity, calls
 * MyApplication.exit, and then sets the static XmlUtil.DES_KEY to null.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.MyApplication;

class LoginExitDialogListener
  implements DialogInterface.OnClickListener
{
  final ActivityLogin activity;

  LoginExitDialogListener(ActivityLogin paramActivityLogin)
  {
    this.activity = paramActivityLogin;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
    MyApplication.exit();
    XmlUtil.DES_KEY = null;
  }
}
