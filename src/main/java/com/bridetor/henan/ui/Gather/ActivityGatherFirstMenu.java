/*
 * Shows the payment menu with three tappable rows and opens the screen for the row tapped:
 * receive, pay or query. Each screen is started for a result. When one comes back with result code
 * 11, this menu hands the same code to its own caller and closes, so the close travels back up the
 * stack of screens.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

// 收付款 - 菜单页

public class ActivityGatherFirstMenu extends ActivityBase implements View.OnClickListener{
	
	 /**
	  * Result code that the pay, query and receive screens forward through setResult before
	  * finishing. This menu itself reacts only to 11.
	  */
	 public static final int RESULT_CLOSE_ALL = 1321;
	
	private RelativeLayout receiveLayout;  // 收款
	private RelativeLayout payLayout;  // 付款
	private RelativeLayout queryLayout;  // 查询
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// A tap that Common.isDoubleClick flags is dropped, so a quick double tap does not open
		// two screens.
		if (Common.isDoubleClick()) {
			return;
		}
		Intent intent = null;
		int id = v.getId();
		
		switch (id) {
		// 收款
		case R.id.receive:			
			intent = new Intent(ActivityGatherFirstMenu.this, ActivityGatherReceiveNext.class);
			break;
			
		// 付款	
		case R.id.pay:				
			intent = new Intent(ActivityGatherFirstMenu.this, ActivityGatherPayList.class);
			break;
		
		// 查询	
		case R.id.query:			
			intent = new Intent(ActivityGatherFirstMenu.this, ActivityGatherQuery.class);
			break;
		}
		// Request code 1234 is never checked in onActivityResult; only the result code decides
		// what happens there.
		startActivityForResult(intent, 1234);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_menu);
		
		// 绑定控件
		// 收款
		receiveLayout = (RelativeLayout) findViewById(R.id.receive);
		receiveLayout.setOnClickListener(this);
		// 付款
		payLayout = (RelativeLayout) findViewById(R.id.pay);
		payLayout.setOnClickListener(this);
		// 查询
		queryLayout = (RelativeLayout) findViewById(R.id.query);
		queryLayout.setOnClickListener(this);
		
	}
}
