/*
 * Loads level payment records for one card and year, page by page, and shows them in a list.
 * onCreate reads the year, creates the empty records list, binds the views and sends the first
 * request. LevelListResponseHandler appends each page to records and calls showList.
 * LevelListMoreClickListener moves pageStart ahead by 10 and then calls queryPage again. records
 * is the shared state: LevelListAdapter reads it, so it must exist before any response arrives.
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
 * 社保缴费 - 级别缴费查询结果列表
 */
public class ActivitySecurityPayLevelQueryList extends ActivityBase {
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALT = 1;
    private static final String FLAG_YES = "1";
    private static final String FLAG_NO = "2";

    String account, queryDate, status, year;
    /**
     * pageStart is the 1-based position of the first record to request; with pages of 10 it goes
     * 1, 11, 21.
     */
    int menuId, pageStart = 1;

    ListView acctListView;
    Context context = this;
    TextView acctText, dateText, statusText;

    ScrollView scrollView;

    /**
     * Holds the Hashtable rows of every page received so far, in arrival order; the code shown
     * only ever adds to it.
     */
    ArrayList records;
    Button moreButton;

    public void scrollToTop() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.post(new LevelListScrollTask(this));
    }

    public void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        account = bundle.getString("acct");
        queryDate = bundle.getString("date");
        status = bundle.getString("stt");

        acctText = (TextView) findViewById(R.id.credit_acct);
        dateText = (TextView) findViewById(R.id.credit_date);
        statusText = (TextView) findViewById(R.id.credit_stt);

        acctText.setText(account);
        statusText.setText(status);
        dateText.setText(queryDate);

        acctListView = (ListView) findViewById(R.id.acctChildListviewleft);

        moreButton = (Button) findViewById(R.id.more_button);
        // The More button starts visible; LevelListResponseHandler hides it once every record has
        // been received.
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new LevelListMoreClickListener(this));
    }

    public void showList() {
        // A fresh adapter is set after every page, so the whole list is redrawn from records.
        acctListView.setAdapter(new LevelListAdapter(this, context));
        Common.fixListViewHeight(acctListView);
    }

    public void queryPage() {
        Common.showLoadingDialogWithListeners(context);

        String[][] values3001520 = new String[6][2];
        values3001520[0][0] = "serviceType";
        values3001520[0][1] = "MBS3001530";
        values3001520[1][0] = "cardNo";
        values3001520[1][1] = account;
        values3001520[2][0] = "year";
        values3001520[2][1] = year;
        values3001520[3][0] = "turnPageBgnPos";
        // Example: after two clicks on More, pageStart is 21, and the request asks for up to 10
        // records starting at position 21.
        values3001520[3][1] = (pageStart) + "";
        values3001520[4][0] = "turnPageShowQnt";
        values3001520[4][1] = "10";
        values3001520[5][0] = "type";
        values3001520[5][1] = "150";

        RawRequest ra = new RawRequest(values3001520);
        RequestManager.getInstance().sendRequest(ra, new LevelListResponseHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            this.setResult(11);
            this.finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_info_query_list);
        Bundle bundle = this.getIntent().getExtras();
        year = bundle.getString("year");
        // records must be created before queryPage runs, because the response handler adds to it.
        records = new ArrayList();
        initViews();
        queryPage();
        scrollToTop();
    }

}
