/*
 * Single-method callback handing one ResponseVersionCheck to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseVersionCheck;

public interface ReceiptListener
{

    public abstract void onReceive(ResponseVersionCheck responseversioncheck);
}
