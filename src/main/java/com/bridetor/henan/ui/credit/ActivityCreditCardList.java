/*
 * Loads the user's credit cards with one request and shows them in a list whose adapter is built
 * on this activity. readMenuExtra records which credit menu entry opened the screen, defaulting to
 * 0. The query reply goes to queryListener, and row taps go to CardListItemClickListener. Result
 * codes 11 and 10002 from child screens are set as this screen's result before it closes.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

public class ActivityCreditCardList extends ActivityBase {

	Context context = this;
	int menu = 0;
	TextView unusedTitle;
	int unusedCount = 0;
	Button moreButton;
	String[] unusedArray;
	int unusedLimit = 5;
	boolean unusedFlag = false;
	TextView innerAccountTitle;
	private TextView unusedView1;
	private TextView unusedView2;
	ArrayList items;

	LoginListener queryListener = new CardListQueryCallback(this);
	LoginListener detailListener = new CreditCardListCallback(this);
	Bundle extras;
	Intent intent;
	private ListView accountList;

	/**
	 * Parallel arrays: statusCodes[i] maps to statusNames[i], so both must keep the same order and
	 * length.
	 */
	String[] statusCodes = { "C", "D", "H", "A", "I", "L" };
	String[] statusNames = { "正常", "冻结", "止付", "未激活", "风险卡片止付", "卡片丢失（挂失）" };

	/**
	 * Scans every code and keeps the name of the last match. Null or an unknown code returns the
	 * empty string. Example: "D" matches index 1 and returns the second name.
	 */
	public String toStatusName(final String cd) {
		String ret = "";
		for (int i = 0; i < statusCodes.length; i++) {
			if (cd == null)
				ret = "";
			else if (cd.equals(statusCodes[i]))
				ret = statusNames[i];
		}
		return ret;
	}

	public void fillAccountList() {
		// A new adapter on each fill; the height fix follows so it sees the new rows.
		accountList.setAdapter(new CardListAdapter(this, context));
		Common.fixListViewHeight(accountList);
	}

	public void queryCards(int menu) {
		Common.showLoadingDialogWithListeners(context);

		String[][] payload = new String[1][2];
		payload[0][0] = "serviceType";
		payload[0][1] = "MBS3001660";

		final RawRequest msg = new RawRequest(payload);
		RequestManager.getInstance().sendRequest(msg, queryListener);
	}

	public void reload() {
		fillAccountList();
	}

	public void initViews() {
		accountList = (ListView) findViewById(R.id.accountListview);
		innerAccountTitle = (TextView) findViewById(R.id.inner_account_title);

		items = new ArrayList();
		moreButton = (Button) findViewById(R.id.more_button);
		moreButton.setOnClickListener(new CardListButtonClickListener(this));
	}

	public void bindListeners() {
		accountList.setOnItemClickListener(new CardListItemClickListener(this));
	}

	public void readMenuExtra() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras, menu keeps its initial 0.
			menu = extras.getInt("menu");
		}
	}

	public final static int REQUEST_CODE = 1333;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// sub-activity return code
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 10002) {
			setResult(10002);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_card_list);
		// initViews must run before bindListeners, which attaches to accountList.
		initViews();
		readMenuExtra();
		queryCards(0);
		bindListeners();
	}
}
