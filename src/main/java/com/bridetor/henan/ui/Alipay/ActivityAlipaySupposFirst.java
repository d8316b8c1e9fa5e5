/*
 * Setup screen where the user chooses a payer account, checks its balance and enters a payee
 * number, single and daily limits and a phone number. Like the order-pay screen, it keeps the last
 * account, balance text, limits and phone in static fields shared by all instances. saveState
 * writes them, and restoreState or restoreFromIntent apply them back to the views. queryAccount,
 * queryBalance, sendSetting and requestSmsCode each show a loading dialog and send one request,
 * whose reply goes to the matching handler field. Result code 11 from a child finishes this
 * screen, and 1333 delivers a chosen account.
 */
package com.bridetor.henan.ui.Alipay;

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
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

public class ActivityAlipaySupposFirst extends ActivityBase {

	Context context=this;
	public static final int RESULT_FAIL = 16;

	private Button nextButton;
	TextView payAcctView,remainView;
	EditText gatherNumEdit,singleAmountEdit,dayAmountEdit,phoneEdit;
	/**
	 * Each request type has its own handler object, so a reply is routed by the listener passed to
	 * sendRequest rather than by looking at the response.
	 */
	ProductListener queryCallback=new SupposFirstQueryHandler(this);
	RechargeListener balanceCallback=new SupposFirstBalanceHandler(this);
	TicketListener settingCallback=new SupposFirstSettingHandler(this);
	QuotaListener smsCallback=new SupposFirstSmsHandler(this);
	
	//记录缓存
	static String defaultPayAcct="请选择付款账户",defaultBalanceText="进行余额查询";
	static String savedGatherNum="";
	static String savedSingle="";
	static String savedDay="";
	static String savedPhone="";
	String payType="1",memo,transMemo;
	static boolean hasSaved=false;
	TableRow numRow,balRow;
	LinearLayout contentLayout,bottomLayout;
	private LayoutInflater inflater;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			this.finish();
		}else if(resultCode==1333&&data!=null){
			Bundle extras=data.getExtras();
			if(extras!=null){
				// The old account is recorded first. When the returned account differs, both the
				// shown balance and the cached balance text go back to the grey prompt, so a
				// balance fetched for another account is not carried over.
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
		payAcctView=(TextView) findViewById(R.id.apliay_pay_num);
		remainView=(TextView) findViewById(R.id.apliay_remain);
		gatherNumEdit=(EditText) findViewById(R.id.apliay_gather_num);
		

		singleAmountEdit=(EditText) findViewById(R.id.apliay_single_money);
		dayAmountEdit=(EditText) findViewById(R.id.apliay_day_money);
		phoneEdit=(EditText) findViewById(R.id.apliay_phonenum);
		
		nextButton=(Button) findViewById(R.id.apliay_confirm_next_button);
	}

	public void restoreFromIntent(Intent source){
		Bundle extras=source.getExtras();
		if (extras!=null){
			// A null or empty "search_acct" falls back to the cached account. No amount or limit
			// fields are restored on either path.
			if(extras.getString("search_acct")==null||extras.getString("search_acct").equals("")){
				payAcctView.setText(defaultPayAcct);
			}else{
			payAcctView.setText(extras.getString("search_acct"));
			}
			if(!defaultBalanceText.equals("进行余额查询")){
				remainView.setText(defaultBalanceText);
			}
		}else{//取缓存
		payAcctView.setText(defaultPayAcct);
		remainView.setText(defaultBalanceText);
		}
	}
	public void bindListeners() {
		nextButton.setOnClickListener(new  AlipaySubmitListener(this));
		balRow.setOnClickListener(new AlipayContractListener(this));
		numRow.setOnClickListener(new AlipayInquiryListener(this));
	}

	/**
	 * When extras exist but hold no account, the view keeps its layout text. Without extras, the
	 * cached account and balance are applied.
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
		}else{//取缓存
			payAcctView.setText(defaultPayAcct);
			remainView.setText(defaultBalanceText);
		}
	}
	
	/**
	 * 启动新的活动：内部转账确认。
	 */
	public void startInnerConfirm(){
		// Only the payer account is passed on; the confirmation screen gets no payee number,
		// limits or phone from here.
		String payAcct=payAcctView.getText().toString();
		Bundle data=new Bundle();
		data.putString("payCardAcctNb", payAcct);
		Intent intent=new Intent();
		intent.setClass(context, ActivityInnerConfirm.class);
		intent.putExtras(data);
		// onActivityResult checks only result codes, so this request code is not used to tell
		// replies apart.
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
		// The account sent is whatever text payAcctView shows at the moment of the call, and the
		// query password is left empty.
		RequestManager.getInstance().sendRequest(q, queryCallback);
	}
	
	/**
	 * The static fields written here outlive this instance. The payee number is not cached;
	 * requestSmsCode reads it from its field each time.
	 */
	public void saveState(){
		defaultPayAcct=payAcctView.getText().toString();
		defaultBalanceText=remainView.getText().toString();
		savedSingle=singleAmountEdit.getText().toString();
		savedDay=dayAmountEdit.getText().toString();
		savedPhone=phoneEdit.getText().toString();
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
	 * 调查询收款人业务办理信息
	 */
	public final void sendSetting(){
		Common.showLoadingDialogWithListeners(context);
		RequestCheckPayee sr=new RequestCheckPayee();
		sr.accountType="0";
		RequestManager.getInstance().sendRequest(sr, settingCallback);
	}
	
	/**
	 * 发送短信获取编码的请求
	 */
	final void requestSmsCode(){
		Common.showLoadingDialogWithListeners(this);
		// Reuses the transfer request type with the amount, payee name, message and transaction
		// number left empty. Only the payer, currency, payee number and save flag are filled.
		// payType stays at its default "1" because nothing in this class changes it.
		RequestTransferInner s=new RequestTransferInner(true);
		s.payerAccount=payAcctView.getText().toString();
		s.currencyType="CNY";
		s.isSavePayeeAccount=payType;
		s.payeeAccount=gatherNumEdit.getText().toString();
		s.payeeName="";
		s.transAmount="";
		s.addMessage="";
		s.tranNumber="";
		RequestManager.getInstance().sendRequest(s, smsCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_suppos_first);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		initViews();
		bindListeners();
		
	}


	
	
}
