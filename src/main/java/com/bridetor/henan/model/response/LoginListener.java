/*
 * Single-method callback handing one ResponseAccountList to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountList;

public interface LoginListener
{

    public abstract void onReceive(ResponseAccountList responseaccountlist);
}
