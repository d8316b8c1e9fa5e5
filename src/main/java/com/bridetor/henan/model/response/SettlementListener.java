/*
 * Single-method callback handing one ResponseEditPayee to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseEditPayee;

public interface SettlementListener
{

    public abstract void onReceive(ResponseEditPayee responseeditpayee);
}
