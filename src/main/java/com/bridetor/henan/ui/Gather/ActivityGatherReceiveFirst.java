/*
 * First step of receiving money: the user types an amount and taps next, which
 * ReceiveFirstNextListener handles. When a later step returns 11 or RESULT_CLOSE_ALL, this screen
 * passes the code to its caller and finishes, so a close started further on reaches back here.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

// 收款编辑页 - 收款金额

public class ActivityGatherReceiveFirst extends ActivityBase {
	EditText amountEdit;   // 金额
	Button nextButton;   // 下一个编辑
	Context context=this;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		//activity返回菜单，直接finish
		if(resultCode==ActivityGatherFirstMenu.RESULT_CLOSE_ALL){
			setResult(resultCode);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_first);
		
		// 绑定控件
		amountEdit = (EditText) findViewById(R.id.receive_money);
		nextButton = (Button) findViewById(R.id.button_ok);
		nextButton.setOnClickListener(new ReceiveFirstNextListener(this));
	}
}
