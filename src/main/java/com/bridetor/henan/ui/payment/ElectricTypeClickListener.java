/*
 * Shows a list dialog of Common.NET_TYPES for picking an electricity type. The choice is applied
 * by ElectricTypeSelectListener, which reaches the activity through this listener's activity
 * field.
 */
package com.bridetor.henan.ui.payment;

import android.app.AlertDialog;
import android.view.View;
import com.bridetor.henan.util.Common;

class ElectricTypeClickListener
implements View.OnClickListener
{
ElectricTypeClickListener(ActivityPayElectric activityPayElectric)
{
 this.activity = activityPayElectric;
}

@Override
public void onClick(View view)
{
 AlertDialog.Builder builder=new AlertDialog.Builder(this.activity.context).setTitle("请选择用电类型").setIcon(android.R.drawable.ic_dialog_info).setItems(Common.NET_TYPES, new ElectricTypeSelectListener(this));
 builder.show();
}

final ActivityPayElectric activity;
}
