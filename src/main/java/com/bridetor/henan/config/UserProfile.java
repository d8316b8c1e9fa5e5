package com.bridetor.henan.config;

/**
 * The settings read from assets/config.xml by ConfigParser.
 */
public class UserProfile {
	public String versionDisplay;
	public String versionCode;
	/** The server's base URL, from ConfigParser.getServerUrl(). */
	public String hostUrl;
	/** SND_MBR_CD: the member bank's code (6400, 6100, 2400, 7700...). */
	public String sndMbrCd;
	public String welcome;
	public int channel;
	public boolean isLoss;
	public boolean isHelp;
	public boolean isLicai;
	public boolean isEntire;
	public boolean isRegular;
	public boolean isSameTransfer;
	public boolean isOpenAutorelease;
	public boolean isOpenGg;
	public String telephone;
	/** SND_MBR_CD 6100, whose notice deposit is sold as 周周乐 (the deposit screens' zhouzhou mode). */
	public boolean isSpecialMember;
}
