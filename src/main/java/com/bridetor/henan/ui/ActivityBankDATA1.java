/*
 * Shows one level of a bank or area picker, chosen by the "flag_bank" extra: 1 bank category, 2
 * bank, 3 province, 4 city. onCreate reads that flag, loads the intent's lists, binds the views
 * and posts message 1 to BankDataHandler, while item taps go to BankDataItemClickListener. For
 * flag 2, entries travel as six parallel string lists. readIntentData turns them into BankOpenInfo
 * objects and loadBankLists flattens them back. The back key pops a parent id and reloads that
 * level from AreaRepository.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.database.AreaRepository;
import com.bridetor.henan.database.BankOpenInfo;
import com.bridetor.henan.util.MyListView;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 类描述：银行列表查询
 */
public class ActivityBankDATA1 extends ActivityBase {

	BankDataAdapter adapter;
	MyListView bankListView;
	ScrollView scrollView;

	TextView titleText;
	Button moreButton;

	/**
	 * Set in onCreate from "flag_bank" (default 1); it picks the title and whether readIntentData
	 * expects one list or six.
	 */
	int flag2 = 0; // 银行查询flag
	/**
	 * Parent ids of earlier levels; a null or empty stack means the back key closes the picker.
	 */
	Stack history;

	/**
	 * Index i of each of these six lists describes the same entry, but the names do not match the
	 * contents: ptyIdNames holds remote, idNames holds ptyid and pidNames holds id, in both
	 * loadBankLists and readIntentData.
	 */
	ArrayList remoteNames;
	ArrayList ptyIdNames;
	ArrayList idNames;
	ArrayList pidNames;
	ArrayList typeNames;
	ArrayList pidList;
	ArrayList bankBranches;
	ArrayList provinceNames;
	ArrayList cityNames;
	ArrayList countyNames;

	TextView titleView;
	

	Context context11 = ActivityBankDATA1.this;

	private final int TYPE_PROVINCE = 1;
	private final int TYPE_BRANCH = 9;
	private final int TYPE_CITY = 17;
	String currentId="0";
	
	boolean isRoot = true;

	Handler handler = new BankDataHandler(this);
	
	/**
	 * Replaces the six lists instead of appending, so after each call they describe only the given
	 * level.
	 */
	final void loadBankLists(ArrayList arrayList) {

		remoteNames = new ArrayList();
		ptyIdNames = new ArrayList();
		idNames = new ArrayList();
		pidNames = new ArrayList();
		typeNames = new ArrayList();
		pidList = new ArrayList();
		for(int i=0,count = arrayList.size();i<count;i++) {
			BankOpenInfo info = (BankOpenInfo)arrayList.get(i);
			remoteNames.add(info.getName());
			ptyIdNames.add(info.getRemote());
			idNames.add(info.getPtyid());
			pidNames.add(info.getId());
			typeNames.add(info.getType());
			pidList.add(info.getPid());
		}
	
	}

	/**
	 * 设置标题
	 */
	public void setTitleByFlag() {
		// Values other than 1 to 4 leave the layout's title unchanged.
		switch (flag2) {
		case 1:
			titleText.setText("开户行行别");
			break;
		case 2:
			titleText.setText("开户行所在银行");
			break;
		case 3:
			titleText.setText("开户行所在省");
			break;
		case 4:
			titleText.setText("开户行所在城市");
			break;
		default:

			break;
		}
	}

	/**
	 * 初始化控件
	 */
	public void bindViews() {
		
		titleText = (TextView) findViewById(R.id.banktype_title);
		bankListView = (MyListView) findViewById(R.id.bankListview);
		moreButton = (Button) findViewById(R.id.banktype_more);
		scrollView=(ScrollView)findViewById(R.id.scrollView);
		moreButton.setVisibility(View.GONE);
		
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
	}

	/**
	 * 绑定事件
	 */
	public void bindListeners() {
		bankListView.setOnItemClickListener(new BankDataItemClickListener(this));
	}

	/**
	 * 读取intent参数
	 */
	public void readIntentData() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// Other flags need only a flat name list, which callers pass under "provincelist" even for
		// cities.
		if (flag2 != 2) {
			provinceNames = bundle.getStringArrayList("provincelist");
		} else {

			remoteNames= bundle.getStringArrayList("provincelist");
			ptyIdNames = bundle.getStringArrayList("remotelist");
			idNames = bundle.getStringArrayList("ptyidlist");
			pidNames = bundle.getStringArrayList("idlist");
			typeNames = bundle.getStringArrayList("typelist");
			pidList = bundle.getStringArrayList("pidlist");
		
			// All six lists must be at least as long as the name list; each index becomes one
			// BankOpenInfo appended to bankBranches.
			for (int i = 0; i < remoteNames.size(); i++) {
				BankOpenInfo mBankOpenInfo = new BankOpenInfo();
			
				mBankOpenInfo.setId((String) pidNames.get(i));
				mBankOpenInfo.setName((String) remoteNames.get(i));
				mBankOpenInfo.setPid((String) pidList.get(i));
				mBankOpenInfo.setPtyid((String) idNames.get(i));
				mBankOpenInfo.setRemote((String) ptyIdNames.get(i));
				mBankOpenInfo.setType((String) typeNames.get(i));

				bankBranches.add(mBankOpenInfo);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 is handled. Result 9 (the value of TYPE_BRANCH) is passed up as 2222,
		// which ActivityBankLimit treats as the final organisation, and 17 is passed up unchanged.
		// In both cases this level finishes; other codes leave it open.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 1:
				switch (resultCode) {
				case 9:
					setResult(2222, data);
					finish();
					break;
				case 17:
					setResult(17, data);
					finish();
					break;
				}
			
				break;
			

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list);

		// Must exist before readIntentData, which appends to it for flag 2.
		bankBranches = new ArrayList();
		Intent intent = getIntent();
		flag2 = intent.getIntExtra("flag_bank", 1);
		readIntentData();

		bindViews();

		this.setTitleByFlag();
		bindListeners();
		
		history =new Stack();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean bRet = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:{
			// Back is always consumed: the picker either closes or steps up one level, e.g.
			// popping "0" reloads the root entries with pid 0.
			if(history==null||history.isEmpty()){
				this.finish();
			}else{
				AreaRepository repository = AreaRepository.getInstance(context11);
				currentId =(String) history.pop();
				this.bankBranches = repository.getBankInfosByPid(String.valueOf(currentId));
				loadBankLists(bankBranches);
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}
			bRet = true;
			break;
		}
		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
		}

		return bRet;
	}
	
}
