/*
 * Sets up the conditions for the transfer-history search: the account, the type, the status and
 * the start and end dates. Shortcut rows set the date range to the last 7 days, the last month or
 * the last 3 months. The date rows open date-picker dialogs 1 and 2, whose results come back
 * through DealSearchDateSetListener and updateDate. Picking an account starts another screen. When
 * it returns with result code 1333, applyExtras restores the form: it takes values from that
 * result where they are present and otherwise from the static fields that onSaveInstanceState
 * filled. sendSearchRequest asks the server for the filtered account list, and
 * AccountSearchListener handles the reply.
 */
package com.bridetor.henan.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.http.RequestManager;

import java.util.Calendar;

/**
 * 转账历史明细查询条件设置页面
 */
public class DealTransferSearch extends ActivityBase {

	LinearLayout accountLayout;
	RelativeLayout startLayout;
	RelativeLayout endLayout;
	RelativeLayout weekLayout;
	RelativeLayout monthLayout;
	RelativeLayout threeMonthLayout;

	Calendar calendar;
	TextView acctText;
	TextView startDateText;
	TextView endDateText;
	TextView typeText;
	TextView orgText;
	ImageView weekImg;
	ImageView monthImg;
	ImageView threeMonthImg;
	DatePicker datePicker;
	/**
	 * 查询按鈕
	 */
	Button searchButton;
	private final int startRequestCode = 1;
	private final int endRequestCode = 2;
	LinearLayout dateLayout;
	String selectedDate;
	String endDate;

	/**
	 * 选择时间按钮
	 */
	Button dateButton;
	/**
	 * 查询结果回调
	 */
	RechargeListener searchCallback = new AccountSearchListener(this);

	Context context = this;

	/**
	 * This is the page size for transfer queries. DealTransfer2 also reads it when it asks for
	 * more records.
	 */
	public static int defaultRange = 5;

	/**
	 * 保存页面状态，以用于选择账户页面返回时的处理
	 */
	static String savedAcct;
	static String savedStt;
	static String savedType;
	String todayText;
	static String savedStartDate;
	static String savedEndDate;

	/**
	 * initDatePicker returns this value as it stands. It starts false.
	 */
	static boolean initResult = false;

	static int selectedIndex = 0;

	/**
	 * 时间获取事件监听器
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DealSearchDateSetListener(
			this);

	public DealRecord[] transRecords;

	/**
	 * 起止日期栏的触摸监听器
	 */
	View.OnTouchListener touchListener = new DealTransferSearchTouchListener(this);

	/**
	 * findViews
	 */
	public void findViews() {
		accountLayout = (LinearLayout) findViewById(R.id.trans_search_acct_layout);
		startLayout = (RelativeLayout) findViewById(R.id.trans_search_start_layout);
		endLayout = (RelativeLayout) findViewById(R.id.trans_search_end_layout);
		weekLayout = (RelativeLayout) findViewById(R.id.trans_search_week);
		monthLayout = (RelativeLayout) findViewById(R.id.trans_search_month);
		threeMonthLayout = (RelativeLayout) findViewById(R.id.trans_search_thrmonth);
		datePicker = (DatePicker) findViewById(R.id.trans_search_picker_date);
		dateButton = (Button) findViewById(R.id.trans_search_date_button);
		searchButton = (Button) findViewById(R.id.trans_search_button);
		dateLayout = (LinearLayout) findViewById(R.id.trans_search_dateLayout);
		acctText = (TextView) findViewById(R.id.trans_search_acct);
		startDateText = (TextView) findViewById(R.id.trans_search_start_date);
		endDateText = (TextView) findViewById(R.id.trans_search_end_date);
		typeText = (TextView) findViewById(R.id.trans_search_type);
		orgText = (TextView) findViewById(R.id.trans_search_org);
		weekImg = (ImageView) findViewById(R.id.trans_search_week_img);
		monthImg = (ImageView) findViewById(R.id.trans_search_month_img);
		threeMonthImg = (ImageView) findViewById(R.id.trans_search_three_img);
		// Both date rows share one touch listener as well as their own click listeners set in
		// setListeners.
		startLayout.setOnTouchListener(touchListener);
		endLayout.setOnTouchListener(touchListener);
	}

	/**
	 * 更新日期设置控件
	 */
	public void updateDate(int openDateDialog) {
		// openDateDialog 1 targets the start date; any other value targets the end date. The field
		// first shows the current selectedDate. If the picker is still on the calendar's date,
		// selectedDate is rebuilt from the picker as a dashed date and shown instead.
		if (openDateDialog == 1) {
			startDateText.setText(selectedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar
							.get(Calendar.DAY_OF_MONTH)) {
				selectedDate = Common.toDashDate(Common.formatDate(
						datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth()));
				startDateText.setText(selectedDate);
			}
		} else {
			endDateText.setText(selectedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar
							.get(Calendar.DAY_OF_MONTH)) {
				selectedDate = Common.toDashDate(Common.formatDate(
						datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth()));
				endDateText.setText(selectedDate);
			}
		}

	}

	/**
	 * 刷新页面
	 */
	public void applyExtras(Intent intent) {
		Common.logDebug("----------------");
		Bundle extras = intent.getExtras();
		acctText.setTextColor(Color.BLACK);
		if (extras != null) {

			// Each of the account, type and status fields prefers the extra from the returning
			// screen when it is non-empty and otherwise falls back to its static saved value. The
			// dates always come from the saved values.
			if (!Common.isEmpty(extras.getString("search_acct"))) {
				acctText.setText(extras.getString("search_acct"));
				Common.logDebug("mAcct = " + extras.getString("search_acct"));
			} else {
				acctText.setText(savedAcct);
				Common.logDebug("mAcct acct= " + savedAcct);
			}
			
			if (!Common.isEmpty(extras.getString("search_type"))) {
				typeText.setText(extras.getString("search_type"));
			} else {
				typeText.setText(savedType);
			}

			if (!Common.isEmpty(extras.getString("search_stt"))) {
				// Only the status text is trimmed before it is shown.
				orgText.setText(extras.getString("search_stt").trim());
			
			} else {
				orgText.setText(savedStt);
			
			}
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
			
		} else {
			acctText.setText(savedAcct);
			typeText.setText(savedType);
			orgText.setText(savedStt);
			startDateText.setText(savedStartDate);
			endDateText.setText(savedEndDate);
		}

	}

	/**
	 * setListeners
	 */
	public void setListeners() {
		accountLayout.setOnClickListener(new DealTransferSearchQueryListener(this));
		startLayout.setOnClickListener(new DealTransferSearchModeOneListener(this));
		endLayout.setOnClickListener(new DealTransferSearchModeTwoListener(this));
		weekLayout
				.setOnClickListener(new DealTransferSearchLastSevenDaysListener(this));
		monthLayout
				.setOnClickListener(new DealTransferSearchLastMonthListener(this));
		threeMonthLayout
				.setOnClickListener(new DealTransferSearchLastThreeMonthsListener(this));
		dateButton
				.setOnClickListener(new DealSearchResetClickListener(this));
		searchButton
				.setOnClickListener(new DealSearchSubmitClickListener(this));

	}

	/**
	 * The picker starts at the calendar's date. Date changes go to
	 * DealSearchStartDateChangedListener.
	 */
	public boolean initDatePicker() {
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				new DealSearchStartDateChangedListener(this));
		return initResult;
	}

	public final void sendSearchRequest() {
		// 显示进度条
		Common.showLoadingDialogWithListeners(context);

		AccountListRequest request = new AccountListRequest();
		// The request is sent with filter set to "true"; AccountSearchListener receives the
		// response.
		request.filter = "true";

		RequestManager.getInstance().sendRequest(request, searchCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 from a child closes this screen too. Result 1333 carries the choices from the
		// account screen, which are applied to the form.
		if (resultCode == 11) {
			finish();
		} else if (resultCode == 1333) {
			applyExtras(data);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_transfer_search);
		findViews();
		dateLayout.setVisibility(View.GONE);
		setListeners();
		// calendar must be set before initDatePicker and before any date dialog is created,
		// because both read from it.
		calendar = Calendar.getInstance();
		initDatePicker();
		// Both dates default to today, so a search without any date change covers a single day.
		startDateText.setText(Common.toDashDate(Common.formatDate(
				Common.getYear(), Common.getMonth(), Common.getToday())));
		endDateText.setText(Common.toDashDate(Common.formatDate(
				Common.getYear(), Common.getMonth(), Common.getToday())));
		
		todayText =  Common.toDashDate(Common.formatDate(
				Common.getYear(), Common.getMonth(), Common.getToday()));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Dialog ids 1 and 2, for start and end, both open on the calendar's date and share
		// dateSetListener. Other ids go to the superclass.
		switch (id) {
		case 1:
			dialog=new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
			break;
		case 2:
			dialog=new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
			break;

		default:
			dialog=super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The values are kept in static fields, not in outState. applyExtras reads them back when
		// the account screen returns or when no extras come.
		savedAcct = acctText.getText().toString();
		savedType = typeText.getText().toString();
		savedStt = orgText.getText().toString();
		savedStartDate = startDateText.getText().toString();
		savedEndDate = endDateText.getText().toString();

	}

}
