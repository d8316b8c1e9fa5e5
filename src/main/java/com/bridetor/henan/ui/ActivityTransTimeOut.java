/*
 * Shows the transfer-timeout screen. The screen's title depends on the integer extra
 * "timeout_msg", and for some types a failure message from the caller is also shown. onCreate
 * finds the views, attaches the confirm listener and then fills the text, in that order, because
 * showTimeoutMessage writes into the views that findViews looks up. A first Back press reports
 * result code 16 to the caller.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;

public class ActivityTransTimeOut extends ActivityBase {

	private Button confirmButton;
	private TextView timeoutText;
	private TextView titleText;
	private int timeoutMsg = 0;
	private Context context=this;

	public void findViews(){
		confirmButton=(Button)findViewById(R.id.trans_timeout_button);
		timeoutText=(TextView)findViewById(R.id.timeout);
		titleText=(TextView)findViewById(R.id.trans_title);
	}
	
	public void setListeners(){
		confirmButton.setOnClickListener(new TransTimeOutClickListener(this));
		
	}
	
	public void showTimeoutMessage(){
		
		Bundle extras=this.getIntent().getExtras();
		if (extras != null){
			timeoutMsg = extras.getInt("timeout_msg");
			// Codes 1 to 11 each pick a title. Only 10 and 11 also replace the timeout text with
			// the "failmsg" extra; every other code keeps the layout's own text. A missing
			// "timeout_msg" makes getInt return 0, which falls through to default and leaves the
			// layout untouched.
			switch (timeoutMsg) {
			case 1:
				titleText.setText("行内转账");
				break;
			case 2:
				titleText.setText("跨行转账");
				break;
			case 3:
				titleText.setText("活期转整存整取");			
				break;
			case 4:
				titleText.setText("整存整取转活期");			
				break;
			case 5:
				titleText.setText("下挂账户间转账");
				break;
			case 6:
				// Codes 6 and 7 take a different title when AppConfig.userInfo.isSpecialMember is
				// set, so one timeout code covers both member kinds.
				if(AppConfig.userInfo.isSpecialMember){
					titleText.setText("周周乐转通知存款");
				}else{
					titleText.setText("活期转通知存款");
				}
				break;
			case 7:
				if(AppConfig.userInfo.isSpecialMember){
					titleText.setText("周周乐转活期");
				}else{
					titleText.setText("通知存款转活期");
				}
				break;
			case 8:
				titleText.setText("通知存款通知");
				break;
			case 9:
				titleText.setText("助农取款");
				break;
			case 10:
				titleText.setText("取款预约");
				timeoutText.setText(extras.getString("failmsg"));
				break;
			case 11:
				titleText.setText("信用卡");
				timeoutText.setText(extras.getString("failmsg"));
				break;

			default:
				break;
			}
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trans_timeout);
		findViews();
		setListeners();
		showTimeoutMessage();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event is handled, not auto-repeats. It sets result 16 for the caller
		// and finishes. Returning false leaves the key event marked as not consumed.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
			if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){		
				
					setResult(16);
					finish();				
			
		}
		}
		return false;
	}

}
