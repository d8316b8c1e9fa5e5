/*
 * Closes ActivityPayMentOK with result code 11 unless Common.isDoubleClick reports a repeat,
 * handing that code back to the activity that started it.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;
import com.bridetor.henan.util.Common;

class OkCloseClickListener
 implements View.OnClickListener
{
 OkCloseClickListener(ActivityPayMentOK activityPayMentOK)
 {
   this.activity = activityPayMentOK;
 }

 @Override
 public void onClick(View view)
 {
   if (Common.isDoubleClick())
     return;
   this.activity.setResult(11);
   this.activity.finish();
 }

 final ActivityPayMentOK activity;
}
