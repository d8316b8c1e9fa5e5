/*
 * Screen for changing the nickname. It shows the current name taken from Common.pendingMessage,
 * checks the new one when save is tapped, and sends it in a RequestAccountAddCustomer whose reply
 * goes to saveCallback. onClick ignores double taps and uses the shared Common.dialogDismissed
 * flag so that only one check-and-send runs.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestAccountAddCustomer;
import com.bridetor.henan.model.response.BranchListener;
import com.bridetor.henan.util.Common;

import java.io.UnsupportedEncodingException;

public class ActivityNickName extends ActivityBase implements OnClickListener {

	TextView oldNameText;
	EditText newNameEdit;
	Button saveButton;

	Context context = this;

	BranchListener saveCallback = new NickNameSaveCallbackImpl(this);

	public void initViews() {
		oldNameText = (TextView) findViewById(R.id.oldNameText);
		newNameEdit = (EditText) findViewById(R.id.newNameEdit);
		saveButton = (Button) findViewById(R.id.nameSave);
		saveButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.name_setting);
		initViews();
		// Read once at creation; if it is empty, the old-name view keeps its layout text.
		String nickName = Common.pendingMessage;
		if (!Common.isEmpty(nickName)) {
			oldNameText.setText(nickName);
		}
	}

	final void saveNickName() {

		Common.showLoadingDialogWithListeners(this);
		RequestAccountAddCustomer accountOpenCustomerWS = new RequestAccountAddCustomer();
		accountOpenCustomerWS.customerName = newNameEdit.getText().toString();
		RequestManager.getInstance().sendRequest(accountOpenCustomerWS, this.saveCallback);

	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.nameSave:
			// The flag is set before validation, and nothing in this class sets it back to false.
			if (!Common.dialogDismissed) {
				Common.dialogDismissed = true;
				String oldName = oldNameText.getText().toString();
				String newName = newNameEdit.getText().toString();

				try {
					if (Common.isEmpty(newName)) {
						Common.showErrorDialog(context, "提示", "请输入新昵称");
						return;
					} else if (newName.getBytes("GBK").length > 20) {
						Common.showErrorDialog(context, "提示", "昵称长度为1-20位字符");
						return;
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				if (oldName.equals(newName)) {
					Common.showErrorDialog(context, "提示", "昵称一致，请重新输入");
					return;
				}
				// newName is non-empty here, and a one-character string falls between "0" and "9"
				// only for a digit, so "9cat" is rejected while "猫9" passes.
				if ((newName.substring(0, 1).compareTo("0") < 0) || (newName.substring(0, 1).compareTo("9") > 0)) {
					// 不为数字
				} else {
					// 为数字
					Common.showErrorDialog(context, "提示", "首字符不能为数字");
					return;
				}
				// Any one of / \ : * ? " < > | & blocks saving with a dialog; otherwise the
				// request is sent.
				if (newName.contains("/") || newName.contains("\\") || newName.contains(":") || newName.contains("*") || newName.contains("?") || newName.contains("\"") || newName.contains("<") || newName.contains(">") || newName.contains("|") || newName.contains("&")) {

					Common.showErrorDialog(context, "提示", "含有非法字符");
				} else {
					saveNickName();
				}

			}
			break;

		default:
			break;
		}

	}

}
