/*
 * Drives the charity donation, AA split-bill and movie-ticket screens end to end under
 * Robolectric. Each test checks what the screens show and what the in-memory bank behind
 * server.bank recorded. A test logs in, opens a menu entry and walks the screens with the base
 * class's follow, nextScreen, type, click and pickAccount helpers. It uses waitFor wherever a
 * server reply arrives later. The helpers here build the shared fixtures: the donation form, the
 * AA menu, fake phone contacts and seeded collections. Balances, sent SMS codes, charities,
 * collections and payments all live on the bank object, so tests read them after a flow to confirm
 * its effect.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import bankserver.Bank;
import bankserver.ServiceBook;

import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.Gather.ActivityGatherReceiveFirst;
import com.bridetor.henan.ui.Gather.ActivityGatherReceiveLast;
import com.bridetor.henan.ui.Gather.ActivityGatherReceiveNext;
import com.bridetor.henan.ui.Gather.ActivityGatheringPayConfirm;
import com.bridetor.henan.ui.movie.ActivityPlaneConfirm;
import com.bridetor.henan.ui.movie.RunOnJS;
import com.bridetor.henan.ui.publicwel.ActivityWelPayConfirm;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

/** Charity donation (公益捐款), AA split bill (AA收付款) and movie tickets (电影票). */
@RunWith(RobolectricTestRunner.class)
public class WelfareGatherMovieTest extends BankTestBase {
	/**
	 * The pay account the flows pick. Balance assertions compare against it, starting from
	 * 25,680.50.
	 */
	private static final String CARD = "6230520000000000011";
	/**
	 * The key under which smsSent holds the code typed as the SMS check. The seeded collections
	 * also use it as the logged-in customer's phone.
	 */
	private static final String MOBILE = "13800000001";
	/**
	 * The date as compact digits, which is the form stored on seeded collections and pay dates.
	 * TODAY_SHOWN is the dashed ISO form the screens display.
	 */
	private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
	private static final String TODAY_SHOWN = LocalDate.now().toString();

	/** The texts of the views with the given ids in the list's row at that position. */
	private static String row(ListView list, int position, int... ids) {
		// Builds a fresh row with no convert view, so the check reads what the adapter binds for
		// that position.
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			// Texts are joined with single spaces. The separator depends on the builder's length,
			// so an empty first text leaves no leading space before the next one.
			sb.append(sb.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
		}
		return sb.toString();
	}

	/** The label and value rows of a SimpleAdapter list, as "label value". */
	private static List<String> rows(ListView list) {
		List<String> found = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each item must be a Map, or the cast fails. A missing key shows as "null" in the
			// joined string.
			Map<?, ?> m = (Map<?, ?>) list.getItemAtPosition(i);
			found.add(m.get("LeftItemText") + " " + m.get("RightItemText"));
		}
		return found;
	}

	private BigDecimal balance(String account) {
		// An unknown account gives a null map entry, and reading its balance throws.
		return server.bank.accounts.get(account).balance;
	}

	/** 公益捐款, the first charity, 我要捐款: the donation form with the charity filled in. */
	private Activity donationForm() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "公益捐款");
		Activity welfare = follow(login);
		// Tapping this view opens the charity list asserted next.
		click(welfare.findViewById(R.id.passwordchang));
		Activity charities = nextScreen(welfare);
		ListView list = charities.findViewById(R.id.accountOuterGatherlist);
		// Exactly two charities are listed. The first row joins its number, name and branch.
		assertEquals(2, list.getCount());
		assertEquals("6230520000000900011 河南省慈善总会 郑州分行营业部",
				row(list, 0, R.id.outer_gather_num, R.id.outer_gather_nm, R.id.outer_gather_org));
		shadowOf(list).performItemClick(0);
		Activity detail = follow(charities);
		// The description is the fourth row of the detail list.
		assertEquals("详细信息: 助学助困，捐款用于资助困难家庭学生", rows(detail.findViewById(R.id.acctMagList)).get(3));
		click(detail.findViewById(R.id.welfareButton));
		Activity form = follow(detail);
		// The form arrives with the chosen charity already filled in, so callers only pick an
		// account and type an amount.
		assertEquals("6230520000000900011", text(form, R.id.inner_gather_num));
		assertEquals("河南省慈善总会", text(form, R.id.inner_gather_name));
		return form;
	}

	@Test
	public void donationReachesTheCharity() {
		Activity form = donationForm();
		pickAccount(form, R.id.tablerow_num);
		// Tapping the balance row sends a query. The text ends with 元 only once the reply lands,
		// which is why the test waits.
		click(form.findViewById(R.id.tablerow_bal));
		waitFor("the balance", () -> text(form, R.id.inner_remain).endsWith("元"));
		assertEquals("25,680.50元", text(form, R.id.inner_remain));
		type(form, R.id.inner_transfer_money, "50");
		click(form.findViewById(R.id.inner_confirm_next_button));
		Activity confirm = nextScreen(form);
		assertTrue(confirm instanceof ActivityWelPayConfirm);
		assertEquals(CARD, text(confirm, R.id.inner_msg_payacct));
		assertEquals("河南省慈善总会", text(confirm, R.id.inner_msg_recnm));
		assertEquals("50.00元", text(confirm, R.id.inner_msg_transamt));
		// The donation is shown with no fee.
		assertEquals("0.00元", text(confirm, R.id.inner_msg_fee));
		type(confirm, R.id.inner_msg_pass, "123456");
		// The code the bank sent to the customer's phone is read back and typed as the SMS check.
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.inner_confirm_ok));
		Activity ok = nextScreen(confirm);
		assertTrue(ok instanceof ActivityInnerTransferOK);
		assertEquals("6230520000000900011", text(ok, R.id.inner_ok_recacct));
		assertEquals("50.00元", text(ok, R.id.inner_ok_transamt));
		// 25,680.50 - 50.00 = 25,630.50, so the card is debited exactly the donation, and the
		// charity's received total rises by the same 50.00.
		assertEquals(new BigDecimal("25630.50"), balance(CARD));
		assertEquals(new BigDecimal("50.00"), server.bank.serviceBook().charities.get("6230520000000900011").received);
	}

	@Test
	public void donationChecksFormBalanceAndPassword() {
		Activity form = donationForm();
		type(form, R.id.inner_transfer_money, "50");
		click(form.findViewById(R.id.inner_confirm_next_button));
		// The checks run in order: no account, then a zero amount, and both dialogs appear at
		// once. The over-balance case needs the server's reply, so it is awaited, and 30000
		// exceeds the 25,680.50 balance.
		assertEquals("请选择付款账户", latestDialogMessage());
		pickAccount(form, R.id.tablerow_num);
		type(form, R.id.inner_transfer_money, "0");
		click(form.findViewById(R.id.inner_confirm_next_button));
		assertEquals("转账金额不能为0元", latestDialogMessage());
		type(form, R.id.inner_transfer_money, "30000");
		click(form.findViewById(R.id.inner_confirm_next_button));
		waitFor("the reply", () -> "账户余额不足".equals(latestDialogMessage()));

		type(form, R.id.inner_transfer_money, "50");
		click(form.findViewById(R.id.inner_confirm_next_button));
		Activity confirm = nextScreen(form);
		// A wrong password with a valid SMS code leads to the failure screen. The balance stays at
		// 25,680.50 and the charity's received total stays at 0.00.
		type(confirm, R.id.inner_msg_pass, "654321");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.inner_confirm_ok));
		Activity fail = nextScreen(confirm);
		assertTrue(fail instanceof ActivityInnerTransferFail);
		assertEquals("交易密码错误", text(fail, R.id.inner_fail_msg));
		assertEquals(new BigDecimal("25680.50"), balance(CARD));
		assertEquals(new BigDecimal("0.00"), server.bank.serviceBook().charities.get("6230520000000900011").received);
	}

	/** AA收付款 (after the tap guard that follows log-in), then the menu entry with the given id. */
	private Activity aaScreen(String customer, String password, int entry) {
		ActivityLogin login = loggedIn(customer, password);
		try {
			// The test blocks for 850 ms before the menu tap. An interrupt fails the test instead
			// of being ignored.
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		openMenu(login, "AA收付款");
		Activity menu = follow(login);
		click(menu.findViewById(entry));
		return follow(menu);
	}

	/** Puts rows (name, number) into the phone's contacts, as the picker reads them. */
	private static void phoneContacts(Object[]... rows) {
		RoboCursor contacts = new RoboCursor();
		// photo_id is always 0 and contact_id is the row's index, so each contact is distinct.
		// Called with no rows, it leaves the picker an empty cursor.
		contacts.setColumnNames(Arrays.asList("display_name", "data1", "photo_id", "contact_id"));
		Object[][] results = new Object[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			results[i] = new Object[] {rows[i][0], rows[i][1], 0L, (long) i};
		}
		contacts.setResults(results);
		// The cursor is registered on the application's resolver for the Phone content URI,
		// replacing any earlier cursor for that URI.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
	}

	@Test
	public void aaCollectionFromContactsNotifiesOthersBySms() {
		// The contacts are a dashed number, a +86 number and a five-digit number. The picker shows
		// the first two as 13900000002 and 13700000005 and leaves out the short one. It also adds
		// letter header rows.
		phoneContacts(new Object[] {"李四", "139-0000-0002"}, new Object[] {"王五", "+8613700000005"}, new Object[] {"短号", "12345"});
		ActivityGatherReceiveNext next = (ActivityGatherReceiveNext) aaScreen("100000001", "abc123", R.id.receive);
		type(next, R.id.receive_money, "300");
		click(next.findViewById(R.id.add));
		Activity add = follow(next);
		click(add.findViewById(R.id.button_T));
		Activity picker = follow(add);
		ListView contacts = picker.findViewById(R.id.listView);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < contacts.getCount(); i++) {
			View row = contacts.getAdapter().getView(i, null, contacts);
			CheckBox box = row.findViewById(R.id.RightItemText);
			// A row's checkbox text is appended only when the box is visible, so header rows
			// contribute just their letter. Only visible boxes are ticked.
			shown.add(((TextView) row.findViewById(R.id.LeftItemText)).getText() + (box.getVisibility() == View.VISIBLE ? "" + box.getText() : ""));
			if (box.getVisibility() == View.VISIBLE) {
				box.performClick();
			}
		}
		assertEquals(List.of("L", "李四 13900000002", "W", "王五 13700000005"), shown);
		click(picker.findViewById(R.id.add));
		// The results are passed back by hand, first from the picker to the add screen, then from
		// the add screen to the split form.
		deliverResult(picker, add);
		deliverResult(add, next);
		assertEquals(List.of("李四 13900000002", "王五 13700000005"), rows(next.findViewById(R.id.acctMagList)));
		// 300 split across 2 payers gives 150.00 each.
		assertEquals("2人 150.00元", text(next, R.id.totalMen) + " " + text(next, R.id.aveAmt));
		click(next.findViewById(R.id.isno));
		// The dialog's second item raises the head count to 3, so 300 / 3 = 100.00 each. The
		// stored collection later shows the same 3 and 100.00.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("3人 100.00元", text(next, R.id.totalMen) + " " + text(next, R.id.aveAmt));
		type(next, R.id.memo, "聚餐");
		click(next.findViewById(R.id.button_ok));

		Activity last = nextScreen(next);
		assertTrue(last instanceof ActivityGatherReceiveLast);
		// The last screen lists only the payer who gets an SMS. In the stored shares that payer is
		// notified and the other is not, which matches the count of 1 in the dialog.
		assertEquals(List.of("王五 13700000005"), rows(last.findViewById(R.id.acctMagList)));
		click(last.findViewById(R.id.button_ok));
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("已短信通知1位付款人", latestDialogMessage());
		answerDialog();
		// The collection flows and the AA pay flow end with the same result code, 1321.
		assertEquals(1321, shadowOf(last).getResultCode());
		ServiceBook.Collection c = server.bank.serviceBook().collections.get(0);
		assertEquals("100000001 3 300.00 100.00 聚餐", c.owner + " " + c.totalMen + " " + c.totalAmt + " " + c.aveAmt + " " + c.memo);
		assertEquals("李四 13900000002 false", c.shares.get(0).name + " " + c.shares.get(0).phone + " " + c.shares.get(0).notified);
		assertEquals("王五 13700000005 true", c.shares.get(1).name + " " + c.shares.get(1).phone + " " + c.shares.get(1).notified);
	}

	/** The amount typed first and the contacts ticked next reach the collection form. */
	@Test
	public void aaAmountFirstThenTickedContacts() {
		phoneContacts(new Object[] {"李四", "13900000002"}, new Object[] {"王五", "13700000005"});
		loggedIn("100000001", "abc123");
		// The amount-first screen is started directly after log-in rather than through the menu.
		ActivityGatherReceiveFirst first = Robolectric.buildActivity(ActivityGatherReceiveFirst.class).setup().get();
		type(first, R.id.receive_money, "300");
		click(first.findViewById(R.id.button_ok));
		Activity select = follow(first);
		ListView contacts = select.findViewById(R.id.List);
		for (int i = 0; i < contacts.getCount(); i++) {
			// Clicking each row's RightItemText ticks both contacts. The delete view then moves
			// the selection on.
			contacts.getAdapter().getView(i, null, contacts).findViewById(R.id.RightItemText).performClick();
		}
		click(select.findViewById(R.id.delete));
		ActivityGatherReceiveNext next = follow(select);
		assertEquals(List.of("李四 13900000002", "王五 13700000005"), rows(next.findViewById(R.id.acctMagList)));
		// The amount comes back formatted as 300.00 and splits into 150.00 for 2 people.
		assertEquals("300.00 2人 150.00元", text(next, R.id.receive_money) + " " + text(next, R.id.totalMen) + " " + text(next, R.id.aveAmt));
	}

	@Test
	public void aaCollectionChecksInputAndSkipsSmsForMobileBankUsers() {
		// With no contacts, pressing add in the picker finds nobody ticked.
		phoneContacts();
		ActivityGatherReceiveNext next = (ActivityGatherReceiveNext) aaScreen("100000001", "abc123", R.id.receive);
		click(next.findViewById(R.id.button_ok));
		// The prompts come in order: missing amount, then no payee, then nothing ticked in the
		// picker, then a missing name on the add screen.
		assertEquals("请输入收款金额", latestDialogMessage());
		type(next, R.id.receive_money, "80");
		click(next.findViewById(R.id.button_ok));
		assertEquals("请选择收款人", latestDialogMessage());

		click(next.findViewById(R.id.add));
		Activity add = follow(next);
		click(add.findViewById(R.id.button_T));
		Activity picker = follow(add);
		click(picker.findViewById(R.id.add));
		assertEquals("请选择小伙伴", latestDialogMessage());
		click(add.findViewById(R.id.button_ok));
		assertEquals("请输入姓名", latestDialogMessage());
		type(add, R.id.name, "李四");
		type(add, R.id.phone, "13900000002");
		click(add.findViewById(R.id.button_ok));
		deliverResult(add, next);
		assertEquals("1人 80.00元", text(next, R.id.totalMen) + " " + text(next, R.id.aveAmt));
		click(next.findViewById(R.id.button_ok));
		// The success message is only matched by its start.
		waitFor("the reply", () -> latestDialogMessage() != null && latestDialogMessage().startsWith("收款发起成功"));
		answerDialog();
		assertEquals(1321, shadowOf(next).getResultCode());
		// No SMS confirmation screen follows, unlike the contact flow, and the single share stays
		// unnotified.
		assertEquals(null, shadowOf(next).peekNextStartedActivity());
		ServiceBook.Collection c = server.bank.serviceBook().collections.get(0);
		assertEquals("1 80.00 80.00 李四", c.totalMen + " " + c.totalAmt + " " + c.aveAmt + " " + c.shares.get(0).name);
		assertFalse(c.shares.get(0).notified);
	}

	/** A collection of today started by the owner, at 50.00 a share, with shares (name, phone, paid). */
	private ServiceBook.Collection collection(String flowNo, String owner, String ownerName, String ownerMobile, String... shares) {
		ServiceBook.Collection c = new ServiceBook.Collection();
		c.flowNo = flowNo;
		c.owner = owner;
		c.ownerName = ownerName;
		c.ownerMobile = ownerMobile;
		c.memo = "聚餐";
		c.date = TODAY;
		// Each share takes three strings, and the owner counts as one more head. For example, six
		// strings give 6 / 3 + 1 = 3 heads and 50.00 × 3 = 150.00. The number of share strings
		// must be a multiple of three.
		c.totalMen = shares.length / 3 + 1;
		c.aveAmt = new BigDecimal("50.00");
		c.totalAmt = c.aveAmt.multiply(new BigDecimal(c.totalMen));
		for (int i = 0; i < shares.length; i += 3) {
			ServiceBook.Share share = new ServiceBook.Share();
			share.name = shares[i];
			share.phone = shares[i + 1];
			// Only the exact word "paid" marks a share paid. Any other word leaves it unpaid with
			// no pay date.
			share.paid = shares[i + 2].equals("paid");
			share.payDate = share.paid ? TODAY : null;
			c.shares.add(share);
		}
		// The collection is added straight to the bank's service book, so the screens find it on
		// their first query.
		server.bank.serviceBook().collections.add(c);
		return c;
	}

	@Test
	public void aaSharePaidToTheCollector() {
		// Another customer owns this collection, and its one unpaid share is on the logged-in
		// customer's phone, so the to-pay list has exactly that one row.
		ServiceBook.Collection c = collection("AA01", "100000002", "李四", "13900000002", "张三", MOBILE, "unpaid");
		Activity list = aaScreen("100000001", "abc123", R.id.pay);
		ListView rows = list.findViewById(R.id.acctChildListviewleft);
		waitFor("the shares to pay", () -> rows.getAdapter() != null);
		assertEquals(1, rows.getCount());
		assertEquals("李四 " + TODAY_SHOWN + " 50.00元 未付款", row(rows, 0, R.id.rcvNm, R.id.rcvSubDt, R.id.rcvTotalAmt, R.id.rstt));
		shadowOf(rows).performItemClick(0);
		Activity first = follow(list);
		assertEquals("收款人： 李四 13900000002 50.00元", text(first, R.id.rcvname) + " " + text(first, R.id.rcvmobile) + " " + text(first, R.id.amt));
		click(first.findViewById(R.id.button_ok));
		// Submitting before an account is picked is refused.
		assertEquals("请选择付款账号", latestDialogMessage());
		pickAccount(first, R.id.payacct);
		click(first.findViewById(R.id.button_ok));
		Activity confirm = nextScreen(first);
		assertTrue(confirm instanceof ActivityGatheringPayConfirm);
		assertEquals(List.of("收款人: 李四", "手机号码: 13900000002", "收款金额: 50.00元", "付款账号 : " + CARD),
				rows(confirm.findViewById(R.id.acctMagList)));
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.next_button));
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("付款成功", latestDialogMessage());
		answerDialog();
		assertEquals(1321, shadowOf(confirm).getResultCode());
		// The card loses the 50.00 share and the collector's account ends at 8815.43. The paid
		// flag is set on the seeded share object itself.
		assertEquals(new BigDecimal("25630.50"), balance(CARD));
		assertEquals(new BigDecimal("8815.43"), balance("6230520000000000045"));
		assertTrue(c.shares.get(0).paid);
	}

	@Test
	public void aaQueryListsCollectionsPayersAndPayments() {
		// The customer owns AA01, which has one paid and one unpaid share, so it shows 150.00 and
		// 未收齐. Another customer owns AA02 and AA03, and the customer has paid AA02 only.
		collection("AA01", "100000001", "张三", MOBILE, "李四", "13900000002", "paid", "王五", "13700000005", "unpaid");
		collection("AA02", "100000002", "李四", "13900000002", "张三", MOBILE, "paid");
		collection("AA03", "100000002", "李四", "13900000002", "张三", MOBILE, "unpaid");
		Activity query = aaScreen("100000001", "abc123", R.id.query);
		ListView mine = query.findViewById(R.id.acctChildListviewleft);
		waitFor("the collections", () -> mine.getAdapter() != null);
		assertEquals(1, mine.getCount());
		assertEquals(TODAY_SHOWN + " 150.00元 未收齐", row(mine, 0, R.id.rcvSubDt, R.id.rcvTotalAmt, R.id.rstt));
		((TabHost) query.findViewById(R.id.PasswordChange_tab)).setCurrentTab(1);
		// The second tab lists the customer's payments, so only the paid AA02 share appears.
		ListView paid = query.findViewById(R.id.acctChildListviewright);
		waitFor("the payments", () -> paid.getAdapter() != null);
		assertEquals(1, paid.getCount());
		assertEquals("李四 " + TODAY_SHOWN + " 50.00 已付款", row(paid, 0, R.id.rcvNm, R.id.rcvSubDt, R.id.rcvTotalAmt, R.id.rstt));

		shadowOf(mine).performItemClick(0);
		Activity detail = follow(query);
		ListView facts = detail.findViewById(R.id.acctMagList);
		waitFor("the detail", () -> facts.getAdapter() != null);
		// The detail rows give the date, the total and the per-head amount. Payers are listed in
		// share order with their paid status.
		assertEquals(List.of("收款日期: " + TODAY_SHOWN, "收款总金额: 150.00元", "人均金额: 50.00元"), rows(facts));
		ListView payers = detail.findViewById(R.id.acctChildListviewleft);
		assertEquals("李四 13900000002 已付款", row(payers, 0, R.id.LeftItemText, R.id.RightItemText));
		assertEquals("王五 13700000005 未付款", row(payers, 1, R.id.LeftItemText, R.id.RightItemText));
	}

	/** 电影票, then the order the cinema page hands to the mbcpay bridge: the order's first screen. */
	private Activity movieOrder(String orderId) {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "电影票");
		Activity plane = follow(login);
		WebView page = plane.findViewById(R.id.webView1);
		// The cinema page is loaded with the logged-in customer's number as nxy_uid, followed by a
		// signature parameter.
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://m.komovie.cn/?access=YOUR_ACCESS_ID&nxy_uid=100000001&nxy_sign="));
		// The page's mbcpay JavaScript interface is called directly with the order XML.
		RunOnJS bridge = (RunOnJS) shadowOf(page).getJavascriptInterface("mbcpay");
		// The order amount tag, spelled amout, carries 70.00 and the price carries 66.00. The
		// first screen shows both, and the debit later uses the 66.00.
		bridge.runOnAndroidJavaScript("<order><orderId>" + orderId + "</orderId><merchantId>KOMOVIE</merchantId>"
				+ "<amout>70.00</amout><price>66.00</price><memo>阿凡达 2张</memo><retUrl>http://m.komovie.cn/ok</retUrl></order>");
		Activity first = follow(plane);
		assertEquals(List.of("订单号: " + orderId, "订单金额: 70.00元", "支付金额: 66.00元", "附言: 阿凡达 2张"),
				rows(first.findViewById(R.id.acctMagList)));
		return first;
	}

	/** Picks the pay account, submits the order and returns the confirm screen. */
	private Activity movieConfirm(Activity first) {
		pickAccount(first, R.id.acct);
		// The same more_button view submits on both order screens.
		click(first.findViewById(R.id.more_button));
		return nextScreen(first);
	}

	@Test
	public void movieTicketPaidThroughTheBridge() {
		Activity first = movieOrder("KM0001");
		Activity confirm = movieConfirm(first);
		assertTrue(confirm instanceof ActivityPlaneConfirm);
		assertEquals("付款账号: " + CARD, rows(confirm.findViewById(R.id.acctMagList)).get(4));
		type(confirm, R.id.pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.more_button));
		waitFor("the reply", () -> latestDialogMessage() != null);
		assertEquals("支付成功", latestDialogMessage());
		answerDialog();
		assertEquals(11, shadowOf(confirm).getResultCode());
		// 25,680.50 - 66.00 = 25,614.50. The recorded payment has kind movie and the order id as
		// payNb.
		assertEquals(new BigDecimal("25614.50"), balance(CARD));
		Bank.Payment paid = server.bank.payments.get(0);
		assertEquals("movie KM0001 " + CARD + " 66.00", paid.kind + " " + paid.payNb + " " + paid.account + " " + paid.amount);
	}

	@Test
	public void movieOrderChecksAccountPasswordAndRepeats() {
		Activity first = movieOrder("KM0002");
		// Submitting with no account picked shows a prompt.
		click(first.findViewById(R.id.more_button));
		assertEquals("请输入付款账号", latestDialogMessage());
		Activity confirm = movieConfirm(first);
		click(confirm.findViewById(R.id.more_button));
		assertEquals("请输入交易密码", latestDialogMessage());
		type(confirm, R.id.pass, "654321");
		type(confirm, R.id.inner_msg_yanzheng, server.bank.smsSent.get(MOBILE));
		click(confirm.findViewById(R.id.more_button));
		waitFor("the reply", () -> "交易密码错误".equals(latestDialogMessage()));
		answerDialog();
		// A wrong password closes the confirm screen and leaves the balance unchanged.
		assertTrue(confirm.isFinishing());
		assertEquals(new BigDecimal("25680.50"), balance(CARD));

		// A stored movie payment with the same payNb makes the next submit from the first screen
		// report the order as already paid.
		Bank.Payment earlier = new Bank.Payment();
		earlier.kind = "movie";
		earlier.payNb = "KM0002";
		server.bank.payments.add(earlier);
		click(first.findViewById(R.id.more_button));
		waitFor("the reply", () -> "该订单已支付".equals(latestDialogMessage()));
	}
}
