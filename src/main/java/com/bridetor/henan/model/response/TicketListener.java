package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseCheckPayee;

/**
 * Single-method callback handing one ResponseCheckPayee to onReceive.
 */
public interface TicketListener
{

    public abstract void onReceive(ResponseCheckPayee responsecheckpayee);
}
