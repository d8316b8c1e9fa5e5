/*
 * Form for adding a payee with account type "0". submitGather opens a loading dialog, builds an
 * AddPayeeRequest from the number and name fields with the branch set to the user's sndMbrCd, and
 * sends it to saveCallback. checkPayee sends a RequestCheckPayee of the same type to loadCallback.
 * Nothing in this class checks the typed values before sending.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AddPayeeRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.util.Common;

public class ActivityNewGather extends ActivityBase {

	EditText gatherNumEdit;
	EditText gatherNameEdit;
	Button saveButton;

	Context context = this;

	SettingListener saveCallback = new GatherAddCallback(this);
	TicketListener loadCallback = new NewGatherListCallbackImpl(this);

	private void initViews() {
		gatherNumEdit = (EditText) findViewById(R.id.inner_new_gather_num);
		gatherNameEdit = (EditText) findViewById(R.id.inner_new_gather_name);
		saveButton = (Button) findViewById(R.id.inner_new_gather_button);
	}

	private void initListeners() {
		saveButton.setOnClickListener(new NewGatherSaveClickListener(this));
	}

	final void submitGather() {
		Common.showLoadingDialogWithListeners(this);

		AddPayeeRequest addGatherMRWS = new AddPayeeRequest();
		addGatherMRWS.payeeAccount = gatherNumEdit.getText().toString();
		addGatherMRWS.payeeName = gatherNameEdit.getText().toString();
		addGatherMRWS.alias = "";
		addGatherMRWS.accountType = "0";
		// AppConfig.userInfo must be set before submitting, since its sndMbrCd fills the branch
		// id.
		addGatherMRWS.payeeBranchId = AppConfig.userInfo.sndMbrCd;
		addGatherMRWS.openBranchName = "";

		RequestManager.getInstance().sendRequest(addGatherMRWS, this.saveCallback);
	}

	public final void checkPayee() {
		RequestCheckPayee checkPayeeWS = new RequestCheckPayee();
		// Uses the same type "0" as submitGather, so the check covers the kind of payee this form
		// adds.
		checkPayeeWS.accountType = "0";
		RequestManager.getInstance().sendRequest(checkPayeeWS, this.loadCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gather_msg_new_gather);

		initViews();
		initListeners();
	}

}
