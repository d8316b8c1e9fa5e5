/*
 * Handles the balance reply for the account tapped in ActivityOuterSearch. A zero code packs that
 * account's number, type and status from the activity's parallel arrays into the result extras.
 * Any other code shows the server's message through the session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * Reply to the balance query of the tapped account: the account the bank answered for goes back
 * to the transfer form under result code 1333, as from the shared account picker.
 */
class OuterSearchListener implements ProductListener {

  final ActivityOuterSearch activity;

  OuterSearchListener(ActivityOuterSearch activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(ResponseBalance response) {
    Common.dismissProgress();
    if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
      Bundle bundle = new Bundle();
      // selectedIndex was set by the item click before the query, so all three arrays are read at
      // the same position and describe the same account.
      bundle.putString("search_acct", activity.acctNbs[activity.selectedIndex]);
      bundle.putString("search_type", activity.acctTypes[activity.selectedIndex]);
      bundle.putString("search_stt", activity.acctStats[activity.selectedIndex]);
      Intent intent = new Intent();
      intent.putExtras(bundle);
      activity.searchDone = true;
      activity.setResult(1333, intent);
      activity.finish();
    } else {
      // On a non-zero code no result is set and the screen stays open, so the user can tap another
      // account.
      Common.showSessionDialog(activity.context, response.msgProCode, "提示",
          response.msgDesc);
    }
  }
}
