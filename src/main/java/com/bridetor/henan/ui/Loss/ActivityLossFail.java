/*
 * Shows the failure text from the "failmsg" extra after a rejected loss request. The OK button
 * finishes with 11 through LossFailButtonListener, which closes the whole loss flow. The back key
 * finishes with RESULT_RETURN, so only the management screen closes and the account list stays.
 */
package com.bridetor.henan.ui.Loss;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityLossFail extends ActivityBase {
    private Button okButton;
    private TextView msgView;
    private TextView subtitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loss_fail);

        findViews();
        setListeners();
        showFailMessage();
    }

    public void findViews() {
        okButton = (Button) findViewById(R.id.loss_fail_button);
        msgView = (TextView) findViewById(R.id.loss_fail_msg);
    }

    public void setListeners() {
        okButton.setOnClickListener(new LossFailButtonListener(this));
    }

    public void showFailMessage() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, the message view keeps its layout text.
            msgView.setText(extras.getString("failmsg"));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, and it finishes with RESULT_RETURN here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.setResult(ActivityAccountLossList.RESULT_RETURN);
            this.finish();
        }
        return false;
    }
}
