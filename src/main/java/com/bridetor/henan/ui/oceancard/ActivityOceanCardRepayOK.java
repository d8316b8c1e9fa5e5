/*
 * Shows the final repayment summary as five labelled rows taken from the "right" extra and wires
 * the OK button. On its first press, the back key sets result 16 and finishes the screen.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityOceanCardRepayOK extends ActivityBase{
	ListView accountList;
	ArrayList items;
	SimpleAdapter adapter;
	Button okButton;
	Context context=this;
	/**
	 * Five captions; rightValues must have at least five entries or building the list throws.
	 */
	String[] labels=new String[]{"贷款账号","还款账号","还息金额","还本金额","本息合计"};
	String[] rightValues;
	String seqNb;
	
	public void bindViews() {
		okButton=(Button)findViewById(R.id.inner_ok_button);
	}
	public void readIntentExtras() {
		Bundle extras=getIntent().getExtras();
		rightValues=extras.getStringArray("right");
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
		okButton.setOnClickListener(new OkButtonClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_repay_ok);
		
		bindViews();
		readIntentExtras();
		initAccountList();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only an initial back press (repeat count 0) sets result 16 and finishes. Every key, back
		// included, returns false, which reports the event as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				setResult(16);
				finish();
			}
		}
		return false;
	}
}
