/*
 * Single-method callback handing one ResponseLogin to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseLogin;

public interface ClaimListener
{

    public abstract void onReceive(ResponseLogin responselogin);
}
