/*
 * First payment screen, opened from the web page with a ConfigInfo under "plane". It lists the
 * order id, order amount, pay amount and memo from that object's paramMap and takes a payer
 * account. It then sends service MBS9600190 with the order and account fields, and
 * PlaneFirstCallback receives the reply. Later screens report back through onActivityResult: 11
 * passes up and closes, 123422 hands the ConfigInfo retUrl to the caller, and 1333 fills the
 * account field.
 */
package com.bridetor.henan.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityPlaneFirst extends ActivityBase {
    private ListView listView;
    private SimpleAdapter adapter;
    private Button moreButton;
    private ArrayList itemList;
    String[] values;
    TextView acctField;
    ScrollView scrollView;
    String[] labels;
    Context context;
    ConfigInfo planeData;

    String unusedText;
    int isScan;
    String payTitle;
    String payType;
    public static final int REQUEST_CODE_RET_URL = 123422;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plane_first);
        initViews();
        initInfoList();
        scrollToTop();
    }

    public ActivityPlaneFirst() {
        // These four labels fix the row count: values is sized from this array and filled by index
        // in initViews.
        labels = new String[]{"订单号", "订单金额", "支付金额", "附言"};
        context = this;
    }

    public void initViews() {
        // planeData must be present, because every shown value and request field is read from its
        // paramMap.
        planeData = (ConfigInfo) getIntent().getSerializableExtra("plane");
        Bundle bundle = getIntent().getExtras();
        isScan = bundle.getInt("isScan");
        values = new String[labels.length];
        values[0] = (String) planeData.paramMap.get("orderId");
        // The "元" suffix is for display only; the request sends the raw strings, so "30" shows as
        // "30元" but goes out as "30".
        values[1] = (String) planeData.paramMap.get("amout") + "元";
        values[2] = (String) planeData.paramMap.get("price") + "元";
        values[3] = (String) planeData.paramMap.get("memo");
        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new PlaneFirstClickListener(this));
        acctField = (TextView) findViewById(R.id.acct);
        // Taps go to PlaneFirstRequestClickListener. onActivityResult fills this field from the
        // "search_acct" extra of a 1333 result.
        acctField.setOnClickListener(new PlaneFirstRequestClickListener(this));
    }

    public void submitOrder() {
        String acct = acctField.getText().toString();
        // Only the account is checked here; the order fields are taken from planeData as they are.
        if (Common.isEmpty(acct)) {
            Common.showOkDialog(context, "请输入付款账号");
        } else {
            Common.showLoadingDialog(context);
            // A String[8][2] of key/value pairs, one row per field, sent in this order.
            String[][] requestBody = (String[][]) Array.newInstance(String.class, new int[]{8, 2});
            requestBody[0][0] = "serviceType";
            requestBody[0][1] = "MBS9600190";

            requestBody[1][0] = "orderId";
            requestBody[1][1] = (String) planeData.paramMap.get("orderId");

            requestBody[2][0] = "merchantId";
            requestBody[2][1] = (String) planeData.paramMap.get("merchantId");

            requestBody[3][0] = "commodityId";
            // commodityId is always sent as an empty string.
            requestBody[3][1] = "";

            requestBody[4][0] = "amout";
            requestBody[4][1] = (String) planeData.paramMap.get("amout");

            requestBody[5][0] = "price";
            requestBody[5][1] = (String) planeData.paramMap.get("price");

            requestBody[6][0] = "pyrAcctNb";
            requestBody[6][1] = acct;

            requestBody[7][0] = "memo";
            // A null memo is sent as an empty string, while other missing map values go in as
            // null.
            requestBody[7][1] = planeData.paramMap.get("memo") == null ? "" : (String) planeData.paramMap.get("memo");

            RawRequest packet = new RawRequest(requestBody);
            RequestManager.getInstance().sendRequest(packet, new PlaneFirstCallback(this));
        }
    }

    @SuppressWarnings("unchecked")
    public void initInfoList() {
        listView = (ListView) findViewById(R.id.acctMagList);
        itemList = new ArrayList();
        for (int i = 0; i < labels.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LeftItemText", labels[i] + ":");
            map.put("RightItemText", values[i]);
            itemList.add(map);
        }
        adapter = new SimpleAdapter(this, itemList, R.layout.default_info_list_item,
                new String[]{"LeftItemText", "RightItemText"}, new int[]{R.id.LeftItemText, R.id.RightItemText});
        listView.setAdapter(adapter);
        listView.invalidate();
        Common.fixListViewHeight(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 is passed on to this screen's caller and the screen closes.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
        // The retUrl comes from planeData, not from the child's data. It is returned under the
        // same code, which ActivityPlane handles by loading that URL.
        if (resultCode == 123422) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String retUrl = (String) planeData.paramMap.get("retUrl");
            bundle.putString("retUrl", retUrl);
            intent.putExtras(bundle);
            setResult(123422, intent);
            finish();
        }
        // Expects a non-null data intent with a "search_acct" extra.
        if (resultCode == 1333) {
            Bundle bundle = data.getExtras();
            String select_one = bundle.getString("search_acct");
            acctField.setText(select_one);
        }
    }

    public void scrollToTop() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // Posted so the scroll to the top happens after layout.
        ScrollToTopRunnableFirst runnable = new ScrollToTopRunnableFirst(this);
        scrollView.post(runnable);
    }
}
