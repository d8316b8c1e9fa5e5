/*
 * Exercises the social-security screens as a logged-in customer: card information, contribution
 * records, contribution levels, paying this year's contribution, refusal of an ordinary card and
 * paged pension payouts. Every path goes through pickCard, which opens 社保业务, taps a menu entry and
 * picks a card in the account list. The resulting screens are read back with values for
 * label/value lists and with cells for list rows. Years are computed from LocalDate.now(), so the
 * expected values move with the current date.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityGiveInfoQueryList;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityMenu;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayInfoQuery;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayInfoQueryList;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayLevelQuery;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayLevelQueryList;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayTransList;
import com.bridetor.henan.ui.SocialSecurity.ActivitySocilalPayFirst;
import com.bridetor.henan.ui.SocialSecurity.ActivitySocilalPayFirstConfirm;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialSecurityTest extends BankTestBase {
	/** 张三's social-security card (contributions paid two years and one year ago, at 二档). */
	private static final String CARD = "6230520000000000029";
	private static final String SALARY = "6230520000000000011";
	/** 李四's card, which receives a pension. */
	private static final String PENSION_CARD = "6230520000000000045";

	/** 社保卡信息: the insured person and the contributions with their interest. */
	@Test
	public void cardInformation() {
		Activity details = pickCard(loggedIn("100000001", "abc123"), R.id.credit_0, CARD);
		details = nextScreen(details);
		// Card information comes as label/value items, and values reads each item's value in
		// order, so both the order and the number of items must match.
		assertEquals(List.of("张三", "男", "410105198001011234", "2015-04-01", "1000.00元", "30.00元", "1180.00元", "35.40元",
				"郑州市金水区", "城乡居民", "正常参保", "郑州市社会保险事业管理局"), values(details.findViewById(R.id.acctMagList)));
	}

	/** 缴费记录查询: the contributions paid in a typed date range, one row a year. */
	@Test
	public void contributionRecords() {
		// Dates are typed straight into the text fields, giving a range from three years ago to
		// today.
		ActivitySecurityPayInfoQuery query = follow(pickCard(loggedIn("100000001", "abc123"), R.id.credit_1, CARD));
		((TextView) query.findViewById(R.id.trans_search_start_date)).setText(LocalDate.now().minusYears(3).toString());
		((TextView) query.findViewById(R.id.trans_search_end_date)).setText(LocalDate.now().toString());
		click(query.findViewById(R.id.trans_search_button));
		ActivitySecurityPayInfoQueryList list = follow(query);
		ListView rows = list.findViewById(R.id.acctChildListviewleft);
		// The range holds two contributions, one row per year, two years ago and last year; 500
		// personal plus 90 from the government gives 590.
		waitFor("the contributions", () -> rows.getAdapter() != null && rows.getCount() == 2);
		int year = LocalDate.now().getYear();
		assertEquals(List.of(String.valueOf(year - 2), "500.00元", "90.00元", "590.00元"),
				cells(rows, 0, R.id.pay_year, R.id.amount_single, R.id.amount_gov, R.id.amount_sum));
		assertEquals(String.valueOf(year - 1), cells(rows, 1, R.id.pay_year).get(0));
	}

	/** 缴费档次查询 of a typed year. */
	@Test
	public void levelsOfAYear() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		ActivitySecurityPayLevelQuery query = follow(pickCard(login, R.id.credit_3, CARD));
		// The year field starts at the current year; it is overwritten with last year, which
		// offers three levels, the first being 一档 at 200.
		assertEquals(String.valueOf(LocalDate.now().getYear()), text(query, R.id.spinner));
		((TextView) query.findViewById(R.id.spinner)).setText(String.valueOf(LocalDate.now().getYear() - 1));
		click(query.findViewById(R.id.btn_ok));
		ActivitySecurityPayLevelQueryList levels = follow(query);
		ListView rows = levels.findViewById(R.id.acctChildListviewleft);
		waitFor("the levels", () -> rows.getAdapter() != null && rows.getCount() == 3);
		assertEquals(List.of("一档", "200.00", "30.00", "20.00", "10.00"),
				cells(rows, 0, R.id.level_name, R.id.amount_single, R.id.amount_pro, R.id.amount_city, R.id.amount_county));
	}

	/** 社保缴费: this year's levels, 二档 paid from the card with the payment password and SMS code; the year is then paid. */
	@Test
	public void payThisYearsContribution() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		ActivitySecurityPayTransList levels = payableLevels(login, String.valueOf(LocalDate.now().getYear()));
		ListView rows = levels.findViewById(R.id.acctChildListviewleft);
		// This year's 一档 costs 300; choosing 二档 opens the payment screen with the card filled in
		// and 500 to pay.
		assertEquals(List.of("一档", "300.00元"), cells(rows, 0, R.id.level_name, R.id.amount_single));
		pickRow(rows, "二档");
		ActivitySocilalPayFirst pay = follow(levels);
		assertEquals(CARD, text(pay, R.id.acct));
		assertEquals("500.00元", text(pay, R.id.paymoney));
		click(pay.findViewById(R.id.inner_ok_button));
		ActivitySocilalPayFirstConfirm confirm = nextScreen(pay);
		click(confirm.findViewById(R.id.inner_ok_button));
		assertEquals("请输入交易密码", latestDialogMessage());
		type(confirm, R.id.inner_msg_pass, "654321");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.inner_ok_button));
		// A wrong password leaves the card at 3120.00; the correct one debits the 500
		// contribution, giving 2620.00.
		waitFor("the bank's reply", () -> "交易密码错误".equals(latestDialogMessage()));
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(CARD).balance);

		type(confirm, R.id.inner_msg_pass, "123456");
		click(confirm.findViewById(R.id.inner_ok_button));
		ActivityDetailsListOK ok = nextScreen(confirm);
		assertEquals(List.of(CARD, "张三", "500.00元 ", String.valueOf(LocalDate.now().getYear())), values(ok.findViewById(R.id.acctMagList)));
		assertEquals(new BigDecimal("2620.00"), server.bank.accounts.get(CARD).balance);

		// Asking for this year's levels again now produces the already-paid message instead of
		// rows.
		payableLevels(login, String.valueOf(LocalDate.now().getYear()), LocalDate.now().getYear() + "年度已缴费");
	}

	/** A card that is not a social-security card gets the bank's message. */
	@Test
	public void otherCardIsRefused() {
		ActivityInnerSearch cards = pickCard(loggedIn("100000001", "abc123"), R.id.credit_0, SALARY);
		// The refusal arrives as a dialog once the bank replies, and no further screen is started.
		waitFor("the bank's reply", () -> latestDialogMessage() != null);
		assertEquals("该卡不是社保卡", latestDialogMessage());
		assertEquals(null, shadowOf(cards).peekNextStartedActivity());
	}

	/** 待遇发放查询: last year's twelve payouts, ten to a page; the second page brings the last two. */
	@Test
	public void payoutsPageByTen() {
		// Payouts use customer 100000002 and 李四's pension card through menu entry credit_2.
		ActivitySecurityPayLevelQuery query = follow(pickCard(loggedIn("100000002", "pass888"), R.id.credit_2, PENSION_CARD));
		int year = LocalDate.now().getYear() - 1;
		((TextView) query.findViewById(R.id.spinner)).setText(String.valueOf(year));
		click(query.findViewById(R.id.btn_ok));
		ActivitySecurityGiveInfoQueryList payouts = follow(query);
		ListView months = payouts.findViewById(R.id.acctChildListviewleft);
		// Last year has twelve payouts but only ten arrive first; the more button loads the
		// remaining two and is then hidden.
		waitFor("the payouts", () -> months.getAdapter() != null && months.getCount() == 10);
		assertEquals(List.of(year + "01", "215.00元", "新农保", "已发放"), cells(months, 0, R.id.month, R.id.amt, R.id.type, R.id.state));
		click(payouts.findViewById(R.id.more_button));
		waitFor("the second page", () -> months.getCount() == 12);
		// Each month value is the year followed by a two-digit month, so row 0 ends in 01 and row
		// 11 in 12.
		for (int i = 0; i < 12; i++) assertEquals(String.format("%d%02d", year, i + 1), cells(months, i, R.id.month).get(0));
		assertEquals(View.GONE, payouts.findViewById(R.id.more_button).getVisibility());
	}

	// ---- helpers ----

	/** Opens 社保业务, the menu entry with the given id, and picks the card; returns the account picker. */
	private static ActivityInnerSearch pickCard(ActivityLogin login, int entry, String card) {
		openMenu(login, "社保业务");
		ActivitySecurityMenu menu = follow(login);
		click(menu.findViewById(entry));
		ActivityInnerSearch cards = nextScreen(menu);
		// The card is chosen by matching row text in the account list; the picker is returned so
		// that each caller moves on with follow or nextScreen as its entry needs.
		pickRow(cards.findViewById(R.id.accountListview), card);
		return cards;
	}

	/** 社保缴费 for the card and year: the payable levels, or the bank's message when there are none. */
	private static ActivitySecurityPayTransList payableLevels(ActivityLogin login, String year, String... message) {
		ActivitySecurityPayLevelQuery query = follow(pickCard(login, R.id.credit_4, CARD));
		((TextView) query.findViewById(R.id.spinner)).setText(year);
		click(query.findViewById(R.id.btn_ok));
		ActivitySecurityPayTransList levels = follow(query);
		ListView rows = levels.findViewById(R.id.acctChildListviewleft);
		// Passing a message makes the helper wait for a dialog and compare its text with
		// message[0] instead of waiting for rows; any further messages are ignored.
		if (message.length > 0) {
			waitFor("the bank's message", () -> latestDialogMessage() != null);
			assertEquals(message[0], latestDialogMessage());
		} else {
			waitFor("the levels", () -> rows.getAdapter() != null && rows.getCount() > 0);
		}
		return levels;
	}

	/** The values of a list of label/value items. */
	private static List<String> values(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		List<String> values = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each item is a map keyed by RightItemText; a missing key becomes the string "null"
			// through String.valueOf rather than throwing.
			values.add(String.valueOf(((Map<?, ?>) adapter.getItem(i)).get("RightItemText")));
		}
		return values;
	}

	/** The texts of the views with the given ids in a list's row. */
	private static List<String> cells(ListView list, int row, int... ids) {
		// Passing null as the recycled view makes the adapter build a fresh row each time; an id
		// that is missing or not a TextView fails on the cast or the dereference.
		View view = list.getAdapter().getView(row, null, list);
		List<String> texts = new ArrayList<>();
		for (int id : ids) texts.add(((TextView) view.findViewById(id)).getText().toString());
		return texts;
	}
}
