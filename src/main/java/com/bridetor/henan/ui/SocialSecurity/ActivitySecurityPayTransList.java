/*
 * Lists transaction details for one card and year, fetched ten at a time from the server. onCreate
 * reads year and acct from the intent, creates the empty records list, and binds the list, the
 * More button and the item click listener. It then sends the first page request through queryPage,
 * and the reply goes to SecurityPayTransListQueryCallback. The More button, row clicks and list
 * adapter are handled by separate listener and adapter classes that receive this activity. Result
 * codes 11 and 16 from screens opened here are passed up to the caller and close this screen.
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

/**
 * 社保缴费 - 交易明细
 */
public class ActivitySecurityPayTransList extends ActivityBase {
    String year, acct;
    /**
     * Starting position of the next page request, beginning at 1.
     */
    int pageStart = 1;

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALT = 1;
    private static final String FLAG_YES = "1";
    private static final String FLAG_NO = "2";

    ListView transListView;
    TextView certText, nameText, orgNameText;
    TextView yearText;

    String amount, levelCode, idNo, certNo, seqNb;
    Context context = this;
    ScrollView scrollView;

    /**
     * Collected rows for the list; created empty in onCreate before the first request is sent.
     */
    ArrayList records;
    Button moreButton;

    public void scrollToTop() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.post(new SecurityPayTransListScrollTask(this));
    }

    public void initViews() {

        transListView = (ListView) findViewById(R.id.acctChildListviewleft);

        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new SecurityPayTransListLoadMoreClickListener(this));

        transListView.setOnItemClickListener(new SecurityPayTransListItemClickListener(this));
    }

    public void showList() {
        transListView.setAdapter(new SecurityPayTransListAdapter(this, context));
        Common.fixListViewHeight(transListView);
    }

    public void queryPage() {
        Common.showLoadingDialogWithListeners(context);

        // Unlike the level query, this request sends no type field; it contains only serviceType,
        // the card number, the year, the start position and a page size of 10.
        String[][] values3001510 = new String[5][2];
        values3001510[0][0] = "serviceType";
        values3001510[0][1] = "MBS3001550";
        values3001510[1][0] = "cardNo";
        values3001510[1][1] = acct;
        values3001510[2][0] = "year";
        values3001510[2][1] = year;
        values3001510[3][0] = "turnPageBgnPos";
        values3001510[3][1] = (pageStart) + "";
        values3001510[4][0] = "turnPageShowQnt";
        values3001510[4][1] = "10";

        RawRequest ra = new RawRequest(values3001510);
        RequestManager.getInstance().sendRequest(ra, new SecurityPayTransListQueryCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            this.setResult(11);
            this.finish();
        } else if (resultCode == 16) {
            this.setResult(resultCode);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_trans_query_list);
        Bundle bundle = new Bundle();
        bundle = this.getIntent().getExtras();
        year = bundle.getString("year");
        acct = bundle.getString("acct");
        records = new ArrayList();
        initViews();

        // These header views are bound after initViews but before queryPage, so they exist before
        // any reply can be handled.
        yearText = (TextView) findViewById(R.id.year);
        certText = (TextView) findViewById(R.id.cert);
        nameText = (TextView) findViewById(R.id.name);
        orgNameText = (TextView) findViewById(R.id.jigouname);
        queryPage();
    }
}
