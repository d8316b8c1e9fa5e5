/*
 * Account picker shared by many transaction flows. Extras supply a flow flag and indexed account,
 * type and branch values; InnerAccountAdapter lists them and SearchItemClickListener handles taps.
 * queryAccountDetails and queryAccountBalance each record the chosen account, show the loading
 * dialog and send a RawRequest built from name/value pairs. Replies go to
 * LoanQueryResponseCallback and CardLoanResponseCallback respectively. The flow flag only chooses
 * the title text, and result 11 from a later screen closes this one.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.util.Common;

/**
 * 行内搜索账户
 */
public class ActivityInnerSearch extends ActivityBase {
	private ListView listView;
	TextView numText;
	TextView nameText;
	TextView statusText;
	TextView titleView;

	ServerRequest[] items = null;
	String[] accounts = null;
	String[] openBranches = null;
	String[] accountTypes = null;
	int count = 0;
	int pageCount;
	RawRequest request;
	/**
	 * firstPageListener receives replies from queryAccountDetails, and summaryListener receives
	 * replies from queryAccountBalance.
	 */
	LoginListener firstPageListener = new LoanQueryResponseCallback(this),
			summaryListener = new CardLoanResponseCallback(this);

	String[][] requestParams;

	int transferFlag = 0;
	String accountNumber;
	String[] typeCodes = { "01", "02", "03", "04" };
	boolean flag = false;

	public static final int REQUEST_CODE = 1333;

	Context context = this;
	/**
	 * Sent as the page-size parameter, converted to the string "5".
	 */
	public static final int PAGE_SIZE = 5;

	public void bindAdapter() {
		listView.setAdapter(new InnerAccountAdapter(this, context));
	}

	public void queryAccountDetails(String accountNumber) {
		// The field is overwritten before each request, so it always holds the account of the most
		// recent query.
		this.accountNumber = accountNumber;
		Common.showLoadingDialogWithListeners(context);

		// Each row is a {name, value} pair. Row 2 sets the start position to "1", so the request
		// asks for the first page, and row 3 sets the page size, giving {"turnPageShowQnt", "5"}.
		String[][] params = new String[4][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS5000270";
		params[1][0] = "accNb";
		params[1][1] = accountNumber;
		params[2][0] = "turnPageBgnPos";
		params[2][1] = "1";
		params[3][0] = "turnPageShowQnt";
		params[3][1] = PAGE_SIZE + "";
		RawRequest pageRequest = new RawRequest(params);
		RequestManager.getInstance().sendRequest(pageRequest, firstPageListener);
	}

	public void bindViews() {
		listView = (ListView) findViewById(R.id.accountListview);
		titleView = (TextView) findViewById(R.id.inner_account_title);
	}

	public void queryAccountBalance(String accountNumber) {
		this.accountNumber = accountNumber;
		Common.showLoadingDialogWithListeners(context);
		// This request carries only the service type and the account number, with no paging rows.
		String[][] params = new String[2][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS5000260";
		params[1][0] = "accNb";
		params[1][1] = accountNumber;
		RawRequest summaryRequest = new RawRequest(params);
		RequestManager.getInstance().sendRequest(summaryRequest, summaryListener);
	}

	public void bindListeners() {
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// A missing "flag_transfer" reads as 0, which falls to the default title in onCreate.
			transferFlag = b.getInt("flag_transfer");
			count = b.getInt("length");
			items = new ServerRequest[count];
			accounts = new String[count];
			accountTypes = new String[count];
			openBranches = new String[count];
			// For example, "length" 1 reads "acct0", "acctTyp0" and "openBrchNm0"; accounts,
			// accountTypes and openBranches share each index.
			for (int i = 0; i < items.length; i++) {
				accounts[i] = b.getString("acct" + i);
				accountTypes[i] = b.getString("acctTyp" + i);
				openBranches[i] = b.getString("openBrchNm" + i);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			this.setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inner_list);
		bindViews();
		readExtras();
		bindAdapter();
		bindListeners();
		// This switch runs after readExtras, because the flag comes from the extras. Several flags
		// share one title: 20 to 23 all give the same text, and 12 is grouped with 50 and 51. Any
		// unlisted flag, such as 0 or 13, gets the default title.
		switch (transferFlag) {
		case 1:
			titleView.setText("行内转账");
			break;
		case 2:
			titleView.setText("跨行转账");
			break;
		case 3:
			titleView.setText("转账交易查询");
			break;
		case 4:
			titleView.setText("手机充值");
			break;
		case 5:
			titleView.setText("下挂账户间转账");
			break;
		case 6:
			titleView.setText("活期转定期");
			break;
		case 7:
			titleView.setText("定期转活期");
			break;
		case 8:
			titleView.setText("预约取款");
			break;
		case 9:
			titleView.setText("预约查询");
			break;
		case 10:
			titleView.setText("支付宝");
			break;
		case 11:
			titleView.setText("信用卡");
			break;
		case 20:
		case 21:
		case 22:
		case 23:
			titleView.setText("大海卡");
			break;
		case 30:
		case 31:
		case 32:
		case 33:
			titleView.setText("签约管理");
			break;
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
			titleView.setText("社保业务");
			break;
		case 12:
		case 50:
		case 51:
			titleView.setText("手机号转账");
			break;
		case 52:
		case 53:
			titleView.setText("便民卡");
			break;
		case 60:
			titleView.setText("缴费通");
			break;
		default:
			titleView.setText("账户查询");
			break;
		}
	}

}
