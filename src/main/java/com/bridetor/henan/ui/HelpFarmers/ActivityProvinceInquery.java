/*
 * Shows a list of names passed in by Intent and lets the user pick one. initViews reads the
 * parallel name and id arrays from the extras, hides the search row, sets the title and attaches
 * ProvinceListAdapter. initListeners then installs ProvinceItemClickListener on the list.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * @Description: 查询市，县
 */
public class ActivityProvinceInquery extends ActivityBase {

	Context context = this; //声明上下文对象，将来，要访问系统里面的信息，必须借助上下文对象！！！！！！
	TextView titleView;
	ListView listView;
	ArrayAdapter listAdapter;
	RelativeLayout searchRow;
	Button searchButton;
	AutoCompleteTextView searchInput;
	String[] names;
	String[] ids;
	private String pendingKeyword = null;

	private static final int REQUEST_CODE = 1;
	private static int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list_dxe);

		initViews();
		initListeners();
	}

	/**
	 * 初始化
	 */
	public void initViews(){
		Bundle b = getIntent().getExtras();
		// names and ids are index-aligned arrays built by the caller, such as
		// MerchantInqueryCallback, so entry i of each describes the same place; a missing key
		// leaves its array null.
		names = b.getStringArray("name");
		ids = b.getStringArray("id");
		listView = (ListView) findViewById(R.id.bankTypeListview);//城市信息列表
		//查询行
		((RelativeLayout) findViewById(R.id.bank_list_search)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.account_title)).setText("\u52a9\u519c\u8d37\u6b3e\u6240\u5728\u5e02\u53bf\u67e5\u8be2");
		listView.setAdapter(new ProvinceListAdapter(this,context));
		Common.fixListViewHeight(listView);
	}

	/*处理条目被普通点击事件的监听器方法*/
	public void initListeners(){
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));
	}

}
