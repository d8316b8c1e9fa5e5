/*
 * Builds the login request under service code MBS0000050 from device name, password, member ID,
 * mobile number, OS marker and version. buildRequest packs these with the inherited service-type
 * parameter and returns XmlUtil.buildReqXml's string. The password is the only value kept out of
 * the trace.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

public class RequestLogin extends BaseRequest implements ServiceRequest {

	/**
	 * 登陆密码
	 */
	public String password;

	/**
	 * 会员ID
	 */
	public String memberId;

	/**
	 * 系统标识
	 */
	public String os;

	/**
	 * 手机号码
	 */
	public String mobile;

	/**
	 * 版本号
	 */
	public String version;

	/**
	 * 设备号
	 */
	public String deviceName;

	public RequestLogin() {
		serviceType = "MBS0000050";
	}

	@Override
	public String buildRequest() {
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("devNm", deviceName),
				new NameValue("pwd", password),
				new NameValue("mbrId", memberId), 
				new NameValue(XmlUtil.MOBILE, mobile),
				new NameValue("os", os), 
				new NameValue("ver", version)
		};

		Common.logDebug("************** RequestLogin Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("devNm = " + deviceName);
		Common.logDebug("mbrId = " + memberId);
		Common.logDebug("pwd = ******");
		Common.logDebug("moblie = " + mobile);
		Common.logDebug("os = " + os);
		Common.logDebug("ver = " + version);
		Common.logDebug("************** RequestLogin End*****************");

		return XmlUtil.buildReqXml(params);
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}
	
	
}
