/*
 * Builds the rows of ActivityOuterSearch's account list from three parallel arrays of the
 * activity, with acctNbs setting the row count.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * One row per account of the inter-bank account picker: number, type and status.
 */
class OuterSearchAdapter extends BaseAdapter {

  final ActivityOuterSearch activity;
  private final LayoutInflater inflater;

  OuterSearchAdapter(ActivityOuterSearch activity, Context context) {
    this.activity = activity;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // A null acctNbs gives zero rows; acctTypes and acctStats must be at least as long as acctNbs.
    return activity.acctNbs != null ? activity.acctNbs.length : 0;
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = inflater.inflate(R.layout.account_inner_item, null);
    // The row's text views are stored in the activity's nameText, typeText and statusText fields,
    // so those fields point at whichever row getView built last.
    activity.nameText = (TextView) view.findViewById(R.id.inner_accountNum);
    activity.typeText = (TextView) view.findViewById(R.id.inner_acctTyp);
    // statusText is bound to inner_acctOrg but shows acctStats, and nameText shows the account
    // number.
    activity.statusText = (TextView) view.findViewById(R.id.inner_acctOrg);
    activity.nameText.setText(activity.acctNbs[position]);
    activity.typeText.setText(activity.acctTypes[position]);
    activity.statusText.setText(activity.acctStats[position]);
    return view;
  }
}
