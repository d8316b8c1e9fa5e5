/*
 * Shows the main menu as a grid of two items built from parallel static arrays, and keeps a static
 * reference to the current instance. Back asks for confirmation before exiting, a RESULT_OK from
 * any child closes the menu, and destroying the menu kills the whole process. initManager creates
 * a static database helper chosen by the user's channel.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.bank.BankDbHelper;
import com.bridetor.henan.database.LbankDatabaseHelper;
import com.bridetor.henan.util.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMainMenu extends ActivityBase {

	public static ActivityMainMenu instance;
	public Context context = this;
	GridView menuGrid;

	Runnable pendingTask = new MainMenuRunnable(this);

	/**
	 * The text and icon arrays are read by the same index, so they must keep the same length and
	 * order.
	 */
	public static final String[] menuItemTexts = { "客户服务", "存款利率表" };
	public static final int[] menuItemIcons = {
		R.drawable.kefu,
		R.drawable.main_menu_13};
	/**
	 * Raw list of maps handed to the SimpleAdapter as its data source.
	 */
	ArrayList menuItems;

	public static final int VIEW_TYPE_3=3;
	public static LbankDatabaseHelper customerServiceManager;
	public static BankDbHelper rateManager;

	public static final int VIEW_TYPE_8 = 8;
	public static final int VIEW_TYPE_6 = 6;
	public static final int VIEW_TYPE_7 = 7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		// The static instance is reassigned in both onCreate and onResume, so it points to the
		// most recently created or resumed menu.
		instance = this;

		menuGrid = (GridView) findViewById(R.id.GridMenu);
		setupMenuGrid();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rel;
		// Back is consumed: it opens the exit dialog and returns true. All other keys go to the
		// base class.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog ad = new AlertDialog.Builder(this).setTitle("您确定退出应用程序吗？")
					.setNegativeButton("取消", new MainMenuCancelListener(this))
					.setPositiveButton("确定", new MainMenuExitListener(this)).show();
			rel = true;
		}
		else {
			rel = super.onKeyDown(keyCode, event);
		}
		return rel;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Killing the process after destroy ends every activity and all static state in the app,
		// not just this screen.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child that returns RESULT_OK closes the menu, whatever the request code.
		if(resultCode == RESULT_OK){
			finish();
		}
	}

	@Override
	protected void onResume() {
	    Common.logDebug("ActivityAssitant onResume");
		super.onResume();
		instance = this;
	}

	public void setupMenuGrid() {
		menuItems = new ArrayList();

		// Each map pairs an icon resource with its text under keys that match the adapter's
		// from-array.
		for(int i = 0; i < menuItemTexts.length; i++){
			HashMap item = new HashMap();
			item.put("ItemImage", menuItemIcons[i]);// 图像资源的ID
			item.put("ItemText", menuItemTexts[i]);
			menuItems.add(item);
		}

		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter saImageItems = new SimpleAdapter(this, menuItems, //数据来源
				AppConfig.userInfo.sndMbrCd.equals("2400")?R.layout.menu_item_jl:R.layout.menu_item,
				new String[] { "ItemImage", "ItemText" }, // 动态数组与ImageItem对应的子项
				new int[] { R.id.ItemImage, R.id.ItemText }); // ImageItem的XML文件里面的ImageView和TextView ID

		// The item layout was picked by the member-code literal above. Clicks are handled by a
		// listener that holds this activity.
		menuGrid.setAdapter(saImageItems);
		menuGrid.setOnItemClickListener(new MainMenuItemClickListener2(this));

		Log.w("Test","HEIGHT_SCREEN = "+Common.screenHeight);
		Log.w("Test","WIDTH_SCREEN = "+Common.screenWidth);
		// On screens shorter than 480 pixels, grid rows are spaced 10 pixels apart.
		if(Common.screenHeight<480){
			menuGrid.setVerticalSpacing(10);
		}
	}

	/**
	 * Only modes 0 and 1 build a manager. An exception is only printed, and the static field
	 * stays assigned even if setup failed.
	 */
	public void initManager(){
		if(AppConfig.userInfo.channel == 0){
			customerServiceManager = new LbankDatabaseHelper(this);
			try {
				customerServiceManager.recreateFromAssets();
				customerServiceManager.initFromRaw();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(AppConfig.userInfo.channel == 1){
			rateManager = new BankDbHelper(this);
			try {
				rateManager.prepareDatabase();
				rateManager.openDatabase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
