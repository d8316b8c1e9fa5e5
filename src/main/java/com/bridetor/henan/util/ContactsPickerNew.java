/*
 * Picks contacts through ContactsContract and resolves the chosen contact's first phone number in
 * two queries: the picked Uri gives the display name and _ID, then the phone data table is
 * searched by contact_id. Any exception makes it return null.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

public class ContactsPickerNew implements ContactPicker {
	@Override
	public Intent createPickIntent() {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.PICK");
		intent.setData(ContactsContract.Contacts.CONTENT_URI);

		return intent;
	}

	@Override
	public String queryPhoneNumber(Uri data, Activity activity) {
		String phoneNumber = null;

		Cursor cursor = activity.managedQuery(data, null, null, null, null);
		try {
			cursor.moveToFirst();
			// getColumnIndexOrThrow throws when display_name is absent, which lands in the catch
			// and returns null.
			String username = cursor.getString(cursor
					.getColumnIndexOrThrow("display_name"));
			System.out.println("NAME:::" + username);
			int userId = cursor
					.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));

			// The id is concatenated into the selection, e.g. id 42 gives the clause contact_id =
			// 42.
			Cursor pCur = activity.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					"contact_id = " + userId, null, null);
			StringBuffer sBuffer = new StringBuffer();
			// With no phone rows phoneNumber stays null; with several, only the first row's number
			// is kept.
			if (pCur.getCount() > 0) {
				pCur.moveToFirst();
				int phoneType = pCur
						.getInt(pCur
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
				phoneNumber = pCur
						.getString(pCur
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(phoneType);
			}
		} catch (Exception e) {
			Common.logDebug("New Error");
			e.printStackTrace();
			return null;
		} finally {
			// The managed cursor is closed here only below API level 14.
			if (Integer.parseInt(Build.VERSION.SDK) < 14) {
				cursor.close();
			}
		}
		return phoneNumber;
	}
}
