/*
 * Shows the next snatch activity and counts down to its start. a() reads the argument map and sets
 * isActive, which chooses the layout in onCreateView. onViewCreated binds and fills the views and
 * then starts the countdown. The countdown state lives in static fields that CountdownTicker
 * updates every second through handler; when the ticker reports the end, it switches page through
 * listener. K() removes the pending ticker.
 */
package com.bridetor.henan.ui.snatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Map;

public class NextActSnatchFragment extends BaseFragment implements
		View.OnClickListener {

	public static final String TAG = "NextActFragment";

	protected static final int MSG_IDLE = 0;
	protected static final int MSG_DONE = 1;
	private static boolean tickerStarted = false;

	private String prizeName;
	private String prizeDesc;
	private String prizePrice;
	private String rule;
	private String startDate;
	private String endDate;
	private String totalNum;
	private String finishedNum;
	private String needNum;
	private String activityName;
	private String activityId;
	private String purchaseFlag;
	private String cardNbr;
	private String sysCurrentDate;
	private TextView actDescText;
	private TextView priceText;
	private TextView totalText;
	private TextView requireText;
	private RelativeLayout introduceLayout;
	private RelativeLayout ruleLayout;
	TextView timerText;

	private boolean isActive;
	private Map args;

	public ActivityCallback listener;
	/**
	 * Static and shared with CountdownTicker. currentTime starts at the server time and endTimeRef
	 * at the activity's start date, so the countdown runs to the start, not the end.
	 */
	static String currentTime;
	static String endTimeRef;
	static String remainingTime;
	static String countdownText;

	public NextActSnatchFragment() {
	}

	public NextActSnatchFragment(Map args) {
		this.args = args;
	}

	/**
	 * Only "2" marks no upcoming activity. null or any other value counts as active.
	 */
	private void refreshPurchaseFlag() {
		isActive = !"2".equals(purchaseFlag);
	}

	/**
	 * Fills the name, price, total and remaining counts. The remaining count comes from needNum,
	 * not finishedNum.
	 */
	private void showInfo() {
		actDescText.setText(prizeName);
		priceText.setText("价格：¥" + prizePrice + "元");
		totalText.setText(new StringBuilder(String.valueOf(totalNum)).append(
				"\n总需人数").toString());
		requireText.setText(new StringBuilder(String.valueOf(needNum)).append(
				"\n剩余人次").toString());

		if (!tickerStarted) {
			startCountdown();
		}
	}

	/**
	 * Sets the static start values and then schedules the first tick after 100 ms. After that,
	 * CountdownTicker reposts itself every 1000 ms.
	 */
	private void startCountdown() {
		currentTime = sysCurrentDate;
		endTimeRef = startDate;

		handler.postDelayed(ticker, 100);
	}

	/**
	 * The ticker holds this fragment and posts itself back through this handler, so removing
	 * ticker from handler ends the loop.
	 */
	Handler handler = new NextActHandler(this);

	Runnable ticker = new CountdownTicker(this);

	private void bindViews(View view) {
		timerText = (TextView) view.findViewById(R.id.next_timer);
		actDescText = (TextView) view.findViewById(R.id.next_act_desc);
		priceText = (TextView) view.findViewById(R.id.next_price);
		totalText = (TextView) view.findViewById(R.id.next_progress_total);
		requireText = (TextView) view.findViewById(R.id.next_progress_requirecount);
		introduceLayout = (RelativeLayout) view
				.findViewById(R.id.next_rl_introduce);
		ruleLayout = (RelativeLayout) view.findViewById(R.id.next_rl_rule);

		introduceLayout.setOnClickListener(this);
		ruleLayout.setOnClickListener(this);
	}

	/**
	 * Reads "nextIsPurchase" instead of the current-activity key. The other keys match the ones
	 * CurActSnatchFragment reads.
	 */
	private void loadArguments() {
		purchaseFlag = (String) args.get("nextIsPurchase");

		activityName = (String) args.get("activityName");
		activityId = (String) args.get("activityId");
		prizeName = (String) args.get("prizeName");
		prizeDesc = (String) args.get("prizeDes");
		prizePrice = (String) args.get("prizePrice");
		rule = (String) args.get("rule");

		startDate = (String) args.get("startDate");
		endDate = (String) args.get("endDate");

		totalNum = (String) args.get("totalNum");
		finishedNum = (String) args.get("finishedNum");
		needNum = (String) args.get("needNum");
		cardNbr = (String) args.get("currentCardNbr");

		sysCurrentDate = (String) args.get("sysCurrentDate");
	}

	@Override
	public void K() {
		super.K();
		handler.removeCallbacks(ticker);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// isActive is set only in a(). Without it, the no-activity layout is inflated and
		// onViewCreated skips binding, so the countdown never starts.
		if (isActive)
			return inflater.inflate(R.layout.fragment_next, container, false);
		else
			return inflater.inflate(R.layout.snatch_noact, container, false);
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			listener = (ActivityCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		if (args != null) {
			loadArguments();
			refreshPurchaseFlag();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (isActive) {
			bindViews(view);
			showInfo();
		}
	}


	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
	}

	/**
	 * Starts the detail and rule screens with type 1 through this fragment's own
	 * startActivityForResult, using request code 10.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_rl_introduce:
			Intent actIntent = new Intent();
			actIntent.putExtra("actDetileType", 1);
			actIntent.setClass(context, ActivityActDetail.class);
			startActivityForResult(actIntent, 10);
			break;
		case R.id.next_rl_rule:
			Intent ruleIntent = new Intent();
			ruleIntent.putExtra("actRulesType", 1);
			ruleIntent.setClass(context, ActivityActRules.class);
			startActivityForResult(ruleIntent, 10);
			break;

		}
	}

}
