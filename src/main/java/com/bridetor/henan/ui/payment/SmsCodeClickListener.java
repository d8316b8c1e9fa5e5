/*
 * Asks ActivityPayElectricFirst to send its SMS code request on each click, passing the activity
 * context, 60 and two "1" arguments unchanged.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class SmsCodeClickListener
implements View.OnClickListener
{
SmsCodeClickListener(ActivityPayElectricFirst activityPayElectricFirst)
{
 this.activity = activityPayElectricFirst;
}

@Override
public void onClick(View view)
{
 this.activity.sendRequestWithTitle(this.activity.context, 60, "1", "1");
}

final ActivityPayElectricFirst activity;
}
