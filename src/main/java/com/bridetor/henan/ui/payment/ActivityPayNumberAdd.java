/*
 * Binds a new payment number for one of four kinds chosen by the "menu" extra. That value picks
 * the label used in prompts and, for kinds 1 and 2, shows an extra picker row. For kind 3, the
 * number fields are relabelled in onCreate. submitAdd checks the inputs in a fixed order, stopping
 * at the first failure with a dialog, then sends a seven-row key/value request whose reply goes to
 * NumberAddResultCallback.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPayNumberAdd extends ActivityBase {

    Context context = this;
    EditText numberEdit;
    EditText confirmEdit;
    EditText nameEdit;
    Button okButton;
    RelativeLayout electricLayout;
    RelativeLayout addressLayout;
    TextView electricTypeText;
    TextView addressText;
    /**
     * Indexed directly by menuType in every prompt, so menuType must be 0 to 3 or those lookups
     * throw.
     */
    String[] labels = new String[]{"缴费号码", "电力用户号", "接水点号", "信用卡号"};
    int menuType;
    /**
     * Index into Common.FLAG_VALUES for kind 1 or Common.COMPANY_CODES for kind 2. It must lie
     * inside whichever array submitAdd reads.
     */
    int selectedIndex;
    String tempNumber;

    public void initViews() {
        numberEdit = (EditText) findViewById(R.id.number_mobile);
        confirmEdit = (EditText) findViewById(R.id.number_mobile_confirm);
        // Kind 1 shows the electricity-type row and kind 2 the region row. Their TextViews are
        // assigned only in these branches, which matches submitAdd reading them only for the same
        // kind.
        switch (menuType) {
            case 1:
                electricLayout = (RelativeLayout) findViewById(R.id.electRelativeLayout);
                electricLayout.setVisibility(View.VISIBLE);
                electricTypeText = (TextView) findViewById(R.id.electrictype);
                electricTypeText.setOnClickListener(new NumberAddTypeClickListener(this));
                break;
            case 2:
                addressLayout = (RelativeLayout) findViewById(R.id.adressRelativeLayout);
                addressLayout.setVisibility(View.VISIBLE);
                addressText = (TextView) findViewById(R.id.adress_pay);
                addressText.setOnClickListener(new NumberAddRegionClickListener(this));
                break;
        }
        nameEdit = (EditText) findViewById(R.id.mobile_gather_name);
        okButton = (Button) findViewById(R.id.btn_ok);
    }

    /**
     * Checks, in order: the number is present, the confirmation is present, they match, the name
     * is present, and then the kind-specific picker is filled. Kinds other than 1 and 2 send empty
     * localNm and cutType.
     */
    public void submitAdd(EditText input1, EditText input2, String serviceCode) {
        final String number = input1.getText().toString();
        String confirmNumber = input2.getText().toString();
        final String name = nameEdit.getText().toString();
        String cutType = "";
        String local = "";
        if (Common.isEmpty(number)) {
            Common.showOkDialog(context, "请输入" + labels[menuType]);
            return;
        }
        if (Common.isEmpty(confirmNumber)) {
            Common.showOkDialog(context, "请再次输入" + labels[menuType]);
            return;
        }
        // Exact String.equals, so a trailing space in one field counts as a mismatch. For example,
        // with menuType 2, "123" against "123 " shows the mismatch message built from labels[2].
        if (!number.equals(confirmNumber)) {
            Common.showOkDialog(context, "两次输入的" + labels[menuType] + "不一致");
            return;
        }
        if (Common.isEmpty(name)) {
            Common.showOkDialog(context, "请输入户名");
            return;
        }
        // Only the displayed text is checked for emptiness; the value sent comes from
        // selectedIndex, not from that text.
        if (menuType == 1) {
            if (Common.isEmpty(electricTypeText.getText().toString())) {
                Common.showOkDialog(context, "请选择用电类型");
                return;
            }
            cutType = Common.FLAG_VALUES[selectedIndex];
        }
        if (menuType == 2) {
            if (Common.isEmpty(addressText.getText().toString())) {
                Common.showOkDialog(context, "请选择缴费地区");
                return;
            }
            local = Common.COMPANY_CODES[selectedIndex];
        }
        Common.showLoadingDialogWithListeners(context);
        // The passwd row is always sent as an empty string, and midTransNb carries the serviceCode
        // passed in by the caller.
        String[][] keys = new String[7][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3002030";
        keys[1][0] = "payNb";
        keys[1][1] = number;
        keys[2][0] = "name";
        keys[2][1] = name;
        keys[3][0] = "localNm";
        keys[3][1] = local;
        keys[4][0] = "cutType";
        keys[4][1] = cutType;
        keys[5][0] = "passwd";
        keys[5][1] = "";
        keys[6][0] = "midTransNb";
        keys[6][1] = serviceCode;
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new NumberAddResultCallback(this));
    }

    /**
     * Must run after initViews, because okButton is only assigned there.
     */
    public void bindListeners() {
        okButton.setOnClickListener(new NumberAddSubmitClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repayment_number_add);
        Bundle bundle = getIntent().getExtras();
        menuType = bundle.getInt("menu");
        // For kind 3, only the titles and hints change here; initViews still runs afterwards and
        // finds the same number fields.
        if (menuType == 3) {
            TextView titleText = (TextView) findViewById(R.id.numberText);
            titleText.setText("信用卡号");
            TextView hintText = (TextView) findViewById(R.id.number_mobile);
            hintText.setHint("请输入信用卡号");
            TextView titleText1 = (TextView) findViewById(R.id.numberText1);
            titleText1.setText("信用卡号");
            TextView hintText1 = (TextView) findViewById(R.id.number_mobile_confirm);
            hintText1.setHint("请再次输入信用卡号");
        }
        initViews();
        bindListeners();
    }

}
