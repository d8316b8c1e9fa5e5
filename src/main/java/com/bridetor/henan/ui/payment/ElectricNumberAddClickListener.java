/*
 * Opens ActivityPayNumberManageList from the electric screen with menu 1 and isadd true, both
 * passed in a Bundle through the activity's startActivityWithBundle helper.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;
import android.view.View;

class ElectricNumberAddClickListener
 implements View.OnClickListener
{
 ElectricNumberAddClickListener(ActivityPayElectric activityPayElectric)
 {
   this.activity = activityPayElectric;
 }

 @Override
 public void onClick(View view)
 {
   Bundle bundle = new Bundle();
   bundle.putInt("menu", 1);
   bundle.putBoolean("isadd", true);
   this.activity.startActivityWithBundle(this.activity.context, ActivityPayNumberManageList.class, bundle);
 }

 final ActivityPayElectric activity;
}
