/*
 * Menu screen with two entries: one opens the withdrawal appointment flow and the other opens the
 * appointment query flow. Both start for a result, and a result code of 11 from either also closes
 * this menu, so a finished flow returns past it.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityWithdrawals extends ActivityBase implements View.OnClickListener {
	private RelativeLayout withdrawalsEntry,queryEntry;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Repeated taps are dropped before any screen is started.
		if(Common.isDoubleClick())
			return;
		int id = v.getId();
		Intent intent = null;
		switch(id) {
		case R.id.withdrawals:
			intent = new Intent(ActivityWithdrawals.this, ActivityWithdrawFirst.class);
			break;
		case R.id.drawalsQuery:
			intent = new Intent(ActivityWithdrawals.this, ActivityWithdrawQueryFirst.class);
			
			break;
		}
		// A view with any other id leaves intent null, and nothing starts.
		if(intent != null) {
			this.startActivityForResult(intent, 1234);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawals);
		withdrawalsEntry = (RelativeLayout)findViewById(R.id.withdrawals);
		withdrawalsEntry.setOnClickListener(this);
		queryEntry =  (RelativeLayout)findViewById(R.id.drawalsQuery);
		queryEntry.setOnClickListener(this);
	}
}
