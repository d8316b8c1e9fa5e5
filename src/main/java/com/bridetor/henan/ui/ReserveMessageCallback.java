/*
 * Handles the reply to changing the reserved message on ActivityMessage. On a zeroCode result it
 * replaces the locally stored copy with the text in newMsgEdit, shows a success toast and closes
 * the screen. Any other code shows msgDesc in a session dialog and leaves the stored value as it
 * was.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.RateListener;
import com.bridetor.henan.response.ResponseAccountAdd2;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

class ReserveMessageCallback
  implements RateListener
{
  final ActivityMessage activity;

  ReserveMessageCallback(ActivityMessage activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseAccountAdd2 response)
  {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode))
    {
      // The YULIU_MSG preferences are cleared before the new text is saved, so only the new value
      // remains stored.
      SessionStore.getInstance().clearPreferences(this.activity.context, "YULIU_MSG");
      SessionStore.getInstance().saveYuLiuMsg(this.activity.context, this.activity.newMsgEdit.getText().toString());
      Common.showToast(this.activity.context, "修改预留信息成功", true);
      this.activity.finish();
    }
    else
    {
      Common.showSessionDialog(this.activity.context, response.msgProCode, "提示", response.msgDesc);
    }
  }
}
