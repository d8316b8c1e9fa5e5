/*
 * Builds the mobile top-up request under service code MBS2000130. It carries a sequence factor, a
 * verification code, a payment password, the paying account and the target phone number. Callers
 * fill the public fields directly or through the setters and then call buildRequest. That method
 * turns the fields into name/value pairs in a fixed order and returns the string from
 * XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

public class RequestCallCharge extends BaseRequest implements ServiceRequest {

	/**
	 * 手机充值
	 */
	public String seqNb;//随机因子
	public String checkCode;//验证码
	public String payPwd;//支付密码
	public String acct;//支付账号
	public String bPhoneNumber;//手机号

	public RequestCallCharge() {
		serviceType = "MBS2000130";
	}

	@Override
	public String buildRequest() {
		// The six pairs go out in this order, and each key matches its field name. Changing a key
		// changes the message the server receives.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("seqNb", seqNb),
				new NameValue("checkCode", checkCode),
				new NameValue("payPwd", payPwd),
				new NameValue("acct", acct),
				new NameValue("bPhoneNumber", bPhoneNumber)};

		Common.logDebug("************** RequestCallCharge Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("seqNb = " + seqNb);
		Common.logDebug("checkCode = " + checkCode);
		// The payment password is masked in the trace instead of being logged. bPhoneNumber is
		// sent but is not traced at all.
		Common.logDebug("payPwd = ******");
		Common.logDebug("acct = " + acct);
		Common.logDebug("************** RequestCallCharge End*****************");

		return XmlUtil.buildReqXml(params);
	}

	public void setSeqNb(String seqNb) {
		this.seqNb = seqNb;
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public String getSeqNb() {
		return seqNb;
	}

	public void setAcct(String acct) {
		this.acct = acct;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public String getAcct() {
		return acct;
	}
}
