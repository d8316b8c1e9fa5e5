package com.bridetor.henan.model;

/**
 * One transaction of an MBS0000060 reply.
 */
public class AccountDealItem {
	public String transChannel;
	public String debitAmount;
	public String balance;
	public String memo;
	public String remark;
	public String loanCreditFlag;
	public String creditAmount;
	public String tranDate;
	public String oppositeAccount;
	public String oppositeAccountName;
}
