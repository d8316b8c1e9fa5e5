/*
 * Screen where the user picks a start and end date for an account chosen on an earlier screen. The
 * menu value, 0 or 1, read from the intent chooses the title here and, in the reply handler, the
 * service code and empty-record message. Dates can be set either through dialog ids 1 and 2, built
 * in onCreateDialog and filled by the date-set listener, or through the inline picker panel, whose
 * confirm button calls updateDateField. Separate listener classes hold this activity and read or
 * write its package-private fields. The static dateTarget tells them which date field is being
 * edited. A result code of 11 from a child screen closes this one with the same code.
 */
package com.bridetor.henan.ui.SubsQuery;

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

public class SubsQuerySearchNext extends ActivityBase {

	/**
	 * Rows per page. The reply handler caps the first batch handed to the list screen at this
	 * size.
	 */
	public static final int pageSize = 5;

	/**
	 * Ids for showDialog and onCreateDialog. The touch listener passes the literals 1 and 2, which
	 * must match these values.
	 */
	private final int startDialogId = 1;
	private final int endDialogId = 2;

	RelativeLayout startLayout;
	RelativeLayout endLayout;
	DatePicker datePicker;
	Button dateButton;
	Button searchButton;
	LinearLayout dateLayout;
	Calendar calendar;
	String pendingText;
	String selectedDate;
	String startDate;
	String endDate;
	TextView acctText;
	TextView typeText;
	TextView startDateText;
	TextView endDateText;
	String acctNum;
	String acctType;
	TextView titleText;
	int menuIndex;
	/**
	 * pickerReady starts false, and initDatePicker returns it without changing it. The confirm
	 * button only updates a date field while it is true.
	 */
	boolean pickerReady = false;

	/**
	 * Set in onSaveInstanceState and read by restoreState and by the reply handler.
	 */
	String savedStartDate;
	String savedEndDate;
	/**
	 * Static, so it is shared by every instance of this screen. The dialog path uses 0 for start
	 * and 1 for end, while the inline panel uses 1 for start and 2 for end.
	 */
	static int dateTarget = 0;
	/**
	 * Context that the listener and handler classes use to build intents and dialogs.
	 */
	Context context = this;

	/**
	 * Indexed by menuIndex, so menu must be 0 or 1.
	 */
	public String[] titles = { "账户明细查询", "账户分红查询" };
	String[] services = { "MBS5000320", "MBS5000330" };
	String[] emptyMessages = { "无账户明细记录", "无账户分红记录" };

	/**
	 * Created once with the activity and reused for the activity's whole lifetime.
	 */
	LoginListener responseHandler = new SubsQueryNextResponseHandler(this);

	DatePickerDialog.OnDateSetListener dateSetListener = new SubsQueryDateSetListener(
			this);

	View.OnTouchListener dateTouchListener = new SubsQueryDateTouchListener(
			this);

	public void initViews() {
		startLayout = (RelativeLayout) this
				.findViewById(R.id.loan_search_start_layout);
		endLayout = (RelativeLayout) this
				.findViewById(R.id.loan_search_end_layout);
		datePicker = (DatePicker) this.findViewById(R.id.loan_search_picker_date);
		dateButton = (Button) this.findViewById(R.id.loan_search_date_button);
		searchButton = (Button) this.findViewById(R.id.loan_search_button);
		dateLayout = (LinearLayout) this
				.findViewById(R.id.loan_search_dateLayout);

		acctText = (TextView) this.findViewById(R.id.loan_search_acct);
		typeText = (TextView) this.findViewById(R.id.loan_inquery_type);
		startDateText = (TextView) this.findViewById(R.id.loan_search_start_date);
		endDateText = (TextView) this.findViewById(R.id.loan_search_end_date);

		// Both date rows get the touch listener, which opens the date dialogs on finger-up.
		startLayout.setOnTouchListener(dateTouchListener);
		endLayout.setOnTouchListener(dateTouchListener);

		// 上一个界面传过来的数据
		titleText = (TextView) this.findViewById(R.id.text_loan_menu);
		// The extras must be non-null and carry the account number and type. A missing menu reads
		// as 0, and a menu outside 0 to 1 throws when titles is indexed.
		Bundle bundle = this.getIntent().getExtras();
		menuIndex = bundle.getInt("menu");
		titleText.setText(titles[menuIndex]);

		acctNum = bundle.getString("loan_menu_acctnum");
		acctText.setText(acctNum);

		acctType = bundle.getString("loan_menu_type");
		typeText.setText(acctType);

		TextView text_subsquery_acct = ((TextView) this
				.findViewById(R.id.titlememu));
		text_subsquery_acct.setText("股金查询");

		TextView text_common_acct = ((TextView) this
				.findViewById(R.id.accountText));
		text_common_acct.setText("股金账号:");

		TextView text_subs_type = ((TextView) this
				.findViewById(R.id.accountType));
		text_subs_type.setText("持股数:");

	}

	/** 控制两个日期显示 */
	public void updateDateField(int target) {
		// Target 1 writes the start field and any other value writes the end field. Each branch
		// first shows startDate. Only when the picker's year, month and day equal calendar's does
		// it recompute startDate from the picker as a dash date and show it again.
		if (target == 1) {
			startDateText.setText(startDate);

			if (datePicker.getYear() == this.calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == this.calendar
							.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == this.calendar
							.get(Calendar.DAY_OF_MONTH)) {

				startDate = Common.formatDate(datePicker.getYear(),
						datePicker.getMonth(), datePicker.getDayOfMonth());
				startDate = Common.toDashDate(startDate);
				startDateText.setText(startDate);
			}
		} else {
			endDateText.setText(startDate);

			if (datePicker.getYear() == this.calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == this.calendar
							.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == this.calendar
							.get(Calendar.DAY_OF_MONTH)) {

				startDate = Common.formatDate(datePicker.getYear(),
						datePicker.getMonth(), datePicker.getDayOfMonth());
				startDate = Common.toDashDate(startDate);
				endDateText.setText(startDate);
			}
		}
	}

	public void restoreState(Intent intent) {
		Bundle bundle = intent.getExtras();

		// When the intent has extras, the account and type texts are refilled only if search_acct
		// is empty. The date texts are always reset from the saved dates.
		acctText.setTextColor(Color.BLACK);

		if (bundle != null) {
			if (Common.isEmpty(bundle.getString("search_acct"))) {
				acctText.setText(acctNum);
				typeText.setText(acctType);
			}
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
		} else {
			acctText.setText(acctNum);
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
		}
	}

	public void bindListeners() {
		startLayout.setOnClickListener(new SubsQueryStartDateClickListener(this));
		endLayout.setOnClickListener(new SubsQueryEndDateClickListener(this));
		dateButton.setOnClickListener(new SubsQueryQueryClickListener(this));
		searchButton.setOnClickListener(new SubsQuerySearchClickListener(this));
		
	}

	public boolean initDatePicker() {
		// Resets the picker to calendar's date and attaches a date-changed listener. calendar must
		// already be set, which onCreate does before its first call.
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), new SubsQueryDateChangedListener(this));
		return pickerReady;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 11 from a screen started here is passed up and this screen closes, so a
		// single result can unwind several screens.
		if (resultCode == 11) {
			this.setResult(11);
			this.finish();
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** set view content */
		setContentView(R.layout.loan_query_search);
		initViews();
		// The inline picker panel starts hidden; the start and end click listeners show it.
		dateLayout.setVisibility(View.GONE);
		bindListeners();

		// calendar must be set before initDatePicker reads it and before any dialog is built.
		calendar = Calendar.getInstance();
		initDatePicker();

		// Both date fields and selectedDate start as today's date, built by formatDate and then
		// toDashDate.
		startDateText.setText(Common.toDashDate(Common.formatDate(Common
				.getYear(), Common.getMonth(), Common.getToday())));
		endDateText.setText(Common.toDashDate(Common.formatDate(Common.getYear(),
				Common.getMonth(), Common.getToday())));

		selectedDate = Common.toDashDate(Common.formatDate(Common.getYear(),
				Common.getMonth(), Common.getToday()));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case startDialogId:
			// Both dialog ids build the same picker seeded with calendar's date. The date-set
			// listener chooses the field from dateTarget, which the touch listener sets before
			// calling showDialog.
			dialog = new DatePickerDialog(this, dateSetListener, calendar
					.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;

		case endDialogId:
			dialog = new DatePickerDialog(this, dateSetListener, calendar
					.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;

		default:
			// Any other id falls back to the base activity.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// remember the current field values
		acctNum = acctText.getText().toString();
		acctType = typeText.getText().toString();
		savedStartDate = startDateText.getText().toString();
		savedEndDate = endDateText.getText().toString();

	}

}
