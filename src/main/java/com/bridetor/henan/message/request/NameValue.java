/*
 * Plain holder for one name and its value, the unit that XmlUtil.buildReqXml receives in an array.
 */
package com.bridetor.henan.message.request;

/**
 * name-value对应类
 */
public class NameValue {
    public String name;
    public String value;

    /**
     * Both fields stay null until assigned, as serviceTypeParam does right after calling this.
     */
    public NameValue() {
    }

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
