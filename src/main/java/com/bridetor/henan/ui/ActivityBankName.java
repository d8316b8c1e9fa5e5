/*
 * Lets the user find a bank by name. The caller's "bank_list" array feeds both an autocomplete
 * drop-down, which suggests after one character, and a list shown through BankNameAdapter. The
 * search button replaces the static bankNames with BankRepository matches and installs a new
 * adapter. queryBankIds maps a name to its stored bank numbers. onCreate reads extras before
 * setupAdapter because setupAdapter reads bankNames and finds the views the listeners need.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.bank.BankInfo;
import com.bridetor.henan.bank.BankRepository;
import com.bridetor.henan.util.Common;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ActivityBankName extends ActivityBase implements View.OnClickListener {

	ListView bankListView;
	AutoCompleteTextView bankNameEdit;
	Button searchButton;
	RelativeLayout searchRow;

	TextView titleView;

	/**
	 * Static, so it outlives each instance; without a "bank_list" extra it keeps what an earlier
	 * search or instance left, or stays null.
	 */
	static String[] bankNames;
	private int openBranch = 0;

	private final int HINT_TYPE = 1;
	private final int HINT_LIST = 2;

	Context context14 = ActivityBankName.this;

	public void setupAdapter() {
		for (int k = 0; k < bankNames.length; k++) {
			System.out.println("---------------------------" + bankNames[k]);
		}
		ArrayAdapter simpleAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, bankNames);

		bankListView = (ListView) findViewById(R.id.bankTypeListview);
		bankNameEdit = (AutoCompleteTextView) findViewById(R.id.bank_list_edit);
		bankNameEdit.setAdapter(simpleAdapter); // 设置适配器
		bankNameEdit.setThreshold(1); // 设置用户从第【1】个字符开始输入就有提示
		searchButton = (Button) findViewById(R.id.bank_list_button);
	}

	/**
	 * Reads the "num" blob of each row matching the name, decodes it as UTF-8 and trims it;
	 * returns null, not an empty array, when nothing matches.
	 */
	public String[] queryBankIds(String bankName) {
		List<String> idList = new ArrayList<String>();
		BankInfo bankInfo = BankInfo.getInstance(context14);
		bankInfo.open();
		Cursor cur4 = bankInfo.queryNumByName(bankName);
		while (cur4.moveToNext()) {
			try {
				byte[] getIdByName = cur4.getBlob(cur4.getColumnIndex("num"));
				// Every Java platform supports UTF-8, so the catch below is not reached in
				// practice.
				String getIdByName1 = new String(getIdByName, "UTF-8").trim();
				Common.logDebug("getIdByName =" + getIdByName1);
				idList.add(getIdByName1);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (idList.size() != 0) {
			String[] bankIDs = new String[idList.size()];
			for (int i = 0; i < idList.size(); i++) {
				bankIDs[i] = idList.get(i);
			}
			return bankIDs;
		}
		return null;
	}

	/**
	 * 绑定事件
	 */
	public void bindListeners() {
			bankListView.setOnItemClickListener(new BankNameItemClick(this));
	}
	
	/**
	 * 读取intent参数
	 */
	public void readExtras() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (null != bundle) {
			bankNames = bundle.getStringArray("bank_list");
			// getInt gives 0 when "openBrch" is absent, the same as the field's default.
			openBranch = bundle.getInt("openBrch");
			Common.logDebug("open = "+openBranch);
		}
	}
	
	@Override
	public void onClick(View v) {

		if(Common.isDoubleClick()){  
			return;
		}
		switch (v.getId()) {
		case R.id.bank_list_button: // 查询
			BankRepository bankRepo = BankRepository.getInstance(context14);
			CharSequence key = bankNameEdit.getText();
			// The search result replaces bankNames before the empty-key check, so an empty key
			// still changes it.
			bankNames = bankRepo.searchNames(key);
			if(!Common.isEmpty(key.toString())) {
				
				// A null result shows a no-results message, and the list still gets a fresh
				// adapter.
				if(bankNames==null) {
					Common.showErrorDialog(context14, "提示", "无此结果，请检查输入");
				}
				
				
				BankNameAdapter adp = new BankNameAdapter(this, context14);
				adp.notifyDataSetChanged();
				this.bankListView.setAdapter(adp);
				
			}else {
				Common.showErrorDialog(context14, "提示", "请输入您要查询的银行");
			}
			
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list_dxe);
		
		this.readExtras();
		this.setupAdapter();

		bindListeners();

		searchButton.setOnClickListener(this);
		
		bankListView.setAdapter(new BankNameAdapter(this, context14));
		Common.fixListViewHeight(bankListView);
	}

}
