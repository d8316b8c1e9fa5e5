/*
 * Contact picker. On creation it reads phone contacts and then SIM contacts into allContacts,
 * keeping unseen 11-digit numbers, and builds a sorted list of pinyin initials and names. It
 * expands that list into header and contact rows and maps each index letter to a row. The side
 * index bar is built on first window focus, once its height is measured. submitSelection returns
 * the checked names and cleaned numbers to the caller.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.PinyinUtil;
import com.bridetor.henan.util.TextEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MainActivity extends ActivityBase {

	/**
	 * Result code that submitSelection sends back along with the names and the phones.
	 */
	public static int RESULT_OK_CODE = 9800;
	private Context appContext;
	private ContactAdapter contactAdapter;
	Bundle extras;
	ListView contactListView;
	TextView emptyHint;
	private LinearLayout indexLayout;
	int indexItemHeight;

	String[] INDEX_LETTERS = new String[] { "#", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };

	private static final int SOURCE_NONE = 0;
	private static final int SOURCE_PHONE = 1;
	private static final int SOURCE_SIM = 2;
	private static final int SOURCE_OTHER = 3;

	private boolean indexBuilt;

	/**
	 * Projection used by both contact queries: column 0 is read as the name and column 1 as the
	 * number.
	 */
	private static final String[] CONTACT_COLUMNS = new String[] {
			"display_name", "data1", "photo_id", "contact_id" };
	/**
	 * Every contact found, as a TextEntry holding the name as primary, the pinyin as secondary
	 * (set by buildSectionIndex) and the number as tertiary.
	 */
	private List allContacts;
	/**
	 * Maps an index letter to the position in pickedContacts of a row whose primary text is that
	 * letter.
	 */
	HashMap letterIndex;
	/**
	 * Rows the adapter shows: one-character header entries, each followed by copies of the
	 * contacts whose pinyin sorted after it.
	 */
	List pickedContacts;
	List checkedContacts;
	String selectedNames[];

	public MainActivity() {
		super();
		allContacts = null;
		pickedContacts = new ArrayList();
		checkedContacts = new ArrayList();
		indexBuilt = false;
		appContext = this;
	}

	/**
	 * Walks the sorted keys. A one-character key becomes a header row, and a longer key is a
	 * pinyin name matched against every contact's secondary, with each match copied into
	 * pickedContacts. A repeated key is skipped because its first occurrence already added every
	 * contact with that pinyin, so two contacts sharing a pinyin appear once each, not twice.
	 */
	private void addPickedByName(String sortedKeys[]) {
		for (int i = 0; i < sortedKeys.length; i++) {
			if (sortedKeys[i].length() != 1) {
				if (i > 0 && sortedKeys[i].equals(sortedKeys[i - 1]))
					continue;
				for (int j = 0; j < allContacts.size(); j++)
					if (sortedKeys[i].equals(((TextEntry) allContacts.get(j))
							.getSecondary())) {
						TextEntry entry = new TextEntry(
								((TextEntry) allContacts.get(j)).getPrimary(),
								((TextEntry) allContacts.get(j)).getSecondary());
						entry.setTertiary(((TextEntry) allContacts.get(j))
								.getTertiary());
						pickedContacts.add(entry);
					}
			} else
				pickedContacts.add(new TextEntry(sortedKeys[i]));
		}
	}

	private void loadDefaultContacts() {
		allContacts = new ArrayList();
		TextEntry entry = new TextEntry("张三", "", "123");
		allContacts.add(entry);
		TextEntry entry1 = new TextEntry("王宝强", "", "123");
		allContacts.add(entry1);
		TextEntry entry2 = new TextEntry("柳岩", "", "123");
		allContacts.add(entry2);
		TextEntry entry3 = new TextEntry("文章", "", "123");
		allContacts.add(entry3);
		TextEntry entry4 = new TextEntry("马伊琍", "", "123");
		allContacts.add(entry4);
		TextEntry entry5 = new TextEntry("李晨", "", "123");
		allContacts.add(entry5);
		TextEntry entry6 = new TextEntry("张馨予", "", "123");
		allContacts.add(entry6);
		TextEntry entry7 = new TextEntry("韩红", "", "123");
		allContacts.add(entry7);
		TextEntry entry8 = new TextEntry("韩寒", "", "123");
		allContacts.add(entry8);
		TextEntry entry9 = new TextEntry("丹丹", "", "123");
		allContacts.add(entry9);
		TextEntry entry10 = new TextEntry("丹凤眼", "", "123");
		allContacts.add(entry10);
		TextEntry entry11 = new TextEntry("哈哈", "", "123");
		allContacts.add(entry11);
		TextEntry entry12 = new TextEntry("萌萌", "", "123");
		allContacts.add(entry12);
		TextEntry entry13 = new TextEntry("蒙混", "", "123");
		allContacts.add(entry13);
		TextEntry entry14 = new TextEntry("烟花", "", "123");
		allContacts.add(entry14);
		TextEntry entry15 = new TextEntry("眼黑", "", "123");
		allContacts.add(entry15);
		TextEntry entry16 = new TextEntry("许三多", "", "123");
		allContacts.add(entry16);
		TextEntry entry17 = new TextEntry("程咬金", "", "123");
		allContacts.add(entry17);
		TextEntry entry18 = new TextEntry("程哈哈", "", "123");
		allContacts.add(entry18);
		TextEntry entry19 = new TextEntry("爱死你", "", "123");
		allContacts.add(entry19);
		TextEntry entry20 = new TextEntry("阿莱", "", "123");
		allContacts.add(entry20);
	}

	/**
	 * Queries the phone-number rows of the device contacts and passes each non-empty number with
	 * its name to addContactIfAbsent. A null cursor adds nothing.
	 */
	private void loadPhoneContacts() {
		Cursor cursor = appContext.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				CONTACT_COLUMNS, null, null, null);
		if (cursor != null) {
			do {
				if (!cursor.moveToNext())
					break;
				String number = cursor.getString(1);
				if (!TextUtils.isEmpty(number))
					addContactIfAbsent(cursor.getString(0), number);
			} while (true);
			cursor.close();
		}
	}

	/**
	 * Runs the same loop over the SIM content URI, so a number already read from the phone is not
	 * added twice.
	 */
	private void loadSimContacts() {
		Cursor cursor = appContext.getContentResolver().query(
				Uri.parse("content://icc/adn"), CONTACT_COLUMNS, null, null,
				null);
		if (cursor != null) {
			do {
				if (!cursor.moveToNext())
					break;
				String number = cursor.getString(1);
				if (!TextUtils.isEmpty(number))
					addContactIfAbsent(cursor.getString(0), number);
			} while (true);
			cursor.close();
		}
	}

	/**
	 * With nothing checked, shows a dialog and stays open. Otherwise it returns parallel arrays of
	 * trimmed names and of numbers with dashes and +86 removed, then finishes.
	 */
	public void submitSelection() {
		if (checkedContacts.size() == 0) {
			Common.showOkDialog(appContext, "请选择小伙伴");
			return;
		} else {
			String names[] = new String[checkedContacts.size()];
			String phones[] = new String[checkedContacts.size()];
			for (int index = 0; index < checkedContacts.size(); index++) {
				names[index] = ((TextEntry) checkedContacts.get(index))
						.getPrimary().trim();
				phones[index] = ((TextEntry) checkedContacts.get(index))
						.getTertiary().replace("-", "");
				phones[index] = phones[index].replace("+86", "");
			}

			Bundle bundle = new Bundle();
			bundle.putStringArray("name", names);
			bundle.putStringArray("phone", phones);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(RESULT_OK_CODE, intent);
			finish();
			return;
		}
	}

	// Adds the contact only when the number has 11 digits and is not yet listed
	public void addContactIfAbsent(String name, String number) {
		boolean alreadyListed = false;
		// Cleaning happens before both checks, so +86-123-4567-8901 becomes 12345678901 (11
		// digits) and matches a stored plain number.
		number = number.replace("-", "").replace("+86", "");
		boolean hasElevenDigits;
		if (number.length() == 11)
			hasElevenDigits = true;
		else
			hasElevenDigits = false;
		for (int j = 0; j < allContacts.size(); j++)
			if (((TextEntry) allContacts.get(j)).getTertiary().equals(number)) {
				alreadyListed = true;
				break;
			}

		if (!alreadyListed && hasElevenDigits) {
			// A trailing space is added to the name, and submitSelection trims it back off.
			TextEntry entry = new TextEntry((new StringBuilder(String
					.valueOf(name))).append(" ").toString(), "", number);
			allContacts.add(entry);
		}
	}

	/**
	 * Returns each distinct first letter of the pinyin initials plus every contact's full pinyin,
	 * sorted case-insensitively. It also stores each pinyin as the contact's secondary for
	 * addPickedByName. When an initial equals a name's first letter, the shorter string sorts
	 * first, so Z, zhang and zhou come out in that order.
	 */
	public String[] buildSectionIndex(List contacts) {
		TreeSet initials = new TreeSet();
		for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
			TextEntry entry = (TextEntry) iterator.next();
			initials.add(PinyinUtil.getPinyinInitials(entry.getPrimary())
					.substring(0, 1));
		}

		// There is one slot per distinct initial plus one per contact: the initials fill the front
		// and the names are copied in after them.
		String sections[] = new String[contacts.size() + initials.size()];
		int index = 0;
		for (Iterator iterator1 = initials.iterator(); iterator1.hasNext();) {
			sections[index] = (String) iterator1.next();
			index++;
		}

		String pinyinNames[] = new String[contacts.size()];
		for (int k = 0; k < contacts.size(); k++) {
			((TextEntry) contacts.get(k))
					.setSecondary(PinyinUtil.toPinyin(((TextEntry) contacts.get(k))
							.getPrimary().toString()));
			pinyinNames[k] = PinyinUtil.toPinyin(((TextEntry) contacts.get(k)).getPrimary()
					.toString());
		}

		System.arraycopy(pinyinNames, 0, sections, initials.size(), pinyinNames.length);
		Arrays.sort(sections, String.CASE_INSENSITIVE_ORDER);
		return sections;
	}

	/**
	 * Adds one TextView per INDEX_LETTERS entry, each indexItemHeight tall, and attaches
	 * IndexTouchListener to the bar. indexItemHeight must already be set.
	 */
	public void buildIndexBar() {
		android.widget.LinearLayout.LayoutParams itemParams = new android.widget.LinearLayout.LayoutParams(
				-2, indexItemHeight);
		for (int i = 0; i < INDEX_LETTERS.length; i++) {
			TextView letterView = new TextView(this);
			letterView.setLayoutParams(itemParams);
			letterView.setText(INDEX_LETTERS[i]);
			letterView.setPadding(10, 0, 10, 0);
			indexLayout.addView(letterView);
			indexLayout.setOnTouchListener(new IndexTouchListener(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tongxunlunlist);
		Intent intent = getIntent();
		extras = intent.getExtras();
		// The starting intent is expected to carry a string array under "array".
		selectedNames = extras.getStringArray("array");
		indexLayout = (LinearLayout) findViewById(R.id.layout);
		indexLayout.setBackgroundColor(Color.parseColor("#606060"));
		contactListView = (ListView) findViewById(R.id.listView);
		emptyHint = (TextView) findViewById(R.id.tv);
		emptyHint.setVisibility(View.GONE);
		// Phone contacts load before SIM ones, so for a duplicate number the phone entry is the
		// one kept.
		allContacts = new ArrayList();
		loadPhoneContacts();
		loadSimContacts();
		// Order matters here: buildSectionIndex fills each contact's secondary, which
		// addPickedByName needs before it can match names.
		String sections[] = buildSectionIndex(allContacts);
		addPickedByName(sections);
		letterIndex = new HashMap();
		// For each letter, the last row whose primary text equals it is recorded, and letters
		// without a matching row get no key.
		for (int i = 0; i < INDEX_LETTERS.length; i++) {
			for (int j = 0; j < pickedContacts.size(); j++) {
				if (((TextEntry) pickedContacts.get(j)).getPrimary().equals(
						INDEX_LETTERS[i]))
					letterIndex.put(INDEX_LETTERS[i], Integer.valueOf(j));
			}

		}

		contactAdapter = new ContactAdapter(this, pickedContacts,
				selectedNames);
		contactListView.setAdapter(contactAdapter);
		Button addButton = (Button) findViewById(R.id.add);
		addButton.setOnClickListener(new AddClickListener(this));
	}

	/**
	 * The bar's height is known only after layout, so the bar is built on first focus and
	 * indexBuilt prevents a second build. With integer division, a 540-pixel bar gives 20-pixel
	 * letters.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!indexBuilt) {
			indexItemHeight = indexLayout.getMeasuredHeight()
					/ INDEX_LETTERS.length;
			buildIndexBar();
			indexBuilt = true;
		}
	}

}
