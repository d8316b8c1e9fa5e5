/*
 * Lets the user view and replace a reserved message. onCreate loads the stored message from
 * SessionStore into the old-message view. A save click is checked in order: double-click guard,
 * the shared dialog flag, a same-text check and a GBK byte limit. Only then does saveMessage show
 * a loading dialog and send a remark request, whose reply goes to saveCallback.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestAccountAddRemark;
import com.bridetor.henan.model.response.RateListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

import java.io.UnsupportedEncodingException;

public class ActivityMessage extends ActivityBase implements View.OnClickListener{
	
	TextView oldMsgView;
	EditText newMsgEdit;
	Button saveButton;
	
	Context context = this;
	
	RateListener saveCallback = new ReserveMessageCallback(this);

	public void initViews(){
		oldMsgView = (TextView) findViewById(R.id.oldMesgText);
		newMsgEdit = (EditText) findViewById(R.id.newMesgEdit);
		saveButton = (Button) findViewById(R.id.mesgSave);
	}
	
	final void saveMessage(){
		Common.showLoadingDialogWithListeners(this);
		RequestAccountAddRemark accSetReq = new RequestAccountAddRemark();
		String newmsg = newMsgEdit.getText().toString();
		// Empty input is sent as an empty remark.
		if(Common.isEmpty(newmsg)){
			accSetReq.remark = "";
		}
		else{
			accSetReq.remark = newmsg;
		}
		RequestManager.getInstance().sendRequest(accSetReq, this.saveCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_setting);
		initViews();
		// The old-message view is filled only when a stored message exists; otherwise it keeps the
		// layout's text, and that text is what the same-text check compares against.
		String oldMsg = SessionStore.getInstance().loadYuLiu(this.context);
	    if(!Common.isEmpty(oldMsg)){
	    	oldMsgView.setText(oldMsg);
		}
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat clicks are dropped before any checks run.
		if (Common.isDoubleClick()) {
			return;
		}
		switch(v.getId()){
		case R.id.mesgSave:
			// Continues only while the shared static flag is false, and sets it at once, so a
			// second save cannot start while this one is in progress.
			if(!Common.dialogDismissed){
				Common.dialogDismissed = true;
				String oldMsg = oldMsgView.getText().toString();
				String newMsg = newMsgEdit.getText().toString();
				if(Common.isEmpty(newMsg)){
					newMsg = "";
				}
				// For example, if the old message and the input are both "abc", an error dialog
				// appears and nothing is sent.
				if(oldMsg.equals(newMsg)){
					Common.showErrorDialog(context,"提示","信息一致，请重新输入");
					break;
				}
				try {
					// GBK uses two bytes for each Chinese character and one for each ASCII
					// character, so 60 bytes allows 30 Chinese or 60 English characters. For
					// example, "你好ab" is 6 bytes.
					if(newMsg.getBytes("GBK").length>60){
						Common.showErrorDialog(context,"提示","限定30个中文（60个英文）字数");
						break;
					}
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				saveMessage();
			}
			break;
		}
	}
}
