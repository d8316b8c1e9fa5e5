/*
 * Shows the results of the transfer-history search. The first page arrives as indexed bundle
 * extras from the search screen. loadExtras turns these into DealRecord objects in the records
 * list, and setupList binds a DealTransferAdapter to the list view. The "more" button sends a
 * TransferQueryRequest for the next page, starting just past the records already loaded. The reply
 * goes to DealTransferQueryListener, and DealTransferHandler is available for posting work back to
 * this activity. onCreate needs a set order: find the views, create the records list, load the
 * extras, then build the adapter.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.TransferQueryRequest;
import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.model.response.StatementListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账历史明细查询结果2页面
 */
public class DealTransfer2 extends ActivityBase implements View.OnClickListener {

	View gatherView;
	RelativeLayout gatherLayout;
	View numView;
	RelativeLayout numLayout;
	TextView acctText;
	TextView dateText;
	public DealTransferAdapter adapter;
	int recordCount;
	public DealRecord[] records2;

	private final int startRequestCode = 1;
	private final int endRequestCode = 2;

	public String[] tranDates = null;
	public String[] acctNumbers = null;
	public String[] payeeNames = null;
	public String[] amounts = null;
	public String[] channels = null;
	public String[] statuses = null;
	public String[] statusCodes;
	public String[] fees = null;
	public String[] receiverServices = null;
	public String[] openBranches = null;

	String startDate;
	String endDate;

	/**
	 * The value comes from the "turnPageTotalQnt" extra and is compared with the number of loaded
	 * records to decide whether paging can continue.
	 */
	private int totalPages;

	/**
	 * This is a raw List of DealRecord objects. loadExtras adds to it, and onClick reads its size
	 * as the paging offset.
	 */
	List records;

	TextView detailText1;
	TextView detailText2;
	TextView detailText3;
	TextView detailText4;
	TextView detailText5;
	TextView detailText6;
	TextView detailText7;
	TextView detailText8;
	TextView detailText9;

	ListView transList;

	int index;

	Context context = this;

	Button moreButton;

	/**
	 * 查询结果回调接口
	 */
	StatementListener requestCallback = new DealTransferQueryListener(this);

	Handler handler = new DealTransferHandler(this);

	public void findViews() {

		acctText = (TextView) findViewById(R.id.trans2_acct);
		dateText = (TextView) findViewById(R.id.trans2_date);
		transList = (ListView) findViewById(R.id.transList);
		moreButton = (Button) findViewById(R.id.trans_more_button);
	}

	/**
	 * 设置 gather 布局的可见性
	 */
	public void showGatherLayout(int show, View layout) {
		// The views are looked up inside the layout that is passed in, not in the activity, so the
		// method can switch the gather block of one inflated view. show takes View visibility
		// constants such as View.GONE.
		gatherView = (View) layout
				.findViewById(R.id.deal_tranfer2_gather_Layout_view);
		gatherLayout = (RelativeLayout) layout
				.findViewById(R.id.deal_tranfer2_gather_Layout);
		gatherView.setVisibility(show);
		gatherLayout.setVisibility(show);
	}

	/**
	 * 为交易列表设置适配器
	 */
	public void setupList() {

		adapter = new DealTransferAdapter(this, context);
		transList.setAdapter(adapter);

		// Common.fixListViewHeight is applied after the adapter is set, so it works with the
		// adapter's rows.
		Common.fixListViewHeight(transList);

	}

	/**
	 * 设置 num 布局的可见性
	 */
	public void showNumLayout(int show, View layout) {
		numView = (View) layout
				.findViewById(R.id.deal_tranfer2_num_Layout_view);
		numLayout = (RelativeLayout) layout
				.findViewById(R.id.deal_tranfer2_num_Layout);
		numView.setVisibility(show);
		numLayout.setVisibility(show);
	}

	/**
	 * 加载上一页面的记录集
	 */
	public void loadExtras() {

		Bundle bundle = DealTransfer2.this.getIntent().getExtras();

		if (bundle != null) {
			recordCount = bundle.getInt("length");
			String totalPages1 = bundle.getString("turnPageTotalQnt");
			// Integer.parseInt throws if "turnPageTotalQnt" is missing or is not a number.
			totalPages = Integer.parseInt(totalPages1);

			// When "length" is 0, the account, the dates and the records are left empty, and the
			// more button keeps its layout visibility.
			if (recordCount != 0) {
				acctText.setText(bundle.getString("balAcct"));

				startDate = bundle.getString("transStDate");
				endDate = bundle.getString("transEndDate");

				dateText
						.setText(Common.toDashDate(startDate) + "/"
								+ Common.toDashDate(endDate));

				// The keys carry the record index as a suffix. For example, with length 3 the
				// dates are read from "tranDts0", "tranDts1" and "tranDts2".
				for (int i = 0; i < recordCount; i++) {

					DealRecord dealRecord = new DealRecord();
					dealRecord.tranDate = bundle.getString("tranDts" + i);
					dealRecord.payeeAccount = bundle.getString("pyeAcctNbs" + i);
					dealRecord.payeeName = bundle.getString("pyeNms" + i);
					dealRecord.tranAmount = bundle.getString("tranAmts" + i);
					dealRecord.tramway = bundle.getString("tramways" + i);
					dealRecord.tranStatus = bundle.getString("tranSts" + i);
					dealRecord.tranStatusCode = bundle.getString("tranSttCds" + i);
					dealRecord.fee = bundle.getString("fees" + i);
					dealRecord.receiverService = bundle.getString("rcvAcctSvcrs" + i);
					dealRecord.openBranch = bundle.getString("openBrchNms" + i);
					dealRecord.addMsg = bundle.getString("memo" + i);

					records.add(dealRecord);

				}
				// The more button is hidden once the number of loaded records equals
				// turnPageTotalQnt. For example, 5 loaded against a value of 5 leaves nothing to
				// fetch.
				if (records.size() == totalPages) {
					moreButton.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {

			switch (v.getId()) {

			case R.id.trans_more_button:

				Common.showLoadingDialogWithListeners(context);

				TransferQueryRequest request = new TransferQueryRequest();
				request.account = acctText.getText().toString();
				request.beginDate = startDate;
				request.endDate = endDate;

				Common.logDebug("request.bgnDt = " + request.beginDate);
				Common.logDebug("request.endDt = " + request.endDate);

				// The begin position counts from 1. With 5 records loaded, the next request starts
				// at 6 and asks for defaultRange records, which is 5 unless DealTransferSearch
				// changes it.
				request.turnPageBeginPos = String.valueOf(records.size() + 1);
				request.turnPageShowCount = String
						.valueOf(DealTransferSearch.defaultRange);

				RequestManager.getInstance().sendRequest(request,
						requestCallback);
				// The method returns right after sending; the response arrives later through
				// requestCallback.
				return;
			default:
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_trans_2);
		findViews();
		// The list must exist before loadExtras, because loadExtras adds records to it.
		records = new ArrayList();
		loadExtras();

		// The adapter is built after loadExtras, so the records are already loaded when the list
		// is bound.
		setupList();
		moreButton.setOnClickListener(this);
	}
}
