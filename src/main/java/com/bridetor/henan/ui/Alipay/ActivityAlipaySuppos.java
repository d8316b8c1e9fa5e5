/*
 * Agreement screen with a text view, a checkbox and an OK button. onCreate looks up the views and
 * then binds SupposClickListener to the button. A result code 11 from a launched screen is passed
 * back to this screen's caller and closes it, so a finished flow unwinds through here.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityAlipaySuppos extends ActivityBase {

	Context context=this;
	Button okButton;
	TextView tvText;
	CheckBox agreeBox;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			this.setResult(11);
			this.finish();
		}
	}
	
	public void initViews() {
		tvText=(TextView) findViewById(R.id.tv);
		// Sets the text view to a fixed string, replacing whatever text the layout defines.
		tvText.setText("123");
		agreeBox=(CheckBox) findViewById(R.id.agreebox);
		okButton=(Button) findViewById(R.id.btnOk);
		
	}

	public void bindListeners() {
		//点击确定按钮
		okButton.setOnClickListener(new SupposClickListener(this));
		
		
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_impunity);
		initViews();
		bindListeners();
	}
	

	
}
