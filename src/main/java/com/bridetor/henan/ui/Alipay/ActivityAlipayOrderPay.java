/*
 * Payment entry screen where the user picks a payer account, can check its balance and enters an
 * amount before moving on to a confirmation screen. The last account, balance text and amount are
 * kept in static fields, so they outlive any one instance within the process. saveState writes
 * those fields, and restoreState or restoreFromIntent put them back on the views. queryAccount and
 * queryBalance each show a loading dialog and send one request, whose reply goes to
 * OrderPayQueryHandler or OrderPayBalanceHandler. goToAlipayConfirm passes the raw amount to
 * ActivityAlipayConfirm, while startInnerConfirm passes a reformatted amount to
 * ActivityInnerConfirm.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

public class ActivityAlipayOrderPay extends ActivityBase {

	Context context=this;
	TextView payAcctView,remainView,helpView;
	EditText amountEdit;
	/**
	 * Equals 16, the same value the confirmation screens pass up through setResult.
	 */
	public static final int RESULT_FAIL = 16;
	ProductListener queryCallback=new OrderPayQueryHandler(this);
	RechargeListener balanceCallback=new OrderPayBalanceHandler(this);
	QuotaListener smsCallback=new OrderPaySmsHandler(this);
	private Button nextButton;
	
	//记录缓存
	static String defaultPayAcct="请选择付款账户",defaultBalanceText="进行余额查询";
	static String savedSearchAcct="";
	static String savedRemain="";
	static String savedAmount="";
	static String savedExtra="";
	String payAcct,payType="1",memo;
	static boolean hasSaved=false;
	TableRow numRow,balRow;
	LinearLayout payLayout,contentLayout;
	private LayoutInflater inflater;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			this.finish();
		}else if(resultCode==1333&&data!=null){
			Bundle extras=data.getExtras();
			if(extras!=null){
				// The old account is captured before it is overwritten so the check below can tell
				// whether the choice changed. For example, shown "A" and returned "B" resets the
				// balance to the grey prompt, while returning "A" keeps the fetched balance.
				defaultPayAcct=payAcctView.getText().toString();
				payAcctView.setText(extras.getString("search_acct"));
				if(!defaultPayAcct.equals(extras.getString("search_acct"))){
					//查询选中别的帐号，则将余额重置
					payAcctView.setTextColor(Color.BLACK);
					defaultBalanceText="进行余额查询";
					remainView.setTextColor(0xFFCFCFCF);
					remainView.setText(defaultBalanceText);
				}
			}
		}
	}
	
	public void initViews() {
		numRow=(TableRow) findViewById(R.id.tablerow_num);
		balRow=(TableRow) findViewById(R.id.tablerow_bal);
		payAcctView=(TextView) findViewById(R.id.order_pay_num);
		remainView=(TextView) findViewById(R.id.order_remain);
		amountEdit=(EditText) findViewById(R.id.order_transfer_money);
		Common.attachFocusHandler(amountEdit);
		nextButton=(Button) findViewById(R.id.order_confirm_next_button);
		helpView=(TextView) findViewById(R.id.order_help);
		SpannableString content = new SpannableString("如何获取网点交易号");
		// Underlines the whole help text so it reads as a link; its click handler is set on the
		// next lines.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		helpView.setText(content);
		helpView.setOnClickListener(new OrderPayHelpClickListener(this));
	}

	public void restoreFromIntent(Intent source){
		Bundle extras=source.getExtras();
		if (extras!=null){
			// A null or empty "search_acct" falls back to the cached account. The balance view is
			// overwritten only when a real balance was cached, so otherwise the layout's own text
			// stays.
			if(extras.getString("search_acct")==null||extras.getString("search_acct").equals("")){
				payAcctView.setText(defaultPayAcct);
			}else{
			payAcctView.setText(extras.getString("search_acct"));
			}
			if(!defaultBalanceText.equals("进行余额查询")){
				remainView.setText(defaultBalanceText);
			}
			amountEdit.setText(savedAmount);
		}else{//取缓存
		payAcctView.setText(defaultPayAcct);
		remainView.setText(defaultBalanceText);
		amountEdit.setText(savedAmount);
		}
	}
	public void bindListeners() {
		nextButton.setOnClickListener(new OrderPayNextClickListener(this));
		balRow.setOnClickListener(new OrderPayBalRowClickListener(this));
		numRow.setOnClickListener(new OrderPayNumRowClickListener(this));
	}

	/**
	 * Unlike restoreFromIntent, when extras exist but hold no account, this leaves payAcctView as
	 * it is instead of writing the cached account.
	 */
	public void restoreState(){
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			if(extras.getString("search_acct")!=null&&!extras.getString("search_acct").equals("")){
			payAcctView.setText(extras.getString("search_acct"));
			}
			if(!defaultBalanceText.equals("进行余额查询")){
				remainView.setText(defaultBalanceText);
			}
			amountEdit.setText(savedAmount);
		}else{//取缓存
			payAcctView.setText(defaultPayAcct);
			remainView.setText(defaultBalanceText);
			amountEdit.setText(savedAmount);
		}
	}
	
	/**
	 * 启动新的活动：内部转账确认。
	 */
	public void startInnerConfirm(){
		String payAcct=payAcctView.getText().toString();
		String amount=amountEdit.getText().toString();
		Bundle data=new Bundle();
		data.putString("payCardAcctNb", payAcct);
		// Double.valueOf throws on empty or non-numeric amount text, so the amount must be valid
		// before this runs. For example, "50" becomes "50.0" before formatMoneyTwo.
		data.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(amount).toString()));
		data.putString("isSavePyeAcct", payType);
		Intent intent=new Intent();
		intent.setClass(context, ActivityInnerConfirm.class);
		intent.putExtras(data);
		// onActivityResult looks only at result codes, so request code 1234 is not distinguished
		// from 10.
		startActivityForResult(intent, 1234);
		
	}
	/**
	 * 查询帐号
	 */
	final void queryAccount(){
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest q=new BalanceRequest();
		q.account=payAcctView.getText().toString();
		q.queryPassword="";
		RequestManager.getInstance().sendRequest(q, queryCallback);
	}
	
	/**
	 * Writes into static fields, so the next instance of this screen can show the same account,
	 * balance text and amount.
	 */
	public void saveState(){
		defaultPayAcct=payAcctView.getText().toString();
		defaultBalanceText=remainView.getText().toString();
		savedAmount=amountEdit.getText().toString();
		hasSaved=true;
	}
	
	/**
	 * 账户列表查询请求
	 */
	public final void queryBalance(){
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest ar =new AccountListRequest();
		ar.filter="true";
		RequestManager.getInstance().sendRequest(ar, balanceCallback);
	}
	
	/**
	 * 跳到确认界面
	 */
	final void goToAlipayConfirm(){
		Intent intent = new Intent();
		intent.setClass(context, ActivityAlipayConfirm.class);
		intent.putExtra("payCardAcctNb", payAcctView.getText().toString());
		// The amount text is sent as typed; ActivityAlipayConfirm parses and formats it itself.
		intent.putExtra("transAmt", amountEdit.getText().toString());
		intent.putExtra("isSavePyeAcct", payType);
		startActivityForResult(intent, 10);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_orderpay);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		initViews();
		bindListeners();
		
	}


	
	
}
