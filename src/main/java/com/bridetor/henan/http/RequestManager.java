/*
 * Starts each network call made through these classes. Every sendRequest overload takes a typed
 * request and a matching listener, stores the listener in the CallbackRegistry slot for that
 * response type, then runs a new RequestTask on that one request. The compiler chooses the
 * overload from the static types of both arguments, so those types decide which registry slot
 * RequestTask will later call. Only the newest task is kept in the static task field, which
 * cancelRequest uses to abort it. The static timeoutMode flag is set to 1 by three overloads
 * (transfer confirm, bank remit and call charge). It makes RequestTask word a missing reply as a
 * transaction timeout rather than a connection error, and RequestTask and cancelRequest set it
 * back to 0.
 */
package com.bridetor.henan.http;

import android.os.AsyncTask;

import com.bridetor.henan.model.response.AlertListener;
import com.bridetor.henan.model.response.ApplyListener;
import com.bridetor.henan.model.response.BalanceListener;
import com.bridetor.henan.model.response.BranchListener;
import com.bridetor.henan.model.response.BytesListener;
import com.bridetor.henan.model.response.CardListener;
import com.bridetor.henan.model.response.ClaimListener;
import com.bridetor.henan.model.response.ConfirmListener;
import com.bridetor.henan.model.response.ContactListener;
import com.bridetor.henan.model.response.FeedbackListener;
import com.bridetor.henan.model.response.FundListener;
import com.bridetor.henan.model.response.LimitListener;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.model.response.PaymentListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.ProfileListener;
import com.bridetor.henan.model.response.QueryListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RateListener;
import com.bridetor.henan.model.response.ReceiptListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.RefundListener;
import com.bridetor.henan.model.response.RegisterListener;
import com.bridetor.henan.model.response.ReminderListener;
import com.bridetor.henan.model.response.ReportListener;
import com.bridetor.henan.model.response.ScheduleListener;
import com.bridetor.henan.model.response.SettingListener;
import com.bridetor.henan.model.response.SettlementListener;
import com.bridetor.henan.model.response.StatementListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.model.response.TransferListener;
import com.bridetor.henan.message.request.AccountAddRequest;
import com.bridetor.henan.message.request.AccountDelRequest;
import com.bridetor.henan.message.request.AccountEditRequest;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.AccountLossRequest;
import com.bridetor.henan.message.request.AddPayeeRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.ServiceRequest;
import com.bridetor.henan.message.request.TransferInnerRequest;
import com.bridetor.henan.message.request.PasswordManageRequest;
import com.bridetor.henan.message.request.QuickRemitRequest;
import com.bridetor.henan.message.request.QuotaManageRequest;
import com.bridetor.henan.message.request.SmsCodeRequest;
import com.bridetor.henan.message.request.SubAccountRequest;
import com.bridetor.henan.message.request.TransactionDetailsRequest;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.message.request.TransferQueryRequest;
import com.bridetor.henan.message.request.MemberInfoRequest;
import com.bridetor.henan.message.request.VerifyCodeRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.PayeeQueryRequest;
import com.bridetor.henan.message.request.BankRemitRequest;
import com.bridetor.henan.message.request.CallChargeRequest;
import com.bridetor.henan.message.request.CallChargeCheckRequest;
import com.bridetor.henan.message.request.RequestCallCharge;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestDeletePayee;
import com.bridetor.henan.message.request.RequestEditPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.RequestLogin;
import com.bridetor.henan.message.request.RequestAccountAddRemark;
import com.bridetor.henan.message.request.RequestMobileBank;
import com.bridetor.henan.message.request.RequestMobileBind;
import com.bridetor.henan.message.request.RequestAccountAddCustomer;
import com.bridetor.henan.util.Common;

public class RequestManager {
	/**
	 * Holds the AsyncTask returned by the last execute call. Earlier tasks that are still running
	 * are no longer referenced here, so cancelRequest can only reach the newest one.
	 */
	public static AsyncTask task = null;
	/**
	 * With 0, a null reply is reported as a network error; with 1, as a transaction timeout.
	 * RequestTask reads it through its manager reference, which points to this same static field.
	 */
	public static int timeoutMode = 0;
	private static RequestManager instance = null;

	private RequestManager() {

	}

	/**
	 * Lazy singleton; the instance holds no state of its own and only serves as the back-reference
	 * passed to each RequestTask.
	 */
	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	/**
	 * The listener must be stored before execute, because RequestTask reads it from the registry
	 * and not from the task. With this RawRequest overload, the reply reaches firstLoginListener,
	 * which RequestTask also uses as the fallback for any unmatched serviceType.
	 */
	public final void sendRequest(RawRequest request, LoginListener listener) {
		CallbackRegistry.firstLoginListener = listener;
		// The single request is wrapped in a ServiceRequest array because execute takes varargs,
		// and RequestTask only reads element 0. The runtime type must be ServiceRequest[] for the
		// cast in doInBackground to succeed.
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * Takes the same RawRequest type as the LoginListener overload. Java picks between the two by
	 * the listener's static type, so passing a RechargeListener sends the reply through
	 * rechargeListener instead.
	 */
	public final void sendRequest(RawRequest request, RechargeListener listener) {
		CallbackRegistry.rechargeListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * RequestTask delivers to limitListener only for serviceType MBS1000211.
	 */
	public final void sendRequest(TransferInnerRequest request, LimitListener listener) {
		CallbackRegistry.limitListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(PasswordManageRequest request, ReminderListener listener) {
		CallbackRegistry.reminderListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(QuickRemitRequest request, AlertListener listener) {
		CallbackRegistry.alertListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(QuotaManageRequest request, BalanceListener listener) {
		CallbackRegistry.balanceListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(SmsCodeRequest request, TransferListener listener) {
		CallbackRegistry.transferListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(SubAccountRequest request, PaymentListener listener) {
		CallbackRegistry.paymentListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(TransactionDetailsRequest request, QueryListener listener) {
		CallbackRegistry.queryListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * RequestTask calls noticeListener for either MBS1000121 or MBS1000141.
	 */
	public final void sendRequest(TransferConfirmRequest request, NoticeListener listener) {
		CallbackRegistry.noticeListener = listener;
		// Set before execute so the flag is already 1 if the reply comes back null. The dialog
		// then tells the user the transaction timed out and points to the transfer query menu,
		// instead of reporting a connection error.
		timeoutMode = 1;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(TransferQueryRequest request, StatementListener listener) {
		CallbackRegistry.statementListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(MemberInfoRequest request, ReceiptListener listener) {
		CallbackRegistry.receiptListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(VerifyCodeRequest request, BytesListener listener) {
		CallbackRegistry.bytesListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * RequestTask calls registerListener for serviceType MBS0000021.
	 */
	public final void sendRequest(AccountAddRequest request, RegisterListener listener) {
		CallbackRegistry.registerListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(AccountDelRequest request, ProfileListener listener) {
		CallbackRegistry.profileListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(AccountEditRequest request, CardListener listener) {
		CallbackRegistry.cardListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * Shares rechargeListener with the RechargeListener RawRequest overload; whichever of the two
	 * is sent last owns the slot when the reply is dispatched.
	 */
	public final void sendRequest(AccountListRequest request, RechargeListener listener) {
		CallbackRegistry.rechargeListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(AccountLossRequest request, FundListener listener) {
		CallbackRegistry.fundListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(AddPayeeRequest request, SettingListener listener) {
		CallbackRegistry.settingListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(BalanceRequest request, ProductListener listener) {
		CallbackRegistry.productListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(PayeeQueryRequest request, OrderListener listener) {
		CallbackRegistry.orderListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(BankRemitRequest request, ScheduleListener listener) {
		CallbackRegistry.scheduleListener = listener;
		// Same timeout wording as the transfer-confirm overload: a null reply to this call is
		// shown as a transaction timeout.
		timeoutMode = 1;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(CallChargeRequest request, ReportListener listener) {
		CallbackRegistry.reportListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(CallChargeCheckRequest request, ApplyListener listener) {
		CallbackRegistry.applyListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestCallCharge request, ConfirmListener listener) {
		CallbackRegistry.confirmListener = listener;
		// Also sets the timeout flag, so a failed call-charge request is reported as a timeout
		// rather than a network error.
		timeoutMode = 1;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestCheckPayee request, TicketListener listener) {
		CallbackRegistry.ticketListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestDeletePayee request, RefundListener listener) {
		CallbackRegistry.refundListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestEditPayee request, SettlementListener listener) {
		CallbackRegistry.settlementListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * RequestTask calls quotaListener for MBS1000111 and for MBS1000131.
	 */
	public final void sendRequest(RequestTransferInner request, QuotaListener listener) {
		CallbackRegistry.quotaListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestLogin request, ClaimListener listener) {
		CallbackRegistry.claimListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestAccountAddRemark request, RateListener listener) {
		CallbackRegistry.rateListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestMobileBank request, ContactListener listener) {
		CallbackRegistry.contactListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestMobileBind request, FeedbackListener listener) {
		CallbackRegistry.feedbackListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	public final void sendRequest(RequestAccountAddCustomer request, BranchListener listener) {
		CallbackRegistry.branchListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * Separate entry point for a RawRequest whose reply should go to secondLoginListener. It needs
	 * its own name because an overload with the same parameter types as the first sendRequest
	 * cannot exist. RequestTask uses this listener only for serviceType MBS5000111.
	 */
	public final void sendRequest2(RawRequest request, LoginListener listener) {
		CallbackRegistry.secondLoginListener = listener;
		task = new RequestTask(this).execute(new ServiceRequest[]{request});
	}

	/**
	 * Aborts the newest request and also resets Common.dialogDismissed and timeoutMode, so the
	 * next request starts from the defaults. Returns false only if cancel throws.
	 */
	public final boolean cancelRequest() {
		boolean ret = true;
		Common.dialogDismissed = false;
		timeoutMode = 0;
		try {
			if (task != null) {
				// cancel(true) allows the running background thread to be interrupted. A cancelled
				// AsyncTask does not run onPostExecute, so no listener is called and the stored
				// one stays in its registry slot until it is overwritten.
				task.cancel(true);
				// Clearing the reference makes a repeated cancelRequest call return true without
				// touching any task.
				task = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
}
