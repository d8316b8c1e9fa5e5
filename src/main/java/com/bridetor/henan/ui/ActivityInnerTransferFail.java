/*
 * Shows a failure screen for transfer-type operations. onCreate looks up the views, binds the
 * button listener, and then fills the title and message from the launching Intent's extras. The
 * caller picks the title with an int code and supplies the message text. Pressing back sets result
 * 16 and closes the screen.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;

public class ActivityInnerTransferFail extends ActivityBase{
	
	private Button backButton;
	private TextView msgView;
	private TextView titleView;
	/**
	 * Holds the title selector read from the "fail_msg" extra. It stays 0 when the Intent has no
	 * extras.
	 */
	private int failType = 0;
	private Context context = this;
	
	
	public void initViews(){
		backButton = (Button)findViewById(R.id.inner_fail_button);
		msgView = (TextView)findViewById(R.id.inner_fail_msg);
		titleView = (TextView)findViewById(R.id.fail_title);
	}
	
	public void bindListeners(){
		backButton.setOnClickListener(new TransferFailCloseListener(this));
	}
	
	public void showFailInfo(){
		Bundle extras=this.getIntent().getExtras();
		if (extras != null) {
			// Bundle.getInt returns 0 for a missing key, which falls to the default case and keeps
			// the layout's own title.
			this.failType = extras.getInt("fail_msg");
			switch (this.failType) {
			case 1:
				this.titleView.setText("行内转账");
				break;
			case 2:
				this.titleView.setText("跨行转账");
				break;
			case 3:
                this.titleView.setText("活期转整存整取");
                break;
			case 4:
                this.titleView.setText("整存整取转活期");
                break;
			case 5:
    			this.titleView.setText("下挂账户间转账");
    			break;
    		case 6:
    			this.titleView.setText("活期转通知存款");
    			break;
    		case 7:
    			this.titleView.setText("通知存款转活期");
    			break;
    		case 8:
    			this.titleView.setText("通知存款通知");
    			break;
    		case 9:
    			this.titleView.setText("助农取款");
    			break;
    		case 10:
    			this.titleView.setText("取款预约");
    			break;
			default:
				break;
			}
			// The message is set whatever the type code is; a missing "failmsg" key sets it from
			// null.
			msgView.setText(extras.getString("failmsg"));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_fail);
		
		this.initViews();
		
		this.bindListeners();
		
		this.showFailInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first, non-repeated back press reports result 16, the same value as
		// ActivityInnerTransfer.RESULT_CANCEL, and closes the screen.
		if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.setResult(16);
			finish();
			} 
		}
		// Returning false reports the key event as not consumed.
		return false;
		
	}
}
