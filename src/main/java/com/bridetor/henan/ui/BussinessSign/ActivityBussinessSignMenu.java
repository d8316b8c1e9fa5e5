/*
 * Shows the signing menu as a four-row list and can request the account list. bindList turns each
 * menuItems entry into a row with a trailing colon and hands taps to MenuItemClick. startQuery
 * records the given context and request id, shows the loading dialog and sends an
 * AccountListRequest whose reply goes to MenuQueryCallback. A result code of 11 from a launched
 * screen closes the menu as well.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityBussinessSignMenu extends ActivityBase {

    ListView listView;
    ArrayList items;
    SimpleAdapter adapter;
    Context context = this;
    
    /**
     * Adapter positions match the indexes of this array, so a tapped row's position is its entry's
     * index here.
     */
    String[] menuItems = new String[] {"短信提醒", "电话银行转账", "银联在线支付", "银联跨行转账"};

    /**
     * Receives the account list reply for every startQuery call.
     */
    RechargeListener callback = new MenuQueryCallback(this);

    /**
     * Builds one map per menu entry, keyed "LeftItemText" and bound to item_title. For example,
     * the first row shows "短信提醒:".
     */
    public void bindList() {
        listView = (ListView) findViewById(R.id.acctMagList);
        items = new ArrayList();
        for (int i = 0; i < menuItems.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LeftItemText", menuItems[i] + ":");
            items.add(map);
        }
        adapter = new SimpleAdapter(this, items,
                R.layout.default_list_item, 
                new String[] { "LeftItemText" },
                new int[] { R.id.item_title });
        listView.setAdapter(adapter);
        listView.invalidate();
        Common.fixListViewHeight(listView);
        listView.setOnItemClickListener(new MenuItemClick(this));
    }

    /**
     * Overwrites the context field, so the callback's later dialogs use the caller's context, not
     * necessarily this activity. The request sets filter "false", cardFlag "1" and accountFlag
     * "1".
     */
    public final void startQuery(Context context, int requestId) {
        this.context = context;
        this.requestId = requestId;
        Common.showLoadingDialogWithListeners(context);
        AccountListRequest request = new AccountListRequest(1);
        request.filter = "false";
        request.cardFlag = "1";
        request.accountFlag = "1";
        RequestManager.getInstance().sendRequest(request, this.callback);
    }

    /**
     * Only result code 11 is relayed to the caller; other codes leave the menu open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            this.setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_list_menu);
        // The list is built on creation, and no account query is sent until startQuery is called.
        this.bindList();
    }

   

}
