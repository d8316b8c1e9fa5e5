/*
 * Binds each Hashtable in ActivitySecurityPayInfoQueryList.items to a row showing the year and
 * three amounts, reusing recycled rows through a PayInfoViewHolder kept as the view tag.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Hashtable;

class PayInfoListAdapter extends BaseAdapter {
    final ActivitySecurityPayInfoQueryList activity;
    private final LayoutInflater inflater;

    public PayInfoListAdapter(ActivitySecurityPayInfoQueryList p_activity, Context context) {
        activity = p_activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null items list counts as empty.
        return activity.items != null ? activity.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PayInfoViewHolder holder;
        // New rows are inflated and their four TextViews looked up once; recycled rows take the
        // holder from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.security_pay_info_list_item, null);
            holder = new PayInfoViewHolder(activity);
            holder.yearText = (TextView) convertView.findViewById(R.id.pay_year);
            holder.amountSingleText = (TextView) convertView.findViewById(R.id.amount_single);
            holder.amountGovText = (TextView) convertView.findViewById(R.id.amount_gov);
            holder.amountSumText = (TextView) convertView.findViewById(R.id.amount_sum);
            convertView.setTag(holder);

        } else {
            holder = (PayInfoViewHolder) convertView.getTag();
        }
        holder.yearText.setText((CharSequence) ((Hashtable) activity.items.get(position)).get("year"));
        // The three amounts get a 元 suffix and the year does not; for example, amt "120" shows as
        // 120元. Because the value is joined as a string, a missing key shows as null元.
        holder.amountSingleText.setText((String) ((Hashtable) activity.items.get(position)).get("amt") + "元");
        holder.amountGovText.setText((String) ((Hashtable) activity.items.get(position)).get("allAmt") + "元");
        holder.amountSumText.setText((String) ((Hashtable) activity.items.get(position)).get("totalAmt") + "元");
        return convertView;
    }
}
