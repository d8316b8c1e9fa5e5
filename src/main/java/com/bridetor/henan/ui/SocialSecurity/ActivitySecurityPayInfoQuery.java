/*
 * Drives the social-security payment query form. It shows the card's account, date and status from
 * the launching intent, lets the user set start and end dates or preset ranges, and takes search
 * parameters back from a child screen. Listeners that receive this activity handle each tap, date
 * pick and touch, and work through fields such as selectedDate and the filter strings, which
 * updateDateText and applySearchParams display. The Calendar is created in onCreate and read by
 * initDatePicker, updateDateText and onCreateDialog, so none of these may run before it exists.
 */
package com.bridetor.henan.ui.SocialSecurity;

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
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class ActivitySecurityPayInfoQuery extends ActivityBase {

    Context context = this;
    TextView creditAcctView;
    TextView creditDateView;
    TextView creditSttView;
    Button todayButton;
    Button weekButton;
    Button monthButton;
    LinearLayout acctLayout;
    RelativeLayout startLayout;
    RelativeLayout endLayout;
    RelativeLayout weekLayout;
    RelativeLayout monthLayout;
    RelativeLayout threeMonthLayout;
    TextView acctView;
    TextView startDateView;
    TextView endDateView;
    TextView typeView;
    TextView orgView;
    ImageView weekImage;
    ImageView monthImage;
    ImageView threeMonthImage;
    LinearLayout dateLayout;
    DatePicker datePicker;
    Button dateButton;
    Button searchButton;
    Calendar calendar;

    String selectedDate;
    String pickedDate;
    String todayDate;
    String creditAcct;
    String creditDate;
    String creditStt;

    private final int MODE_WEEK = 1;
    private final int MODE_MONTH = 2;

    int rangeType;
    /**
     * Static, so one value is shared by every instance of this screen within the process.
     */
    public static int queryRangeDays = 5;
    /**
     * Static flags shared by all instances; initDatePicker returns pickerReady without changing
     * it.
     */
    static boolean pickerReady = false;
    static int selectedRange = 0;


    /**
     * Last search filters. applySearchParams falls back to these when an extra is missing or
     * empty, and always shows both dates from here.
     */
    String acctFilter;
    String typeFilter;
    String sttFilter;
    String startDateFilter;
    String endDateFilter;


    /**
     * Result 11 closes this screen; result 1333 carries search parameters, so data is read as the
     * search intent in that case.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            finish();
        } else if (resultCode == 1333) {
            applySearchParams(data);
        }
    }

    public void initViews() {
        this.acctLayout = ((LinearLayout) findViewById(R.id.trans_search_acct_layout));
        this.startLayout = ((RelativeLayout) findViewById(R.id.trans_search_start_layout));
        this.endLayout = ((RelativeLayout) findViewById(R.id.trans_search_end_layout));
        this.weekLayout = ((RelativeLayout) findViewById(R.id.trans_search_week));
        this.monthLayout = ((RelativeLayout) findViewById(R.id.trans_search_month));
        this.threeMonthLayout = ((RelativeLayout) findViewById(R.id.trans_search_thrmonth));
        this.datePicker = ((DatePicker) findViewById(R.id.trans_search_picker_date));
        this.dateButton = ((Button) findViewById(R.id.trans_search_date_button));
        this.searchButton = ((Button) findViewById(R.id.trans_search_button));
        this.dateLayout = ((LinearLayout) findViewById(R.id.trans_search_dateLayout));

        this.acctView = ((TextView) findViewById(R.id.trans_search_acct));
        this.startDateView = ((TextView) findViewById(R.id.trans_search_start_date));
        this.endDateView = ((TextView) findViewById(R.id.trans_search_end_date));
        this.typeView = ((TextView) findViewById(R.id.trans_search_type));
        this.orgView = ((TextView) findViewById(R.id.trans_search_org));

        this.weekImage = ((ImageView) findViewById(R.id.trans_search_week_img));
        this.monthImage = ((ImageView) findViewById(R.id.trans_search_month_img));
        this.threeMonthImage = ((ImageView) findViewById(R.id.trans_search_three_img));

        // The start and end rows get this touch listener as well as the click listeners set in
        // bindClickListeners.
        this.startLayout.setOnTouchListener(this.touchListener);
        this.endLayout.setOnTouchListener(this.touchListener);

        this.todayButton = ((Button) findViewById(R.id.id_query_today));
        this.weekButton = ((Button) findViewById(R.id.id_query_week));
        this.monthButton = ((Button) findViewById(R.id.id_query_month));
    }

    /**
     * requestCode 1 writes the start date and any other value writes the end date. The picker's
     * zero-based month is compared with Calendar.MONTH, which is also zero-based, so the test
     * holds only when the picker shows the calendar's date; selectedDate is then rebuilt from the
     * picker and shown again.
     */
    public void updateDateText(int requestCode) {
        switch (requestCode) {
            case 1:
                this.startDateView.setText(this.selectedDate);
                if (datePicker.getYear() == calendar.get(Calendar.YEAR) && datePicker.getMonth() == calendar.get(Calendar.MONTH) && datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH)) {
                    this.selectedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
                    this.startDateView.setText(this.selectedDate);
                }
                break;
            default:
                this.endDateView.setText(this.selectedDate);
                if (datePicker.getYear() == calendar.get(Calendar.YEAR) && datePicker.getMonth() == calendar.get(Calendar.MONTH) && datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH)) {
                    this.selectedDate = Common.toDashDate(Common.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
                    this.endDateView.setText(this.selectedDate);
                }
                break;
        }
    }

    /**
     * Account, type and status each use the incoming extra when it is non-empty and otherwise the
     * stored filter. The account is kept unmasked in acctFilter but shown masked. The status text
     * is trimmed and the type is not.
     */
    public void applySearchParams(Intent data) {
        Common.logDebug("----------------");

        Bundle extras = data.getExtras();
        this.acctView.setTextColor(Color.BLACK);
        if (extras != null) {
            if (!Common.isEmpty(extras.getString("search_acct"))) {
                this.acctFilter = extras.getString("search_acct");
                this.acctView.setText(Common.maskMiddle(this.acctFilter));
                Common.logDebug("mAcct = " + extras.getString("search_acct"));
            } else {
                this.acctView.setText(this.acctFilter);
                Common.logDebug("mAcct acct= " + this.acctFilter);
            }

            if (!Common.isEmpty(extras.getString("search_type"))) {
                this.typeView.setText(extras.getString("search_type"));
            } else {
                this.typeView.setText(this.typeFilter);
            }

            if (!Common.isEmpty(extras.getString("search_stt"))) {
                this.orgView.setText(extras.getString("search_stt").trim());
            } else {
                this.orgView.setText(this.sttFilter);
            }
            this.startDateView.setText(this.startDateFilter);
            this.endDateView.setText(this.endDateFilter);
        } else {
            this.acctView.setText(this.acctFilter);
            this.typeView.setText(this.typeFilter);
            this.orgView.setText(this.sttFilter);
            this.startDateView.setText(this.startDateFilter);
            this.endDateView.setText(this.endDateFilter);
        }
    }

    /**
     * Go by the listener classes, not the button names: the today, week and month buttons are
     * bound to the year-start, three-year and five-year listeners.
     */
    public void bindClickListeners() {
        this.acctLayout.setOnClickListener(new QueryClickListener(this));
        this.startLayout.setOnClickListener(new PeriodOneClickListener(this));
        this.endLayout.setOnClickListener(new PeriodTwoClickListener(this));

        this.todayButton.setOnClickListener(new YearStartClickListener(this));
        this.weekButton.setOnClickListener(new ThreeYearsClickListener(this));
        this.monthButton.setOnClickListener(new FiveYearsClickListener(this));

        this.dateButton.setOnClickListener(new SecurityPayInfoQueryHideClickListener(this));
        // 查询按钮
        this.searchButton.setOnClickListener(new SecurityPayInfoQuerySubmitClickListener(this));
    }

    /**
     * Field initializers that pass this run during construction, before onCreate, so these
     * listeners must not touch views in their constructors.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new SecurityPayInfoQueryDateSetListener(this);

    /**
     * Ids 1 and 2 build the same dialog, starting at the calendar's date and sharing
     * dateSetListener; other ids go to the base class.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case 2:
                dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds the inline picker to the calendar's date and a change listener; the returned flag is
     * the static pickerReady, which nothing here sets.
     */
    public boolean initDatePicker() {
        datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new SecurityPayInfoQueryDateChangedListener(this)
        );
        return pickerReady;
    }

    View.OnTouchListener touchListener = new DateFieldTouchListener(this);

    RechargeListener queryCallback = new SecurityPayInfoQueryCallback(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_info_query);

        initViews();
        // The inline picker section starts hidden.
        dateLayout.setVisibility(View.GONE);

        bindClickListeners();
        // calendar must exist before initDatePicker, which reads it on the next line.
        calendar = Calendar.getInstance();
        this.initDatePicker();
        // Both date fields default to today, and todayDate keeps the same string.
        this.startDateView.setText(Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday())));
        this.endDateView.setText(Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday())));
        todayDate = Common.toDashDate(Common.formatDate(Common.getYear(), Common.getMonth(), Common.getToday()));

        // Extras must be present, or getString is called on null.
        Bundle bundle = getIntent().getExtras();
        this.creditAcct = bundle.getString("acct");
        this.creditDate = bundle.getString("date");
        this.creditStt = bundle.getString("stt");

        creditAcctView = (TextView) findViewById(R.id.credit_acct);
        creditDateView = (TextView) findViewById(R.id.credit_date);
        creditSttView = (TextView) findViewById(R.id.credit_stt);

        creditAcctView.setText(creditAcct);
        creditDateView.setText(creditDate);
        creditSttView.setText(creditStt);
    }

    /**
     * Asks for the account list with filter "true"; the reply goes to queryCallback, which was
     * created once with this activity.
     */
    public final void sendQuery() {
        Common.showLoadingDialogWithListeners(context);

        AccountListRequest request = new AccountListRequest();
        request.filter = "true";

        RequestManager.getInstance().sendRequest(request, queryCallback);
    }

}
