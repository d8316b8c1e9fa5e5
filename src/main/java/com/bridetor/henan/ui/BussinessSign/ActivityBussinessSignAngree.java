/*
 * Shows a screen titled 签约管理 with a tip, a checkbox and an OK button. onCreate inflates the
 * layout, initViews finds the views and sets their text, and bindOkButton attaches an AngreeClick
 * bound to this activity. When a child screen returns 11, this screen closes without setting a
 * result of its own.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityBussinessSignAngree extends ActivityBase {
	Context context = ActivityBussinessSignAngree.this;

	TextView tipView;
	CheckBox agreeBox;
	Button okButton;
	TextView titleView;
	int state;
	
	public void initViews() {
		tipView = (TextView) findViewById(R.id.tv);
		tipView.setText("123");
		agreeBox = (CheckBox) findViewById(R.id.agreebox);
		okButton = (Button) findViewById(R.id.btnOk);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("签约管理");
	}

	public void bindOkButton() {
		okButton.setOnClickListener(new AngreeClick(ActivityBussinessSignAngree.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 11 closes this screen; any other result leaves it open.
		if(resultCode==11){
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_impunity);

		initViews();
		bindOkButton();
	}
}
