/*
 * Single-method callback handing one ResponseTransferInner to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransferInner;

public interface QuotaListener
{

    public abstract void onReceive(ResponseTransferInner responsetransferinner);
}
