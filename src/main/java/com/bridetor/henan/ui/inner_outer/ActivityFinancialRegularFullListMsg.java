/*
 * Shows one deposit's details as a two-column list and hands them to the confirmation screen that
 * noticeFlag selects. onCreate reads noticeFlag and the first AccountInfo of the "accountInfos"
 * list from the intent extras. It fills the labels and values, sets the title for flags 1 and 2,
 * and wires the next button to goToCheck. goToCheck picks the target screen, copies the deposit's
 * fields into a new bundle and starts that screen. When the screen ends with result 11,
 * onActivityResult passes 11 up and closes this screen as well, so a finished transaction unwinds
 * the whole chain.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

/**
 * 存款详情: the deposit chosen in the list, and the way on to its withdrawal (noticeFlag 0), its
 * notice withdrawal (1) or its notice (2).
 */
public class ActivityFinancialRegularFullListMsg extends ActivityBase {

	Context context = this;
	AccountInfo accountInfo;
	/**
	 * Read once in onCreate. goToCheck treats any value other than 1 or 2 like 0, and only 1 and 2
	 * replace the layout's title.
	 */
	int noticeFlag;
	private Button nextButton;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_regular_full_list_msg);
		Bundle bundle = getIntent().getExtras();
		noticeFlag = bundle.getInt("noticeFlag");
		// Only the first element is used, so the extra must be a non-empty ArrayList of
		// AccountInfo; an empty list makes get(0) throw.
		accountInfo = ((ArrayList<AccountInfo>) bundle.getSerializable("accountInfos")).get(0);
		// The two arrays are paired by index, so label i is shown beside value i; both must keep
		// the same order and length when a row is added.
		String[] left = { "账号", "存款种类", "存期", "开户日", "到期日", "余额", "可用余额", "利率" };
		String[] right = { accountInfo.account, accountInfo.acctType, accountInfo.savePeriod,
				accountInfo.openDate, accountInfo.dueDate, Common.formatMoneyTwo(accountInfo.balance) + "元",
				Common.formatMoneyTwo(accountInfo.availableBalance) + "元", accountInfo.interestRate + "%" };
		showTwoColumnList(left, right);
		if (noticeFlag == 1) {
			((TextView) findViewById(R.id.mtitle)).setText("通知存款转活期");
		} else if (noticeFlag == 2) {
			((TextView) findViewById(R.id.mtitle)).setText("通知存款通知");
		}
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops a quick second tap so the confirmation screen is not started twice.
				if (!Common.isDoubleClick()) {
					goToCheck();
				}
			}
		});
	}

	/**
	 * Opens the confirmation that belongs to noticeFlag with the deposit's figures.
	 */
	final void goToCheck() {
		Class<?> target;
		if (noticeFlag == 1) {
			target = ActivityFinancialRegulaNotifyCheck.class;
		} else if (noticeFlag == 2) {
			target = ActivityFinancialRegulaNotifyNoticeCheck.class;
		} else if (Common.isEmpty(accountInfo.dueDate)) {
			Common.showErrorDialog(context, "提示", "请选择定期存款");
			return;
		} else {
			target = ActivityFinancialRegularEntireCheck.class;
		}
		Bundle bundle = new Bundle();
		bundle.putString("mAcctNum", accountInfo.account);
		bundle.putString("accountMoneys", accountInfo.balance);
		bundle.putString("accountAvlMoneys", accountInfo.availableBalance);
		bundle.putString("accountLimitTimes", accountInfo.savePeriod);
		bundle.putString("accountStartDates", accountInfo.openDate);
		bundle.putString("accountEndDates", accountInfo.dueDate);
		bundle.putString("acctSub", accountInfo.subAccount);
		// The lower bound is fixed at 1.00 and the upper bound is the available balance, both as
		// strings; for example, availableBalance "500.00" gives the range 1.00 to 500.00.
		bundle.putString("trans_min", "1.00");
		bundle.putString("trans_max", accountInfo.availableBalance);
		bundle.putInt("notice", noticeFlag);
		Intent intent = new Intent(context, target);
		intent.putExtras(bundle);
		// onActivityResult never checks request code 1234; only the result code decides what
		// happens.
		startActivityForResult(intent, 1234);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, cancel included, keeps this screen open so another action can be
		// taken.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
