package com.bridetor.henan.model;

/**
 * One transfer of an MBS0000230 reply.
 */
public class DealRecord {
	public String tranDate;
	public String payeeAccount;
	public String payeeName;
	public String tranAmount;
	public String tramway;
	public String tranStatus;
	public String tranStatusCode;
	public String fee;
	public String receiverService;
	public String openBranch;
	public String addMsg;
}
