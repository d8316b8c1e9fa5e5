/*
 * Single-method callback handing one ResponsePayeeList to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponsePayeeList;

public interface OrderListener
{

    public abstract void onReceive(ResponsePayeeList responsepayeelist);
}
