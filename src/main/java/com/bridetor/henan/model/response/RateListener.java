/*
 * Single-method callback handing one ResponseAccountAdd2 to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountAdd2;

public interface RateListener
{

    public abstract void onReceive(ResponseAccountAdd2 responseaccountadd2);
}
