/*
 * Form for adding a payee with account type "2" whose organization is chosen on another screen.
 * The org row's listener opens that screen, and onActivityResult hands its result to setOrgResult,
 * which stores both the displayed name and orgId. The activity may be recreated while the other
 * screen is open, so onSaveInstanceState copies the typed number and name into static fields and
 * setOrgResult writes them back. submitGather sends orgId as the branch id and the shown
 * organization name as openBranchName.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AddPayeeRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.util.Common;

public class ActivityNewGatherOuter extends ActivityBase {

	EditText gatherNumEdit;
	EditText gatherNameEdit;
	TextView orgText;
	RelativeLayout orgRow;
	Button saveButton;

	Context context = this;

	SettingListener saveCallback = new OuterGatherSaveCallbackImpl(this);
	TicketListener loadCallback = new OuterGatherListCallbackImpl(this);

	/**
	 * Null until an organization result arrives; submitGather sends whatever it holds at that
	 * moment.
	 */
	private String orgId;

	// kept across re-creation while the organization list is shown
	private static String savedGatherNum;
	private static String savedGatherName;

	/**
	 * Both request-code constants equal 1; onActivityResult matches against REQUEST_CODE_ORG.
	 */
	private final int REQUEST_CODE_ORG = 1;
	private static final int REQUEST_CODE_ORG_LIST = 1;

	private void initViews() {
		gatherNumEdit = (EditText) findViewById(R.id.outer_new_gather_num);
		gatherNameEdit = (EditText) findViewById(R.id.outer_new_gather_name);
		orgRow = (RelativeLayout) findViewById(R.id.outer_new_gather_orgRow);
		orgText = (TextView) findViewById(R.id.outer_new_gather_org);
		saveButton = (Button) findViewById(R.id.outer_new_gather_button);
	}

	private void initListeners() {
		saveButton.setOnClickListener(new OuterSaveClickListener(this));
		orgRow.setOnClickListener(new OuterOrgRowClickListener(this));
	}

	final void submitGather() {
		Common.showLoadingDialogWithListeners(this);

		AddPayeeRequest addGatherMRWS = new AddPayeeRequest();
		addGatherMRWS.payeeAccount = gatherNumEdit.getText().toString();
		addGatherMRWS.payeeName = gatherNameEdit.getText().toString();
		addGatherMRWS.alias = "";
		addGatherMRWS.payeeBranchId = orgId;
		addGatherMRWS.accountType = "2";
		addGatherMRWS.openBranchName = orgText.getText().toString();

		RequestManager.getInstance().sendRequest(addGatherMRWS, this.saveCallback);
	}

	public void setOrgResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Common.logDebug("newGather " + extras.getString("outer_gather_org"));
			orgText.setText(extras.getString("outer_gather_org"));
			Common.logDebug("outer = " + extras.getString("outer_gather_orgid"));
			orgId = extras.getString("outer_gather_orgid");
			Common.logDebug("orgId = " + orgId);
		}
		// The fields are restored even when the result carries no extras; the values come from the
		// last onSaveInstanceState and are null if none has run yet.
		gatherNumEdit.setText(savedGatherNum);
		gatherNameEdit.setText(savedGatherName);

	}

	public final void checkPayee() {
		RequestCheckPayee checkPayeeWS = new RequestCheckPayee();
		checkPayeeWS.accountType = "2";
		RequestManager.getInstance().sendRequest(checkPayeeWS, this.loadCallback);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Static fields outlive this instance, so the text survives the activity being recreated
		// within the same process.
		savedGatherNum = gatherNumEdit.getText().toString();
		savedGatherName = gatherNameEdit.getText().toString();
		Common.logDebug("new Gather = " + savedGatherNum);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are skipped, so the organization, orgId and typed fields stay as they
		// were.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_CODE_ORG:
				setOrgResult(data);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gather_msg_new_gatherouter);
		initViews();
		initListeners();
	}

}
