/*
 * Robolectric tests that drive the loan, share and card screens against a simulated bank held in
 * server.bank. Each test logs in, walks menus and list picks to a confirmation screen, then checks
 * the rows shown and, where money moves, the bank's balances. Later screens are reached by
 * clicking and following the activity each step starts, so steps must run in screen order. SALARY
 * and HOME are accounts in that bank's data; rejection tests read their balances to prove nothing
 * was charged. The private helpers at the end open common menu paths and flatten list adapters
 * into strings that assertions can compare.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardLoan;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardMenu;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardQueryMenu;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardRepayConfirm;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardRepayOK;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardRepayPre;
import com.bridetor.henan.ui.oceancard.OceanLoanInquerySearch;
import com.bridetor.henan.ui.oceancard.OceanLoanInquerySearchList;
import com.bridetor.henan.ui.convenient.ActivityConvenientBatchRecovery;
import com.bridetor.henan.ui.convenient.ActivityConvenientBatchRecoveryConfirm;
import com.bridetor.henan.ui.convenient.ActivityConvenientLoanDetailList;
import com.bridetor.henan.ui.convenient.ActivityConvenientLoanQueryList;
import com.bridetor.henan.ui.convenient.ActivityConvenientMenu;
import com.bridetor.henan.ui.convenient.ActivityConvenientQueryMenu;
import com.bridetor.henan.ui.LoanInquiry.ActivityLoanAccountInqueryMenu;
import com.bridetor.henan.ui.LoanInquiry.ActivityLoanrepay;
import com.bridetor.henan.ui.LoanInquiry.LoanInquerySearch;
import com.bridetor.henan.ui.LoanInquiry.LoanInquerySearchList;
import com.bridetor.henan.ui.LoanInquiry.LoanInquerySearchListDetails;
import com.bridetor.henan.ui.LoanInquiry.LoanInquiryAccountList;
import com.bridetor.henan.ui.SubsQuery.SubsInquerySearchListDetails;
import com.bridetor.henan.ui.SubsQuery.SubsInquerySearchList_1;
import com.bridetor.henan.ui.SubsQuery.SubsQueryAccountList;
import com.bridetor.henan.ui.SubsQuery.SubsQuerySearch;
import com.bridetor.henan.ui.SubsQuery.SubsQuerySearchNext;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Extends BankTestBase, which supplies server and the login, navigation and dialog helpers called
 * here without a prefix.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansSharesCardsTest extends BankTestBase {
	/**
	 * The salary card's account. It holds 25680.50 before any repayment, as the rejection test
	 * shows, so the 1087.75 repayment in personalLoanDetailsAndRepay leaves 24592.75.
	 */
	private static final String SALARY = "6230520000000000011";
	/**
	 * The 便民卡 card and repayment account. It holds 3120.00 before the convenience and 大海卡
	 * repayments take money from it.
	 */
	private static final String HOME = "6230520000000000029";

	/** 个人贷款: the loan list, repayment details of a date range, then a repayment from the loan's account. */
	@Test
	public void personalLoanDetailsAndRepay() {
		// loanMenu clicks the item at the given row, so row 0 picks the first loan listed for this
		// customer.
		ActivityLoanAccountInqueryMenu menu = loanMenu(loggedIn("100000001", "abc123"), 0);
		assertEquals("8801000000000101", text(menu, R.id.loan_menu_num));

		click(menu.findViewById(R.id.loan_menu1));
		LoanInquerySearch search = follow(menu);
		// A four-month window ending today covers the repayments made one and three months ago,
		// which are listed newest first.
		typeDates(search, LocalDate.now().minusMonths(4), LocalDate.now());
		click(search.findViewById(R.id.loan_search_button));
		LoanInquerySearchList list = nextScreen(search);
		List<String> rows = rows(list.findViewById(R.id.acctMagList));
		assertEquals(List.of(dashed(LocalDate.now().minusMonths(1)) + ": 4282.75元", dashed(LocalDate.now().minusMonths(3)) + ": 4360.75元"), rows);

		click(menu.findViewById(R.id.loan_menu5));
		LoanInquerySearchListDetails details = nextScreen(menu);
		assertTrue(rows(details.findViewById(R.id.acctMagList)).contains("贷款余额:: 12000.00元"));
		click(details.findViewById(R.id.inner_ok_button));
		ActivityLoanrepay repay = nextScreen(details);
		// The payment of 1087.75 lowers the loan balance from 12000.00 to 11000.00, so 1000.00 of
		// it reduced capital and 87.75 did not.
		type(repay, R.id.paymoney, "1087.75");
		type(repay, R.id.inner_msg_pass, "123456");
		// The code is read from what the simulated bank sent to the customer's phone number, so
		// the test never depends on a fixed code.
		type(repay, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(repay.findViewById(R.id.inner_ok_button));
		ActivityDetailsListOK ok = nextScreen(repay);
		assertEquals(List.of("贷款账号:: 8801000000000101", "借款日期:: " + dashed(LocalDate.now().minusMonths(23)),
				"贷款余额:: 11000.00元 "), rows(ok.findViewById(R.id.acctMagList)));
		// 25680.50 − 1087.75 = 24592.75.
		assertEquals(new BigDecimal("24592.75"), server.bank.accounts.get(SALARY).balance);
	}

	/** 股金查询: the payment password opens the share accounts; the dividends of a date range and one's details. */
	@Test
	public void shareDividends() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "股金查询");
		// A password dialog comes up before the share accounts open; answerDialog fills its field,
		// presses OK and lets the main looper run.
		answerDialog("123456");
		SubsQueryAccountList accounts = nextScreen(login);
		shadowOf((ListView) accounts.findViewById(R.id.acctMagList)).performItemClick(0);
		SubsQuerySearch account = follow(accounts);
		// The 7389.90 shares held equal the newest dividend of 7245.00 plus its 144.90 turned into
		// capital.
		assertEquals(List.of("股金账号:: SA0000000101", "结算账户:: " + SALARY, "持股数:: 7389.90", "入股日期:: 2018-03-05",
				"开户机构:: 郑州金水支行"), rows(account.findViewById(R.id.acctMagList)));
		click(account.findViewById(R.id.subsearch_menu1));
		SubsQuerySearchNext search = follow(account);
		// Fixed years keep the fixed-date dividends inside the range whatever day the test runs.
		typeDates(search, LocalDate.of(2023, 1, 1), LocalDate.of(2025, 12, 31));
		click(search.findViewById(R.id.loan_search_button));
		SubsInquerySearchList_1 list = nextScreen(search);
		assertEquals(List.of("2025-06-20: 7245.00元", "2024-06-18: 7245.00元", "2023-06-15: 7000.00元"),
				rows(list.findViewById(R.id.acctMagList)));
		shadowOf((ListView) list.findViewById(R.id.acctMagList)).performItemClick(0);
		SubsInquerySearchListDetails details = follow(list);
		// 144.90 is 2.00% of 7245.00 and 362.25 is 5.00% of it.
		assertEquals(List.of("股金账号:: SA0000000101", "分红日期:: 2025-06-20", "分红年度:: 2024", "分红金额合计:: 7245.00元",
				"分红比例:: 7.00%", "转增股本金额:: 144.90元", "转增股本占红利金额比重:: 2.00%", "现金分红:: 362.25元",
				"现金分红占红利金额比重:: 5.00%"), rows(details.findViewById(R.id.acctMagList)));
	}

	/** 便民卡: the card's loans, one loan repaid with part of its capital, then the rest repaid in one batch. */
	@Test
	public void convenienceCardLoanRepayAndBatch() {
		ActivityConvenientLoanQueryList loans = convenienceLoans(loggedIn("100000001", "abc123"), R.id.credit_2);
		ListView list = loans.findViewById(R.id.acctChildListviewleft);
		// The list fills only after the bank replies, so the test waits until both loans are in
		// it.
		waitFor("the card's loans", () -> list.getCount() == 2);
		assertEquals(List.of("卡号:: " + HOME, "主存款账号:: " + HOME, "存款账号余额:: 3120.00元"),
				rows(loans.findViewById(R.id.acctMagList)));

		pickRow(list, "8801000000000127");
		ActivityConvenientBatchRecovery one = nextScreen(loans);
		assertEquals(List.of("卡号:: " + HOME, "主存款账号:: " + HOME, "主存款账号余额:: 3120.00元", "贷款余额:: 1833.33元",
				"应还利息:: 12.00元"), rows(one.findViewById(R.id.acctMagList)));
		click(one.findViewById(R.id.inner_ok_button));
		ActivityConvenientBatchRecoveryConfirm confirm = nextScreen(one);
		// 512 covers the 12.00 interest and 500.00 of capital, so 1833.33 falls to 1333.33; the
		// batch screen later totals 1333.33 + 1000.00 = 2333.33.
		type(confirm, R.id.paymoney, "512");
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.inner_ok_button));
		ActivityDetailsListOK ok = nextScreen(confirm);
		assertEquals(List.of("卡号:: " + HOME, "扣款金额:: 512.00元 ", "贷款账号:: 8801000000000127"),
				rows(ok.findViewById(R.id.acctMagList)));

		// Back on the loan list, chargeok_button starts one repayment for every loan still open.
		click(loans.findViewById(R.id.chargeok_button));
		ActivityConvenientBatchRecovery batch = nextScreen(loans);
		// 3120.00 − 512.00 = 2608.00. The remaining interest is the other loan's 6.00, because the
		// first loan's 12.00 has been paid.
		assertEquals(List.of("卡号:: " + HOME, "主存款账号:: " + HOME, "主存款账号余额:: 2608.00元", "贷款余额合计:: 2333.33元",
				"应还利息合计:: 6.00元"), rows(batch.findViewById(R.id.acctMagList)));
		click(batch.findViewById(R.id.inner_ok_button));
		confirm = nextScreen(batch);
		// The batch confirm screen prefills the full sum, 2333.33 + 6.00 = 2339.33, so no amount
		// is typed.
		assertEquals("2339.33元", text(confirm, R.id.paymoney));
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.inner_ok_button));
		ok = nextScreen(confirm);
		assertEquals(List.of("卡号:: " + HOME, "扣款金额:: 2339.33元 "), rows(ok.findViewById(R.id.acctMagList)));
		// 2608.00 − 2339.33 = 268.67.
		assertEquals(new BigDecimal("268.67"), server.bank.accounts.get(HOME).balance);
	}

	/** 便民卡 我要还款: the card's menu shows the card's totals, and its loans with one loan's details. */
	@Test
	public void convenienceCardMenuSummaryAndLoanDetails() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "便民卡");
		ActivityConvenientMenu menu = follow(login);
		click(menu.findViewById(R.id.credit_1));
		ActivityInnerSearch cards = nextScreen(menu);
		pickRow(cards.findViewById(R.id.accountListview), HOME);
		ActivityConvenientQueryMenu card = follow(cards);
		assertEquals(HOME, text(card, R.id.credit_acct));

		click(card.findViewById(R.id.credit_0));
		ActivityDetailsListOK summary = nextScreen(card);
		List<String> rows = rows(summary.findViewById(R.id.acctMagList));
		// 2833.33 is 1833.33 + 1000.00 for the card's two loans. Only the first four rows are
		// compared.
		assertEquals(List.of("卡号:: " + HOME, "主存款账号:: " + HOME, "主存款账户余额:: 3120.00元", "贷款余额合计:: 2833.33元"),
				rows.subList(0, 4));

		click(card.findViewById(R.id.credit_1));
		ActivityConvenientLoanQueryList loans = follow(card);
		ListView list = loans.findViewById(R.id.acctChildListviewleft);
		waitFor("the card's loans", () -> list.getCount() == 2);
		pickRow(list, "8801000000000135");
		ActivityDetailsListOK details = follow(loans);
		// 本息和 1006.00 is the 1000.00 balance plus the 6.00 interest due.
		assertEquals(List.of("贷款序号:: 2", "贷款账号:: 8801000000000135", "贷款金额:: 1000.00元", "贷款余额:: 1000.00元",
				"借款日期:: " + dashed(LocalDate.now().minusDays(14)), "到期日期:: " + dashed(LocalDate.now().minusDays(14).plusMonths(12)),
				"利率:: 7.20%", "应还利息:: 6.00元", "本息和:: 1006.00元"), rows(details.findViewById(R.id.acctMagList)));
	}

	/** 便民卡 贷款明细: the drawings of the card's loans and the capital and interest of their repayments, newest first. */
	@Test
	public void convenienceCardLoanTransactions() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "便民卡");
		// Entry credit_3 opens the loan transactions of the card picked.
		ActivityConvenientLoanDetailList details = pickCard(follow(login), R.id.credit_3, HOME);
		assertEquals(HOME, text(details, R.id.credit_acct));
		ListView list = details.findViewById(R.id.acctChildListviewleft);
		waitFor("the card's loan transactions", () -> list.getCount() == 4);
		// The second loan's drawing and the first loan's repayment share one day, 14 days ago,
		// written as eight digits with no separators.
		String paid = ymd(LocalDate.now().minusDays(14));
		// The 2000.00 drawn, less the 166.67 of capital repaid, leaves the 1833.33 balance the
		// other tests show.
		assertEquals(List.of("8801000000000127 " + paid + " 166.67元 还本", "8801000000000127 " + paid + " 12.00元 还息",
				"8801000000000135 " + paid + " 1000.00元 发放",
				"8801000000000127 " + ymd(LocalDate.now().minusDays(45)) + " 2000.00元 发放"), transactions(list));
		// Four rows fit on one page, so the more button stays hidden.
		assertEquals(View.GONE, details.findViewById(R.id.trans_more_button).getVisibility());
	}

	/** 便民卡 贷款明细 ten at a time, and a card without 便民卡 loans. */
	@Test
	public void convenienceTransactionsPagedAndCardWithoutLoans() {
		// The second customer's card has more than ten transactions, which is enough for a second
		// page.
		ActivityLogin login = loggedIn("100000002", "pass888");
		openMenu(login, "便民卡");
		ActivityConvenientMenu menu = follow(login);
		ActivityConvenientLoanDetailList details = pickCard(menu, R.id.credit_3, "6230520000000000045");
		ListView list = details.findViewById(R.id.acctChildListviewleft);
		waitFor("the first page", () -> list.getCount() == 10);
		View more = details.findViewById(R.id.trans_more_button);
		assertEquals(View.VISIBLE, more.getVisibility());
		click(more);
		// The second page adds a single row, making 11, and the button hides because nothing
		// further remains.
		waitFor("the second page", () -> list.getCount() == 11);
		assertEquals("8801000000000184 " + ymd(LocalDate.now().minusMonths(6)) + " 6000.00元 发放", transactions(list).get(10));
		assertEquals(View.GONE, more.getVisibility());

		// The same menu activity is reused to pick another card of this customer; that card has no
		// 便民卡 loans, so the bank answers with a message instead of a list.
		pickCard(menu, R.id.credit_3, "62305200000000000608");
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertEquals("该卡无便民卡贷款", latestDialogMessage());
	}

	/** 大海卡 贷款查询与还款: the card's loans, then the owed interest of one repaid from a picked account. */
	@Test
	public void oceanCardLoanRepay() {
		ActivityInnerSearch cards = oceanCards(loggedIn("100000001", "abc123"), R.id.credit_2);
		pickRow(cards.findViewById(R.id.accountListview), SALARY);
		OceanLoanInquerySearchList loans = nextScreen(cards);
		assertEquals(List.of("8801000000000143: 27500.00元", "8801000000000150: 15000.00元", "8801000000000168: 8000.00元"),
				rows(loans.findViewById(R.id.acctMagList)));

		// Row 1 is loan 8801000000000150.
		shadowOf((ListView) loans.findViewById(R.id.acctMagList)).performItemClick(1);
		ActivityOceanCardRepayPre pre = follow(loans);
		assertTrue(rows(pre.findViewById(R.id.acctMagList)).contains("欠息金额:: 81.56"));
		// tablerow_num opens the account picker; deliverResult carries the picked account back to
		// the repayment screen.
		click(pre.findViewById(R.id.tablerow_num));
		ActivityInnerSearch accounts = nextScreen(pre);
		pickRow(accounts.findViewById(R.id.accountListview), HOME);
		deliverResult(accounts, pre);
		assertEquals(HOME, text(pre, R.id.inner_pay_num));
		((RadioButton) pre.findViewById(R.id.orderBy2)).setChecked(true);
		// orderBy2 shows as 还欠息 on the confirm screen. Paying exactly the 81.56 owed leaves 0.00
		// for capital.
		type(pre, R.id.inner_transfer_money, "81.56");
		click(pre.findViewById(R.id.inner_confirm_next_button));
		ActivityOceanCardRepayConfirm confirm = nextScreen(pre);
		assertEquals(List.of("贷款账号:: 8801000000000150", "还款账号:: " + HOME, "贷款金额:: 15000.00元", "欠息金额:: 81.56元",
				"还息金额:: 81.56元", "还本金额:: 0.00元", "还款方式:: 还欠息", "本息合计:: 81.56元"), rows(confirm.findViewById(R.id.acctMagList)));
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.next_button));
		ActivityOceanCardRepayOK ok = nextScreen(confirm);
		assertEquals(List.of("贷款账号:: 8801000000000150", "还款账号:: " + HOME, "还息金额:: 81.56元", "还本金额:: 0.00元",
				"本息合计:: 81.56元"), rows(ok.findViewById(R.id.acctMagList)));
		// 3120.00 − 81.56 = 3038.44.
		assertEquals(new BigDecimal("3038.44"), server.bank.accounts.get(HOME).balance);
	}

	/** 大海卡: the card's credit line, and the repayments on the card's loans in a date range. */
	@Test
	public void oceanCardCreditLineAndRepayments() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		ActivityInnerSearch cards = oceanCards(login, R.id.credit_1);
		pickRow(cards.findViewById(R.id.accountListview), SALARY);
		ActivityOceanCardLoan line = nextScreen(cards);
		// The three loans listed in oceanCardLoanRepay total 27500 + 15000 + 8000 = 50500.00, and
		// 100000.00 − 50500.00 = 49500.00 is the credit still available.
		assertEquals(List.of("卡号:: " + SALARY, "授信额度:: 100000.00元", "可用额度:: 49500.00元",
				"额度起始日:: " + dashed(LocalDate.now().minusMonths(23)), "额度到期日:: " + dashed(LocalDate.now().plusMonths(12)),
				"计息方式:: 按日计息", "利率:: 6.525"), rows(line.findViewById(R.id.acctMagList)));

		// The same login reopens 大海卡; entry credit_0 leads to the card's query menu instead of the
		// credit line.
		cards = oceanCards(login, R.id.credit_0);
		pickRow(cards.findViewById(R.id.accountListview), SALARY);
		ActivityOceanCardQueryMenu card = follow(cards);
		click(card.findViewById(R.id.credit_0));
		OceanLoanInquerySearch search = follow(card);
		// A two-month window takes in the single repayment made 14 days ago.
		typeDates(search, LocalDate.now().minusMonths(2), LocalDate.now());
		click(search.findViewById(R.id.loan_search_button));
		OceanLoanInquerySearchList list = nextScreen(search);
		assertEquals(List.of(dashed(LocalDate.now().minusDays(14)) + ": 2663.13元"), rows(list.findViewById(R.id.acctMagList)));
	}

	/** The repayment screen's own checks, then the bank's: a wrong payment password and more than is owed change nothing. */
	@Test
	public void personalLoanRepayRejectsBadInput() {
		ActivityLoanAccountInqueryMenu menu = loanMenu(loggedIn("100000001", "abc123"), 0);
		click(menu.findViewById(R.id.loan_menu5));
		LoanInquerySearchListDetails details = nextScreen(menu);
		click(details.findViewById(R.id.inner_ok_button));
		ActivityLoanrepay repay = nextScreen(details);
		// With every field empty, the amount is checked first and the password next.
		click(repay.findViewById(R.id.inner_ok_button));
		assertEquals("请输入还款金额", latestDialogMessage());
		type(repay, R.id.paymoney, "100");
		// The code is filled in but the password is not, so the password check is the one that
		// fires.
		type(repay, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(repay.findViewById(R.id.inner_ok_button));
		assertEquals("请输入交易密码", latestDialogMessage());

		// A wrong password of the right length passes the screen's checks and is refused by the
		// bank.
		type(repay, R.id.inner_msg_pass, "654321");
		click(repay.findViewById(R.id.inner_ok_button));
		waitFor("the bank's reply", () -> "交易密码错误".equals(latestDialogMessage()));
		type(repay, R.id.inner_msg_pass, "123456");
		// This is one cent over 12087.75, the 12000.00 balance plus the 87.75 that the repayment
		// in the details test did not apply to capital.
		type(repay, R.id.paymoney, "12087.76");
		click(repay.findViewById(R.id.inner_ok_button));
		waitFor("the bank's reply", () -> "还款金额超过应还本息合计".equals(latestDialogMessage()));
		// Neither refusal started a result screen, and the salary balance stays at its opening
		// 25680.50.
		assertEquals(null, shadowOf(repay).peekNextStartedActivity());
		assertEquals(new BigDecimal("25680.50"), server.bank.accounts.get(SALARY).balance);
	}

	/** A loan behind on its plan: the overdue term with its amounts, the plan paged by five, and the date checks. */
	@Test
	public void personalLoanOverdueAndPlanPages() {
		ActivityLoanAccountInqueryMenu menu = loanMenu(loggedIn("100000002", "pass888"), 0);
		assertEquals("8801000000000176", text(menu, R.id.loan_menu_num));
		click(menu.findViewById(R.id.loan_menu3));
		LoanInquerySearch search = follow(menu);
		// A start of today with an end of yesterday is refused on the screen, before any request
		// is sent.
		typeDates(search, LocalDate.now(), LocalDate.now().minusDays(1));
		click(search.findViewById(R.id.loan_search_button));
		assertEquals("起始日期应小于截止日期", latestDialogMessage());
		typeDates(search, LocalDate.now().minusYears(1), LocalDate.now());
		click(search.findViewById(R.id.loan_search_button));
		// The one-year window holds one overdue term.
		LoanInquerySearchList overdue = nextScreen(search);
		ListView rows = overdue.findViewById(R.id.acctMagList);
		assertEquals(1, rows.getCount());
		shadowOf(rows).performItemClick(0);
		LoanInquerySearchListDetails term = follow(overdue);
		// Term n is due n months after a day 228 days ago, so term 7 is due a little over two
		// weeks before today and is overdue.
		assertEquals(List.of("计划还款日期:: " + dashed(LocalDate.now().minusDays(228).plusMonths(7)), "期  次:: 7"),
				rows(term.findViewById(R.id.acctMagList)).subList(0, 2));
		// Rows 2 and 5 are skipped. Only the label of row 6 is checked, so its value is left free.
		assertEquals(List.of("应还本金:: 4166.67元", "应还利息:: 375.00元"), rows(term.findViewById(R.id.acctMagList)).subList(3, 5));
		assertTrue(rows(term.findViewById(R.id.acctMagList)).get(6).startsWith("应还复利:: "));
		assertEquals("违约金:: 0.00元", rows(term.findViewById(R.id.acctMagList)).get(7));

		click(menu.findViewById(R.id.loan_menu2));
		search = follow(menu);
		typeDates(search, LocalDate.now().minusYears(1), LocalDate.now().plusYears(2));
		click(search.findViewById(R.id.loan_search_button));
		LoanInquerySearchList plan = nextScreen(search);
		ListView terms = plan.findViewById(R.id.acctMagList);
		// The plan is delivered five terms at a time. On this screen the search button asks for
		// the next page.
		assertEquals(5, terms.getCount());
		click(plan.findViewById(R.id.loan_search_button));
		waitFor("the next page", () -> terms.getCount() == 10);
		// After ten terms the button stays visible because later terms remain.
		assertEquals(View.VISIBLE, plan.findViewById(R.id.loan_search_button).getVisibility());
		// Row 9 is term 10, due ten months after the same starting day.
		assertEquals(dashed(LocalDate.now().minusDays(228).plusMonths(10)) + ": 4479.17元", rows(terms).get(9));
	}

	/** 股金查询's checks: a password of the wrong length, then a wrong one; an end date after today. */
	@Test
	public void sharePasswordAndDateChecks() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "股金查询");
		// Five characters is below the six-to-twelve length the screen accepts.
		answerDialog("12345");
		assertEquals("密码长度为6-12位", latestDialogMessage());
		// Each attempt reopens the menu entry, which shows the password dialog again.
		openMenu(login, "股金查询");
		answerDialog("654321");
		waitFor("the bank's reply", () -> "支付密码错误".equals(latestDialogMessage()));
		assertEquals(null, shadowOf(login).peekNextStartedActivity());

		openMenu(login, "股金查询");
		answerDialog("123456");
		SubsQueryAccountList accounts = nextScreen(login);
		shadowOf((ListView) accounts.findViewById(R.id.acctMagList)).performItemClick(0);
		SubsQuerySearch account = follow(accounts);
		click(account.findViewById(R.id.subsearch_menu0));
		SubsQuerySearchNext search = follow(account);
		// An end date of tomorrow is refused on the screen.
		typeDates(search, LocalDate.now().minusDays(10), LocalDate.now().plusDays(1));
		click(search.findViewById(R.id.loan_search_button));
		assertEquals("截止日期大于当日日期", latestDialogMessage());
		typeDates(search, LocalDate.of(2018, 1, 1), LocalDate.of(2020, 12, 31));
		click(search.findViewById(R.id.loan_search_button));
		SubsInquerySearchList_1 list = nextScreen(search);
		// The share postings in this range come back in the same newest-first order as the
		// dividends.
		assertEquals(List.of("2020-06-10: 2000.00", "2018-03-05: 5000.00"), rows(list.findViewById(R.id.acctMagList)));
	}

	/** 便民卡: less than the loan's interest is refused by the bank, as is a wrong SMS code; the card keeps its money. */
	@Test
	public void convenienceRepayRejectsBelowInterestAndWrongCode() {
		ActivityConvenientLoanQueryList loans = convenienceLoans(loggedIn("100000001", "abc123"), R.id.credit_2);
		ListView list = loans.findViewById(R.id.acctChildListviewleft);
		waitFor("the card's loans", () -> list.getCount() == 2);
		pickRow(list, "8801000000000127");
		ActivityConvenientBatchRecovery one = nextScreen(loans);
		click(one.findViewById(R.id.inner_ok_button));
		ActivityConvenientBatchRecoveryConfirm confirm = nextScreen(one);
		// 11.99 is one cent below the loan's 12.00 interest.
		type(confirm, R.id.paymoney, "11.99");
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.inner_ok_button));
		waitFor("the bank's reply", () -> latestDialogMessage() != null);
		assertEquals("还款金额应大于或者等于应还利息,小于或者等于应还利息与贷款余额金额之和", latestDialogMessage());
		type(confirm, R.id.paymoney, "12");
		// The code typed is always different from the one the bank sent, so the check fails
		// whatever code was sent.
		type(confirm, R.id.inner_msg_yanzheng, "000000".equals(server.bank.smsSent.get("13800000001")) ? "111111" : "000000");
		click(confirm.findViewById(R.id.inner_ok_button));
		waitFor("the bank's reply", () -> "短信验证码错误".equals(latestDialogMessage()));
		// Neither refused repayment moved money, so the card still holds 3120.00.
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(HOME).balance);
	}

	/** 大海卡 repayment's checks: no account picked, and capital asked for while unsettled interest is due. */
	@Test
	public void oceanRepayNeedsAccountAndInterestFirst() {
		ActivityInnerSearch cards = oceanCards(loggedIn("100000001", "abc123"), R.id.credit_2);
		pickRow(cards.findViewById(R.id.accountListview), SALARY);
		OceanLoanInquerySearchList loans = nextScreen(cards);
		shadowOf((ListView) loans.findViewById(R.id.acctMagList)).performItemClick(0);
		ActivityOceanCardRepayPre pre = follow(loans);
		// An amount is typed but no account is chosen, so the account check fires.
		type(pre, R.id.inner_transfer_money, "100");
		click(pre.findViewById(R.id.inner_confirm_next_button));
		assertEquals("请选择还款账号", latestDialogMessage());
		click(pre.findViewById(R.id.tablerow_num));
		ActivityInnerSearch accounts = nextScreen(pre);
		pickRow(accounts.findViewById(R.id.accountListview), SALARY);
		deliverResult(accounts, pre);
		((RadioButton) pre.findViewById(R.id.orderBy1)).setChecked(true);
		// orderBy1 asks for capital while unsettled interest remains, which the screen refuses.
		click(pre.findViewById(R.id.inner_confirm_next_button));
		assertEquals("您有未结利息未还，请先还未结利息", latestDialogMessage());
		((RadioButton) pre.findViewById(R.id.orderBy3)).setChecked(true);
		// With orderBy3, 163.14 is refused for being more than the unsettled interest of this
		// loan.
		type(pre, R.id.inner_transfer_money, "163.14");
		click(pre.findViewById(R.id.inner_confirm_next_button));
		assertEquals("还款金额不能大于未结利息", latestDialogMessage());
		// None of the three refusals started the confirm screen.
		assertEquals(null, shadowOf(pre).peekNextStartedActivity());
	}

	// ---- helpers ----

	/** Opens 个人贷款 from the logged-in menu and the loan at the given row of the list. */
	private static ActivityLoanAccountInqueryMenu loanMenu(ActivityLogin login, int row) {
		openMenu(login, "个人贷款");
		LoanInquiryAccountList accounts = nextScreen(login);
		ListView list = accounts.findViewById(R.id.acctMagList);
		// performItemClick runs the list's item-click listener, which starts the loan's menu.
		shadowOf(list).performItemClick(row);
		return follow(accounts);
	}

	/** Opens 便民卡 and the menu entry with the given id, and picks the home card from the account list. */
	private static ActivityConvenientLoanQueryList convenienceLoans(ActivityLogin login, int entry) {
		openMenu(login, "便民卡");
		// The card is always HOME; the entry id decides which screen opens after the pick.
		return pickCard(follow(login), entry, HOME);
	}

	/** Taps the 便民卡 menu's entry with the given id, picks the card from the account list and starts the screen it opens. */
	private static <T extends Activity> T pickCard(ActivityConvenientMenu menu, int entry, String card) {
		click(menu.findViewById(entry));
		ActivityInnerSearch cards = nextScreen(menu);
		pickRow(cards.findViewById(R.id.accountListview), card);
		return follow(cards);
	}

	/** The rows of the loan transaction list as "loan account, day, amount, kind". */
	private static List<String> transactions(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// getView with a null convertView builds each row anew from the adapter, so rows
			// scrolled off screen are read too.
			View row = list.getAdapter().getView(i, null, list);
			// The row's four text views, whose ids are used as they stand, are joined by single
			// spaces.
			rows.add(((TextView) row.findViewById(R.id.pay_year)).getText() + " " + ((TextView) row.findViewById(R.id.amount_single)).getText()
					+ " " + ((TextView) row.findViewById(R.id.amount_gov)).getText() + " " + ((TextView) row.findViewById(R.id.amount_sum)).getText());
		}
		return rows;
	}

	/** Opens 大海卡 and the menu entry with the given id; returns the card picker. */
	private static ActivityInnerSearch oceanCards(ActivityLogin login, int entry) {
		openMenu(login, "大海卡");
		ActivityOceanCardMenu menu = follow(login);
		click(menu.findViewById(entry));
		return nextScreen(menu);
	}

	/** Types into the newest dialog's field and presses its positive button. */
	private static void answerDialog(String text) {
		// The newest dialog must be an AlertDialog; any other kind fails the cast.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		firstEditText(dialog.getWindow().getDecorView()).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the OK click posted before the test reads the next
		// screen or message.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A depth-first search that returns the first EditText in child order, or null when the tree
	 * holds none.
	 */
	private static EditText firstEditText(View root) {
		if (root instanceof EditText) return (EditText) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Types the date range into a search screen's start and end fields (ids shared by the search screens). */
	private static void typeDates(Activity search, LocalDate from, LocalDate to) {
		((TextView) search.findViewById(R.id.loan_search_start_date)).setText(dashed(from));
		((TextView) search.findViewById(R.id.loan_search_end_date)).setText(dashed(to));
	}

	/** The rows of a list of label/value items as "label: value". */
	private static List<String> rows(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Map<?, ?> item = (Map<?, ?>) adapter.getItem(i);
			// Each label already ends with ':', so the ": " separator produces rows such as
			// "贷款余额:: 12000.00元", and any trailing space in a value is kept.
			rows.add(item.get("LeftItemText") + ": " + item.get("RightItemText"));
		}
		return rows;
	}

	private static String ymd(LocalDate day) {
		// BASIC_ISO_DATE writes year, month and day as eight digits with no separators, the form
		// the transaction rows use.
		return day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static String dashed(LocalDate day) {
		// LocalDate.toString gives the ISO form with dashes between year, month and day, the form
		// the search fields and detail rows use.
		return day.toString();
	}
}
