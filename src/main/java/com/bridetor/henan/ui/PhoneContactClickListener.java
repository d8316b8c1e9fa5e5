/*
 * Opens a contact picker from ActivityMobileRechargeCheck for request code 1. The picker is chosen
 * by SDK version on the first tap and cached in contactReader, so later taps reuse it without
 * checking the version again.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

class PhoneContactClickListener
  implements View.OnClickListener
{
  final ActivityMobileRechargeCheck activity;

  PhoneContactClickListener(ActivityMobileRechargeCheck activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!Common.isDoubleClick())
    {
      try
      {
        // If getSdkVersion returns an empty value, the version test short-circuits and
        // ContactsPickerNew is used.
        if (this.activity.contactReader == null)
        {
          // older platforms (API level below 5) need the legacy contacts picker
          if ((!Common.isEmpty(Common.getSdkVersion())) && (Integer.parseInt(Common.getSdkVersion()) < 5))
            this.activity.contactReader = new ContactsPickerLegacy();
          else
            this.activity.contactReader = new ContactsPickerNew();
        }
        this.activity.startActivityForResult(this.activity.contactReader.createPickIntent(), 1);
      }
      catch (Exception exception)
      {
      }
    }
  }
}
