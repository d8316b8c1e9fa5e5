package com.bridetor.henan.model;

/**
 * Request fields are public and written directly. Only charset gets a value, so the others start
 * null.
 */
public class ServerRequest
{

    public String host;
    public String path;
    public String body;
    public String method;
    public String charset;
    /** An account of an account-list reply: number, alias, status, type code, opening branch. */
    public String acct;
    public String acctTypeName;
    public String acctStatus;
    public String acctType;
    public String openBranchName;

    /**
     * charset starts as an empty string rather than null.
     */
    public ServerRequest()
    {
        charset = "";
    }
}
