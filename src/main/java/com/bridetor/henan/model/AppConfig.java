package com.bridetor.henan.model;

import com.bridetor.henan.config.UserProfile;

/**
 * Static, process-wide settings and state shared by every caller.
 */
public class AppConfig
{

    public static boolean loggedIn = false;
    public static int serverPort = 503;
    public static String noticeUrl = "http://172.16.18.16/notice/list.html?bnkid=8200";
    public static UserProfile userInfo;
    public static final String CONFIG_FILE = "config.xml";
    public static final String PACKAGE_NAME = "com.bridetor.henan";
    public static int status;
    /**
     * Starts at 2, the value of MODE_PROD.
     */
    public static int environment = 2;
    public static final int MODE_PROD = 2;
    public static final int MODE_DEV = 3;
    /** The logged-in customer's name: LoginResultCallback sets it from the log-in reply's custName. */
    public static String lastError = "";
    /** Picks the local bank database file of LbankDatabaseHelper: 1 nxy_banks.db, 10 nxy_lbank.db. */
    public static int databaseType;
    /** Set when the notice screen's whole-amount switch is turned off; nothing reads it yet. */
    public static boolean isShowCommDialog;

    public AppConfig()
    {
    }

    /**
     * Mode 2 returns DeviceInfo.imei, which is null until DeviceInfo.initDeviceIds has run. Any
     * other mode returns the fixed "0000".
     */
    public static String getChannelCode()
    {
        if(environment == 2)
        {
            return DeviceInfo.imei;
        } else
        {
            return "0000";
        }
    }
}
