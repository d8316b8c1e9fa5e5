/*
 * Menu screen with three tappable rows, each bound to its own click listener that holds this
 * activity. onCreate looks up the rows before binding so the listeners attach to the inflated
 * views. Result code 11 from any screen it launched closes the menu without setting a result of
 * its own.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityAlipayFirstMenu extends ActivityBase {

	RelativeLayout menuItem0,menuItem1,menuItem2;
	String savedPayAcct,savedRemain;
	Context context=this;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 16 is not handled here, so the menu stays open when a child returns it.
		if(resultCode==11){
			finish();
		}
	}
	
	
	public void initViews() {
		//设置三个子菜单
		menuItem0=(RelativeLayout)findViewById(R.id.alipay_menu0);
		menuItem1=(RelativeLayout)findViewById(R.id.alipay_menu1);
		menuItem2=(RelativeLayout)findViewById(R.id.alipay_menu2);

	}
		
	public void bindListeners() {
		//绑定三个菜单点击事件
		menuItem0.setOnClickListener(new MenuItem0Listener(this));
		menuItem1.setOnClickListener(new MenuItem1Listener(this));
		menuItem2.setOnClickListener(new MenuItem2Listener(this));

	}	

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_first_menu);
		initViews();
		bindListeners();
	}

	
}
