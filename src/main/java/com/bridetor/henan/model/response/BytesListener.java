/*
 * Single-method callback receiving a raw byte array through onBytesReceived.
 */
package com.bridetor.henan.model.response;

public interface BytesListener
{

    public abstract void onBytesReceived(byte abyte0[]);
}
