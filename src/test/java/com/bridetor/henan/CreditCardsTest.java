/*
 * Logs in as customer 100000001, opens the credit-card menu and walks each entry through the card
 * list to its form. Every test checks both what the screens show and the state the server holds:
 * what a card owes, account balances, auto-repayment settings and card status. The private steps
 * near the end hold the route to each form. cardList waits for the bank's two-card list, and
 * confirm fills the payment password with the SMS code read from the server's record of sent
 * messages.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.ui.credit.ActivityCreditCardListDetails;

import bankserver.Bank;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Credit cards (信用卡): the credit menu's entries, each through the card list. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsTest extends BankTestBase {

	/**
	 * GOLD is row 0 and PLAIN is row 1 of this customer's card list. SALARY and HOME are the
	 * customer's current accounts used to pay or receive.
	 */
	private static final String GOLD = "6259650000000011";
	private static final String PLAIN = "6259650000000029";
	private static final String SALARY = "6230520000000000011";
	private static final String HOME = "6230520000000000029";

	@Test
	public void cardDetailsShowTheBanksFigures() {
		// Entry credit_0 shows the card list. Opening a card then shows its details, as the
		// server's figures.
		Activity cards = cardList(creditMenu(), R.id.credit_0);
		assertShows(cards, GOLD, "金卡", PLAIN, "普卡");
		openCard(cards, 0);
		ActivityCreditCardListDetails details = nextScreen(cards);
		// These figures come from the server's data for GOLD, such as a 50000.00 limit and 8620.00
		// owed.
		assertShows(details, GOLD, "50000.00元", "41380.00元", "20000.00元", "5号", "8620.00元");
	}

	@Test
	public void statementsUnbilledAndBilled() {
		Activity menu = creditMenu();
		Activity cards = cardList(menu, R.id.credit_1);
		openCard(cards, 0);
		Activity unbilled = follow(cards);
		ListView entries = (ListView) unbilled.findViewById(R.id.acctChildListviewleft);
		// The entries arrive in the bank's reply, so the wait is for both rows.
		waitFor("the unbilled entries", () -> entries.getCount() == 2);
		assertShows(unbilled, "520.00元", "郑州丹尼斯百货", "网上支付 美团外卖");
		// Row 1 is the 480.00 entry. Its details screen is started without waiting for another
		// reply.
		shadowOf(entries).performItemClick(1);
		assertShows(follow(unbilled), "2024-02-14", "480.00元", "0011");

		cards = cardList(menu, R.id.credit_2);
		openCard(cards, 0);
		Activity month = follow(cards);
		click(month.findViewById(R.id.btn_ok));
		// Without a month, the app prompts locally and sends nothing.
		assertEquals("请选择账单月", latestDialogMessage());
		pickMonth(month, 2024, 2);
		click(month.findViewById(R.id.btn_ok));
		// February 2024 has a statement: 7650.00 minus 30.00 gives 7620.00, and 762.00 is listed
		// with it.
		assertShows(nextScreen(month), "24年02月", "7650.00元", "-30.00元", "7620.00元", "762.00元", "2024-02-25");
		pickMonth(month, 2023, 12);
		click(month.findViewById(R.id.btn_ok));
		// The server has no December 2023 statement. Confirming that message closes the month
		// screen.
		waitFor("the statement reply", () -> "该月无账单".equals(latestDialogMessage()));
		pressOk();
		assertTrue(month.isFinishing());
	}

	@Test
	public void manualRepaymentLowersWhatTheCardOwes() {
		Activity repay = repaymentForm();
		// The form opens with what the gold card owes, the same 8620.00 the details screen shows.
		assertEquals("8620.00元", text(repay, R.id.billdate));
		chooseAccount(repay, R.id.payacct, SALARY);
		click(repay.findViewById(R.id.payacct_yuer));
		// Tapping the balance field asks the bank. The figure is shown with a thousands separator.
		waitFor("the balance", () -> "25,680.50元".equals(text(repay, R.id.payacct_yuer)));
		type(repay, R.id.paymoney, "500");
		click(repay.findViewById(R.id.btn_ok));
		Activity confirm = nextScreen(repay);
		assertEquals("500元", text(confirm, R.id.paymoney));
		confirm(confirm, "123456");
		waitFor("the repayment reply", () -> "转账成功".equals(latestDialogMessage()));
		// 8620.00 − 500 = 8120.00 on the card, and 25680.50 − 500 = 25180.50 in the account.
		assertEquals(new BigDecimal("8120.00"), card(GOLD).owed);
		assertEquals(new BigDecimal("25180.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void repaymentMistakesShowTheAppsMessages() {
		Activity repay = repaymentForm();
		// The app checks the account first, then the amount, then (on the confirm screen) the
		// password. Each prompt appears before any request is sent.
		click(repay.findViewById(R.id.btn_ok));
		assertEquals("请选择还款账号", latestDialogMessage());
		chooseAccount(repay, R.id.payacct, SALARY);
		click(repay.findViewById(R.id.btn_ok));
		assertEquals("请输入还款金额", latestDialogMessage());
		type(repay, R.id.paymoney, "500");
		click(repay.findViewById(R.id.btn_ok));
		Activity confirm = nextScreen(repay);
		click(confirm.findViewById(R.id.btn_ok));
		assertEquals("交易密码不能为空", latestDialogMessage());
		confirm(confirm, "654321");
		waitFor("the repayment reply", () -> "交易密码错误".equals(latestDialogMessage()));
		// A wrong password leaves both sides as they started.
		assertEquals(new BigDecimal("8620.00"), card(GOLD).owed);
		assertEquals(new BigDecimal("25680.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void unconfirmedRepaymentOpensTheTimeoutPage() {
		// Payments to GOLD now go unconfirmed on the server.
		server.bank.unconfirmedPayees.add(GOLD);
		Activity repay = repaymentForm();
		chooseAccount(repay, R.id.payacct, SALARY);
		type(repay, R.id.paymoney, "500");
		click(repay.findViewById(R.id.btn_ok));
		Activity confirm = nextScreen(repay);
		confirm(confirm, "123456");
		ActivityTransTimeOut timeout = nextScreen(confirm);
		assertEquals("信用卡", text(timeout, R.id.trans_title));
		assertEquals("交易超时，请通过［转账查询］菜单查证交易结果", text(timeout, R.id.timeout));
		// The account is debited by 500, but the card's amount owed is unchanged, and the app
		// shows its timeout page instead of a result.
		assertEquals(new BigDecimal("25180.50"), server.bank.accounts.get(SALARY).balance);
		assertEquals(new BigDecimal("8620.00"), card(GOLD).owed);
	}

	@Test
	public void automaticRepaymentIsSignedModifiedAndCancelled() {
		Activity menu = creditMenu();
		Activity sign = autoSign(menu);
		// A card without automatic repayment shows only the apply section.
		assertEquals(View.VISIBLE, sign.findViewById(R.id.applyLinearLayout).getVisibility());
		assertEquals(View.GONE, sign.findViewById(R.id.modifyLinearLayout).getVisibility());
		assertEquals(View.GONE, sign.findViewById(R.id.yiLinearLayout).getVisibility());
		click(sign.findViewById(R.id.btn_apply));
		Activity agree = follow(sign);
		// The apply form opens from this screen's OK button.
		click(agree.findViewById(R.id.btnOk));
		Activity apply = follow(agree);
		chooseAccount(apply, R.id.payacct, HOME);
		click(apply.findViewById(R.id.btn_ok));
		// The repayment method is checked after the account has been chosen.
		assertEquals("请选择还款方式", latestDialogMessage());
		click(apply.findViewById(R.id.paytype));
		// Item 1 of the method dialog is stored as mode "M" and is later shown as 最低还款. Item 0 is
		// stored as "T".
		chooseInDialog(1);
		type(apply, R.id.inner_msg_pass, "123456");
		click(apply.findViewById(R.id.btn_ok));
		waitFor("the sign-up reply", () -> "绑定成功".equals(latestDialogMessage()));
		assertEquals(HOME, card(GOLD).autoAcct);
		assertEquals("M", card(GOLD).autoMode);

		// Reopening from the same menu fetches the card list and its sign-up state again, now
		// showing the binding.
		sign = autoSign(menu);
		assertEquals(View.GONE, sign.findViewById(R.id.applyLinearLayout).getVisibility());
		assertEquals(HOME, text(sign, R.id.lastmodify));
		assertEquals("最低还款", text(sign, R.id.spinner));
		click(sign.findViewById(R.id.btn_modify));
		Activity modify = follow(sign);
		chooseAccount(modify, R.id.payacct, SALARY);
		click(modify.findViewById(R.id.paytype));
		chooseInDialog(0);
		type(modify, R.id.inner_msg_pass, "123456");
		click(modify.findViewById(R.id.btn_ok));
		waitFor("the modify reply", () -> "绑定成功".equals(latestDialogMessage()));
		assertEquals(SALARY, card(GOLD).autoAcct);
		assertEquals("T", card(GOLD).autoMode);

		sign = autoSign(menu);
		click(sign.findViewById(R.id.btn_delet));
		Activity cancel = follow(sign);
		type(cancel, R.id.inner_msg_pass, "654321");
		click(cancel.findViewById(R.id.btn_ok));
		// A wrong password first leaves the binding in place. The right one then clears autoAcct
		// to an empty string.
		waitFor("the cancel reply", () -> "交易密码错误".equals(latestDialogMessage()));
		type(cancel, R.id.inner_msg_pass, "123456");
		click(cancel.findViewById(R.id.btn_ok));
		waitFor("the cancel reply", () -> "解绑成功".equals(latestDialogMessage()));
		assertEquals("", card(GOLD).autoAcct);
	}

	@Test
	public void lossReportMarksTheCardLost() {
		Activity menu = creditMenu();
		Activity loss = lossForm(menu);
		click(loss.findViewById(R.id.btn_ok));
		// An empty password is refused locally.
		assertEquals("请输入交易密码", latestDialogMessage());
		type(loss, R.id.inner_msg_pass, "654321");
		click(loss.findViewById(R.id.btn_ok));
		waitFor("the loss reply", () -> "交易密码错误".equals(latestDialogMessage()));
		// Confirming the wrong-password message closes the loss form, and the card keeps status
		// "C".
		pressOk();
		assertTrue(loss.isFinishing());
		assertEquals("C", card(PLAIN).status);

		// A fresh form from the same menu, reached again through the card list.
		Activity again = lossForm(menu);
		type(again, R.id.inner_msg_pass, "123456");
		click(again.findViewById(R.id.btn_ok));
		waitFor("the loss reply", () -> "信用卡挂失成功".equals(latestDialogMessage()));
		assertEquals("L", card(PLAIN).status);
	}

	@Test
	public void transferOutOfTheCardCreditsTheAccount() {
		Activity form = transferForm(creditMenu());
		chooseAccount(form, R.id.payacct, HOME);
		type(form, R.id.paymoney, "300");
		click(form.findViewById(R.id.btn_ok));
		// The confirm screen is started right away, without a bank reply, so follow is enough.
		Activity confirm = follow(form);
		assertEquals(HOME, text(confirm, R.id.payacct));
		assertEquals("300元", text(confirm, R.id.paymoney));
		// The confirm screen requests an SMS code when it opens. smsSent holds the code only after
		// that toast.
		waitFor("the SMS code", () -> "短信验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
		confirm(confirm, "123456");
		waitFor("the transfer reply", () -> "转账成功".equals(latestDialogMessage()));
		// Transferring out raises what the card owes, 8620.00 + 300 = 8920.00, and credits HOME,
		// 3120.00 + 300 = 3420.00.
		assertEquals(new BigDecimal("8920.00"), card(GOLD).owed);
		assertEquals(new BigDecimal("3420.00"), server.bank.accounts.get(HOME).balance);
	}

	@Test
	public void transferOutMistakesShowTheMessages() {
		Activity form = transferForm(creditMenu());
		chooseAccount(form, R.id.payacct, HOME);
		type(form, R.id.paymoney, "300");
		click(form.findViewById(R.id.btn_ok));
		Activity confirm = follow(form);
		waitFor("the SMS code", () -> "短信验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
		click(confirm.findViewById(R.id.btn_ok));
		assertEquals("交易密码不能为空", latestDialogMessage());
		confirm(confirm, "654321");
		waitFor("the transfer reply", () -> "交易密码错误".equals(latestDialogMessage()));
		pressOk();
		// After a wrong password the confirm screen closes, and the form is used again below.
		assertTrue(confirm.isFinishing());

		// 25000 is more than the card lets be transferred out, and the bank refuses it after the
		// confirm screen opens.
		type(form, R.id.paymoney, "25000");
		click(form.findViewById(R.id.btn_ok));
		follow(form);
		waitFor("the transfer reply", () -> "信用卡可转出额度不足".equals(latestDialogMessage()));
		assertEquals(new BigDecimal("8620.00"), card(GOLD).owed);
		// Neither refusal moved any money.
		assertEquals(new BigDecimal("3120.00"), server.bank.accounts.get(HOME).balance);
	}

	// ------------------------------------------------------------------ steps

	private Activity creditMenu() {
		// Customer 100000001, log-in password abc123. The customer's payment password in these
		// tests is 123456.
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "信用卡");
		// This picks up the screen the menu tap started, since loggedIn consumed the one the
		// log-in started.
		return follow(login);
	}

	/** Taps the menu entry and waits for the card list the bank sends. */
	private static Activity cardList(Activity menu, int entry) {
		click(menu.findViewById(entry));
		Activity cards = follow(menu);
		// The list fills only from the bank's reply. Both of the customer's cards must be present,
		// because tests open rows by index.
		waitFor("the card list", () -> ((ListView) cards.findViewById(R.id.accountListview)).getCount() == 2);
		return cards;
	}

	private static void openCard(Activity cards, int row) {
		// Row 0 opens GOLD and row 1 opens PLAIN.
		shadowOf((ListView) cards.findViewById(R.id.accountListview)).performItemClick(row);
	}

	/** 还款: the gold card, through the month screen that asks for its balance. */
	private Activity repaymentForm() {
		Activity cards = cardList(creditMenu(), R.id.credit_3);
		openCard(cards, 0);
		// The month screen asks for the card's balance, and its reply opens the repayment form, so
		// the wait covers that request.
		return nextScreen(follow(cards));
	}

	private static Activity autoSign(Activity menu) {
		Activity cards = cardList(menu, R.id.credit_5);
		openCard(cards, 0);
		Activity sign = follow(cards);
		// The status reply (MBS3001730) closes the loading dialog and shows the section it calls for.
		waitFor("the sign-up state", () -> !ShadowDialog.getLatestDialog().isShowing());
		return sign;
	}

	private static Activity lossForm(Activity menu) {
		Activity cards = cardList(menu, R.id.credit_4);
		openCard(cards, 1);
		return follow(cards);
	}

	private static Activity transferForm(Activity menu) {
		Activity cards = cardList(menu, R.id.credit_6);
		openCard(cards, 0);
		return follow(cards);
	}

	/** Types the payment password and the SMS code sent to 张三's mobile, and confirms. */
	private void confirm(Activity confirm, String password) {
		type(confirm, R.id.inner_msg_pass, password);
		// smsSent is keyed by mobile number. It is read just before typing, so the latest code
		// sent is used.
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.btn_ok));
	}

	/** Picks the statement month in the month picker that the month field opens. */
	private static void pickMonth(Activity month, int year, int monthOfYear) {
		click(month.findViewById(R.id.spinner));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from 0, hence monthOfYear − 1. The day is fixed at 1,
		// since only the month matters.
		picker.updateDate(year, monthOfYear - 1, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the screen's date listener fill its month field before the test presses OK.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Bank.CreditCard card(String number) {
		// The server's own card object is returned, so reads made after a reply see what the
		// transaction changed.
		return server.bank.creditCards.get(number);
	}
}
