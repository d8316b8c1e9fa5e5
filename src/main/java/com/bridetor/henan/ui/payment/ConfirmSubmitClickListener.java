/*
 * Picks the transaction code to submit from the confirm screen's type flags, checked in the fixed
 * order electric, water, credit, mobile. The first true flag wins and the rest are skipped, and if
 * none is set the click submits nothing.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class ConfirmSubmitClickListener
implements View.OnClickListener
{
ConfirmSubmitClickListener(ActivityPayElectricFirstConfirm activityPayElectricFirstConfirm)
{
 this.activity = activityPayElectricFirstConfirm;
}

@Override
public void onClick(View view)
{
 if (this.activity.isElectric)
 {
   this.activity.submit("MBS3001970");
   return;
 }
 if (this.activity.isWater)
 {
   this.activity.submit("MBS3002000");
   return;
 }
 if (this.activity.isCredit)
 {
   this.activity.submit("MBS3002020");
   return;
 }
 if (this.activity.isMobile)
 {
   this.activity.submit("MBS3001940");
   return;
 }
}

final ActivityPayElectricFirstConfirm activity;
}
