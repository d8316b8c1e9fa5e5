/*
 * Single-method callback handing one ResponseChargeCases to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseChargeCases;

public interface ApplyListener
{

    public abstract void onReceive(ResponseChargeCases responsechargecases);
}
