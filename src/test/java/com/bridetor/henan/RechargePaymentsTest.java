/*
 * Walks through mobile recharge, the four bill-payment screens and the saved payment-number
 * manager as a logged-in customer. Each test checks both what the screens show and the balances
 * and bills held by the test server. The shared steps at the bottom build the common paths:
 * rechargeConfirm reaches the recharge confirmation with the 50-yuan offer chosen, payRecharge and
 * payBill type the payment password and the SMS code the server recorded for MOBILE, and
 * paymentMenu opens 缴费通. Expected balances are derived from the starting amounts, 25680.50 on
 * SALARY and 3120.00 on HOME.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.bridetor.henan.ui.ActivityChargeFail;
import com.bridetor.henan.ui.ActivityChargeOK;
import com.bridetor.henan.ui.ActivityChargeTimeOut;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.payment.ActivityPayElectricFirst;
import com.bridetor.henan.ui.payment.ActivityPayMentOK;
import com.bridetor.henan.ui.payment.ActivityPayMobileFirst;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile recharge (手机充值), bill payment (缴费通) and the saved payment numbers. */
@RunWith(RobolectricTestRunner.class)
public class RechargePaymentsTest extends BankTestBase {

	/**
	 * SALARY and HOME are accounts chosen after logging in as 100000001; MOBILE is both the number
	 * recharged and the key under which the server records SMS codes.
	 */
	private static final String SALARY = "6230520000000000011";
	private static final String HOME = "6230520000000000029";
	private static final String MOBILE = "13800000001";

	// ------------------------------------------------------------------ mobile recharge

	@Test
	public void mobileRechargeIsPaidFromTheChosenAccount() {
		Activity confirm = rechargeConfirm(MOBILE);
		assertEquals("50元", text(confirm, R.id.mobile_recharge_confirm_showamt));
		// The 50-yuan face value costs 49.80 from the account, so SALARY drops from 25680.50 to
		// 25630.70.
		assertEquals("49.80元", text(confirm, R.id.mobile_recharge_confirm_payamt));
		chooseAccount(confirm, R.id.tablerow_acct, SALARY);
		payRecharge(confirm, "123456");
		ActivityChargeOK ok = nextScreen(confirm);
		assertEquals("充值成功", text(ok, R.id.charge_ok_title));
		assertEquals(MOBILE, text(ok, R.id.chargeok_mobile));
		assertEquals(SALARY, text(ok, R.id.chargeok_acct));
		assertEquals("49.80元", text(ok, R.id.chargeok_pay));
		assertEquals(new BigDecimal("25630.70"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void rechargeMistakesShowTheAppsMessages() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "手机充值");
		Activity check = follow(login);
		click(check.findViewById(R.id.mobile_next_button));
		// The empty and ten-digit numbers are checked right after the click without waiting,
		// whereas the carrier check needs waitFor because its answer arrives later.
		assertEquals("手机号不能为空", latestDialogMessage());
		type(check, R.id.mobile_recharge_num, "1380000000");
		click(check.findViewById(R.id.mobile_next_button));
		assertEquals("手机号长度为11位", latestDialogMessage());
		type(check, R.id.mobile_recharge_num, "12000000001");
		click(check.findViewById(R.id.mobile_next_button));
		waitFor("the carrier check", () -> "暂不支持该手机号码充值".equals(latestDialogMessage()));

		type(check, R.id.mobile_recharge_num, MOBILE);
		click(check.findViewById(R.id.mobile_next_button));
		Activity select = nextScreen(check);
		click(select.findViewById(R.id.mobile_next_button));
		// Each screen blocks the next step until its input is present: a face value here, then an
		// account and a six-digit payment password on the confirmation.
		assertEquals("请选择充值面额", latestDialogMessage());
		shadowOf((ListView) select.findViewById(R.id.mobile_recharge_list_view)).performItemClick(0);
		click(select.findViewById(R.id.mobile_next_button));
		Activity confirm = nextScreen(select);
		click(confirm.findViewById(R.id.mobile_recharge_confirm_button));
		assertEquals("账号不能为空", latestDialogMessage());
		chooseAccount(confirm, R.id.tablerow_acct, SALARY);
		type(confirm, R.id.mobile_recharge_confirm_password, "123");
		click(confirm.findViewById(R.id.mobile_recharge_confirm_button));
		assertEquals("交易密码长度为6位", latestDialogMessage());

		// A wrong password lands on the failure page with the server's message and leaves SALARY
		// at its starting 25680.50.
		payRecharge(confirm, "654321");
		ActivityChargeFail fail = nextScreen(confirm);
		assertEquals("交易密码错误", text(fail, R.id.charge_fail_msg));
		assertEquals(new BigDecimal("25680.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void unconfirmedRechargeOpensTheTimeoutPage() {
		// Marking MOBILE as unconfirmed makes the payment end on the timeout page, yet the money
		// is still taken: HOME goes from 3120.00 to 3070.20 and one payment is recorded.
		server.bank.unconfirmedPayees.add(MOBILE);
		Activity confirm = rechargeConfirm(MOBILE);
		chooseAccount(confirm, R.id.tablerow_acct, HOME);
		payRecharge(confirm, "123456");
		assertTrue(nextScreen(confirm) instanceof ActivityChargeTimeOut);
		assertEquals(new BigDecimal("3070.20"), server.bank.accounts.get(HOME).balance);
		assertEquals(1, server.bank.payments.size());
	}

	// ------------------------------------------------------------------ bill payment

	@Test
	public void electricityBillIsPaidFromTheChosenAccount() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_1));
		Activity electric = follow(menu);
		click(electric.findViewById(R.id.paytype));
		// A usage type must be picked from the dialog before the number is submitted; without one
		// the submit is refused, as billMistakesShowTheAppsMessages shows.
		chooseInDialog(0);
		type(electric, R.id.payNb, "4100200301");
		click(electric.findViewById(R.id.btn_ok));
		ActivityPayElectricFirst first = nextScreen(electric);
		// The first screen shows the holder, the arrears state and 215.70 owed; paying all of it
		// takes HOME from 3120.00 to 2904.30 and clears the bill.
		assertShows(first, "张三", "欠费", "215.70元");
		chooseAccount(first, R.id.payacct, HOME);
		type(first, R.id.paymoney, "215.70");
		click(first.findViewById(R.id.btn_ok));
		ActivityPayMentOK ok = payBill(nextScreen(first), "123456");
		assertShows(ok, "缴费成功", "4100200301", HOME, "215.70元");
		assertEquals(new BigDecimal("2904.30"), server.bank.accounts.get(HOME).balance);
		assertEquals(new BigDecimal("0.00"), server.bank.bill("electric", "4100200301").owed);
	}

	@Test
	public void mobileBillGoesThroughItsOwnFirstScreen() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_0));
		Activity mobile = follow(menu);
		click(mobile.findViewById(R.id.btn_ok));
		assertEquals("请输入手机号码", latestDialogMessage());
		type(mobile, R.id.payNb, MOBILE);
		click(mobile.findViewById(R.id.btn_ok));
		ActivityPayMobileFirst first = nextScreen(mobile);
		// The holder's name appears with its first character replaced by an asterisk.
		assertShows(first, MOBILE, "*三");
		chooseAccount(first, R.id.payacct, SALARY);
		assertEquals(SALARY, text(first, R.id.payacct));
		type(first, R.id.paymoney, "20");
		click(first.findViewById(R.id.btn_ok));
		ActivityPayMentOK ok = payBill(nextScreen(first), "123456");
		assertShows(ok, "缴费成功", MOBILE, "20.00元");
		// Paying 20 takes SALARY from 25680.50 to 25660.50 and leaves 16.50 owed on the bill.
		assertEquals(new BigDecimal("25660.50"), server.bank.accounts.get(SALARY).balance);
		assertEquals(new BigDecimal("16.50"), server.bank.bill("mobile", MOBILE).owed);
	}

	@Test
	public void waterBillPaysTheTotalDueOnly() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_2));
		Activity water = follow(menu);
		click(water.findViewById(R.id.paytype));
		chooseInDialog(1);
		type(water, R.id.payNb, "0734000256");
		click(water.findViewById(R.id.btn_ok));
		// Number 0734000256 under type 1 owes nothing, so only a dialog appears and no further
		// screen is started.
		waitFor("the bill", () -> "您暂无欠费，不需要进行缴费".equals(latestDialogMessage()));
		assertNull(shadowOf(water).peekNextStartedActivity());

		click(water.findViewById(R.id.paytype));
		chooseInDialog(0);
		type(water, R.id.payNb, "0731000128");
		click(water.findViewById(R.id.btn_ok));
		ActivityPayElectricFirst first = nextScreen(water);
		// For water the amount is fixed to the total due and the field is disabled, so no amount
		// is typed; paying 85.50 leaves SALARY at 25595.00.
		assertEquals("85.50元", text(first, R.id.paymoney));
		assertFalse(first.findViewById(R.id.paymoney).isEnabled());
		chooseAccount(first, R.id.payacct, SALARY);
		click(first.findViewById(R.id.btn_ok));
		payBill(nextScreen(first), "123456");
		assertEquals(new BigDecimal("25595.00"), server.bank.accounts.get(SALARY).balance);
		assertEquals(new BigDecimal("0.00"), server.bank.bill("water", "0731000128").owed);
	}

	@Test
	public void cardBillRepaysTheCreditCard() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_3));
		Activity card = follow(menu);
		type(card, R.id.credit_number, "6259650000000011");
		type(card, R.id.credit_number_confirm, "6259650000000012");
		click(card.findViewById(R.id.btn_ok));
		// The card number must be typed twice identically before the payer account is checked at
		// all.
		assertEquals("两次输入的信用卡号不一致", latestDialogMessage());
		type(card, R.id.credit_number_confirm, "6259650000000011");
		click(card.findViewById(R.id.btn_ok));
		assertEquals("请选择付款账号", latestDialogMessage());
		chooseAccount(card, R.id.paytype, SALARY);
		type(card, R.id.payNb, "100");
		click(card.findViewById(R.id.btn_ok));
		Activity confirm = nextScreen(card);
		assertShows(confirm, "他行信用卡号:", "100.00元");
		payBill(confirm, "123456");
		// Repaying 100 brings the card's owed amount to 8520.00 and takes SALARY from 25680.50 to
		// 25580.50.
		assertEquals(new BigDecimal("8520.00"), server.bank.creditCards.get("6259650000000011").owed);
		assertEquals(new BigDecimal("25580.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void billMistakesShowTheAppsMessages() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_1));
		Activity electric = follow(menu);
		type(electric, R.id.payNb, "4100200302");
		click(electric.findViewById(R.id.btn_ok));
		// Submitting before a usage type is chosen is refused at once; with type 0 chosen, the
		// server refuses 4100200302 as not matching that type.
		assertEquals("请选择用电类型", latestDialogMessage());
		click(electric.findViewById(R.id.paytype));
		chooseInDialog(0);
		click(electric.findViewById(R.id.btn_ok));
		waitFor("the bill", () -> "用电类型与用户编号不符".equals(latestDialogMessage()));

		type(electric, R.id.payNb, "4100200301");
		click(electric.findViewById(R.id.btn_ok));
		ActivityPayElectricFirst first = nextScreen(electric);
		click(first.findViewById(R.id.btn_ok));
		assertEquals("请选择付款账号", latestDialogMessage());
		chooseAccount(first, R.id.payacct, HOME);
		type(first, R.id.paymoney, "100");
		click(first.findViewById(R.id.btn_ok));
		// An amount below the 215.70 due is refused; the electricity screen accepts the total or
		// more, unlike water, where the amount is fixed.
		assertEquals("缴费金额需大于或等于应缴费金额总计", latestDialogMessage());
		type(first, R.id.paymoney, "215.70");
		click(first.findViewById(R.id.btn_ok));
		Activity confirm = nextScreen(first);
		click(confirm.findViewById(R.id.btn_ok));
		assertEquals("请输入交易密码", latestDialogMessage());
		type(confirm, R.id.inner_msg_pass, "654321");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.btn_ok));
		// A wrong password shows the bank's message; pressing OK closes the confirmation screen,
		// and neither HOME nor the bill changes.
		waitFor("the payment reply", () -> "交易密码错误".equals(latestDialogMessage()));
		pressOk();
		assertTrue(confirm.isFinishing());
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(HOME).balance);
		assertEquals(new BigDecimal("215.70"), server.bank.bill("electric", "4100200301").owed);
	}

	// ------------------------------------------------------------------ saved payment numbers

	@Test
	public void savedNumbersAreAddedPickedAndDeleted() {
		Activity menu = paymentMenu();
		click(menu.findViewById(R.id.credit_4));
		Activity manager = follow(menu);
		click(manager.findViewById(R.id.credit_1));
		Activity list = follow(manager);
		ListView numbers = (ListView) list.findViewById(R.id.acctChildListviewleft);
		// Customer 100000001 starts with one saved electricity number, 4100200301; the list fills
		// after a server reply, hence the wait.
		waitFor("the saved numbers", () -> numbers.getCount() == 1);

		click(list.findViewById(R.id.add));
		Activity add = follow(list);
		type(add, R.id.number_mobile, "4100200302");
		type(add, R.id.number_mobile_confirm, "4100200320");
		click(add.findViewById(R.id.btn_ok));
		// The add screen needs matching numbers, then a holder name and a usage type, before it
		// saves and finishes.
		assertEquals("两次输入的电力用户号不一致", latestDialogMessage());
		type(add, R.id.number_mobile_confirm, "4100200302");
		click(add.findViewById(R.id.btn_ok));
		assertEquals("请输入户名", latestDialogMessage());
		type(add, R.id.mobile_gather_name, "王五");
		click(add.findViewById(R.id.electrictype));
		chooseInDialog(1);
		click(add.findViewById(R.id.btn_ok));
		waitFor("the number saved", add::isFinishing);
		// The finished add screen's result is passed back to the list screen, after which the list
		// shows two numbers, with 王五 on row 1.
		deliverResult(add, list);
		waitFor("the list again", () -> numbers.getCount() == 2);
		assertNotNull(findText(numbers.getAdapter().getView(1, null, numbers), "王五"));

		// Tapping row 0 opens 4100200301 for deletion; afterwards both the list and the server
		// hold only 4100200302.
		shadowOf(numbers).performItemClick(0);
		Activity delete = follow(list);
		assertEquals("4100200301", text(delete, R.id.rightup));
		click(delete.findViewById(R.id.more_button));
		waitFor("the number deleted", delete::isFinishing);
		deliverResult(delete, list);
		waitFor("the list again", () -> numbers.getCount() == 1);
		assertEquals(1, server.bank.payNumbersOf(server.bank.customers.get("100000001"), "electric").size());

		click(menu.findViewById(R.id.credit_1));
		Activity electric = follow(menu);
		// Picking a saved number from the payment screen fills in both the number and the usage
		// type given when it was added; index 1 shows as 农网.
		click(electric.findViewById(R.id.select_button));
		Activity saved = follow(electric);
		ListView pick = (ListView) saved.findViewById(R.id.acctChildListviewleft);
		waitFor("the saved numbers", () -> pick.getCount() == 1);
		shadowOf(pick).performItemClick(0);
		deliverResult(saved, electric);
		assertEquals("4100200302", text(electric, R.id.payNb));
		assertEquals("农网", text(electric, R.id.paytype));
	}

	// ------------------------------------------------------------------ steps

	/** Logs in, checks the number, takes the 50-yuan offer; returns the confirmation screen. */
	private Activity rechargeConfirm(String mobile) {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "手机充值");
		Activity check = follow(login);
		type(check, R.id.mobile_recharge_num, mobile);
		click(check.findViewById(R.id.mobile_next_button));
		Activity select = nextScreen(check);
		assertEquals("中国移动", text(select, R.id.mobile_recharge_select_operator));
		ListView offers = (ListView) select.findViewById(R.id.mobile_recharge_list_view);
		assertEquals(3, offers.getCount());
		shadowOf(offers).performItemClick(1);
		click(select.findViewById(R.id.mobile_next_button));
		return nextScreen(select);
	}

	private void payRecharge(Activity confirm, String password) {
		type(confirm, R.id.mobile_recharge_confirm_password, password);
		// The SMS code is read from what the server recorded for MOBILE, so this step works only
		// while the customer's phone number is MOBILE.
		type(confirm, R.id.charge_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.mobile_recharge_confirm_button));
	}

	private Activity paymentMenu() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "缴费通");
		return follow(login);
	}

	/** Types the payment password and the SMS code into the bill confirmation; returns the result screen. */
	private <T extends Activity> T payBill(Activity confirm, String password) {
		type(confirm, R.id.inner_msg_pass, password);
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.btn_ok));
		return nextScreen(confirm);
	}
}
