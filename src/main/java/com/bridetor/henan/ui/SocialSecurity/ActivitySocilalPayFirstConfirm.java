/*
 * Collects the transaction password and the SMS check code to confirm a payment identified by the
 * seqNb extra. onCreate binds the views, reads the label and value arrays and seqNb, then builds
 * the summary list and attaches the OK listener, which calls submitPayment. submitPayment sends
 * seqNb, the check code and a hashed password in one request, and the reply goes to
 * SecurityPayFirstConfirmQueryCallback.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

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
public class ActivitySocilalPayFirstConfirm extends ActivityBase {
    Button okButton;
    EditText passwordEdit, checkCodeEdit;

    Context context = this;
    /**
     * Read from the seqNb extra and sent back unchanged in the confirm request.
     */
    String seqNb;
    ListView listView;
    ArrayList items;
    SimpleAdapter adapter;
    String[] leftItems, rightItems;

    public void bindViews() {
        okButton = (Button) findViewById(R.id.inner_ok_button);
        checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
        passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
    }

    /**
     * left: 对应key的名字数组 right: 对应key的值数组
     * */
    public void readArguments() {
        Bundle bundle = this.getIntent().getExtras();
        leftItems = bundle.getStringArray("left");
        rightItems = bundle.getStringArray("right");
        seqNb = bundle.getString("seqNb");

    }

    public void initList() {
        listView = (ListView) findViewById(R.id.acctMagList);
        items = new ArrayList();
        // Labels and values are paired by index, so rightItems needs at least as many entries as
        // leftItems.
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

        // The listener is attached only after the arguments are read, so submitPayment never runs
        // before seqNb is set.
        okButton.setOnClickListener(new SecurityPayFirstConfirmClickListener(this));
    }

    public void submitPayment() {
        String pass = passwordEdit.getText().toString();
        String yz = checkCodeEdit.getText().toString();
        // The password is checked before the SMS code, so when both are empty only the password
        // prompt appears and no request is sent.
        if (Common.isEmpty(pass)) {
            Common.showMessage(context, "请输入交易密码");
        } else if (Common.isEmpty(yz)) {
            Common.showMessage(context, "请输入短信验证码");
        } else {
            Common.showLoadingDialogWithListeners(context);
            String[][] values1572 = new String[4][2];
            values1572[0][0] = "serviceType";
            values1572[0][1] = "MBS3001570";
            values1572[1][0] = "seqNb";
            values1572[1][1] = seqNb;
            values1572[2][0] = "checkCode";
            values1572[2][1] = yz;
            values1572[3][0] = "payPwd";
            // Only the output of Common.sha1Hex goes into the request; the password is never sent
            // as typed.
            values1572[3][1] = Common.sha1Hex(pass);
            RawRequest ra = new RawRequest(values1572);
            RequestManager.getInstance().sendRequest(ra, new SecurityPayFirstConfirmQueryCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 11 and 16 are handed to this screen's caller and close it; other codes are
        // ignored.
        if (resultCode == 11) {
            this.setResult(resultCode);
            this.finish();

        } else if (resultCode == 16) {

            this.setResult(resultCode);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_pay_confirm);
        bindViews();
        readArguments();
        initList();
    }
}
