/*
 * Shows a payment summary passed in from the previous screen and sends the first payment request
 * for the chosen account. onCreate runs initViews, readArguments and initList in that order.
 * readArguments writes into views that initViews found, and initList builds rows from the arrays
 * that readArguments loads. The account to pay from starts as the acct extra and can be replaced
 * by a result carrying search_acct. submitPayment sends whichever account is current, and
 * SecurityPayFirstQueryCallback handles the reply.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 社保缴费 - 确认信息
 */
public class ActivitySocilalPayFirst extends ActivityBase {
    Button okButton;
    TextView acctText, payMoneyText;
    Context context = this;
    int menuId;
    String acct, levelCode, cardNo, amt, year, certNo;
    String orgNames, names;
    ListView listView;
    ArrayList items;
    SimpleAdapter adapter;
    String[] leftItems, rightItems;

    /**
     * The account actually sent with the payment; kept in step with acctText so that the emptiness
     * check and the request use the same value.
     */
    String selectedAcct;

    public void initViews() {
        acctText = (TextView) findViewById(R.id.acct);
        payMoneyText = (TextView) findViewById(R.id.paymoney);
        okButton = (Button) findViewById(R.id.inner_ok_button);
    }

    public void readArguments() {
        Bundle bundle = this.getIntent().getExtras();
        leftItems = bundle.getStringArray("left");
        rightItems = bundle.getStringArray("right");
        menuId = bundle.getInt("menuid");
        levelCode = bundle.getString("levelCode");
        cardNo = bundle.getString("cardNo");
        amt = bundle.getString("amt");
        year = bundle.getString("year");
        certNo = bundle.getString("certNo");
        acct = bundle.getString("acct");

        orgNames = bundle.getString("jigounamesString");
        names = bundle.getString("namesString");
        acctText.setText(acct);
        selectedAcct = acct;
        // The amount is shown with the 元 suffix but sent unchanged as amt.
        payMoneyText.setText(amt + "元");
    }

    public void initList() {
        listView = (ListView) findViewById(R.id.acctMagList);
        items = new ArrayList();
        // Rows pair leftItems and rightItems by index, so rightItems must have at least as many
        // entries as leftItems; each label gets a trailing colon.
        for (int i = 0; i < leftItems.length; i++) {
            final HashMap item = new HashMap();
            item.put("LeftItemText", leftItems[i] + ":");
            item.put("RightItemText", rightItems[i]);
            items.add(item);
        }
        adapter = new SimpleAdapter(this, items, R.layout.default_info_list_item, new String[] {"LeftItemText", "RightItemText"}, new int[] {
                R.id.LeftItemText, R.id.RightItemText});
        listView.setAdapter(adapter);
        listView.invalidate();
        Common.fixListViewHeight(listView);

        okButton.setOnClickListener(new SecurityPayFirstClickListener(this));
    }

    public void submitPayment() {
        // The check reads the displayed text; an empty account shows a prompt and sends no
        // request.
        if (Common.isEmpty(acctText.getText().toString())) {
            Common.showMessage(context, "请选择缴费账号");
        } else {
            Common.showLoadingDialogWithListeners(context);

            // The request is made of seven name and value pairs; the card number sent is
            // selectedAcct, not the original acct extra.
            String[][] values1572 = new String[7][2];
            values1572[0][0] = "serviceType";
            values1572[0][1] = "MBS3001560";
            values1572[1][0] = "cardNo";
            values1572[1][1] = selectedAcct;
            values1572[2][0] = "chkPwdFlag";
            values1572[2][1] = "0";
            values1572[3][0] = "amt";
            values1572[3][1] = amt;
            values1572[4][0] = "year";
            values1572[4][1] = year;
            values1572[5][0] = "levelCode";
            values1572[5][1] = levelCode;
            values1572[6][0] = "id";
            values1572[6][1] = certNo;

            RawRequest ra = new RawRequest(values1572);
            RequestManager.getInstance().sendRequest(ra, new SecurityPayFirstQueryCallback(this));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            this.setResult(resultCode);
            this.finish();

        } else if (resultCode == 1333) {
            Bundle b = data.getExtras();
            selectedAcct = b.getString("search_acct");
            acctText.setText(selectedAcct);
        } else if (resultCode == 16) {
            this.setResult(resultCode);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_pay_first);
        initViews();
        readArguments();
        initList();
    }
}
