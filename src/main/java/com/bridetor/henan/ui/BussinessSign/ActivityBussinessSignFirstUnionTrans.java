/*
 * Runs the union transfer signing step for one account. onCreate fills the header from the intent
 * extras and sends transCode with the account number, flag "04" and operator "0".
 * UnionTransCallback handles that reply: on success it copies the limits into extras, opens
 * ActivityBussinessDeSign and closes this screen. The button, through UnionTransClickListener,
 * calls queryLimits, and UnionTransConfirmCallback then adds the returned sequence number to
 * extras and opens the confirm screen. Result codes 11 and finishCode from launched screens are
 * relayed to the caller.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 银联转账管理
 */
public class ActivityBussinessSignFirstUnionTrans extends ActivityBase {
    
    TextView numberView;
    TextView typeView;
    TextView orgView;
    Button deleteButton;
    LinearLayout listLayout;
    /**
     * Bundle from the launching intent. Both callbacks add keys to it and pass it to the next
     * screen, so it must be non-null before a reply arrives.
     */
    Bundle extras;
    Context context = this;
    
    /**
     * Sent with the transfer request and stored as "queryid" on success.
     */
    public String flag = "04";
    /**
     * Forwarded as "menuid" by UnionTransCallback.
     */
    public String menuId = "33";
    
    /**
     * Sent by requestTrans when the screen opens.
     */
    String transCode = "MBS3001800";
    /**
     * Sent alone by queryLimits when the button is pressed.
     */
    String queryCode = "MBS3001750";
    
    public static int finishCode = 12345;

    /**
     * Each request has its own callback, so the two replies lead to different screens.
     */
    LoginListener transCallback = new UnionTransCallback(this);
    LoginListener queryCallback = new UnionTransConfirmCallback(this);
    
    private void bindViews() {
        numberView = (TextView) findViewById(R.id.acct_del_num);
        typeView = (TextView) findViewById(R.id.acct_del_type);
        orgView = (TextView) findViewById(R.id.acct_del_org);
        deleteButton = (Button) findViewById(R.id.acct_del_button);
    }
    
    private void bindListeners() {
        deleteButton.setOnClickListener(new UnionTransClickListener(this));
    }
    
    /**
     * Sends only the service type, with no card number. The reply goes to queryCallback, which
     * opens the confirm screen on success.
     */
    public void queryLimits() {
        Common.showLoadingDialogWithListeners(context);
        String[][] items = new String[][] {
                new String[] { "serviceType", queryCode }
                };

        RawRequest request = new RawRequest(items);
        
        RequestManager.getInstance().sendRequest(request, queryCallback);

    }
    
    
    /**
     * Shows the loading dialog, then sends the card number, flag and operator. UnionTransCallback
     * dismisses the dialog when the reply comes.
     */
    public void requestTrans(String cardno, String flag, String operator) {
        Common.showLoadingDialogWithListeners(context);
        String[][] items = new String[][] {
        		new String[] { "serviceType", transCode },
                new String[] { "cardno", cardno },
                new String[] { "flag", flag },
                new String[] { "operator", operator } };

        RawRequest request = new RawRequest(items);

        RequestManager.getInstance().sendRequest(request, transCallback);
    }
    
    /**
     * Must follow bindViews because it fills the header views. If there are no extras, extras
     * stays null.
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
     * Relays 11 and finishCode to the caller and closes; other codes keep the screen open.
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
        setContentView(R.layout.bussiness_sign_trans_first);
        bindViews();
        bindListeners();
        loadExtras();
        // Uses the number that loadExtras just put into numberView.
        requestTrans(numberView.getText().toString(), flag, "0");
    }
    
    
}
