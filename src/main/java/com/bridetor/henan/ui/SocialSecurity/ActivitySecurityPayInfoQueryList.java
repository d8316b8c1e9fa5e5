/*
 * Lists social-security payment records for one card between two dates passed in by the launching
 * screen, under a header with the card's account, date and status. onCreate creates items and runs
 * initViews to read the extras. It then queries with bgnDt and endDt and posts a scroll-to-top
 * task. The response handler and the refresh listener receive this activity, and setupList
 * installs the adapter and fixes the list height. A result code of 11 from a child is passed up
 * before this screen closes.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

public class ActivitySecurityPayInfoQueryList extends ActivityBase {

    Context context = this;

    TextView acctView;
    TextView dateView;
    TextView sttView;
    ListView listView;
    private Button moreButton;
    ScrollView scrollView;


    String account, stt, date, bgnDt, endDt;
    ArrayList items;

    /**
     * Left at its default of 0; queryRecords sends no page position.
     */
    int pageStart;

    private static final int MODE_FIRST = 0;
    private static final int MODE_SECOND = 1;
    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "2";


    public void initScrollView() {
        scrollView = (ScrollView) findViewById(R.id.scroll);

        // Posted, so it runs on a later pass of the main thread after onCreate has finished.
        scrollView.post(new ScrollToTopRunnable(this));
    }

    /**
     * Unlike the give-info query, this request sends a date range with a fixed type value instead
     * of paging fields.
     */
    public void queryRecords(String mBgnDt, String mEndDt) {
        Common.showLoadingDialogWithListeners(context);

        String[][] details = new String[5][2];
        details[0][0] = "serviceType";
        details[0][1] = "MBS3001520";
        details[1][0] = "cardNo";
        details[1][1] = this.account;
        details[2][0] = "type";
        details[2][1] = "150";
        details[3][0] = "bgnDt";
        details[3][1] = mBgnDt;
        details[4][0] = "endDt";
        details[4][1] = mEndDt;
        RawRequest request = new RawRequest(details);
        RequestManager.getInstance().sendRequest(request, new QueryResponseHandler(this));
    }

    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        this.account = bundle.getString("acct");
        this.date = bundle.getString("date");
        this.stt = bundle.getString("stt");
        this.bgnDt = bundle.getString("bgnDt");
        this.endDt = bundle.getString("endDt");

        acctView = (TextView) findViewById(R.id.credit_acct);
        dateView = (TextView) findViewById(R.id.credit_date);
        sttView = (TextView) findViewById(R.id.credit_stt);

        acctView.setText(account);
        sttView.setText(stt);
        dateView.setText(date);
        listView = (ListView) findViewById(R.id.acctChildListviewleft);

        this.moreButton = ((Button) findViewById(R.id.more_button));
        // The more button starts hidden here, even though its listener is still attached.
        this.moreButton.setVisibility(View.GONE);
        this.moreButton.setOnClickListener(new RefreshClickListener(this));
    }

    public void setupList() {
        listView.setAdapter(new PayInfoListAdapter(this, context));

        Common.fixListViewHeight(listView);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Calling setResult(11) before finishing passes the close request on to the screen that
        // launched this one.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_info_query_list);
        items = new ArrayList();
        initViews();

        // Must follow initViews, which sets account, bgnDt and endDt from the extras.
        queryRecords(this.bgnDt, this.endDt);

        initScrollView();
    }
}
