/*
 * Single-method callback handing one ResponseAccountList2 to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountList2;

public interface RechargeListener
{

    public abstract void onReceive(ResponseAccountList2 responseaccountlist2);
}
