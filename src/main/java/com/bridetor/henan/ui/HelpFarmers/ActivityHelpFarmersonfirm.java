/*
 * Shows a pending help-farmers withdrawal for confirmation and sends it. onCreate binds the views,
 * attaches TradePasswordClickListener to the confirm button and then calls loadData, which copies
 * the Intent extras into fields and onto the screen. submitPayment builds an MBS5000130 request
 * from those fields plus payPwdText. sendTransfer instead rebuilds a transfer request from the
 * text currently displayed. Replies reach paymentListener or transferListener.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * @Description: 交易信息确认及密码
 */
public class ActivityHelpFarmersonfirm extends ActivityBase {

	Context context = this;
	private Button confirmButton;
	EditText verifyCodeInput;
	EditText passwordInput;
	private String smsCode;
	TextView payAcctView;

	TextView merchantIdView;
	TextView merchantNameView;
	TextView manageNameView;
	TextView transAmtView;

	String savedPayAcct;
	String savedPayAcctView = "";
	String savedMerchantId = "";
	String savedMerchantName = "";
	String savedTransAmt = "";
	String savedManageName = "";
	String savedExtra = "";

	String payAcctNb;
	String transAmt;
	String merNode;
	String gatherCode;
	String isSaveMer;
	String payPwdText;

	/**
	 * Both listeners are built at construction with this activity, before onCreate has bound any
	 * view.
	 */
	LoginListener paymentListener = new PaymentResponseListener(this);
	QuotaListener transferListener = new TransferResponseListener(this);

	private static final int PAGE_TYPE_Z = 1;
	private static final int PAGE_TYPE_A = 2;
	private static final int PAGE_TYPE_B = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_farmers_confirm);
		initViews();
		initListeners();
		loadData();
	}

	/**
	 * 初始化
	 */
	public void initViews(){
    	//确定按钮
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
    	//支付账户
		payAcctView = (TextView)findViewById(R.id.inner_msg_payacct);
    	//收款人编号
		merchantIdView= (TextView) findViewById(R.id.inner_msg_merchantId);
    	//收款人名称
		merchantNameView= (TextView) findViewById(R.id.inner_msg_merchantnm);
 	   //管理人名称
		manageNameView= (TextView) findViewById(R.id.inner_msg_managenm);
    	//转账金额
		transAmtView= (TextView) findViewById(R.id.inner_msg_transamt);
	   //转账密码
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
    	//短信验证码
		verifyCodeInput = (EditText) findViewById(R.id.inner_msg_yanzheng);
	 }

	/**
	 * 提交助农取款交易
	 */
	public final void submitPayment(String input){
		// payAcctNb, transAmt, merNode and isSaveMer come from loadData, and payPwdText must
		// already hold the entered password before this is called.
		Common.showLoadingDialogWithListeners(this);
		// The password is sent as its SHA-1 (Common.sha1Hex).
		String[][] params = new String[][] {
				{ "serviceType", "MBS5000130" },
				{ "pyrAcctNb", payAcctNb },
				{ "currencyTyp", "CNY" },
				{ "transAmt", transAmt },
				{ "merNode", merNode },
				{ "isSaveMer", isSaveMer },
				{ "payPwd", Common.sha1Hex(payPwdText) } };
		RawRequest rawRequest = new RawRequest(params);
		// Mode 1: a timeout is reported as an unknown result rather than a network error.
		RequestManager.timeoutMode = 1;
		// The result arrives later in paymentListener; timeoutMode, set above on the shared
		// RequestManager, stays set after this call.
		RequestManager.getInstance().sendRequest(rawRequest, paymentListener);
	}

	/**
	 * 设置确定按钮监听
	 */
	public void initListeners(){
		confirmButton.setOnClickListener(new TradePasswordClickListener(this));
	}

	public void loadData(){
	   //获取本页面资料信息
		Bundle b = getIntent().getExtras();
		// With extras the values come from the Intent. Without them the views fall back to the
		// saved* fields, which stay empty strings unless saveState ran on this same instance.
		if (b != null) {
		   //支付账户
			payAcctNb = b.getString("pyrAcctNb");
		    //转账金额
			transAmt = b.getString("transAmt");
		   //转账金额格式化
			transAmt = Common.formatMoneyFour(transAmt);
		 	//收款人编号
			merNode = b.getString("merNode");
		    //是否已经保存
			isSaveMer = b.getString("isSaveMer");
			//设置显示的文本信息
			payAcctView.setText(payAcctNb);//设置支付账户
			// transAmt was replaced above by its formatMoneyFour form, so this label and the
			// MBS5000130 request both carry the formatted text. The one-character unit suffix
			// added here must stay last, because sendTransfer strips the final character to
			// recover the amount.
			transAmtView.setText(transAmt + "\u5143");//设置支付金额
			merchantIdView.setText(merNode);//设置收款人id
			merchantNameView.setText(b.getString("mEditGatherName"));//设置收款人
			manageNameView.setText(b.getString("mEditGathermanager"));//设置管理人

		} else {
			payAcctView.setText(savedPayAcctView);
			merchantIdView.setText(savedMerchantId);
			merchantNameView.setText(savedMerchantName);
			transAmtView.setText(savedTransAmt);
		}
	}

	/**
	 * Copies the account, payee id, payee name and amount labels into the saved* fields that
	 * loadData's fallback branch reads.
	 */
	public void saveState(){
		savedPayAcctView = payAcctView.getText().toString();
		savedMerchantId = merchantIdView.getText().toString();
		savedMerchantName = merchantNameView.getText().toString();
		savedTransAmt = transAmtView.getText().toString();
	}

	final void sendTransfer(){
		Common.showLoadingDialogWithListeners(this);
		// 金额
		String str = transAmtView.getText().toString();
		// The amount is read back from its label: dropping the last character and the commas turns
		// 1,234.5000 plus suffix into 1234.5000, so the label must not be empty.
		RequestTransferInner params = new RequestTransferInner(true);
		// 支付帐号
		params.payerAccount = payAcctView.getText().toString();
		//收款人id
		params.payeeAccount=merchantIdView.getText().toString();
		//收款人名称
		params.payeeName=merchantNameView.getText().toString();
		// 币种
		params.currencyType = "CNY";
		// 金额
		params.transAmount = str.substring(0, str.length() - 1).replace(",", "");

		params.isSavePayeeAccount = gatherCode;
		// The SMS code is read from the input at send time and also kept in smsCode.
		smsCode = verifyCodeInput.getText().toString();
		params.tranNumber = smsCode;

		RequestManager.getInstance().sendRequest(params,transferListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 is passed up unchanged and this screen closes, so a chain of screens can
		// unwind together.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// saveState only fills instance fields; nothing is put into outState.
		saveState();
	}
}
