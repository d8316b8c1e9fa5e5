/*
 * Reports a successful loss, showing the account, the server's loss number and the server message
 * as the title, all from extras that AccountLossCallback set. The OK button finishes with 11,
 * which ends the whole loss flow. The back key finishes with RESULT_RETURN, which closes the
 * management screen but keeps the account list.
 */
package com.bridetor.henan.ui.Loss;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityLossOK extends ActivityBase {
    private Button okButton;
    private TextView lossNumberView;
    private TextView accountView;
    TextView titleView;

    private Context ownerContext = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loss_ok);

        findViews();
        setListeners();
        showLossInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key repeats with a nonzero count, so it cannot finish the screen twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.setResult(ActivityAccountLossList.RESULT_RETURN);
            this.finish();
        }
        return false;
    }

    public void findViews() {
        okButton = (Button) findViewById(R.id.loss_ok_button);
        lossNumberView = (TextView) findViewById(R.id.lossok_lossNb);
        accountView = (TextView) findViewById(R.id.lossok_account);
        titleView = (TextView) findViewById(R.id.loss_ok_title);
    }

    public void setListeners() {
        okButton.setOnClickListener(new LossOkButtonListener(this));
    }

    public void showLossInfo() {
        Bundle extras = getIntent().getExtras();
        // Without extras, all three views keep their layout text.
        if (extras != null) {
            accountView.setText(extras.getString("lossAcct"));
            lossNumberView.setText(extras.getString("lossNb"));
            titleView.setText(extras.getString("title"));
        }
    }
}
