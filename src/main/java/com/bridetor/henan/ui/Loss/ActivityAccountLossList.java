/*
 * Lists the accounts passed in through the launching Intent and opens ManageLossAccount when one
 * is tapped. onCreate must run findViews before setupAdapter and setItemClickListener, since both
 * use accountList. readExtras must run before the list draws, since the adapter and the click
 * listener read its parallel arrays. A result of 11 from the management screen is passed up and
 * closes this screen, and other results leave it open.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityAccountLossList extends ActivityBase {
    /**
     * This is the result code for leaving a result screen by the back key. ManageLossAccount
     * passes it up, and this activity ignores it, so the list stays open.
     */
    public static final int RESULT_RETURN = 13;
    private static final int DEFAULT_LIST_SIZE = 2;

    ListView accountList;
    /**
     * These fields are overwritten by AccountListAdapter.getView for each row it builds.
     */
    TextView accountNumView;
    TextView accountTypeView;
    TextView accountOrgView;

    private Context ownerContext = this;

    /**
     * accounts is only sized, never filled, and the adapter uses its length as the row count.
     */
    ServerRequest accounts[] = null;
    String accountNumbers[] = null;
    String accountTypes[] = null;
    String openBranches[] = null;
    int accountCount = 0;

    Context appContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_loss_list);

        findViews();
        readExtras();
        setupAdapter();
        setItemClickListener();
        onDataLoaded();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 comes from the OK button of any result screen and is relayed through
        // ManageLossAccount, so the whole flow closes back to this screen's caller.
        if(resultCode==11){
            setResult(11);
            finish();
        }
    }

    public void findViews() {
        accountList = (ListView) findViewById(R.id.acctMagList);
    }

    public void setItemClickListener() {
        accountList.setOnItemClickListener(new AccountListItemClickListener(this));
    }

    public void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when "length" is absent, which gives empty arrays and an empty
            // list.
            accountCount = extras.getInt("length");
            accounts = new ServerRequest[accountCount];
            accountNumbers = new String[accountCount];
            accountTypes = new String[accountCount];
            openBranches = new String[accountCount];
            for (int i = 0; i < accountCount; i++) {
                accountNumbers[i] = extras.getString("acct" + i);
                // The type is read from the "acctTyp" key, not from "acctTypNm".
                accountTypes[i] = extras.getString("acctTyp" + i);
                openBranches[i] = extras.getString("openBrchNm" + i);
            }
        }
    }

    public void setupAdapter() {
        accountList.setAdapter(new AccountListAdapter(this, appContext));
    }

    /**
     * Parses the same keys as readExtras but from the given Intent, replacing all four arrays and
     * accountCount.
     */
    public void loadExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            accountCount = extras.getInt("length");
            accounts = new ServerRequest[accountCount];
            accountNumbers = new String[accountCount];
            accountTypes = new String[accountCount];
            openBranches = new String[accountCount];
            for (int i = 0; i < accountCount; i++) {
                accountNumbers[i] = extras.getString("acct" + i);
                accountTypes[i] = extras.getString("acctTyp" + i);
                openBranches[i] = extras.getString("openBrchNm" + i);
            }
        }
    }

    public void onDataLoaded() {

    }

}
