/*
 * Handles the payee-list reply for ActivityTestDemo. On success it bundles the owner's orgId,
 * bankId, cityId and search text, the page total, and each payee's id and name. It then opens
 * ActivityBankData2 with request code 6. Other codes show the server message.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.response.ResponsePayeeList;
import com.bridetor.henan.util.Common;

class DemoBankDataListener implements OrderListener {
	final ActivityTestDemo owner;

	DemoBankDataListener(ActivityTestDemo owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(ResponsePayeeList result) {
		Common.dismissProgress();
		String msgProCode = result.msgProCode;
		if (msgProCode.equals(CallbackRegistry.zeroCode)) {
			String turnPageTotalQnt = result.turnPageTotal;
			AccountDetails[] c = result.payees;
			Intent intent = new Intent(owner.context, ActivityBankData2.class);
			Bundle b = new Bundle();
			b.putString("bankTypeId", owner.orgId);
			b.putString("bankProId", owner.bankId);
			b.putString("bankCityId", owner.cityId);
			b.putString("bankNm", owner.bankKeyEdit.getText().toString());
			b.putString("turnPageTotalQnt", turnPageTotalQnt);
			// When payees is null, nothing is launched and no dialog appears.
			if (c != null) {
				b.putInt("each_length", c.length);
				for (int i = 0; i < c.length; i++) {
					// Keys are indexed as "ptyId0", "ptyNm0" and so on, and "each_length" tells
					// the reader how many to read.
					b.putString("ptyId" + i, c[i].id);
					b.putString("ptyNm" + i, c[i].name);
				}
				intent.putExtras(b);
				owner.startActivityForResult(intent, 6);
			}
		} else {
			Common.showSessionDialog(owner.context, result.msgProCode,
					"提示", result.msgDesc);
		}
	}

}
