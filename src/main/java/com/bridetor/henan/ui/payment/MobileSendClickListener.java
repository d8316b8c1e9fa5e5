/*
 * Opens a contact picker from ActivityPayMobile, skipping clicks that Common.isDoubleClick flags
 * as repeats. The picker is created on first use and cached in the activity's contactPicker field,
 * and its pick intent is then started with request code 1.
 */
package com.bridetor.henan.ui.payment;

import android.view.View;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

class MobileSendClickListener
 implements View.OnClickListener
{
 MobileSendClickListener(ActivityPayMobile activityPayMobile)
 {
   this.activity = activityPayMobile;
 }

 @Override
 public void onClick(View view)
 {
   if (Common.isDoubleClick())
     return;
   // Any exception, including one from parseInt on a non-numeric SDK version string, is caught and
   // dropped, so the click then has no visible effect.
   try
   {
     if (this.activity.contactPicker == null)
     {
       // SDK versions below 5 get the legacy contacts picker
       if ((!Common.isEmpty(Common.getSdkVersion())) && (Integer.parseInt(Common.getSdkVersion()) < 5))
       {
         this.activity.contactPicker = new ContactsPickerLegacy();
       } else {
             this.activity.contactPicker = new ContactsPickerNew();
           }
     }
     this.activity.startActivityForResult(this.activity.contactPicker.createPickIntent(), 1);
   }
   catch (Exception e)
   {
   }
}

 final ActivityPayMobile activity;
}
