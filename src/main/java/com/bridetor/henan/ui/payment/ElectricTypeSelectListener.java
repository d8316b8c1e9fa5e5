/*
 * Applies a choice from the type dialog: it stores the clicked position as cutTypeIndex and shows
 * the matching Common.NET_TYPES text. This keeps the index and label in step for
 * ElectricQueryCallback, which reads FLAG_VALUES at the same index.
 */
package com.bridetor.henan.ui.payment;

import android.content.DialogInterface;
import com.bridetor.henan.util.Common;

class ElectricTypeSelectListener
implements DialogInterface.OnClickListener
{
ElectricTypeSelectListener(ElectricTypeClickListener electricTypeClickListener)
{
 this.owner = electricTypeClickListener;
}

@Override
public void onClick(DialogInterface dialogInterface, int i)
{
 this.owner.activity.cutTypeIndex = i;
 this.owner.activity.payTypeText.setText(Common.NET_TYPES[i]);
 dialogInterface.dismiss();
}

final ElectricTypeClickListener owner;
}
