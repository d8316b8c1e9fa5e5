/*
 * Lists every contact that has a phone number, first from the phone's contact store and then from
 * the SIM provider, as rows with check boxes, and forwards the chosen rows to the receive screen.
 * onCreate fills contacts, inflates one row view per contact into itemViews, and then calls
 * initList, which creates checkStates and the adapter; loading must finish before either step.
 * sendSelected takes the row views gathered in selectedViews and adds their texts to the bundle
 * this screen was started with. Result codes 11 and 1321 from later screens are passed back to the
 * caller before this screen finishes.
 */
package com.bridetor.henan.ui.Gather;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatherSelect extends ActivityBase
{

	/**
	 * These are indexes into PROJECTION; only the name and number columns are read.
	 */
	private static final int NAME_COLUMN = 0;
	private static final int NUMBER_COLUMN = 1;
	private static final int PHOTO_COLUMN = 2;
	private static final int CONTACT_ID_COLUMN = 3;

	ListView contactList;
	SelectAdapter contactAdapter;

	Context context = this;

	/**
	 * Holds the last row holder built in onCreate; each row's own holder is kept as that view's
	 * tag.
	 */
	SelectViewHolder holder = null;

	private ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();

	Button deleteButton;
	Bundle extras;

	/**
	 * Keyed by row index from 0, with one entry per loaded contact, each starting as false.
	 */
	HashMap checkStates;
	int unusedCount;

	ArrayList unusedContacts;

	ScrollView scrollView;

	LayoutInflater inflater;

	private static final String[] PROJECTION = { Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID, Phone.CONTACT_ID };

	Context resolverContext = this;

	/**
	 * One inflated row per contact, in the same order as contacts.
	 */
	ArrayList itemViews = new ArrayList();

	ArrayList selectedViews = new ArrayList();

	StringBuffer textBuffer = new StringBuffer();

	/**
	 * Rows with an empty or null number are skipped, so every loaded contact has a number; a null
	 * cursor adds nothing.
	 */
	private void loadPhoneContacts()
	{
		ContentResolver resolver = resolverContext.getContentResolver();

		Cursor phonesCursor = resolver.query(Phone.CONTENT_URI, PROJECTION, null, null, null);

		if (phonesCursor != null)
		{
			while (phonesCursor.moveToNext())
			{
				String number = phonesCursor.getString(NUMBER_COLUMN);
				if (!TextUtils.isEmpty(number))
				{
					String name = phonesCursor.getString(NAME_COLUMN);
					addContact(name, number);
				}
			}
			phonesCursor.close();
		}
	}

	private void loadSimContacts()
	{
		ContentResolver resolver = resolverContext.getContentResolver();
		Cursor phonesCursor = resolver.query(Uri.parse("content://icc/adn"), PROJECTION, null, null, null);
		if (phonesCursor != null)
		{
			while (phonesCursor.moveToNext())
			{
				String number = phonesCursor.getString(NUMBER_COLUMN);
				if (!TextUtils.isEmpty(number))
				{
					String name = phonesCursor.getString(NAME_COLUMN);
					addContact(name, number);
				}
			}
			phonesCursor.close();
		}
	}

	/**
	 * Must run after contacts is filled, since checkStates gets one false entry per contact and
	 * the adapter is created last.
	 */
	public void initList()
	{
		checkStates = new HashMap();

		for (int i = 0; i < contacts.size(); i++)
		{
			checkStates.put(i, false);
		}

		contactList = (ListView) findViewById(R.id.List);

		contactAdapter = new SelectAdapter(this, context);

		contactList.setAdapter(contactAdapter);

		Common.fixListViewHeight(contactList);
	}

	public void addContact(String name, String phone)
	{
		ContactItem item = new ContactItem();
		item.name = name;
		item.number = phone;
		contacts.add(item);
	}

	public void bindDeleteButton()
	{
		deleteButton= (Button) findViewById(R.id.delete);
	}

	public void setDeleteListener()
	{
		deleteButton.setOnClickListener(new SelectDoneClickListener(this));
	}

	/**
	 * nameView holds the number and checkBox holds the name, so "left" carries numbers and "right"
	 * carries names, in selection order. Writing into extras reuses the starting bundle, so any
	 * values it already had are passed on as well.
	 */
	public void sendSelected()
	{
		String[] names = new String[selectedViews.size()];
		String[] phones = new String[selectedViews.size()];

		for (int i = 0; i < selectedViews.size(); i++)
		{
			SelectViewHolder data = (SelectViewHolder) ((View) selectedViews.get(i)).getTag();
			names[i] = data.nameView.getText().toString();
			phones[i] = data.checkBox.getText().toString();
		}
		extras.putInt("totalMen", selectedViews.size());
		extras.putStringArray("left", names);
		extras.putStringArray("right", phones);
		startActivityWithBundle(resolverContext, ActivityGatherReceiveNext.class, extras);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 11 and 1321 are handed to the caller before this screen finishes.
		if (resultCode == 11)
		{
			setResult(11);
			finish();
		}
		if (resultCode == 1321)
		{
			setResult(resultCode);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_first_select);
		extras = getIntent().getExtras();
		loadPhoneContacts();
		loadSimContacts();
		// The button must be found before its listener is set, because setDeleteListener uses
		// deleteButton directly.
		bindDeleteButton();
		setDeleteListener();
		scrollView = (ScrollView) findViewById(R.id.scrollow);
		scrollView.post(new SelectScrollRunnable(this));

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < contacts.size(); i++)
		{
			View myView = inflater.inflate(R.layout.gathering_select_list_item, null);

			holder = new SelectViewHolder(this);
			holder.nameView = (TextView)myView.findViewById(R.id.LeftItemText);
			// The row's left text shows the number and its check box label shows the name;
			// sendSelected reads them back in that crossed order.
			holder.nameView.setText(contacts.get(i).number);
			holder.checkBox = (CheckBox) myView.findViewById(R.id.RightItemText);
			holder.checkBox.setText(contacts.get(i).name);
			myView.setTag(holder);
			holder.checkBox.setOnClickListener(new SelectCheckListener(this, myView));
			// position records the row's index in both contacts and itemViews.
			holder.position = i;
			itemViews.add(myView);
		}
		initList();

	}

}
