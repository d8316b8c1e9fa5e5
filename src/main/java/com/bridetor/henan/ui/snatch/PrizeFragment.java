/*
 * Picks one of two layouts from the args map given at construction. For the prize layout it fills
 * in the period, prize, winner and the customer's own draw numbers. a() stores the choice in
 * hasActivity, onCreateView inflates by it, and onViewCreated fills views only when it is true.
 */
package com.bridetor.henan.ui.snatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Map;

/**
 * First page of the lucky draw: the latest period already drawn, with its winning number and the
 * customer's own numbers in it.
 */
public class PrizeFragment extends BaseFragment {

	public static final String TAG = "PrizeFragment";

	private Map args;
	private boolean hasActivity;

	public PrizeFragment() {
	}

	/**
	 * A fragment built with the empty constructor, including one the system rebuilds, has null
	 * args and so always shows the no-activity layout.
	 */
	public PrizeFragment(Map args) {
		this.args = args;
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		// no drawn period means the state flag is 2
		hasActivity = args != null && !"2".equals(args.get("lastIsPurchase"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// hasActivity is set only in a(); until a() has run it stays false, and the no-activity
		// layout is used.
		if (hasActivity)
			return inflater.inflate(R.layout.fragment_prize, container, false);
		else
			return inflater.inflate(R.layout.snatch_noact, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!hasActivity) {
			return;
		}
		((TextView) view.findViewById(R.id.prize_state_desc)).setText("第"
				+ args.get("period") + "期活动已揭晓（" + args.get("endDate") + "）");
		((TextView) view.findViewById(R.id.prize_name)).setText((String) args.get("prizeName"));
		((TextView) view.findViewById(R.id.prize_price)).setText("价格：¥"
				+ args.get("prizePrice") + "元");
		((TextView) view.findViewById(R.id.prize_lucky_no)).setText("中奖号码："
				+ args.get("luckyCardNbr") + "\n获奖者：" + args.get("winnerNm"));

		String myNumbers = "您未参与本期活动";
		// With lastIsPurchase "1" the numbers are listed one per line: "101,102" gives the header,
		// then 101, then 102. Any value other than "1" or "2" keeps the not-taking-part text.
		if ("1".equals(args.get("lastIsPurchase"))) {
			String[] numbers = SnatchApi.splitCardNumbers((String) args.get("currentCardNbr"));
			myNumbers = "您的夺宝号：";
			for (int i = 0; i < numbers.length; i++) {
				myNumbers += "\n" + numbers[i];
			}
		}
		((TextView) view.findViewById(R.id.prize_my_no)).setText(myNumbers);
	}
}
