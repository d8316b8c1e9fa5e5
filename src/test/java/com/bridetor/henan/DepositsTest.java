/*
 * Exercises the finance menu (理财业务) end to end: current to fixed or seven-day notice deposit,
 * current to current, and fixed or notice deposits back to current, plus how config flags hide
 * menu entries. Each test reaches its form through the private route methods, picks accounts from
 * the list screen the bank's reply opens, and confirms with a payment password typed into a field
 * or into the app's password dialog. Results are checked on the app's result or failure screens
 * and against server.bank's accounts and sub-accounts. Amounts are compared through yuan, and
 * server dates in yyyyMMdd form are converted by dashed.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import bankserver.Bank;

import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentEntire;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentEntireCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentEntireOk;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentNotify;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentNotifyCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentpartial;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentpartialCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialNotify;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegulaNotifyCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegulaNotifyCheckSubmit;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegulaNotifyNoticeCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegulaNotifyNoticeOk;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegulaNotifyOk;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularEntire;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularEntireCheck;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularEntireCheckChild;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularEntireCheckSubmit;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularEntireOk;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialRegularFullListMsg;
import com.bridetor.henan.ui.inner_outer.ActivityInnerOuterlMenu;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 理财业务: current to fixed or notice deposit, current to current, fixed and notice deposits back to current. */
@RunWith(RobolectricTestRunner.class)
public class DepositsTest extends BankTestBase {

	/**
	 * Both accounts belong to customer 100000001. SALARY starts at 25680.50 and HOME at 3120.00,
	 * as the balance checks below rely on.
	 */
	private static final String SALARY = "6230520000000000011";
	private static final String HOME = "6230520000000000029";
	/** 李四's notice deposit account (七天通知存款 0002, 80000.00). */
	private static final String NOTICE = "62305200000000000608";

	@Test
	public void currentToFixedDeposit() {
		ActivityFinancialCurrentEntire form = currentToFixedForm();
		// tablerow_num opens the list of payer accounts. tablerow_num_out opens the payee list on
		// the current-to-current form.
		pickAccountFromList(form, R.id.tablerow_num, SALARY);
		type(form, R.id.inner_transfer_money, "1000");
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityFinancialCurrentEntireCheck check = follow(form);
		assertEquals(SALARY, text(check, R.id.inner_msg_payacct));
		// The app shows amounts with a thousands separator and two decimals.
		assertEquals("1,000.00元", text(check, R.id.inner_msg_transamt));
		// The test picks no term or rollover, so 三个月 and 是 are what the form starts with.
		assertEquals("三个月", text(check, R.id.inner_msg_period));
		assertEquals("是", text(check, R.id.inner_isautoSave));
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialCurrentEntireOk ok = nextScreen(check);
		// This relies on the deposit just opened being the last of SALARY's entries in
		// server.bank.subAccounts.
		Bank.SubAccount made = newestDeposit(SALARY);
		assertEquals("整存整取", made.kind);
		assertEquals("1000.00", made.balance.toPlainString());
		// 25680.50 − 1000 = 24680.50.
		assertEquals(new BigDecimal("24680.50"), server.bank.accounts.get(SALARY).balance);
		assertEquals(SALARY, text(ok, R.id.entire_ok_payacct));
		assertEquals("1,000.00元", text(ok, R.id.entier_ok_money));
		assertEquals("三个月", text(ok, R.id.entier_ok_type));
		assertEquals("1.10%", text(ok, R.id.entier_ok_rate));
		// The server's yyyyMMdd dates are shown by the app as yyyy-MM-dd, hence dashed.
		assertEquals(dashed(made.openDate), text(ok, R.id.entier_ok_start));
		assertEquals(dashed(made.dueDate), text(ok, R.id.entier_ok_end));
	}

	@Test
	public void currentToFixedChecksAmountAndPassword() {
		ActivityFinancialCurrentEntire form = currentToFixedForm();
		click(form.findViewById(R.id.inner_confirm_next_button));
		// The form checks the payer first, then an amount, then the amount's precision, all before
		// any request.
		assertDialog("请选择付款账户");
		pickAccountFromList(form, R.id.tablerow_num, HOME);
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("请输入您需要转存的金额");
		// Three decimal places are refused, since amounts go only down to fen.
		type(form, R.id.inner_transfer_money, "10.005");
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("最小单位必须为分");

		type(form, R.id.inner_transfer_money, "5000");
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityFinancialCurrentEntireCheck check = follow(form);
		// A four-digit password is refused locally.
		type(check, R.id.inner_msg_pass, "1234");
		click(check.findViewById(R.id.inner_confirm_ok));
		assertDialog("交易密码为6位");
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		// HOME holds 3120.00, less than 5000, so the bank refuses. The failure opens a new screen
		// while the check screen stays open and can be used again.
		ActivityInnerTransferFail fail = nextScreen(check);
		assertEquals("活期转整存整取", text(fail, R.id.fail_title));
		assertEquals("账户余额不足", text(fail, R.id.inner_fail_msg));

		// Retyping on the same check screen sends a second request, answered with its own failure
		// screen.
		type(check, R.id.inner_msg_pass, "654321");
		click(check.findViewById(R.id.inner_confirm_ok));
		fail = nextScreen(check);
		assertEquals("交易密码错误", text(fail, R.id.inner_fail_msg));
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(HOME).balance);
		// HOME had no deposits, and none was made by either refusal.
		assertNull(newestDeposit(HOME));
	}

	@Test
	public void currentToCurrentTransfer() {
		ActivityFinancialCurrentpartial form = partialForm();
		pickAccountFromList(form, R.id.tablerow_num, SALARY);
		pickAccountFromList(form, R.id.tablerow_num_out, HOME);
		assertEquals(SALARY, text(form, R.id.inner_pay_num));
		assertEquals(HOME, text(form, R.id.inner_partial_num));
		type(form, R.id.inner_transfer_money, "500");
		click(form.findViewById(R.id.inner_confirm_next_button));
		// The check screen requests an SMS code when it opens. checkWithSms waits for the
		// resulting toast.
		ActivityFinancialCurrentpartialCheck check = checkWithSms(form);
		assertEquals(SALARY, text(check, R.id.inner_msg_payacct));
		assertEquals(HOME, text(check, R.id.inner_acct));
		assertEquals("500.00元", text(check, R.id.inner_msg_transamt));
		assertEquals("短信验证码获取成功", ShadowToast.getTextOfLatestToast());
		type(check, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityInnerTransferOK ok = nextScreen(check);
		assertEquals(SALARY, text(ok, R.id.inner_ok_payacct));
		assertEquals("500.00元", text(ok, R.id.inner_ok_transamt));
		// 25680.50 − 500 = 25180.50, and 3120.00 + 500 = 3620.00.
		assertEquals(new BigDecimal("25180.50"), server.bank.accounts.get(SALARY).balance);
		assertEquals(new BigDecimal("3620.00"), server.bank.accounts.get(HOME).balance);
	}

	@Test
	public void currentToCurrentRefusals() {
		ActivityFinancialCurrentpartial form = partialForm();
		pickAccountFromList(form, R.id.tablerow_num, SALARY);
		type(form, R.id.inner_transfer_money, "500");
		click(form.findViewById(R.id.inner_confirm_next_button));
		// A missing payee is caught locally, and no screen starts.
		assertDialog("请选择转入账户");
		pickAccountFromList(form, R.id.tablerow_num_out, SALARY);
		click(form.findViewById(R.id.inner_confirm_next_button));
		// Paying into the same account still starts the check screen, and the bank's refusal shows
		// there. finish() drops that screen so the form is used again.
		Activity same = follow(form);
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertDialog("收款账号与付款账号不能相同");
		same.finish();

		pickAccountFromList(form, R.id.tablerow_num_out, HOME);
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityFinancialCurrentpartialCheck check = checkWithSms(form);
		// Appending a digit makes the code wrong.
		type(check, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001") + "1");
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityInnerTransferFail fail = nextScreen(check);
		assertEquals("短信验证码错误", text(fail, R.id.inner_fail_msg));

		// Payments to HOME now go unconfirmed on the server.
		server.bank.unconfirmedPayees.add(HOME);
		click(form.findViewById(R.id.inner_confirm_next_button));
		check = checkWithSms(form);
		type(check, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		assertTrue(nextScreen(check) instanceof ActivityTransTimeOut);
		// Only the unconfirmed attempt moved money: SALARY lost 500, and HOME did not receive it.
		assertEquals(new BigDecimal("25180.50"), server.bank.accounts.get(SALARY).balance);
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(HOME).balance);
	}

	@Test
	public void currentToNoticeDeposit() {
		ActivityFinancialNotify menu = noticeMenu("100000001", "abc123");
		// This menu entry opens the current-to-notice form.
		click(menu.findViewById(R.id.financail_Notify_huoqi));
		ActivityFinancialCurrentNotify form = follow(menu);
		pickAccountFromList(form, R.id.tablerow_num, SALARY);
		type(form, R.id.inner_transfer_money, "2000");
		((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityFinancialCurrentNotifyCheck check = follow(form);
		assertEquals("2,000.00元", text(check, R.id.inner_msg_transamt));
		assertEquals("七天通知存款", text(check, R.id.inner_msg_period));
		type(check, R.id.inner_msg_pass, "123456");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialCurrentEntireOk ok = nextScreen(check);
		assertEquals("活期转通知存款", text(ok, R.id.mtitle));
		assertEquals("2,000.00元", text(ok, R.id.entier_ok_money));
		assertEquals("七天通知存款", text(ok, R.id.entier_ok_type));
		// The rate shown comes from the bank's reply.
		assertEquals("1.00%", text(ok, R.id.entier_ok_rate));
		Bank.SubAccount made = newestDeposit(SALARY);
		assertEquals("七天通知存款", made.kind);
		// A notice deposit is stored with an empty due date, since it has no fixed term.
		assertEquals("", made.dueDate);
		// 25680.50 − 2000 = 23680.50.
		assertEquals(new BigDecimal("23680.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void fixedDepositToCurrent() {
		ActivityFinancialRegularEntire form = fixedToCurrentForm();
		ActivityFinancialRegularEntireCheck check = openDeposit(form, SALARY, "123456", "整存整取");
		// SALARY already holds a one-year fixed deposit, number 0002, of 10,000.00.
		assertEquals("10,000.00元", text(check, R.id.child_msg_yuer));
		assertEquals("一年", text(check, R.id.child_msg_period));
		type(check, R.id.inner_transfer_money, "10000");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegularEntireCheckSubmit submit = follow(check);
		assertEquals("10,000.00元", text(submit, R.id.inner_transfer_money));
		type(submit, R.id.inner_msg_pass, "123456");
		click(submit.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegularEntireOk ok = nextScreen(submit);
		BigDecimal balance = server.bank.accounts.get(SALARY).balance;
		// 35680.50 is 25680.50 plus the 10000 principal. The rest of the new balance is interest,
		// whose amount depends on dates, so only its sign is fixed here.
		BigDecimal interest = balance.subtract(new BigDecimal("35680.50"));
		assertTrue(interest.signum() > 0);
		assertEquals(SALARY, text(ok, R.id.entire_ok_payacct));
		assertEquals("10,000.00元", text(ok, R.id.entier_ok_money));
		// The screens are compared to the server's figures in the app's format.
		assertEquals(yuan(interest), text(ok, R.id.entier_ok_transIntrstAmt));
		assertEquals(yuan(balance), text(ok, R.id.entier_ok_curAcctBal));
		// Withdrawing the whole amount removes deposit 0002.
		assertNull(deposit(SALARY, "0002"));
	}

	@Test
	public void fixedDepositRules() {
		ActivityFinancialRegularEntire form = fixedToCurrentForm();
		click(form.findViewById(R.id.inner_confirm_next_button));
		// Without an account, pressing next still opens the password dialog. An empty answer gives
		// this prompt.
		answerPassword("");
		assertDialog("支付密码不能为空");

		pickAccountFromList(form, R.id.tablerow_num, SALARY);
		click(form.findViewById(R.id.inner_confirm_next_button));
		answerPassword("123456");
		ActivityFinancialRegularEntireCheckChild list = nextScreen(form);
		// Choosing the current-account row leads to a details screen whose next button is refused,
		// since it holds no fixed deposit.
		pickRow((ListView) list.findViewById(R.id.acctChildListview), "活期");
		ActivityFinancialRegularFullListMsg current = follow(list);
		// findViewById could return a view with the same id inside a list row, so screenView takes
		// the screen's own button.
		click(screenView(current, R.id.inner_confirm_next_button));
		assertDialog("请选择定期存款");

		pickRow((ListView) list.findViewById(R.id.acctChildListview), "整存整取");
		ActivityFinancialRegularFullListMsg fixed = follow(list);
		click(screenView(fixed, R.id.inner_confirm_next_button));
		ActivityFinancialRegularEntireCheck check = follow(fixed);
		type(check, R.id.inner_transfer_money, "4000");
		click(check.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegularEntireCheckSubmit submit = follow(check);
		type(submit, R.id.inner_msg_pass, "123456");
		click(submit.findViewById(R.id.inner_confirm_ok));
		assertTrue(nextScreen(submit) instanceof ActivityFinancialRegularEntireOk);
		// 10000 − 4000 = 6000.00 stays in deposit 0002.
		assertEquals(new BigDecimal("6000.00"), deposit(SALARY, "0002").balance);
	}

	@Test
	public void noticeDepositGiveNoticeThenWithdraw() {
		// Customer 100000002 (log-in password pass888, payment password 654321) holds NOTICE,
		// whose deposit 0002 has 80000.00.
		ActivityFinancialNotify menu = noticeMenu("100000002", "pass888");
		click(menu.findViewById(R.id.financail_Notify_notice));
		ActivityFinancialRegularEntire form = follow(menu);
		assertEquals("通知存款通知", text(form, R.id.mtitle));
		ActivityFinancialRegulaNotifyNoticeCheck notice = openDeposit(form, NOTICE, "654321", "七天通知存款");
		assertEquals(NOTICE, text(notice, R.id.inner_msg_payacct));
		type(notice, R.id.inner_transfer_notifyamout, "30000");
		// Seven days from today is accepted. The whole-deposit test below shows the bank refusing
		// a notice without a draw date.
		LocalDate draw = LocalDate.now().plusDays(7);
		pickDrawDate(notice, draw);
		type(notice, R.id.inner_msg_pass, "654321");
		click(notice.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegulaNotifyNoticeOk noticed = nextScreen(notice);
		assertEquals("TZ000001", text(noticed, R.id.entier_ok_notifynum));
		// The draw date comes back as yyyyMMdd, which is the ISO date without its dashes.
		assertEquals(draw.toString().replace("-", ""), text(noticed, R.id.entier_ok_drawDt));
		// 80000 − 30000 = 50000.00 remains free of notice.
		assertEquals("50000.00元", text(noticed, R.id.entier_ok_curAcctBal));

		// The same menu offers the withdrawal entry, so no new log-in is needed.
		click(menu.findViewById(R.id.financail_Notify_dingqi));
		form = follow(menu);
		assertEquals("通知存款转活期", text(form, R.id.mtitle));
		ActivityFinancialRegulaNotifyCheck withdraw = openDeposit(form, NOTICE, "654321", "七天通知存款");
		type(withdraw, R.id.inner_transfer_money, "20000");
		click(withdraw.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegulaNotifyCheckSubmit submit = follow(withdraw);
		assertEquals("20,000.00元", text(submit, R.id.inner_transfer_money));
		type(submit, R.id.inner_msg_pass, "654321");
		click(submit.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegulaNotifyOk ok = nextScreen(submit);
		assertEquals(NOTICE, text(ok, R.id.entire_ok_payacct));
		assertEquals("20,000.00元", text(ok, R.id.entier_ok_money));
		// 80000 − 20000 = 60000.00 is left in the deposit, matching the server's record.
		assertEquals("60,000.00元", text(ok, R.id.entier_ok_acctnotifyAmt));
		assertEquals(new BigDecimal("60000.00"), deposit(NOTICE, "0002").balance);
		assertEquals(yuan(server.bank.accounts.get(NOTICE).balance), text(ok, R.id.entier_ok_curAcctBal));
	}

	@Test
	public void noticeOfTheWholeDepositLocksItUntilTheDrawDate() {
		ActivityFinancialNotify menu = noticeMenu("100000002", "pass888");
		click(menu.findViewById(R.id.financail_Notify_notice));
		ActivityFinancialRegulaNotifyNoticeCheck notice = openDeposit(follow(menu), NOTICE, "654321", "七天通知存款");
		type(notice, R.id.inner_msg_pass, "654321");
		click(notice.findViewById(R.id.inner_confirm_ok));
		// A missing notice amount is reported by toast, not by dialog.
		assertEquals("请输入通知存款通知金额", ShadowToast.getTextOfLatestToast());
		((ToggleButton) notice.findViewById(R.id.child_msg_notifytoggle)).setChecked(true);
		assertEquals("", text(notice, R.id.inner_transfer_notifyamout));
		click(notice.findViewById(R.id.inner_confirm_ok));
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		// The draw date is still unset, and this refusal comes back from the bank, hence the wait.
		assertDialog("支取日期须在通知日7天之后");
		pickDrawDate(notice, LocalDate.now().plusDays(7));
		click(notice.findViewById(R.id.inner_confirm_ok));
		ActivityFinancialRegulaNotifyNoticeOk noticed = nextScreen(notice);
		// The whole 80000 is under notice, so nothing is left free.
		assertEquals("0.00元", text(noticed, R.id.entier_ok_curAcctBal));

		click(menu.findViewById(R.id.financail_Notify_dingqi));
		ActivityFinancialRegulaNotifyCheck withdraw = openDeposit(follow(menu), NOTICE, "654321", "七天通知存款");
		type(withdraw, R.id.inner_transfer_money, "100");
		click(withdraw.findViewById(R.id.inner_confirm_ok));
		// All of the deposit is under notice, so even 100 exceeds the part that is not noticed.
		ActivityInnerTransferFail fail = submitWithdrawal(withdraw);
		assertEquals("通知存款转活期", text(fail, R.id.fail_title));
		assertEquals("支取金额超过未通知的余额", text(fail, R.id.inner_fail_msg));
		((ToggleButton) withdraw.findViewById(R.id.child_msg_notifytoggle)).setChecked(true);
		click(withdraw.findViewById(R.id.inner_confirm_ok));
		assertDialog("请输入通知编号");
		// The number is read from the notice's result screen rather than fixed.
		type(withdraw, R.id.inner_transfer_notifynum, text(noticed, R.id.entier_ok_notifynum));
		click(withdraw.findViewById(R.id.inner_confirm_ok));
		fail = submitWithdrawal(withdraw);
		// The draw date is a week away, so the bank refuses. The message goes on after this
		// prefix.
		assertTrue(text(fail, R.id.inner_fail_msg).startsWith("未到通知的支取日期"));
		// Neither refusal took anything from the deposit.
		assertEquals(new BigDecimal("80000.00"), deposit(NOTICE, "0002").balance);
	}

	@Test
	public void configFlagsHideEntries() {
		UIBottomTabView tabs = startToTabs();
		// The flag is set before the log-in tab is built, so the guest menu omits the finance
		// entry while others stay.
		configInfo().isLicai = false;
		ActivityLogin guest = loginTab(tabs);
		assertFalse(menuLabels(guest).contains("理财业务"));
		assertTrue(menuLabels(guest).contains("助农取款"));

		ActivityLogin login = loggedIn("100000001", "abc123");
		// With isLicai still false, the logged-in menu still lists the entry, so the flag affects
		// only the guest menu.
		assertTrue(menuLabels(login).contains("理财业务"));
		// The finance menu reads the flags when it opens, so each change is followed by opening it
		// again from the same log-in tab.
		configInfo().isEntire = false;
		ActivityFinancailMenu menu = openFinanceMenu(login);
		assertEquals(View.GONE, menu.findViewById(R.id.financail_inner_transfer).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.financail_inner_notify).getVisibility());
		configInfo().isEntire = true;
		configInfo().isRegular = false;
		menu = openFinanceMenu(login);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.financail_inner_transfer).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.financail_inner_notify).getVisibility());
		configInfo().isEntire = false;
		menu = openFinanceMenu(login);
		assertEquals(View.GONE, menu.findViewById(R.id.financail_inner_transfer).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.financail_inner_notify).getVisibility());
		// With both flags off, only the in/out entry remains.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.financail_inner_outer).getVisibility());
	}

	// ------------------------------------------------------------------ the way to each form

	private ActivityFinancailMenu financeMenu(String customer, String password) {
		return openFinanceMenu(loggedIn(customer, password));
	}

	private static ActivityFinancailMenu openFinanceMenu(ActivityLogin login) {
		openMenu(login, "理财业务");
		return follow(login);
	}

	private ActivityFinancialCurrentEntire currentToFixedForm() {
		ActivityFinancailMenu menu = financeMenu("100000001", "abc123");
		// The finance menu and the in/out submenu both have a view with this id, and each is
		// tapped on its own screen.
		click(menu.findViewById(R.id.financail_inner_outer));
		ActivityInnerOuterlMenu inOut = follow(menu);
		click(inOut.findViewById(R.id.financail_inner_outer));
		return follow(inOut);
	}

	private ActivityFinancialRegularEntire fixedToCurrentForm() {
		ActivityFinancailMenu menu = financeMenu("100000001", "abc123");
		click(menu.findViewById(R.id.financail_inner_outer));
		ActivityInnerOuterlMenu inOut = follow(menu);
		// The in/out submenu's second entry leads to the fixed-to-current form.
		click(inOut.findViewById(R.id.financail_outer_inner));
		return follow(inOut);
	}

	private ActivityFinancialCurrentpartial partialForm() {
		ActivityFinancailMenu menu = financeMenu("100000001", "abc123");
		click(menu.findViewById(R.id.financail_inner_transfer));
		return follow(menu);
	}

	private ActivityFinancialNotify noticeMenu(String customer, String password) {
		ActivityFinancailMenu menu = financeMenu(customer, password);
		click(menu.findViewById(R.id.financail_inner_notify));
		return follow(menu);
	}

	/** Picks the account, gives the payment password, picks the deposit of that kind and goes on to its form. */
	private static <T extends Activity> T openDeposit(ActivityFinancialRegularEntire form, String account,
			String payPassword, String kind) {
		pickAccountFromList(form, R.id.tablerow_num, account);
		click(form.findViewById(R.id.inner_confirm_next_button));
		// The payment password is asked for in a dialog right after next, before the bank sends
		// the deposit list.
		answerPassword(payPassword);
		ActivityFinancialRegularEntireCheckChild list = nextScreen(form);
		// The deposit list shows the account chosen on the form.
		assertEquals(account, text(list, R.id.child_msg_num));
		pickRow((ListView) list.findViewById(R.id.acctChildListview), kind);
		ActivityFinancialRegularFullListMsg details = follow(list);
		// screenView avoids the rows' views that share the button's id.
		click(screenView(details, R.id.inner_confirm_next_button));
		return follow(details);
	}

	/** Confirms the withdrawal the check screen opened with 李四's payment password; returns the failure screen. */
	private static ActivityInnerTransferFail submitWithdrawal(ActivityFinancialRegulaNotifyCheck withdraw) {
		ActivityFinancialRegulaNotifyCheckSubmit submit = follow(withdraw);
		type(submit, R.id.inner_msg_pass, "654321");
		click(submit.findViewById(R.id.inner_confirm_ok));
		return nextScreen(submit);
	}

	/** Opens the check screen the form started and waits for its SMS code request to be answered. */
	private static ActivityFinancialCurrentpartialCheck checkWithSms(ActivityFinancialCurrentpartial form) {
		// The count is taken before the screen starts, so a toast shown during its setup counts as
		// new.
		int toasts = ShadowToast.shownToastCount();
		ActivityFinancialCurrentpartialCheck check = follow(form);
		waitFor("the SMS code", () -> ShadowToast.shownToastCount() > toasts);
		return check;
	}

	/** Asserts the message of the dialog showing, and closes it. */
	private static void assertDialog(String message) {
		assertEquals(message, latestDialogMessage());
		// Dismissing makes latestDialogMessage return null until a new dialog shows, so the next
		// check cannot see this message.
		ShadowDialog.getLatestDialog().dismiss();
	}

	// ------------------------------------------------------------------ taps and look-ups

	/** Taps the row, picks the account from the list the bank's reply opens, and brings it back. */
	private static void pickAccountFromList(Activity screen, int rowId, String account) {
		click(screen.findViewById(rowId));
		Activity list = nextScreen(screen);
		// Some list screens use acctMagList and others accountListview. A null result means the
		// other layout.
		ListView accounts = (ListView) list.findViewById(R.id.acctMagList);
		pickRow(accounts != null ? accounts : (ListView) list.findViewById(R.id.accountListview), account);
		deliverResult(list, screen);
	}

	/** Types the payment password into PluginProxy's dialog and confirms. */
	private static void answerPassword(String password) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The password field is found as the first EditText in the dialog's window, so a dialog
		// without one throws here.
		firstEditText(dialog.getWindow().getDecorView()).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pickDrawDate(ActivityFinancialRegulaNotifyNoticeCheck notice, LocalDate day) {
		// A raw ACTION_DOWN touch at (0, 0) is dispatched on the layout, so the picker opens from
		// the touch even though click() is not used.
		notice.findViewById(R.id.trans_search_zhiqu_layout)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from 0, hence getMonthValue() − 1.
		picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The field must show the picked day as yyyy-MM-dd, or the picker's answer was not
		// applied.
		assertEquals(day.toString(), text(notice, R.id.trans_search_end_date));
	}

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

	/** The screen's own view with the id, not one inside a list's rows. */
	private static View screenView(Activity screen, int id) {
		return outsideLists(screen.getWindow().getDecorView(), id);
	}

	private static View outsideLists(View root, int id) {
		// An id match is checked first, so an AdapterView itself can be returned even though its
		// rows are never searched.
		if (root.getId() == id) return root;
		if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
				if (found != null) return found;
			}
		}
		return null;
	}

	private Bank.SubAccount newestDeposit(String account) {
		Bank.SubAccount newest = null;
		for (Bank.SubAccount d : server.bank.subAccounts) {
			// The last match is kept, so the entry added most recently wins. null means the
			// account has no sub-account.
			if (d.account.equals(account)) newest = d;
		}
		return newest;
	}

	private Bank.SubAccount deposit(String account, String number) {
		for (Bank.SubAccount d : server.bank.subAccounts) {
			// Sub-accounts are identified by account and number together. The first match is
			// returned.
			if (d.account.equals(account) && d.number.equals(number)) return d;
		}
		return null;
	}

	private static String dashed(String yyyyMMdd) {
		// Needs at least eight characters: yyyyMMdd becomes yyyy-MM-dd. A shorter string throws.
		return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6);
	}

	private static String yuan(BigDecimal amount) {
		// Formats with grouping and two decimals, in the app's style: 35680.5 becomes 35,680.50元.
		return new java.text.DecimalFormat("#,##0.00").format(amount) + "元";
	}
}
