/*
 * Entry screen of a transfer between two accounts of the same customer. The user picks a pay
 * account and a receive account through the account picker that AccountsHandler opens; the pick
 * returns in onActivityResult, where mode tells which side was being chosen. The user can also
 * query the pay account's balance through BalanceHandler, choose a memo or a saved payee, and type
 * an amount. The static saved* fields keep entries across instances: saveInput writes them, and
 * fillViews and fillViewsFromIntent read them back. submitTransfer sends the transfer, with
 * SameNameTransferResultHandler as the callback.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.ui.MemoTextWatcher;
import com.bridetor.henan.util.Common;

// 同名账户 转  同名账户
public class ActivitySameNameTransfer extends ActivityBase {
	private static final int MODE_SELECT_PAYEE = 1;
	private static final int REQUEST_PAYEE_LIST = 2;
	private static final int REQUEST_PS_LIST = 3;
	private static final int REQUEST_OTHER = 4;

	/**
	 * Static fields, so their values outlive this activity and are shared by every instance in the
	 * process. The initial texts act as placeholders that code compares against, here and in
	 * AccountsHandler, to tell "nothing chosen or queried yet" from real data.
	 */
	static String savedPayAcct = "请选择付款账户";
	static String balanceText = "进行余额查询";
	static String savedRecvAcct = "";
	static String unusedText = "";
	static String savedAmount = "";
	static String savedMemo = "";
	static boolean savedFlag = false;

	/**
	 * Sent as the save-payee value both in the confirm Bundle and in the transfer request.
	 */
	String isSavePyeAcct = "1";
	Context context = this;

	// 界面控件
	TextView payAcctView;
	TextView balanceView;
	Button balanceButton;
	TextView recvAcctView;
	EditText amountEdit;
	TextView memoView;
	TableRow numRow;
	TableRow recvRow;
	TableRow memoRow;
	TableRow balRow;

	LinearLayout noticeLayout;

	LinearLayout payAcctRow;
	
	private LayoutInflater inflater;
	private Button nextButton; // 下一步按钮
	String payAcct;
	String recvAcct;
	/**
	 * Read in onActivityResult, where 0 means the pay account was being picked and anything else
	 * the receive account. AccountsHandler filters the chosen pay account out of the list when it
	 * is 1.
	 */
	public int mode;

	/**
	 * Each callback holds this activity and updates its views or starts the next screen when the
	 * reply arrives.
	 */
	ProductListener balanceCallback = new BalanceHandler(this);
	RechargeListener accountsCallback = new AccountsHandler(this);
	TicketListener payeesCallback = new PayeesHandler(this);
	QuotaListener transferResultCallback = new SameNameTransferResultHandler(this);

	public void init() {
		numRow = (TableRow) findViewById(R.id.tablerow_num);
		balRow = (TableRow) findViewById(R.id.tablerow_bal);
		memoRow = (TableRow) findViewById(R.id.tablerow_memo);
		recvRow = (TableRow) findViewById(R.id.tablerow_shounum);
		
		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		balanceView = (TextView) findViewById(R.id.inner_remain);
		recvAcctView = (TextView) findViewById(R.id.inner_pay_shounum);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
		Common.attachFocusHandler(this.amountEdit);
		memoView = (TextView) findViewById(R.id.inner_transferPS);
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		memoView.addTextChangedListener(new MemoTextWatcher(this));
	}

	/**
	 * 输入框赋值
	 * 
	 * @param intent
	 */
	public void fillViewsFromIntent(Intent intent) {
		// For the pay account, memo and receive account, a non-empty extra wins; otherwise the
		// static saved value is shown. The balance is replaced only when balanceText holds
		// something other than the placeholder. The amount always comes from savedAmount.
		Bundle b = intent.getExtras();
		if (b != null) {
			if (b.getString("search_acct")!=null&&!b.getString("search_acct").equals(""))
				payAcctView.setText(b.getString("search_acct"));
			else
				payAcctView.setText(savedPayAcct);
			if (b.getString("hand_work_PS")!=null&&!b.getString("hand_work_PS").equals(""))
				memoView.setText(b.getString("hand_work_PS"));// 输入附言
			else
				memoView.setText(savedMemo);
			
			if (b.getString("inner_gather_num")!=null&&!b.getString("inner_gather_num").equals(""))
				recvAcctView.setText(b.getString("inner_gather_num"));
			else
				recvAcctView.setText(savedRecvAcct);

			if (!balanceText.equals("进行余额查询")) {
				balanceView.setText(balanceText);
			}
			amountEdit.setText(savedAmount);
		} else {
			payAcctView.setText(savedPayAcct);
			memoView.setText(savedMemo);
			recvAcctView.setText(savedRecvAcct);
			balanceView.setText(balanceText);
			amountEdit.setText(savedAmount);
		}
	}

	/**
	 * 查询账户列表
	 * 
	 * @param accountType
	 */
	public final void queryAccounts(String accountType) {
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest request = new AccountListRequest();
		// The caller's account type passes straight into the request filter. The reply goes to
		// AccountsHandler.
		request.filter = accountType;
		RequestManager.getInstance().sendRequest(request, accountsCallback);
	}

	
	public void setActions() {
		// Each row or button gets a listener holding this activity. The memo row opens the memo
		// list through PayeeSelectListener.
		nextButton.setOnClickListener(new SameNameConfirmClickListener(this));
		balRow.setOnClickListener(new SameNameAccountSelectClickListener(this));
		numRow.setOnClickListener(new SameNameYesClickListener(this));
		recvRow.setOnClickListener(new SameNameNoClickListener(this));
		memoRow.setOnClickListener(new PayeeSelectListener(this));
	}

	/**
	 * 根据启动参数或已保存的值填充界面
	 */
	public void fillViews() {
		Intent in = getIntent();
		Bundle b = in.getExtras();
		// Unlike fillViewsFromIntent, when extras exist an empty or absent extra leaves the field
		// unchanged rather than falling back to the saved value.
		if (b != null) {
			if (b.getString("search_acct")!=null&&!b.getString("search_acct").equals(""))
				payAcctView.setText(b.getString("search_acct"));
			if (b.getString("hand_work_PS")!=null&&!b.getString("hand_work_PS").equals(""))
				memoView.setText(b.getString("hand_work_PS"));// 输入附言
			if (b.getString("inner_gather_num")!=null&&!b.getString("inner_gather_num").equals(""))
				recvAcctView.setText(b.getString("inner_gather_num"));// 输入收款账号
			if (!balanceText.equals("进行余额查询")) {
				balanceView.setText(balanceText);
			}
			amountEdit.setText(savedAmount);
		} else {
			payAcctView.setText(savedPayAcct);
			memoView.setText(savedMemo);
			recvAcctView.setText(savedRecvAcct);
			balanceView.setText(balanceText);
			amountEdit.setText(savedAmount);
		}
	}

	/**
	 * 组装确认页面所需的参数
	 */
	public void prepareConfirm() {
		// 付款卡   收款卡  金额  附言类型
		String payAcctNo = payAcctView.getText().toString();
		String amount = amountEdit.getText().toString();
		// 将参数存在Bundle中，一起传过去
		Bundle b = new Bundle();
		b.putString("payCardAcctNb", payAcctNo);// 付款卡号
		b.putString("rcvAcct", recvAcctView.getText().toString());// 收款卡号
		// The amount is parsed as a double first, so an empty or non-numeric entry throws before
		// the Bundle is complete.
		b.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(amount).toString()));// 金额
		b.putString("memo", memoView.getText().toString());// 附言
		b.putString("isSavePyeAcct", isSavePyeAcct);

		Intent i = new Intent();
		i.setClass(context, ActivityInnerConfirm.class);
		i.putExtras(b);
	}

	/**
	 * 查询付款账户余额
	 */
	final void queryBalance() {
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest request = new BalanceRequest();
		// The balance is asked for whatever account text is currently shown. BalanceHandler writes
		// the result into balanceView and the static balanceText.
		request.account = payAcctView.getText().toString();
		request.queryPassword = "";
		RequestManager.getInstance().sendRequest(request, balanceCallback);
	}

	/**
	 * 保存输入的值
	 */
	public void saveInput() {
		// Every field is copied into the statics, so fillViews can restore them in a later
		// instance.
		savedPayAcct = payAcctView.getText().toString();
		savedMemo = memoView.getText().toString();
		balanceText = balanceView.getText().toString();// 余额查询，点击进行后，查询到的话，会有一个数字存在
		savedAmount = amountEdit.getText().toString();
		savedRecvAcct = recvAcctView.getText().toString();
		savedFlag = true;
	}

	/**
	 * 查询收款人列表
	 */
	public final void queryPayees() {
		Common.showLoadingDialogWithListeners(context);
		RequestCheckPayee request = new RequestCheckPayee();
		request.accountType = "0";
		RequestManager.getInstance().sendRequest(request, payeesCallback);
	}
	

	/**
	 * 提交同名账户转账请求
	 */
	final void submitTransfer() {
		Common.showLoadingDialogWithListeners(this);

		// 输入框取值，存在字符串
		String amountText = Common.formatMoneyFour(Double.valueOf(amountEdit.getText().toString()).toString());

		RequestTransferInner request = new RequestTransferInner(false);
		request.payerAccount = payAcctView.getText().toString();
		request.payeeAccount = recvAcctView.getText().toString();
		request.currencyType = "CNY";
		request.transAmount = amountText;
		request.addMessage = memoView.getText().toString();
		request.isSavePayeeAccount = isSavePyeAcct;
		request.payeeName = AppConfig.lastError;
		request.tranNumber = "";
		RequestManager.getInstance().sendRequest(request, transferResultCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 is passed on as this screen's result and it finishes.
		if(resultCode == 11)  {
			this.setResult(11);
			this.finish();
		}else if(resultCode == 1333){// 账户选择
			Bundle b = data.getExtras();
			if (b != null) {
				// Captures the previously shown pay account, so the new pick can be compared with
				// it.
				savedPayAcct = payAcctView.getText().toString();
				if (mode == 0) {// 付款
					payAcctView.setText(b.getString("search_acct"));
					// Choosing a different pay account makes the old balance meaningless. The
					// balance returns to the grey placeholder, and the static text is reset so it
					// is not shown again later.
					if (!savedPayAcct.equals(b.getString("search_acct"))) {// 跟之前选中的账号不一样
						payAcctView.setTextColor(Color.BLACK);
						balanceText = "进行余额查询";
						balanceView.setTextColor(0xFFCFCFCF);
						balanceView.setText(balanceText);
						savedPayAcct = payAcctView.getText().toString();
					}
					// The pay and receive accounts must differ. If the new pay pick equals the
					// current receiver, the receiver is reset to its prompt and a dialog explains
					// why.
					if (savedPayAcct
							.equals(recvAcctView.getText().toString())) {// 付款账户和收款账户的值一样，清除收款账户的值
						recvAcctView.setTextColor(0xFFCFCFCF);
						recvAcctView.setText("请选择收款账户");
						Common.showOkDialog(context, "付款账户与收款账户不能相同,请重新选择收款账户");
					}
				} else {// 收款
					// A receive pick is taken as is; the pay-account filter in AccountsHandler is
					// what keeps it from matching the payer.
					recvAcctView.setTextColor(Color.BLACK);
					recvAcctView.setText(b.getString("search_acct"));
				}
			}

		}else if(resultCode == 13){// 收款人账户选择
			// Result code 13 carries the chosen saved payee's account in inner_gather_num.
			if(data!=null){
				Bundle b = data.getExtras();
				if (b != null) {
					recvAcctView.setText(b.getString("inner_gather_num"));
				}
			}
		} else if (resultCode == 14) {// 请输入附言
			// Result code 14 carries the memo text in hand_work_PS.
			if(data!=null){
				Bundle b = data.getExtras();
				if (b != null) {
					memoView.setTextColor(Color.BLACK);
					memoView.setText(b.getString("hand_work_PS"));// 输入附言
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_same);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// init must run before setActions, because the listeners are attached to the views init
		// looks up.
		init();
		setActions();
	}
}
