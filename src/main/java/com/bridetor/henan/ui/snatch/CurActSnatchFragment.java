/*
 * Shows the snatch activity that is running now, built from a map of string arguments. a() reads
 * the map and sets the flags that choose the layout, so it must run before onCreateView.
 * onViewCreated then binds the views, fills them and starts a percentage progress animation. The
 * purchase dialog collects a ticket count, a paying account (returned by another screen through
 * onActivityResult) and a password, then submits through RequestManager. SnatchResponseCallback,
 * ProgressHandler, ProgressTicker and AmountTextWatcher all read and write this fragment's
 * package-visible fields.
 */
package com.bridetor.henan.ui.snatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

import java.util.Map;

public class CurActSnatchFragment extends BaseFragment implements
		View.OnClickListener {

	public static final String TAG = "CurActFragment";
	public static final int TYPE_CURRENT = 0;

	/**
	 * Makes startTimerDisplay run at most once per instance, however often showTicketInfo is
	 * called.
	 */
	private boolean timerStarted = false;

	/**
	 * Both flags come only from currentIsPurchase in parseCounts. Without arguments they keep
	 * their default of false.
	 */
	private boolean hasActivity;
	private boolean alreadyJoined;

	private String period;
	private String activityName;
	private String activityId;
	private String currentIsPurchase;
	private String purchaseCount;
	private String cardNbr;
	private String prizeName;
	private String prizeDesc;
	private String prizePrice;
	private String rule;
	private String startDate;
	/**
	 * Package-visible because ProgressHandler sends it as "snatchDate" to the share screen after a
	 * purchase.
	 */
	String endDate;
	private String totalNum;
	private String finishedNum;
	private String needNum;
	private String averagePur;
	private String sysCurrentDate;
	private TextView stateDescText;
	private TextView prizeNameText;
	private TextView priceText;
	private RelativeLayout introduceLayout;
	private RelativeLayout ruleLayout;
	private TextView progressTotalText;
	private Activity hostActivity;
	private TextView progressCompleteText;
	private TextView progressRequireText;
	private TextView timerText;
	private TextView ticketCountText;
	private TextView snatchNoText;
	private RelativeLayout timerLayout;
	private RelativeLayout ticketLayout;
	private RelativeLayout snatchNoLayout;
	private Button actionButton;

	protected static final int MSG_NONE = 0;
	private static final int MSG_SNATCH_DONE = 1;
	protected static final int MSG_PROGRESS = 2;
	/**
	 * totalTimes, finishedTimes and progressTicks are read by ProgressTicker to find where the bar
	 * animation stops.
	 */
	int totalTimes;
	private int needTimes;
	int finishedTimes;
	int progressTicks = 0;
	ProgressBar progressBar;

	String currentDate;
	String endDateText;
	String purchaseRecord;
	String prizeText;

	/**
	 * Static, so the chosen count and its upper bound are shared by every instance and survive the
	 * fragment being recreated.
	 */
	private static int ticketCount;
	private static int maxTicketCount;

	TextView cutView;
	TextView addView;
	EditText countInput;
	RelativeLayout actNoLayout;
	TextView accountText;
	EditText pwdInput;
	Button confirmButton;
	/**
	 * A new dialog is built on each showTicketDialog call. submitSnatch and ProgressHandler both
	 * dismiss it.
	 */
	Dialog ticketDialog;
	/**
	 * Set by SnatchResponseCallback just before it sends message 1, and read by ProgressHandler
	 * for "cardNbrs".
	 */
	Map submitResult;
	private Map activityArgs;
	public ActivityCallback activityCallback;

	public CurActSnatchFragment() {
	}

	public CurActSnatchFragment(Map args) {
		activityArgs = args;
	}

	/**
	 * Copies the server time and end date into currentDate and endDateText, and shows the end date
	 * as fixed text in the timer row.
	 */
	private void startTimerDisplay() {

		timerStarted = true;

		currentDate = sysCurrentDate;
		endDateText = endDate;

		timerText.setText(endDate);
	}

	// 显示选购弹出框
	private void showTicketDialog() {
		// Every call inflates fresh views and reassigns the dialog fields, so clicks and the
		// watcher always act on the most recent dialog.
		View contentView = View.inflate(q(), R.layout.snatch_dialog, null);
		cutView = (TextView) contentView.findViewById(R.id.iv_dialog_cut);
		addView = (TextView) contentView.findViewById(R.id.iv_dialog_add);

		countInput = (EditText) contentView.findViewById(R.id.et_dialog_count);
		// Starts from the static ticketCount. That is averagepur after parseCounts, or the last
		// value adjustCount left.
		countInput.setText(new StringBuilder(String.valueOf(ticketCount))
				.toString());

		actNoLayout = (RelativeLayout) contentView
				.findViewById(R.id.rl_dialog_actNo);
		accountText = (TextView) contentView.findViewById(R.id.tv_dialog_actNo);
		pwdInput = (EditText) contentView.findViewById(R.id.et_dialog_pwd);
		confirmButton = (Button) contentView
				.findViewById(R.id.btn_snatch_dialog);

		// Added after the initial setText, so opening the dialog does not send a count query; only
		// later edits do.
		countInput.addTextChangedListener(new AmountTextWatcher(this));

		actNoLayout.setOnClickListener(this);
		cutView.setOnClickListener(this);
		addView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		ticketDialog = new Dialog(q(), R.style.snatch_dialog);
		ticketDialog.setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window localWindow = ticketDialog.getWindow();
		localWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		localWindow.setWindowAnimations(R.style.snatch_animstyle);
		WindowManager.LayoutParams params = localWindow.getAttributes();
		params.x = 0;
		// Offsets the window by the full display height, which pushes the dialog toward the bottom
		// edge.
		params.y = q().getWindowManager().getDefaultDisplay().getHeight();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		ticketDialog.onWindowAttributesChanged(params);

		// 设置点击Dialog外部区域关闭
		ticketDialog.setCanceledOnTouchOutside(true);

		ticketDialog.show();
	}

	/**
	 * Checks inputs in order and stops at the first failure: the account must not be the
	 * placeholder prompt or empty, then the password must be at least 6 characters after trimming.
	 * The password is sent as a SHA-1 hex string, and the count is sent as typed. The map must
	 * carry activityId, activityName, prizeName and status.
	 */
	private void submitSnatch() {

		String acctno = accountText.getText().toString().trim();
		String pwd = pwdInput.getText().toString().trim();
		String amount = countInput.getText().toString().trim();

		// The account text holds this prompt until onActivityResult replaces it with a chosen
		// account, so matching it means nothing has been picked.
		if ("请选择付款账号".equals(acctno) || Common.isEmpty(acctno)) {
			Common.showOkDialog(context, "请选择付款账号");
			return;
		}
		if (Common.isEmpty(pwd)) {
			Common.showOkDialog(context, "请输入交易密码");
			return;
		}
		if (pwd.length() < 6) {
			Common.showOkDialog(context, "交易密码不能小于6位");
			return;
		}

		Common.showLoadingDialogWithListeners(context);
		if (ticketDialog != null) {
			ticketDialog.dismiss();
		}
		String[][] rows = SnatchApi.buildSubmitRows(
				(String) activityArgs.get("activityId"), acctno,
				Common.sha1Hex(pwd), amount,
				(String) activityArgs.get("activityName"),
				(String) activityArgs.get("prizeName"),
				(String) activityArgs.get("status"));

		// request type 1: purchase submit
		submitQuery(rows, 1);

	}

	/**
	 * Each argument must be a decimal integer string, or parseInt throws and nothing here catches
	 * it. The bar's maximum is 100, so ProgressTicker counts whole percent. For example, finished
	 * 30 of total 120 stops at 25.
	 */
	private void showProgress(String total, String finished, String require) {
		totalTimes = Integer.parseInt(total);
		finishedTimes = Integer.parseInt(finished);
		needTimes = Integer.parseInt(require);

		progressBar.setMax(100);

		progressHandler.postDelayed(progressTicker, 20);

		progressTotalText.setText(new StringBuilder(String.valueOf(total))
				.append("\n总需人次").toString());
		progressCompleteText.setText(new StringBuilder(String
				.valueOf(finished)).append("\n已参与人次").toString());
		progressRequireText.setText(new StringBuilder(String.valueOf(require))
				.append("\n剩余人次").toString());

	}

	/**
	 * Keys must match the server map exactly; "prizeDes" and "averagepur" are spelled this way in
	 * it. Any missing key leaves its field null.
	 */
	private void loadArguments() {
		currentIsPurchase = (String) activityArgs.get("currentIsPurchase");

		activityName = (String) activityArgs.get("activityName");
		activityId = (String) activityArgs.get("activityId");
		period = (String) activityArgs.get("period");
		prizeName = (String) activityArgs.get("prizeName");
		prizeDesc = (String) activityArgs.get("prizeDes");
		prizePrice = (String) activityArgs.get("prizePrice");
		rule = (String) activityArgs.get("rule");
		startDate = (String) activityArgs.get("startDate");
		endDate = (String) activityArgs.get("endDate");

		totalNum = (String) activityArgs.get("totalNum");
		finishedNum = (String) activityArgs.get("finishedNum");
		needNum = (String) activityArgs.get("needNum");
		purchaseCount = (String) activityArgs.get("currentPurchaseCount");
		cardNbr = (String) activityArgs.get("currentCardNbr");

		sysCurrentDate = (String) activityArgs.get("sysCurrentDate");
		averagePur = (String) activityArgs.get("averagepur");
	}

	/**
	 * Adds i to the shared count and then clamps it, first to at least 1, then to at most
	 * maxTicketCount. For example, with a maximum of 5, pressing add at 5 gives 6, which is
	 * clamped back to 5. The setText here also fires AmountTextWatcher, so each tap sends a count
	 * query.
	 */
	private int adjustCount(int i) {
		ticketCount += i;

		if (ticketCount < 1)
			ticketCount = 1;
		if (ticketCount > maxTicketCount)
			ticketCount = maxTicketCount;

		countInput.setText(new StringBuilder(String.valueOf(ticketCount))
				.toString());
		return ticketCount;
	}

	/**
	 * "2" means no activity and "1" means already joined. Any other value, including null, counts
	 * as an activity the user has not joined.
	 */
	private void parseCounts() {
		// no activity means the state flag is 2
		hasActivity = !"2".equals(currentIsPurchase);
		// already joined means the state flag is 1
		alreadyJoined = "1".equals(currentIsPurchase);

		try {
			// If averagepur is not numeric, the exception is printed and both static counts keep
			// their previous values.
			maxTicketCount = Integer.parseInt(averagePur);
			ticketCount = maxTicketCount;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	private void bindViews(View v) {
		stateDescText = (TextView) v
				.findViewById(R.id.cur_state_desc);
		prizeNameText = (TextView) v
				.findViewById(R.id.cur_prize_name);
		priceText = (TextView) v.findViewById(R.id.cur_price);
		progressTotalText = (TextView) v
				.findViewById(R.id.cur_progress_total);
		progressCompleteText = (TextView) v
				.findViewById(R.id.cur_progressbar_complete);
		progressRequireText = (TextView) v.findViewById(R.id.cur_progressbar_requirecount);
		timerText = (TextView) v
				.findViewById(R.id.cur_tv_timer);
		ticketCountText = (TextView) v
				.findViewById(R.id.cur_tv_tic_count);
		snatchNoText = (TextView) v
				.findViewById(R.id.cur_tv_snatch_no);
		timerLayout = (RelativeLayout) v
				.findViewById(R.id.cur_rl_timer);
		ticketLayout = (RelativeLayout) v
				.findViewById(R.id.cur_rl_tic_count);
		snatchNoLayout = (RelativeLayout) v
				.findViewById(R.id.cur_rl_snatch_no);

		introduceLayout = (RelativeLayout) v
				.findViewById(R.id.cur_rl_introduce);
		ruleLayout = (RelativeLayout) v
				.findViewById(R.id.cur_rl_rule);

		progressBar = (ProgressBar) v.findViewById(R.id.cur_progressbar);
		actionButton = (Button) v.findViewById(R.id.cur_btn);

		actionButton.setOnClickListener(this);
		introduceLayout.setOnClickListener(this);
		ruleLayout.setOnClickListener(this);
	}

	/**
	 * A joined user gets a disabled "already joined" button and the timer, ticket and
	 * snatch-number rows. Otherwise the button is enabled, and those rows keep whatever visibility
	 * the layout gives them.
	 */
	private void refreshViews() {

		if (alreadyJoined) {

			actionButton.setClickable(false);
			actionButton.setText("您已参与");
			actionButton.setBackgroundResource(R.drawable.bus_button_noclick);

			timerLayout.setVisibility(View.VISIBLE);
			ticketLayout.setVisibility(View.VISIBLE);
			snatchNoLayout.setVisibility(View.VISIBLE);

			// this will also initialize the timer
			showTicketInfo();

		} else {

			actionButton.setClickable(true);
			actionButton.setText("立即夺宝");

		}

		showPrizeInfo();
		showProgress(totalNum, finishedNum, needNum);

	}

	/**
	 * Shows the purchase count with a unit suffix and puts each card number from
	 * SnatchApi.splitCardNumbers on its own line, ending with a trailing newline.
	 */
	private void showTicketInfo() {
		ticketCountText.setText(new StringBuilder(String.valueOf(purchaseCount))
				.append("张").toString());
		String[] cardNbrNo = SnatchApi.splitCardNumbers(cardNbr);
		String tempStr = "";

		for (int i = 0; i < cardNbrNo.length; i++) {
			tempStr = new StringBuilder(String.valueOf(tempStr))
					.append(cardNbrNo[i]).append("\n").toString();
		}
		snatchNoText.setText(tempStr);
		if (!timerStarted) {
			startTimerDisplay();
		}
	}

	private void showPrizeInfo() {
		stateDescText.setText("第" + period + "期活动正在进行中");
		prizeNameText.setText(prizeName);
		priceText.setText("价格：¥" + prizePrice + "元");
	}

	/**
	 * Removes any pending progressTicker posts so the bar animation stops rescheduling itself on
	 * this fragment.
	 */
	@Override
	public void K() {
		super.K();
		progressHandler.removeCallbacks(progressTicker);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// hasActivity is set only in a(). If that has not run, it is false and the empty-activity
		// layout is used, and onViewCreated then binds nothing.
		if (hasActivity)
			return inflater.inflate(R.layout.fragment_cur, container, false);
		else
			return inflater.inflate(R.layout.snatch_noact, container, false);
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	/**
	 * Any returned Intent fills the account row with its "search_acct" extra, or "" if the extra
	 * is absent. requestCode and resultCode are only logged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Common.logDebug("回调到  CurActFragment 中,resultCode = "+resultCode);
		String result;
		if (data != null) {
			result = data.getExtras().getString("search_acct", "");
			accountText.setText(result);
		}
	}

	/**
	 * The cast fails fast when the host does not implement ActivityCallback, so activityCallback
	 * is never left null after a successful attach.
	 */
	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		hostActivity = activity;

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			activityCallback = (ActivityCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	/**
	 * Fragments built with the no-argument constructor have a null map, so loading is skipped and
	 * both flags stay false.
	 */
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		if (activityArgs != null) {
			loadArguments();
			parseCounts();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (hasActivity) {
			bindViews(view);
			refreshViews();
		}
	}

	// 请求数据
	public void submitQuery(String[][] kvPairs, int requestType) {
		RawRequest request = new RawRequest(kvPairs);
		RequestManager.getInstance().sendRequest(request,
				new SnatchResponseCallback(this,requestType));
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
	}

	/**
	 * Both objects keep a reference to this fragment. The ticker posts itself through
	 * progressHandler, which updates progressBar.
	 */
	Runnable progressTicker = new ProgressTicker(this);

	Handler progressHandler = new ProgressHandler(this);

	/**
	 * The detail and rule screens get type 0 in their extras, where NextActSnatchFragment passes 1
	 * for the same keys. Both are started from q() with request code 10.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_dialog_cut:
			adjustCount(-1);
			break;
		case R.id.iv_dialog_add:
			adjustCount(1);
			break;
		case R.id.rl_dialog_actNo:
			requestData(q());
			break;
		case R.id.btn_snatch_dialog:
			submitSnatch();
			break;
		case R.id.cur_rl_introduce:
			Intent actIntent = new Intent();
			actIntent.putExtra("actDetileType", 0);
			actIntent.setClass(context, ActivityActDetail.class);
			q().startActivityForResult(actIntent, 10);
			break;
		case R.id.cur_rl_rule:
			Intent ruleIntent = new Intent();
			ruleIntent.putExtra("actRulesType", 0);
			ruleIntent.setClass(context, ActivityActRules.class);
			q().startActivityForResult(ruleIntent, 10);
			break;
		case R.id.cur_btn:
			showTicketDialog();
			break;
		}
	}

}
