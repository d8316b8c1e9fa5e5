/*
 * Single-method callback that hands one ResponseTransferInnerBrief to its implementer through
 * onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransferInnerBrief;

public interface AlertListener
{

    public abstract void onReceive(ResponseTransferInnerBrief responsetransferinnerbrief);
}
