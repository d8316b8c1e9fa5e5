/*
 * Opens ActivityPSList from the memo row of ActivitySameNameTransfer with request code 3. That
 * activity's onActivityResult reads a memo from hand_work_PS when the result code is 14.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.ui.ActivityPSList;
import com.bridetor.henan.util.Common;

/**
 * 同名账户转账 请输入附言
 * 
 *
 */
class PayeeSelectListener implements View.OnClickListener {
	
	final ActivitySameNameTransfer activity;	
	
	PayeeSelectListener(ActivitySameNameTransfer item){		
		activity = item;
	}
	
	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		{// 请输入附言				
			Bundle b = new Bundle();
			b.putInt("outer_trans_memo", 0);
			Intent i = new Intent(activity.context, ActivityPSList.class);
			i.putExtras(b);
			// Request code 3 is not checked by the receiving onActivityResult, which branches only
			// on result codes.
			activity.startActivityForResult(i, 3);
		}
	}
	
}
