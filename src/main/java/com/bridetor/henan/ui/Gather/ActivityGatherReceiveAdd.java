/*
 * Form for adding a payee by name and mobile number. It has a save button handled by
 * ReceiveAddSaveListener and a second button handled by ReceiveAddHomeListener. When a screen it
 * started returns MainActivity.RESULT_OK_CODE, this screen passes that code and the same data
 * Intent to its caller and closes. A result of 11 is passed on the same way, but without data.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

import java.util.ArrayList;

// 添加收款方

public class ActivityGatherReceiveAdd extends ActivityBase {
	/**
	 * Public request code tied to this screen. onActivityResult here ignores request codes
	 * altogether.
	 */
	public static int ADD_REQUEST_CODE = 890; // 请求代码
	
	EditText nameEdit;  // 收款人姓名
	EditText phoneEdit;  // 收款人手机
	Button saveButton;  // 提交保存
	Button addButton;  // 提交进行录入
	
	ScrollView scrollView;  // 滚动页面
	ArrayList items;  
	SimpleAdapter adapter;
	Bundle extras;   // 传递信息
	private String[] names;  // 收款人姓名
	private String[] phones;  // 收款人电话
	Context context=this;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		// The data Intent is forwarded unchanged, so whatever the inner screen put in it reaches
		// this screen's caller.
		if (resultCode == MainActivity.RESULT_OK_CODE) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_add);
		
		// Kept for the click listeners. getExtras returns null when the starting intent carried no
		// extras.
		extras = getIntent().getExtras();
		
		nameEdit = (EditText) findViewById(R.id.name);	
		phoneEdit = (EditText) findViewById(R.id.phone);	
		saveButton = (Button) findViewById(R.id.button_ok);
		saveButton.setOnClickListener(new ReceiveAddSaveListener(this));
		addButton = (Button) findViewById(R.id.button_T);
		addButton.setOnClickListener(new ReceiveAddHomeListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollow);        //滚动条
		// A posted task runs on the UI thread after onCreate has returned, once the views are
		// attached.
		scrollView.post(new ReceiveAddScrollTask(this));       
	}
}
