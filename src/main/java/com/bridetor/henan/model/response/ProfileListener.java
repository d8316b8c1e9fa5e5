/*
 * Single-method callback handing one ResponseAccountDel to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountDel;

public interface ProfileListener
{

    public abstract void onReceive(ResponseAccountDel responseaccountdel);
}
