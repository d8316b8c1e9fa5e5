/*
 * Payee management menu with two rows: the inner row goes to SubmitClickListener and the outer row
 * to GatherClickListener. queryInnerAccounts and queryOuterAccounts both send RequestCheckPayee,
 * with account type "0" and "2" respectively. Each shows the loading dialog first and gives the
 * reply to its own callback. A child screen that returns result 11 makes this menu return 11 as
 * well and close.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TableRow;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.util.Common;

/**
 * 收款人管理
 */
public class ActivityGatherMag extends ActivityBase {
	TableRow innerRow;
	TableRow outerRow;
	private String selectedType;

	Context context = this;

	/**
	 * 绑定点击事件
	 */
	public void bindListeners() {
		innerRow.setOnClickListener(new SubmitClickListener(this));
		outerRow.setOnClickListener(new GatherClickListener(this));
	}

	/**
	 * 绑定id值
	 */
	public void bindViews() {
		innerRow = (TableRow) findViewById(R.id.acct_mag_gather_inner);
		outerRow = (TableRow) findViewById(R.id.acct_mag_gather_outer);
	}

	/**
	 * 监听回调
	 */
	TicketListener innerListener = new GatherMagPayeeCallback(this);
	TicketListener outerListener = new PayeeQueryCallback(this);

	/**
	 * 查询行内账户
	 */
	public final void queryInnerAccounts() {
		Common.showLoadingDialogWithListeners(context);
		RequestCheckPayee request = new RequestCheckPayee();
		request.accountType = "0";
		RequestManager.getInstance().sendRequest(request, innerListener);
	}

	/**
	 * 查询行外账户
	 */
	public final void queryOuterAccounts() {
		Common.showLoadingDialogWithListeners(context);
		RequestCheckPayee request = new RequestCheckPayee();
		request.accountType = "2";
		RequestManager.getInstance().sendRequest(request, outerListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing result 11 upward lets a chain of stacked screens close back to the screen that
		// opened this menu. Other result codes leave the menu open.
		if (resultCode == 11) {
			this.setResult(11);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acct_gather_mag);
		// bindViews must come first, because bindListeners dereferences innerRow and outerRow.
		this.bindViews();
		this.bindListeners();
	}
}
