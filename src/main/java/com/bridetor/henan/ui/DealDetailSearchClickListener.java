/*
 * Opens the date picker on ActivityAccountDealDetailSearch. It initializes the picker, shows
 * dateLayout and sets the activity's static requestCode to 2, a value shared by every instance of
 * that activity.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealDetailSearchClickListener
  implements View.OnClickListener
{
  final ActivityAccountDealDetailSearch owner;

  DealDetailSearchClickListener(ActivityAccountDealDetailSearch owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    if (!Common.isDoubleClick())
    {
      this.owner.initDatePicker();
      this.owner.dateLayout.setVisibility(View.VISIBLE);
      ActivityAccountDealDetailSearch.requestCode = 2;
    }
  }
  
}
