/*
 * Starts the limit query when the union transfer button is pressed, unless Common reports a double
 * click.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.util.Common;

class UnionTransClickListener implements android.view.View.OnClickListener {
	final ActivityBussinessSignFirstUnionTrans owner;

	UnionTransClickListener(ActivityBussinessSignFirstUnionTrans owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        // A rapid second tap is dropped before queryLimits, so only one request and loading dialog
        // start.
        if (Common.isDoubleClick())
            return;
        
        owner.queryLimits();
    }
    
}
