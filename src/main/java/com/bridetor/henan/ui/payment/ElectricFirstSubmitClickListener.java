/*
 * Routes the submit button of ActivityPayElectricFirst to one of three submit methods, checking
 * isElectric, isWater and isMobile in that order. The first true flag wins, and with none set
 * nothing is sent.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class ElectricFirstSubmitClickListener
implements View.OnClickListener
{
ElectricFirstSubmitClickListener(ActivityPayElectricFirst activityPayElectricFirst)
{
 this.activity = activityPayElectricFirst;
}

@Override
public void onClick(View view)
{
 if (this.activity.isElectric)
 {
   this.activity.submitPartialPay();
   return;
 }
 if (this.activity.isWater)
 {
   this.activity.submitFullPay();
   return;
 }
 if (this.activity.isMobile)
 {
   this.activity.submitSelectedAcct();
   return;
 }
}

final ActivityPayElectricFirst activity;
}
