/*
 * Drives the Alipay order-payment and quick-pay sign-up screens and the service sign-up screens
 * under Robolectric against the test server. It checks screen text, account balances and the
 * sign-up records kept in the server's ServiceBook. Helpers log in, open a menu entry by its label
 * and walk to the form. orderConfirm clears server.bank.smsSent before each request, so the code
 * later read from it belongs to that request; confirmWith then types the password and code and
 * taps the OK button. signUps turns each record into "mobile|single|day", so whole record lists
 * can be compared as strings.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import bankserver.ServiceBook;

import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.ui.Alipay.ActivityAliapaySupposConfirm;
import com.bridetor.henan.ui.Alipay.ActivityAlipayConfirm;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessDeSign;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignConfirmNext;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignConfirm_Sms;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignFirstSms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alipay order payment and quick-pay sign-up (支付宝), service sign-ups (签约管理). */
@RunWith(RobolectricTestRunner.class)
public class AlipaySigningTest extends BankTestBase {
	/**
	 * CARD belongs to customer 100000001, and ALIPAY is the account that order payments credit.
	 * MOBILE is the number whose SMS codes the server records in smsSent.
	 */
	private static final String CARD = "6230520000000000011";
	private static final String ALIPAY = "6230520000000900037";
	private static final String MOBILE = "13800000001";

	/**
	 * BigDecimal.equals compares scale as well as value, so expected balances are written with two
	 * decimals, as in 25580.50.
	 */
	private BigDecimal balance(String account) {
		return server.bank.accounts.get(account).balance;
	}

	private List<String> signUps(String card, String kind) {
		List<String> found = new ArrayList<>();
		for (ServiceBook.SignUp u : server.bank.serviceBook().signUpsOf(card, kind)) {
			// The expected lists show empty fields as nothing between the bars; an SMS sign-up
			// holding only a mobile reads "13800000001||".
			found.add(u.mobile + "|" + u.singleMax + "|" + u.dayMax);
		}
		return found;
	}

	/** 支付宝, then the menu entry: 0 order payment, 1 quick-pay sign-up. */
	private Activity alipayMenu(String customer, String password, int entry) {
		ActivityLogin login = loggedIn(customer, password);
		openMenu(login, "支付宝");
		Activity menu = follow(login);
		// Entry 0 picks order payment; any other value picks quick-pay sign-up.
		click(menu.findViewById(entry == 0 ? R.id.alipay_menu0 : R.id.alipay_menu1));
		return follow(menu);
	}

	/** Types the amount, taps 下一步 and returns the confirm screen once its SMS code has come. */
	private ActivityAlipayConfirm orderConfirm(Activity pay, String amount) {
		// Clearing smsSent first means the code found there afterwards was sent for this request.
		server.bank.smsSent.clear();
		type(pay, R.id.order_transfer_money, amount);
		click(pay.findViewById(R.id.order_confirm_next_button));
		ActivityAlipayConfirm confirm = follow(pay);
		// The wait also ends on a dialog, so a refused request, such as 30000 against a balance of
		// 25680.50, returns at once instead of hanging.
		waitFor("the SMS code request", () -> server.bank.smsSent.containsKey(MOBILE) || latestDialogMessage() != null);
		shadowOf(Looper.getMainLooper()).idle();
		return confirm;
	}

	private static void confirmWith(Activity confirm, int passId, int codeId, int okId, String password, String code) {
		type(confirm, passId, password);
		type(confirm, codeId, code);
		click(confirm.findViewById(okId));
	}

	@Test
	public void alipayOrderPaymentPaysAlipay() {
		Activity pay = alipayMenu("100000001", "abc123", 0);
		pickAccount(pay, R.id.tablerow_num);
		assertEquals(CARD, text(pay, R.id.order_pay_num));
		click(pay.findViewById(R.id.tablerow_bal));
		waitFor("the balance", () -> text(pay, R.id.order_remain).endsWith("元"));
		assertEquals("25,680.50元", text(pay, R.id.order_remain));

		ActivityAlipayConfirm confirm = orderConfirm(pay, "100");
		assertEquals(CARD, text(confirm, R.id.alipay_msg_payacct));
		assertEquals("100.00元", text(confirm, R.id.alipay_msg_transamt));
		confirmWith(confirm, R.id.alipay_msg_pass, R.id.alipay_msg_yanzheng, R.id.alipay_confirm_ok, "123456", server.bank.smsSent.get(MOBILE));
		Activity ok = nextScreen(confirm);
		assertTrue(ok instanceof ActivityInnerTransferOK);
		assertEquals(CARD, text(ok, R.id.inner_ok_payacct));
		assertEquals("100.00元", text(ok, R.id.inner_ok_transamt));
		// The payment moves 100.00: 25680.50 - 100 = 25580.50 on the card, and ALIPAY goes from
		// 0.00 to 100.00.
		assertEquals(new BigDecimal("25580.50"), balance(CARD));
		assertEquals(new BigDecimal("100.00"), balance(ALIPAY));
	}

	@Test
	public void orderPaymentChecksTheForm() {
		Activity pay = alipayMenu("100000001", "abc123", 0);
		type(pay, R.id.order_transfer_money, "100");
		click(pay.findViewById(R.id.order_confirm_next_button));
		// The missing account is reported before any amount check.
		assertEquals("请选择付款账户", latestDialogMessage());
		pickAccount(pay, R.id.tablerow_num);
		// Each pair is input and expected message: empty, over the 2000000 limit, more than two
		// decimals, a leading dot, and zero. The input is also the assertion label, so a failure
		// names its case.
		String[][] cases = {{"", "请输入你要支付的金额"}, {"2000001", "转账金额必须小于2000000元"}, {"1.234", "最小单位必须为分"}, {".5", "输入金额有误"},
				{"2000001.5", "转账金额必须小于2000000元"}, {"0", "转账金额不能为0元"}};
		for (String[] c : cases) {
			type(pay, R.id.order_transfer_money, c[0]);
			click(pay.findViewById(R.id.order_confirm_next_button));
			assertEquals(c[0], c[1], latestDialogMessage());
		}
		// The field ends empty although "0" was typed last, and no screen was started by any
		// refused case.
		assertEquals("", text(pay, R.id.order_transfer_money));
		assertEquals(null, shadowOf(pay).peekNextStartedActivity());
	}

	@Test
	public void orderPaymentRefusedOrUnconfirmed() {
		Activity pay = alipayMenu("100000001", "abc123", 0);
		pickAccount(pay, R.id.tablerow_num);
		orderConfirm(pay, "30000");
		assertEquals("账户余额不足", latestDialogMessage());

		ActivityAlipayConfirm confirm = orderConfirm(pay, "100");
		confirmWith(confirm, R.id.alipay_msg_pass, R.id.alipay_msg_yanzheng, R.id.alipay_confirm_ok, "12345", "000000");
		// A five-digit password is refused locally; the wrong six-digit one goes to the server and
		// leads to the fail screen with the balance unchanged.
		assertEquals("交易密码为6位", latestDialogMessage());
		confirmWith(confirm, R.id.alipay_msg_pass, R.id.alipay_msg_yanzheng, R.id.alipay_confirm_ok, "654321", server.bank.smsSent.get(MOBILE));
		Activity fail = nextScreen(confirm);
		assertTrue(fail instanceof ActivityInnerTransferFail);
		assertEquals("交易密码错误", text(fail, R.id.inner_fail_msg));
		assertEquals(new BigDecimal("25680.50"), balance(CARD));

		// With ALIPAY marked unconfirmed the outcome is the timeout screen: the card is still
		// debited to 25580.50 while ALIPAY stays at 0.00.
		server.bank.unconfirmedPayees.add(ALIPAY);
		ActivityAlipayConfirm again = orderConfirm(pay, "100");
		confirmWith(again, R.id.alipay_msg_pass, R.id.alipay_msg_yanzheng, R.id.alipay_confirm_ok, "123456", server.bank.smsSent.get(MOBILE));
		assertTrue(nextScreen(again) instanceof ActivityTransTimeOut);
		assertEquals(new BigDecimal("25580.50"), balance(CARD));
		assertEquals(new BigDecimal("0.00"), balance(ALIPAY));
	}

	@Test
	public void quickPaySignUpSignsTheCard() {
		Activity terms = alipayMenu("100000001", "abc123", 1);
		click(terms.findViewById(R.id.btnOk));
		Activity form = follow(terms);
		click(form.findViewById(R.id.apliay_confirm_next_button));
		assertEquals("请选择签约账户", latestDialogMessage());
		pickAccount(form, R.id.tablerow_num);
		type(form, R.id.apliay_gather_num, "zhangsan@example.com");
		type(form, R.id.apliay_single_money, "0");
		click(form.findViewById(R.id.apliay_confirm_next_button));
		// A zero single limit is refused locally; 500 and 2000 pass, and the confirm screen shows
		// the chosen card.
		assertEquals("单笔限额不能为0元", latestDialogMessage());
		type(form, R.id.apliay_single_money, "500");
		type(form, R.id.apliay_day_money, "2000");
		type(form, R.id.apliay_phonenum, MOBILE);
		click(form.findViewById(R.id.apliay_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertTrue(confirm instanceof ActivityAliapaySupposConfirm);
		assertEquals(CARD, text(confirm, R.id.alipay_msg_supposacct));
		confirmWith(confirm, R.id.inner_msg_pass, R.id.inner_msg_yanzheng, R.id.inner_confirm_ok, "123456", server.bank.smsSent.get(MOBILE));
		Activity ok = nextScreen(confirm);
		assertTrue(ok instanceof ActivityInnerTransferOK);
		assertEquals(CARD, text(ok, R.id.inner_ok_payacct));
		// The Alipay login typed into apliay_gather_num is stored in the record's mobile slot with
		// both limits empty, and signing moves no money.
		assertEquals(List.of("zhangsan@example.com||"), signUps(CARD, ServiceBook.ALIPAY));
		assertEquals(new BigDecimal("25680.50"), balance(CARD));
	}

	/** 签约管理, agree, then the menu row (0 SMS alerts .. 3 UnionPay transfer) and the first account. */
	private Activity signFirst(String customer, String password, int row) {
		ActivityLogin login = loggedIn(customer, password);
		openMenu(login, "签约管理");
		Activity agree = follow(login);
		((CheckBox) agree.findViewById(R.id.agreebox)).setChecked(true);
		click(agree.findViewById(R.id.btnOk));
		Activity menu = follow(agree);
		// The menu row picks the service; account row 0 is then the card whose screen is returned.
		shadowOf((ListView) menu.findViewById(R.id.acctMagList)).performItemClick(row);
		Activity accounts = nextScreen(menu);
		shadowOf((ListView) accounts.findViewById(R.id.accountListview)).performItemClick(0);
		return follow(accounts);
	}

	/** From the SMS alerts screen of the card, taps 签约 and returns the confirm screen. */
	private Activity smsConfirm() {
		Activity first = signFirst("100000001", "abc123", 0);
		assertTrue(first instanceof ActivityBussinessSignFirstSms);
		ListView mobiles = first.findViewById(R.id.acctMagList);
		// The signed mobiles load asynchronously; each list item is a map whose RightItemText is
		// the mobile.
		waitFor("the signed mobiles", () -> mobiles.getCount() > 0);
		assertEquals(MOBILE, ((java.util.Map<?, ?>) mobiles.getItemAtPosition(0)).get("RightItemText"));
		click(first.findViewById(R.id.acct_del_button));
		Activity confirm = nextScreen(first);
		assertTrue(confirm instanceof ActivityBussinessSignConfirm_Sms);
		assertEquals(CARD, text(confirm, R.id.acct_del_num));
		return confirm;
	}

	private static void signSms(Activity confirm, String mobile, String again, String password, String code) {
		type(confirm, R.id.sign_mobile, mobile);
		type(confirm, R.id.sign_mobile_confirm, again);
		type(confirm, R.id.sign_mobile_pass, password);
		type(confirm, R.id.sign_mobile_yanzheng, code);
		click(confirm.findViewById(R.id.acct_del_button));
	}

	@Test
	public void smsAlertSignUpAddsTheMobile() {
		Activity confirm = smsConfirm();
		// The code is read from smsSent under MOBILE, the number already signed, not under the new
		// mobile being added.
		signSms(confirm, "13700000007", "13700000007", "123456", server.bank.smsSent.get(MOBILE));
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("签约成功", latestDialogMessage());
		answerDialog();
		assertTrue(confirm.isFinishing());
		// Success finishes the confirm screen with finishCode, and the card now has both mobiles
		// signed for SMS alerts.
		assertEquals(ActivityBussinessSignFirstSms.finishCode, shadowOf(confirm).getResultCode());
		assertEquals(List.of(MOBILE + "||", "13700000007||"), signUps(CARD, ServiceBook.SMS));
	}

	@Test
	public void smsAlertSignUpChecksMobileAndPassword() {
		Activity confirm = smsConfirm();
		signSms(confirm, "13700000007", "13700000008", "123456", "000000");
		// Mismatched mobile entries are refused locally, before the password is checked.
		assertEquals("两次输入手机号码不一致", latestDialogMessage());
		signSms(confirm, "13700000007", "13700000007", "654321", server.bank.smsSent.get(MOBILE));
		waitFor("the reply", () -> "交易密码错误".equals(latestDialogMessage()));
		answerDialog();
		assertTrue(confirm.isFinishing());
		// After the wrong password the screen still closes, yet only the original mobile stays
		// signed.
		assertEquals(List.of(MOBILE + "||"), signUps(CARD, ServiceBook.SMS));
	}

	@Test
	public void phonePaymentSignUpChecksLimits() {
		Activity first = signFirst("100000001", "abc123", 1);
		click(first.findViewById(R.id.acct_del_button));
		// An empty single limit is refused first; 6000 against a day limit of 5000 is then refused
		// as larger than the daily limit.
		assertEquals("请输入单笔限额", latestDialogMessage());
		type(first, R.id.sign_unionpay_outer_single, "6000");
		type(first, R.id.sign_unionpay_outer_day, "5000");
		click(first.findViewById(R.id.acct_del_button));
		waitFor("the reply", () -> "单笔限额不能大于单日限额".equals(latestDialogMessage()));
		type(first, R.id.sign_unionpay_outer_single, "1000");
		click(first.findViewById(R.id.acct_del_button));
		Activity confirm = nextScreen(first);
		assertTrue(confirm instanceof ActivityBussinessSignConfirmNext);
		assertEquals("1000", text(confirm, R.id.amt_single));
		assertEquals("5000", text(confirm, R.id.amt_day));
		confirmWith(confirm, R.id.inner_msg_pass, R.id.inner_msg_yanzheng, R.id.inner_confirm_ok, "123456", server.bank.smsSent.get(MOBILE));
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("签约成功", latestDialogMessage());
		// A phone-payment record has no mobile, only its two limits.
		assertEquals(List.of("|1000|5000"), signUps(CARD, ServiceBook.PHONE));
	}

	@Test
	public void signedPhonePaymentOpensCancel() {
		// Customer 100000002's account is already signed for phone payment, so the screen from
		// signFirst leads straight on to the cancel screen.
		Activity first = signFirst("100000002", "pass888", 1);
		Activity cancel = nextScreen(first);
		assertTrue(cancel instanceof ActivityBussinessDeSign);
		assertEquals("6230520000000000045", text(cancel, R.id.acct_del_num));
		assertEquals("5000.00元", text(cancel, R.id.single));
		assertEquals("20000.00元", text(cancel, R.id.day));
		assertEquals("该账户已签约电话银行，如撤约请点击撤约按钮，否则返回。", text(cancel, R.id.tishiTextView));
		click(cancel.findViewById(R.id.acct_del_button));
		assertEquals("确定要撤销吗", latestDialogMessage());
		// The first answer confirms the "are you sure" dialog; the second dismisses the success
		// message.
		answerDialog();
		waitFor("the reply", () -> "撤约成功".equals(latestDialogMessage()));
		answerDialog();
		assertEquals(ActivityBussinessDeSign.resultCode, shadowOf(cancel).getResultCode());
		// After cancelling, the account has no phone-payment sign-ups left.
		assertEquals(List.of(), signUps("6230520000000000045", ServiceBook.PHONE));
	}
}
