/*
 * Runs one service request off the UI thread and routes the reply to the listener that
 * RequestManager stored in CallbackRegistry. doInBackground builds the request body, posts it
 * through HttpConnector and turns the reply into a Hashtable with XmlUtil. onPostExecute then
 * switches on the table's serviceType, parses it into the matching response class, calls that
 * registry listener and clears its slot. A null table produces an error dialog whose text depends
 * on the manager's timeoutMode. The raw AsyncTask type is used, so parameters and results travel
 * as Object and are cast back.
 */
package com.bridetor.henan.http;

import android.os.AsyncTask;
import android.util.Log;

import com.bridetor.henan.message.request.ServiceRequest;
import com.bridetor.henan.response.ResponseAccountAdd;
import com.bridetor.henan.response.ResponseAccountAdd2;
import com.bridetor.henan.response.ResponseAccountAddResult;
import com.bridetor.henan.response.ResponseAccountDel;
import com.bridetor.henan.response.ResponseAccountEdit;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.response.ResponseAccountLoss;
import com.bridetor.henan.response.ResponseAddPayee;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.response.ResponseBankRemit;
import com.bridetor.henan.response.ResponseCharge;
import com.bridetor.henan.response.ResponseChargeCases;
import com.bridetor.henan.response.ResponseChargeSeq;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.response.ResponseDeletePayee;
import com.bridetor.henan.response.ResponseEditPayee;
import com.bridetor.henan.response.ResponseLogin;
import com.bridetor.henan.response.ResponseMobileBank;
import com.bridetor.henan.response.ResponsePassWordManage;
import com.bridetor.henan.response.ResponsePayeeList;
import com.bridetor.henan.response.ResponseQuotaManage;
import com.bridetor.henan.response.ResponseSmsCode;
import com.bridetor.henan.response.ResponseSubAccount;
import com.bridetor.henan.response.ResponseTransationDetails;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.response.ResponseTransferInner2;
import com.bridetor.henan.response.ResponseTransferQuery;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

import java.util.Hashtable;

class RequestTask extends AsyncTask{
	/**
	 * Back-reference used only to read and reset timeoutMode.
	 */
	final RequestManager manager;

	RequestTask(RequestManager requestManager){
		manager = requestManager;
	}

	/**
	 * Runs on the background thread; only params[0] is read, so any further requests passed to
	 * execute are ignored.
	 */
	protected Hashtable doRequest(ServiceRequest... params) {
		String serviceType = params[0].getServiceType();
		String upload = params[0].buildRequest();
		Hashtable result = null;
		Common.logDebug("RequestManager.upload = " + upload);
		// The host URL comes from the application config, reached through
		// ActivityLogo.currentActivity. That field must be set before any request starts.
		Object app = ActivityLogo.currentActivity.getApplicationContext();
		byte[] response = null;
		// Picks HttpConnector.LOGON_PATH or CRYPTO_PATH from the service type; either way the body
		// is sent through postEncrypted to the configured hostUrl.
		if (serviceType == "MBS0000050") {
			response = HttpConnector.getInstance().postEncrypted(((MyApplication)app).configInfo.hostUrl + HttpConnector.LOGON_PATH, upload);
		} else {
			response = HttpConnector.getInstance().postEncrypted(((MyApplication)app).configInfo.hostUrl + HttpConnector.CRYPTO_PATH, upload);
		}

		// When no bytes come back, parsing is skipped and result stays null, which
		// dispatchResponse reports as a connection error or a timeout.
		if (response != null)
			result = XmlUtil.parseDecryptedXml(response);

		Common.logDebug("texttexttexttext>>>>>   " + response);

		return result;
	}

	/**
	 * Runs on the UI thread after doRequest. The serviceType in the reply, not the request that
	 * was sent, decides which listener is called, so each reply must carry the code that its
	 * listener's branch expects.
	 */
	protected void dispatchResponse(Hashtable result) {
		super.onPostExecute(result);

		// Null result: the progress indicator is closed and a dialog explains the failure. No
		// listener is called, and the stored one remains in its slot.
		if (result == null) {
			Common.dismissProgress();

			// A value of 1 comes from the transfer-confirm, bank-remit and call-charge overloads.
			// It selects the timeout text that sends the user to the transfer query menu; any
			// other value gives the check-your-network text.
			if (manager.timeoutMode == 1) {
				Common.showErrorDialog(ActivityLogo.currentActivity, "提示", "交易超时，请通过［转账查询］菜单查证交易结果");
			} else {
				Common.showErrorDialog(ActivityLogo.currentActivity, "提示", "连接错误，请检查网络！");
			}

		} else {
			String serviceType = (String) result.get("serviceType");
			Common.logDebug("serviceType = " + serviceType);

			// A reply with an empty service code cannot be routed to any listener, so only a
			// service-unavailable dialog is shown.
			if (Common.isEmpty(serviceType)) {
				Common.dismissProgress();
				Common.showErrorDialog(ActivityLogo.currentActivity, "提示", "服务暂不可用，请稍后再试！");
				// leaves timeoutMode untouched
				return;
			} else if (serviceType.equals("MBS0000051")) {// 登录
				ResponseLogin response = ResponseLogin.parse(result);
				// Each branch follows the same pattern: parse the table, call the one stored
				// listener, then set its slot to null so it is not called again for a later reply.
				CallbackRegistry.claimListener.onReceive(response);
				CallbackRegistry.claimListener = null;
			} else if (serviceType.equals("MBS1000121") || serviceType.equals("MBS1000141")) {// 转账手续费-
																																												// 行内转账、行外转账
				ResponseTransferFee response = ResponseTransferFee.parse(result);
				CallbackRegistry.noticeListener.onReceive(response);
				CallbackRegistry.noticeListener = null;
			} else if (serviceType.equals("MBS0000031")) {// 账户余额查询
				ResponseBalance response = ResponseBalance.parse(result);
				CallbackRegistry.productListener.onReceive(response);
				CallbackRegistry.productListener = null;
			} else if (serviceType.equals("MBS0000071")) {// 账户列表查询
				// Codes MBS0000071, MBS3001701, MBS0000201, MBS3001601 and MBS0000091 all parse
				// ResponseAccountList2 and feed rechargeListener. This matches the two
				// RequestManager overloads that fill that slot.
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				Log.i("RequestManager", response.msgDesc);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS3001701")) {// 获取充值账户列表
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				Log.i("RequestManager", response.msgDesc);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS0000201")) {// 账户余额查询2
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				Log.i("RequestManager", response.msgDesc);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS3001601")) {// 话费充值账户列表
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				Log.i("RequestManager", response.msgDesc);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS3001601")) {
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				Log.i("RequestManager", response.msgDesc);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS0000021")) {// 开户
				ResponseAccountAdd response = ResponseAccountAdd.parse(result);
				CallbackRegistry.registerListener.onReceive(response);
				CallbackRegistry.registerListener = null;
			} else if (serviceType.equals("MBS0000221")) {// 关户
				ResponseAccountDel response = ResponseAccountDel.parse(result);
				CallbackRegistry.profileListener.onReceive(response);
				CallbackRegistry.profileListener = null;
			} else if (serviceType.equals("MBS00000211")) {// 修改账户别名
				ResponseAccountEdit response = ResponseAccountEdit.parse(result);
				CallbackRegistry.cardListener.onReceive(response);
				CallbackRegistry.cardListener = null;
			} else if (serviceType.equals("MBS0000061")) {// 交易明细查询
				ResponseTransationDetails response = ResponseTransationDetails.parse(result);
				CallbackRegistry.queryListener.onReceive(response);
				CallbackRegistry.queryListener = null;
			} else if (serviceType.equals("MBS0000181")) {// 短信密码管理
				ResponsePassWordManage response = ResponsePassWordManage.parse(result);
				CallbackRegistry.reminderListener.onReceive(response);
				CallbackRegistry.reminderListener = null;
			} else if (serviceType.equals("MBS9000111")) {// 挂失解挂
				ResponseAccountLoss response = ResponseAccountLoss.parse(result);
				CallbackRegistry.fundListener.onReceive(response);
				CallbackRegistry.fundListener = null;
			} else if (serviceType.equals("MBS0000191")) {// 超级网银管理
				ResponseQuotaManage response = ResponseQuotaManage.parse(result);
				CallbackRegistry.balanceListener.onReceive(response);
				CallbackRegistry.balanceListener = null;
			} else if (serviceType.equals("MBS0000041")) {// 额度查询--子账户查询
				ResponseSubAccount response = ResponseSubAccount.parse(result);
				CallbackRegistry.paymentListener.onReceive(response);
				CallbackRegistry.paymentListener = null;
			} else if (serviceType.equals("MBS1000221")) {// 行外转账
				ResponseBankRemit response = ResponseBankRemit.parse(result);
				CallbackRegistry.scheduleListener.onReceive(response);
				CallbackRegistry.scheduleListener = null;
			} else if (serviceType.equals("MBS0000231")) {// 转账查询
				ResponseTransferQuery response = ResponseTransferQuery.parse(result);
				CallbackRegistry.statementListener.onReceive(response);
				CallbackRegistry.statementListener = null;
			} else if (serviceType.equals("MBS0000111")) { // 收款人查询
				ResponseCheckPayee response = ResponseCheckPayee.parse(result);
				CallbackRegistry.ticketListener.onReceive(response);
				CallbackRegistry.ticketListener = null;
			} else if (serviceType.equals("MBS0000121")) { // 增加收款人
				ResponseAddPayee response = ResponseAddPayee.parse(result);
				CallbackRegistry.settingListener.onReceive(response);
				CallbackRegistry.settingListener = null;
			} else if (serviceType.equals("MBS0000131")) {// 修改收款人
				ResponseEditPayee response = ResponseEditPayee.parse(result);
				CallbackRegistry.settlementListener.onReceive(response);
				CallbackRegistry.settlementListener = null;
			} else if (serviceType.equals("MBS0000141")) {// 删除收款人
				ResponseDeletePayee response = ResponseDeletePayee.parse(result);
				CallbackRegistry.refundListener.onReceive(response);
				CallbackRegistry.refundListener = null;
			} else if (serviceType.equals("MBS2000111")) {// 话费充值查询
				ResponseChargeCases response = ResponseChargeCases.parse(result);
				CallbackRegistry.applyListener.onReceive(response);
				CallbackRegistry.applyListener = null;
			} else if (serviceType.equals("MBS2000121")) {// 话费充值确认
				ResponseChargeSeq response = ResponseChargeSeq.parse(result);
				CallbackRegistry.reportListener.onReceive(response);
				CallbackRegistry.reportListener = null;
			} else if (serviceType.equals("MBS0000091")) {// 余额查询2
				ResponseAccountList2 response = ResponseAccountList2.parse(result);
				CallbackRegistry.rechargeListener.onReceive(response);
				CallbackRegistry.rechargeListener = null;
			} else if (serviceType.equals("MBS0000161")) {// 获取短信序列号
				ResponseSmsCode response = ResponseSmsCode.parse(result);
				CallbackRegistry.transferListener.onReceive(response);
				CallbackRegistry.transferListener = null;
			} else if (serviceType.equals("MBS0000171")) {//查询是否签约手机银行
				ResponseMobileBank response = ResponseMobileBank.parse(result);
				CallbackRegistry.contactListener.onReceive(response);
				CallbackRegistry.contactListener = null;
			} else if (serviceType.equals("MBS0000301")) { // 批量开户
				ResponseAccountAddResult response = ResponseAccountAddResult.parse(result);
				CallbackRegistry.branchListener.onReceive(response);
				CallbackRegistry.branchListener = null;
			} else if (serviceType.equals("MBS0000351")) {
				ResponseAccountAdd2 response = ResponseAccountAdd2.parse(result);
				CallbackRegistry.rateListener.onReceive(response);
				CallbackRegistry.rateListener = null;
			} else if (serviceType.equals("MBS1000111") || serviceType.equals("MBS1000131")) {// 转账查询--单笔半联机转账查询
				ResponseTransferInner response = ResponseTransferInner.parse(result);
				CallbackRegistry.quotaListener.onReceive(response);
				CallbackRegistry.quotaListener = null;
			} else if (serviceType.equals("MBS1000211")) {// 查询转账额度
				ResponseTransferInner2 response = ResponseTransferInner2.parse(result);
				CallbackRegistry.limitListener.onReceive(response);
				CallbackRegistry.limitListener = null;
			} else if (serviceType.equals("MBS2000131")) {// 话费充值
				ResponseCharge response = ResponseCharge.parse(result);
				CallbackRegistry.confirmListener.onReceive(response);
				CallbackRegistry.confirmListener = null;
			} else if (serviceType.equals("MBS0000011")) { // 收款人名册查询
				ResponsePayeeList response = ResponsePayeeList.parse(result);
				CallbackRegistry.orderListener.onReceive(response);
				CallbackRegistry.orderListener = null;
			} else if (serviceType.equals("MBS5000111")) {// 账户列表查询
				ResponseAccountList response = ResponseAccountList.parse(result);
				// Only this code reaches secondLoginListener, which only sendRequest2 fills.
				CallbackRegistry.secondLoginListener.onReceive(response);
				CallbackRegistry.secondLoginListener = null;
			} else {
				// Fallback for every non-empty code not matched above: it parses a
				// ResponseAccountList and hands it to firstLoginListener, the slot filled by the
				// RawRequest and LoginListener overload.
				ResponseAccountList response = ResponseAccountList.parse(result);
				CallbackRegistry.firstLoginListener.onReceive(response);
				CallbackRegistry.firstLoginListener = null;
			}
		}
		// Reached after the null-result path and after every dispatched reply, but not after the
		// early return for an empty code, which keeps the value the request set.
		manager.timeoutMode = 0;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The raw varargs arrive as Object[]. The cast succeeds because each RequestManager
		// overload passes a real ServiceRequest[] to execute.
		return this.doRequest((ServiceRequest[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Called on the UI thread, so the dialogs and listener callbacks in dispatchResponse run
		// there too.
		this.dispatchResponse((Hashtable)result);

	}

}
