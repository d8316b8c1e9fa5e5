/*
 * Last step of the movie payment flow. It lists label/value rows passed in the intent and takes
 * the trade password and the SMS check code. It then sends service MBS9600200 with the order id,
 * the sequence number, the SHA-1 hex of the password and the code. TransactionResultHandler shows
 * the reply; its success dialog sets result 11 before closing, and its failure dialog just closes.
 * A result 11 from a child screen is also passed up.
 */
package com.bridetor.henan.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ActivityPlaneConfirm extends ActivityBase {
    private ListView accountList;
    private Button moreButton;
    private SimpleAdapter adapter;
    private ArrayList itemList;
    private String leftLabels[];
    EditText passwordField;
    EditText checkCodeField;
    public static final int REQUEST_CODE_RET_URL = 123422;
    String[] rightValues;
    Context context;
    ScrollView scrollView;
    int isScan;
    String seqNb;
    String retUrl;
    String orderId;
    String payTitle;
    String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plane_confirm);
        // initViews must run before initInfoList, because the list rows are built from the arrays
        // that initViews reads.
        initViews();
        initInfoList();
        scrollToTop();
    }
    public ActivityPlaneConfirm() {
        context = this;
    }
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // "left" and "right" must both be present. initInfoList walks left's length and indexes
        // right by it, so right needs at least as many entries.
        leftLabels = bundle.getStringArray("left");
        rightValues = bundle.getStringArray("right");
        seqNb = bundle.getString("seqNb");
        orderId = bundle.getString("orderId");
        retUrl = bundle.getString("retUrl");
        isScan = bundle.getInt("isSscan");
        TextView v1 = (TextView) findViewById(R.id.movie);
        v1.setText("扣扣电影票");

        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new SubmitClickListener(this));

        passwordField = (EditText) findViewById(R.id.pass);
        checkCodeField = (EditText) findViewById(R.id.inner_msg_yanzheng);
    }
    public void confirmPayment() {
        String password = passwordField.getText().toString();
        String checkCode = checkCodeField.getText().toString();
        // The password is checked before the code, so only the first missing field is reported.
        if (Common.isEmpty(password)) {
            Common.showOkDialog(context, "请输入交易密码");
        } else if (Common.isEmpty(checkCode)) {
            Common.showOkDialog(context, "请输入短信验证码");
        } else {
            Common.showLoadingDialog(context);
            // With dimensions {5, 2} this builds a String[5][2] of key/value pairs, one row per
            // request field.
            String[][] params = (String[][]) Array.newInstance(String.class, new int[]{5, 2});

            params[0][0] = "serviceType";
            params[0][1] = "MBS9600200";

            params[1][0] = "orderId";
            params[1][1] = orderId;

            params[2][0] = "seqNb";
            params[2][1] = seqNb;

            params[3][0] = "payPwd";
            // The password is sent as Common.sha1Hex of the typed text, not as typed.
            params[3][1] = Common.sha1Hex(password);
            
            params[4][0] = "checkCode";
            params[4][1] = checkCode;

            RawRequest packet = new RawRequest(params);
            // The handler keeps this activity so its dialogs and finish calls act on this screen.
            RequestManager.getInstance().sendRequest(packet, new TransactionResultHandler(this));
        }
    }
    public void initInfoList() {
        accountList = (ListView) findViewById(R.id.acctMagList);
        itemList = new ArrayList();
        for (int i = 0; i < leftLabels.length; i++) {
            HashMap map = new HashMap();
            // Each row maps LeftItemText to the label plus a colon and RightItemText to the value,
            // matching the from/to arrays given to the adapter.
            map.put("LeftItemText", leftLabels[i] + ":");
            map.put("RightItemText", rightValues[i]);
            itemList.add(map);
        }
        adapter = new SimpleAdapter(this, itemList, R.layout.default_info_list_item, new String[]{"LeftItemText", "RightItemText"}, new int[]{R.id.LeftItemText, R.id.RightItemText});
        accountList.setAdapter(adapter);
        accountList.invalidate();
        // Runs after the adapter is set, so the height is worked out from the rows just added.
        Common.fixListViewHeight(accountList);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }
    public void scrollToTop() {
        scrollView = (ScrollView) findViewById(R.id.scroll);

        // Posting defers the scroll until the view has been laid out; the runnable then scrolls up
        // one page.
        scrollView.post(new ScrollToTopRunnable(this));
    }
}
