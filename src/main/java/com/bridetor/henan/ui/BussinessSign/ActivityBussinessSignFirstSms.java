/*
 * Shows an account's SMS notification signing and the mobile numbers already signed to it.
 * onCreate binds the views, copies the account number, type and institution from the launching
 * intent into the header, then sends a query with that number, flag "01" and operator "0".
 * SmsSignCallback passes a successful reply to showSmsList, which builds one row per mobile
 * number. Tapping a row lets SmsItemClickListener add to the shared extras bundle and open
 * ActivityBussinessDeSign, while the button sends a separate request through SmsSignClickListener.
 * Result codes 11 and finishCode coming back from launched screens are relayed to this activity's
 * caller, so the whole chain closes together.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 短信息签约
 */
public class ActivityBussinessSignFirstSms extends ActivityBase {
    
    TextView numberView;
    TextView typeView;
    TextView orgView;
    Button deleteButton;
    LinearLayout listLayout;
    SimpleAdapter adapter;
    private ListView listView;
    /**
     * One HashMap per displayed row, in adapter order; SmsItemClickListener reads it by clicked
     * position, so it has to match the adapter's data.
     */
    ArrayList items;
    /**
     * Bundle from the launching intent, shared with the listeners and callbacks that add keys to
     * it and pass it on; it stays null when the intent carried no extras.
     */
    Bundle extras;
    Context context = this;
    
    /**
     * Sent as the query's flag, and later stored as "queryid" for the next screen.
     */
    public String flag = "01";
    /**
     * Forwarded as "menuid" when a signed number is tapped.
     */
    public String menuId = "30";
   
    public static String[] serviceCodes = { "MBS3001410", "" };
    
    /**
     * Result code that a launched screen can return to close this one too; it is re-set as this
     * activity's own result before finishing.
     */
    public static int finishCode = 12345;
    
    /**
     * Built once with the activity and reused by every requestSign call, so each reply comes back
     * to this instance.
     */
    LoginListener callback = new SmsSignCallback(this);
    
    private void bindViews() {
        numberView = (TextView) findViewById(R.id.acct_del_num);
        typeView = (TextView) findViewById(R.id.acct_del_type);
        orgView = (TextView) findViewById(R.id.acct_del_org);
        deleteButton = (Button) findViewById(R.id.acct_del_button);
        listView = (ListView) findViewById(R.id.acctMagList);
        // Row taps read items and extras, so they only make sense after showSmsList has filled the
        // list.
        listView.setOnItemClickListener(new SmsItemClickListener(this));
    }
    
    private void bindListeners() {
        deleteButton.setOnClickListener(new SmsSignClickListener(this));
    }
    
    /**
     * Has to run after bindViews because it writes into the header views. With no extras the views
     * keep the layout's text, and onCreate still sends the query with it.
     */
    public void loadExtras() {
    	extras = getIntent().getExtras();
        if (extras != null) {
            numberView.setText(extras.getString("acct"));
            typeView.setText(extras.getString("acctTypNm"));
            orgView.setText(extras.getString("acctOrg"));
        }
    }
    
    /**
     * An absent or empty list hides the whole list block. Otherwise, for example, two entries give
     * two rows, each labelled "签约手机号码:" with that entry's "mobile" value on the right. items and
     * the adapter are rebuilt on each call.
     */
    public void showSmsList(ResponseAccountList message){
        listLayout = (LinearLayout) findViewById(R.id.ListLinearLayout);
        if (message.list == null || message.list.length == 0) {
            listLayout.setVisibility(View.GONE);
        } else {
            items = new ArrayList();
            for (int i = 0; i < message.list.length; i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("LeftItemText", "签约手机号码:");
                map.put("RightItemText", (String) message.list[i].get("mobile"));
                items.add(map);
            }
            adapter = new SimpleAdapter(this,
                    items,
                    R.layout.sms_item,
                    new String[] { "LeftItemText", "RightItemText" },
                    new int[] { R.id.LeftItemText,
                            R.id.RightItemText });
            listView.setAdapter(adapter);
            listView.invalidate();
            // Called after the adapter is set, so the helper works with the new rows.
            Common.fixListViewHeight(listView);
            listLayout.setVisibility(View.VISIBLE);
            // The hint text appears only when at least one signed number is listed.
            TextView tishiTextView = (TextView) findViewById(R.id.tishiTextView);
            tishiTextView.setVisibility(View.VISIBLE);
        } 
        
    }
    
     /**
      * Shows the loading dialog, then sends four name/value pairs. The reply goes to callback,
      * which dismisses the progress before it branches.
      */
     public void requestSign(String cardno, String flag, String operator) {
        Common.showLoadingDialogWithListeners(context);
        String[][] items = new String[][] {
                new String[] { "serviceType", "MBS3001400" },
                new String[] { "cardno", cardno },
                new String[] { "flag", flag },
                new String[] { "operator", operator } };

        RawRequest request = new RawRequest(items);

        RequestManager.getInstance().sendRequest(request, callback);
    }

    
    /**
     * Both 11 and finishCode are passed up to the caller with finish; any other result code leaves
     * this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            this.setResult(11);
            finish();
        }
        if (resultCode == finishCode) {
            this.setResult(finishCode);
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bussiness_sign_first);
        bindViews();
        bindListeners();
        loadExtras();
        // Reads the account number from numberView, so it must follow loadExtras.
        requestSign(numberView.getText().toString(), flag, "0");
    }
    
}
