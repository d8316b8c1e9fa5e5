/*
 * Final receive step: it shows the payees gathered earlier, whose names and phone numbers arrive
 * as the string arrays "left" and "right", and submits them in one request. bindList pairs the two
 * arrays by index into a list of maps for a SimpleAdapter. submit joins each array with "|"
 * through joinWithBar and sends it with the entry count under service type MBS9600090.
 * ReceiveLastQueryCallback receives the reply.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

// 添加收款码

public class ActivityGatherReceiveLast extends ActivityBase {
	Button okButton;   //确认
	ListView listView;  // 账号列表
	ScrollView scrollView;  // 滚动页面
	ArrayList items;  
	SimpleAdapter adapter;
	private String[] names;
	private String[] phones;
	Context context=this;
	/**
	 * One callback instance is created with the activity and reused by every submit() call.
	 */
	LoginListener responseListener4=new ReceiveLastQueryCallback(ActivityGatherReceiveLast.this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
	}

	// 用"|"拼接
	public String joinWithBar(String[] values) {
        // Puts "|" between values but none at the end. For example, {"a","b","c"} gives "a|b|c", a
        // single value comes back alone, and an empty array gives an empty string.
        StringBuffer result = new StringBuffer();
        for(int i = 0, l = values.length; i < l; i++) {
            result.append(values[i]);
            // Leaving the loop at the last index stops a trailing bar from being appended.
            if (i==l-1){
            	break;	
            }
       	    result.append("|");
        }
        return result.toString();
    }
		
	// 收款人账号配对
	protected void submit() {
		Common.showLoadingDialogWithListeners(context);
		String[][] params = new String[4][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS9600090"; 
		// 总人数
		params[1][0] = "totalMen";
		// The count is names.length as text; for example, three names send "3".
		params[1][1] = names.length + "";
		// 拼接累加
		params[2][0] = "totalNm";
		params[2][1] = this.joinWithBar(phones);
		// 拼接累加
		params[3][0] = "totalPhone";
		params[3][1] = this.joinWithBar(names);
		
		RawRequest request = new RawRequest(params);
		RequestManager.getInstance().sendRequest(request, responseListener4);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_last);
		
		Bundle bundle = getIntent().getExtras();
		// The intent must carry both arrays. bindList reads phones at every index of names, so
		// phones needs at least as many entries as names.
		names = bundle.getStringArray("left");
		phones = bundle.getStringArray("right");
	
		// 收款人添加
		bindList();
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new ReceiveLastClickListener(this));
		
		scrollView = (ScrollView) findViewById(R.id.scrollow);        //滚动条
		scrollView.post(new ReceiveLastScrollTask(this));
		
	}
	
	// 绑定收款人添加
	public void bindList() {
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Names go under RightItemText and phones under LeftItemText. The adapter below maps
			// each key to the view with the same id name.
			map.put("RightItemText", names[i]);
			map.put("LeftItemText",phones[i]);
			items.add(map);
		}
		
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });

		listView.setAdapter(adapter);
		listView.invalidate();
		// Called once the adapter is set, so it runs with every row in place.
		Common.fixListViewHeight(listView);
	}
}
