/*
 * Water bill lookup: the user picks a region and enters a water point number, or fills both from a
 * saved number. submitWaterPay checks both and sends service type "MBS3001980" with the number and
 * the region code; the reply goes to WaterQueryCallback. selectedIndex ties the displayed region
 * name to the code sent, through the parallel arrays Common.COMPANY_NAMES and
 * Common.COMPANY_CODES.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPayWater extends ActivityBase {

    Context context = this;
    TextView payTypeText;
    Button selectButton;
    EditText payNbEdit;
    Button okButton;
    int selectedIndex;

    /**
     * Linear search over Common.COMPANY_CODES. A code that is not found maps to index 0, the first
     * region, rather than failing, and a null argument throws.
     */
    public int indexOfLocal(String str) {
        for (int i = 0; i < Common.COMPANY_CODES.length; i++) {
            if (str.equals(Common.COMPANY_CODES[i]))
                return i;
        }
        return 0;
    }

    public void initViews() {
        selectButton = (Button) findViewById(R.id.select_button);
        payTypeText = (TextView) findViewById(R.id.paytype);
        payNbEdit = (EditText) findViewById(R.id.payNb);
        okButton = (Button) findViewById(R.id.btn_ok);
    }

    public void bindListeners() {
        payTypeText.setOnClickListener(new WaterRegionClickListener(this));
        selectButton.setOnClickListener(new WaterAddNumberClickListener(this));
        okButton.setOnClickListener(new WaterRefreshClickListener(this));
    }

    public void submitWaterPay() {
        String location = payTypeText.getText().toString();
        String number = payNbEdit.getText().toString();
        // Only the displayed region text is checked. The code sent comes from selectedIndex, which
        // is 0 until a region is set.
        if (Common.isEmpty(location)) {
            Common.showOkDialog(context, "请选择缴费地区");
            return;
        }
        if (Common.isEmpty(number)) {
            Common.showOkDialog(context, "请输入接水点号");
            return;
        }
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[3][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3001980";
        keys[1][0] = "payNb";
        keys[1][1] = number;
        keys[2][0] = "backup1";
        // The region code is sent under the "backup1" key.
        keys[2][1] = Common.COMPANY_CODES[selectedIndex];
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new WaterQueryCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        } else if (resultCode == ActivityPayElectric.requestUserNb) {
            Bundle bundle = data.getExtras();
            payNbEdit.setText(bundle.getString("payNb"));
            selectedIndex = indexOfLocal(bundle.getString("localNm"));
            payTypeText.setText(Common.COMPANY_NAMES[selectedIndex]);
        } else if(resultCode == 16){
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repayment_water);
        initViews();
        bindListeners();
    }

}
