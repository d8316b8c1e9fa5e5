/*
 * Single-method callback handing one ResponseTransferFee to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransferFee;

public interface NoticeListener
{

    public abstract void onReceive(ResponseTransferFee responsetransferfee);
}
