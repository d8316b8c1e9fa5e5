/*
 * Lets the user pick a start and end date for searching one account's transactions. onCreate
 * captures the current moment in calendar, binds the views and hides the inline date area. It then
 * sets the inline DatePicker to that date, attaches listeners and fills both date fields with
 * today plus the account number from the intent. Each listener class is built with this activity
 * and works through its package-visible fields, such as datePicker, calendar and selectedDate. A
 * result code of 11 from a child screen is passed back up and closes this screen too.
 */
package com.bridetor.henan.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.util.Common;

import java.util.Calendar;

public class ActivityAccountDealDetailSearch extends ActivityBase {
	public static final int baseYear = 1900;
	public Context context3 = ActivityAccountDealDetailSearch.this;
	TextView otherNumText;
	TextView startDateView;
	TextView endDateView;
	LinearLayout dateLayout;
	DatePicker datePicker;
	Button dateButton;
	public String[] extraTexts1;
	public String[] extraTexts2;
	public String[] extraTexts3;
	public String[] extraTexts4;
	public String[] extraTexts5;
	public String[] extraTexts6;
	public String[] extraTexts7;
	Button confirmButton;
	Button searchButton;
	AccountDealItem[] dealRecords;
	static int requestCode = 0;
	/**
	 * Static, so the flag is shared by every instance of this screen; initDatePicker returns it
	 * without changing it.
	 */
	static boolean dateSelected = false;
	Calendar calendar;
	String selectedDate;
	String endDateValue;
	RelativeLayout startLayout;
	RelativeLayout endLayout;
	/**
	 * These two values select the start or end field in showSelectedDate and serve as the dialog
	 * ids in onCreateDialog. They must stay compile-time constants to remain valid case labels.
	 */
	private final int startMode = 1;
	private final int endMode = 2;
	String pendingDate;
	public String[] pendingArray;
	/**
	 * Built at field initialization with this activity; onCreate registers the same instance on
	 * both date rows.
	 */
	View.OnTouchListener touchListener = new DetailSearchTouchListener(this);
	/**
	 * Must run after setContentView and before every other method here, since they all use these
	 * fields.
	 */
	private void bindViews() {
		otherNumText = (TextView) findViewById(R.id.other_num);
		startDateView = (TextView) findViewById(R.id.deal_detail_start_date);
		endDateView = (TextView) findViewById(R.id.deal_detail_end_date);
		datePicker = (DatePicker) findViewById(R.id.picker_date);
		dateButton = (Button) findViewById(R.id.date_button);
		searchButton = (Button) findViewById(R.id.deal_detail_search_button);
		startLayout = (RelativeLayout) findViewById(R.id.other_stLayout);
		endLayout = (RelativeLayout) findViewById(R.id.other_endLayout);
		dateLayout = (LinearLayout) findViewById(R.id.other_dateLayout);
	}
	
	/**
	 * Each of the four clickable views gets its own listener class, and each instance is given
	 * this activity.
	 */
	private void bindClickListeners() {
		DetailSearchClickListener listener1 = new DetailSearchClickListener(this);
		dateButton.setOnClickListener(listener1);
		SearchClickListener listener2 = new SearchClickListener(this);
		startLayout.setOnClickListener(listener2);
		DealDetailSearchClickListener listener3 = new DealDetailSearchClickListener(this);
		endLayout.setOnClickListener(listener3);
		SearchButtonClickListener listener4 = new SearchButtonClickListener(this);
		searchButton.setOnClickListener(listener4);
	}
	
	/**
	 * Any pickerType other than startMode writes to the end field. If the picker still shows
	 * calendar's date, selectedDate is rebuilt from the picker through Common.formatDate and
	 * Common.toDashDate, then shown again, overwriting the first value.
	 */
	public void showSelectedDate(int pickerType) {
		if (pickerType == startMode) {
			startDateView.setText(selectedDate);
			// Compares against calendar as captured in onCreate, not against the current time, so
			// a screen left open past midnight still compares with the earlier day.
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
						&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
						&& datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				String date = Common.formatDate(datePicker.getYear(), 
						datePicker.getMonth(), datePicker.getDayOfMonth());
				String realDate = Common.toDashDate(date);
				selectedDate = realDate;
				startDateView.setText(selectedDate);
			}
		} else {
			endDateView.setText(selectedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				String date = Common.formatDate(datePicker.getYear(), 
						datePicker.getMonth(), datePicker.getDayOfMonth());
				String realDate = Common.toDashDate(date);
				selectedDate = realDate;
				endDateView.setText(selectedDate);
			}
		} 
	}
	
	/**
	 * Puts the picker on calendar's date and attaches SearchDateChangedListener, so calendar must
	 * already be set.
	 */
	public boolean initDatePicker() {
		int startYear = calendar.get(Calendar.YEAR);
		int startMonth = calendar.get(Calendar.MONTH);
		int startDay = calendar.get(Calendar.DATE);
		SearchDateChangedListener listener = new SearchDateChangedListener(this);
		datePicker.init(startYear, startMonth, startDay, listener);
		return dateSelected;
	}
	
	public void loadDefaultDates() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The account number appears only when extras exist; without them otherNumText keeps its
		// layout text.
		if (bundle != null) {
			String text = bundle.getString("acct_menu_num");
			otherNumText.setText(text);
		}
		// Start and end come from the same Common getters, so both fields open on the same day,
		// and endDateValue keeps the end value as text.
		String startDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
		String endDate = Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday());
		String decodedStart = Common.toDashDate(startDate);
		String decodedEnd = Common.toDashDate(endDate);
		startDateView.setText(decodedStart);
		endDateView.setText(decodedEnd);
		endDateValue = Common.toDashDate(endDate);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding 11 with setResult lets the whole chain of screens close, one after another.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_detail_search);
		// Must come before initDatePicker, which reads calendar.
		calendar = Calendar.getInstance();
		bindViews();
		dateLayout.setVisibility(View.GONE);
		initDatePicker();
		bindClickListeners();
		loadDefaultDates();
		startLayout.setOnTouchListener(touchListener);
		endLayout.setOnTouchListener(touchListener);
	}
	
	DatePickerDialog.OnDateSetListener dateSetListener = new DealDetailDateSetListener(this);
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case startMode:
			// Arguments 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Both ids share one
			// dateSetListener, so the listener is not told which field the dialog was opened for.
			dialog = new DatePickerDialog(this, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
			break;
		case endMode:
			dialog = new DatePickerDialog(this, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
			break;
		default: 
			// Ids other than 1 and 2 fall through to the base implementation.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
