/*
 * Resolves a string key through a static Hashtable that lookup creates on first use. An absent key
 * gives null, and a null key throws NullPointerException.
 */
package com.bridetor.henan.model;

import java.util.Hashtable;

public class StringLookup
{

    public StringLookup()
    {
    }

    private static void initTable()
    {
        lookupTable = new Hashtable();
    }

    public static String lookup(String s)
    {
        if(lookupTable == null)
        {
            initTable();
        }
        return (String)lookupTable.get(s);
    }

    private static Hashtable lookupTable;
    public static String cachedValue;
}
