/*
 * Single-method callback receiving one String through onTextReceived.
 */
package com.bridetor.henan.model.response;

public interface TextListener
{

    public abstract void onTextReceived(String s);
}
