/*
 * Shows a read-only summary of a repayment as a labelled list, then collects a six-digit trade
 * password and an SMS code and submits them as a raw request. onCreate binds the views, then reads
 * the intent extras, then builds the list, because initAccountList needs both rightValues and
 * nextButton. The submission reuses seqNb from the extras, and its reply goes to submitCallback.
 * Result codes 11 and 16 from a started screen close this one with the same code.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityOceanCardRepayConfirm extends ActivityBase{
	ListView accountList;
	ArrayList items;
	SimpleAdapter adapter;
	EditText payPasswordInput,checkCodeInput;
	Button nextButton;
	Context context=this;
	/**
	 * Row captions in display order. Entry i is paired with rightValues[i], so the extra "right"
	 * must hold at least eight entries or building the list throws.
	 */
	String[] labels=new String[]{"贷款账号","还款账号","贷款金额","欠息金额","还息金额","还本金额","还款方式","本息合计"};
	LoginListener submitCallback=new RsaKeyLoader(this);
	String[] rightValues;
	String seqNb;
	
	public void bindViews() {
		payPasswordInput=(EditText)findViewById(R.id.inner_msg_pass);
		checkCodeInput=(EditText)findViewById(R.id.inner_msg_yanzheng);
		nextButton=(Button)findViewById(R.id.next_button);
	}
	public void readIntentExtras() {
		Bundle extras=getIntent().getExtras();
		rightValues=extras.getStringArray("right");
		seqNb=extras.getString("seqNb");
	}
	public void initAccountList() {
		accountList=(ListView)findViewById(R.id.acctMagList);
		items= new ArrayList();
		for(int i=0;i<labels.length;i++){
			HashMap item=new HashMap();
			item.put("LeftItemText", labels[i]+":");
			item.put("RightItemText", rightValues[i]);
			items.add(item);
		}
		adapter=new SimpleAdapter(this,items,R.layout.default_info_list_item,
				new String[]{"LeftItemText","RightItemText"},
				new int[]{R.id.LeftItemText,R.id.RightItemText});
		
		accountList.setAdapter(adapter);
		accountList.invalidate();
		Common.fixListViewHeight(accountList);
		nextButton.setOnClickListener(new NextClickListener(this));
	}
	public void submitRepay(){
		String payPass=payPasswordInput.getText().toString();
		String code=checkCodeInput.getText().toString();
		// Checks run in order and stop at the first failure: an empty password, then a length
		// other than 6, then an empty code, then a code length other than 4 or 6. For example, a
		// 5-character code shows the length message and sends nothing.
		if(Common.isEmpty(payPass)){
			Common.showErrorDialog(context, "提示", "交易密码不能为空");
		}else if(payPass.length()!=6){
			Common.showErrorDialog(context, "提示", "交易密码为6位");
		}else if(Common.isEmpty(code)){
			Common.showErrorDialog(context, "提示", "短信验证码不能为空");
		}else if(code.length()!=4&&code.length()!=6){
			Common.showErrorDialog(context, "提示", "短信验证码长度为4位或者6位");
		}else{
			Common.showLoadingDialogWithListeners(context);
			String[][]qs=new String[4][2];
			qs[0][0]="serviceType";
			qs[0][1]="MBS5000290";
			qs[1][0]="seqNb";
			qs[1][1]=seqNb;
			qs[2][0]="payPwd";
			// The typed password goes out only as the Common.sha1Hex value of it, while the SMS
			// code is sent as typed.
			qs[2][1]=Common.sha1Hex(payPass);
			qs[3][0]="checkCode";
			qs[3][1]=code;
			RawRequest request=new RawRequest(qs);
			RequestManager.getInstance().sendRequest(request, submitCallback);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			setResult(11);
			finish();
		}else if(resultCode==16){
			setResult(16);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_repay_confirm);
		
		bindViews();
		readIntentExtras();
		initAccountList();
	}
}
