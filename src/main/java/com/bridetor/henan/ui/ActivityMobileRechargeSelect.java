/*
 * Lists the recharge options passed in the intent and lets the user pick one before moving on.
 * initData unpacks a count and indexed extras into static parallel arrays, plus per-row image and
 * selection arrays. initListView hands those row arrays to RechargeItemAdapter and wires item
 * clicks. onCreate decodes the arrow bitmap before initData because each row's image is set to
 * that bitmap there. Result code 11 from a later screen is passed back up.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.ReportListener;
import com.bridetor.henan.util.Common;

public class ActivityMobileRechargeSelect extends ActivityBase {

	ImageView advImage;
	Bitmap arrowBitmap;
	Bitmap[] itemImages;
	boolean[] itemSelected;
	RechargeItemAdapter adapter;

	TextView mobileText;
	private TextView operatorText;
	private ListView listView;
	private Button nextButton;

	TextView showAmtText;
	TextView payAmtText;

	/**
	 * Static parallel arrays sized by itemCount; index i in caseIds, showAmts and payAmts
	 * describes the same option, and all instances share them.
	 */
	static int itemCount;
	static String[] caseIds;
	static String[] showAmts;
	static String[] payAmts;
	private static int selectedIndex;

	static String selectedShowAmt;
	static String selectedPayAmt;

	private static String savedMobile;
	private static String savedOperator;

	private static final String YUAN = "元";

	private final int REQUEST_CONFIRM = 1;

	Context context = this;

	ReportListener confirmCallback = new SmsCodeCallback(this);

	private Context resContext = this;
	String selectedCaseId;

	public void initViews() {
		mobileText = (TextView) findViewById(R.id.mobile_recharge_select_mobile);
		operatorText = (TextView) findViewById(R.id.mobile_recharge_select_operator);
		listView = (ListView) findViewById(R.id.mobile_recharge_list_view);
		nextButton = (Button) findViewById(R.id.mobile_next_button);
	}

	public void initListeners() {
		nextButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}

	public void initData() {
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {

			if (!Common.isEmpty(extras.getString("mobile"))) {
				mobileText.setText(extras.getString("mobile"));
			}

			if (!Common.isEmpty(extras.getString("provider"))) {
				operatorText.setText(extras.getString("provider"));
			}

			// Bundle.getInt gives 0 for a missing key, so without "length" every array is empty.
			// With length 2, the keys read are caseId0, caseId1, showAmt0, showAmt1, payAmt0 and
			// payAmt1.
			itemCount = extras.getInt("length");
			caseIds = new String[itemCount];
			showAmts = new String[itemCount];
			payAmts = new String[itemCount];
			itemImages = new Bitmap[itemCount];
			itemSelected = new boolean[itemCount];
			if (extras.getInt("length") != 0) {
				for (int i = 0; i < itemCount; i++) {
					caseIds[i] = extras.getString("caseId" + i);
					showAmts[i] = extras.getString("showAmt" + i);
					payAmts[i] = extras.getString("payAmt" + i);
					itemImages[i] = arrowBitmap;
					itemSelected[i] = false;
				}
			} else {
				// With no options, itemImages becomes a one-slot array holding null while
				// itemSelected stays at length 0.
				itemImages = new Bitmap[1];
			}
		} else {
			// Without extras, the static saved texts are shown and the option arrays keep whatever
			// they held before.
			mobileText.setText(savedMobile);
			operatorText.setText(savedOperator);
		}
	}

	private void initListView() {
		adapter = new RechargeItemAdapter(this, context);
		// The adapter receives these same array objects, not copies, so a change made through
		// either side is seen by both.
		adapter.images = itemImages;
		adapter.selected = itemSelected;
		listView.setAdapter(adapter);
		Common.fixListViewHeight(listView);
		listView.setOnItemClickListener(new RechargeItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_recharge_select);

		// Must run before initData, which stores this bitmap reference into every row.
		arrowBitmap = BitmapFactory.decodeResource(resContext.getResources(), R.drawable.arrow_2);

		initViews();
		initData();
		initListeners();
		initListView();

		// With zero options the list is hidden, leaving only the header texts and the next button.
		if (itemCount == 0) {
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding code 11 lets the screens further back close in turn.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

}
