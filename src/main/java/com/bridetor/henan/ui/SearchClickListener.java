/*
 * On a click that Common.isDoubleClick does not reject, it prepares the date picker, shows the
 * date layout and sets the shared static requestCode to 1.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class SearchClickListener implements View.OnClickListener {

    final ActivityAccountDealDetailSearch activity;

    SearchClickListener(ActivityAccountDealDetailSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (!Common.isDoubleClick()) {
            activity.initDatePicker();
            activity.dateLayout.setVisibility(View.VISIBLE);
            ActivityAccountDealDetailSearch.requestCode = 1;
        }
    }
}
