/*
 * Drives the app's start-up and log-in screens under Robolectric against the local bank server
 * that the base class holds in `server`, covering the version check on the logo screen, the log-in
 * form, a wrong password, an expired session and the guest tab. Each test builds the screens it
 * needs, then reads dialogs and started intents from Robolectric's shadows. Server fields such as
 * `latestVersion` are set before the logo screen is built, because setting that screen up is what
 * sends the version request. Work posted by button clicks only runs when the main looper is idled.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import bankserver.BankServer;

import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.ui.ActivityMainMenu;
import com.bridetor.henan.ui.ActivityRate;
import com.bridetor.henan.ui.ActivityService;
import com.bridetor.henan.ui.ActivityWelcome;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartLoginTest extends BankTestBase {

	@Test
	public void startChecksVersionAndOpensTabs() {
		ActivityLogin login = loginTab(startToTabs());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_pager).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.login_form).getVisibility());
	}

	@Test
	public void olderVersionIsOfferedTheUpdate() {
		// Set before `setup()`, since setting up the logo screen sends the version check; the
		// dialog must then name this version.
		server.bank.latestVersion = "2.2.0";
		ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup();
		waitFor("the update dialog", () -> latestDialogMessage() != null);
		assertTrue(latestDialogMessage().contains("2.2.0"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button click posts its work to the main looper; idling runs it, so the next started
		// activity can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(logo.get()).getNextStartedActivity();
		// Declining an optional update lets start-up carry on to the bottom-tab screen.
		assertEquals(UIBottomTabView.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void versionBelowMinimumIsForcedToUpdate() {
		server.bank.latestVersion = "3.0.0";
		// With the minimum raised to the latest version, the running app is below the minimum, so
		// the update can't be skipped: the positive button opens the update link and ends the logo
		// screen.
		server.bank.minimumVersion = "3.0.0";
		ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup();
		waitFor("the update dialog", () -> latestDialogMessage() != null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent browser = shadowOf(logo.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(server.bank.updateUrl, browser.getDataString());
		assertTrue(logo.get().isFinishing());
	}

	@Test
	public void unreachableServerShowsExit() {
		// Stopping the server before the logo screen is built makes the version request fail,
		// which gives the connection-failure dialog.
		server.stop();
		Robolectric.buildActivity(ActivityLogo.class).setup();
		waitFor("the connection message", () -> latestDialogMessage() != null);
		assertEquals("连接失败，请检查网络！", latestDialogMessage());
	}

	@Test
	public void logInShowsWelcomeThenMenu() {
		ActivityLogin login = loginTab(startToTabs());
		// Opening a menu entry while logged out swaps the login tab from its pager to the log-in
		// form.
		openMenu(login, "账户查询");
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
		logIn(login, "100000001", "abc123");
		assertTrue(MyApplication.isLogin);
		Intent welcome = shadowOf(login).getNextStartedActivity();
		assertEquals(ActivityWelcome.class.getName(), welcome.getComponent().getClassName());
		ActivityWelcome screen = Robolectric.buildActivity(ActivityWelcome.class, welcome).setup().get();
		assertEquals("张三", text(screen, R.id.welcome_cust));
		assertEquals("13", text(screen, R.id.welcome_cust_times));
		// After a successful log-in, the login tab goes back to its pager.
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_pager).getVisibility());
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		ActivityLogin login = loginTab(startToTabs());
		login.showLoginView();
		logIn(login, "100000001", "wrong1");
		assertFalse(MyApplication.isLogin);
		assertEquals("登录密码错误", latestDialogMessage());
	}

	@Test
	public void expiredSessionLeadsBackToLogIn() throws Exception {
		ActivityLogin login = loginTab(startToTabs());
		login.showLoginView();
		logIn(login, "100000001", "abc123");
		server.stop();
		// Port 0 lets the system pick a free port. The new server has no session from the earlier
		// log-in, so the next request is refused and the re-login dialog appears.
		server = BankServer.start(0);
		// Points the HTTP proxy port at the new server so that the app's next request reaches it.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		login.requestServiceInfo();
		waitFor("the re-login dialog", () -> latestDialogMessage() != null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work of the re-login button; that work clears the log-in flag and shows
		// the form again.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MyApplication.isLogin);
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
	}

	@Test
	public void guestTabOpensServiceAndRates() {
		startToTabs();
		ActivityMainMenu menu = openTab(UIBottomTabView.BANK_TAB_TAG, ActivityMainMenu.class);
		GridView grid = (GridView) menu.findViewById(R.id.GridMenu);
		// On the guest menu grid, item 0 starts the service screen and item 1 starts the rates
		// screen.
		shadowOf(grid).performItemClick(0);
		assertEquals(ActivityService.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		shadowOf(grid).performItemClick(1);
		assertEquals(ActivityRate.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
