/*
 * Copies every checked-state change of the checkbox into ActivityPayElectricFirst.savePayBook, so
 * the field tracks the box's latest state.
 */
package com.bridetor.henan.ui.payment;

import android.widget.CompoundButton;

class ElectricFirstCheckChangeListener
implements CompoundButton.OnCheckedChangeListener
{
ElectricFirstCheckChangeListener(ActivityPayElectricFirst activityPayElectricFirst)
{
 this.activity = activityPayElectricFirst;
}

@Override
public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
{
 this.activity.savePayBook = checked;
}

final ActivityPayElectricFirst activity;
}
