/*
 * Single-method callback handing one ResponseMobileBind to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseMobileBind;

public interface FeedbackListener
{

    public abstract void onReceive(ResponseMobileBind responsemobilebind);
}
