/*
 * Collects search criteria for withdrawal points and sends them as a paged MBS5000110 query. The
 * address extra decides which rows are shown: mode 0 hides the manager row, and mode 1 hides the
 * city, county and village rows. collectInput fills the query fields from the inputs and then
 * calls queryMerchant, whose reply goes to queryListener. The city list reply, handled by
 * cityListener, opens the picker with request code 0, and the picked name and id come back through
 * onActivityResult.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * @Description: 取款点查询选择地址
 */
public class ActivityMerchantInquery extends ActivityBase {

	Context context = this;

	public static final int CITY_MODE = 0;
	public static final int COUNTY_MODE = 1;

	TextView cityView;
	TextView countyView;
	EditText zhenInput, managerInput, merNameInput, merNodeInput;
	Button nextButton;
	String unusedText;
	String unusedTag;

	/**
	 * Ids of the chosen city and county; they are null until a pick is made, and collectInput
	 * turns null into an empty string before sending.
	 */
	String selectedCityId, selectedCountyId;
	String cityId;

	String address, contact, merName, merNode, turnPageBgnPos, turnPageShowQnt, operTyp;

	LinearLayout cityRow, countyRow;
	RelativeLayout zhenRow, managerRow;
	View zhenView, countyLineView, managerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_merchant_inquery);
		initViews();
		initListeners();
	}

	private void initViews(){
		//城市
		cityView = (TextView) findViewById(R.id.help_merchant_city);
		//县
		countyView = (TextView) findViewById(R.id.help_merchant_country);
		//村
		zhenInput = (EditText) findViewById(R.id.help_merchant_zhen);
		//管理人
		managerInput =(EditText) findViewById(R.id.help_merchant_manager);
		//商户名称
		merNameInput = (EditText) findViewById(R.id.help_merchant_name);
		//商户id
		merNodeInput =(EditText) findViewById(R.id.help_merchant_id);
		//下一步
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		cityRow = (LinearLayout) findViewById(R.id.tablerow_city);
		countyRow = (LinearLayout) findViewById(R.id.tablerow_country);
		zhenRow =(RelativeLayout) findViewById(R.id.tablerow_countryzhen);
		zhenView = findViewById(R.id.tablerow_countryzhenview);
		countyLineView = findViewById(R.id.tablerow_countryxianview);
		managerView =  findViewById(R.id.help_merchant_managerview);
		managerRow = (RelativeLayout) findViewById(R.id.help_merchant_managerLay);
		Bundle b= this.getIntent().getExtras();
		// A missing address key reads as 0, that is CITY_MODE; values other than 0 and 1 match no
		// case and leave every row visible.
		int address = b.getInt("address");
		switch (address){
			case CITY_MODE://勾选城市
				managerRow.setVisibility(View.GONE);
				managerView.setVisibility(View.GONE);
				break;
			case COUNTY_MODE://勾选县
				cityRow.setVisibility(View.GONE);
				countyRow.setVisibility(View.GONE);
				zhenRow.setVisibility(View.GONE);
				zhenView.setVisibility(View.GONE);
				countyLineView.setVisibility(View.GONE);
				break;
		}
	}

	private void initListeners(){
		nextButton.setOnClickListener(new InqueryNextClickListener(this));
		cityRow.setOnClickListener(new CityRowClickListener(this));
		countyRow.setOnClickListener(new CountyRowClickListener(this));
	}

	public void collectInput(){
		if(selectedCityId==null){
			selectedCityId ="";
		}

		if(selectedCountyId==null){
			selectedCountyId = "";
		}

	    //村址
		address = zhenInput.getText().toString();
	    //管理人
		contact = managerInput.getText().toString();
		//商户名称
		merName = merNameInput.getText().toString();
		//商户id
		merNode=merNodeInput.getText().toString();
		//起始显示页
	    turnPageBgnPos = "0";
		//每页记录数
	    turnPageShowQnt = "4";
		// 操作类型
	    operTyp = "1";
	    // The request always asks for the first page (start 0) of 4 records with operTyp 1, and
	    // empty inputs are sent as empty strings rather than left out.
	    queryMerchant();
	}

	/**
	 * Handles the city list reply; it opens ActivityProvinceInquery with request code 0, which
	 * onActivityResult treats as a city pick.
	 */
	LoginListener cityListener = new  MerchantInqueryCallback(this);

	LoginListener countyListener =new CountyListCallback(this);

	public void queryMerchant(){
	    Common.showLoadingDialogWithListeners(context);
	    String[][] params = new String[][] {
				{ "serviceType", "MBS5000110" },
				{ "cityId", selectedCityId },
				{ "countyId", selectedCountyId },
				{ "address", address },
				{ "contact", contact },
				{ "merName", merName },
				{"merNode",merNode},
				{ "turnPageBgnPos", turnPageBgnPos },
				{ "turnPageShowQnt",turnPageShowQnt},
				{ "operTyp", operTyp } };
		RawRequest rawRequest = new RawRequest(params);
	    RequestManager.getInstance().sendRequest2(rawRequest, queryListener);
	}

	private LoginListener queryListener=new MerchantQueryCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 11 is forwarded to the caller and this screen closes, unwinding the chain.
		if(resultCode == 11) {
			setResult(11);
			finish();
		}else if (resultCode == RESULT_CANCELED && intent != null) {
			// A pick is read only when the result is RESULT_CANCELED and carries a data Intent
			// with name and id extras. Request code 0 is a city pick, which also clears the county
			// text and the village input. Any other code is taken as a county pick, which clears
			// only the village input.
			if (requestCode == 0) {
				Bundle b = intent.getExtras();
				cityView.setText(b.getString("name"));
				countyView.setText("");
				zhenInput.setText("");
				selectedCityId = b.getString("id");
			} else{
				Bundle b = intent.getExtras();
				countyView.setText(b.getString("name"));
				selectedCountyId = b.getString("id");
				zhenInput.setText("");
			}	}
	}
}
