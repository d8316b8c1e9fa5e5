/*
 * Single-method callback that hands a String body to whatever implements it.
 */
package com.bridetor.henan.response;

public interface StringListener {
	void onString(String body);
}
