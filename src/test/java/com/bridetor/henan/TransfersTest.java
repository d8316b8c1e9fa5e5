/*
 * Walks the transfer screens under Robolectric: inner, inter-bank, the branch look-up, same-name,
 * transfer to a mobile number (by SMS code or QR code) and the transfer query. Each test checks
 * both what the screens show and the server's records afterwards (balances, recorded transfers,
 * sent SMS codes). The private helpers chain the usual path (log in, open a menu entry, choose the
 * paying account) and hand back the form, so each test starts from a filled-in screen. Balances
 * are traced from the server's starting data: the wages account starts at 25680.50 and the payee
 * account at 8765.43.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import bankserver.Bank;

import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.ui.ActivityBankLimit;
import com.bridetor.henan.ui.ActivityInnerTransfer;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityOuterTransfer;
import com.bridetor.henan.ui.ActivityOuterTransferOK;
import com.bridetor.henan.ui.ActivityPhoneTransConfirmScan;
import com.bridetor.henan.ui.ActivityTransMenu;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.ui.DealTransfer2;
import com.bridetor.henan.util.Common;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Transfers (jobs 12 to 17): inner, inter-bank, bank look-up, same-name, to a mobile number, query. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest extends BankTestBase {

	/**
	 * The customer's own wages and household accounts and a payee account. The arithmetic in the
	 * tests traces their balances from these accounts' starting values.
	 */
	private static final String WAGES = "6230520000000000011";
	private static final String HOUSEHOLD = "6230520000000000029";
	private static final String LI_SI = "6230520000000000045";
	/** A payee whose transfers the stand-in's core system leaves unconfirmed (800005). */
	private static final String UNCONFIRMED = "6222020000000009999";
	/**
	 * Shown on the time-out screen, and also as a dialog when the confirm request gets no reply.
	 */
	private static final String TIMEOUT_TEXT = "交易超时，请通过［转账查询］菜单查证交易结果";

	@Before
	public void deviceState() {
		// The app's own data folder, which Android makes at install: the bank pickers copy their
		// databases from res/raw into it.
		new File("/data/data/com.bridetor.henan").mkdirs();
		// A static busy flag of the app, false when its process starts.
		Common.dialogDismissed = false;
	}

	@Test
	public void innerTransferMovesMoneyToASavedPayee() {
		ActivityInnerTransfer form = innerTransferForm();
		click(form.findViewById(R.id.tablerow_bal));
		// The balance comes from a server reply off the main thread; the text ends with the
		// currency suffix only once that reply has arrived.
		waitFor("the balance", () -> text(form, R.id.inner_remain).endsWith("元"));
		assertEquals("25,680.50元", text(form, R.id.inner_remain));

		click(form.findViewById(R.id.inner_spinner_gather));
		Activity payees = nextScreen(form);
		clickItem((ListView) payees.findViewById(R.id.accountGatherlist), 0);
		// Hands the picker's result back to the form, which fills in the payee's number and name
		// from it.
		deliverResult(payees, form);
		assertEquals(LI_SI, text(form, R.id.inner_gather_num));
		assertEquals("李四", text(form, R.id.inner_gather_name));

		click(form.findViewById(R.id.tablerow_memo));
		// Memo entry goes two screens deep, so results are delivered innermost first: memo to
		// memos, then memos to form.
		Activity memos = follow(form);
		click(memos.findViewById(R.id.linear_hand));
		Activity memo = follow(memos);
		type(memo, R.id.edit_hand_work, "还饭钱");
		click(memo.findViewById(R.id.hand_work_ok));
		deliverResult(memo, memos);
		deliverResult(memos, form);
		assertEquals("还饭钱", text(form, R.id.inner_transferPS));

		// The amount typed as 200.5 is shown on the confirm screen with two decimals and thousands
		// grouping.
		type(form, R.id.inner_transfer_money, "200.5");
		click(form.findViewById(R.id.inner_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertEquals(LI_SI, text(confirm, R.id.inner_msg_recacct));
		assertEquals("200.50元", text(confirm, R.id.inner_msg_transamt));
		assertEquals("0.00元", text(confirm, R.id.inner_msg_fee));
		ActivityInnerTransferOK ok = confirmWith(confirm, "123456");
		assertEquals("行内转账", text(ok, R.id.success_title));
		assertEquals("李四", text(ok, R.id.inner_ok_recnm));
		assertEquals("200.50元", text(ok, R.id.inner_ok_transamt));
		// 25680.50 − 200.50 = 25480.00 leaves the payer, and 8765.43 + 200.50 = 8965.93 reaches
		// the payee; the fee is 0.00.
		assertEquals(new BigDecimal("25480.00"), balanceOf(WAGES));
		assertEquals(new BigDecimal("8965.93"), balanceOf(LI_SI));
		assertEquals("还饭钱", lastTransfer().memo);
	}

	@Test
	public void innerTransferChecksTheFormAndTheBalance() {
		ActivityInnerTransfer form = innerTransferForm();
		View next = form.findViewById(R.id.inner_confirm_next_button);
		type(form, R.id.inner_gather_num, WAGES);
		type(form, R.id.inner_gather_name, "张三");
		// The checks run in order: same account, missing amount, zero amount, then the balance
		// check by the server. Each is answered before the next input is typed, so the latest
		// dialog is always the new one.
		click(next);
		assertEquals("收款人账号与付款账号不能相同", dialogAnswered());
		type(form, R.id.inner_gather_num, LI_SI);
		type(form, R.id.inner_gather_name, "李四");
		click(next);
		assertEquals("请输入转账金额", dialogAnswered());
		type(form, R.id.inner_transfer_money, "0.00");
		click(next);
		assertEquals("转账金额不能为0元", dialogAnswered());
		type(form, R.id.inner_transfer_money, "30000");
		click(next);
		// Only the balance check needs the server, so only it has to be waited for; the first
		// three are answered on the screen itself.
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertEquals("账户余额不足", dialogAnswered());
		// No check passed, so no confirm screen was started.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void wrongPayPasswordShowsTheFailPage() {
		Activity confirm = nextWith(innerTransferForm(), LI_SI, "李四", "50");
		// A pay password of five digits is refused on the screen, before any request is sent.
		type(confirm, R.id.inner_msg_pass, "12345");
		click(confirm.findViewById(R.id.inner_confirm_ok));
		assertEquals("交易密码为6位", dialogAnswered());
		ActivityInnerTransferFail fail = confirmWith(confirm, "654321");
		assertEquals("行内转账", text(fail, R.id.fail_title));
		assertEquals("交易密码错误", text(fail, R.id.inner_fail_msg));
		// The failed password moves no money and records no transfer.
		assertEquals(new BigDecimal("25680.50"), balanceOf(WAGES));
		assertTrue(server.bank.transfers.isEmpty());
	}

	@Test
	public void unconfirmedOrLostTransfersPointToTheTransferQuery() {
		ActivityInnerTransfer form = innerTransferForm();
		// The server debits the payer for this payee but leaves the transfer in progress, so the
		// app shows the time-out page: 25680.50 − 100 = 25580.50.
		Activity confirm = nextWith(form, UNCONFIRMED, "赵六", "100");
		ActivityTransTimeOut timeout = confirmWith(confirm, "123456");
		assertEquals("行内转账", text(timeout, R.id.trans_title));
		assertEquals(TIMEOUT_TEXT, text(timeout, R.id.timeout));
		assertEquals(new BigDecimal("25580.50"), balanceOf(WAGES));
		assertEquals("处理中", lastTransfer().statusText);

		// The same form is reused for a second confirm screen. The server is stopped after that
		// screen is open, so submitting it gets no reply.
		Activity again = nextWith(form, LI_SI, "李四", "100");
		server.stop();
		type(again, R.id.inner_msg_pass, "123456");
		// The bank object stays readable after `stop()`, so the SMS code already sent for this
		// confirm screen can still be typed.
		type(again, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(again.findViewById(R.id.inner_confirm_ok));
		waitFor("the time-out message", () -> latestDialogMessage() != null);
		assertEquals(TIMEOUT_TEXT, latestDialogMessage());
		// A lost reply gives only the time-out dialog, with no result screen.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void outerTransferPaysAnotherBankWithAFee() {
		ActivityOuterTransfer form = outerTransferForm();
		type(form, R.id.outer_gather_num, "6222020200000000888");
		type(form, R.id.outer_gather_name, "王五");
		// The first bank class, then the first bank in it.
		chooseBank(form, 0, 0);
		assertEquals("中国工商银行", text(form, R.id.outer_rec_opeOrg));
		type(form, R.id.outer_transfer_money, "1000");
		click(form.findViewById(R.id.outer_tablerow_memo));
		Activity memos = follow(form);
		click(memos.findViewById(R.id.linear_life));
		deliverResult(memos, form);
		assertEquals("生活费", text(form, R.id.outer_transferPS));
		click(form.findViewById(R.id.outer_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertEquals("中国工商银行", text(confirm, R.id.outer_msg_recorg));
		assertEquals("1,000.00元", text(confirm, R.id.outer_msg_transamt));
		// An inter-bank transfer carries a fee of 5.00, where inner transfers show 0.00.
		assertEquals("5.00元", text(confirm, R.id.outer_msg_fee));
		type(confirm, R.id.outer_msg_pass, "123456");
		type(confirm, R.id.outer_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.outer_confirm_ok));
		ActivityOuterTransferOK ok = nextScreen(confirm);
		assertEquals("跨行转账", text(ok, R.id.outer_ok_title));
		assertEquals("1000.00", text(ok, R.id.transfer_out_ok_money));
		assertEquals("5.00", text(ok, R.id.transfer_out_ok_pound));
		assertEquals("中国工商银行", text(ok, R.id.transfer_out_ok_gather_org_text));
		// 25680.50 − 1000.00 − 5.00 = 24675.50: the fee is debited together with the amount.
		assertEquals(new BigDecimal("24675.50"), balanceOf(WAGES));
		Bank.Transfer sent = lastTransfer();
		assertEquals("6222020200000000888", sent.payee);
		// The bank chosen on the picker screens is recorded by its code along with the transfer.
		assertEquals("102100099996", sent.bankCode);
		assertEquals("生活费", sent.memo);
	}

	@Test
	public void outerTransferNeedsTheBankOfAnotherBanksAccount() {
		ActivityOuterTransfer form = outerTransferForm();
		View next = form.findViewById(R.id.outer_confirm_next_button);
		type(form, R.id.outer_gather_num, LI_SI);
		type(form, R.id.outer_gather_name, "李四");
		type(form, R.id.outer_transfer_money, "100");
		// Without a bank chosen, the form refuses on its own before asking the server.
		click(next);
		assertEquals("请选择收款人开户行", dialogAnswered());
		chooseBank(form, 1, 1);
		assertEquals("招商银行", text(form, R.id.outer_rec_opeOrg));
		click(next);
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		// The payee number belongs to this bank, so the server refuses the inter-bank path and
		// points to the inner transfer.
		assertEquals("收款账户为本行账户，请使用行内转账", dialogAnswered());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void bankLookUpByAreaAndKeywordOrByNumber() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "账户管理");
		Activity manage = follow(login);
		click(manage.findViewById(R.id.acct_mag_menu_gather));
		Activity payeeMenu = follow(manage);
		click(payeeMenu.findViewById(R.id.acct_mag_gather_outer));
		Activity payees = nextScreen(payeeMenu);
		click(payees.findViewById(R.id.gather_outer_add));
		Activity newPayee = follow(payees);
		click(newPayee.findViewById(R.id.outer_new_gather_orgRow));
		// The look-up screen is reached through account management, by adding a new other-bank
		// payee.
		ActivityBankLimit lookUp = follow(newPayee);

		click(lookUp.findViewById(R.id.banklimit_rela2));
		Activity banks = follow(lookUp);
		// The bank list is filled from a database that the picker copies into the app's data
		// folder; idling runs that posted work before the rows are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, ((ListView) banks.findViewById(R.id.bankListview)).getCount());
		clickItem((ListView) banks.findViewById(R.id.bankListview), 0);
		deliverResult(banks, lookUp);
		click(lookUp.findViewById(R.id.banklimit_rela3));
		Activity provinces = follow(lookUp);
		// Province at index 1, city at index 0; together with the bank they narrow the keyword
		// search.
		clickItem((ListView) provinces.findViewById(R.id.bankListview), 1);
		deliverResult(provinces, lookUp);
		click(lookUp.findViewById(R.id.banklimit_rela4));
		Activity cities = follow(lookUp);
		clickItem((ListView) cities.findViewById(R.id.bankListview), 0);
		deliverResult(cities, lookUp);
		assertEquals("中国工商银行", text(lookUp, R.id.bankopen));
		assertEquals("河南省", text(lookUp, R.id.bankpro));
		assertEquals("郑州市", text(lookUp, R.id.bankcity));
		type(lookUp, R.id.bankkey, "郑州");
		click(lookUp.findViewById(R.id.banklimit_button));
		Activity found = nextScreen(lookUp);
		// The keyword search returns two branches, and `bankRow` reads their names from the built
		// rows.
		assertEquals(2, ((ListView) found.findViewById(R.id.bankListview)).getCount());
		assertEquals("中国工商银行郑州花园路支行", bankRow(found, 0));
		assertEquals("中国工商银行郑州经三路支行", bankRow(found, 1));

		// Back from the list, the exact search by the branch's 12-digit number.
		TabHost tabs = (TabHost) lookUp.findViewById(R.id.banklimit_tab);
		// The screen's listener re-selects the tab it is told of; Robolectric's TabHost then
		// calls it again without end, where Android's returns at once.
		tabs.setOnTabChangedListener(null);
		// Tab 1 holds the search by branch number.
		tabs.setCurrentTab(1);
		// Eleven digits are refused on the screen; the number must be exactly 12 digits.
		type(lookUp, R.id.banknum, "10510000001");
		click(lookUp.findViewById(R.id.banklimit_button));
		assertEquals("开户行行号长度为12位", dialogAnswered());
		type(lookUp, R.id.banknum, "105100000017");
		click(lookUp.findViewById(R.id.banklimit_button));
		Activity branch = nextScreen(lookUp);
		// The exact search returns a single branch row.
		assertEquals("中国建设银行北京市分行营业部", bankRow(branch, 0));
		clickItem((ListView) branch.findViewById(R.id.bankListview), 0);
		deliverResult(branch, lookUp);
		// The branch goes back through the look-up screen to the new-payee form.
		deliverResult(lookUp, newPayee);
		assertEquals("中国建设银行北京市分行营业部", text(newPayee, R.id.outer_new_gather_org));

		// A final entry of the bank tree is the payee's bank itself.
		click(newPayee.findViewById(R.id.outer_new_gather_orgRow));
		lookUp = follow(newPayee);
		click(lookUp.findViewById(R.id.banklimit_rela2));
		banks = follow(lookUp);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("河南省农村信用社联合社", bankRow(banks, 5));
		// Index 5 is a bank with no branch level, so picking it returns at once as the chosen
		// bank.
		clickItem((ListView) banks.findViewById(R.id.bankListview), 5);
		deliverResult(banks, lookUp);
		deliverResult(lookUp, newPayee);
		assertEquals("河南省农村信用社联合社", text(newPayee, R.id.outer_new_gather_org));
	}

	@Test
	public void sameNameTransferBetweenOwnAccounts() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "转账汇款");
		ActivityTransMenu menu = follow(login);
		// The same-name entry shows only while the customer's config flag allows it, which the end
		// of this test checks by clearing the flag.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.credit_2).getVisibility());
		click(menu.findViewById(R.id.credit_2));
		Activity form = follow(menu);
		chooseAccount(form, R.id.tablerow_num, WAGES);
		click(form.findViewById(R.id.tablerow_shounum));
		Activity payTo = nextScreen(form);
		ListView own = (ListView) payTo.findViewById(R.id.accountListview);
		assertEquals("下挂账户间转账", text(payTo, R.id.inner_account_title));
		// The target list holds only the customer's own accounts, here two.
		assertEquals(2, own.getCount());
		clickItem(own, 0);
		deliverResult(payTo, form);
		assertEquals(HOUSEHOLD, text(form, R.id.inner_pay_shounum));

		type(form, R.id.inner_transfer_money, "100");
		click(form.findViewById(R.id.inner_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertEquals("100.00元", text(confirm, R.id.inner_msg_transamt));
		ActivityInnerTransferOK ok = confirmWith(confirm, "123456");
		assertEquals("下挂账户间转账", text(ok, R.id.success_title));
		assertEquals(new BigDecimal("25580.50"), balanceOf(WAGES));
		// The wages account loses 100 and the household account gains it: 3120.00 + 100 = 3220.00.
		assertEquals(new BigDecimal("3220.00"), balanceOf(HOUSEHOLD));

		// `AppConfig.userInfo` is static and outlives the test, so the flag is restored in
		// `finally`, even when the assertion fails.
		boolean offered = AppConfig.userInfo.isSameTransfer;
		AppConfig.userInfo.isSameTransfer = false; // config.xml's isSameTransfer=no
		try {
			openMenu(login, "转账汇款");
			assertEquals(View.GONE, follow(login).findViewById(R.id.credit_2).getVisibility());
		} finally {
			AppConfig.userInfo.isSameTransfer = offered;
		}
	}

	@Test
	public void phoneTransferPaysTheMobileNumbersOwner() {
		Activity form = phoneTransferForm();
		// The paying card is shown masked: its first six and last four digits around nine stars.
		assertEquals("623052*********0011", text(form, R.id.inner_pay_num));
		// The mobile number must be typed twice and both entries must match.
		type(form, R.id.inner_gather_num, "13900000002");
		type(form, R.id.inner_gather_num_re, "13900000002");
		type(form, R.id.inner_gather_name, "李四");
		type(form, R.id.inner_transfer_money, "66");
		click(form.findViewById(R.id.inner_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertEquals("13900000002", text(confirm, R.id.inner_msg_recacct));
		assertEquals("66.00元", text(confirm, R.id.inner_msg_transamt));
		ActivityInnerTransferOK ok = confirmWith(confirm, "123456");
		assertEquals("手机号转账", text(ok, R.id.success_title));
		// The mobile number resolves to the payee account: 25680.50 − 66 = 25614.50 and 8765.43 +
		// 66 = 8831.43.
		assertEquals(new BigDecimal("25614.50"), balanceOf(WAGES));
		assertEquals(new BigDecimal("8831.43"), balanceOf(LI_SI));
	}

	@Test
	public void phoneTransferChecksTheNumber() {
		Activity form = phoneTransferForm();
		View next = form.findViewById(R.id.inner_confirm_next_button);
		type(form, R.id.inner_gather_num, "13900000002");
		type(form, R.id.inner_gather_num_re, "13900000003");
		type(form, R.id.inner_gather_name, "李四");
		type(form, R.id.inner_transfer_money, "66");
		click(next);
		assertEquals("两次输入的手机号码不一致", dialogAnswered());
		type(form, R.id.inner_gather_num, "13700000000");
		type(form, R.id.inner_gather_num_re, "13700000000");
		click(next);
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertEquals("该手机号码未开通手机号转账", dialogAnswered());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void phoneTransferByQrCodeToAContactsNumber() {
		Activity form = phoneTransferForm();
		// Registers the fake contacts provider under the contacts authority, so the app's look-ups
		// after the pick are answered by `PhoneContacts`.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		click(form.findViewById(R.id.inner_spinner_gather));
		// Tapping the payee picker asks the system contacts app to pick; the test then plays that
		// app's answer.
		Intent pick = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, PhoneContacts.ID)));
		// The provider gives the number with dashes, and the form fills both number fields with
		// the digits only.
		assertEquals("13900000002", text(form, R.id.inner_gather_num));
		assertEquals("13900000002", text(form, R.id.inner_gather_num_re));
		type(form, R.id.inner_gather_name, "李四");
		type(form, R.id.inner_transfer_money, "66");
		CheckBox bySms = (CheckBox) form.findViewById(R.id.inner_Auto);
		assertTrue(bySms.isChecked());
		bySms.performClick(); // unticked: not by SMS code, the QR-code screen instead
		click(form.findViewById(R.id.inner_confirm_next_button));

		ActivityPhoneTransConfirmScan scan = nextScreen(form);
		assertEquals("13900000002", text(scan, R.id.inner_msg_recacct_phone));
		assertEquals("66.00元", text(scan, R.id.inner_msg_transamt));
		assertNotNull(((ImageView) scan.findViewById(R.id.iv_qr_image)).getDrawable());
		// The loading bar hides once the validate code has arrived from the server.
		waitFor("the validate code", () -> scan.findViewById(R.id.loadingbar).getVisibility() == View.GONE);
		// Five seconds on, the screen asks for the transfer's state; still waiting, it asks again later.
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idleFor(Duration.ofSeconds(5));
		// A task scheduled after the current time shows that the state query has run and been
		// scheduled again, since the transfer is still waiting.
		waitFor("the state query", () -> main.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
		// While the transfer is still waiting, the resubmit button stays hidden.
		assertEquals(View.GONE, scan.findViewById(R.id.resubmit).getVisibility());

		ActivityInnerTransferOK ok = confirmWith(scan, "123456");
		assertEquals("手机号转账", text(ok, R.id.success_title));
		assertEquals(new BigDecimal("25614.50"), balanceOf(WAGES));
		assertEquals(new BigDecimal("8831.43"), balanceOf(LI_SI));
		// The server records a QR-code payment under its own kind.
		assertEquals("scan", lastTransfer().kind);
	}

	@Test
	public void transferQueryPagesTheRecordedTransfers() {
		// Six transfers of 1.50 to 6.50, numbered 1 to 6 in the order recorded.
		for (int i = 1; i <= 6; i++) {
			recordTransfer(WAGES, LI_SI, "李四", i + ".50");
		}
		Activity search = transferQuery();
		chooseAccount(search, R.id.trans_search_acct_layout, WAGES);
		click(search.findViewById(R.id.trans_search_week));
		click(search.findViewById(R.id.trans_search_button));
		DealTransfer2 list = nextScreen(search);
		ListView rows = (ListView) list.findViewById(R.id.transList);
		assertEquals(WAGES, text(list, R.id.trans2_acct));
		// A page holds five rows and the newest comes first, so row 0 is the 6.50 transfer.
		assertEquals(5, rows.getCount());
		View newest = rows.getAdapter().getView(0, null, rows);
		assertEquals("李四", ((TextView) newest.findViewById(R.id.deal_tranfer2_gather_name)).getText().toString());
		assertEquals("6.50元", ((TextView) newest.findViewById(R.id.deal_tranfer2_amt)).getText().toString());
		assertEquals("成功", ((TextView) newest.findViewById(R.id.deal_tranfer2_stt)).getText().toString());
		click(list.findViewById(R.id.trans_more_button));
		// The more button loads the sixth row and hides once every record is shown.
		waitFor("the second page", () -> rows.getAdapter().getCount() == 6);
		assertEquals(View.GONE, list.findViewById(R.id.trans_more_button).getVisibility());
	}

	@Test
	public void transferQueryNeedsAnAccountWithTransfers() {
		// Only the wages account has a transfer, so a query on the household account finds
		// nothing.
		recordTransfer(WAGES, LI_SI, "李四", "10.00");
		Activity search = transferQuery();
		click(search.findViewById(R.id.trans_search_button));
		// With no account chosen, the search is refused on the screen.
		assertEquals("请选择付款账号", dialogAnswered());
		chooseAccount(search, R.id.trans_search_acct_layout, HOUSEHOLD);
		click(search.findViewById(R.id.trans_search_week));
		click(search.findViewById(R.id.trans_search_button));
		waitFor("the bank's answer", () -> latestDialogMessage() != null);
		assertEquals("要查询的记录不存在", dialogAnswered());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	/** Logs in as 张三 and opens 转账汇款 → 行内转账 with the wages account chosen to pay from. */
	private ActivityInnerTransfer innerTransferForm() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "转账汇款");
		ActivityTransMenu menu = follow(login);
		click(menu.findViewById(R.id.credit_0));
		ActivityInnerTransfer form = follow(menu);
		chooseAccount(form, R.id.tablerow_num, WAGES);
		assertEquals(WAGES, text(form, R.id.inner_pay_num));
		return form;
	}

	/** Fills in the payee and the amount and presses 下一步: the confirm screen. */
	private static Activity nextWith(ActivityInnerTransfer form, String payee, String name, String amount) {
		// Typing over a field replaces its text, so this can be called again on a form already
		// filled in.
		type(form, R.id.inner_gather_num, payee);
		type(form, R.id.inner_gather_name, name);
		type(form, R.id.inner_transfer_money, amount);
		click(form.findViewById(R.id.inner_confirm_next_button));
		return nextScreen(form);
	}

	/** Types the pay password and the SMS code the bank sent to 张三, presses 确定: the result page. */
	private <T extends Activity> T confirmWith(Activity confirm, String payPassword) {
		type(confirm, R.id.inner_msg_pass, payPassword);
		// The SMS code is read from the server's record for the customer's mobile, so this must
		// run after the confirm screen has made the server send it.
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get("13800000001"));
		click(confirm.findViewById(R.id.inner_confirm_ok));
		return nextScreen(confirm);
	}

	/** 跨行转账 with the wages account chosen (the picker checks it with a balance query). */
	private ActivityOuterTransfer outerTransferForm() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "跨行转账");
		ActivityOuterTransfer form = follow(login);
		// This account picker checks the chosen account with a balance query and only then
		// finishes itself.
		click(form.findViewById(R.id.outer_tablerow_num));
		Activity accounts = nextScreen(form);
		clickItem((ListView) accounts.findViewById(R.id.accountListview), 0);
		// The result is delivered only after the picker is finishing; before that its result is
		// not yet set.
		waitFor("the account check", accounts::isFinishing);
		deliverResult(accounts, form);
		assertEquals(WAGES, text(form, R.id.outer_pay_num));
		return form;
	}

	/** Picks the payee's bank on the 开户行 screens: a bank class, then a bank of it. */
	private static void chooseBank(ActivityOuterTransfer form, int bankClass, int bank) {
		click(form.findViewById(R.id.outer_tablerow_opeOrg));
		Activity classes = follow(form);
		clickItem((ListView) classes.findViewById(R.id.bankTypeListview), bankClass);
		Activity names = follow(classes);
		clickItem((ListView) names.findViewById(R.id.bankTypeListview), bank);
		deliverResult(names, classes);
		deliverResult(classes, form);
	}

	/** 转账汇款 → 手机号转账 with the wages account chosen. */
	private Activity phoneTransferForm() {
		// Mobile-number transfer is the fourth entry of the transfer menu.
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "转账汇款");
		ActivityTransMenu menu = follow(login);
		click(menu.findViewById(R.id.credit_3));
		Activity form = follow(menu);
		chooseAccount(form, R.id.tablerow_num, WAGES);
		return form;
	}

	private Activity transferQuery() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "转账查询");
		return follow(login);
	}

	/** A transfer the stand-in recorded just now. */
	private void recordTransfer(String payer, String payee, String name, String amount) {
		Bank.Transfer t = new Bank.Transfer();
		// Numbered as the list size plus one, so the numbers run 1, 2, 3 within a test.
		t.seqNb = String.valueOf(server.bank.transfers.size() + 1);
		t.owner = "100000001";
		t.kind = "inner";
		t.payer = payer;
		t.payee = payee;
		t.payeeName = name;
		t.bankCode = "";
		t.bankName = "";
		t.memo = "";
		t.amount = new BigDecimal(amount);
		t.fee = new BigDecimal("0.00");
		// Stamped with the current time, so the record falls inside the last-week search.
		t.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		t.statusCode = "20";
		t.statusText = "成功";
		server.bank.transfers.add(t);
	}

	private BigDecimal balanceOf(String account) {
		return server.bank.accounts.get(account).balance;
	}

	private Bank.Transfer lastTransfer() {
		// Throws IndexOutOfBoundsException when no transfer has been recorded.
		return server.bank.transfers.get(server.bank.transfers.size() - 1);
	}

	/** The message of the showing dialog, which the user then closes. */
	private static String dialogAnswered() {
		// The message is read before `answerDialog` closes the dialog, which would otherwise leave
		// an older or no dialog as the latest.
		String message = latestDialogMessage();
		answerDialog();
		return message;
	}

	/** The bank or branch name shown in a row of the bank lists. */
	private static String bankRow(Activity screen, int row) {
		ListView rows = (ListView) screen.findViewById(R.id.bankListview);
		// The row is built straight from the adapter, so rows off screen can be read too.
		View view = rows.getAdapter().getView(row, null, rows);
		return ((TextView) view.findViewById(R.id.text_bank)).getText().toString();
	}

	/** The phone's contacts (ContactsContract): 李四 with the number 139-0000-0002. */
	public static final class PhoneContacts extends ContentProvider {
		/**
		 * The same id serves the contact row, the selection that the phone look-up expects and the
		 * URI the test returns from the picker.
		 */
		static final long ID = 7;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Phone look-ups give a row only when the selection is exactly the id filter for this
			// contact; any other selection gets an empty cursor.
			if (uri.getPath().startsWith("/data/phones")) {
				MatrixCursor phones = new MatrixCursor(new String[] { Phone.TYPE, Phone.NUMBER });
				if (("contact_id = " + ID).equals(selection)) {
					phones.addRow(new Object[] { Phone.TYPE_MOBILE, "139-0000-0002" });
				}
				return phones;
			}
			// Any other URI gets the single contact row, whatever projection or selection is
			// passed.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME });
			contact.addRow(new Object[] { ID, "李四" });
			return contact;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
