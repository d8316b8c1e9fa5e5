/*
 * Drives the app's screens under Robolectric against a local BankServer, which each test starts
 * fresh and sets as the JVM's HTTP proxy so the app's requests reach it. Subclasses chain the
 * helpers. startToTabs or loggedIn reaches the menu, openMenu, click and follow or nextScreen move
 * from screen to screen, and latestDialogMessage, text and assertShows read the outcome. All
 * helpers share the Robolectric main looper and ShadowDialog's newest dialog, so each step reads
 * whatever the previous step left. waitFor is the one loop that lets the app's network replies
 * arrive before the next step runs.
 */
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
import android.widget.ListView;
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

	/**
	 * Created anew for every test in startServer. Subclasses read its bank to check the balances
	 * and records a transaction changed.
	 */
	protected BankServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, so the proxy port is read back from
		// server.port() rather than fixed.
		server = BankServer.start(0);
		// These JVM-wide properties are read by java.net's HTTP handling, so the app's connections
		// go through the local server whatever host the app names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// MyApplication keeps static state (isLogin is read statically below), which would
		// otherwise carry a log-in from one test into the next.
		MyApplication.resetState();
	}

	@After
	public void stopServer() {
		// The next test starts another server and overwrites both proxy properties, so nothing
		// points at this stopped one.
		server.stop();
	}

	/** Idles the main looper until the condition holds, while the app's network tasks run. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// The deadline is wall-clock time because the app's network work runs on real threads, not
		// on the paused looper's clock.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			// The deadline is checked only while the condition is still false, so a condition that
			// already holds never fails the test, however late.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			// Idling runs whatever the app's background work posted back to the main thread. The
			// 20 ms sleep gives those threads time between passes.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Turning the interruption into an AssertionError spares every caller a checked
				// exception.
				throw new AssertionError(e);
			}
		}
	}

	/** Starts ActivityLogo and follows it to the bottom tabs; returns the tab activity. */
	protected UIBottomTabView startToTabs() {
		// setup() runs create, start and resume. ActivityLogo starts the next activity only after
		// its own work, so the next line polls for it.
		ActivityController<ActivityLogo> logo = Robolectric.buildActivity(ActivityLogo.class).setup();
		// peek leaves the intent in place, so getNextStartedActivity on the next line can still
		// take it.
		waitFor("the main tabs", () -> shadowOf(logo.get()).peekNextStartedActivity() != null);
		Intent next = shadowOf(logo.get()).getNextStartedActivity();
		// The intent is started as UIBottomTabView without checking its component.
		return Robolectric.buildActivity(UIBottomTabView.class, next).setup().get();
	}

	/**
	 * Starts the activity of the tab with the given tag from the intent the app gave that tab
	 * (Robolectric's TabHost keeps the tab specs but starts no activities in them).
	 */
	protected static <T extends Activity> T openTab(String tag, Class<T> type) {
		// tabHost is a static field of UIBottomTabView, so the tab activity must have been set up
		// first (startToTabs does this).
		TabHost.TabSpec spec = Shadow.<ShadowTabHost>extract(UIBottomTabView.tabHost).getSpecByTag(tag);
		Intent content = Shadow.<ShadowTabHost.ShadowTabSpec>extract(spec).getContentAsIntent();
		// This fails early, with both class names, if the tag leads to another screen than the
		// caller expects.
		assertEquals(type.getName(), content.getComponent().getClassName());
		return Robolectric.buildActivity(type, content).setup().get();
	}

	/** The log-in tab's activity, once the tabs have started. */
	protected static ActivityLogin loginTab(UIBottomTabView tabs) {
		// The tab is found through the static tabHost, which the tabs passed in must already have
		// filled.
		return openTab(UIBottomTabView.ASSISTANT_TAB_TAG, ActivityLogin.class);
	}

	/** Types the customer number and password and presses 登录; waits for the reply. */
	protected void logIn(ActivityLogin login, String number, String password) {
		((EditText) login.findViewById(R.id.login_cust_no)).setText(number);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		// click waits 850 ms first, so the press is not taken for a repeat tap.
		click(login.findViewById(R.id.login_submit));
		// Either outcome ends the wait. Success sets the static isLogin, and refusal shows an
		// alert dialog. A progress dialog does not end the wait, because latestDialogMessage
		// ignores it.
		waitFor("the log-in reply", () -> MyApplication.isLogin || latestDialogMessage() != null);
	}

	/** Logs in from the app's start as the given customer; returns the log-in tab, menu showing. */
	protected ActivityLogin loggedIn(String number, String password) {
		ActivityLogin login = loginTab(startToTabs());
		login.showLoginView();
		logIn(login, number, password);
		// A refused log-in fails here, not at some later step.
		assertTrue(MyApplication.isLogin);
		// This consumes the activity the log-in started, so a later follow(login) gets the one
		// opened by a menu tap.
		shadowOf(login).getNextStartedActivity();
		return login;
	}

	/** Taps the entry of the log-in tab's menu grid with the given label, on whichever page. */
	protected static void openMenu(ActivityLogin login, String label) {
		// Every entry of pageViews is cast to GridView, one grid per menu page. The first label
		// match across pages wins.
		for (View page : login.pageViews) {
			GridView grid = (GridView) page;
			for (int i = 0; i < grid.getCount(); i++) {
				// Cells come from the adapter, not the grid's children, so entries are found
				// whether or not the grid has laid them out.
				View cell = grid.getAdapter().getView(i, null, grid);
				if (label.equals(((TextView) cell.findViewById(R.id.ItemText)).getText().toString())) {
					shadowOf(grid).performItemClick(i);
					return;
				}
			}
		}
		// This is reached only when no page has a cell whose ItemText equals the label exactly.
		throw new AssertionError("no menu entry " + label);
	}

	/** The labels of the log-in tab's menu grid, all pages. */
	protected static java.util.List<String> menuLabels(ActivityLogin login) {
		// Labels are listed in page order, then in position order within each page.
		java.util.List<String> labels = new java.util.ArrayList<String>();
		for (View page : login.pageViews) {
			GridView grid = (GridView) page;
			for (int i = 0; i < grid.getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				labels.add(((TextView) cell.findViewById(R.id.ItemText)).getText().toString());
			}
		}
		return labels;
	}

	/** The app's parsed config.xml (read by ActivityLogo); a test may change its flags before a screen starts. */
	protected static com.bridetor.henan.config.UserProfile configInfo() {
		// The field's own object is returned, so flags a test changes are seen by every screen
		// that reads configInfo afterwards.
		return ((MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).configInfo;
	}

	/** Starts the activity that the given one started last, as the app asked for it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from) {
		// getNextStartedActivity consumes the intent, so each started activity can be followed
		// only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity was started", next != null);
		try {
			// The cast to T is unchecked. A wrong expected type fails only where the caller
			// assigns the result.
			Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
			return Robolectric.buildActivity(type, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the activity that the given one starts (its network reply may come first), and starts it. */
	protected static <T extends Activity> T nextScreen(Activity from) {
		// The wait ends on a started activity or on an alert with non-empty text, so an alert
		// whose message view is empty does not end it.
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null
				|| latestDialogMessage() != null && !latestDialogMessage().isEmpty());
		// If the bank answered with a dialog instead of a screen, its message appears in the
		// failure text.
		assertTrue("a dialog instead of the next screen: " + latestDialogMessage(),
				shadowOf(from).peekNextStartedActivity() != null);
		return follow(from);
	}

	/** Hands the result that the child set on finishing back to the activity that started it. */
	protected static void deliverResult(Activity child, Activity parent) {
		// receiveResult looks up the request by the child's own intent and calls the parent's
		// onActivityResult with the child's code and data.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/**
	 * Taps the screen's account field, taps the account in the list (ActivityInnerSearch) that the
	 * bank's reply opens, and hands the choice back to the screen.
	 */
	protected static void chooseAccount(Activity screen, int fieldId, String account) {
		// The tap sends a request. The bank's reply opens the account list, and nextScreen waits
		// for that list.
		click(screen.findViewById(fieldId));
		Activity search = nextScreen(screen);
		android.widget.ListView list = (android.widget.ListView) search.findViewById(R.id.accountListview);
		for (int i = 0; i < list.getCount(); i++) {
			// A row matches when any of its text views equals the account exactly. The first match
			// is tapped.
			if (findText(list.getAdapter().getView(i, null, list), account) != null) {
				shadowOf(list).performItemClick(i);
				// The result is handed back only after the row click has set it on the list
				// screen.
				deliverResult(search, screen);
				return;
			}
		}
		throw new AssertionError("no account " + account);
	}

	/** Types the text into the screen's field. */
	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Taps the row of the list that shows the given text. */
	protected static void pickRow(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// The match is exact and whole-text through findText, and the first matching row wins.
			if (findText(list.getAdapter().getView(i, null, list), text) != null) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Clicks like a user, past Common.isDoubleClick's 800 ms guard against a repeated tap. */
	protected static void click(View view) {
		try {
			// 850 ms is 50 ms past the 800 ms window, so every click adds almost a second of real
			// time to a test.
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// performClick returns false when the view has no click listener, so tapping a view that
		// does nothing fails here.
		assertTrue(view.performClick());
	}

	/** Taps a row of a list like a user, past Common.isDoubleClick's 800 ms guard. */
	protected static void clickItem(android.widget.AdapterView<?> list, int position) {
		try {
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// The pause and the check work as in click. performItemClick is false when the list has no
		// item listener.
		assertTrue(shadowOf(list).performItemClick(position));
	}

	/** Taps the only button of the newest dialog (确定 or 返回). */
	protected static void answerDialog() {
		// The cast fails if the newest dialog is not an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Button ok = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
		(ok.getVisibility() == View.VISIBLE ? ok : dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)).performClick();
		// Idling runs whatever the button's handler posted, such as closing the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the form's view that opens the account list (ActivityInnerSearch), picks the first account and returns it to the form. */
	protected static void pickAccount(Activity form, int id) {
		click(form.findViewById(id));
		Activity accounts = nextScreen(form);
		shadowOf((android.widget.ListView) accounts.findViewById(R.id.accountListview)).performItemClick(0);
		deliverResult(accounts, form);
	}

	/** The message of the newest dialog shown (a progress dialog aside), or null. */
	protected static String latestDialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// ProgressDialog is a subclass of AlertDialog, so it is excluded by name. A dismissed
		// dialog also gives null, so a dialog closed earlier cannot end a wait.
		if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			// A dialog without a message view gives null.
			return message == null ? null : message.getText().toString();
		}
		return null;
	}

	/** The view showing the given text, or null. */
	protected static View findText(View root, String text) {
		// The search is depth-first and the root is checked before its children. Only a TextView
		// whose whole text equals the given text matches.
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

	/**
	 * This throws if the screen has no view with the id or the view is not a TextView.
	 */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Asserts that the screen shows each text, in its own views or in the rows of its lists. */
	protected static void assertShows(Activity screen, String... texts) {
		for (String t : texts) {
			// The search starts at the decor view, so the title bar is searched as well as the
			// content.
			assertTrue("shows " + t, shows(screen.getWindow().getDecorView(), t));
		}
	}

	private static boolean shows(View view, String text) {
		if (findText(view, text) != null) {
			return true;
		}
		// Rows of a list may not exist as children, so they are built from the adapter.
		// AdapterView is tested before ViewGroup because it is one.
		if (view instanceof android.widget.AdapterView) {
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Taps the given item of the newest dialog's list (a choice the screen offers). */
	protected static void chooseInDialog(int item) {
		// clickOnItem taps the item at that index of the dialog's item list.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
	}

	/** Presses the positive button (确定) of the newest dialog. */
	protected static void pressOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the button's handler posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
