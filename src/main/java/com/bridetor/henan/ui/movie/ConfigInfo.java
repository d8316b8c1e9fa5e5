/*
 * A serializable bag of named order parameters, so a whole order can be put into an Intent or
 * Bundle.
 */
package com.bridetor.henan.ui.movie;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An order the cinema page hands over through the mbcpay bridge (RunOnJS): its parameters by
 * name, e.g. orderId, merchantId, amout, price, memo and retUrl.
 */
public class ConfigInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty and never null. ConfigInfoParser fills it, and a later put of the same name
	 * replaces the earlier value.
	 */
	public HashMap paramMap = new HashMap();
}
