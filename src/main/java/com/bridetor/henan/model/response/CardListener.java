/*
 * Single-method callback handing one ResponseAccountEdit to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseAccountEdit;

public interface CardListener
{

    public abstract void onReceive(ResponseAccountEdit responseaccountedit);
}
