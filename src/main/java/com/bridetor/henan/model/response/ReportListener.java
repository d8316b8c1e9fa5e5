/*
 * Single-method callback handing one ResponseChargeSeq to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseChargeSeq;

public interface ReportListener
{

    public abstract void onReceive(ResponseChargeSeq responsechargeseq);
}
