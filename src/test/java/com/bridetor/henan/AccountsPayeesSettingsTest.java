/*
 * Drives the banking app's account, transaction-detail, linked-account, loss-report, payee and
 * settings screens under Robolectric against the in-process server that BankTestBase exposes as
 * `server`. Each test checks both what the screens show and what the server's bank state holds
 * afterwards. Private helpers log in once per test as 100000001 through menuTab, open a main-menu
 * entry by its label and step from screen to screen; the `login` field keeps that logged-in tab so
 * later helpers in the same test reuse it. The dialog and date helpers act on the latest shown
 * dialog, so each must run right after the tap that opens it. Tests that change the static
 * AppConfig.userInfo put the old value back in a finally block so the change cannot reach later
 * tests.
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
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import bankserver.Bank;

import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.ui.ActivityAccountDealDetailSearch;
import com.bridetor.henan.ui.ActivityAccountDealDetails;
import com.bridetor.henan.ui.ActivityAccountDealList;
import com.bridetor.henan.ui.ActivityAccountDetail;
import com.bridetor.henan.ui.ActivityAccountInquiry;
import com.bridetor.henan.ui.ActivityAccountManage;
import com.bridetor.henan.ui.ActivityAccountManageFirst;
import com.bridetor.henan.ui.ActivityAccountMenu;
import com.bridetor.henan.ui.ActivityChangePassword;
import com.bridetor.henan.ui.ActivityChildMsg;
import com.bridetor.henan.ui.ActivityGatherMag;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityMainMenu;
import com.bridetor.henan.ui.ActivityNewAccount;
import com.bridetor.henan.ui.ActivityNewGather;
import com.bridetor.henan.ui.ActivityNewGatherOuter;
import com.bridetor.henan.ui.ActivitySetting;
import com.bridetor.henan.ui.GatherInnerList;
import com.bridetor.henan.ui.GatherOuterList;
import com.bridetor.henan.ui.Loss.ActivityLossFail;
import com.bridetor.henan.ui.Loss.ActivityLossOK;
import com.bridetor.henan.ui.Loss.ActivityLossTimeOut;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.util.MyApplication;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Accounts, transaction details, linked accounts, loss reports, payees and user settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountsPayeesSettingsTest extends BankTestBase {

	/**
	 * Two accounts linked to customer 100000001: WAGES is row 0 of the account inquiry list, and
	 * HOUSEHOLD is row 1 of the linked-account and loss lists, the one the removal, loss and
	 * re-adding tests act on.
	 */
	private static final String WAGES = "6230520000000000011";
	private static final String HOUSEHOLD = "6230520000000000029";

	/** The log-in tab, once the test has logged in as 100000001. */
	private ActivityLogin login;

	@Test
	public void accountListShowsBalanceAndSubAccounts() {
		// Row 0 of the inquiry list opens the menu of WAGES, which the menu header then repeats.
		ActivityAccountMenu menu = accountMenu(0);
		assertEquals(WAGES, text(menu, R.id.in_menu_num));
		click(menu.findViewById(R.id.in_menu0));
		ActivityAccountDetail detail = nextScreen(menu);
		assertEquals(WAGES, text(detail, R.id.in_bal_num));
		assertEquals("25,680.50元", text(detail, R.id.in_bal_total));
		assertEquals("25,680.50元", text(detail, R.id.in_bal_use));
		assertEquals("正常", text(detail, R.id.in_bal_stt));
		// Both sub-screens are opened from the same menu instance, so nextScreen(menu) has to be
		// read right after each tap to get the screen that tap started.
		click(menu.findViewById(R.id.in_menu1));
		ActivityChildMsg children = nextScreen(menu);
		assertEquals(WAGES, text(children, R.id.child_msg_num));
		assertEquals("活期", rowText(children, R.id.acctChildListview, 0, R.id.account_child_style));
		// The current part bears the seeded current rate, under a number no deposit uses.
		assertEquals("0.30%", rowText(children, R.id.acctChildListview, 0, R.id.child_msg_rate));
		assertEquals("0000", rowText(children, R.id.acctChildListview, 0, R.id.child_msg_save));
		// Row 0 is the current part and row 1 a fixed-term deposit holding 10000.00, so one
		// account yields several rows here.
		assertEquals("整存整取", rowText(children, R.id.acctChildListview, 1, R.id.account_child_style));
		assertEquals("10000.00元", rowText(children, R.id.acctChildListview, 1, R.id.child_msg_bal));
	}

	@Test
	public void threeMonthsOfDetailsComeFourAPage() {
		ActivityAccountMenu menu = accountMenu(0);
		click(menu.findViewById(R.id.in_menu5));
		ActivityAccountDealList deals = nextScreen(menu);
		ListView rows = (ListView) deals.findViewById(R.id.dealdetail_list);
		// The first page holds four rows, and row 0 carries a balance equal to the account's full
		// balance of 25,680.50.
		assertEquals(4, rows.getAdapter().getCount());
		assertEquals("1.25元", rowText(deals, R.id.dealdetail_list, 0, R.id.deal_item_amt));
		assertEquals("25,680.50元", rowText(deals, R.id.dealdetail_list, 0, R.id.deal_item_bal));
		click(deals.findViewById(R.id.more_button));
		// The second page arrives asynchronously, so the count is polled until it passes the first
		// page's four rows.
		waitFor("the second page", () -> rows.getAdapter().getCount() > 4);
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals("8,000.00元", rowText(deals, R.id.dealdetail_list, 4, R.id.deal_item_amt));
		assertEquals("工资", rowText(deals, R.id.dealdetail_list, 4, R.id.deal_item_memo));
		// Only one more row came, so the list is complete at five and the more button is hidden.
		assertEquals(View.GONE, deals.findViewById(R.id.more_button).getVisibility());
	}

	@Test
	public void detailSearchChecksTheDatesAndOpensARow() {
		ActivityAccountMenu menu = accountMenu(0);
		click(menu.findViewById(R.id.in_menu6));
		ActivityAccountDealDetailSearch search = follow(menu);
		View button = search.findViewById(R.id.deal_detail_search_button);
		// An end date of tomorrow is refused before any request is sent, so closeDialog can read
		// the message at once.
		pickDate(search, R.id.other_endLayout, 1);
		click(button);
		assertEquals("截止日期大于当日日期", closeDialog());
		pickDate(search, R.id.other_endLayout, -1);
		click(button);
		assertEquals("起始日期应小于截止日期", closeDialog());
		pickDate(search, R.id.other_endLayout, 0);
		// With the end date back on today, a start date seven months earlier breaks the six-month
		// window.
		Calendar sevenMonths = Calendar.getInstance();
		sevenMonths.add(Calendar.MONTH, -7);
		pickDate(search, R.id.other_stLayout, sevenMonths);
		click(button);
		assertEquals("只能查询日期段为6个月之内的", closeDialog());
		// A window from 80 to 50 days ago passes the local checks but has no records; that answer
		// comes from the server, hence the wait.
		pickDate(search, R.id.other_stLayout, -80);
		pickDate(search, R.id.other_endLayout, -50);
		click(button);
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("无交易明细记录", closeDialog());
		pickDate(search, R.id.other_stLayout, -7);
		pickDate(search, R.id.other_endLayout, 0);
		// sndMbrCd is static state shared by all tests, so the old value is saved and put back in
		// the finally block.
		String mode = AppConfig.userInfo.sndMbrCd;
		AppConfig.userInfo.sndMbrCd = "6100"; // the deployment whose list rows open their details
		try {
			click(button);
			ActivityAccountDealList deals = nextScreen(search);
			ListView rows = (ListView) deals.findViewById(R.id.dealdetail_list);
			// The last seven days give three rows, fewer than a page of four, so no more button is
			// offered.
			assertEquals(3, rows.getAdapter().getCount());
			assertEquals(View.GONE, deals.findViewById(R.id.more_button).getVisibility());
			// Row 1 is the 300.00 debit, whose detail screen shows the counter-account and its
			// name.
			clickItem(rows, 1);
			ActivityAccountDealDetails details = follow(deals);
			assertEquals("-300.00元", text(details, R.id.inner_ok_transamt));
			assertEquals("6230520000000000045", text(details, R.id.inner_ok_acctdui));
			assertEquals("李四", text(details, R.id.inner_ok_acctname));
		} finally {
			AppConfig.userInfo.sndMbrCd = mode;
		}
	}

	@Test
	public void linkedAccountIsRemovedAndAddedBack() {
		ActivityAccountManageFirst first = manageMenu();
		click(first.findViewById(R.id.acct_mag_menu_acct));
		ActivityAccountManage manage = nextScreen(first);
		ListView rows = (ListView) manage.findViewById(R.id.acctMagList);
		assertEquals(HOUSEHOLD, rowText(manage, R.id.acctMagList, 1, R.id.inner_accountNum));
		clickItem(rows, 1);
		Activity remove = follow(manage);
		click(remove.findViewById(R.id.acct_del_button));
		// The removal screen finishes only after the server's reply, so its finishing is the
		// signal to go on.
		waitFor("the removal", remove::isFinishing);
		assertEquals("删除下挂账户成功", ShadowToast.getTextOfLatestToast());
		// The removal screen's result is handed back to the manage screen so that it reloads its
		// list, which drops from three rows to two.
		deliverResult(remove, manage);
		assertEquals(2, rows.getAdapter().getCount());
		assertFalse(server.bank.accounts.containsKey(HOUSEHOLD));

		click(manage.findViewById(R.id.acct_mag_add));
		ActivityNewAccount add = follow(manage);
		type(add, R.id.acct_new_num, HOUSEHOLD);
		type(add, R.id.acct_new_pass, "123456");
		click(add.findViewById(R.id.acct_new_button));
		waitFor("the new account", add::isFinishing);
		deliverResult(add, manage);
		// After being re-linked with password 123456, HOUSEHOLD comes back as the last row, index
		// 2, not in its old place.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals(HOUSEHOLD, rowText(manage, R.id.acctMagList, 2, R.id.inner_accountNum));
		assertTrue(server.bank.accounts.containsKey(HOUSEHOLD));
	}

	@Test
	public void newAccountChecksItsInputAndThePassword() {
		ActivityAccountManageFirst first = manageMenu();
		click(first.findViewById(R.id.acct_mag_menu_acct));
		ActivityAccountManage manage = nextScreen(first);
		click(manage.findViewById(R.id.acct_mag_add));
		ActivityNewAccount add = follow(manage);
		View ok = add.findViewById(R.id.acct_new_button);
		click(ok);
		// An empty form is refused first; the password length rule (six digits) is checked only
		// once an account number is typed.
		assertEquals("请输入账号", closeDialog());
		type(add, R.id.acct_new_num, HOUSEHOLD);
		type(add, R.id.acct_new_pass, "12345");
		click(ok);
		assertEquals("密码长度为6位", closeDialog());
		// Moving the entry from accounts into unlinked makes the add attempt target an account
		// that is not linked, so the wrong password can be checked against the server.
		server.bank.unlinked.put(HOUSEHOLD, server.bank.accounts.remove(HOUSEHOLD));
		type(add, R.id.acct_new_pass, "654321");
		click(ok);
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("密码错误", latestDialogMessage());
		assertFalse(add.isFinishing());
		// The refused attempt leaves the screen open and the account still out of the linked
		// accounts.
		assertFalse(server.bank.accounts.containsKey(HOUSEHOLD));
	}

	@Test
	public void lossReportShowsTheLossNumber() {
		Activity manage = lossManageScreen(1);
		assertEquals(HOUSEHOLD, text(manage, R.id.acct_del_num));
		reportLoss(manage, "123456");
		ActivityLossOK ok = nextScreen(manage);
		assertEquals(HOUSEHOLD, text(ok, R.id.lossok_account));
		assertEquals("账户挂失成功", text(ok, R.id.loss_ok_title));
		// The loss number is checked only as fourteen digits, since its value is produced by the
		// server.
		assertTrue(text(ok, R.id.lossok_lossNb).matches("\\d{14}"));
		// A successful report sets the account's status to "2", whereas the timed-out report in
		// the next test leaves it at "0".
		assertEquals("2", server.bank.accounts.get(HOUSEHOLD).status);
	}

	@Test
	public void lossReportFailsOrTimesOutAndItsEntryFollowsTheConfig() {
		Activity manage = lossManageScreen(1);
		reportLoss(manage, "654321");
		ActivityLossFail fail = nextScreen(manage);
		assertEquals("交易密码错误", text(fail, R.id.loss_fail_msg));
		// Putting HOUSEHOLD in unconfirmedLosses makes the correct password end on the timeout
		// screen without changing the account's status.
		server.bank.unconfirmedLosses.add(HOUSEHOLD);
		reportLoss(manage, "123456");
		ActivityLossTimeOut timeout = nextScreen(manage);
		assertEquals("交易超时，请到柜台查证挂失结果", text(timeout, R.id.ctimeout_msg));
		assertEquals("0", server.bank.accounts.get(HOUSEHOLD).status);

		boolean loss = AppConfig.userInfo.isLoss;
		// With isLoss false the loss entry of the account-management menu is hidden; the flag is
		// restored in the finally block.
		AppConfig.userInfo.isLoss = false; // config.xml's isloss=no
		try {
			assertEquals(View.GONE, manageMenu().findViewById(R.id.acct_mag_menu_loss).getVisibility());
		} finally {
			AppConfig.userInfo.isLoss = loss;
		}
	}

	@Test
	public void payeesOfBothKindsAreAddedAndDeleted() {
		ActivityAccountManageFirst first = manageMenu();
		click(first.findViewById(R.id.acct_mag_menu_gather));
		ActivityGatherMag payees = follow(first);
		click(payees.findViewById(R.id.acct_mag_gather_inner));
		GatherInnerList inner = nextScreen(payees);
		ListView innerRows = (ListView) inner.findViewById(R.id.gatherInnerList);
		// The inner payee list starts with one payee, account ...045, which this test later
		// deletes.
		assertEquals("6230520000000000045", rowText(inner, R.id.gatherInnerList, 0, R.id.gather_mag_num));
		click(inner.findViewById(R.id.gather_inner_add));
		ActivityNewGather add = follow(inner);
		type(add, R.id.inner_new_gather_num, "6230520000000000052");
		type(add, R.id.inner_new_gather_name, "李四");
		click(add.findViewById(R.id.inner_new_gather_button));
		waitFor("the new payee", add::isFinishing);
		deliverResult(add, inner);
		assertEquals(2, innerRows.getAdapter().getCount());
		// Deleting row 0 removes the older payee, so only the newly added ...052 remains.
		clickItem(innerRows, 0);
		Activity delete = follow(inner);
		click(delete.findViewById(R.id.mag_gather_inner_button));
		waitFor("the deletion", delete::isFinishing);
		deliverResult(delete, inner);
		assertEquals(1, innerRows.getAdapter().getCount());
		assertEquals("6230520000000000052", rowText(inner, R.id.gatherInnerList, 0, R.id.gather_mag_num));

		click(payees.findViewById(R.id.acct_mag_gather_outer));
		GatherOuterList outer = nextScreen(payees);
		ListView outerRows = (ListView) outer.findViewById(R.id.accountOuterGatherlist);
		click(outer.findViewById(R.id.gather_outer_add));
		ActivityNewGatherOuter addOuter = follow(outer);
		// The outer payee needs a branch, picked through the number lookup; the chosen name then
		// fills the form.
		chooseBranch(addOuter, "102491000019");
		assertEquals("中国工商银行郑州花园路支行", text(addOuter, R.id.outer_new_gather_org));
		type(addOuter, R.id.outer_new_gather_num, "6222020200000000999");
		type(addOuter, R.id.outer_new_gather_name, "赵六");
		click(addOuter.findViewById(R.id.outer_new_gather_button));
		waitFor("the new payee", addOuter::isFinishing);
		deliverResult(addOuter, outer);
		assertEquals(2, outerRows.getAdapter().getCount());
		clickItem(outerRows, 0);
		Activity deleteOuter = follow(outer);
		click(deleteOuter.findViewById(R.id.mag_gather_inner_button));
		waitFor("the deletion", deleteOuter::isFinishing);
		deliverResult(deleteOuter, outer);
		assertEquals(1, outerRows.getAdapter().getCount());

		StringBuilder saved = new StringBuilder();
		// An empty type string returns every payee of the customer. The expected text shows inner
		// payees stored as type "0" and outer ones as "2", each followed by a space from the loop.
		for (Bank.Payee p : server.bank.payeesOf(server.bank.customers.get("100000001"), "")) {
			saved.append(p.type).append(':').append(p.account).append(' ');
		}
		assertEquals("0:6230520000000000052 2:6222020200000000999 ", saved.toString());
		// Filtering by type "2" returns only the outer payee, which keeps the twelve-digit branch
		// number it was saved with.
		assertEquals("102491000019", server.bank.payeesOf(server.bank.customers.get("100000001"), "2").get(0).branchId);
	}

	@Test
	public void newPayeeChecksItsInputAndTheName() {
		ActivityAccountManageFirst first = manageMenu();
		click(first.findViewById(R.id.acct_mag_menu_gather));
		ActivityGatherMag payees = follow(first);
		click(payees.findViewById(R.id.acct_mag_gather_inner));
		GatherInnerList inner = nextScreen(payees);
		click(inner.findViewById(R.id.gather_inner_add));
		ActivityNewGather add = follow(inner);
		View save = add.findViewById(R.id.inner_new_gather_button);
		click(save);
		assertEquals("请输入收款人账号", closeDialog());
		// Nine digits are refused because payee accounts must be 10 to 32 digits long.
		type(add, R.id.inner_new_gather_num, "623052000");
		type(add, R.id.inner_new_gather_name, "李四");
		click(save);
		assertEquals("收款人账号应为10-32位", closeDialog());
		type(add, R.id.inner_new_gather_num, "6230520000000000052");
		// A valid account number under the wrong name passes the local checks, and the server
		// refuses the mismatch.
		type(add, R.id.inner_new_gather_name, "王五");
		click(save);
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("收款人户名与账号不符", closeDialog());

		click(payees.findViewById(R.id.acct_mag_gather_outer));
		GatherOuterList outer = nextScreen(payees);
		click(outer.findViewById(R.id.gather_outer_add));
		ActivityNewGatherOuter addOuter = follow(outer);
		type(addOuter, R.id.outer_new_gather_num, "6222020200000000999");
		type(addOuter, R.id.outer_new_gather_name, "赵六");
		click(addOuter.findViewById(R.id.outer_new_gather_button));
		// An outer payee without a branch is refused locally, before the number and name are sent.
		assertEquals("请选择开户行", closeDialog());
		// Two payees remain, the ones that were there at the start, so none of the refused
		// attempts saved anything.
		assertEquals(2, server.bank.payeesOf(server.bank.customers.get("100000001"), "").size());
	}

	@Test
	public void changedLoginPasswordLogsInAfterLogOut() {
		ActivityChangePassword change = changePasswordScreen();
		type(change, R.id.oldDLedit, "abc123");
		type(change, R.id.newDLedit, "xyz789");
		type(change, R.id.TnewDLedit, "xyz789");
		click(change.findViewById(R.id.okBtn));
		waitFor("the change", change::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

		ActivityMainMenu bank = openTab(UIBottomTabView.BANK_TAB_TAG, ActivityMainMenu.class);
		// The back key on the bank tab asks for confirmation, and its positive button logs out.
		// Idling the main looper runs the posted work before isLogin is checked.
		bank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MyApplication.isLogin);

		// A fresh start shows the log-in tab again; the old password is now refused and the new
		// one accepted.
		ActivityLogin login = loginTab(startToTabs());
		login.showLoginView();
		logIn(login, "100000001", "abc123");
		assertEquals("登录密码错误", closeDialog());
		logIn(login, "100000001", "xyz789");
		assertTrue(MyApplication.isLogin);
	}

	@Test
	public void passwordChangeChecksItsInputAndTheOldPassword() {
		ActivityChangePassword change = changePasswordScreen();
		View ok = change.findViewById(R.id.okBtn);
		type(change, R.id.oldDLedit, "abc12");
		click(ok);
		// Five characters fail the 6 to 12 length rule for the old password before anything else
		// is checked.
		assertEquals("原登录密码长度必须为6-12位", closeDialog());
		type(change, R.id.oldDLedit, "abc123");
		type(change, R.id.newDLedit, "123456");
		type(change, R.id.TnewDLedit, "123456");
		click(ok);
		// The new password 123456 is refused because it is six consecutive digits.
		assertEquals("新密码不能含有6个连续的数字或字母", closeDialog());
		type(change, R.id.newDLedit, "xyz789");
		type(change, R.id.TnewDLedit, "xyz788");
		click(ok);
		assertEquals("两次输入的新登录密码不一致！", closeDialog());
		// The new password field still holds xyz789 from before, so fixing the repeat field makes
		// the entries match and leaves only the wrong old password, which the server rejects.
		type(change, R.id.oldDLedit, "abc124");
		type(change, R.id.TnewDLedit, "xyz789");
		click(ok);
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("原登录密码错误", closeDialog());

		TabHost tabs = (TabHost) change.findViewById(R.id.PasswordChange_tab);
		// Tab 1 holds the trade-password fields; the same okBtn submits whichever tab is current.
		tabs.setCurrentTab(1);
		type(change, R.id.oldJYedit, "123456");
		type(change, R.id.newJYedit, "246810");
		type(change, R.id.TnewJYedit, "246810");
		click(ok);
		waitFor("the change", change::isFinishing);
		// The server stores hashes, so the check compares against sha1Hex of the plain text. Only
		// the trade password changed; the login password is still abc123.
		assertTrue(Bank.passwordMatches(server.bank.customers.get("100000001").payPwd, Bank.sha1Hex("246810")));
		assertTrue(Bank.passwordMatches(server.bank.customers.get("100000001").loginPwd, Bank.sha1Hex("abc123")));
	}

	@Test
	public void nicknameReservedMessageAndPhoneUnbinding() {
		ActivitySetting settings = settingsScreen();
		click(settings.findViewById(R.id.nameset));
		Activity nick = follow(settings);
		// The nickname and reserved message screens show the stored values before the new text is
		// saved.
		assertEquals("小张", text(nick, R.id.oldNameText));
		type(nick, R.id.newNameEdit, "老张");
		click(nick.findViewById(R.id.nameSave));
		waitFor("the nickname", nick::isFinishing);
		assertEquals("老张", server.bank.customers.get("100000001").nickname);

		click(settings.findViewById(R.id.message));
		Activity message = follow(settings);
		assertEquals("春风十里不如你", text(message, R.id.oldMesgText));
		type(message, R.id.newMesgEdit, "天天向上");
		click(message.findViewById(R.id.mesgSave));
		waitFor("the message", message::isFinishing);
		assertEquals("天天向上", server.bank.customers.get("100000001").remMsg);

		click(settings.findViewById(R.id.release));
		Activity release = follow(settings);
		// The unbinding screen reuses the mesgSave id for its own button.
		View unbind = release.findViewById(R.id.mesgSave);
		click(unbind);
		// An empty trade password is refused locally, before the confirmation dialog appears.
		assertEquals("交易密码不能为空", closeDialog());
		type(release, R.id.release_password, "123456");
		click(unbind);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The condition also rejects an empty message, so the wait ends only when a dialog with
		// text is showing.
		waitFor("the reply", () -> latestDialogMessage() != null && !latestDialogMessage().isEmpty());
		assertEquals("手机解绑成功，现在您可以在任意手机登陆，请退出重新登录。", latestDialogMessage());
		// After unbinding, the customer's mobile is stored as an empty string.
		assertEquals("", server.bank.customers.get("100000001").mobile);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MyApplication.isLogin);
	}

	/** Logs in as 100000001 and opens the menu of the account in the given row of 账户查询. */
	private ActivityAccountMenu accountMenu(int row) {
		ActivityLogin login = menuTab();
		openMenu(login, "账户查询");
		ActivityAccountInquiry accounts = nextScreen(login);
		// The account count is asserted before the click so that a wrong row index fails loudly.
		assertEquals(3, ((ListView) accounts.findViewById(R.id.accountListview)).getAdapter().getCount());
		clickItem((ListView) accounts.findViewById(R.id.accountListview), row);
		return follow(accounts);
	}

	/** The log-in tab with its menu, logged in as 100000001 (once per test). */
	private ActivityLogin menuTab() {
		// JUnit 4 creates a new test instance for each test, so this field is null at the start of
		// every test and the log-in happens at most once per test.
		if (login == null) {
			login = loggedIn("100000001", "abc123");
		}
		return login;
	}

	private ActivityAccountManageFirst manageMenu() {
		ActivityLogin login = menuTab();
		openMenu(login, "账户管理");
		return follow(login);
	}

	/** Opens 账户挂失 and the loss screen of the account in the given row. */
	private Activity lossManageScreen(int row) {
		ActivityAccountManageFirst first = manageMenu();
		click(first.findViewById(R.id.acct_mag_menu_loss));
		Activity list = nextScreen(first);
		// The row indexes the list of accounts that can be reported lost; row 1 is HOUSEHOLD.
		clickItem((ListView) list.findViewById(R.id.acctMagList), row);
		return follow(list);
	}

	/** Types the trade password, taps 挂失 and confirms. */
	private static void reportLoss(Activity manage, String password) {
		type(manage, R.id.manage_AccountLoss_confirm_password, password);
		click(manage.findViewById(R.id.acct_del_button));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// Checking the label confirms that the latest dialog is the loss confirmation before its
		// positive button is pressed.
		assertEquals("确定", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private ActivitySetting settingsScreen() {
		ActivityLogin login = menuTab();
		openMenu(login, "用户设置");
		return follow(login);
	}

	private ActivityChangePassword changePasswordScreen() {
		ActivitySetting settings = settingsScreen();
		click(settings.findViewById(R.id.passwordchang));
		return follow(settings);
	}

	/** Looks the branch up by its 12-digit number on the 开户行 screen and takes the first answer. */
	private static void chooseBranch(ActivityNewGatherOuter screen, String number) {
		click(screen.findViewById(R.id.outer_new_gather_orgRow));
		Activity lookUp = follow(screen);
		// Tab 1 of the lookup screen searches by branch number.
		TabHost tabs = (TabHost) lookUp.findViewById(R.id.banklimit_tab);
		// The screen's listener re-selects the tab it is told of; Robolectric's TabHost then
		// calls it again without end, where Android's returns at once.
		tabs.setOnTabChangedListener(null);
		tabs.setCurrentTab(1);
		type(lookUp, R.id.banknum, number);
		click(lookUp.findViewById(R.id.banklimit_button));
		Activity branches = nextScreen(lookUp);
		clickItem((ListView) branches.findViewById(R.id.bankListview), 0);
		// The order matters: the result list must report its pick to the lookup screen before the
		// lookup screen can pass it on to the form.
		deliverResult(branches, lookUp);
		deliverResult(lookUp, screen);
	}

	/** Picks, in the date dialog that a touch on the row opens, today plus the given days. */
	private static void pickDate(Activity search, int row, int days) {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, days);
		pickDate(search, row, date);
	}

	private static void pickDate(Activity search, int row, Calendar date) {
		View layout = search.findViewById(row);
		long now = SystemClock.uptimeMillis();
		// A down-then-up touch pair is sent straight to the row's layout; the latest dialog is
		// then taken to be the DatePickerDialog it opened.
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
		// unchanged.
		dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper runs the work the positive button posted, so the date is shown before
		// the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Closes the showing message dialog with its only button (返回) and returns its message. */
	private static String closeDialog() {
		String message = latestDialogMessage();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// A message dialog has either a visible negative button or only a positive one, so
		// whichever is visible is pressed.
		View back = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		(back.getVisibility() == View.VISIBLE ? back : dialog.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Asserting that no message remains afterwards catches a second dialog stacked behind the
		// first.
		assertNull(latestDialogMessage());
		return message;
	}

	/** The text of a view in the given row of a list. */
	private static String rowText(Activity screen, int list, int row, int id) {
		ListView rows = (ListView) screen.findViewById(list);
		// A fresh row view is built from the adapter with no view to reuse, so the text comes from
		// the adapter's data even for rows not laid out on screen.
		return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(id)).getText().toString();
	}
}
