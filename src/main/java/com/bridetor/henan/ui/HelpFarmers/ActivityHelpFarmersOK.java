/*
 * Result screen that shows the payer account, amount, receiver name and a fourth value, all read
 * from its starting intent's extras, with one OK button. onCreate must run initViews before
 * bindListeners and fillFieldsFromExtras, since both use the views it finds.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityHelpFarmersOK extends ActivityBase {
	private Button okButton;
	private TextView payAcctView;
	private TextView transAmtView;
	private TextView recNameView;
	private TextView feeView;
	private View nameLayoutView;
	private RelativeLayout nameLayout;
	int statusCode;
	private Context context = this;
	TextView titleView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.farmers_transfer_ok);

		initViews();
		bindListeners();
		fillFieldsFromExtras();
	}

	public void initViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);
		payAcctView = (TextView) findViewById(R.id.inner_ok_payacct);
		transAmtView = (TextView) findViewById(R.id.inner_ok_transamt);
		recNameView = (TextView) findViewById(R.id.inner_ok_recnm);
		feeView = (TextView) findViewById(R.id.inner_ok_fee);
		titleView = (TextView) findViewById(R.id.success_title);
		nameLayoutView = findViewById(R.id.viewname);
		nameLayout = (RelativeLayout) findViewById(R.id.name);

	}

	public void bindListeners() {
		okButton.setOnClickListener(new OkClickListener(this));
	}

	public void fillFieldsFromExtras() {
		final Bundle bundle = getIntent().getExtras();
		// Without extras, the views keep their layout text.
		if (bundle != null) {
			payAcctView.setText(bundle.getString("pyrAcctNb"));
			// The amount gets a 元 (yuan) suffix. A missing transAmt would show as "null元", because
			// string concatenation turns null into the text null.
			transAmtView.setText(bundle.getString("transAmt") + "元");
			recNameView.setText(bundle.getString("merName"));
			// feeView shows the merNode extra, the same key under which
			// ActivityHelpFarmers.goToConfirm sends the merchant number.
			feeView.setText(bundle.getString("merNode"));
		}
	}
}
