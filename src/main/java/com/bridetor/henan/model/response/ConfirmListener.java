/*
 * Single-method callback handing one ResponseCharge to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseCharge;

public interface ConfirmListener
{

    public abstract void onReceive(ResponseCharge responsecharge);
}
