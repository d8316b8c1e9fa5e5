/*
 * Lets the user type a withdrawal-point number to add to the frequently used list. The submit
 * button gets NewMerchantSubmitListener. addMerchant sends MBS5000120 with operTyp 0 and the typed
 * number, and queryMerchantList sends MBS5000110 with operTyp 2. Their replies go to addListener
 * and deleteListener respectively.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * @Description: (常用取款点维护)
 */
public class ActivityNewMerchant  extends ActivityBase {

	Context context = this;
	EditText merNodeInput;
	EditText merNameInput;
	EditText managerInput;
	Button submitButton;

	/**
	 * All three listeners are created with this activity at construction, before onCreate binds
	 * the views, so the views exist for them only once onCreate has run.
	 */
	SettingListener resultListener = new NewMerchantResultListener(this);
	private LoginListener addListener =new NewMerchantAddListener(this);
	private LoginListener deleteListener = new NewMerchantDeleteListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gather_help_merchant_new_gather);
		initViews();
		initListeners();
	}

	private void initViews(){
		merNodeInput = (EditText) findViewById(R.id.inner_new_gather_num);
		merNameInput = (EditText) findViewById(R.id.inner_new_gather_name);
		managerInput = (EditText) findViewById(R.id.inner_new_gather_manager);
		submitButton = (Button) findViewById(R.id.inner_new_gather_button);
	}

	private void initListeners(){
		submitButton.setOnClickListener(new NewMerchantSubmitListener(this));
	}

	final void addMerchant(){
    Common.showLoadingDialogWithListeners(this);
        String[][] params = new String[][] {{ "serviceType", "MBS5000120"},{"operTyp","0"},{"merNode",merNodeInput.getText().toString()}};
        RawRequest rawRequest = new RawRequest(params);
        RequestManager.getInstance().sendRequest(rawRequest,addListener);
	}

	/**
	 * Shows a loading dialog and asks for the list through sendRequest2; the field named
	 * deleteListener handles the reply.
	 */
	public final void queryMerchantList(){
        Common.showLoadingDialogWithListeners(this);
        String[][] params = new String[][] {{ "serviceType", "MBS5000110"},{"operTyp","2"}};
        RawRequest rawRequest = new RawRequest(params);
        RequestManager.getInstance().sendRequest2(rawRequest,deleteListener);
    }
}
