/*
 * Shows the server message for the "800005" reply to a loss request. The OK button finishes with
 * 11, which closes the management screen and the account list too. The back key finishes with
 * RESULT_RETURN, which closes only the management screen.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityLossTimeOut extends ActivityBase {
    private Button okButton;
    TextView msgView;
    private TextView hintView;
    private TextView extraView;
    private int pendingCount = 0;
    private Context ownerContext = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loss_timeout);

        findViews();
        setListeners();
        showTimeoutMessage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press sets RESULT_RETURN and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.setResult(ActivityAccountLossList.RESULT_RETURN);
                this.finish();
            }
        }
        return false;
    }

    public void findViews() {
        okButton = (Button) findViewById(R.id.charge_timeout_button);
        msgView = (TextView) findViewById(R.id.ctimeout_msg);
    }

    public void setListeners() {
        okButton.setOnClickListener(new LossTimeOutButtonListener(this));
    }

    private void showTimeoutMessage() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The text comes from the "msg" extra set by AccountLossCallback.
            msgView.setText(extras.getString("msg"));
        }
    }
}
