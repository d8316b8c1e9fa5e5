/*
 * Single-method callback handing one ResponseAccountAddResult to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountAddResult;

public interface BranchListener
{

    public abstract void onReceive(ResponseAccountAddResult responseaccountaddresult);
}
