package com.bridetor.henan.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;

import com.bridetor.henan.R;
import com.bridetor.henan.config.UserProfile;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestLogin;
import com.bridetor.henan.model.DeviceInfo;
import com.bridetor.henan.model.MbsCodes;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;
import com.bridetor.henan.util.SessionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 0: the menu grid in pages, and the log-in form shown before a service can be used.
 */
public class ActivityLogin extends ActivityBase implements View.OnClickListener {

	public static ActivityLogin instance;

	public static final int PAGE_SIZE = 9;

	public ActivityLogin appContext = this;
	public List<View> pageViews = new ArrayList<View>();
	public ImageView[] pageIndicators;
	public WebView noticeWebView;
	public boolean rememberPhone;
	public boolean rememberNick;
	public EditText unusedMobileInput;
	public String unusedText;
	public int maxItems = 10;
	public LoginListener fetchCallback = new SubsQueryResultCallback(this);

	ClaimListener loginCallback = new LoginResultCallback(this);
	ViewPager menuPager;
	LinearLayout loginForm;
	EditText custNoEdit;
	EditText passwordEdit;
	String custNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		instance = this;
		menuPager = (ViewPager) findViewById(R.id.login_pager);
		loginForm = (LinearLayout) findViewById(R.id.login_form);
		custNoEdit = (EditText) findViewById(R.id.login_cust_no);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		noticeWebView = (WebView) findViewById(R.id.login_notice);
		noticeWebView.setWebViewClient(new LoginWebViewClient(this));
		((Button) findViewById(R.id.login_submit)).setOnClickListener(this);
		((Button) findViewById(R.id.login_back)).setOnClickListener(new LoginClickListener(this));
		((CheckBox) findViewById(R.id.login_remember)).setOnCheckedChangeListener(new RememberCheckListener(this));
		String saved = SessionStore.getInstance().loadMobileNum(this);
		if (!Common.isEmpty(saved)) {
			custNoEdit.setText(saved);
			((CheckBox) findViewById(R.id.login_remember)).setChecked(true);
		}
		buildMenuPages();
		showMainPager();
	}

	/** The grid's entries, as MainMenuItemClickListener knows them; config.xml hides some. */
	private List<MenuItem> menuItems() {
		UserProfile config = application.configInfo;
		String[] names = { "账户查询", "账户管理", "转账汇款", "行内转账", "跨行转账", "转账查询", "手机充值",
				config.isLicai ? "理财业务" : null, config.isHelp ? "助农取款" : null, "无卡取款", "个人贷款",
				"股金查询", "信用卡", "便民卡", "大海卡", "缴费通", "社保业务", "签约管理", "支付宝", "公益捐款",
				"AA收付款", "电影票", "一元夺宝", "营业网点", "客户服务", "用户设置" };
		List<MenuItem> items = new ArrayList<MenuItem>();
		for (String name : names) {
			if (name != null) {
				MenuItem item = new MenuItem();
				item.text = name;
				item.imageResId = R.drawable.icon;
				items.add(item);
			}
		}
		return items;
	}

	private void buildMenuPages() {
		List<MenuItem> items = menuItems();
		int pages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		LinearLayout indicatorBar = (LinearLayout) findViewById(R.id.login_indicators);
		pageIndicators = new ImageView[pages];
		for (int i = 0; i < pages; i++) {
			GridView grid = new GridView(this);
			grid.setNumColumns(3);
			grid.setAdapter(new MenuGridAdapter(items, this, i + 1, PAGE_SIZE));
			grid.setOnItemClickListener(new MainMenuItemClickListener(this));
			pageViews.add(grid);
			pageIndicators[i] = new ImageView(this);
			pageIndicators[i].setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator);
			indicatorBar.addView(pageIndicators[i]);
		}
		menuPager.a(new LoginPagerAdapter(this));
		menuPager.a(new PageIndicatorListener(this));
	}

	/** Shows the log-in form in place of the menu. */
	public void showLoginView() {
		passwordEdit.setText("");
		menuPager.setVisibility(View.GONE);
		loginForm.setVisibility(View.VISIBLE);
	}

	/** Shows the menu grid in place of the log-in form. */
	public void showMainPager() {
		hideKeyboard();
		loginForm.setVisibility(View.GONE);
		menuPager.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String number = custNoEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (Common.isEmpty(number)) {
			Common.showErrorDialog(this, "提示", "请输入客户号");
		} else if (Common.isEmpty(password)) {
			Common.showErrorDialog(this, "提示", "请输入密码");
		} else {
			custNo = number;
			Common.showLoadingDialogWithListeners(this);
			new HandShakeTask(this).execute("");
		}
	}

	/** The certificate asset whose key wraps the session key in the handshake. */
	public String getPublicCertificate() {
		return "server.cer";
	}

	/** Sends the log-in request once the handshake has set up the session key. */
	public void submitLogin() {
		RequestLogin request = new RequestLogin();
		request.memberId = custNo;
		request.password = Common.sha1Hex(passwordEdit.getText().toString());
		request.mobile = Common.isEmpty(DeviceInfo.mobileNumber) ? "" : DeviceInfo.mobileNumber;
		request.os = "android";
		request.deviceName = Common.getModel();
		try {
			request.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			request.version = "";
		}
		RequestManager.getInstance().sendRequest(request, loginCallback);
	}

	/** Called by LoginResultCallback after a successful log-in. */
	public void showWelcome() {
		MyApplication.isLogin = true;
		MyApplication.loginFlag = true;
		MyApplication.userId = custNo;
		if (rememberPhone) {
			SessionStore.getInstance().saveMobileNum(this, custNo);
		} else {
			SessionStore.getInstance().clearPreferences(this, SessionStore.MOBILE_NUM_PREF_FILE);
		}
		showMainPager();
		Bundle bundle = new Bundle();
		bundle.putString("remMsg", DeviceInfo.clientVersion);
		bundle.putString("lastLogonDate", DeviceInfo.osVersion);
		bundle.putString("logonCount", DeviceInfo.deviceModel);
		bundle.putString("custNm", DeviceInfo.userName);
		bundle.putString("busiTyp", DeviceInfo.password);
		Intent intent = new Intent(this, ActivityWelcome.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	/** Asks for the customer's loan accounts (个人贷款). */
	public void requestServiceInfo() {
		Common.showLoadingDialogWithListeners(this);
		RawRequest request = new RawRequest(new String[][] { { "serviceType", MbsCodes.CODE_MBS5000210 } });
		RequestManager.getInstance().sendRequest(request, new LoanInquiryResultCallback(this));
	}
}
