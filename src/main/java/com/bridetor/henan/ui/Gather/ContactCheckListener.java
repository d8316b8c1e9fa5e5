/*
 * Per-row click handler created by ContactAdapter. It copies the box's new checked state into the
 * entry's enabled flag, then adds the entry to owner.checkedContacts or removes it to match.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;
import android.widget.CheckBox;

import com.bridetor.henan.util.TextEntry;

/**
 * Keeps the picker's checkedContacts in step with one contact's check box.
 */
class ContactCheckListener implements View.OnClickListener {
	final MainActivity owner;
	private final TextEntry entry;

	ContactCheckListener(MainActivity mainactivity, TextEntry textentry) {
		super();
		owner = mainactivity;
		entry = textentry;
	}

	@Override
	public void onClick(View view) {
		entry.enabled = ((CheckBox) view).isChecked();
		if (entry.enabled) {
			owner.checkedContacts.add(entry);
		} else {
			owner.checkedContacts.remove(entry);
		}
	}
}
