/*
 * Shows the sub-accounts of one account that the launching intent describes. onCreate calls
 * bindViews, then readExtras, then setupList, and that order is required: readExtras writes into
 * numText and may attach a click listener to accountList, both of which bindViews looks up.
 * setupList then hands the activity to ChildMsgAdapter only after the parallel arrays have been
 * filled.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.util.Common;

/**
 * 子账号信息界面
 */
public class ActivityChildMsg extends ActivityBase {
	TextView numText;
	ListView accountList;
	TextView nameText;
	TextView kindText;
	TextView dateText;
	TextView dueText;
	TextView balanceText;
	TextView availText;
	TextView rateText;
	TextView statusText;
	Button backButton;

	/**
	 * Parallel arrays: index i of every array belongs to the same sub-account, and all of them
	 * have length count. They stay null when there are no extras or when "length" is 0.
	 */
	AccountInfo[] items = null;
	String[] kinds = null;
	String[] openDates = null;
	String[] dueDates = null;
	String[] sonAccountNumbers = null;
	String[] balances = null;
	String[] availableBalances = null;
	String[] rates = null;
	String[] statuses = null;
	int count = 0;
	
	Context context = this;

	public void bindViews() {
		accountList = (ListView) findViewById(R.id.acctChildListview);

		numText = (TextView) findViewById(R.id.child_msg_num);
		numText.setTextColor(Color.BLACK);
	}

	@SuppressWarnings("deprecation")
	public void setupList() {
		// The adapter gets this activity, so it reads the arrays that readExtras filled. After
		// that, Common.fixListViewHeight is applied to the list.
		accountList.setAdapter(new ChildMsgAdapter(this, context));
		Common.fixListViewHeight(accountList);
	}

	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// Bundle.getInt returns 0 for a missing key, so a bundle without "length" skips the
			// allocation and leaves every array null.
			count = b.getInt("length");
			if (count != 0) {
				items = new AccountInfo[count];
				kinds = new String[count];
				openDates = new String[count];
				dueDates = new String[count];
				sonAccountNumbers = new String[count];
				balances = new String[count];
				availableBalances = new String[count];
				rates = new String[count];
				statuses = new String[count];

				// Each field arrives under its prefix followed by the index. For example, with
				// count 2 the kinds come from "acctKind0" and "acctKind1", and the dates come from
				// "openDt0" and "openDt1".
				for (int i = 0; i < count; i++) {
					numText.setText(b.getString("balAcct"));
					kinds[i] = b.getString("acctKind" + i);
					openDates[i] = b.getString("openDt" + i);
					dueDates[i] = b.getString("dueDt" + i);
					sonAccountNumbers[i] = b.getString("sonAccountNumber" + i);
					balances[i] = b.getString("bal" + i);
					statuses[i] = b.getString("acctStt" + i);
					availableBalances[i] = b.getString("avlBal" + i);
					rates[i] = b.getString("acctRate" + i);
				}
			}
			// 跳转功能
			if (b.getString("huzhuan") != null) {
				accountList
						.setOnItemClickListener(new ChildMsgItemClick(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_child_msg_list);
		bindViews();
		readExtras();
		setupList();
	}
}
