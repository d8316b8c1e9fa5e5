/*
 * Abstracts contact picking: createPickIntent builds the pick request, and queryPhoneNumber reads
 * a number from the contact Uri returned by that pick.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface ContactPicker {

	String queryPhoneNumber(Uri uri, Activity activity);

	Intent createPickIntent();
}
