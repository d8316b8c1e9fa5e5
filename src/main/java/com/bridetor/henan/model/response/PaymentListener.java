/*
 * Single-method callback handing one ResponseSubAccount to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseSubAccount;

public interface PaymentListener
{

    public abstract void onReceive(ResponseSubAccount responsesubaccount);
}
