/*
 * Single-method callback handing one ResponseQuotaManage to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseQuotaManage;

public interface BalanceListener
{

    public abstract void onReceive(ResponseQuotaManage responsequotamanage);
}
