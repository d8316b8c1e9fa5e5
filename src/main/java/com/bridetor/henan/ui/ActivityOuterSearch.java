/*
 * Lists the user's accounts for selection and can query the balance of one of them. readExtras
 * unpacks "length" and the indexed "acct", "acctStat" and "acctTyp" keys into parallel arrays,
 * which the adapter and the item-click listener read through this activity. queryAccountDetail
 * sends a BalanceRequest for the chosen row, and OuterSearchListener handles the response. A child
 * returning RESULT_OK closes this screen.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.util.Common;

public class ActivityOuterSearch extends ActivityBase {

  private ListView accountListView;
  TextView nameText;
  TextView typeText;
  TextView statusText;
  ServerRequest[] accounts = null;
  String[] acctNbs = null;
  String[] acctStats = null;
  String[] acctTypes = null;
  int count = 0;

  boolean searchDone = false;

  /** The row whose account is being checked. */
  int selectedIndex;

  Context context = this;

  ProductListener balanceListener = new OuterSearchListener(this);

  public void initAdapter() {
    accountListView.setAdapter(new OuterSearchAdapter(this, this.context));
  }

  /**
   * index must lie within acctNbs, which holds count entries; acctNbs is null when the screen was
   * started without extras.
   */
  final void queryAccountDetail(int index) {

    Common.showLoadingDialogWithListeners(this);

    BalanceRequest request = new BalanceRequest();
    // Only the account changes with the row; the placeholder constant and the empty query password
    // are sent the same way every time.
    request.placeholder = "1234";
    request.queryPassword = "";
    request.account = this.acctNbs[index];

    RequestManager.getInstance().sendRequest(request, this.balanceListener);

  }

  public void bindViews() {
    accountListView = (ListView) findViewById(R.id.accountListview);
  }

  public void bindListeners() {
    accountListView.setOnItemClickListener(new OuterSearchItemClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_inner_list);
    bindViews();
    readExtras();
    this.initAdapter();
    bindListeners();
  }

  public void readExtras() {
    Intent intent = this.getIntent();
    Bundle extras = intent.getExtras();
    // 当前转入账户信息进行解析
    if (null != extras) {
      // A missing "length" gives 0 and an empty list. For i = 0 the keys read are "acct0",
      // "acctStat0" and "acctTyp0".
      count = (extras.getInt("length"));
      accounts = new ServerRequest[count];
      acctNbs = new String[count];
      acctStats = new String[count];
      acctTypes = new String[count];
      for (int i = 0; i < accounts.length; i++) {
        acctNbs[i] = extras.getString("acct" + i + "");
        acctStats[i] = extras.getString("acctStat" + i + "");
        acctTypes[i] = extras.getString("acctTyp" + i + "");
      }
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      this.finish();
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key finishes the screen only on its first press, not on held-key repeats; every key
    // returns false, so the event is reported as unhandled.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      finish();

    }
    return false;
  }

}
