/*
 * The credit-line screen. onCreate binds the button, reads the "right" string array and builds a
 * two-column list pairing each label with the value at the same index. The ok button then closes
 * the screen.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大海卡贷款额度: shows the card's credit line, which CardLoanResponseCallback passes as "right" in
 * the order of labels.
 */
public class ActivityOceanCardLoan extends ActivityBase {
	ListView accountList;
	ArrayList items;
	SimpleAdapter adapter;
	Button okButton;
	Context context = this;
	/**
	 * rightValues must have at least these seven entries in this order, or initAccountList throws
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] labels = new String[] { "卡号", "授信额度", "可用额度", "额度起始日", "额度到期日", "计息方式", "利率" };
	String[] rightValues;

	public void bindViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);
	}

	public void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// If the extra is missing, rightValues stays null and building the list fails.
		rightValues = extras.getStringArray("right");
	}

	public void initAccountList() {
		accountList = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", labels[i] + ":");
			// The value at index i sits beside label i. For example, index 1 is shown as 授信额度.
			item.put("RightItemText", rightValues[i]);
			items.add(item);
		}
		adapter = new SimpleAdapter(this, items, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" },
				new int[] { R.id.LeftItemText, R.id.RightItemText });
		accountList.setAdapter(adapter);
		accountList.invalidate();
		// The height is fixed after the adapter is set, so all seven rows are counted.
		Common.fixListViewHeight(accountList);
		okButton.setOnClickListener(new LoanOkClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_card_loan);

		bindViews();
		// The extras must be read before initAccountList, and bindViews must run first because
		// initAccountList sets the button's listener.
		readIntentExtras();
		initAccountList();
	}
}
