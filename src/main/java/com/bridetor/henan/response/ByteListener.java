/*
 * Single-method callback that hands a byte array to whatever implements it.
 */
package com.bridetor.henan.response;

public interface ByteListener {
	void onBytes(byte[] bytes);
}
