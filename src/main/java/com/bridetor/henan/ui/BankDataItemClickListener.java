/*
 * Handles a tap on a row of ActivityBankDATA1 according to its flag2 mode. In mode 2 the tapped
 * bank entry either ends the picker with a result or opens its child entries in place. In modes 3
 * and 4 the tapped name is returned with its province or city code. Each returning branch puts the
 * name and code in the result intent and finishes the activity.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.database.AreaRepository;
import com.bridetor.henan.database.BankOpenInfo;
import com.bridetor.henan.util.Common;

class BankDataItemClickListener implements AdapterView.OnItemClickListener {

	BankDataItemClickListener(ActivityBankDATA1 activity) {
		this.bankActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (bankActivity.flag2) {
        case 2:
        	BankOpenInfo id = ((BankOpenInfo) bankActivity.bankBranches.get(position));
        	// A type of 1 returns the entry as a collecting organization with result code 2222,
        	// and getType must not be null. The break leaves the switch, which skips the
        	// drill-down.
        	if (id.getType().equals("1")){
        		bundle.putString("outer_gather_org", id.getName());
        		bundle.putString("outer_gather_orgid", id.getPtyid());
        		intent.putExtras(bundle);
        		bankActivity.setResult(2222, intent);
        		bankActivity.finish();
        		break;
        	}
        	AreaRepository areaRepo = AreaRepository.getInstance(bankActivity.context11);
        	// A remote flag of 1 returns the entry as the chosen bank with result code 1111.
        	if (id.getRemote().equals("1")) {
        		bundle.putString("banktype", id.getName());
        		bundle.putString("bankId",id.getPtyid());
        		intent.putExtras(bundle);
        		bankActivity.setResult(1111, intent);
        		bankActivity.finish();
        		break;
        	}
        	// Otherwise the picker descends: the current level is pushed onto history and the
        	// children of the tapped entry are loaded.
        	bankActivity.history.push(bankActivity.currentId);
        	bankActivity.bankBranches = 
        			areaRepo.getBankInfosByPid(id.getId());
        	// currentId is set only when history holds one entry after the push, that is, on the
        	// first descent; deeper levels keep the first-level id.
        	if (bankActivity.history.size() < 2) bankActivity.currentId = id.getId();
        	bankActivity.loadBankLists(bankActivity.bankBranches);
        	Message msg = bankActivity.handler.obtainMessage(1);
        	bankActivity.handler.sendMessage(msg);
        	break;
        case 3:
        	bundle.putString("banktype",(String) bankActivity.provinceNames.get(position));
        	AreaRepository repo = AreaRepository.getInstance(bankActivity.context11);
        	// In mode 3 the province code is looked up by the chosen name; mode 4 looks up a
        	// city code instead. Both return RESULT_OK.
        	String bankid = repo.getProvinceCode((String) bankActivity.provinceNames.get(position));
        	bundle.putString("bankId",bankid);
        	intent.putExtras(bundle);
        	bankActivity.setResult(Activity.RESULT_OK, intent);
        	bankActivity.finish();
        	break;
        case 4:
        	bundle.putString("banktype", (String) bankActivity.provinceNames.get(position));
    		String bankCityId = AreaRepository.getInstance(bankActivity.context11).getCityCodeByName((String) bankActivity.provinceNames.get(position));
    		Common.logDebug("bankCityId = " + bankCityId);
    		bundle.putString("bankId", bankCityId);
    		intent.putExtras(bundle);
    		bankActivity.setResult(Activity.RESULT_OK, intent);
        	bankActivity.finish();
        	break;
        }
	}
	
	final ActivityBankDATA1 bankActivity;
	
}
