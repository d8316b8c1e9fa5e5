/*
 * Shows the welcome screen after logon. It fills the customer name, the remark, the last logon
 * time and the logon count from the launching intent's extras, plus the welcome text from
 * AppConfig. It may also pop a phone-binding notice. The enter button opens the main menu for a
 * result with request code 1. onActivityResult then closes this screen as well and passes a result
 * back, so leaving the main menu also leaves the welcome page.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class ActivityWelcome extends ActivityBase implements View.OnClickListener {
	public static AlertDialog.Builder dialogBuilder;	
	TextView custNameText;
	TextView custMsgText;
	TextView lastLogonText;
	TextView logonCountText;
	Button enterButton;
	Context context=this;

	/**
	 * This field shares its name with the requestCode parameter of onActivityResult. Inside that
	 * method the parameter hides this field.
	 */
	private final int requestCode = 1;
	
	private static final String securityNotice="为了保障您的账户安全,您的手机银行已经与本手机绑定。如需更换手机登录,请使用[设置]菜单下的[解除手机绑定]功能或去柜台办理。";

	public void findViews(){
		custNameText=(TextView)findViewById(R.id.welcome_cust);
		custMsgText=(TextView)findViewById(R.id.welcome_cust_msg);
		lastLogonText=(TextView)findViewById(R.id.welcome_cust_time);
		logonCountText=(TextView)findViewById(R.id.welcome_cust_times);
		enterButton=(Button)findViewById(R.id.welcome_button);
		TextView textView2=(TextView)findViewById(R.id.welcome_text);
		textView2.setText(AppConfig.userInfo.welcome);
		
	}

	/**
	 * 显示用戶信息
	 */
	public void showUserInfo(){
		Bundle extras=this.getIntent().getExtras();
		if (extras != null){
			String dateString = extras.getString("lastLogonDate");
			custNameText.setText(extras.getString("custNm"));
			// The last logon date is formatted only when it is present. If it is empty or missing,
			// the layout's default text for the time stays in place.
			if (!Common.isEmpty(dateString)) {
				lastLogonText.setText(Common.toDateTimeFormatted(dateString));
			}
			logonCountText.setText(extras.getString("logonCount"));
			custMsgText.setText(extras.getString("remMsg"));
			
			String busiTyp = extras.getString("busiTyp");
			// busiTyp "00" shows the binding notice dialog. The builder goes into the static
			// dialogBuilder field, so it is shared by every instance of this activity.
			if(!Common.isEmpty(busiTyp) && busiTyp.equals("00")){
				dialogBuilder=new AlertDialog.Builder(context);
  				dialogBuilder.setTitle("提示").setMessage(securityNotice)
  				.setCancelable(true).setPositiveButton("确认",new WelcomeCancelListener(this)).show();
			}
			
			
		}
		
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		// Result 0, which is Activity.RESULT_CANCELED, is passed on unchanged to whoever opened
		// this screen, and this screen closes.
		switch (resultCode) {
		case 0:
			setResult(0);
			finish();
			break;
		default:
			break;
		}
		// Any other result on request 1, the main-menu launch from onClick, is reported upward as
		// RESULT_OK and closes this screen. Any other request code is ignored.
		if (resultCode != 0) {
			switch (requestCode) {
				case 1:
					setResult(RESULT_OK);
					finish();
					break;
				default:
					break;
				}
		}
	}

	@Override
	public void onClick(View v) {
		// Common.isDoubleClick filters rapid repeated taps, so the main menu is not started twice.
		if (!Common.isDoubleClick()) {
			switch (v.getId()) {
			case R.id.welcome_button:
				Intent intent=new Intent(context,ActivityMainMenu.class);
				startActivityForResult(intent, requestCode);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		findViews();
		enterButton.setOnClickListener(this);
		showUserInfo();
	}
}
