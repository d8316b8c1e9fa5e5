/*
 * Single-method callback handing one ResponseBalance to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseBalance;

public interface ProductListener
{

    public abstract void onReceive(ResponseBalance responsebalance);
}
