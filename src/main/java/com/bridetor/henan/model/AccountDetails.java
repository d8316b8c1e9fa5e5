package com.bridetor.henan.model;

/**
 * Holder for one account. All three fields start null.
 */
public class AccountDetails
{

    public String accountName;
    public String accountNo;
    public String accountType;

    public AccountDetails()
    {
    }
}
