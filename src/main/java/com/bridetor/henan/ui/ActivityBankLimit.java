/*
 * Looks up bank branch numbers in two tabs. On the fuzzy tab the user picks a bank, a province and
 * a city, each through ActivityBankDATA1 started with a "flag_bank" equal to its request code, and
 * may add a keyword. On the exact tab the user enters a 12-character branch number.
 * onActivityResult stores each pick's name and id, and passes a 2222 result back to the caller as
 * the chosen organisation. Submit validates the current tab and sends one PayeeQueryRequest
 * answered through BankQueryCallbackImpl.
 */
package com.bridetor.henan.ui;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.database.AreaRepository;
import com.bridetor.henan.database.BankOpenInfo;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.message.request.PayeeQueryRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.util.Common;

/**
 * 开户行行号查询
 */
public class ActivityBankLimit extends ActivityBase implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, TabHost.OnTabChangeListener {

	TextView openBankText;
	TextView provinceText;
	TextView cityText;

	EditText accountNumberEdit;
	EditText bankKeyEdit;

	RelativeLayout openBankRow;
	RelativeLayout provinceRow;
	RelativeLayout cityRow;
	RelativeLayout bankNameRow;
	RelativeLayout submitRow;

	/** 模糊查询标签 */
	private static final int TAB_FUZZY = 0;
	/** 精确查询标签 */
	private static final int TAB_EXACT = 1;

	/**
	 * The values matter, not the names: onClick starts the bank picker with 2, the province picker
	 * with 3 and the city picker with 4, and onActivityResult matches those values.
	 */
	private final static int REQ_BANK_BRANCH = 1;
	private static final int REQ_PROVINCE = 2;
	private static final int REQ_CITY = 3;
	private static final int REQ_BANK_NAME = 4;
	private static final int REQ_GATHER_ORG = 5;
	/**
	 * Not a request code; onActivityResult switches to it when the result code is 2222.
	 */
	private static final int RESULT_GATHER_ORG = 6;

	/** 起始页 */
	private static final String PAGE_NO = "1";
	/** 每页条数 */
	private static final String PAGE_SIZE = "10";

	private boolean isIntime;

	TabHost tabHost;

	Button submitButton;

	private String currentTabId;

	/**
	 * Id of the chosen bank, sent as ptyType in a fuzzy query; provinceId and cityId also go into
	 * the request, and provinceId selects which cities the city picker lists.
	 */
	String bankId;
	/** 省份ID */
	String provinceId;
	/** 城市ID */
	String cityId;

	Context context13 = ActivityBankLimit.this;

	private int requestCount = 0;
	
	OrderListener responseCallback = new BankQueryCallbackImpl(ActivityBankLimit.this);

	/**
	 * 初始化标签
	 */
	private void setupTabs() {
		// 初始化标签1
		RelativeLayout view_tab1 = null;
		view_tab1 = (RelativeLayout) LayoutInflater.from(ActivityBankLimit.this).inflate(R.layout.tab_bg, null);
		TextView tab1Labei = (TextView) view_tab1.findViewById(R.id.tab_label);
		tab1Labei.setText("模糊查询");

		// 初始化标签2
		RelativeLayout view_tab2 = null;
		view_tab2 = (RelativeLayout) LayoutInflater.from(ActivityBankLimit.this).inflate(R.layout.tab_bg, null);
		TextView tab2Labei = (TextView) view_tab2.findViewById(R.id.tab_label);
		tab2Labei.setText("精确查询");
		tabHost = (TabHost) findViewById(R.id.banklimit_tab);
		// setup() must run before addTab on a TabHost found by id; tab 0 is the fuzzy tab and tab
		// 1 the exact tab, matching TAB_FUZZY and TAB_EXACT.
		tabHost.setup();
		TabHost.TabSpec spec1 = tabHost.newTabSpec("tab1").setIndicator(view_tab1).setContent(R.id.banklimit_tab1);
		TabHost.TabSpec spec2 = tabHost.newTabSpec("tab2").setIndicator(view_tab2).setContent(R.id.banklimit_tab2);
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.setCurrentTab(0);
	}

	/**
	 * 初始化控件
	 */
	private void bindViews() {
		accountNumberEdit = (EditText) findViewById(R.id.banknum);
		openBankText = (TextView) findViewById(R.id.bankopen);
		provinceText = (TextView) findViewById(R.id.bankpro);
		cityText = (TextView) findViewById(R.id.bankcity);
		bankKeyEdit = (EditText) findViewById(R.id.bankkey);
		openBankRow = (RelativeLayout) findViewById(R.id.banklimit_rela2);
		provinceRow = (RelativeLayout) findViewById(R.id.banklimit_rela3);
		cityRow = (RelativeLayout) findViewById(R.id.banklimit_rela4);
		submitRow = (RelativeLayout) findViewById(R.id.banklimit_rela5);

		submitButton = (Button) findViewById(R.id.banklimit_button);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			// Results are keyed by the codes onClick passes: 2 returns the bank type, 3 the
			// province and 4 the city. Each result carries a display name under "banktype" and an
			// id under "bankId"; a final bank entry (result 2222) is relayed as the organisation.
			switch (resultCode == 2222 ? RESULT_GATHER_ORG : requestCode) {
			case REQ_PROVINCE:// 开户行所在银行
				// Request 2 carries the bank pick.
				Bundle provinceBundle = data.getExtras();
				openBankText.setText(provinceBundle.getString("banktype"));
				bankId = provinceBundle.getString("bankId");
				break;
			case REQ_CITY:// 开户行所在省
				Bundle cityBundle = data.getExtras();
				// A city belongs to a province, so choosing a province other than the one shown
				// clears the city text; picking the same province again keeps it.
				if (!Common.isEmpty(provinceText.getText().toString())
						&& !provinceText.getText().toString().equals(cityBundle.getString("banktype"))) {
					cityText.setText("");
				}
				provinceText.setText(cityBundle.getString("banktype"));
				provinceId = cityBundle.getString("bankId");
				break;
			case REQ_BANK_NAME: {// 开户行所在城市
				Bundle bundle = data.getExtras();
				// Request 4 carries the city pick.
				cityText.setText(bundle.getString("banktype"));
				cityId = bundle.getString("bankId");
				break;
			}
			case RESULT_GATHER_ORG: {
				// Only the organisation name and id are copied into a fresh intent, which is
				// returned with RESULT_OK before this screen closes.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				Bundle extras = data.getExtras();
				bundle.putString("outer_gather_org", extras.getString("outer_gather_org"));
				bundle.putString("outer_gather_orgid", extras.getString("outer_gather_orgid"));
				intent.putExtras(bundle);
				this.setResult(RESULT_OK, intent);
				finish();
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isIntime just follows the checked state.
		if (isChecked) {
			isIntime = true;
			Common.logDebug("isIntime = " + isIntime);
		} else {
			isIntime = false;
			Common.logDebug("isIntime = " + isIntime);
		}
	}

	@Override
	public void onClick(View v) {
		
		if(Common.isDoubleClick()){  
			return;
		}
		int id = v.getId();
		Intent intent = new Intent();
		// Every picker row opens ActivityBankDATA1; the submit branch does not use this intent.
		intent.setClass(context13, ActivityBankDATA1.class);
		switch (id) {
		case R.id.banklimit_rela2: {// 开户行行别

			// The bank picker (flag 2) walks the bank tree from its root entries and needs their
			// six parallel lists, as ActivityTestDemo's bank row passes them.
			String[] keys = { "provincelist", "remotelist", "ptyidlist", "idlist", "typelist", "pidlist" };
			Bundle bundle = new Bundle();
			for (String key : keys) {
				bundle.putStringArrayList(key, new ArrayList<String>());
			}
			// Root entries are those with pid "0". values[i] is added under keys[i], so both
			// arrays must stay in the order ActivityBankDATA1 reads back.
			for (Object o : AreaRepository.getInstance(context13).getBankInfosByPid("0")) {
				BankOpenInfo info = (BankOpenInfo) o;
				String[] values = { info.getName(), info.getRemote(), info.getPtyid(), info.getId(), info.getType(), info.getPid() };
				for (int i = 0; i < keys.length; i++) {
					bundle.getStringArrayList(keys[i]).add(values[i]);
				}
			}
			intent.putExtras(bundle);
			intent.putExtra("flag_bank", 2);
			startActivityForResult(intent, 2);
			break;
		}
		case R.id.banklimit_rela3: {// 开户行所在省

			Bundle bundle = new Bundle();
			bundle.putStringArrayList("provincelist", AreaRepository.getInstance(context13).getAllProvinceNames());
			intent.putExtras(bundle);
			// Flag 3 gives the picker its province title, and request 3 routes the answer to the
			// province case.
			intent.putExtra("flag_bank", 3);
			startActivityForResult(intent, 3);
			break;
		}
		case R.id.banklimit_rela4: {// 开户行所在城市
			// Cities are looked up by provinceId, so a province must be chosen first.
			if (Common.isEmpty(provinceText.getText().toString())) {
				Common.showErrorDialog(context13, "提示", "请选择开户行所在省");
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("provincelist", AreaRepository.getInstance(context13)
					.getCityNamesByProvince(provinceId));
			intent.putExtras(bundle);
			intent.putExtra("flag_bank", 4);

			startActivityForResult(intent, 4);
			break;
		}

		case R.id.banklimit_button: {// 发起请求
			// Proceeds only while Common.dialogDismissed is false and sets it to true at once, so
			// a second tap does nothing while the flag stays set.
			if(!Common.dialogDismissed){
				Common.dialogDismissed = true;
				String openBranch = openBankText.getText().toString();
				// cityNum holds the province text and city the city text; the three are checked in
				// picker order.
				String cityNum = provinceText.getText().toString();
				String city = cityText.getText().toString();
				
				if(tabHost.getCurrentTab()==TAB_FUZZY){
					Common.logDebug("tabeHost = "+tabHost.getCurrentTab());
					if(Common.isEmpty(openBranch)) {
						Common.showErrorDialog(context13, "提示", "请选择开户行所在银行");
						return;
					}
					if(Common.isEmpty(cityNum)) {
						Common.showErrorDialog(context13, "提示", "请选择开户行所在省");
						return;
					}
					if(Common.isEmpty(city)) {
						Common.showErrorDialog(context13, "提示", "请选择开户行所在城市");
						return;
					}
					Common.showLoadingDialogWithListeners(context13);
					PayeeQueryRequest request = new PayeeQueryRequest();
					
					// The fuzzy query sends the picked ids rather than the displayed names, plus
					// the keyword, starting at position 1 with 10 entries.
					request.ptyType = bankId;
					request.ptyName = bankKeyEdit.getText().toString();
					request.province = provinceId;
					request.city = cityId;
					request.turnPageBeginPos =PAGE_NO;
					request.turnPageShowCount = PAGE_SIZE;
					RequestManager.getInstance().sendRequest(request, responseCallback);
				} else {
					Common.logDebug("tabeHost = "+tabHost.getCurrentTab());
					String key = accountNumberEdit.getText().toString();
					if (Common.isEmpty(key)) {
						Common.showErrorDialog(context13, "提示", "开户行行号不能为空");
						return;
					} else if(key.length()!=12){
						Common.showErrorDialog(context13, "提示", "开户行行号长度为12位");
						return;
					}
					
					Common.showLoadingDialogWithListeners(context13);
					PayeeQueryRequest request = new PayeeQueryRequest();
					
					// The exact query puts the branch number in ptyType and leaves every other
					// field empty, paging included.
					request.ptyType = key;
					request.ptyName = "";
					request.province = "";
					request.city = "";
					request.turnPageBeginPos = "";
					request.turnPageShowCount =  "";
					RequestManager.getInstance().sendRequest(request, responseCallback);
				}
			}
			break;
		}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_bank_address);
		// Tabs are set up first because tabHost is found there and gets its listener below.
		setupTabs();
		bindViews();
		openBankRow.setOnClickListener(this);
		provinceRow.setOnClickListener(this);
		cityRow.setOnClickListener(this);
		tabHost.setOnTabChangedListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onTabChanged(String tabId) {
		// Maps tag "tab1" to index 0 and any other tag to index 1.
		if (tabId.equals("tab1")) {
			tabHost.setCurrentTab(0);
		} else {
			tabHost.setCurrentTab(1);
		}
	}

}
