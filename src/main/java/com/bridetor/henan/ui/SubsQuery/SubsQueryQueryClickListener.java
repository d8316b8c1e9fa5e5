/*
 * Confirms the inline date panel. If the click is not a double click, it hides the panel. Then, if
 * pickerReady is set, it copies the picker date into the field chosen by dateTarget.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.view.View;

import com.bridetor.henan.util.Common;

class SubsQueryQueryClickListener implements View.OnClickListener {
		final SubsQuerySearchNext next;
		
		SubsQueryQueryClickListener(SubsQuerySearchNext ctx){
			next=ctx;
		}
		@Override
		public void onClick(View v) {

			if (!Common.isDoubleClick()) {
				next.dateLayout.setVisibility(View.GONE);
				if (next.pickerReady) {
					next.updateDateField(next.dateTarget);
				}
			}
						
		}
	}
