/*
 * Single-method callback handing one ResponseDeletePayee to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseDeletePayee;

public interface RefundListener
{

    public abstract void onReceive(ResponseDeletePayee responsedeletepayee);
}
