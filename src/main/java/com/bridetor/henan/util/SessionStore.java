/*
 * Persists device identifiers, a certificate, login details and user profile strings in Android
 * SharedPreferences. Each value lives in its own private preference file under a fixed key, and
 * every save/load pair must use the same file and key constants or the loader will not find the
 * value. Loads return an empty string when nothing was saved, saves are written with commit(), and
 * most calls log through Common.logDebug. One shared instance comes from getInstance().
 */
package com.bridetor.henan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetor.henan.crypto.AssetReader;

/** 本地存储数据 */
public class SessionStore {
	
	/**
	 * Each *_PREF_FILE constant names a separate preference file, and the matching *_KEY is the
	 * entry inside it. MOBILE_KEY belongs to MOBILE_NUM_PREF_FILE and NICK_KEY to
	 * NICK_NAME_PREF_FILE.
	 */
	public final static String IMEI_PREF_FILE = "NAME_IMEI";
	
	public final static String IMEI_KEY = "IMEI";
	
	public final static String IMSI_PREF_FILE = "NAME_IMSI";
	
	public final static String IMSI_KEY = "IMSI";
	
	public final static String SSID_PREF_FILE = "NAME_SSID";
	
	public final static String SSID_KEY = "SSID";
	
	public final static String CERTIFICATE_PREF_FILE = "NAME_CERTIFICATE";
	
	public final static String CERTIFICATE_KEY = "CERTIFICATE";
	
	/** 文件名称 */
	public final static String USER_INFO_PREF_FILE = "USERINFO";
	
	/** 用户名 */
	public final static String USERNAME_KEY = "USERNAME";
	
	/** 用户密码 */
	public final static String USERPASS_KEY = "USERPASS";
	
	/** 用户手机号 */
	public final static String MOBILE_NUM_PREF_FILE = "MOBILE_NUM";
	
	/** 用户昵称 */
	public final static String NICK_NAME_PREF_FILE = "NICK_NAME";
	
	/** 注册手机号 */
	public final static String MOBILE_KEY = "MOBILE";
	
	/** 注册用户昵称 */
	public final static String NICK_KEY = "NICK";
	
	/** 首页预留信息 */
	public final static String YULIU_MSG_PREF_FILE = "YULIU_MSG";
	
	/** 首页预留信息 */
	public final static String YULIU_KEY = "YULIU";

	/** 短信唯一表识符ID */
	public final static String SMS_ID_PREF_FILE = "SMSID";

	/**
	 * SMS_KEY is the entry inside SMS_ID_PREF_FILE used by saveSms and loadSms.
	 */
	public final static String SMS_KEY = "SMS";

	/**
	 * Created lazily on the first getInstance() call. The object holds no data itself, so every
	 * call goes straight to the preference files.
	 */
	private static SessionStore instance;
	
	private SessionStore() {
	
	}
	
	public static SessionStore getInstance() {
		if (instance == null) {
			instance = new SessionStore();
		}
		return instance;
	}
	
//--- Preferences
	
	public final String loadImei(Context context) {
		// MODE_PRIVATE limits the file to this app. With the "" default, callers cannot tell an
		// absent value from an empty saved one.
		SharedPreferences settings = context.getSharedPreferences(IMEI_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = settings.getString(IMEI_KEY, "");
		Common.logDebug("Load imei = " + retVal);
		return retVal;
	}
	
	public final void saveImei(Context context, String imei) {
		SharedPreferences settings = context.getSharedPreferences(IMEI_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(IMEI_KEY, imei);
		// commit() writes synchronously before returning. Its boolean result is ignored here, as
		// in every save below.
		edit.commit();
		Common.logDebug("save IMEI = " + imei);
	}
	
	public final void saveImsi(Context context, String imsi) {
		SharedPreferences settings = context.getSharedPreferences(IMSI_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(IMSI_KEY, imsi);
		edit.commit();
		Common.logDebug("save IMSI = " + imsi);
	}
	
	public final String loadImsi(Context context) {
		SharedPreferences settings = context.getSharedPreferences(IMSI_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = settings.getString(IMSI_KEY, "");
		Common.logDebug("Load imsi = " + retVal);
		return retVal;
	}
	
	/**
	 * The parameter is named mac_address but is stored under the SSID file and key.
	 */
	public final void saveSsid(Context context, String mac_address) {
		SharedPreferences settings = context.getSharedPreferences(SSID_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(SSID_KEY, mac_address);
		edit.commit();
		Common.logDebug("save SSID = " + mac_address);
	}
	
	public final String loadSsid(Context context) {
		SharedPreferences settings = context.getSharedPreferences(SSID_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = settings.getString(SSID_KEY, "");
		Common.logDebug("Load ssid = " + retVal);
		return retVal;
	}
	
	public final void saveCertificate(Context context, byte[] certificate) {
		SharedPreferences settings = context.getSharedPreferences(CERTIFICATE_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		// The byte array is stored as the string produced by AssetReader.encode, and
		// loadCertificate reverses it with AssetReader.decode, so the two must stay paired.
		String encodeValue = AssetReader.encode(certificate);
		edit.putString(CERTIFICATE_KEY, encodeValue);
		edit.commit();
		Common.logDebug("save CERTIFICATE = " + encodeValue);
	}
	
	public final byte[] loadCertificate(Context context) {
		SharedPreferences settings = context.getSharedPreferences(CERTIFICATE_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = settings.getString(CERTIFICATE_KEY, "");
		// The stored encoded string is logged before it is decoded.
		Common.logDebug("Load CERTIFICATE = " + retVal);
		return AssetReader.decode(retVal);
	}
	
	/** 保存注册用户名，密码 */
	public final void saveUserInfo(Context context, String userName, String userPwd) {
		SharedPreferences userInfo = context.getSharedPreferences(USER_INFO_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor info = userInfo.edit();
		info.putString(USERNAME_KEY, userName);
		// Name and password share one file, so clearing USER_INFO_PREF_FILE removes both. Only the
		// name is logged.
		info.putString(USERPASS_KEY, userPwd);
		info.commit();
		Common.logDebug("save UserInfo = " + userName);
	}
	
	/** 加载注册用户名 */
	public final String loadUserName(Context context) {
		SharedPreferences userInfo = context.getSharedPreferences(USER_INFO_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = userInfo.getString(USERNAME_KEY, "");
		Common.logDebug("Load userName = " + retVal);
		return retVal;
	}
	
	/** 加载注册用户密码 */
	public final String loadUserPass(Context context) {
		SharedPreferences userInfo = context.getSharedPreferences(USER_INFO_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = userInfo.getString(USERPASS_KEY, "");
		// Unlike the other loaders, this one does not log the value itself.
		Common.logDebug("Load userPass");
		return retVal;
	}
	
	/** 保存用户手机号码值 */
	public final void saveMobileNum(Context context, String mobileNum) {
		SharedPreferences mobileNumSP = context.getSharedPreferences(MOBILE_NUM_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = mobileNumSP.edit();
		// The number is stored under MOBILE_KEY in MOBILE_NUM_PREF_FILE, and loadMobileNum must
		// read the same pair.
		edit.putString(MOBILE_KEY, mobileNum);
		edit.commit();
		Common.logDebug("save MobileNum = " + mobileNum);
	}
	
	/** 加载用户手机号码值 */
	public final String loadMobileNum(Context context) {
		SharedPreferences mobileNum = context.getSharedPreferences(MOBILE_NUM_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = mobileNum.getString(MOBILE_KEY, "");
		Common.logDebug("Load MobileNum = " + retVal);
		return retVal;
	}
	
	/** 保存用户昵称 */
	public final void saveNickName(Context context, String nickName) {
		SharedPreferences nickNameSP = context.getSharedPreferences(NICK_NAME_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = nickNameSP.edit();
		edit.putString(NICK_KEY, nickName);
		edit.commit();
		Common.logDebug("save NickName = " + nickName);
	}
	
	/** 加载用户昵称 */
	public final String loadNickName(Context context) {
		SharedPreferences nickNameSP = context.getSharedPreferences(NICK_NAME_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = nickNameSP.getString(NICK_KEY, "");
		Common.logDebug("Load NickName = " + retVal);
		return retVal;
	}
	
	/** 保存首页预留信息 */
	public final void saveYuLiuMsg(Context context, String yuLiuMsg) {
		SharedPreferences yuLiuSP = context.getSharedPreferences(YULIU_MSG_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = yuLiuSP.edit();
		// loadYuLiu reads this same file and key; the method names differ, but the pair must stay
		// matched.
		edit.putString(YULIU_KEY, yuLiuMsg);
		edit.commit();
		Common.logDebug("save YuLiuMsg = " + yuLiuMsg);
	}

	/** 加载首页预留信息 */
	public final String loadYuLiu(Context context) {
		SharedPreferences yuLiuSP = context.getSharedPreferences(YULIU_MSG_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = yuLiuSP.getString(YULIU_KEY, "");
		Common.logDebug("Load YuLiu = " + retVal);
		return retVal;
	}

	/** 保存短信认证ID卡唯一标识号*/
	public final void saveSms(Context context, String sms) {
		SharedPreferences smsSP = context.getSharedPreferences(SMS_ID_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = smsSP.edit();
		edit.putString(SMS_KEY, sms);
		// saveSms and loadSms log nothing, unlike the other pairs.
		edit.commit();
	}

	/** 获取短信认证ID卡唯一标识号*/
	public final String loadSms(Context context) {
		SharedPreferences smsSP = context.getSharedPreferences(SMS_ID_PREF_FILE, Context.MODE_PRIVATE);
		String retVal = smsSP.getString(SMS_KEY, "");
		return retVal;
	}

	/**
	 * Clears every entry of the named file. Pass one of the *_PREF_FILE constants:
	 * USER_INFO_PREF_FILE, for example, wipes both the stored name and the password. Any other
	 * name just opens and empties a file of that name.
	 */
	public final void clearPreferences(Context context, String pref_filename) {
		SharedPreferences settings = context.getSharedPreferences(pref_filename, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.clear();
		edit.commit();
	}
}
