/*
 * Two-tab history of receive and payment records covering the past month. onCreate sets up the
 * tabs, creates both record lists and at once queries the receive records with flag "01". The pay
 * records ("02") are queried only the first time another tab is selected. Both queries use service
 * type MBS9600130 and the same QueryResponseListener. onRecordsLoaded appends the returned rows to
 * receiveItems or payItems and sets the matching list's adapter. Results 11 and RESULT_CLOSE_ALL
 * are passed to the caller and close the screen.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

// 收付款查询界面

public class ActivityGatherQuery extends ActivityBase implements TabHost.OnTabChangeListener{
	TabHost tabHost;  // 标签
	ScrollView scrollView;  // 滚动页面
	Context context=this;
	
	ListView receiveList;   //收款查询
	ListView payList;  // 付款查询
	
	/**
	 * Rows are only ever appended to these lists, never cleared, so they build up across responses
	 * for the life of the activity.
	 */
	ArrayList<Hashtable<String, String>> receiveItems;  // 收款
	ArrayList<Hashtable<String, String>> payItems;  // 付款
	
	LinearLayout tab1Layout;
	LinearLayout tab2Layout;
	/**
	 * Holds the flag of the latest queryRecords call ("01" or "02"); the pay query overwrites the
	 * receive one.
	 */
	String operationFlag;   // 操作类型
	/**
	 * One listener instance serves both the receive query and the pay query.
	 */
	LoginListener responseListener3=new QueryResponseListener(ActivityGatherQuery.this);
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		//activity返回菜单，直接finish
		if(resultCode==ActivityGatherFirstMenu.RESULT_CLOSE_ALL){
			setResult(resultCode);
			finish();
		}
	}
	
	// tab绑定布局
	private void initTabs() {
		RelativeLayout tab1Indicator = (RelativeLayout) (LayoutInflater.from(this)
				.inflate(R.layout.tab_bg, null));
		TextView tv1 = (TextView) (tab1Indicator.findViewById(R.id.tab_label));
		tv1.setText("收款查询");
		tv1.setBackgroundResource(R.drawable.button_1);
		
		RelativeLayout tab2Indicator = (RelativeLayout) (LayoutInflater.from(this)
				.inflate(R.layout.tab_bg, null));
		TextView tv2 = (TextView) (tab2Indicator.findViewById(R.id.tab_label));
		tv2.setText("付款查询");
		tv2.setBackgroundResource(R.drawable.button_1);
		
		tabHost = (TabHost) findViewById(R.id.PasswordChange_tab);
	    // 初始化
		tabHost.setup();

		// 为TabHost添加标签
		// 新建一个newTabSpec(newTabSpec)
		// 设置其标签和图标(setIndicator)
		// 设置内容(setContent)
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tab1Indicator)
				.setContent(R.id.tab1));

		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tab2Indicator)
				.setContent(R.id.tab2));
		// 默认使第一个标签被选中
		tabHost.setCurrentTab(0);
		// The listener is attached after setCurrentTab(0), so selecting the first tab here does
		// not trigger onTabChanged.
		tabHost.setOnTabChangedListener(this);
		receiveList = (ListView) findViewById(R.id.acctChildListviewleft);
		payList = (ListView) findViewById(R.id.acctChildListviewright);
		tab1Layout = (LinearLayout) findViewById(R.id.tab1);
		tab2Layout = (LinearLayout) findViewById(R.id.tab2);		
	}

	// 查询信息
	public void onRecordsLoaded(final ResponseAccountList response, int operationFlag) {
		// A flag of 0 fills the receive list with every returned row; any other value fills the
		// pay list.
		if (operationFlag == 0) {
			for (int i = 0; i < response.list.length; i++){
				receiveItems.add(response.list[i]);  // 收款人查询
			}
				
			// If no rows have been collected, the adapter is never set and the list keeps its
			// current content.
			if( receiveItems.size()==0){
				return;
			}
				
			receiveList.setAdapter(new ReceiveRecordAdapter(this, context)); 
		} else {
			for (int i = 0; i < response.list.length; i++){
				// Pay rows whose "rstt" value equals "0" are left out, so the pay tab lists only
				// the remaining rows.
				if(response.list[i].get("rstt").equals("0")){  // 交易结果
					continue;  
				}else{
					payItems.add(response.list[i]);  // 付款人查询
				}
			}
				
			if( payItems.size()==0){
				return;
			}
			// The adapter is built from this activity, which holds payItems, so the adapter is
			// only set once that list has rows.
			payList.setAdapter(new GatherQueryAdapter(this, context));
		}
	}

	protected void queryRecords(String operationFlag) {
		this.operationFlag = operationFlag;
		Common.showLoadingDialogWithListeners(context);
		String[][] params = new String[5][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS9600130"; 
		params[1][0] = "opertFlg";  // 操作类型
		params[1][1] = operationFlag;
		
		// The date range runs from one month before the current date to the day after it. Both
		// ends are sent as eight-digit yyyyMMdd strings.
		Date lastMonth = Common.addMonths(new Date(), -1);  // 上个月
		Date lastDay = Common.addDays(new Date(), 1);   // 明天
		String bgnDt = Common.formatDateWith(lastMonth, "yyyyMMdd");  // 开始时间
		String eddDt = Common.formatDateWith(lastDay, "yyyyMMdd");   // 结束时间
		// 起始日期
		params[2][0] = "bgnDt";
		params[2][1] = bgnDt;
		// 结束日期
		params[3][0] = "endDt";
		params[3][1] = eddDt;
		// 数字证书
		params[4][0] = "signinfo";
		// The same signinfo string is sent on every query, whatever the flag.
		params[4][1] = "MIIGWQYJKoZIhvcNAQcCoIIGSjCCBkYCAQExDzANBgkqhkiG9w0BAQUFADB1BgkqhkiG9w0BBwGgaARm5LuY5qy+5pa56LSm5Y+3OjYyMzEzMzA2ODAwMDAyMzUyMTM75pS25qy+5pa56LSm5Y+3OjExNTg4NzQ0Nzc3NzvmlLbmrL7mlrnmiLflkI06ZmY75Lqk5piT6YeR6aKdOjI1LjAwoIIExTCCBMEwggOpoAMCAQICDGgAvmNPzE9vs096EDANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJDTjEMMAoGA1UECgwDTkNDMRkwFwYDVQQDDBBOQ0MgT1BFUkFUSU9OIENBMB4XDTE0MDkxNTA1NDk0OFoXDTE3MDkxNDA1NDk0OFowaDELMAkGA1UEBgwCY24xGTAXBgNVBAoMEG5jYyBvcGVyYXRpb24gY2ExDDAKBgNVBAsMA25jYzESMBAGA1UECwwJQ3VzdG9tZXJzMRwwGgYDVQQDDBMwNjRANzAxNjk2MTAwMDAwMDE0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+t/NFZBhlP5hCJBloST1eFipt9PQbp6D9kpE+cCPVffj1ouIpadn70FPoDDFQWNFOpiUOb1g5Lcy4/16C50AM1O42h+lADkf6tO8pjwDoRpTkByUcuey05w7pKq4Emx1DPaBLaY5LD1l8g+zyySp1Aav9ZGDFkKMNwTWM7XqFRwIDAQABo4ICHzCCAhswDwYDVR0TAQEABAUwAwEBADAgBgNVHSUBAQAEFjAUBggrBgEFBQcDAgYIKwYBBQUHAwQwDgYDVR0PAQEABAQDAgDAMBQGCWCGSAGG+EIBAQEBAAQEAwIAgDAiBgNVHSMBAQAEGDAWgBSveKqcI02g+LICaJToucM7bafOaDCBuAYIKwYBBQUHAQEBAQAEgagwgaUwgaIGCCsGAQUFBzAChoGVbGRhcDovL2wxNzIuMzEuOTEuMTE6Mzg5L0NOPU5DQyBPUEVSQVRJT04gQ0EsQ049TkNDIE9QRVJBVElPTiBDQSxPVT1jQUNlcnRpZmljYXRlcyxkYz1uY2MsZGM9Y24/Y0FDZXJ0aWZpY2F0ZT9iYXNlP29iamVjdENsYXNzPWNlcnRpZmljYXRpb25BdXRob3JpdHkwgb4GA1UdHwEBAASBszCBsDCBraCBqqCBp4aBpGxkYXA6Ly9sMTcyLjMxLjkxLjExOjM4OS9DTj1OQ0MgT1BFUkFUSU9OIENBLENOPU5DQyBPUEVSQVRJT04gQ0Esb3U9Q1JMRGlzdHJpYnV0ZVBvaW50cyxkYz1uY2MsZGM9Y24/Y2VydGlmaWNhdGVSZXZvY2F0aW9uTGlzdD9iYXNlP29iamVjdGNsYXNzPWNSTERpc3RyaWJ1dGlvblBvaW50MCAGA1UdDgEBAAQWBBRtt1eUWGtpOQX+7cn2vZ7Y49vhJTANBgkqhkiG9w0BAQUFAAOCAQEAms9uXTk8jWek5xsXksk0msdBo0qDPTVWQ9btCuU52f9OcLgDEVGB+7Jji81uY1mcq0AYZceC/Ri50JAoLix2gIOKCJjhBD6VibOJoDrRcSBLlwVmFHWAE3bF7TBFTMl4iuezxyTsl31kXNhqL5NfXaBcUd6wGEglsT35gMGocsVRi4rijOt6vjIvRLCqeFBunfamLUZcuFK6a50b4eug6buraCmv818fZtTEgS7ZxzsuMiai4+ANExrAHrlrvddD9MRUsp0KC7dIy+6spo14rOWhtO3wfeCDM1h5ZYeAgJsKimw4YFUKs/Ey4AsaJ8diOoFyQZ2ir781Ejn7qfUj3TGB7zCB7AIBATBGMDYxCzAJBgNVBAYTAkNOMQwwCgYDVQQKDANOQ0MxGTAXBgNVBAMMEE5DQyBPUEVSQVRJT04gQ0ECDGgAvmNPzE9vs096EDANBgkqhkiG9w0BAQUFADANBgkqhkiG9w0BAQEFAASBgEnsgxMkmS7NgRtUYuO4C3MzureTP9qZPtcHzEMDKin+lezBTEfD47bGWiESJos2olqIiis/P8g8P79ML8QhiB9IwPnV4KgyyvxL7tM8B9LhWccSZ6SafYY8knmBHrOyptSRHUAhcAawBbl8EOEMwFc5Kg5ffv+8n8e/N+2HOCZ1";

		RawRequest request = new RawRequest(params);
		
		RequestManager.getInstance().sendRequest(request, responseListener3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_query);
		initTabs();
		// Both lists are created here, before any response can arrive, because onRecordsLoaded
		// appends to them without creating them.
		receiveItems = new ArrayList();  // 收款
		payItems = new ArrayList();  //付款
		// Only the receive query is sent at start; the pay query waits for a tab change.
		queryRecords("01");   //收款人查询
		// Only the receive list gets an item click listener.
		receiveList.setOnItemClickListener(new QueryItemClickListener(this)); 
	}

	/**
	 * Set before the pay query is sent, so switching tabs back and forth does not send the query
	 * again.
	 */
	boolean tab2Loaded = false;      //此页面已加载
	@Override
	public void onTabChanged(String tabId) {
		// Any tab id other than "tab1" counts here, and "tab2" is the only other tab added.
		if (!tabId.equals("tab1"))
			if (!tab2Loaded) {
				tab2Loaded = true;
				 // 付款人查询
				queryRecords("02");
				
			}
	}
}
