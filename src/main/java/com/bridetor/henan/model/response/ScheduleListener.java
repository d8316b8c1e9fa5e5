/*
 * Single-method callback handing one ResponseBankRemit to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseBankRemit;

public interface ScheduleListener
{

    public abstract void onReceive(ResponseBankRemit responsebankremit);
}
