package com.bridetor.henan.ui.inner_outer;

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
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.plugin.PluginProxy;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.model.response.PaymentListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.SubAccountRequest;
import com.bridetor.henan.protocol.response.PaymentResponse;
import com.bridetor.henan.protocol.response.ProductListResponse;
import com.bridetor.henan.protocol.response.RechargeResponse;
import com.bridetor.henan.ui.ActivityAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 约定存款全部支取
 */
public class ActivityFinancialRegularEntire extends ActivityBase {

	String pendingAccount;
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
			noticeType = b.getInt("notice");
			if (noticeType == 1) {
				TextView title = ((TextView) this.findViewById(R.id.mtitle));
				title.setText("通知存款转活期");
				if (AppConfig.zhouZhouLeMode) {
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
				Intent intent = new Intent(ActivityFinancialRegularEntire.this, ActivityAccountList.class);
				Bundle bundle = new Bundle();
				bundle.putString("from_type", "3");
				intent.putExtras(bundle);
				startActivityForResult(intent, 100);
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
		public void requestFinished() {
			Common.dismissLoadingDialog();
		}

		/**
		 * 请求成功处理
		 */
		public void requestSuccess(ProductListResponse responseData) {
		}
	};

	private RechargeListener noticeCallback = new RechargeListener() {

		/**
		 * 请求发送结束
		 */
		public void requestFinished() {
			Common.dismissLoadingDialog();
		}

		/**
		 * 请求成功处理
		 */
		@SuppressWarnings({"rawtypes", "unchecked"})
		public void requestSuccess(RechargeResponse responseData) {
			List list = responseData.getList();
			if (list.isEmpty()) {
				Common.showInfoDialog(context, "没有找到可通知账户信息");
			} else {
				Intent intent = new Intent(ActivityFinancialRegularEntire.this, ActivityRegularFullList.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("accountInfos", (ArrayList<AccountInfo>) list);
				bundle.putInt("type",2);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_CODE_1);
			}
		}
	};

	private PaymentListener submitCallback = new PaymentListener() {

		@Override
		public void requestSuccess(PaymentResponse responseData) {
			Bundle bundle = new Bundle();
			bundle.putString("fixAcct", responseData.fixAcctNum);
			bundle.putString("Amt", responseData.amount);
			bundle.putString("accountLimitTimes", responseData.limitTimes); // 期限
			bundle.putString("accountStartDates", responseData.startDates); // 存入
			bundle.putString("accountEndDates", responseData.endDates); // 到期
			String avlBal = responseData.avlBal;
			bundle.putString("accountAvlMoneys", avlBal);
			// 最小
			bundle.putString("trans_min", "1.00");
			// 最大
			bundle.putString("trans_max", avlBal);
			bundle.putString("isall", "1");
			bundle.putInt("notice", noticeType);
			bundle.putString("pendingAccount", pendingAccount);
			bundle.putString("subAccount", responseData.subAccount);
			bundle.putString("type", currentType);
			bundle.putInt(ActivityPathChannel.KEY_NOTIFY_TYPE, noticeType);
			Intent intent = new Intent(ActivityFinancialRegularEntire.this,
					ActivityFinancialRegularEntireCheck.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_4);
		}

		@Override
		public void requestFinished() {
			Common.dismissLoadingDialog();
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
		pendingAccount = password;
		Common.showLoadingDialogWithListeners(context);
		SubAccountRequest subAccountRequest = new SubAccountRequest();
		subAccountRequest.accounts = pendingAccount;
		subAccountRequest.balance = balance;
		subAccountRequest.currency = currency;
		RequestManager.getInstance().sendRequest(subAccountRequest, submitCallback);
	}
}
