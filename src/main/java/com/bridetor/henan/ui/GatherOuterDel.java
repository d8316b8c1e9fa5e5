/*
 * Shows one cross-bank payee passed in the extras, and sends requests to delete it or to fetch
 * payees of account type 2. Both requests go through RequestManager. Replies are delivered to the
 * DeleteCrossBankPayeeCallback and PayeeListCallback held in fields. The submit button is wired to
 * GatherOuterDelBackListener.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.RefundListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestDeletePayee;
import com.bridetor.henan.util.Common;

public class GatherOuterDel extends ActivityBase {
	TextView numView;
	TextView nameView;
	TextView orgView;
	Button submitButton;
	Context context = this;

	private void initViews() {
		numView = (TextView) findViewById(R.id.mag_gather_outer_num);
		nameView = (TextView) findViewById(R.id.mag_gather_outer_name);
		orgView = (TextView) findViewById(R.id.mag_gather_outer_org);
		submitButton = (Button) findViewById(R.id.mag_gather_inner_button);
	}
	
	private void bindListeners() {
		submitButton.setOnClickListener(new GatherOuterDelBackListener(this));
	}
	
	public void fillFromIntent() {
		Bundle bundle = getIntent().getExtras();
		// Without extras the three views keep the text the layout gave them.
		if (bundle != null) {
			numView.setText(bundle.getString("gather_mag_outer_num"));
			nameView.setText(bundle.getString("gather_mag_outer_nm"));
			orgView.setText(bundle.getString("gather_mag_outer_org"));
		}
	}
	
	final void submitOuterGather() {
		// The loading dialog is shown before sending. The account number is read back from the
		// displayed view, so fillFromIntent must have run first.
		Common.showLoadingDialogWithListeners(this);
		
		RequestDeletePayee request = new RequestDeletePayee();
		request.payeeAccount = numView.getText().toString();
		RequestManager.getInstance().sendRequest(request, queryCallback);
	}
	
	public final void requestOuterTypes() {
		RequestCheckPayee request = new RequestCheckPayee();
		request.accountType = "2";
		
		RequestManager.getInstance().sendRequest(request, typeCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_gather_outer);
		initViews();
		bindListeners();
		fillFromIntent();
	}
	
	/**
	 * Both callbacks are created with this activity at construction, and they receive it so they
	 * can act on replies.
	 */
	RefundListener queryCallback = new DeleteCrossBankPayeeCallback(this);
	TicketListener typeCallback = new PayeeListCallback(this);
}
