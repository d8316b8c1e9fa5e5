/*
 * Five public string fields with no logic; all start null after construction.
 */
package com.bridetor.henan.model;

public class Record
{

    public Record()
    {
    }

    public String type;
    public String extra;
    public String flag;
    public String value;
    public String name;
}
