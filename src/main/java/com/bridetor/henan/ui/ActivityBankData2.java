/*
 * Lists payee bank search results one page at a time. The first page arrives in the extras as
 * numbered "ptyId"/"ptyNm" pairs, which readExtras turns into AccountDetails in provinces. The
 * more button asks for the next page with a PayeeQueryRequest answered through BankQueryCallback.
 * onCreate binds views before reading extras because readExtras may hide the more button.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.message.request.PayeeQueryRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

/**
 * 收款人开户行查询
 */
public class ActivityBankData2 extends ActivityBase implements View.OnClickListener{
	
	public BankDataAdapter2 adapter;
	ListView bankListView;

	TextView titleText;
	Button moreButton;

	TextView titleView;
	private String bankNm;
	private String bankTypeId;
	private String bankProId;
	private String bankCityId;
	
	private static final String tabPageNo = "1";
	/**
	 * Page size for the more request, kept as a string because the request fields are strings.
	 */
	private static final String pageSize = "10";
	
	int totalCount;
	
	private final int BANK_LIST_TYPE = 1;
	private final int PROVINCE_TYPE = 2;

	Context context12 = ActivityBankData2.this;
	
	public void setupAdapter(){
		adapter = new BankDataAdapter2(this, context12);
		bankListView.setAdapter(adapter);
		Common.fixListViewHeight(bankListView);
	}
	
	/**
	 * 初始化控件
	 */
	public void bindViews() {
		titleText = (TextView) findViewById(R.id.banktype_title);
		titleText.setText("收款人开户行");
		moreButton = (Button) findViewById(R.id.banktype_more);
		bankListView = (ListView) findViewById(R.id.bankListview);
	}
	
	/**
	 * Total entry count from "turnPageTotalQnt"; it is compared with the loaded count to decide
	 * whether more pages remain.
	 */
	private String totalPageQnt = null;  
	
	ArrayList provinces = null;

	/**
	 * 读取intent参数
	 */
	public void readExtras() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			bankTypeId = bundle.getString("bankTypeId");
			bankProId = bundle.getString("bankProId");
			bankCityId = bundle.getString("bankCityId");
			bankNm = bundle.getString("bankNm");
			totalPageQnt = bundle.getString("turnPageTotalQnt");
			totalCount = bundle.getInt("each_length");
			
			// An empty or non-positive total hides the more button and returns before any entry is
			// loaded; a non-numeric value makes parseInt throw.
			if(Common.isEmpty(totalPageQnt)||Integer.parseInt(totalPageQnt)<=0) {
				moreButton.setVisibility(View.GONE);
				return ;
			}
		}else{
			return ;
		}
		// "each_length" says how many numbered pairs to read, e.g. 10 reads ptyId0 to ptyId9.
		for(int i=0;i<totalCount;++i) {
			AccountDetails detail = new AccountDetails();
			detail.id = bundle.getString("ptyId"+i);
			detail.name = bundle.getString("ptyNm"+i);
			provinces.add(detail);
			
			
		}
		// Hides the more button once all entries are loaded: a total of 10 with 10 loaded hides
		// it, but a total of 25 keeps it.
		if(provinces.size()==Integer.parseInt(totalPageQnt)) {
			moreButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 绑定事件
	 */
	public void bindListeners() {
			bankListView.setOnItemClickListener(new BankDataItemClick(this));
		
	}
	

	Handler handler = new BankData2Handler(this);
	
	OrderListener responseCallback = new BankQueryCallback(ActivityBankData2.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list);
		provinces = new ArrayList();
		
		this.bindViews();
		this.readExtras();
		this.setupAdapter();
		bindListeners();

		moreButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		if(Common.isDoubleClick()){  
			return;
		}
		switch (v.getId()) {
			
			case R.id.banktype_more: {
				Common.showLoadingDialogWithListeners(context12);
				PayeeQueryRequest request = new PayeeQueryRequest();
				
				request.ptyType = bankTypeId;
				request.ptyName = bankNm;
				request.province = bankProId;
				request.city = bankCityId;
				// The start position is 1-based and follows the loaded entries: with 10 loaded,
				// the next request starts at 11 and asks for 10 more.
				request.turnPageBeginPos = String.valueOf(provinces.size()+1);
				request.turnPageShowCount = pageSize;
				RequestManager.getInstance().sendRequest(request, responseCallback);
			}
			
		default:
			break;
		}
		
		
	}

	
}
