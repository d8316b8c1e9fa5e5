package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import bankserver.BankServer;

import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.util.MyApplication;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Runs the app from its launcher screen against the stand-in bank server, which the app reaches
 * as its HTTP proxy.
 */
public abstract class BankTestBase {

	protected BankServer server;

	@Before
	public void startServer() throws Exception {
		server = BankServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		MyApplication.resetState();
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper until the condition holds, while the app's network tasks run. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts ActivityLogo and follows it to the bottom tabs; returns the tab activity. */
	protected UIBottomTabView startToTabs() {
		ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup();
		waitFor("the main tabs", () -> shadowOf(logo.get()).peekNextStartedActivity() != null);
		Intent next = shadowOf(logo.get()).getNextStartedActivity();
		return Robolectric.buildActivity(UIBottomTabView.class, next).setup().get();
	}

	/**
	 * Starts the activity of the tab with the given tag from the intent the app gave that tab
	 * (Robolectric's TabHost keeps the tab specs but starts no activities in them).
	 */
	protected static <T extends Activity> T openTab(String tag, Class<T> type) {
		TabHost.TabSpec spec = Shadow.<ShadowTabHost>extract(UIBottomTabView.tabHost).getSpecByTag(tag);
		Intent content = Shadow.<ShadowTabHost.ShadowTabSpec>extract(spec).getContentAsIntent();
		assertEquals(type.getName(), content.getComponent().getClassName());
		return Robolectric.buildActivity(type, content).setup().get();
	}

	/** The log-in tab's activity, once the tabs have started. */
	protected static ActivityLogin loginTab(UIBottomTabView tabs) {
		return openTab(UIBottomTabView.ASSISTANT_TAB_TAG, ActivityLogin.class);
	}

	/** Types the customer number and password and presses 登录; waits for the reply. */
	protected void logIn(ActivityLogin login, String number, String password) {
		((EditText) login.findViewById(R.id.login_cust_no)).setText(number);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		click(login.findViewById(R.id.login_submit));
		waitFor("the log-in reply", () -> MyApplication.isLogin || latestDialogMessage() != null);
	}

	/** Logs in from the app's start as the given customer; returns the log-in tab, menu showing. */
	protected ActivityLogin loggedIn(String number, String password) {
		ActivityLogin login = loginTab(startToTabs());
		login.showLoginView();
		logIn(login, number, password);
		assertTrue(MyApplication.isLogin);
		shadowOf(login).getNextStartedActivity();
		return login;
	}

	/** Taps the entry of the log-in tab's menu grid with the given label, on whichever page. */
	protected static void openMenu(ActivityLogin login, String label) {
		for (View page : login.pageViews) {
			GridView grid = (GridView) page;
			for (int i = 0; i < grid.getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				if (label.equals(((TextView) cell.findViewById(R.id.ItemText)).getText().toString())) {
					shadowOf(grid).performItemClick(i);
					return;
				}
			}
		}
		throw new AssertionError("no menu entry " + label);
	}

	/** Starts the activity that the given one started last, as the app asked for it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity was started", next != null);
		try {
			Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
			return Robolectric.buildActivity(type, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks like a user, past Common.isDoubleClick's 800 ms guard against a repeated tap. */
	protected static void click(View view) {
		try {
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		assertTrue(view.performClick());
	}

	/** The message of the newest dialog shown (a progress dialog aside), or null. */
	protected static String latestDialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			return message == null ? null : message.getText().toString();
		}
		return null;
	}

	/** The view showing the given text, or null. */
	protected static View findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
