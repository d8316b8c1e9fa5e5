/*
 * Shows one social-security record's account, date and status, taken from the launching intent,
 * above a paged list loaded from the server. onCreate reads the year and runs initViews to capture
 * the account and wire the load-more button. It then sends the first page query and posts a scroll
 * task. The response callback and the load-more listener receive this activity, which gives them
 * its fields such as items and pageStart. A result code of 11 from a child screen is passed back
 * up and closes this screen too.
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

public class ActivitySecurityGiveInfoQueryList extends ActivityBase {

    Context context = this;

    ListView listView;
    TextView creditAcctView;
    TextView creditDateView;
    TextView creditSttView;
    ScrollView scrollView;
    Button moreButton;

    String acct;
    String date;
    String stt;
    String year;
    /**
     * Raw list of loaded records, created empty in onCreate before the first query is sent.
     */
    ArrayList items;
    /**
     * Start position sent as turnPageBgnPos, beginning at 1 for the first page.
     */
    int pageStart = 1;
    int queryMode;

    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "2";
    private static final int MODE_FIRST = 0;
    private static final int MODE_SECOND = 1;


    public void initScrollView() {
        scrollView = (ScrollView) findViewById(R.id.scroll);

        // Posted rather than run directly, so the task runs on a later pass of the main thread
        // after onCreate has finished.
        scrollView.post(new GiveInfoScrollTask(this));
    }

    public void queryRecords() {
        Common.showLoadingDialogWithListeners(context);
        // Five key/value pairs form the request body; the page size is fixed at 10 and the start
        // position comes from pageStart, e.g. 1 on the first request.
        String[][] details = new String[5][2];
        details[0][0] = "serviceType";
        details[0][1] = "MBS3001540";
        details[1][0] = "cardNo";
        details[1][1] = this.acct;
        details[2][0] = "year";
        details[2][1] = this.year;
        details[3][0] = "turnPageBgnPos";
        details[3][1] = String.valueOf(this.pageStart);
        details[4][0] = "turnPageShowQnt";
        details[4][1] = "10";
        RawRequest request = new RawRequest(details);
        RequestManager.getInstance().sendRequest(request, new SecurityGiveInfoQueryCallback(this));
    }

    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Extras must be present, or getString is called on null; acct is set here, so initViews
        // has to run before queryRecords.
        this.acct = bundle.getString("acct");
        this.date = bundle.getString("date");
        this.stt = bundle.getString("stt");


        creditAcctView = (TextView) findViewById(R.id.credit_acct);
        creditDateView = (TextView) findViewById(R.id.credit_date);
        creditSttView = (TextView) findViewById(R.id.credit_stt);

        creditAcctView.setText(acct);
        creditSttView.setText(stt);
        creditDateView.setText(date);
        listView = (ListView) findViewById(R.id.acctChildListviewleft);

        this.moreButton = ((Button) findViewById(R.id.more_button));
        // On this screen the load-more button starts visible.
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setOnClickListener(new SecurityGiveInfoQueryLoadMoreClickListener(this));
    }

    public void initListView() {
        listView.setAdapter(new SecurityGiveInfoQueryAdapter(this, context));
        Common.fixListViewHeight(listView);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Calling setResult(11) before finishing lets each screen in the chain close in turn.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_info_query_list);
        Bundle extras = getIntent().getExtras();
        year = extras.getString("year");
        items = new ArrayList();
        initViews();
        // year is read before initViews and initViews sets acct, so both request fields are filled
        // when queryRecords runs.
        queryRecords();
        initScrollView();
    }
}
