/*
 * First screen of the notice-deposit transfer and notice flows. The caller's int extra "notice" (1
 * or 2) picks the title and travels on to the sub-account list. Tapping the account row sends an
 * account-list RawRequest, whose reply opens a chooser through AcctListCallback. The next button
 * asks PluginProxy for the pay password; onPayPwd then sends a SubAccountRequest, and
 * submitCallback packs each returned AccountInfo into indexed extras and opens
 * ActivityFinancialRegularEntireCheckChild. A result code of 11 from any later screen finishes
 * this one with 11 as well, so the whole chain closes together.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.plugin.PluginProxy;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.model.response.PaymentListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.SubAccountRequest;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.response.ResponseSubAccount;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 约定存款全部支取
 */
public class ActivityFinancialRegularEntire extends ActivityBase implements PluginProxy.PayPwdListener {

	/**
	 * Set in submitTransfer from the account the plugin returned, and read by submitCallback to
	 * fill balAcct.
	 */
	String pendingAccount;
	/**
	 * These statics outlive any single instance of the screen; saveState writes promptPayAccount,
	 * queryText and amountValue, and loadData reads them back.
	 */
	static String promptPayAccount = "请选择付款账户";
	static String queryText = "进行余额查询";
	static String payAcctValue = "";
	static String queryValue = "";
	static String amountValue = "";
	static String memoValue = "";
	static boolean edited = false;

	/**
	 * 转入账户
	 */
	TextView payNumView;
	/**
	 * 转入账号整跳行
	 */
	TableRow numRow;
	/**
	 * 转入账户通知显示
	 */
	TextView queryView;
	/**
	 * 转入金额
	 */
	EditText amountEdit;
	/**
	 * 勾选部分排序
	 */
	LinearLayout numLayout;
	/**
	 * 复选框
	 */
	CheckBox checkBox;
	/**
	 * 转入账户图片新增
	 */
	LinearLayout notifyLayout;
	/*
	 * 部分通知
	 */
	Spinner spinner;
	TableRow notifyRow;
	String amountText;
	EditText noticeEdit;

	String transferAccount;

	private Button nextButton;

	int noticeType;

	String currentType = "1";

	/**
	 * 上下文
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_entire);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		bindListeners();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// getInt gives 0 when "notice" is absent, and 0 leaves the layout's own title. The
			// same value is later sent to the plugin as a decimal string and forwarded as "notice"
			// to the sub-account list.
			noticeType = b.getInt("notice");
			if (noticeType == 1) {
				TextView title = ((TextView) this.findViewById(R.id.mtitle));
				title.setText("通知存款转活期");
				// The special-member check reads AppConfig.userInfo, so it must be set before this
				// screen opens.
				if (AppConfig.userInfo.isSpecialMember) {
					title.setText("周周乐转活期");
				}
			} else if (noticeType == 2) {
				((TextView) this.findViewById(R.id.mtitle)).setText("通知存款通知");
			}
		}
	}

	private static final int REQUEST_CODE_1 = 1;
	private static final int REQUEST_CODE_4 = 4;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 is relayed upward so every screen of the flow closes. Code 100 is the account
		// chooser's answer, and its "acct" extra becomes the displayed account; this branch
		// expects data to be non-null.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 100) {
			Bundle b = data.getExtras();
			if (null != b) {
				String note = b.getString("acct");
				payNumView.setText(note);
			}
		}
	}

	private LayoutInflater inflater;

	/**
	 * 初始化界面组件
	 */
	public void initViews() {
		// 部分通知支取
		numRow = (TableRow) findViewById(R.id.tablerow_num);// 转入账号的TableRow
		payNumView = (TextView) findViewById(R.id.inner_pay_num);
		nextButton = (Button) this.findViewById(R.id.inner_confirm_next_button);
	}
	/**
	 * 初始化事件
	 */
	public void bindListeners() {
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The plugin gets the current account text, the notice type as a string such as
				// "1", and the fixed arguments shown. It answers through onPayPwd on this
				// activity, which is why the class implements PluginProxy.PayPwdListener.
				PluginProxy
						.getInstance()
						.onGetPayPwd(
								ActivityFinancialRegularEntire.this,
								payNumView.getText().toString(),
								"000",
								PluginProxy.FUNC_FLAG_4,
								Integer.toString(ActivityFinancialRegularEntire.this.noticeType), (String) null, "0", null, null, null);
			}
		});
		
		numRow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 账户列表由 queryAccounts 取回，选中的账户以 100 返回
				queryAccounts();
			}
		});
		
	}

	/**
	 * 载入文件
	 */
	public void loadData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			/* 查询状态： 是进行余额查询还是明细查询 */
			if (!queryText.equals("进行余额查询")) {
				this.queryView.setText(queryText);
			}
			/* 金额 */
			this.amountEdit.setText(amountValue);
		} else {
			payNumView.setText(promptPayAccount);
			this.queryView.setText(queryText);
			this.amountEdit.setText(amountValue);
		}
	}

	/**
	 * 查询余额
	 */
	final void queryBalance() {
		Common.showLoadingDialogWithListeners(this);
			BalanceRequest request = new BalanceRequest();
			request.account = payNumView.getText().toString();
			request.queryPassword = "";
			RequestManager.getInstance().sendRequest(request, balanceCallback);
	}

	/**
	 * 余额查询回调
	 */
	private ProductListener balanceCallback = new ProductListener() {

		/**
		 * 请求发送结束
		 */
		public void onReceive(ResponseBalance responseData) {
			Common.dismissProgress();
		}
	};

	private RechargeListener noticeCallback = new RechargeListener() {

		/**
		 * 请求结束:账户列表界面选中的账户以 100 返回
		 */
		public void onReceive(ResponseAccountList2 responseData) {
			// Only a success code with no accounts is handled here, and only this branch dismisses
			// the loading dialog. Every other response, whatever its code, goes to
			// AcctListCallback.openAccountList.
			if (responseData.msgProCode.equals(CallbackRegistry.zeroCode) && responseData.accounts == null) {
				Common.dismissProgress();
				Common.showOkDialog(context, "没有找到可通知账户信息");
			} else {
				AcctListCallback.openAccountList(ActivityFinancialRegularEntire.this, responseData);
			}
		}
	};

	private PaymentListener submitCallback = new PaymentListener() {

		/**
		 * 请求结束:账户下的存款列表,选中一笔后进入支取确认
		 */
		@Override
		public void onReceive(ResponseSubAccount responseData) {
			Common.dismissProgress();
			// On a code other than zeroCode, a session dialog is shown and no screen is opened.
			if (!responseData.msgProCode.equals(CallbackRegistry.zeroCode)) {
				Common.showSessionDialog(context, responseData.msgProCode, "提示", responseData.msgDesc);
				return;
			}
			AccountInfo[] infos = responseData.accounts;
			if (infos == null) {
				Common.showOkDialog(context, "没有找到可支取的存款");
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("balAcct", pendingAccount);
			// Each deposit gets keys suffixed with its index; two deposits give acctKind0 and
			// acctKind1, and so on, with length set to 2.
			// ActivityFinancialRegularEntireCheckChild.loadData reads the same prefixes from 0 to
			// length - 1, so the two lists of keys must stay in step.
			for (int i = 0; i < infos.length; i++) {
				bundle.putString("acctKind" + i, infos[i].acctType);
				bundle.putString("openDt" + i, infos[i].openDate);
				bundle.putString("dueDt" + i, infos[i].dueDate);
				bundle.putString("bal" + i, infos[i].balance);
				// 存期 goes under sonAccountNumber, as ActivityChildMsg shows it and hands it on
				bundle.putString("sonAccountNumber" + i, infos[i].savePeriod);
				bundle.putString("acctStt" + i, infos[i].acctStatus);
				bundle.putString("acctSub" + i, infos[i].subAccount);
				bundle.putString("avlBal" + i, infos[i].availableBalance);
				bundle.putString("acctRate" + i, infos[i].interestRate);
			}
			bundle.putInt("length", infos.length);
			bundle.putInt("notice", noticeType);
			Intent intent = new Intent(ActivityFinancialRegularEntire.this,
					ActivityFinancialRegularEntireCheckChild.class);
			intent.putExtras(bundle);
			// A later result code of 11 from this chain is handled in onActivityResult; the
			// request code itself is not checked.
			startActivityForResult(intent, REQUEST_CODE_4);
		}

	};

	/**
	 * 保存页面数据
	 */
	public void saveState() {
		promptPayAccount = payNumView.getText().toString();
		queryText = queryView.getText().toString();
		amountValue = amountEdit.getText().toString();
		edited = true;
	}

	/*
	 * 查询账户列表
	 */
	public final void queryAccounts() {
		Common.showLoadingDialogWithListeners(context);
		// Three key/value rows: the service type and two fixed filters for the account list.
		String[][] requestData = new String[3][2];
		requestData[0][0] = "serviceType"; // 交易码
		requestData[0][1] = "MBS0000090";
		requestData[1][0] = "acctTyp"; // 账户类型
		requestData[1][1] = "000";
		requestData[2][0] = "acctFlg"; // 账户标志
		requestData[2][1] = "1";

		RawRequest request = new RawRequest(requestData);
		RequestManager.getInstance().sendRequest(request,
				noticeCallback);
	}

	/**
	 * 查询子账户信息
	 */
	public final void submitTransfer(String password, 
			String balance, String currency) {
		// The arguments arrive from onPayPwd as (acct, payPwd, acctTyp). So password carries the
		// account number, balance carries the pay password and currency carries the account type,
		// and they fill account, queryPassword and accountType of the SubAccountRequest.
		pendingAccount = password;
		Common.showLoadingDialogWithListeners(context);
		SubAccountRequest subAccountRequest = new SubAccountRequest();
		subAccountRequest.account = pendingAccount;
		subAccountRequest.queryPassword = balance;
		subAccountRequest.accountType = currency;
		RequestManager.getInstance().sendRequest(subAccountRequest, submitCallback);
	}

	/**
	 * 支付密码取得后查询子账户信息
	 */
	public void onPayPwd(String acct, String payPwd, String acctTyp) {
		// Called by PluginProxy once a pay password has been entered for the account passed in
		// onGetPayPwd.
		submitTransfer(acct, payPwd, acctTyp);
	}
}
