/*
 * Shows one bound payment number passed in by the extras (number, name and the "leftup" text) and
 * offers to unbind it. The more button's listener leads to deletePayNumber. That method sends
 * service type "MBS3002040" with the stored fields, and the reply goes to
 * NumberDeleteResultCallback.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPayNumberDelete extends ActivityBase {

    Context context = this;
    private Button moreButton;
    TextView rightUpText;
    TextView rightDownText;
    TextView leftUpView;
    String leftUpValue;
    int unusedIndex;
    String payNb;
    String accountName;
    String localName;
    String cutType;

    public void initMoreButton() {
        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setOnClickListener(new NumberDeleteClickListener(this));
    }

    /**
     * Reads only the fields filled from the extras in onCreate, so it relies on onCreate having
     * run.
     */
    public void deletePayNumber() {
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[5][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3002040";
        keys[1][0] = "payNb";
        keys[1][1] = payNb;
        keys[2][0] = "name";
        // A missing name, localNm or cutType extra is sent as an empty string. payNb has no such
        // fallback and is passed as read.
        keys[2][1] = accountName == null ? "" : accountName;
        keys[3][0] = "localNm";
        keys[3][1] = localName == null ? "" : localName;
        keys[4][0] = "cutType";
        keys[4][1] = cutType == null ? "" : cutType;
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new NumberDeleteResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 from a child screen is passed up and this screen closes.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_manage_number_delete);
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        payNb = bundle.getString("payNb");
        accountName = bundle.getString("name");
        localName = bundle.getString("localNm");
        cutType = bundle.getString("cutType");
        leftUpValue = bundle.getString("leftup");
        initMoreButton();
        rightUpText = (TextView) findViewById(R.id.rightup);
        rightDownText = (TextView) findViewById(R.id.rightdown);
        leftUpView = (TextView) findViewById(R.id.leftup);
        rightUpText.setText(payNb);
        rightDownText.setText(accountName);
        leftUpView.setText(leftUpValue);
    }


}
