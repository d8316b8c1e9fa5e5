/*
 * Collects a paying account, an amount and a remark for a current-to-notice deposit, then passes
 * them to ActivityFinancialCurrentNotifyCheck for confirmation. Row clicks lead to account
 * selection and balance queries, whose answers come back through the two listener fields or
 * through onActivityResult. The screen's entries are kept in static fields by saveState and put
 * back by restoreState, so they outlive one instance of the activity. A result code of 11 from a
 * later screen closes this one too, passing 11 further up.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityFinancialCurrentNotify extends ActivityBase{
	static String hintPayAcct = "请选择付款账户";//这个变量用于存储 当前已选择的第一个账户 为了区分使用 if判断
	static String queryBalanceText =  "进行余额查询";
	/**
	 * Static, so values written by saveState are still there when the activity is opened again in
	 * the same process, until something overwrites them.
	 */
	static String savedNum = "";
	static String savedAmount = "";
	static String savedMoney = "";
	static String savedRemark = "";
	static boolean hasSaved = false;
	private static final int REQUEST_ONE = 1;
	// SPINNER选择部分
	private static final String[] periodNames = {"一天通知存款", "七天通知存款" };
	/**
	 * Kept parallel to periodNames: one spinner position picks both the label shown and the code
	 * sent on.
	 */
	private static final String[] periodCodes = {"D1", "D7" };
	Spinner periodSpinner;

	String pendingAcct;
	String toAcct;
	private static final int REQUEST_FOUR = 4;

	TextView payAcctView;//设置付款账户textView
	TextView remainView;//设置余额textView
	EditText amountInput;//输入转账金额editText
	EditText remarkInput;
	LinearLayout bottomLayout;
	private Button confirmButton;//确定按钮
	TableRow balRow;
	TableRow numRow;
	LinearLayout infoLayout;
	Context context = this;
	private LayoutInflater inflater; 

	/**
	 * Replies to queryBalance are delivered to BalanceCallback and replies to queryAccounts to
	 * AcctListCallback; both listeners are built with this activity.
	 */
	ProductListener balanceCallback = new BalanceCallback(this);

	RechargeListener acctListCallback = new AcctListCallback(this);

	public void initViews() {
		numRow = ((TableRow) this.findViewById(R.id.tablerow_num));
		remainView = ((TextView) this.findViewById(R.id.inner_remain));
		balRow = ((TableRow) this.findViewById(R.id.tablerow_bal));
		payAcctView = ((TextView) this.findViewById(R.id.inner_pay_num));
		Common.limitWidthQuarter(payAcctView);
		amountInput = ((EditText) this.findViewById(R.id.inner_transfer_money));
		Common.attachFocusHandler(amountInput);

		confirmButton = ((Button) this.findViewById(R.id.inner_confirm_next_button));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,

		             android.R.layout.simple_spinner_item, periodNames);

		// 先声明adpapter，并将其填入数据

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 实现adapter中数据的加载到时间选择框中（等待选择）

		periodSpinner = (Spinner) this.findViewById(R.id.spinner);

		periodSpinner.setAdapter(adapter);

		remarkInput=(EditText)this.findViewById(R.id.inner_save_beizhu);
		// Special members get no period choice, so the period row and its divider are hidden;
		// goToConfirm sends a fixed code for them instead.
		if(AppConfig.userInfo.isSpecialMember){
			((TableRow) this.findViewById(R.id.tablerow_period)).setVisibility(View.GONE);
			this.findViewById(R.id.tablerow_period_view).setVisibility(View.GONE);
		}
	}

	public void bindListeners() {
		confirmButton.setOnClickListener(new NotifyConfirmClickListener(this));
		balRow.setOnClickListener(new BalRowClickListener(this));
		numRow.setOnClickListener(new NumRowClickListener(this));
	}

	/**
	 * With extras present, the paying account is left as it is and only the balance and amount are
	 * restored; with no extras, the saved account or the prompt is also written back into the
	 * account view.
	 */
	public void restoreState() {
		Bundle bun = this.getIntent().getExtras();
		if (bun != null) {
			// The prompt text marks "no balance fetched yet", so only a real fetched balance
			// replaces what the balance view shows.
			if (!queryBalanceText.equals("进行余额查询")) {
				remainView.setText(queryBalanceText);
			}
			amountInput.setText(savedMoney);
		}else {
			this.payAcctView.setText(hintPayAcct);
			remainView.setText(queryBalanceText);
			amountInput.setText(savedMoney);
		}

	}

	public void goToConfirm() {//进入详情界面
		String from = payAcctView.getText().toString();
		String trans = amountInput.getText().toString();
		String beizhu = remarkInput.getText().toString();

		Bundle bundle = new Bundle();
		bundle.putString("payCardAcctNb", from);
		bundle.putString("transAmt", trans);

		// Example: position 1 gives the label 七天通知存款 and the code D7. For a special member the
		// code is always Z7, while the label still comes from the spinner position.
		int pos = this.periodSpinner.getSelectedItemPosition();
		String plabel = this.periodNames[pos];
		String pcode = AppConfig.userInfo.isSpecialMember ? "Z7" : this.periodCodes[pos];
		bundle.putString("SavePeriod", plabel);
		bundle.putString("SavePeriodSubmit", pcode);
		bundle.putString("beizhu",beizhu==null?"":beizhu);

	
		Intent itt = new Intent();
		itt.setClass(this.context, ActivityFinancialCurrentNotifyCheck.class);
		itt.putExtras(bundle);

		// onActivityResult here ignores the request code 1234 and decides only by the result code.
		this.startActivityForResult(itt, 1234);
	}

	final void queryBalance() {

		Common.showLoadingDialogWithListeners(this);

		BalanceRequest men = new BalanceRequest();
		men.account = this.payAcctView.getText().toString();

		// The balance is requested for whatever text the account view holds, with an empty query
		// password.
		men.queryPassword = "";

		RequestManager.getInstance().sendRequest(men, this.balanceCallback);

	}

	/**
	 * Copies the account, balance text and amount into the static fields and sets hasSaved; the
	 * remark and period are not kept.
	 */
	public void saveState() {
		hintPayAcct = payAcctView.getText().toString();
		queryBalanceText = remainView.getText().toString();
		savedMoney = amountInput.getText().toString();
		hasSaved = true;
	}
	
	public final void queryAccounts() {
		Common.showLoadingDialogWithListeners(this.context);

		// Three key/value pairs: the service code, the account type and the account flag, which
		// RawRequest receives as one array.
		String[][] para = new String[2 + 1][2];

		para[0][0] = "serviceType";
		para[0][1] = "MBS0000090";

		para[1][0] = "acctTyp";
		para[1][1] = "000";

		para[2][0] = "acctFlg";
		para[2][1] = "1";

		RawRequest r = new RawRequest(para);

		RequestManager.getInstance().sendRequest(r, this.acctListCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Result code 11 travels up the chain, so each screen that gets it finishes with 11 as
		// well.
		if (resultCode == 11) {
			this.setResult(11);
			this.finish();
		} else if (resultCode == 100) {//选择付款账户
			Bundle bun = intent.getExtras();
			if (bun != null) {
				// The account shown before the pick is kept in hintPayAcct. Example: the view
				// showed A and B is picked, so B is shown in black and the balance is reset to the
				// prompt; picking A again keeps the balance text.
				hintPayAcct = payAcctView.getText().toString();
				payAcctView.setText(bun.getString("acct"));
				if (!hintPayAcct.equals(bun.getString("acct"))) {
					payAcctView.setTextColor(Color.BLACK);
					queryBalanceText = "进行余额查询";
					remainView.setTextColor(-3158065);
					remainView.setText(queryBalanceText);
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle bun) {//onCreate开始
		super.onCreate(bun);
		setContentView(R.layout.financial_current_notify);
		  inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		
		initViews();
		bindListeners();

		TextView tt = (TextView)findViewById(R.id.mtitle);
		if(AppConfig.userInfo.isSpecialMember){
			tt.setText("活期转周周乐");
		}
		// The deposit-period and auto-save rows of the shared layout are hidden for every user on
		// this screen.
		findViewById(R.id.xuncunView).setVisibility(View.GONE);
		((TableRow) findViewById(R.id.tablerow_autosave)).setVisibility(View.GONE);
	}
}
