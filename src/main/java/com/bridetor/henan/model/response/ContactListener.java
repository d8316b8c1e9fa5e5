/*
 * Single-method callback handing one ResponseMobileBank to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseMobileBank;

public interface ContactListener
{

    public abstract void onReceive(ResponseMobileBank responsemobilebank);
}
