/*
 * If the click is not a double click, this shows the inline date panel and resets the picker to
 * the calendar date. It also sets dateTarget to 1, so that updateDateField from the confirm button
 * writes the start field.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.view.View;

import com.bridetor.henan.util.Common;

class SubsQueryStartDateClickListener implements View.OnClickListener {
		final SubsQuerySearchNext next;
		
		SubsQueryStartDateClickListener(SubsQuerySearchNext ctx){
			next=ctx;
		}
		@Override
		public void onClick(View v) {
	
			 if (!Common.isDoubleClick()) {
				 next.dateLayout.setVisibility(View.VISIBLE);
					next.initDatePicker();
					next.dateTarget = 1;
				}
				 

			
		}
		
	}
