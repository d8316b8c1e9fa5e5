package com.bridetor.henan.model;

/**
 * One sub-account of an MBS0000040 reply. Serializable, as screens hand it on in a Bundle.
 */
public class AccountInfo implements java.io.Serializable {
	public String acctType;
	public String openDate;
	public String dueDate;
	public String balance;
	public String savePeriod;
	public String acctStatus;
	public String subAccount;
	public String availableBalance;
	public String interestRate;
	/** The account the sub-account is held under. */
	public String account;
	/** The name the customer gave the card. */
	public String cardName;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
}
