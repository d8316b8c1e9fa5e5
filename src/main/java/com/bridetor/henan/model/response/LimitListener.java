/*
 * Single-method callback handing one ResponseTransferInner2 to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransferInner2;

public interface LimitListener
{

    public abstract void onReceive(ResponseTransferInner2 responsetransferinner2);
}
