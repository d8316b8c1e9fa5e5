/*
 * Contract that every request class implements: render itself as XML text and report its service
 * code.
 */
package com.bridetor.henan.message.request;

/**
 * 业务请求接口
 */
public interface ServiceRequest {
    public String buildRequest();

    public String getServiceType();
}
