/*
 * Single-method callback handing one ResponseAccountAdd to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountAdd;

public interface RegisterListener
{

    public abstract void onReceive(ResponseAccountAdd responseaccountadd);
}
