/*
 * Supplies the recharge amount rows for ActivityMobileRechargeSelect's list. Row count and texts
 * come from the activity's static itemCount, showAmts and payAmts, and each row's image comes from
 * images. The selected array decides whether that image shows. The constructor sets neither images
 * nor selected, so both must hold at least itemCount entries before the list draws, or getView
 * fails.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.henan.R;

class RechargeItemAdapter extends BaseAdapter
{
  Bitmap[] images;
  final ActivityMobileRechargeSelect activity;
  private final LayoutInflater inflater;
  /**
   * Indexed by row position: a true entry makes that row's image visible, a false one hides it.
   */
  boolean[] selected;

  public RechargeItemAdapter(ActivityMobileRechargeSelect activity, Context context)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  public int getCount()
  {
    return ActivityMobileRechargeSelect.itemCount;
  }

  @Override
  public Object getItem(int position)
  {
    // Rows carry no data object, so the position itself is returned as the item.
    return Integer.valueOf(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call, so each row gets its own fresh views.
    convertView = this.inflater.inflate(R.layout.mobile_recharge_list_item, null);
    // The activity's showAmtText, payAmtText and advImage are replaced with this row's views on
    // each call, so after a draw they refer to whichever row was built last.
    this.activity.showAmtText = ((TextView)convertView.findViewById(R.id.mobile_recharge_showAmt));
    this.activity.payAmtText = ((TextView)convertView.findViewById(R.id.mobile_recharge_payAmt));
    this.activity.advImage = ((ImageView)convertView.findViewById(R.id.recharge_img1));
    this.activity.showAmtText.setText(ActivityMobileRechargeSelect.showAmts[position]);
    this.activity.payAmtText.setText(ActivityMobileRechargeSelect.payAmts[position]);
    this.activity.advImage.setImageBitmap(this.images[position]);
    // INVISIBLE keeps the arrow's space so the row layout does
    // not shift.
    if (this.selected[position])
      this.activity.advImage.setVisibility(View.VISIBLE);
    else
      this.activity.advImage.setVisibility(View.INVISIBLE);
    return convertView;
  }
}
