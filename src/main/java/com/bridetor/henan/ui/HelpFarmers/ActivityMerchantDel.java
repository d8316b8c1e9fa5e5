/*
 * Shows one withdrawal point passed in by Intent and offers a single button that either adds it to
 * or deletes it from the frequently used points. loadData reads the extras and sets mode, which
 * initButton then uses to pick the label and listener, so onCreate must call them in that order.
 * Add and delete both send MBS5000120 with the merNode shown on screen and differ only in operTyp.
 * queryMerchantList asks for the list with MBS5000110 and operTyp 2.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * @描述: 取款点信息删除
 **/
public class ActivityMerchantDel extends ActivityBase {

	Context context = this;
	Button actionButton;
	TextView merchantNoView;
	TextView merchantNameView;
	TextView managerView;
	TextView addressView;
	public int mode;

	/**
	 * 界面初始化
	 */
	private void initViews(){
	    merchantNoView = (TextView) findViewById(R.id.mag_gather_inner_num); //商户
		merchantNameView = (TextView) findViewById(R.id.mag_gather_inner_name); //商户名称
		managerView = (TextView) findViewById(R.id.mag_gather_inner_manage); //账户管理人
		addressView = (TextView) findViewById(R.id.mag_gather_inner_address);//地址
		actionButton = (Button) findViewById(R.id.mag_gather_inner_button);
	}

	/**
	 * 获取页面资料
	 */
	public void loadData(){
		//获得原界面传递来的参数
		Bundle b=getIntent().getExtras();
		if(b!=null){
			//设置参数
			merchantNoView.setText(b.getString("merNode"));
			merchantNameView.setText(b.getString("acctTypNms"));
			managerView.setText(b.getString("acctmanagers"));
			addressView.setText(b.getString("mag_gather_inner_address"));
			// getInt yields 0 when isadd is absent, and with no extras at all mode also stays 0,
			// so both cases end in the delete branch.
			mode=b.getInt("isadd");
		}
	}

	private void initButton(){
		switch (mode) {
			// Only 100 selects the add action; every other value, 0 included, gives the delete
			// button.
			case 100: {
				// 此号码不是常用户，添加常用户
				actionButton.setText("\u6dfb\u52a0");
				actionButton.setOnClickListener(new MerchantDelEditListener(this));
				break;
			}
			default: {
				// 此号码是常用号户，作删除
				actionButton.setText("\u5220\u9664");
				actionButton.setOnClickListener(new MerchantDelDeleteListener(this));
				break;
			}
		}
	}

	final void addMerchant(){
		Common.showLoadingDialogWithListeners(this);
        // operTyp 0 requests an add; deleteMerchant sends the same service with operTyp 1.
        String[][] params = new String[][] {{ "serviceType", "MBS5000120"},{"operTyp","0"},{"merNode",merchantNoView.getText().toString()}};
        RawRequest rawRequest = new RawRequest(params);
        RequestManager.getInstance().sendRequest(rawRequest,addListener);
	}

	private LoginListener addListener = new AddMerchantResponseListener(this);

	final void deleteMerchant(){
        Common.showLoadingDialogWithListeners(this);
        String[][] params = new String[][] {{ "serviceType", "MBS5000120"},{"operTyp","1"},{"merNode",merchantNoView.getText().toString()}};
        RawRequest rawRequest = new RawRequest(params);
        RequestManager.getInstance().sendRequest(rawRequest,updateListener);
    }

	private LoginListener updateListener = new DeleteMerchantResponseListener(this);

	/**
	 * Unlike the add and delete calls, this does not show a loading dialog and uses sendRequest2;
	 * the reply goes to the field named deleteListener, a MerchantListResponseListener.
	 */
	public final void queryMerchantList(){
        String[][] params = new String[][] {{ "serviceType", "MBS5000110"},{"operTyp","2"}};
        RawRequest rawRequest = new RawRequest(params);
        RequestManager.getInstance().sendRequest2(rawRequest,deleteListener);
    }

	private LoginListener deleteListener = new MerchantListResponseListener(this);


 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.mag_gather_merchant);
 		initViews();
		loadData();
		initButton();
 	}
 }
