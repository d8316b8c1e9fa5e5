/*
 * Holds the service code shared by the request classes and turns it into their leading serviceType
 * pair.
 */
package com.bridetor.henan.message.request;

public class BaseRequest {
    public String serviceType;

    /**
     * Reads serviceType at call time, so a subclass must set it first, as the constructors do.
     */
    public NameValue serviceTypeParam() {
        NameValue nameValue = new NameValue();
        nameValue.name = "serviceType";
        nameValue.value = serviceType;
        return nameValue;
    }
}
