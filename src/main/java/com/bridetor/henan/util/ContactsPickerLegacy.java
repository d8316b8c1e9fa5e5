/*
 * Picks contacts through the old Contacts.People provider and reads the number column directly
 * from the picked entry's Uri.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;

public class ContactsPickerLegacy implements ContactPicker {
	@Override
	public Intent createPickIntent() {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.PICK");
		intent.setData(Contacts.People.CONTENT_URI);

		return intent;
	}

	@Override
	public String queryPhoneNumber(Uri data, Activity activity) {
		String phoneNumber = null;

		ContentResolver cr = activity.getContentResolver();
		// Only the number column is projected; an empty cursor makes getString throw, which is
		// caught, so the method returns null.
		Cursor cursor = cr.query(data, new String[] { "number" }, null, null,
				null);

		try {
			cursor.moveToFirst();
			phoneNumber = cursor.getString(cursor.getColumnIndex("number"));

			return phoneNumber;
		} catch (Exception e) {
			System.out.println("Old Error");
			e.printStackTrace();
		} finally {
			// The cursor is closed here only below API level 14; from level 14 on this method
			// leaves it open.
			if (Integer.parseInt(Build.VERSION.SDK) < 14) {
				cursor.close();
			}
		}

		return phoneNumber;
	}
}
