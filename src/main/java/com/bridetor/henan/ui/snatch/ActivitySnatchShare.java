/*
 * Shows the draw numbers and date passed in after a successful snatch, and returns result code 3
 * whether the user leaves by the back key or the back button. onCreate reads the extras, fills the
 * views with the raw values, then showCardNumbers replaces the number text with the split list.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivitySnatchShare extends ActivityBase implements View.OnClickListener {
	
	private TextView snatchNoView;
	private TextView snatchDateView;
	
	private String cardNumber;
	private String snatchDate;
	
	private Button backButton;

	/**
	 * 显示抽奖号
	 */
	private void showCardNumbers(){
		try {
			// If splitting throws, the exception is caught and the raw card number set in
			// initViews stays on screen.
			String[] snatchNos = SnatchApi.splitCardNumbers(cardNumber);
			String temp = "";
			for (int i = 0; i < snatchNos.length; i++) {
				// Each number is followed by a newline, so numbers "a" and "b" give "a\nb\n",
				// ending with a line break.
				temp += snatchNos[i] + "\n";
			}
			snatchNoView.setText(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		snatchNoView = ((TextView) findViewById(R.id.tv_snatchsuc_no));
		snatchDateView = ((TextView) findViewById(R.id.tv_snatchsuc_date));
		
		snatchNoView.setText(cardNumber);
		snatchDateView.setText(snatchDate+"请您及时查看是否中奖！");
		
		backButton = (Button)findViewById(R.id.btn_snatch_back);
		backButton.setOnClickListener(this);
		
	}
	
	/**
	 * 初始化传递的参数
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		cardNumber = intent.getStringExtra("currentCardNbr");//抽奖号(虚拟卡卡号)
		snatchDate = intent.getStringExtra("snatchDate");//抽奖日期
	}
	
	@Override
	public void onBackPressed() {
		this.setResult(3);
		super.onBackPressed();
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Uses the same result code 3 as onBackPressed, so the caller sees both exits alike.
		case R.id.btn_snatch_back:
			this.setResult(3);
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snatch_share);

		readIntentExtras();
		initViews();
		showCardNumbers();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
