package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponseSmsCode;

/**
 * Single-method callback handing one ResponseSmsCode to onReceive.
 */
public interface TransferListener
{

    public abstract void onReceive(ResponseSmsCode responsesmscode);
}
