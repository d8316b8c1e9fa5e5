/*
 * Adapter for the contact picker of MainActivity, over a list of TextEntry items. The constructor
 * marks preselected contacts and adds them to owner.checkedContacts. After that, each row's
 * ContactCheckListener keeps checkedContacts and the entry's enabled flag in step, and getView
 * draws the box from enabled.
 */
package com.bridetor.henan.ui.Gather;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.TextEntry;

import java.util.List;

/**
 * Rows of the contact picker. An entry with no number is a letter header; the others show the
 * name with a check box holding the number. Contacts whose number is among the ones already
 * chosen start checked.
 */
class ContactAdapter extends BaseAdapter {
	final MainActivity owner;
	private final List entries;
	private final LayoutInflater inflater;

	ContactAdapter(MainActivity mainactivity, List list, String[] selected) {
		super();
		owner = mainactivity;
		entries = list;
		inflater = LayoutInflater.from(mainactivity);
		// Matching is by exact number. An entry whose getTertiary equals any string in selected is
		// marked once, and the break keeps a duplicate in selected from adding it twice.
		if (selected != null) {
			for (int i = 0; i < entries.size(); i++) {
				TextEntry entry = (TextEntry) entries.get(i);
				for (int j = 0; j < selected.length; j++) {
					// Header entries have a null getTertiary, so they are never preselected.
					if (entry.getTertiary() != null && entry.getTertiary().equals(selected[j])) {
						entry.enabled = true;
						owner.checkedContacts.add(entry);
						break;
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is freshly inflated, so each one gets a new ContactCheckListener bound to its
		// own entry.
		View view = inflater.inflate(R.layout.gathering_select_list_item, null);
		TextView nameView = (TextView) view.findViewById(R.id.LeftItemText);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.RightItemText);
		TextEntry entry = (TextEntry) entries.get(position);
		nameView.setText(entry.getPrimary());
		if (entry.getTertiary() == null) {
			view.setBackgroundColor(Color.LTGRAY);
			checkBox.setVisibility(View.GONE);
		} else {
			checkBox.setText(entry.getTertiary());
			checkBox.setChecked(entry.enabled);
			checkBox.setOnClickListener(new ContactCheckListener(owner, entry));
		}
		return view;
	}
}
