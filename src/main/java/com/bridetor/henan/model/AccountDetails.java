package com.bridetor.henan.model;

/**
 * Holder for one account. All three fields start null.
 */
public class AccountDetails
{

    public String accountName;
    public String accountNo;
    public String accountType;
    /** A party of an MBS0000010 reply: id, name, address. */
    public String id;
    public String name;
    public String address;

    public AccountDetails()
    {
    }
}
