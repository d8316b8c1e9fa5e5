/*
 * Holds one static listener slot per response type, so that RequestManager can store the caller's
 * callback before a request starts and RequestTask can find it when the reply arrives. Each slot
 * is a single field, so storing a new listener replaces the previous one, and RequestTask sets a
 * slot back to null after calling it. LoginListener has two slots, first and second, so the two
 * login-style request paths do not overwrite each other. Every listener field is static, so the
 * singleton returned by getInstance carries no state of its own.
 */
package com.bridetor.henan.http;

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

public class CallbackRegistry {
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static CallbackRegistry instance = null;

	private CallbackRegistry() {

	}

	/**
	 * Returns the shared instance and creates it on first use; because the listener fields are
	 * static, callers can reach them through the class as well.
	 */
	public static CallbackRegistry getInstance() {
		if (instance == null) {
			instance = new CallbackRegistry();
		}
		return instance;
	}

	public static ApplyListener applyListener = null; // 话费充值查询
	public static AlertListener alertListener = null; // 快速转账
	public static BalanceListener balanceListener = null; // 额度管理
	public static BytesListener bytesListener = null; // 下载图片文件
	public static BranchListener branchListener = null; // 批量开户
	/**
	 * RequestTask calls this listener for serviceType MBS0000031.
	 */
	public static ProductListener productListener = null;//账户余额查询（产品查询）
	public static ClaimListener claimListener = null; // 签约查询--登录
	public static ConfirmListener confirmListener = null; // 话费充值
	public static ContactListener contactListener = null; // 我的短信签约
	public static FeedbackListener feedbackListener = null; // 绑定手机号
	/**
	 * Filled by the RequestManager.sendRequest overload that takes a RawRequest and a
	 * LoginListener. RequestTask calls it for any non-empty serviceType that matches no other
	 * branch.
	 */
	public static LoginListener firstLoginListener = null; // 账户列表查询--首页
	/**
	 * Filled only by sendRequest2, and RequestTask calls it only for serviceType MBS5000111.
	 */
	public static LoginListener secondLoginListener = null; // 账户列表查询
	public static LimitListener limitListener = null; //查询转账额度
	public static NoticeListener noticeListener = null; //转账手续费
	public static OrderListener orderListener = null; //收款人名册查询
	public static PaymentListener paymentListener = null; //子账列表查询
	public static QueryListener queryListener = null; //交易明细查询
	public static QuotaListener quotaListener = null; //单笔联机与半联机转账查询
	public static RateListener rateListener = null;
	/**
	 * Two RequestManager overloads fill this slot: the RawRequest one and the AccountListRequest
	 * one. Several serviceType branches in RequestTask call it, so a second request of either kind
	 * replaces the listener of one still pending.
	 */
	public static RechargeListener rechargeListener = null;
	
	public static RefundListener refundListener = null;
	public static RegisterListener registerListener = null;
	public static ReminderListener reminderListener = null;//短信密码管理
	public static ReportListener reportListener = null;
	
	
	public static FundListener fundListener = null;
	public static ProfileListener profileListener = null;
	public static CardListener cardListener = null;


	public static SettingListener settingListener = null;
	// 凭证信息
	public static ReceiptListener receiptListener = null;
	public static TicketListener ticketListener = null;
	/**
	 * RequestTask calls this listener for serviceType MBS0000161.
	 */
	public static TransferListener transferListener = null;
	
	public static ScheduleListener scheduleListener = null; //行外转账
	public static SettlementListener settlementListener = null;
	/**
	 * Public and non-final, so any code can reassign these two strings; nothing in this class
	 * reads them.
	 */
	public static String zeroCode = "000000";
	public static String oneCode = "111111";
	public static StatementListener statementListener = null;//转账查询

}
