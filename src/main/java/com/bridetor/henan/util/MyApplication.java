/*
 * Holds process-wide state in public static fields that any class can read or write, plus the
 * parsed config in configInfo on the single instance. resetState clears the session and user
 * fields, and exit clears them before ending the process.
 */
package com.bridetor.henan.util;

import android.app.Application;

import com.bridetor.henan.config.UserProfile;

/**
 * The application object: the parsed config.xml and the state of the bank session.
 */
public class MyApplication extends Application {

	public static MyApplication instance;

	/** JSESSIONID=... taken from the handshake reply, sent with every later request. */
	public static String sessionCookie;
	/** The session id of the handshake reply; null when no session is open. */
	public static String sessionId;
	public static boolean loginFlag;
	public static boolean tokenFlag;
	public static boolean isLogin;
	/** The customer number of the logged-in user. */
	public static String userId;
	public static String clientId;
	public static String mobile;
	public static String isCaCard;

	public UserProfile configInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// instance stays null until Android calls onCreate, so code running before that finds no
		// application object.
		instance = this;
	}

	/** Forgets the bank session and the logged-in user. */
	public static void resetState() {
		// configInfo and instance are left as they are; only the session and user fields are
		// cleared.
		sessionCookie = null;
		sessionId = null;
		loginFlag = false;
		tokenFlag = false;
		isLogin = false;
		userId = null;
		clientId = null;
		mobile = null;
		isCaCard = null;
	}

	/** Ends the session and the process. */
	public static void exit() {
		resetState();
		// killProcess ends the process at once, so nothing after this line runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
