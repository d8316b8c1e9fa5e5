/*
 * Common parent of the reply types, adding a processing code and a raw table to BaseRequest's
 * fields.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.message.request.BaseRequest;

import java.util.Hashtable;

public class ResponseBase extends BaseRequest{
	public String msgProCode;
	public Hashtable payload;
}
