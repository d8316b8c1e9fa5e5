/*
 * Single-method callback handing one ResponseTransationDetails to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseTransationDetails;

public interface QueryListener
{

    public abstract void onReceive(ResponseTransationDetails responsetransationdetails);
}
