/*
 * Lets the user pick a bank, a province and a city, then query payee banks by keyword. Each picker
 * row opens ActivityBankDATA1 for result with a list from AreaRepository and a flag_bank extra
 * equal to the request code. onActivityResult copies the chosen name into the matching text view
 * and stores the id in orgId, bankId or cityId. The submit button checks these choices and sends a
 * PayeeQueryRequest whose reply goes to queryListener. The province must be picked before the
 * city, since the city list is looked up by bankId.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.database.AreaRepository;
import com.bridetor.henan.database.BankOpenInfo;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.message.request.PayeeQueryRequest;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

/**
 * 地区查询，实现地区的三级联想
 */
public class ActivityTestDemo extends ActivityBase implements
		View.OnClickListener, TabHost.OnTabChangeListener {

	private static final int TAB_FIRST = 0;
	private static final int TAB_SECOND = 1;
	/**
	 * Request codes given to startActivityForResult and matched in onActivityResult; the province
	 * picker is started with REQUEST_BRANCH, and the REQUEST_PROVINCE and REQUEST_EXTRA cases only
	 * break.
	 */
	private static final int REQUEST_PROVINCE = 1;
	private static final int REQUEST_BANK = 2;
	private static final int REQUEST_BRANCH = 3;
	private static final int REQUEST_CITY = 4;
	private static final int REQUEST_EXTRA = 5;
	private static final int REQUEST_RESULT = 6;

	/**
	 * Sent unchanged as the first page position and the page size in every query.
	 */
	private static final String TRANS_TYPE_CODE = "1";
	private static final String TRANS_PRIORITY_CODE = "10";

	private boolean requesting;
	TextView openBankText;
	TextView provinceText;
	TextView cityText;

	EditText unusedEdit;
	EditText bankKeyEdit;

	RelativeLayout limitLayout2, limitLayout3, limitLayout4, limitLayout6,
			limitLayout5;
	TabHost tabHost;
	Button submitButton;
	TextView noteText;
	private String cachedOrgId;
	/**
	 * orgId holds the bank or organization id from the bank picker and is sent as ptyType; bankId
	 * holds the province id that drives the city list and is sent as province.
	 */
	String orgId, bankId;
	Context context = this;
	/**
	 * Starts empty, so a query made without choosing a city sends an empty city.
	 */
	String cityId = "";
	private int tabIndex = 0;
	private final int resultDefault = 9;
	private final int resultOrgSelected = 17;
	private final int resultFinished = 16;

	/**
	 * 初始化tab控件
	 */
	private void initTabs() {
		// The tab built here is added second, so index 0 (TAB_FIRST) is the keyword tab added
		// first below.
		RelativeLayout tab1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_bg, null);
		((TextView) tab1.findViewById(R.id.tab_label)).setText("模糊查询");
		RelativeLayout tab2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_bg, null);
		((TextView) tab2.findViewById(R.id.tab_label)).setText("关键字查询");
		tabHost = (TabHost) findViewById(R.id.banklimit_tab);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tab2)
				.setContent(R.id.banklimit_tab2));
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tab1)
				.setContent(R.id.banklimit_tab1));
		tabHost.setCurrentTab(TAB_FIRST);
	}

	/**
	 * 初始化给定控件
	 */
	private void initViews() {
		openBankText = (TextView) findViewById(R.id.bankopen);
		provinceText = (TextView) findViewById(R.id.bankpro);
		cityText = (TextView) findViewById(R.id.bankcity);
		bankKeyEdit = (EditText) findViewById(R.id.bankkey);
		noteText = (TextView) findViewById(R.id.text4);
		limitLayout2 = (RelativeLayout) findViewById(R.id.banklimit_rela2);
		limitLayout3 = (RelativeLayout) findViewById(R.id.banklimit_rela3);
		limitLayout4 = (RelativeLayout) findViewById(R.id.banklimit_rela4);
		limitLayout5 = (RelativeLayout) findViewById(R.id.banklimit_rela5);
		submitButton = (Button) findViewById(R.id.banklimit_button);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理返回的请求相应码
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode != 0) {
			switch (requestCode) {

			case REQUEST_PROVINCE:
				break;
			case REQUEST_BANK:
				Bundle bankBundle = data.getExtras();
				// 1111 sets the bank name and id, 2222 passes data up with result 19 and closes,
				// and 17 takes the organization name and id instead.
				switch (resultCode) {
				case 1111:
					openBankText.setText(bankBundle.getString("banktype"));
					// 银联号
					orgId = bankBundle.getString("bankId");
					System.out.println(orgId);
					break;
				case 2222:
					setResult(19, data);
					finish();
					break;
				case 17:
					openBankText.setText(bankBundle.getString("outer_gather_org"));
					// 机构号
					orgId = bankBundle.getString("outer_gather_orgid");
					System.out.println("outer_gather_orgid = " + orgId);

					break;
				}

				break;
			case REQUEST_BRANCH:
				Bundle branchBundle = data.getExtras();
				String tempValue = provinceText.getText().toString();
				// 如果当前是单纯的省份选择或者与上次一样，就只是简单的赋值操作
				if (Common.isEmpty(tempValue)
						|| tempValue.equals(branchBundle.getString("banktype"))) {
					provinceText.setText(branchBundle.getString("banktype"));
				}
				// 否则要清空分行地址，以防错传分行代码
				else {
					provinceText.setText(branchBundle.getString("banktype"));
					cityText.setText("");
				}
				// bankId is updated in both branches; it later drives the city list and the
				// query's province field.
				bankId = branchBundle.getString("bankId");
				break;
			case REQUEST_CITY:
				Bundle cityBundle = data.getExtras();
				cityText.setText(cityBundle.getString("banktype"));
				// cityId is sent as the query's city.
				cityId = cityBundle.getString("bankId");
				break;
			case REQUEST_EXTRA:
				break;
			case REQUEST_RESULT:
				// Only the organization name and id are copied into a fresh Intent, which goes
				// back with result 19 before closing.
				Intent intent = new Intent();

				Bundle bank = new Bundle();
				Bundle result = data.getExtras();
				bank.putString("outer_gather_org",
						result.getString("outer_gather_org"));
				bank.putString("outer_gather_orgid",
						result.getString("outer_gather_orgid"));
				intent.putExtras(bank);
				setResult(19, intent);
				finish();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// Any exception in the branches below is caught and only logged, so the screen stays as it
		// was.
		try {
			int id = v.getId();
			Intent intent = new Intent();
			// All pickers share this target, and the flag_bank extra tells it which list it is
			// showing.
			intent.setClass(context, ActivityBankDATA1.class);

			switch (id) {
			case R.id.banklimit_rela2:
				// 选择银行
				Common.showLoadingDialog(context);
				// Entries with pid "0" are unpacked into six parallel lists, so index i of every
				// list describes the same BankOpenInfo.
				Bundle bankBundle = new Bundle();
				AreaRepository instance = AreaRepository
						.getInstance(context);
				ArrayList<BankOpenInfo> bankInfos = instance
						.getBankInfosByPid("0");
				int size = bankInfos.size();
				ArrayList<String> names = new ArrayList<String>();
				ArrayList<String> remotes = new ArrayList<String>();
				ArrayList<String> ptyids = new ArrayList<String>();
				ArrayList<String> ids = new ArrayList<String>();
				ArrayList<String> types = new ArrayList<String>();
				ArrayList<String> pids = new ArrayList<String>();
				for (int i = 0; i < size; i++) {
					BankOpenInfo bankOpenInfo = bankInfos.get(i);
					names.add(bankOpenInfo.getName());
					remotes.add(bankOpenInfo.getRemote());
					ptyids.add(bankOpenInfo.getPtyid());
					ids.add(bankOpenInfo.getId());
					types.add(bankOpenInfo.getType());
					pids.add(bankOpenInfo.getPid());
				}
				bankBundle.putStringArrayList("provincelist", names);
				bankBundle.putStringArrayList("remotelist", remotes);
				bankBundle.putStringArrayList("ptyidlist", ptyids);
				bankBundle.putStringArrayList("idlist", ids);
				bankBundle.putStringArrayList("typelist", types);
				bankBundle.putStringArrayList("pidlist", pids);
				intent.putExtras(bankBundle);
				intent.putExtra("flag_bank",
						REQUEST_BANK);
				startActivityForResult(intent, REQUEST_BANK);
				// The lists are built synchronously before the picker starts, so the loading
				// dialog is dismissed right after.
				Common.dismissProgress();
				break;
			case R.id.banklimit_rela3:// 选择省
				Common.showLoadingDialog(context);
				Bundle provinceBundle = new Bundle();
				AreaRepository repository = AreaRepository
						.getInstance(context);
				// The province list needs no prior choice; its result comes back under
				// REQUEST_BRANCH.
				ArrayList<String> provinces = repository
						.getAllProvinceNames();
				provinceBundle.putStringArrayList("provincelist", provinces);
				intent.putExtras(provinceBundle);
				intent.putExtra("flag_bank",
						REQUEST_BRANCH);
				startActivityForResult(intent, REQUEST_BRANCH);
				Common.dismissProgress();
				break;
			case R.id.banklimit_rela4:// 选择市
				// The city list is looked up by bankId, which only the province result sets, so an
				// empty province stops here.
				String bankOpenText = provinceText.getText().toString();
				if (Common.isEmpty(bankOpenText)) {
					Common.showErrorDialog(context, "提示",
							"请选择开户行所在省");
					return;
				}
				Common.showLoadingDialog(context);
				Bundle cityBundle = new Bundle();
				AreaRepository cityRepository = AreaRepository
						.getInstance(context);
				ArrayList<String> cities = cityRepository
						.getCityNamesByProvince(bankId);
				cityBundle.putStringArrayList("provincelist", cities);
				intent.putExtras(cityBundle);
				intent.putExtra("flag_bank", REQUEST_CITY);
				startActivityForResult(intent, REQUEST_CITY);
				Common.dismissProgress();
				break;
			case R.id.banklimit_button:// 提交模糊查询
				// 获取到相应的控件中的内容
				if (Common.dialogDismissed)
					return;
				// While Common.dialogDismissed is true a submit does nothing. It is set true here
				// before validation and is not reset in this method.
				Common.dialogDismissed = true;
				String bankOpenText1 = openBankText.getText().toString();
				String provinceText1 = provinceText.getText().toString();
				String cityText1 = cityText.getText().toString();
				if (Common.isEmpty(bankOpenText1)) {
					Common.showErrorDialog(context, "提示",
							"请选择开户行所在银行");
					return;
				}
				Common.logDebug("bankOpenText = "
						+ bankOpenText1);
				if (Common.isEmpty(provinceText1)) {
					Common.showErrorDialog(context, "提示",
							"请选择开户行所在省");
					return;
				}
				// 除行号314、402外都必须选择城市
				if (!orgId.equals("314") && !orgId.equals("402")
						&& Common.isEmpty(cityText1)) {
					Common.showErrorDialog(
							context,
							"提示",
							"请选择开户行所在城市");
					return;
				}
				Common.showLoadingDialog(context);
				// 封装查询请求进行查询
				PayeeQueryRequest request = new PayeeQueryRequest();
				// The keyword is the free text typed by the user; empty text is sent as it is.
				request.ptyType = orgId;
				request.ptyName = bankKeyEdit.getText().toString();
				request.province = bankId;
				request.city = cityId;
				request.turnPageBeginPos = TRANS_TYPE_CODE;
				request.turnPageShowCount = TRANS_PRIORITY_CODE;
				// The response is handled by queryListener.
				RequestManager.getInstance().sendRequest(request, queryListener);
				break;
			}
		} catch (Exception e) {
			Common.logDebug(e.getMessage() + "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_test_demo);
		initViews();
		// Only the bank, province and city rows and the submit button are given this click
		// listener.
		limitLayout2.setOnClickListener(this);
		limitLayout3.setOnClickListener(this);
		limitLayout4.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onTabChanged(String tabId) {
		// Maps a tab id to the index it was added at: "tab2" is index 0, and any other id is index
		// 1.
		if (tabId.equals("tab2")) {
			tabHost.setCurrentTab(TAB_FIRST);
		}
		else {
			tabHost.setCurrentTab(TAB_SECOND);
		}
	}

	// 交易处理监听器
	OrderListener queryListener = new DemoBankDataListener(this);

}
