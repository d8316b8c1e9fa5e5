/*
 * Runs the online payment signing step for one account. onCreate fills the header from the intent
 * extras, then requestSign sends transCode with flag "03", operator "0" and "BZ1" set to "2".
 * OnlineCallback handles that reply and, on success, forwards the returned limits to
 * ActivityBussinessDeSign. queryLimits sends queryCode with the displayed card number, flag,
 * operator "1" and empty limit fields. OnlineConfirmCallback handles that reply and opens
 * ActivityBussinessSignConfirmNextOnline with the card number and sequence number. Result codes 11
 * and finishCode from launched screens are relayed to the caller.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 银联在线支付
 */
public class ActivityBussinessSignFirstonline extends ActivityBase {
    
    TextView numberView;
    TextView typeView;
    TextView orgView;
    Button deleteButton;
    LinearLayout listLayout;
    EditText cardInput;
    EditText amountInput;
    TableLayout formLayout;
    /**
     * Bundle from the launching intent. OnlineCallback adds the limits and menu keys to it before
     * passing it on.
     */
    Bundle extras;
    Context context = this;

    /**
     * Sent with both requests and stored as "queryid" by OnlineCallback.
     */
    public String flag = "03";
    
   
    /**
     * The same service type as the union transfer screen. This request is told apart by flag "03"
     * and the extra "BZ1" pair.
     */
    String transCode = "MBS3001800";
    String queryCode = "MBS3001460";
    
    public static int finishCode = 12345;

    /**
     * Despite the name, this receives the reply to requestSign.
     */
    LoginListener queryCallback = new OnlineCallback(this);
    /**
     * Receives the reply to queryLimits.
     */
    LoginListener confirmCallback = new OnlineConfirmCallback(this);

    private void bindViews() {
        numberView = (TextView) findViewById(R.id.acct_del_num);
        typeView = (TextView) findViewById(R.id.acct_del_type);
        orgView = (TextView) findViewById(R.id.acct_del_org);
        deleteButton = (Button) findViewById(R.id.acct_del_button);
    }

    private void bindListeners() {
        deleteButton.setOnClickListener(new FirstOnlineClick(this));
    }

    /**
     * Reads the card number from numberView when called and sends "singleMax" and "dayMax" as
     * empty strings, with operator "1" where the opening request uses "0".
     */
    public void queryLimits() {
        Common.showLoadingDialogWithListeners(context);
        String[][] items = new String[][] {
                new String[] { "serviceType", queryCode },
                new String[] { "cardno", numberView.getText().toString() },
                new String[] { "flag", flag },
                new String[] { "operator", "1" },
                new String[] { "singleMax", "" },
                new String[] { "dayMax", "" } };
        RawRequest request = new RawRequest(items);
        RequestManager.getInstance().sendRequest(request, confirmCallback);

    }

    /**
     * Shows the loading dialog and sends five pairs. The reply goes to queryCallback, which is
     * OnlineCallback.
     */
    public void requestSign(String cardno, String flag, String operator) {
        Common.showLoadingDialogWithListeners(context);
        String[][] items = new String[][] {
                new String[] { "serviceType", transCode },
                new String[] { "cardno", cardno },
                new String[] { "flag", flag },
                new String[] { "operator", operator },
                new String[] { "BZ1", "2" }
                };

        RawRequest request = new RawRequest(items);

        RequestManager.getInstance().sendRequest(request, queryCallback);
    }
    
    /**
     * Must follow bindViews. extras stays null when the intent has none.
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
     * Relays 11 and finishCode to the caller and closes; other result codes keep the screen open.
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
        setContentView(R.layout.bussiness_sign_online_first);
        bindViews();
        bindListeners();
        loadExtras();
        // Reads the number that loadExtras placed in numberView.
        requestSign(numberView.getText().toString(), flag, "0");
    }

}
