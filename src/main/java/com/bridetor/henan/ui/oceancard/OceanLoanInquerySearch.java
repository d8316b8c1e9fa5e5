/*
 * Builds a search screen for the loan records of one account, where the "menu" extra picks the
 * kind by index into the parallel arrays menuNames, menuCodes and emptyMessages. onCreate binds
 * the views and reads the extras, hides the inline date panel and wires the listeners. It then
 * sets calendar before initPicker, which reads it, and fills both date fields with today.
 * MODE_START and MODE_END serve both as dialog ids for onCreateDialog and as modes for pickDate.
 * onSaveInstanceState and restoreFromIntent share the account, type and date fields.
 */
package com.bridetor.henan.ui.oceancard;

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

/**
 * Extra "menu": 0：贷款明细查询，1：还款明细查询
 */
public class OceanLoanInquerySearch extends ActivityBase{
	public static final int MENU_ITEM_LIMIT = 5;
	static int dialogCount=0;
	boolean pickerReady=false;
	
	int menuIndex;
	
	String todayDate,startDate,pickedDate;
	String acctNo;
	String acctType;
	String savedStartDate,savedEndDate;
	String unusedText;
	
	Context context = this;
	
	RelativeLayout startLayout,endLayout;
	LinearLayout dateLayout;
	DatePicker datePicker;
	Calendar calendar;
	Button searchButton,dateButton;
	
	TextView menuText,startDateText,endDateText,acctText,typeText;
	public String[] menuNames=new String[]{"贷款明细查询","还款明细查询"};
	/**
	 * Indexed by menuIndex in the same way as menuNames, so each array needs an entry for every
	 * menu value; only 0 and 1 are present.
	 */
	String[] menuCodes=new String[]{"MBS5000230","MBS5000250"};
	String[] emptyMessages=new String[]{"无贷款明细记录","无还款明细记录"};
	LoginListener queryCallback=new QueryCallback(this);
	DatePickerDialog.OnDateSetListener dateSetListener=new DateSetListener(this);
	View.OnTouchListener touchListener =new TouchListener(this);
	/**
	 * Values 1 and 2 are used both as dialog ids and as the mode passed to pickDate; pickDate
	 * treats any other mode as the end date.
	 */
	private final int MODE_START=1;

	private final int MODE_END=2;
	
	public void bindViews() {
		startLayout = (RelativeLayout) findViewById(R.id.loan_search_start_layout);
		endLayout = (RelativeLayout) findViewById(R.id.loan_search_end_layout);
		datePicker = (DatePicker) findViewById(R.id.loan_search_picker_date);
		dateButton = (Button) findViewById(R.id.loan_search_date_button);
		searchButton=(Button)findViewById(R.id.loan_search_button);
		dateLayout = (LinearLayout) findViewById(R.id.loan_search_dateLayout);
		acctText=(TextView)findViewById(R.id.loan_search_acct);
		typeText=(TextView)findViewById(R.id.loan_inquery_type);
		startDateText = (TextView) findViewById(R.id.loan_search_start_date);
		endDateText = (TextView) findViewById(R.id.loan_search_end_date);
		startLayout.setOnTouchListener(touchListener);
		endLayout.setOnTouchListener(touchListener);
		
		menuText=(TextView)findViewById(R.id.text_loan_menu);
		Bundle extras=getIntent().getExtras();
		// A "menu" value outside 0..1 throws when indexing menuNames, and an intent without extras
		// makes getExtras return null, which throws here.
		menuIndex=extras.getInt("menu");
		menuText.setText(menuNames[menuIndex]);
		acctNo=extras.getString("loan_menu_acctnum");
		acctText.setText(acctNo);
		acctType=extras.getString("loan_menu_type");
		typeText.setText(acctType);
	}

	public void pickDate(int mode) {
		if (mode == MODE_START) {
			// The field first receives the previous pickedDate. pickedDate is recomputed from the
			// picker and shown only when the picker shows the same day as calendar, so any other
			// picker date leaves the old value.
			startDateText.setText(pickedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH)) {
				pickedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				startDateText.setText(pickedDate);
			}
		} else {
			endDateText.setText(pickedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH)) {
				pickedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				endDateText.setText(pickedDate);
			}
		}
	}
	public void restoreFromIntent(Intent data){
		// The account text turns black in every case. With extras present, account and type are
		// reset to the saved values only when "search_acct" is empty; a non-empty name leaves them
		// as they are. With no extras, only the account is reset, not the type. Both dates always
		// come back from the saved fields.
		Bundle extras=data.getExtras();
		acctText.setTextColor(Color.BLACK);
		if(extras!=null){
			String name = extras.getString("search_acct");	
			if(Common.isEmpty(name)){
				acctText.setText(acctNo);
				typeText.setText(acctType);
			}
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
		}else{
			acctText.setText(acctNo);
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
		}
	}	
	
	public void bindListeners() {
		startLayout.setOnClickListener(new StartLayoutClickListener(this));

		endLayout.setOnClickListener(new EndLayoutClickListener(this));

		dateButton.setOnClickListener(new DateButtonClickListener(this));

		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	public boolean initPicker() {
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				new DatePickerChangeListener(this));
		// Returns pickerReady, which starts false and is not set by this method.
		return pickerReady;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			setResult(11);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_query_search);

		bindViews();
		dateLayout.setVisibility(View.GONE);
		bindListeners();
		
		calendar = Calendar.getInstance();
		// initPicker reads calendar, so calendar must be assigned first or the call throws
		// NullPointerException.
		initPicker();
		startDateText.setText(Common.toDashDate(Common.formatDate(Common
				.getYear(), Common.getMonth(), Common.getToday())));
		endDateText.setText(Common.toDashDate(Common.formatDate(Common
				.getYear(), Common.getMonth(), Common.getToday())));
		todayDate = Common.toDashDate(Common.formatDate(Common.getYear(),
				Common.getMonth(), Common.getToday()));
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Both ids build the same dialog, opened on calendar's date and sharing dateSetListener;
		// other ids go to the superclass.
		case MODE_START:
			dialog = new DatePickerDialog(this, dateSetListener, calendar
					.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
					.get(Calendar.DAY_OF_MONTH));
			break;
		case MODE_END:
			dialog = new DatePickerDialog(this, dateSetListener, calendar
					.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
					.get(Calendar.DAY_OF_MONTH));
			break;
		
		default:
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current texts are copied into fields rather than into outState, so they last only
		// while this instance exists; restoreFromIntent reads them back.
		acctNo=acctText.getText().toString();
		acctType=typeText.getText().toString();
		savedStartDate=startDateText.getText().toString();
		savedEndDate=endDateText.getText().toString();
	}
}
