/*
 * Binds each Hashtable in ActivitySecurityPayLevelQueryList.records to a list row that shows the
 * level name, the single amount, and the province, city and county totals. Rows reuse recycled
 * views through a LevelListViewHolder stored as the view tag, so findViewById runs only when a row
 * is first inflated. Because the adapter reads records live, each new adapter sees every page
 * already received.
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

class LevelListAdapter extends BaseAdapter {
    final ActivitySecurityPayLevelQueryList activity;
    private final LayoutInflater inflater;

    public LevelListAdapter(ActivitySecurityPayLevelQueryList p_activity, Context context) {
        activity = p_activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null records list counts as empty instead of causing a failure.
        return activity.records != null ? activity.records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record; callers that need the data read
        // activity.records.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LevelListViewHolder holder;
        // Inflate the row and look up its five TextViews only for a new row; recycled rows reuse
        // the holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.security_pay_level_list_item, null);
            holder = new LevelListViewHolder(activity);
            holder.levelNameText = (TextView) convertView.findViewById(R.id.level_name);
            holder.amountSingleText = (TextView) convertView.findViewById(R.id.amount_single);
            holder.amountProText = (TextView) convertView.findViewById(R.id.amount_pro);
            holder.amountCityText = (TextView) convertView.findViewById(R.id.amount_city);
            holder.amountCountyText = (TextView) convertView.findViewById(R.id.amount_county);
            convertView.setTag(holder);
        } else {
            holder = (LevelListViewHolder) convertView.getTag();
        }
        // Each row's values come from its Hashtable by key; a missing key gives null, which
        // setText shows as empty text.
        holder.levelNameText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("levelName"));
        holder.amountSingleText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("amt"));
        holder.amountProText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("prvAll"));
        holder.amountCityText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("cityAll"));
        holder.amountCountyText.setText((CharSequence) ((Hashtable) activity.records.get(position)).get("countyAll"));

        return convertView;
    }
}
