/*
 * Confirmation screen for placing or cancelling a notice on one notice-deposit sub-account.
 * onCreate fills the views from the previous screen's extras, and the spinner switches between the
 * notice layout and the notice-cancel layout. The confirm button checks the lengths of the
 * account, password and amount, then submitNotice sends a twelve-field RawRequest. On a success
 * code, responseCallback packs the entered values and the reply's fields into a bundle and opens
 * ActivityFinancialRegulaNotifyNoticeOk for a result. The calendar field is shared by the touch
 * listener, onCreateDialog and dateSetListener, and the draw-date text they produce is read again
 * when sending and when building the result bundle.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bridetor.henan.R;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.Calendar;

/**
 * 通知存款_通知确认
 */
public class ActivityFinancialRegulaNotifyNoticeCheck extends ActivityBase {

	private TextView titleView;
	/**
	 * 确认按钮
	 */
	private Button confirmButton;
	/*
	 * 付款账户
	 */
	TextView payAccountView;
	/*
	 * 账户可用金额
	 */
	TextView balanceView;
	/*
	 * 当前期限名称和持有期限
	 */
	TextView periodView;
	/*
	 * 开户日
	 */
	TextView startDateView;
	/*
	 * 支取密码
	 */
	EditText payPasswordEdit;
	/*
	 * 通知操作
	 */
	Spinner operationSpinner;
	/*
	 * 通知操作值UI
	 */
	View numberView;
	/**
	 * 编辑通知账户列
	 */
	RelativeLayout numLayout;
	/*
	 * 支取期限UI
	 */
	View quaneView;
	/**
	 * 编辑支取期限列
	 */
	RelativeLayout quaneNoticeLayout;
	/*
	 * 通知金额UI
	 */
	View notifyView;
	/**
	 * 编辑通知金额列
	 */
	RelativeLayout notifyNumLayout;
	/*
	 * 通知金额
	 */
	EditText amountEdit;
	/*
	 * 通知账号
	 */
	EditText noticeNumberEdit;

	/**
	 * 备注
	 */
	EditText memoEdit;
	/**
	 * 子账户编号
	 */
	String subAccount;
	/**
	 * 上个界面传过来的数据
	 */
	String acctNumber, accountMoney, limitTimes, startDates, endDates;
	Context context = this;

	/**
	 * 通知操作选项
	 */

	public String[] notifyOptions = { "通知", "通知撤销" };
	
	RelativeLayout searchLayout;
	/*
	 * 支取到期日
	 */
	TextView endDateView;
	/**
	 * 全部金额通知
	 */
	ToggleButton notifyAllToggle;
	

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_notify_notice_confirm);
		// The calendar must exist before the first showDialog(0), because onCreateDialog seeds the
		// picker from it.
		calendar = Calendar.getInstance();
		// initViews must run first: bindListeners uses confirmButton, and loadIntentData writes
		// into the text views, and both are null until findViewById assigns them.
		initViews();
		bindListeners();
		loadIntentData();
	}

	/**
	 * 初始化界面组件
	 */
	public void initViews() {

		confirmButton = (Button) this.findViewById(R.id.inner_confirm_ok);

		payAccountView = (TextView) this.findViewById(R.id.inner_msg_payacct);
		balanceView = (TextView) this.findViewById(R.id.child_msg_yuer);
		periodView = (TextView) findViewById(R.id.child_msg_period);
		startDateView = (TextView) findViewById(R.id.child_msg_start);
		payPasswordEdit = (EditText) this.findViewById(R.id.inner_msg_pass);
		numberView = (View) findViewById(R.id.numview);
		notifyNumLayout = (RelativeLayout)findViewById(R.id.notyfynum);
		quaneNoticeLayout = (RelativeLayout)findViewById(R.id.quaneNotice);
		numLayout = (RelativeLayout)findViewById(R.id.numLayout);
		quaneView = (View) findViewById(R.id.quaneView);
		notifyView = (View) findViewById(R.id.notyfyview);
		operationSpinner = (Spinner)this.findViewById(R.id.spinner);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_notifyamout);
		noticeNumberEdit = (EditText) findViewById(R.id.inner_transfer_notifynum);

		searchLayout = (RelativeLayout)findViewById(R.id.trans_search_zhiqu_layout);
		// Touching the draw-date row opens the date picker through touchListener; the row has no
		// click listener.
		searchLayout.setOnTouchListener(touchListener);
		endDateView = (TextView)findViewById(R.id.trans_search_end_date);
		/*
		 * 支取到日期默认当前时间
		 */
		String curDate = Common.formatDate(Common.getYear(),Common.getMonth(),Common.getToday());
		// The draw date starts as today, so a request sent without opening the picker still
		// carries a date; submitNotice and the result bundle strip the dashes from this text
		// again.
		endDateView.setText(Common.toDashDate(curDate));
		
		
		notifyAllToggle = (ToggleButton)this.findViewById(R.id.child_msg_notifytoggle);
		
		// When the toggle is checked, the amount box is disabled and left empty, and submitNotice
		// then sends accountMoney as the amount. Unchecking it makes the box editable again.
		notifyAllToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton view, boolean c) {
				if(c){
					amountEdit.setEnabled(false);
					amountEdit.setHint("全额通知");
					// Both branches clear the text, so a partial amount typed before switching
					// never survives the switch.
					amountEdit.setText("");
				}else{
					amountEdit.setEnabled(true);
					amountEdit.setHint("通知金额");
					amountEdit.setText("");
					// Only the unchecked branch sets the shared AppConfig.isShowCommDialog flag;
					// checking the toggle leaves the flag as it was.
					AppConfig.isShowCommDialog = true;
				}
			}
		});
		
		// The adapter's positions are 0 for notice and 1 for notice-cancel. The same index reaches
		// the request as operTyp through getSelectedItemId, which for an ArrayAdapter is the
		// position, and reaches the result bundle as noticeFlg = position + 1. For example,
		// picking the cancel option sends operTyp "1" and noticeFlg 2.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, notifyOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		operationSpinner.setAdapter(adapter);
		operationSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						//通知账号
						if(arg2 == 0){
							// Notice mode shows the notice-number row, the draw-date row and the
							// amount row, and lets the full-notice toggle be used.
							numberView.setVisibility(View.VISIBLE);
							numLayout.setVisibility(View.VISIBLE);
							quaneView.setVisibility(View.VISIBLE);
							quaneNoticeLayout.setVisibility(View.VISIBLE);
							notifyView.setVisibility(View.VISIBLE);
							notifyNumLayout.setVisibility(View.VISIBLE);
							notifyAllToggle.setEnabled(true);
						}else{//通知撤销
							numberView.setVisibility(View.GONE);
							numLayout.setVisibility(View.GONE);
							quaneView.setVisibility(View.GONE);
							quaneNoticeLayout.setVisibility(View.GONE);
							notifyView.setVisibility(View.GONE);
							notifyNumLayout.setVisibility(View.GONE);
							notifyAllToggle.setEnabled(false);
							// Cancel mode hides those rows and resets their inputs, so values
							// typed for a notice are not sent with a cancellation.
							noticeNumberEdit.setText("");
							amountEdit.setText("");
							// setChecked(false) fires the toggle listener only if the toggle was
							// checked; the next two lines restore the editable amount box in
							// either case.
							notifyAllToggle.setChecked(false);	
							amountEdit.setEnabled(true);
							amountEdit.setHint("通知金额");
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// 备注
		memoEdit = (EditText) this.findViewById(R.id.inner_save_beizhu);
	}

	OnTouchListener touchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only ACTION_DOWN opens the picker. Returning true consumes every event of the
			// gesture, so the rest of the gesture reaches this listener and does nothing.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				switch (view.getId()) {
					case R.id.trans_search_zhiqu_layout://支取期限
						// With managed dialogs, onCreateDialog builds the picker only on the first
						// showDialog(0) and reuses it later. calendar is reset to now after the
						// call, and dateSetListener overwrites it once a date is picked.
						showDialog(0);
						calendar = Calendar.getInstance();
						break;


					default:
						break;
				}
			}
			return true;
		}
	};
	/**
	 * Shared by touchListener, onCreateDialog and dateSetListener; it holds the last picked draw
	 * date or the current time.
	 */
	Calendar calendar;
	private static final int REQUEST_CODE_1 = 1;
	private static final int REQUEST_CODE_2 = 2;
	private static final int REQUEST_CODE_3 = 3;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 0 (RESULT_CANCELED) keeps this screen open. Any other code for requests
		// 1, 2 or 3 sets RESULT_OK and finishes, which passes completion back to this screen's
		// caller.
		if (resultCode == 0) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_1:
				setResult(RESULT_OK);
				finish();
				break;
			case REQUEST_CODE_2:
				setResult(RESULT_OK);
				finish();
				break;
			case REQUEST_CODE_3:
				setResult(RESULT_OK);
				this.finish();
				break;
			default:
				break;
		}
	}
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 0:
				// Id 0 is the only dialog this screen builds; it opens on the date held in
				// calendar.
				dialog = new DatePickerDialog(this, dateSetListener,
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	OnDateSetListener dateSetListener = new OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			// monthOfYear is zero-based like Calendar.MONTH, so it goes into calendar.set
			// unchanged. The text is then rebuilt from calendar through the same formatDate and
			// toDashDate pair used for the default date.
			calendar.set(year, monthOfYear, dayOfMonth);
			endDateView.setText(Common.toDashDate(Common.formatDate(
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH))));
		}
	};
	/**
	 * 绑定事件监听
	 */
	public void bindListeners() {
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submitting needs account text of exactly 20 characters, a password of exactly 6,
				// and either a typed amount or the full-notice toggle. For example, a 20-character
				// account, a 6-digit password, the toggle on and an empty box will submit.
				if (payAccountView.getText().length() == 20
						&& payPasswordEdit.getText().length() == 6
						&& (amountEdit.getText().length() != 0 || notifyAllToggle.isChecked())) {
					// 发送受理请求
					submitNotice(payPasswordEdit.getText().toString());
				} else if (payAccountView.getText().length() == 19) {
					Toast.makeText(ActivityFinancialRegulaNotifyNoticeCheck.this,
							"账号长度不够", Toast.LENGTH_LONG).show();
				} else if (payPasswordEdit.getText().length() != 6) {
					Toast.makeText(ActivityFinancialRegulaNotifyNoticeCheck.this,
							"密码长度不够", Toast.LENGTH_LONG).show();
				} else if (amountEdit.getText().length() == 0) {
					Toast.makeText(ActivityFinancialRegulaNotifyNoticeCheck.this,
							"请输入通知存款通知金额", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Load Intent data. 加载上个界面传过来的数据
	 */
	public void loadIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// accountMoney is also the amount sent for a full notice, so the previous screen must
			// pass a numeric string under accountMoneys.
			this.acctNumber = bundle.getString("mAcctNum");
			this.accountMoney = bundle.getString("accountMoneys");
			this.limitTimes = bundle.getString("accountLimitTimes");
			this.startDates = bundle.getString("accountStartDates");
			this.endDates = bundle.getString("accountEndDates");

			/* 付款账号 */
			this.payAccountView.setText(this.acctNumber);
			/* 加载支取期限 */
			this.periodView.setText(this.limitTimes);
			/* 加载账户开户日 */
			this.startDateView.setText(Common.toDashDate(this.startDates));
			/* 加载账户可用余额 */
			this.balanceView.setText(this.accountMoney + "元");
			/* 子账户编号 */
			subAccount = bundle.getString("acctSub");

		} else {
			/* 付款账号 */
			this.payAccountView.setText(this.acctNumber);
			/* 加载当前账户可用余额 */
			this.amountEdit.setText(this.accountMoney);
		}
	}


	/**
	 * 保存页面数据
	 */
	public void saveState() {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// saveState has no body, so only the framework's own view state is kept across recreation.
		saveState();
	}

	public final void submitNotice(String password) {




		// 全额通知时金额框为空,按存款余额送
		String noticeAmount = notifyAllToggle.isChecked() ? accountMoney : amountEdit.getText().toString();
		// Each row is a key/value pair, and RawRequest receives all twelve rows.
		String[][] requestData = new String[12][2];

		requestData[0][0] = "serviceType"; // 交易码
		requestData[0][1] = "MBS3000220";

		requestData[1][0] = "noticeAcct"; // 通知账户
		requestData[1][1] = payAccountView.getText().toString();
		requestData[2][0] = "transAmt"; // 转账金额
		// Double.valueOf throws NumberFormatException for text that is not a number, and
		// NullPointerException for null; nothing in this method catches either. transAmt and
		// noticeAmt get the same formatted value; for example, "12.5" first becomes Double "12.5"
		// and then goes to formatMoneyFour.
		requestData[2][1] = Common.formatMoneyFour(Double.valueOf(noticeAmount).toString());
		requestData[3][0] = "subAcct"; // 子账户编号
		requestData[3][1] = subAccount;
		requestData[4][0] = "memo"; // 备注
		requestData[4][1] = memoEdit.getText().toString();
		requestData[5][0] = "payPwd"; // 支付密码
		// The typed password is sent through Common.sha1Hex, and responseCallback computes the
		// same value again from the box.
		requestData[5][1] = Common.sha1Hex(password);
		requestData[6][0] = "currencyTyp"; // 货币类型
		requestData[6][1] = "CNY";
		requestData[7][0] = "operTyp"; // 操作类型
		requestData[7][1] = operationSpinner.getSelectedItemId() + "";
		requestData[8][0] = "noticeNb"; // 通知账号
		requestData[8][1] = noticeNumberEdit.getText().toString();
		requestData[9][0] = "noticeAllFlg"; // 全额通知标识
		requestData[9][1] = notifyAllToggle.isChecked()?"1":"0";

		requestData[10][0] = "noticeAmt"; // 通知金额
		requestData[10][1] = Common.formatMoneyFour(Double.valueOf(noticeAmount).toString());
		requestData[11][0] = "drawDt"; // 支取日期
		// "2024-01-05"-style dashed text is sent as digits only.
		requestData[11][1] = endDateView.getText().toString().replace("-","");

		// The loading dialog opens before sending, and responseCallback dismisses it on both
		// outcomes.
		Common.showLoadingDialogWithListeners(context);
		RawRequest request = new RawRequest(requestData);
        // timeoutMode is a static field on RequestManager, so the value 1 stays in force for every
        // later request until other code changes it.
        RequestManager.timeoutMode = 1;
		RequestManager.getInstance().sendRequest(request,
				responseCallback);
	}

	/**
	 * 发送请求回调
	 */
	private LoginListener responseCallback = new LoginListener() {
		/**
		 * 请求结束:成功时进入结果界面
		 */
		public void onReceive(ResponseAccountList responseData) {
			Common.dismissProgress();
			// On a code other than zeroCode, a session dialog is shown and the screen stays open,
			// keeping the user's input.
			if (!responseData.msgProCode.equals(CallbackRegistry.zeroCode)) {
				Common.showSessionDialog(context, responseData.msgProCode, "提示", responseData.msgDesc);
				return;
			}
			
			//当前账户可用余额
			String bal = (String) responseData.payload.get("bal");
			String curIssueLimitAmtFlg = (String) responseData.payload.get("curIssueLimitAmtFlg");
			String issueAvlRsvAmt = (String) responseData.payload.get("issueAvlRsvAmt");
			String subNextIssueAvlRsvAmt = (String) responseData.payload.get("subNextIssueAvlRsvAmt");
			String rsvcFlg = (String) responseData.payload.get("rsvcFlg");
			String rsvDtFlg = (String) responseData.payload.get("rsvDtFlg");
			//货币类型
			String currencyTyp = (String) responseData.payload.get("currencyTyp");
			
			
			Bundle bundle = new Bundle();
			bundle.putString("accountAvlMoneys",bal);//当前账户余额
			bundle.putString("accountLimitTimes", limitTimes);
			bundle.putString("accountStartDates", startDates);
			//最小值
			bundle.putString("trans_min", "1.00");
			//全部通知与部分通知
			bundle.putString("isall", "1");
			bundle.putString("trans_max", bal);
			

			bundle.putString("payPwd", Common.sha1Hex(payPasswordEdit.getText().toString()));
			// These carry the amount box text as typed, not the formatted value sent in the
			// request; with full notice on, the box is empty.
			bundle.putString("transAmt", amountEdit.getText().toString());
			bundle.putString("noticeAmt", amountEdit.getText().toString());
			bundle.putString("drawDt", endDateView.getText().toString().replace("-",""));//支取日期
			bundle.putString("noticeAcct", payAccountView.getText().toString());

			bundle.putString("acctSub", subAccount);//子账户编号
			// 1 for notice and 2 for notice-cancel, derived from the spinner position.
			bundle.putInt("noticeFlg",operationSpinner.getSelectedItemPosition()+1);//1：通知；2：通知撤销
			bundle.putString("noticeNb", (String) responseData.payload.get("noticeNb"));
			bundle.putString("memo", memoEdit.getText().toString());
			// 结果界面读取的账户余额、可用余额与通知日期
			bundle.putString("bal", bal);
			bundle.putString("avlBal", (String) responseData.payload.get("avlBal"));
			bundle.putString("noticeDt", (String) responseData.payload.get("noticeDt"));
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.setCardName("nickname");
			accountInfo.setAccount(payAccountView.getText().toString());
			bundle.putSerializable("accountInfo", accountInfo);

			Intent intent = new Intent(ActivityFinancialRegulaNotifyNoticeCheck.this,
					ActivityFinancialRegulaNotifyNoticeOk.class);
			intent.putExtras(bundle);
			// Opened with REQUEST_CODE_3, so onActivityResult finishes this screen when the result
			// screen returns any code other than 0.
			startActivityForResult(intent,REQUEST_CODE_3);
		}
	};



}
