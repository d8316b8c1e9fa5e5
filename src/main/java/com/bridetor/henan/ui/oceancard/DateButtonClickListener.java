/*
 * The confirm button of the inline date picker hides the picker. It copies the date into a field
 * only if the picker was turned since it was shown.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Hides the inline picker and, if its date was changed, copies it into the field being edited.
 */
class DateButtonClickListener implements View.OnClickListener {
	final OceanLoanInquerySearch search;

	DateButtonClickListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View view) {
		if (!Common.isDoubleClick()) {
			search.dateLayout.setVisibility(View.GONE);
			// pickerReady is set only by DatePickerChangeListener, so confirming an untouched
			// picker leaves the field as it was.
			if (search.pickerReady) {
				// The static dialogCount says which field gets the date. EndLayoutClickListener
				// sets it to 2 for the end date.
				search.pickDate(OceanLoanInquerySearch.dialogCount);
			}
		}
	}
}
