/*
 * Presents a loan's details from the "right" extra and lets the user pick a repayment card account
 * and a repayment kind: principal, interest in arrears, or unsettled interest. It then submits the
 * repayment as a raw request. onCreate binds the views, copies the first eight extras into values,
 * and then builds the list; submitRepay reads values by index, so that order matters. The chosen
 * account arrives through onActivityResult with result 1333. Replies go to queryCallback or
 * submitCallback.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityOceanCardRepayPre extends ActivityBase{
	ListView accountList;
	ArrayList items;
	SimpleAdapter adapter;
	String[] values;
	TextView payNumText;
	EditText transferMoneyInput;
	TableRow numRow;
	Button nextButton;
	RadioGroup payTypeGroup;
	RadioButton principalRadio,interestRadio,unsettledInterestRadio;
	
	Context context=this;
	/**
	 * Positions read by submitRepay: 0 is the loan serial, 1 the loan account, 3 the loan amount,
	 * 5 the interest in arrears and 6 the unsettled interest.
	 */
	String[] labels=new String[]{"贷款序号","贷款账号","贷款余额","贷款金额","贷款日期","欠息金额","未结利息","计息方式"};
	RechargeListener queryCallback=new PreQueryListener(this);
	LoginListener submitCallback=new PreSubmitListener(this);
	String selectedAcct,repayCardAcctNb,repayAmount;
	
	public void bindViews() {
		payTypeGroup=(RadioGroup)findViewById(R.id.gender);
		principalRadio=(RadioButton)findViewById(R.id.orderBy1);
		interestRadio=(RadioButton)findViewById(R.id.orderBy2);
		unsettledInterestRadio=(RadioButton)findViewById(R.id.orderBy3);
		// Unsettled interest is the kind preselected when the screen opens.
		unsettledInterestRadio.setChecked(true);
		
		numRow=(TableRow)findViewById(R.id.tablerow_num);
		payNumText=(TextView)findViewById(R.id.inner_pay_num);
		transferMoneyInput=(EditText)findViewById(R.id.inner_transfer_money);
		nextButton=(Button)findViewById(R.id.inner_confirm_next_button);
		
		nextButton.setOnClickListener(new NextButtonClickListener(this));
	}
	public void buildValues() {
		String[] right=getIntent().getExtras().getStringArray("right");
		values=new String[labels.length];
		for(int i=0;i<labels.length;i++){
			// Copies only the first eight entries; a shorter "right" array throws
			// ArrayIndexOutOfBoundsException.
			values[i]=right[i];
		}
	}
	public void initAccountList() {
		accountList=(ListView)findViewById(R.id.acctMagList);
		items= new ArrayList();
		for(int i=0;i<labels.length;i++){
			HashMap item=new HashMap();
			item.put("LeftItemText", labels[i]+":");
			item.put("RightItemText", values[i]);
			items.add(item);
		}
		adapter=new SimpleAdapter(this,items,R.layout.default_info_list_item,
				new String[]{"LeftItemText","RightItemText"},
				new int[]{R.id.LeftItemText,R.id.RightItemText});
		
		accountList.setAdapter(adapter);
		accountList.invalidate();
		Common.fixListViewHeight(accountList);
		numRow.setOnClickListener(new AccountPickClickListener(this));
	}
	public final void queryRepayInfo(){
		Common.showLoadingDialogWithListeners(context);
		// Requests the account list with filter set to the string "true"; the reply goes to
		// queryCallback.
		AccountListRequest request=new AccountListRequest();
		request.filter="true";
		RequestManager.getInstance().sendRequest(request,queryCallback);
	}
	public void submitRepay(){
		repayAmount=transferMoneyInput.getText().toString();
		if(Common.isEmpty(selectedAcct)){
			Common.showOkDialog(context,"请选择还款账号");
		}else if(Common.isEmpty(repayAmount)){
			Common.showOkDialog(context,"请输入还款金额");
		}else if(!Common.isValidAmount(repayAmount)){
			Common.showOkDialog(context,"请输入合法的还款金额");
		}else{
			// Repayment order is enforced from the loan figures. While values[6] is above zero,
			// only the unsettled-interest kind is accepted, up to that figure. When it is zero,
			// arrears in values[5] must be paid first, up to that figure. Only with both at zero
			// may principal be repaid, up to values[3]. Example: with values[6]="0" and
			// values[5]="30", the interest kind with amount 50 is refused because 50 > 30. A
			// negative values[6] skips both blocks, and any non-numeric figure makes parseDouble
			// throw.
			if(Double.parseDouble(values[6])>0){
				if(!unsettledInterestRadio.isChecked()){
					Common.showOkDialog(context, "您有未结利息未还，请先还未结利息");
					return;
				}
				if(Double.parseDouble(repayAmount)>Double.parseDouble(values[6])){
					Common.showOkDialog(context, "还款金额不能大于未结利息");
					return;
				}
			}
			if(Double.parseDouble(values[6])==0){
				if(Double.parseDouble(values[5])>0){
					if(!interestRadio.isChecked()){
						Common.showOkDialog(context, "您有欠息金额未还，请先还欠息金额");
						return;
					}else{
						if(Double.parseDouble(repayAmount)>Double.parseDouble(values[5])){
							Common.showOkDialog(context, "还款金额不能大于欠息金额");
							return;
						}
					}
				}else{
					if(!principalRadio.isChecked()){
						Common.showOkDialog(context, "请选择还本");
						return;
					}
					if(Double.parseDouble(repayAmount)>Double.parseDouble(values[3])){
						Common.showOkDialog(context, "还款金额不能大于贷款金额");
						return;
					}
				}
			}
			Common.showLoadingDialogWithListeners(context);
			// Ten name/value pairs. Rows 3 to 5 always carry all three amount fields; the amount
			// goes in the one matching the checked kind, and the other two are sent empty.
			String[][]qs=new String[6+4][2];
			qs[0][0]="serviceType";
			qs[0][1]="MBS5000280";
			qs[1][0]="acct";
			qs[1][1]=values[1];//贷款账号
			qs[2][0]="serialNo";
			qs[2][1]=values[0];//贷款序号
			if(principalRadio.isChecked()){
				qs[3][0]="repayAmt";
				qs[3][1]=repayAmount;
				qs[4][0]="repayIntrst";
				qs[4][1]="";
				qs[5][0]="repaynoIntrst";
				qs[5][1]="";
			}else if(interestRadio.isChecked()){
				qs[3][0]="repayAmt";
				qs[3][1]="";
				qs[4][0]="repayIntrst";
				qs[4][1]=repayAmount;
				qs[5][0]="repaynoIntrst";
				qs[5][1]="";
			}else if(unsettledInterestRadio.isChecked()){
				qs[3][0]="repayAmt";
				qs[3][1]="";
				qs[4][0]="repayIntrst";
				qs[4][1]="";
				qs[5][0]="repaynoIntrst";
				qs[5][1]=repayAmount;
			}
			qs[6][0]="totAmt";
			qs[6][1]="";
			qs[7][0]="repayCardAcctNb";
			qs[7][1]=repayCardAcctNb;
			qs[8][0]="payFlag";
			// payFlag is 2 for principal and 1 for either interest kind. repayType is 1, 2 or 3
			// for principal, arrears and unsettled interest respectively.
			qs[8][1]=principalRadio.isChecked()?"2":"1";
			if(principalRadio.isChecked()){
				qs[9][0]="repayType";
				qs[9][1]="1";
			}else if(interestRadio.isChecked()){
				qs[9][0]="repayType";
				qs[9][1]="2";
			}else if(unsettledInterestRadio.isChecked()){
				qs[9][0]="repayType";
				qs[9][1]="3";
			}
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
		}else if(resultCode==1333){
			if(data!=null){
				Bundle extras = data.getExtras();
				if (extras != null){
					String name = extras.getString("search_acct");	
					selectedAcct=name;
					repayCardAcctNb=name;
					payNumText.setText(name);
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_query_repay_pre);
		
		bindViews();
		buildValues();
		initAccountList();
	}
}
