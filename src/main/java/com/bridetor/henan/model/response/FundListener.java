/*
 * Single-method callback handing one ResponseAccountLoss to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountLoss;

public interface FundListener
{

    public abstract void onReceive(ResponseAccountLoss responseaccountloss);
}
