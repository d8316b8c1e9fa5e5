/*
 * Lists the saved payee accounts passed in by the launching intent. readExtras unpacks a count
 * under "length" and indexed keys such as "pyeAcctNb0" into parallel arrays. The adapter and the
 * item-click listener read those arrays through this activity. onCreate runs readExtras before
 * initAdapter, so the adapter is built over filled arrays.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;

public class ActivityOuterGather extends ActivityBase {

  /**
   * ActivityOuterTransfer tests the result code against this value to take the payee number, name,
   * branch name and branch id.
   */
  public static final int REQUEST_GATHER = 13;

  private Context context = this;
  TextView titleText;
  TextView subtitleText;
  TextView hintText;
  String[] pyeAcctNbs = null;
  String[] pyeNms = null;
  String[] openBrchNms = null;
  String[] rcvBrchIds = null;
  ServerRequest[] accounts = null;
  int length = 0;

  boolean hasData = false;
  ListView listView;

  public void initAdapter() {
    listView.setAdapter(new OuterGatherAdapter(this, this.context));
  }

  public void bindViews() {
    listView = (ListView) findViewById(R.id.accountOuterGatherlist);
  }

  public void bindListeners() {
    listView.setOnItemClickListener(new OuterGatherItemClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.outer_gather_list);
    bindViews();
    readExtras();
    initAdapter();
    bindListeners();
  }

  public void readExtras() {
    Intent intent = this.getIntent();
    Bundle extras = intent.getExtras();
    // 当前转入账户信息进行解析
    if (null != extras) {
      // getInt returns 0 when "length" is absent, which gives empty arrays and an empty list; with
      // length 2 the loop reads the keys with suffix 0 and 1. The accounts array is allocated only
      // to supply the loop bound. When extras are null all the arrays stay null.
      length = extras.getInt("length");
      accounts = new ServerRequest[length];
      pyeAcctNbs = new String[length];
      pyeNms = new String[length];
      openBrchNms = new String[length];
      rcvBrchIds = new String[length];

      for (int i = 0; i < accounts.length; i++) {
        pyeAcctNbs[i] = extras.getString("pyeAcctNb" + i + "");
        pyeNms[i] = extras.getString("pyeNm" + i + "");
        openBrchNms[i] = extras.getString("openBrchNm" + i + "");
        rcvBrchIds[i] = extras.getString("rcvBrchId" + i + "");
      }

    }
  }

}
