/*
 * Forwards each click of the query button to ActivityPayElectric.submit, ignoring which view was
 * clicked.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class ElectricQueryClickListener
  implements View.OnClickListener
{
  ElectricQueryClickListener(ActivityPayElectric activityPayElectric)
  {
    this.activity = activityPayElectric;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submit();
  }

  final ActivityPayElectric activity;
}
