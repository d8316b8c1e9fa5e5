/*
 * Drives the help-farmers cash withdrawal, its service-point look-up and common-point list, and
 * the card-less withdrawal booking, through their real screens against the test bank server held
 * by the base class. Each test logs in, walks screen to screen with follow for screens opened by a
 * tap and nextScreen where the screen appears only after the bank replies, then checks the shown
 * fields and, for money, the server's account and payment records. Bank replies arrive on their
 * own, so every check that follows one first waits with waitFor. The private helpers at the end
 * find list dialogs, pick rows and check message dialogs for all the tests.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bankserver.Bank;

import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawConfirm;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawFirst;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawQueryFirst;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawQueryList;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawals;
import com.bridetor.henan.ui.Appointment.ActivitywithdrawOK;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmers;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmersOK;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmersonfirm;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpMerchantqueryConfirm;
import com.bridetor.henan.ui.HelpFarmers.ActivityMerchantDel;
import com.bridetor.henan.ui.HelpFarmers.ActivityMerchantInquery;
import com.bridetor.henan.ui.HelpFarmers.ActivityNewMerchant;
import com.bridetor.henan.ui.HelpFarmers.ActivityProvinceInquery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 助农取款 (cash at a service point, and the points) and 无卡取款 (booking a card-less withdrawal). */
@RunWith(RobolectricTestRunner.class)
public class HelpFarmersWithdrawalTest extends BankTestBase {

	/**
	 * Paying account used by every test; throughout, password 123456 is accepted for it and 654321
	 * is rejected.
	 */
	private static final String SALARY = "6230520000000000011";

	@Test
	public void withdrawCashAtCommonPoint() {
		// The form opens with no account or point chosen; HF0001 is offered from the common-point
		// list, which these tests expect to start with HF0001 alone.
		ActivityHelpFarmers form = withdrawalForm();
		chooseAccount(form, R.id.tablerow_num, SALARY);
		click(form.findViewById(R.id.inner_spinner_gather));
		// Choosing a common point fills both the point number and its manager's name, checked
		// next.
		pickFromList("HF0001 中牟县刘集镇助农服务点");
		assertEquals("HF0001", text(form, R.id.help_merchant_num));
		assertEquals("王建国", text(form, R.id.inner_manage_name));
		type(form, R.id.inner_transfer_money, "300");
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityHelpFarmersonfirm confirm = follow(form);
		assertEquals(SALARY, text(confirm, R.id.inner_msg_payacct));
		// The confirm screen formats the typed 300 with two decimals and a unit.
		assertEquals("300.00元", text(confirm, R.id.inner_msg_transamt));
		assertEquals("中牟县刘集镇助农服务点", text(confirm, R.id.inner_msg_merchantnm));
		type(confirm, R.id.inner_msg_pass, "123456");
		click(confirm.findViewById(R.id.inner_confirm_ok));
		ActivityHelpFarmersOK ok = nextScreen(confirm);
		assertEquals(SALARY, text(ok, R.id.inner_ok_payacct));
		assertEquals("300.00元", text(ok, R.id.inner_ok_transamt));
		assertEquals("中牟县刘集镇助农服务点", text(ok, R.id.inner_ok_recnm));
		// The balance before any withdrawal is 25680.50, as the failing test shows, so 25680.50 -
		// 300 = 25380.50 proves exactly the withdrawn sum was debited.
		assertEquals(new BigDecimal("25380.50"), server.bank.accounts.get(SALARY).balance);
		// The newest payment is the last in the list, and it must carry the withdrawal's kind and
		// point number.
		Bank.Payment paid = server.bank.payments.get(server.bank.payments.size() - 1);
		assertEquals("助农取款", paid.kind);
		assertEquals("HF0001", paid.payNb);
	}

	@Test
	public void withdrawalChecksFormPointAndBank() {
		ActivityHelpFarmers form = withdrawalForm();
		// Form checks run in order with no bank call, so each missing field shows its own dialog
		// at once and needs no wait.
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("请选择付款账户");
		chooseAccount(form, R.id.tablerow_num, SALARY);
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("请选择取款点");

		// Tapping the point row instead of the list opens a look-up by point number.
		click(form.findViewById(R.id.tablerow_merchantNum));
		ActivityHelpMerchantqueryConfirm lookUp = follow(form);
		click(lookUp.findViewById(R.id.mobile_next_button));
		assertDialog("取款点编号不能为空");
		type(lookUp, R.id.mobile_recharge_num, "HF9999");
		click(lookUp.findViewById(R.id.mobile_next_button));
		// An unknown number is only rejected by the bank, so the dialog appears later and must be
		// waited for.
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertDialog("此取款点不存在");
		type(lookUp, R.id.mobile_recharge_num, "HF0004");
		click(lookUp.findViewById(R.id.mobile_next_button));
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		// A known point is shown for confirmation by name; pressing the positive button below
		// accepts it.
		assertTrue(latestDialogMessage().contains("孟津县会盟镇助农服务点"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the button's handler, which sets the look-up's result before
		// it is handed back.
		shadowOf(Looper.getMainLooper()).idle();
		// The look-up screen's result reaches the form only through deliverResult, after which the
		// form shows HF0004 and its manager.
		deliverResult(lookUp, form);
		assertEquals("HF0004", text(form, R.id.help_merchant_num));
		assertEquals("赵红梅", text(form, R.id.inner_manage_name));

		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("请输入取款金额");
		type(form, R.id.inner_transfer_money, "2500");
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityHelpFarmersonfirm confirm = follow(form);
		type(confirm, R.id.inner_msg_pass, "654321");
		// The wrong password is checked before the amount, so 2500 fails first on the password.
		click(confirm.findViewById(R.id.inner_confirm_ok));
		ActivityInnerTransferFail fail = nextScreen(confirm);
		assertEquals("助农取款", text(fail, R.id.fail_title));
		assertEquals("交易密码错误", text(fail, R.id.inner_fail_msg));
		// The confirm screen stays usable after a failure screen, so the same screen is retried
		// with the right password.
		type(confirm, R.id.inner_msg_pass, "123456");
		click(confirm.findViewById(R.id.inner_confirm_ok));
		fail = nextScreen(confirm);
		// With a valid password, 2500 exceeds the 2000.00 single-withdrawal limit.
		assertEquals("单笔取款不能超过2000.00元", text(fail, R.id.inner_fail_msg));
		// Balance still 25680.50: neither failed attempt debited anything.
		assertEquals(new BigDecimal("25680.50"), server.bank.accounts.get(SALARY).balance);
	}

	@Test
	public void findPointByPlaceAndKeepIt() {
		ActivityHelpFarmersMenu menu = helpFarmersMenu();
		click(menu.findViewById(R.id.help_farmers_merchant_query));
		ActivityMerchantInquery query = follow(menu);
		// The county can only be picked once a city is chosen; the first tap is refused with a
		// dialog.
		click(query.findViewById(R.id.tablerow_country));
		assertDialog("请先选择市");
		click(query.findViewById(R.id.tablerow_city));
		pickPlace(query, "郑州市");
		assertEquals("郑州市", text(query, R.id.help_merchant_city));
		click(query.findViewById(R.id.tablerow_country));
		// The county list depends on the city chosen just before, 郑州市 here.
		pickPlace(query, "巩义市");
		assertEquals("巩义市", text(query, R.id.help_merchant_country));
		// Searching lists the points in the chosen place; picking one opens its details.
		click(query.findViewById(R.id.inner_confirm_next_button));
		pickFromList("HF0003 巩义市回郭镇助农服务点");
		ActivityMerchantDel point = follow(query);
		assertEquals("张保军", text(point, R.id.mag_gather_inner_manage));
		assertEquals("回郭镇清易村超市", text(point, R.id.mag_gather_inner_address));
		// A point not yet in the common list offers 添加 on its detail screen.
		assertEquals("添加", text(point, R.id.mag_gather_inner_button));
		click(point.findViewById(R.id.mag_gather_inner_button));
		// Waiting ends on either outcome: the screen closing means success, a dialog means the
		// bank refused; the assert then prints that dialog's text.
		waitFor("the bank's answer", () -> point.isFinishing() || latestDialogMessage() != null);
		assertTrue("the screen stays: " + latestDialogMessage(), point.isFinishing());
		assertEquals("添加常用取款点成功", ShadowToast.getTextOfLatestToast());

		click(menu.findViewById(R.id.help_farmers_merchant_manage));
		// The new point is appended after the existing HF0001, in that order.
		assertEquals(List.of("HF0001 中牟县刘集镇助农服务点", "HF0003 巩义市回郭镇助农服务点"), listItems(awaitListDialog()));
	}

	@Test
	public void manageCommonPoints() {
		ActivityHelpFarmersMenu menu = helpFarmersMenu();
		click(menu.findViewById(R.id.help_farmers_merchant_manage));
		pickFromList("HF0001 中牟县刘集镇助农服务点");
		ActivityMerchantDel point = follow(menu);
		// A point already in the common list offers 删除 instead of 添加.
		assertEquals("删除", text(point, R.id.mag_gather_inner_button));
		click(point.findViewById(R.id.mag_gather_inner_button));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitFor("the bank's answer", () -> point.isFinishing() || latestDialogMessage() != null);
		assertTrue("the screen stays: " + latestDialogMessage(), point.isFinishing());
		assertEquals("删除常用取款点成功", ShadowToast.getTextOfLatestToast());

		click(menu.findViewById(R.id.help_farmers_merchant_manage));
		AlertDialog points = awaitListDialog();
		// With the only point deleted the list dialog still opens, now empty.
		assertEquals(List.of(), listItems(points));
		// The list dialog's positive button leads to adding a point by number.
		points.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ActivityNewMerchant add = follow(menu);
		click(add.findViewById(R.id.inner_new_gather_button));
		assertDialog("取款点编号不能为空");
		type(add, R.id.inner_new_gather_num, "HF0002");
		click(add.findViewById(R.id.inner_new_gather_button));
		waitFor("the bank's answer", () -> add.isFinishing() || latestDialogMessage() != null);
		assertTrue("the screen stays: " + latestDialogMessage(), add.isFinishing());
		assertEquals("添加常用取款点成功", ShadowToast.getTextOfLatestToast());

		click(menu.findViewById(R.id.help_farmers_merchant_manage));
		points = awaitListDialog();
		// The name comes from the bank, not from what was typed.
		assertEquals(List.of("HF0002 中牟县官渡镇助农服务点"), listItems(points));
		points.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ActivityNewMerchant again = follow(menu);
		type(again, R.id.inner_new_gather_num, "HF0002");
		click(again.findViewById(R.id.inner_new_gather_button));
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		// Adding a point already in the list is refused by the bank and leaves the screen open.
		assertDialog("该取款点已是常用取款点");
	}

	@Test
	public void bookCardlessWithdrawalAndQueryIt() {
		ActivityWithdrawals menu = cardlessMenu();
		click(menu.findViewById(R.id.withdrawals));
		ActivityWithdrawFirst form = follow(menu);
		chooseAccount(form, R.id.tablerow_num, SALARY);
		type(form, R.id.inner_transfer_money, "1000");
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityWithdrawConfirm confirm = follow(form);
		// The booking confirm screen groups thousands and appends the unit.
		assertEquals("1,000.00元", text(confirm, R.id.inner_msg_transamt));
		type(confirm, R.id.inner_msg_pass, "123456");
		click(confirm.findViewById(R.id.inner_confirm_ok));
		ActivitywithdrawOK ok = nextScreen(confirm);
		assertEquals(SALARY, text(ok, R.id.inner_ok_payacct));
		// The result screen shows the same amount without the unit.
		assertEquals("1,000.00", text(ok, R.id.inner_ok_transamt));
		// The booking number from the result screen is kept to match against the query list.
		String booking = text(ok, R.id.inner_ok_transNum);
		assertFalse(booking.isEmpty());

		click(menu.findViewById(R.id.drawalsQuery));
		ActivityWithdrawQueryFirst query = follow(menu);
		chooseAccount(query, R.id.tablerow_num, SALARY);
		type(query, R.id.inner_msg_pass, "123456");
		click(query.findViewById(R.id.inner_confirm_next_button));
		ActivityWithdrawQueryList list = nextScreen(query);
		ListView rows = (ListView) list.findViewById(R.id.accountListview);
		// Exactly one booking exists, the one just made, and it is still unused.
		assertEquals(1, rows.getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals(booking, ((TextView) row.findViewById(R.id.withdraw_item_resid)).getText().toString());
		assertEquals("1,000.00元", ((TextView) row.findViewById(R.id.withdraw_item_amount)).getText().toString());
		assertEquals("未取款", ((TextView) row.findViewById(R.id.withdraw_item_stt)).getText().toString());
	}

	@Test
	public void bookingRules() {
		ActivityWithdrawals menu = cardlessMenu();
		click(menu.findViewById(R.id.drawalsQuery));
		ActivityWithdrawQueryFirst query = follow(menu);
		chooseAccount(query, R.id.tablerow_num, SALARY);
		type(query, R.id.inner_msg_pass, "654321");
		click(query.findViewById(R.id.inner_confirm_next_button));
		// The query checks the password with the bank, so its dialog is awaited.
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertDialog("交易密码错误");
		type(query, R.id.inner_msg_pass, "123456");
		click(query.findViewById(R.id.inner_confirm_next_button));
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		// With the right password and no bookings the bank answers with a message instead of a
		// list.
		assertDialog("该账户没有预约取款记录");

		click(menu.findViewById(R.id.withdrawals));
		ActivityWithdrawFirst form = follow(menu);
		chooseAccount(form, R.id.tablerow_num, SALARY);
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertDialog("请输入预约取款金额");
		type(form, R.id.inner_transfer_money, "150");
		// The form only checks that an amount is present; the amount itself is judged by the bank
		// after confirmation.
		click(form.findViewById(R.id.inner_confirm_next_button));
		ActivityWithdrawConfirm confirm = follow(form);
		type(confirm, R.id.inner_msg_pass, "123456");
		click(confirm.findViewById(R.id.inner_confirm_ok));
		ActivityInnerTransferFail fail = nextScreen(confirm);
		assertEquals("取款预约", text(fail, R.id.fail_title));
		// 150 is refused because bookings must be whole multiples of 100.
		assertEquals("预约取款金额须为100元的整数倍", text(fail, R.id.inner_fail_msg));
	}

	@Test
	public void ishelpFlagHidesEntry() {
		UIBottomTabView tabs = startToTabs();
		assertTrue(configInfo().isHelp);
		// The flag is cleared before the login tab builds its menu, so the change shows in that
		// menu.
		configInfo().isHelp = false;
		ActivityLogin login = loginTab(tabs);
		assertFalse(menuLabels(login).contains("助农取款"));
		// Only the help-farmers entry depends on the flag; card-less withdrawal stays.
		assertTrue(menuLabels(login).contains("无卡取款"));
	}

	// ------------------------------------------------------------------ the way to each screen

	private ActivityHelpFarmersMenu helpFarmersMenu() {
		// Fixed test login; every path below starts from this logged-in screen.
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "助农取款");
		return follow(login);
	}

	/**
	 * Reaches the withdrawal form through the help-farmers menu, adding one more tap.
	 */
	private ActivityHelpFarmers withdrawalForm() {
		ActivityHelpFarmersMenu menu = helpFarmersMenu();
		click(menu.findViewById(R.id.help_farmers));
		return follow(menu);
	}

	private ActivityWithdrawals cardlessMenu() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "无卡取款");
		return follow(login);
	}

	// ------------------------------------------------------------------ taps and look-ups

	/** Picks the city or county from the list the bank's reply opens, and brings it back. */
	private static void pickPlace(ActivityMerchantInquery query, String name) {
		// The place list opens after the bank replies, so it is reached with nextScreen; the
		// picked row returns as the list screen's result.
		ActivityProvinceInquery places = nextScreen(query);
		pickRow((ListView) places.findViewById(R.id.bankTypeListview), name);
		deliverResult(places, query);
	}

	/** Waits for the list dialog that the bank's reply opens. */
	private static AlertDialog awaitListDialog() {
		// Requiring a showing alert with a list view skips message-only dialogs that may still be
		// the latest.
		waitFor("the list", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Reads the adapter rows in order as text; an empty list gives an empty result.
	 */
	private static List<String> listItems(AlertDialog dialog) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			items.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
		}
		return items;
	}

	private static void pickFromList(String item) {
		AlertDialog dialog = awaitListDialog();
		// A missing item gives -1, and the assert then reports every item found.
		int position = listItems(dialog).indexOf(item);
		assertTrue("no item " + item + " in " + listItems(dialog), position >= 0);
		shadowOf(dialog.getListView()).performItemClick(position);
		// Idling lets the item click's handler run before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Asserts the message of the dialog showing, and closes it. */
	private static void assertDialog(String message) {
		// Checks whichever dialog is latest, so callers wait first whenever the dialog follows a
		// bank reply.
		assertEquals(message, latestDialogMessage());
		ShadowDialog.getLatestDialog().dismiss();
	}
}
