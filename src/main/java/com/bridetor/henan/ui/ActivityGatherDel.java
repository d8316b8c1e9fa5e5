/*
 * Screen for deleting one payee, whose number and name arrive as intent extras. submit sends
 * RequestDeletePayee for the number shown on screen, with DeletePayeeCallbackImpl receiving the
 * reply. queryStatus sends RequestCheckPayee with account type "0", with PayeeListCallbackImpl
 * receiving the reply. onCreate sends neither request; they run only when other code calls submit
 * or queryStatus.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestDeletePayee;
import com.bridetor.henan.model.response.RefundListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.util.Common;

/**
 * 删除行内外应用界面
 */
public class ActivityGatherDel extends ActivityBase {

	TextView numText;
	TextView nameText;
	TextView statusText;
	Button button;
	/**
	 * Both callbacks are created as field initializers, so they already hold this activity before
	 * onCreate runs.
	 */
	RefundListener queryListener = new DeletePayeeCallbackImpl(this);
	TicketListener statusListener = new PayeeListCallbackImpl(this);

	Context context = this;

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		numText = (TextView) findViewById(R.id.mag_gather_inner_num);
		nameText = (TextView) findViewById(R.id.mag_gather_inner_name);
		button = (Button) findViewById(R.id.mag_gather_inner_button);
	}

	private void bindListeners() {
		button.setOnClickListener(new GatherDelBackClick(this));

	}

	/**
	 * 初始化值
	 */
	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// With no extras both views stay empty, and submit would then send an empty payee
			// account.
			numText.setText(b.getString("inner_gather_num"));
			nameText.setText(b.getString("inner_gather_nm"));
		}
	}

	/**
	 * 提交
	 */
	final void submit() {
		// The loading dialog opens before the request is sent, and it is not closed anywhere in
		// this class.
		Common.showLoadingDialogWithListeners(context);
		RequestDeletePayee request = new RequestDeletePayee();
		// The account number is read back from the displayed text, so the request deletes exactly
		// the number the user sees.
		request.payeeAccount = numText.getText().toString();
		RequestManager.getInstance().sendRequest(request, queryListener);
	}

	/**
	 * 查询收款人
	 */
	public final void queryStatus() {
		RequestCheckPayee request = new RequestCheckPayee();
		// Type "0" is the same value that ActivityGatherMag.queryInnerAccounts sends.
		request.accountType = "0";
		RequestManager.getInstance().sendRequest(request, statusListener);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_gather_inner);
		bindViews();
		bindListeners();
		readExtras();
	}
}
