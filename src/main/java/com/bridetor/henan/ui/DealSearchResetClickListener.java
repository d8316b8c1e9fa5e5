/*
 * Reset button handler for the transfer search screen. After the double-click guard it hides the
 * date panel and the week, month and three-month marker images. It calls owner.updateDate for the
 * current selectedIndex only once a picker change has set initResult.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DealSearchResetClickListener implements View.OnClickListener {
	final DealTransferSearch owner;

	DealSearchResetClickListener(DealTransferSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			owner.dateLayout.setVisibility(View.GONE);
			if (DealTransferSearch.initResult) {
				owner.updateDate(DealTransferSearch.selectedIndex);
			}
			owner.weekImg.setVisibility(View.GONE);
			owner.monthImg.setVisibility(View.GONE);
			owner.threeMonthImg.setVisibility(View.GONE);
		}
	}
}
