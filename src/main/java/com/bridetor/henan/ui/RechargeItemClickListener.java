/*
 * Records the tapped recharge amount on ActivityMobileRechargeSelect. It updates itemSelected,
 * redraws the list, and stores the row's caseId, showAmt and payAmt, which the submit and SMS
 * steps read later.
 */
package com.bridetor.henan.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

class RechargeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ActivityMobileRechargeSelect activity;

  RechargeItemClickListener(ActivityMobileRechargeSelect activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Common.logDebug("position = " + position);
    // Marks only the tapped row, e.g. with 3 rows and position 1 itemSelected becomes false, true,
    // false.
    int i = 0;
    // The loop exits only through the else branch, once i reaches the array length; the refresh
    // and the copying of the selection happen there.
    while (true)
    {
      if (i < this.activity.itemSelected.length)
      {
        if (i == position)
          this.activity.itemSelected[i] = true;
        else
          this.activity.itemSelected[i] = false;
      }
      else
      {
        this.activity.adapter.notifyDataSetChanged();
        // position must be a valid index into caseIds, showAmts and payAmts, which run parallel to
        // the list rows.
        this.activity.selectedCaseId = ActivityMobileRechargeSelect.caseIds[position];
        // The amounts go into static fields, so they outlive this activity instance and are read
        // by SmsCodeCallback.
        ActivityMobileRechargeSelect.selectedShowAmt = ActivityMobileRechargeSelect.showAmts[position];
        ActivityMobileRechargeSelect.selectedPayAmt = ActivityMobileRechargeSelect.payAmts[position];
        Common.logDebug("caseId = " + this.activity.selectedCaseId);
        return;
      }
      i++;
    }
  }
}
