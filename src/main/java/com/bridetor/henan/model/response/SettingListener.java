/*
 * Single-method callback handing one ResponseAddPayee to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAddPayee;

public interface SettingListener
{

    public abstract void onReceive(ResponseAddPayee responseaddpayee);
}
