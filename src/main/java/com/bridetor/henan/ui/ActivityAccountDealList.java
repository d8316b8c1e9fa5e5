/*
 * Lists the transactions of one account. The first page comes from indexed intent extras, and the
 * more button asks the server for the next four records. dealList is created in onCreate before
 * loadIntentData fills it, and only then is the adapter built and given this activity, with
 * dealListView's height fixed afterwards. The more button sends a TransactionDetailsRequest
 * through RequestManager with dealCallback, which is also built with this activity.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.TransactionDetailsRequest;
import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.model.response.QueryListener;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.List;

public class ActivityAccountDealList extends ActivityBase implements
		View.OnClickListener {
	public AccountDealItem[] dealItems;
	ListView dealListView;
	TextView balAcctText;
	TextView detailNumText;
	TextView headerText1;
	TextView headerText2;
	TextView headerText3;
	TextView headerText4;
	Button moreButton;

	public String[] itemTexts1;
	public String[] itemTexts2;
	public String[] itemTexts3;
	public String[] itemTexts4;
	public String[] itemTexts5;
	public String[] itemTexts6;
	public String[] itemTexts7;
	public String[] itemTexts8;
	public int itemCount;
	public int totalCount;
	/**
	 * Raw list of AccountDealItem objects; its size decides the next page's start position and
	 * whether more records remain.
	 */
	List dealList;
	AccountDealAdapter dealAdapter;

	Context context5 = this;
	QueryListener dealCallback = new AccountDealListCallback(this);

	String dealStartDate;
	String dealEndDate;
	Handler handler = new AccountDealListHandler(this);
	private final int typeFirst = 1;
	private final int typeSecond = 2;
	/**
	 * Page size of four, used both for hiding the more button and as the count asked for per
	 * request.
	 */
	private final int typeFourth = 4;

	public void bindViews() {
		dealListView = (ListView) findViewById(R.id.dealdetail_list);

		balAcctText = (TextView) findViewById(R.id.detail_num);

		moreButton = (Button) findViewById(R.id.more_button);
		// Item taps are wired only when sndMbrCd equals "6100"; a null sndMbrCd throws
		// NullPointerException here.
		if (AppConfig.userInfo.sndMbrCd.equals("6100")) {
			dealListView.setOnItemClickListener(new DealItemClickListener(this));
		}
	}

	public void loadIntentData() {

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String balAcct = bundle.getString("balAcct");
			// 银行卡号
			balAcctText.setText(balAcct);
			itemCount = bundle.getInt("length");
			// Fewer than four items means the first page was not full, so no further page is
			// offered.
			if (itemCount < typeFourth) {
				moreButton.setVisibility(View.GONE);
			}

			if (itemCount != 0) {
				// Keys carry the index as a suffix; a length of 3 reads "debitAmts0" through
				// "debitAmts2" and likewise for each field.
				for (int i = 0; i < itemCount; i++) {
					AccountDealItem item = new AccountDealItem();
					item.debitAmount = bundle.getString("debitAmts" + i);
					item.balance = bundle.getString("bals" + i);
					item.loanCreditFlag = bundle.getString("loanCreditFlgs" + i);
					item.creditAmount = bundle.getString("creditAmts" + i);
					item.tranDate = bundle.getString("tranDts" + i);
					item.remark = bundle.getString("remarks" + i);
					item.transChannel = bundle.getString("transChnls" + i);
					item.oppositeAccount = bundle.getString("oppoAcct" + i);
					item.oppositeAccountName = bundle.getString("oppoAcctNm" + i);
					item.memo = bundle.getString("memos" + i);
					dealList.add(item);
					// The date range is re-read on every pass with the same keys, so it is set
					// only when at least one item exists.
					dealStartDate = bundle.getString("dealStDate");
					dealEndDate = bundle.getString("dealEndDate");
				}
			}

			// "total" must hold an integer string; a missing or non-numeric value makes parseInt
			// throw NumberFormatException. When the loaded count reaches it, the button is hidden.
			if (dealList.size() == Integer.parseInt(bundle.getString("total"))) {
				moreButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Drops rapid repeat taps before any request is built.
		if (Common.isDoubleClick()) {
			return;
		}
		int id = view.getId();
		switch (id) {

		case R.id.more_button:
			// Common.dialogDismissed acts as a busy flag. It is set before sending, so further
			// taps send nothing until it is cleared again.
			if (!Common.dialogDismissed) {
				Common.dialogDismissed = true;
				Common.showLoadingDialogWithListeners(context5);
				TransactionDetailsRequest request = new TransactionDetailsRequest();
				request.account = balAcctText.getText().toString();
				request.beginDate = dealStartDate;
				request.endDate = dealEndDate;
				// Position is one-based and follows the loaded items: with 4 loaded, the request
				// starts at 5 and asks for 4.
				String startNum = String.valueOf(dealList.size() + 1);

				request.turnPageBeginPos = startNum;
				String num = String.valueOf(typeFourth);
				request.turnPageShowCount = num;

				RequestManager.getInstance().sendRequest(request, dealCallback);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_detail_list);
		bindViews();

		// Must exist before loadIntentData, which adds to it.
		dealList = new ArrayList();
		loadIntentData();
		dealAdapter = new AccountDealAdapter(this, context5);
		dealListView.setAdapter(dealAdapter);
		// Runs after setAdapter so the height reflects the loaded rows.
		Common.fixListViewHeight(dealListView);
		moreButton.setOnClickListener(this);
	}
}
