/*
 * Holds a code, a message and a payload as three strings, each read and written only through its
 * getter and setter with no checks, so any may be null.
 */
package com.bridetor.henan.model;

public class DataHolder
{

    private String code;
    private String message;
    private String payload;

    public String getCode()
    {
        return code;
    }

    public void setCode(String s)
    {
        code = s;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String s)
    {
        message = s;
    }

    public String getPayload()
    {
        return payload;
    }

    public void setPayload(String s)
    {
        payload = s;
    }

    public DataHolder()
    {
    }
}
