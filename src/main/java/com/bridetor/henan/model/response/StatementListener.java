/*
 * Single-method callback handing one ResponseTransferQuery to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransferQuery;

public interface StatementListener
{

    public abstract void onReceive(ResponseTransferQuery responsetransferquery);
}
