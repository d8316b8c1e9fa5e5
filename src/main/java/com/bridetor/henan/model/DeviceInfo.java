/*
 * Keeps device and session values in static fields that every caller shares, so each holds
 * whatever was last written. initDeviceIds fills imei and imsi first from the device, then from
 * SessionStore, and otherwise from a new random 15-digit string that it saves so later runs reuse
 * it. AppConfig.getChannelCode reads imei when environment is 2, so run this first.
 */
package com.bridetor.henan.model;

import android.content.Context;

import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

import java.security.PrivateKey;

public class DeviceInfo
{

	// Falls back to stored or freshly generated 15-digit ids when the device reports none
	public static final void initDeviceIds(Context context)
    {
        imei = Common.getDeviceId(context);
        imsi = Common.getSubscriberId(context);
        if(Common.isEmpty(imei))
        {
            // A stored id wins over a new one, which keeps the value stable across runs; only a
            // freshly generated id is written back.
            String s = SessionStore.getInstance().loadImei(context);
            if(Common.isEmpty(s))
            {
                imei = Common.randomDigits(15);
                SessionStore.getInstance().saveImei(context, imei);
            } else
            {
                imei = s;
            }
        }
        // imsi is resolved on its own, so it may come from the device while imei was generated, or
        // the reverse.
        if(Common.isEmpty(imsi))
        {
            String s1 = SessionStore.getInstance().loadImsi(context);
            if(Common.isEmpty(s1))
            {
                imsi = Common.randomDigits(15);
                SessionStore.getInstance().saveImsi(context, imsi);
            } else
            {
                imsi = s1;
            }
        }
        Common.logDebug((new StringBuilder()).append("IMEI = ").append(imei).toString());
        Common.logDebug((new StringBuilder()).append("IMSI = ").append(imsi).toString());
    }

    public static String accountName;
    public static String sessionToken;
    public static String publicKeyModulus;
    public static String imei;
    public static String imsi;
    public static String channelId;
    public static String serverTime;
    public static String terminalId;
    public static String signature;
    public static String userName;
    public static PrivateKey privateKey;
    public static String mobileNumber;
    public static String loginTime;
    public static byte randomBytes[];
    public static String clientVersion;
    public static String password;
    public static String deviceModel;
    public static String osVersion;
    public static String appVersion;

}
