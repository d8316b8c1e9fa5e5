/*
 * One shared instance sends four kinds of query and leaves behind what each reply callback needs.
 * The requesting screen, the screen to open and the queried account go in statics, and the date
 * ranges go in instance fields. Every method stores that state and shows the loading dialog before
 * sending, so the state is in place however soon the reply comes. getInstance is the only way to
 * reach the helper, and it also sets the static context used for the loading dialog.
 */
package com.bridetor.henan.util;

import android.content.Context;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.SubAccountRequest;
import com.bridetor.henan.message.request.TransactionDetailsRequest;
import com.bridetor.henan.message.request.TransferQueryRequest;
import com.bridetor.henan.model.AccountDealItem;

/**
 * Sends a query for a screen and opens the screen that shows its reply. The reply handlers of
 * this package (AccountListCallback, DealListCallback, ...) read the calling screen, the target
 * screen and the queried account from the statics below.
 */
public class NavigationHelper {

	/**
	 * Created on first use and kept for the life of the process.
	 */
	private static NavigationHelper instance;

	/** The screen that asked; the next screen is started from it. */
	static Context context;
	/** The screen to open with the reply. */
	static Class<?> targetClass;
	/** Passed on as "flag_transfer" to the account list screens. */
	static int flagTransfer;
	/** The account queried, passed on as "balAcct". */
	static String balAcct;
	/** 0: same-bank payees (ActivityInnerGather), 2: other-bank payees (ActivityOuterGather). */
	static int gatherMode;

	/** The last page of transactions and its date range (yyyyMMdd). */
	AccountDealItem[] deals;
	String startDate;
	String endDate;
	/** The date range (yyyyMMdd) of the last transfer query. */
	String transStartDate;
	String transEndDate;

	/**
	 * Each callback is built once around this helper, so all replies of one kind go through the
	 * same object.
	 */
	final AccountListCallback accountListCallback = new AccountListCallback(this);
	final ChildAccountCallback childAccountCallback = new ChildAccountCallback(this);
	final DealListCallback dealListCallback = new DealListCallback(this);
	final TransferDetailListCallback transferDetailListCallback = new TransferDetailListCallback(this);

	private NavigationHelper() {
	}

	/**
	 * The one helper, now working for the given screen.
	 */
	public static NavigationHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new NavigationHelper();
		}
		// context is replaced on every call, even when the instance already exists, so the screen
		// that called last is the one a pending reply will use.
		context = ctx;
		return instance;
	}

	/**
	 * Fetches the account list (MBS0000070) and opens target with it; flag goes along as
	 * "flag_transfer".
	 */
	public void navigate(int flag, Class<?> target) {
		flagTransfer = flag;
		targetClass = target;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest request = new AccountListRequest();
		// filter is sent as the string "false", not as a boolean.
		request.filter = "false";
		RequestManager.getInstance().sendRequest(request, accountListCallback);
	}

	/**
	 * Fetches an account's sub-accounts (MBS0000040) and opens target with them.
	 */
	public void querySubAccounts(String acct, Class<?> target) {
		balAcct = acct;
		targetClass = target;
		Common.showLoadingDialogWithListeners(context);
		SubAccountRequest request = new SubAccountRequest();
		request.account = acct;
		// Password and account type go out as empty strings; only the account number is filled in.
		request.queryPassword = "";
		request.accountType = "";
		RequestManager.getInstance().sendRequest(request, childAccountCallback);
	}

	/**
	 * Fetches a page of an account's transactions (MBS0000060) and opens target with it. args:
	 * account, start date, end date (yyyyMMdd), first position (1-based), page size.
	 */
	public void openWithArgs(String[] args, Class<?> target) {
		// args must hold at least five entries, indexed 0 to 4; position and count go out as the
		// strings given, unparsed.
		balAcct = args[0];
		startDate = args[1];
		endDate = args[2];
		targetClass = target;
		Common.showLoadingDialogWithListeners(context);
		TransactionDetailsRequest request = new TransactionDetailsRequest();
		request.account = args[0];
		request.beginDate = args[1];
		request.endDate = args[2];
		request.turnPageBeginPos = args[3];
		request.turnPageShowCount = args[4];
		RequestManager.getInstance().sendRequest(request, dealListCallback);
	}

	/**
	 * Sends a transfer query (MBS0000230) and opens DealTransfer2 with its first page.
	 */
	public void queryTransfers(TransferQueryRequest query) {
		// targetClass is not set here, so it keeps whatever the previous call stored.
		balAcct = query.account;
		transStartDate = query.beginDate;
		transEndDate = query.endDate;
		Common.showLoadingDialogWithListeners(context);
		RequestManager.getInstance().sendRequest(query, transferDetailListCallback);
	}
}
