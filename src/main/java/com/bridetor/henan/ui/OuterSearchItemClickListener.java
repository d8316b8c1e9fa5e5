/*
 * Each row tap in ActivityOuterSearch records the tapped position and starts a balance query for
 * that account; the reply handler reads that position later to know which account to return.
 */
package com.bridetor.henan.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

/**
 * A tapped account is checked with a balance query before it is taken as the paying account.
 */
class OuterSearchItemClickListener implements AdapterView.OnItemClickListener {

  final ActivityOuterSearch activity;

  OuterSearchItemClickListener(ActivityOuterSearch activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!Common.isDoubleClick()) {
      // selectedIndex must be set before the query starts, because OuterSearchListener uses it to
      // index the account arrays when the reply arrives.
      activity.selectedIndex = position;
      activity.queryAccountDetail(position);
    }
  }
}
