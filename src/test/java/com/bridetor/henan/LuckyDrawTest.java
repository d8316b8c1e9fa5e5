/*
 * Robolectric tests of the one-yuan draw screen against the draw data of the simulated bank in
 * server.bank.luckyDraws. They open the current period, buy numbers through the purchase dialog,
 * step to earlier and later periods, and let a countdown open a period. A purchase goes through
 * openPurchase, typeCount, chooseAccount and pay in that order, because the dialog checks the
 * count, the account and the password one after another. Tests change draw times directly before
 * the screen asks for that period, so those changes must come first.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bankserver.Bank;
import bankserver.LuckyDraws;

import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.snatch.ActivityActDetail;
import com.bridetor.henan.ui.snatch.ActivityActRules;
import com.bridetor.henan.ui.snatch.ActivitySnatch;
import com.bridetor.henan.ui.snatch.ActivitySnatchShare;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The one-yuan lucky draw (一元夺宝): its three pages and the purchase of draw numbers. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest extends BankTestBase {

	private static final String CUSTOMER = "100000001";
	private static final String ACCOUNT = "6230520000000000011";

	/** Logs in, opens 一元夺宝 from the menu and waits for its current period's page. */
	private ActivitySnatch openDraw() {
		ActivityLogin login = loggedIn(CUSTOMER, "abc123");
		openMenu(login, "一元夺宝");
		ActivitySnatch snatch = follow(login);
		// The page has loaded when either the empty-state text is shown or the current period's
		// button exists.
		waitFor("the current period", () -> shown(snatch, R.id.fl_snatch, "暂无活动，敬请期待")
				|| snatch.findViewById(R.id.cur_btn) != null);
		return snatch;
	}

	/** Whether the view with the given id shows the text somewhere inside it. */
	private static boolean shown(Activity screen, int id, String text) {
		// findText comes from BankTestBase; a match that is present but not shown counts as
		// absent.
		View view = findText(screen.findViewById(id), text);
		return view != null && view.isShown();
	}

	/** Taps 立即夺宝 and returns the purchase dialog. */
	private static Dialog openPurchase(ActivitySnatch snatch) {
		click(snatch.findViewById(R.id.cur_btn));
		// The newest dialog is taken to be the one that cur_btn opened.
		return ShadowDialog.getLatestDialog();
	}

	/** Types the count into the dialog and waits for the bank's check of it. */
	private static void typeCount(Dialog dialog, String count) {
		((EditText) dialog.findViewById(R.id.et_dialog_count)).setText(count);
		// A count the bank accepts can close the dialog, while a refused one leaves a message, so
		// the wait ends on either outcome.
		waitFor("the count check", () -> !ShadowDialog.getLatestDialog().isShowing() || latestDialogMessage() != null);
	}

	/** Taps the dialog's account row, picks the account in the list the bank's reply opens. */
	private static void chooseAccount(ActivitySnatch snatch, Dialog dialog, String account) {
		click(dialog.findViewById(R.id.rl_dialog_actNo));
		Activity search = nextScreen(snatch);
		ListView list = (ListView) search.findViewById(R.id.accountListview);
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built through the adapter and searched for the account number's text.
			if (findText(list.getAdapter().getView(i, null, list), account) != null) {
				shadowOf(list).performItemClick(i);
				// deliverResult hands the picked account back to the draw screen, which fills the
				// dialog's account row.
				deliverResult(search, snatch);
				return;
			}
		}
		// Reached only when no row shows the account.
		throw new AssertionError("no account " + account);
	}

	private static void pay(Dialog dialog, String password) {
		((EditText) dialog.findViewById(R.id.et_dialog_pwd)).setText(password);
		click(dialog.findViewById(R.id.btn_snatch_dialog));
	}

	/**
	 * Draws are keyed by period id, such as DB0002 for the second period.
	 */
	private LuckyDraws.Draw draw(String id) {
		return server.bank.luckyDraws.draws.get(id);
	}

	private BigDecimal balance() {
		return server.bank.accounts.get(ACCOUNT).balance;
	}

	@Test
	public void buyDrawNumbersInCurrentPeriod() {
		BigDecimal before = balance();
		// The count already sold is read first because the expected texts and numbers depend on
		// it.
		int sold = draw("DB0002").sold();
		ActivitySnatch snatch = openDraw();
		assertEquals("第2期活动正在进行中", text(snatch, R.id.cur_state_desc));
		assertEquals("小米移动电源", text(snatch, R.id.cur_prize_name));
		assertEquals(sold + "\n已参与人次", text(snatch, R.id.cur_progressbar_complete));
		// The remaining count is 99 minus the number sold.
		assertEquals((99 - sold) + "\n剩余人次", text(snatch, R.id.cur_progressbar_requirecount));

		Dialog dialog = openPurchase(snatch);
		// The dialog starts with a count of 10.
		assertEquals("10", ((TextView) dialog.findViewById(R.id.et_dialog_count)).getText().toString());
		typeCount(dialog, "3");
		chooseAccount(snatch, dialog, ACCOUNT);
		assertEquals(ACCOUNT, ((TextView) dialog.findViewById(R.id.tv_dialog_actNo)).getText().toString());
		pay(dialog, "123456");

		ActivitySnatchShare share = nextScreen(snatch);
		List<String> mine = draw("DB0002").numbersOf(server.bank.customers.get(CUSTOMER));
		// The int sum is computed before the concatenation, so with 5 already sold the first
		// number is "10000006".
		assertEquals(Arrays.asList(10000001 + sold + "", 10000002 + sold + "", 10000003 + sold + ""), mine);
		assertEquals(String.join("\n", mine) + "\n", text(share, R.id.tv_snatchsuc_no));
		assertTrue(text(share, R.id.tv_snatchsuc_date).endsWith("请您及时查看是否中奖！"));
		// Three numbers at 1.00 each cost 3.00.
		assertEquals(before.subtract(new BigDecimal("3.00")), balance());
		Bank.Txn paid = server.bank.txns.get(server.bank.txns.size() - 1);
		assertEquals(ACCOUNT + " -3.00 一元夺宝", paid.account + " " + paid.amount + " " + paid.memo);

		click(share.findViewById(R.id.btn_snatch_back));
		// Returning from the share screen makes the draw page reload the period.
		deliverResult(share, snatch);
		waitFor("the page anew", () -> snatch.findViewById(R.id.cur_btn) != null
				&& "您已参与".equals(text(snatch, R.id.cur_btn)));
		assertEquals("3张", text(snatch, R.id.cur_tv_tic_count));
		assertEquals((sold + 3) + "\n已参与人次", text(snatch, R.id.cur_progressbar_complete));
	}

	@Test
	public void purchaseMistakesShowMessagesAndChargeNothing() {
		BigDecimal before = balance();
		ActivitySnatch snatch = openDraw();
		Dialog dialog = openPurchase(snatch);
		// 11 is above the limit of 10 per person for this period.
		typeCount(dialog, "11");
		assertEquals("本期每人最多可购买10人次", latestDialogMessage());
		// Each message is answered before the next step, so latestDialogMessage reflects only the
		// next check.
		answerDialog();

		typeCount(dialog, "2");
		pay(dialog, "123456");
		assertEquals("请选择付款账号", latestDialogMessage());
		answerDialog();

		chooseAccount(snatch, dialog, ACCOUNT);
		// An empty password and then a five-character one are both refused on the screen.
		pay(dialog, "");
		assertEquals("请输入交易密码", latestDialogMessage());
		answerDialog();
		pay(dialog, "12345");
		assertEquals("交易密码不能小于6位", latestDialogMessage());
		answerDialog();

		// Six characters pass the local checks, so the refusal comes from the bank.
		pay(dialog, "654321");
		waitFor("the bank's reply", () -> latestDialogMessage() != null);
		assertEquals("交易密码错误", latestDialogMessage());
		assertEquals(before, balance());
		// The refused purchase charged nothing and gave the customer no numbers.
		assertEquals(Collections.emptyList(), draw("DB0002").numbersOf(server.bank.customers.get(CUSTOMER)));
	}

	@Test
	public void arrowsTurnToDrawnAndNextPeriods() {
		ActivitySnatch snatch = openDraw();
		click(snatch.findViewById(R.id.cur_rl_rule));
		ActivityActRules rules = follow(snatch);
		assertEquals("http://203.0.113.10:90/duobao/201512150001.HTML",
				shadowOf((WebView) rules.findViewById(R.id.snatch_web_rules)).getLastLoadedUrl());

		// The previous arrow moves to period 1, and it hides there because no earlier period
		// exists.
		click(snatch.findViewById(R.id.iv_snatch_pre));
		waitFor("the drawn period", () -> snatch.findViewById(R.id.prize_state_desc) != null);
		assertEquals(View.INVISIBLE, snatch.findViewById(R.id.iv_snatch_pre).getVisibility());
		assertTrue(text(snatch, R.id.prize_state_desc).startsWith("第1期活动已揭晓"));
		assertEquals("中奖号码：" + draw("DB0001").luckyNumber + "\n获奖者：张*", text(snatch, R.id.prize_lucky_no));
		assertTrue(text(snatch, R.id.prize_my_no).startsWith("您的夺宝号：\n10000001\n"));
		// split drops trailing empty strings, so the line count is one heading plus one line per
		// number the customer holds.
		assertEquals(1 + draw("DB0001").numbersOf(server.bank.customers.get(CUSTOMER)).size(),
				text(snatch, R.id.prize_my_no).split("\n").length);

		// Two taps go from period 1 past period 2 to period 3, and the next arrow hides because no
		// later period exists.
		click(snatch.findViewById(R.id.iv_snatch_next));
		click(snatch.findViewById(R.id.iv_snatch_next));
		waitFor("the next period", () -> snatch.findViewById(R.id.next_timer) != null);
		assertEquals(View.INVISIBLE, snatch.findViewById(R.id.iv_snatch_next).getVisibility());
		assertTrue(snatch.findViewById(R.id.next_act_desc).isShown());
		assertFalse(snatch.findViewById(R.id.cur_btn).isShown());
		assertEquals("蓝牙音箱", text(snatch, R.id.next_act_desc));
		// Idling 1200 ms lets the countdown tick at least once before its text is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		// The pattern fixes the days and hours and lets minutes and seconds vary. The message
		// shows the actual text when the match fails.
		assertTrue(text(snatch, R.id.next_timer), text(snatch, R.id.next_timer).matches("6天23时\\d\\d分\\d\\d秒"));
		click(snatch.findViewById(R.id.next_rl_introduce));
		ActivityActDetail detail = follow(snatch);
		assertEquals("http://203.0.113.10:90/duobao/201512150004.HTML",
				shadowOf((WebView) detail.findViewById(R.id.snatch_web_details)).getLastLoadedUrl());
	}

	@Test
	public void countdownOpensNextPeriodWhenItStarts() throws Exception {
		// Ending period 2 a minute ago before the page opens leaves no running period.
		draw("DB0002").end = LocalDateTime.now().minusMinutes(1);
		ActivitySnatch snatch = openDraw();
		assertTrue(shown(snatch, R.id.fl_snatch, "暂无活动，敬请期待"));
		// Period 3's start is moved only after the page has opened and before the next arrow asks
		// for that period.
		draw("DB0003").start = LocalDateTime.now().plusSeconds(2);

		click(snatch.findViewById(R.id.iv_snatch_next));
		waitFor("the next period", () -> snatch.findViewById(R.id.next_timer) != null);
		// LocalDateTime.now reads the system clock, which idling the looper does not advance, so
		// real time must pass for the start to be reached.
		Thread.sleep(2000);
		// Idling then runs the countdown ticks that the looper has queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("活动已开始，快去抢吧！", ShadowToast.getTextOfLatestToast());
		waitFor("the period now open", () -> snatch.findViewById(R.id.cur_btn) != null
				&& snatch.findViewById(R.id.cur_btn).isShown());
		assertEquals("第3期活动正在进行中", text(snatch, R.id.cur_state_desc));
		// Period 3 has 149 places left.
		assertEquals("149\n剩余人次", text(snatch, R.id.cur_progressbar_requirecount));
	}
}
