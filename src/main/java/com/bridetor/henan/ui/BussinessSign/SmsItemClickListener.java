/*
 * Handles a tap on a signed mobile number in the SMS screen. It writes queryid, the tapped row's
 * mobile number and the menu id into the shared extras, then opens ActivityBussinessDeSign with
 * them.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SmsItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityBussinessSignFirstSms owner;
    SmsItemClickListener(ActivityBussinessSignFirstSms owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
        
        
        owner.extras.putString("queryid", owner.flag);
        // arg2 is the row position, which indexes items in the same order that showSmsList gave
        // the adapter.
        HashMap<String, String> map = (HashMap<String, String>) owner.items.get(arg2);
        owner.extras.putString("mobile", map.get("RightItemText"));
        owner.extras.putString("menuid", owner.menuId);
        
        // 手机短信
        owner.startActivityWithBundle(owner.context, ActivityBussinessDeSign.class, owner.extras);
    }
}
