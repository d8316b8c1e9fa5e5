/*
 * Shows a result summary as label/value rows, built from the "left" and "right" string arrays in
 * the launching intent. onCreate loads the arrays and then builds the list. A first press of back
 * sets result code 16 and closes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySignOK extends ActivityBase {
    boolean visible;
    boolean enabled;
    LinearLayout layout;
    String label;
    TextView leftView;
    TextView rightView;
    Button confirmButton;
    ListView listView;
    ArrayList items;
    SimpleAdapter adapter;
    /**
     * Labels and values are parallel arrays. The row count comes from leftItems, so rightItems
     * needs at least as many entries.
     */
    String[] leftItems;
    String[] rightItems;
    Context context = this;

    public void prepare() {
    }

    /**
     * Reads the extras without a null check, so the intent has to carry a bundle with both arrays.
     */
    public void loadExtras() {
        Bundle extras = getIntent().getExtras();
        leftItems = extras.getStringArray("left");
        rightItems = extras.getStringArray("right");
    }

    /**
     * Row i pairs leftItems[i] plus a colon with rightItems[i]. For example, left {"A","B"} and
     * right {"1","2"} give the rows "A:" / "1" and "B:" / "2".
     */
    public void bindList() {
        listView = (ListView) findViewById(R.id.acctMagList);
        items = new ArrayList();
        for (int i = 0; i < leftItems.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LeftItemText", leftItems[i] + ":");
            map.put("RightItemText", rightItems[i]);
            items.add(map);
        }
        adapter = new SimpleAdapter(this, items,
                R.layout.default_info_list_item, new String[] {
                        "LeftItemText", "RightItemText" },
                new int[] { R.id.LeftItemText,
                        R.id.RightItemText });
        listView.setAdapter(adapter);
        listView.invalidate();
        Common.fixListViewHeight(listView);
        confirmButton.setOnClickListener(new SignOkClick(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_ok);
        prepare();
        loadExtras();
        // bindList depends on the arrays that loadExtras sets, so this order is required.
        bindList();
    }

  
    
	/**
	 * Only a non-repeated back press acts, setting result 16 and finishing. Every key returns
	 * false without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
            	this.setResult(16);
                this.finish();
            }
            return false;
        }
		return false;
	}
	
}
