/*
 * Search form for one loan account's repayment detail, repayment plan or overdue records, chosen
 * by the "menu" extra (1 to 3), which picks the title from menuTitles. The start and end date
 * fields both begin at today. They change through DatePickerDialogs built in onCreateDialog or
 * through an inline DatePicker kept hidden in dateLayout, and updateDateField copies pickedDate
 * into one of them. onSaveInstanceState copies the shown account, type and dates into fields that
 * refreshFromIntent later writes back. Query replies go to the SearchResultCallback held in
 * queryCallback.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.Calendar;

public class LoanInquerySearch extends ActivityBase {
	RelativeLayout endLayout;
	RelativeLayout startLayout;
	TextView acctText;
	TextView startDateText;
	TextView endDateText;
	TextView typeText;
	LinearLayout dateLayout;
	public static final int RESULT_CODE_SEARCH = 5;
	DatePicker datePicker;
	Button dateButton;
	Button searchButton;
	Calendar calendar;
	String todayDate;
	String acctNum;
	String pickedDate;
	String menuType;
	static int counter = 0;
	/**
	 * Dialog ids used by onCreateDialog and updateDateField; updateDateField sends any id other
	 * than DIALOG_START_DATE to the end field.
	 */
	private final int DIALOG_START_DATE = 1;
	private final int DIALOG_END_DATE = 2;
	int menuIndex;
	String searchAcct;
	Context context;
	String startDateValue;
	String endDateValue;
	TextView menuTitleText;
	String pendingDate;
	public String[] menuTitles = new String[] { "还款明细查询", "还款计划查询", "逾期明细查询" };
	String[] menuCodes = new String[] { "MBS5000230", "MBS5000240", "MBS5000250" };

	LoginListener queryCallback;
	DatePickerDialog.OnDateSetListener dateSetListener;
	View.OnTouchListener touchListener;

	/**
	 * The listeners are created in the constructor, before onCreate, so initViews can attach
	 * touchListener to the date rows straight away.
	 */
	public LoanInquerySearch() {
		context = this;
		queryCallback = new SearchResultCallback(this);

		dateSetListener = new LoanDateSetListener(this);
		touchListener = new SearchTouchListener(this);
	}

	/**
	 * UI初始化
	 */

	public void initViews() {
		startLayout = (RelativeLayout) this.findViewById(R.id.loan_search_start_layout);
		endLayout = (RelativeLayout) this.findViewById(R.id.loan_search_end_layout);
		datePicker = (DatePicker) this.findViewById(R.id.loan_search_picker_date);
		dateButton = (Button) this.findViewById(R.id.loan_search_date_button);
		searchButton = (Button) this.findViewById(R.id.loan_search_button);

		dateLayout = (LinearLayout) this.findViewById(R.id.loan_search_dateLayout);

		acctText = (TextView) this.findViewById(R.id.loan_search_acct);
		typeText = (TextView) this.findViewById(R.id.loan_inquery_type);

		startDateText = (TextView) this.findViewById(R.id.loan_search_start_date);
		endDateText = (TextView) this.findViewById(R.id.loan_search_end_date);

		startLayout.setOnTouchListener(touchListener);

		endLayout.setOnTouchListener(touchListener);

		menuTitleText = (TextView) this.findViewById(R.id.text_loan_menu);
		Bundle bundle = this.getIntent().getExtras();
		// "menu" must be 1, 2 or 3; for example, menu 2 selects menuTitles[1]. A value of 0 or 4
		// throws ArrayIndexOutOfBoundsException, and missing extras throw on the null bundle.
		menuIndex = bundle.getInt("menu");
		menuTitleText.setText(menuTitles[menuIndex - 1]);

		acctNum = bundle.getString("loan_menu_acctnum");
		acctText.setText(acctNum);

		menuType = bundle.getString("loan_menu_type");
		typeText.setText(menuType);

	}

	public void updateDateField(int id) {
		// pickedDate is always written first. If the inline picker still shows the calendar's
		// date, pickedDate is rebuilt from the picker with Common.formatDate and toDashDate and
		// written again. DatePicker.getMonth and Calendar.MONTH are both zero-based, so the
		// comparison matches like with like.
		if (id == DIALOG_START_DATE) {
			startDateText.setText(pickedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR) && datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				pickedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				startDateText.setText(pickedDate);
			}
		} else {
			endDateText.setText(pickedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR) && datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				pickedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				endDateText.setText(pickedDate);
			}
		}
	}

	public void refreshFromIntent(Intent data) {
		// data must not be null, because getExtras is called on it. If the extras lack a non-empty
		// "search_acct", the account and type are restored from the saved values. The dates are
		// always restored from startDateValue and endDateValue, which stay null until
		// onSaveInstanceState has run.
		Bundle bundle = data.getExtras();
		acctText.setTextColor(Color.BLACK);
		if (bundle != null) {
			if (Common.isEmpty(bundle.getString("search_acct"))) {
				acctText.setText(acctNum);
				typeText.setText(menuType);
			}
			startDateText.setText(startDateValue);
			endDateText.setText(endDateValue);

		} else {
			acctText.setText(acctNum);
			startDateText.setText(startDateValue);
			endDateText.setText(endDateValue);
		}
	}

	public void initListeners() {
		startLayout.setOnClickListener(new StartDateClickListener(LoanInquerySearch.this));

		endLayout.setOnClickListener(new EndDateClickListener(LoanInquerySearch.this));

		dateButton.setOnClickListener(new SearchButtonClickListener(LoanInquerySearch.this));

		searchButton.setOnClickListener(new SearchClickListener(LoanInquerySearch.this));
	}

	boolean pickerChanged = false;

	/**
	 * calendar must already be set, as onCreate does just before this call. The method puts the
	 * inline picker on the calendar's date, attaches DateChangedListener and returns pickerChanged
	 * as it stands at that moment; onCreate ignores the return value.
	 */
	public boolean initDatePicker() {
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DateChangedListener(
				LoanInquerySearch.this));
		return pickerChanged;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 11 from a child screen is forwarded as this screen's result, and the
		// screen finishes.
		if (resultCode == 11) {
			setResult(11);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_query_search);
		initViews();
		dateLayout.setVisibility(View.GONE);
		initListeners();
		// calendar is created here, after initViews and initListeners, but before initDatePicker,
		// onCreateDialog and updateDateField, which all read it.
		calendar = Calendar.getInstance();
		initDatePicker();

		// Both date fields and todayDate are built from the same Common date calls, so a new
		// screen shows identical start and end dates.
		startDateText.setText(Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday())));
		endDateText.setText(Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday())));
		todayDate = Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday()));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Both ids build the same dialog, opened on the calendar's date with the shared
		// dateSetListener; any other id falls through to the base class.
		switch (id) {
		case DIALOG_START_DATE:
			return new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
		case DIALOG_END_DATE:
			return new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
		}
		return super.onCreateDialog(id);
	}

	/**
	 * 保存信息
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The displayed values go into instance fields rather than into outState;
		// refreshFromIntent later writes them back to the views.
		super.onSaveInstanceState(outState);
		acctNum = acctText.getText().toString();
		menuType = typeText.getText().toString();

		startDateValue = startDateText.getText().toString();
		endDateValue = endDateText.getText().toString();
	}
}
