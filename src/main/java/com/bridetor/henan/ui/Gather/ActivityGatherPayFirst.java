/*
 * Payment confirmation screen: it shows the payee name, mobile number and amount passed in the
 * starting intent, lets the user pick a paying account on another screen, then sends the payment
 * request. The picked account arrives in onActivityResult under result code 1333 and is stored in
 * payAcct, which pay() needs before it will send anything. pay() builds an eight-pair parameter
 * table with service type MBS9600110, sends it through RequestManager and has PayResultListener
 * receive the reply. Results 11 and RESULT_CLOSE_ALL are handed on to the caller and close this
 * screen.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

// 收付款 - 付款

public class ActivityGatherPayFirst extends ActivityBase {
	TextView rcvNameView;   // 收款人姓名
	TextView rcvMobileView;  // 收款人手机
	TextView amountView;   //收款金额
	TextView payAcctView;   //付款账号
	Button okButton;   //确认按钮
	ScrollView scrollView;  // 滚动页面
	Context context=this;
	
	// 从上一页面接收到的值（收款人姓名、手机号码、收款金额）
	String rcvName;   // 收款人姓名
	String rcvMobile;   // 收款人手机号
	String amount;   // 收款金额
	String flowNo;  // 交易流水号
	String payAcct;  // 付款账号
	
	Bundle extras;   // 传递信息
	
	/**
	 * Created once per activity and reused by every pay() call, so repeated sends report to the
	 * same listener instance.
	 */
	LoginListener responseListener2 = new PayResultListener(ActivityGatherPayFirst.this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		// This check is separate from the one for 11, so both codes finish the screen and forward
		// their own value.
		if (resultCode == ActivityGatherFirstMenu.RESULT_CLOSE_ALL) {
			setResult(resultCode);
			finish();
		} else if (resultCode == 1333) {
			if (data != null) {
				extras = data.getExtras();
				if (extras != null) {
					payAcct = extras.getString("search_acct");
					payAcctView.setText(Common.maskMiddle(extras.getString("search_acct")));
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_first);
		
		// The starting intent must carry extras. flowNo is the serial from the receive side and is
		// later sent as rcvFlowNo.
		extras = getIntent().getExtras();
		
		// 收或付款人姓名、电话、金额、流水号
		rcvName = extras.getString("rcvname");
		rcvMobile = extras.getString("rcvmobile");
		amount = extras.getString("amt");
		flowNo = extras.getString("flowNo");
		
		// 绑定控件
		rcvNameView = (TextView) findViewById(R.id.rcvname);  
		rcvMobileView = (TextView) findViewById(R.id.rcvmobile);  
		amountView = (TextView) findViewById(R.id.amt);  
		
		// 赋值
		rcvNameView.setText("收款人： " + rcvName);
		rcvMobileView.setText(rcvMobile);
		amountView.setText(amount + "元");
		
		// 付款账号
		payAcctView = (TextView)findViewById(R.id.payacct);
		payAcctView.setOnClickListener(new PayAcctClickListener(this));
		
		// 确定按钮
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new PayOkClickListener(this));
		
		scrollView = (ScrollView) findViewById(R.id.scrollow);        //滚动条
		scrollView.post(new PayScrollTask(this));  
	}

	// 付款确认
	protected void pay() {
		// Until an account has come back from the picker, payAcct is empty and pay() only shows a
		// prompt, without sending.
		if(Common.isEmpty(payAcct)){
			Common.showMessage(context, "请选择付款账号");
		}else{
			Common.showLoadingDialogWithListeners(context);
			// Each row is a name/value pair. The memo and payname values are sent as empty
			// strings.
			String[][] params = new String[8][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS9600110"; 
			// 收款人姓名
			params[1][0] = "rcvname";
			params[1][1] = rcvName;
			// 收款人电话
			params[2][0] = "rcvmobile";
			params[2][1] = rcvMobile;
			// 付款账号
			params[3][0] = "payacct";
			params[3][1] = payAcct;
			// 金额
			params[4][0] = "amt";
			params[4][1] = amount;
			// 收款时产生的交易流水号
			params[5][0] = "rcvFlowNo";
			params[5][1] = flowNo;
			// 留言
			params[6][0] = "memo";
			params[6][1] = "";
			// 付款人名称
			params[7][0] = "payname";
			params[7][1] = "";
			
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request, responseListener2);
		}
		
	}
}
