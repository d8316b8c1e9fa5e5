/*
 * Builds the app's bottom tab bar with two tabs, the login screen and the main menu, and swaps
 * their icons when the selection changes. setupTabs adds the tabs, shrinks the host's bottom
 * padding by an amount that depends on the screen, and styles each tab's height, background and
 * title. onTabChanged then keeps one icon in the selected style and the other in the normal style.
 * The TabHost is held in a static field, so it is shared across instances and the last activity
 * created overwrites it.
 */
package com.bridetor.henan.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

public class UIBottomTabView extends TabActivity implements TabHost.OnTabChangeListener {

	public static TabHost tabHost;
	public static final String ASSISTANT_TAB_TAG = "AssistantTab";
	public static final String BANK_TAB_TAG = "bankTab";

	public static final int TAB_INDEX_FIRST = 0;
	public static final int TAB_INDEX_SECOND = 1;
	public static final int TAB_INDEX_THIRD = 2;
	public static final int TAB_INDEX_FOURTH = 3;

	public TabWidget tabWidget;

	public static int getTabPaddingForScreen(Context context) {
		// Picks the padding by exact screen height in pixels: 854 gives 10, 320 gives 2, 800 gives
		// 8, and 480 or any other height gives 5.
		int int1 = 5;
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		if (dm.heightPixels == 854) {
			int1 = 10;
		} else if (dm.heightPixels == 320) {
			int1 = 2;
		} else if (dm.heightPixels == 480) {
			int1 = 5;
		} else if (dm.heightPixels == 800) {
			int1 = 8;
		}
		return int1;
	}

	protected void setupTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabWidget = tabHost.getTabWidget();
		LayoutInflater.from(tabHost.getContext()).inflate(R.layout.bottom_tabview, tabHost.getTabContentView(), false);
		tabHost.addTab(tabHost
				.newTabSpec(ASSISTANT_TAB_TAG)
				.setIndicator("", getResources().getDrawable(R.drawable.tab_bank_1))
				.setContent(new Intent(this, ActivityLogin.class)));
		tabHost.addTab(tabHost
				.newTabSpec(BANK_TAB_TAG)
				.setIndicator("", getResources().getDrawable(R.drawable.tab_bank_02))
				.setContent(new Intent(this, ActivityMainMenu.class)));
		tabHost.setCurrentTab(0);
		// On a screen 854 pixels high the bottom padding shrinks by 10.
		tabHost.setPadding(tabHost.getPaddingLeft(), tabHost.getPaddingTop(), tabHost.getPaddingRight(), tabHost.getPaddingBottom() - getTabPaddingForScreen(this));
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View currentTab = tabWidget.getChildAt(i);
			currentTab.setBackgroundResource(R.drawable.tab_indicator);
			// Each tab is a ninth of Common.screenHeight with integer division, so a height of 800
			// gives 88.
			currentTab.getLayoutParams().height = Common.screenHeight / 9;
	
			XmlResourceParser xrp = getResources().getXml(R.color.tab_font_selector);
			try {
				ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
				TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
				// A value of 0 removes the bottom alignment and -1 turns on centering, so the
				// title sits in the middle of the tab.
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				tv.setTextSize(18);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(csl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_tabview);
		setupTabs();
		LayoutInflater inflater = getLayoutInflater();
	}

	protected static final int defaultTabPaddingDp = 5;

	@Override
	public void onTabChanged(String oldtabHosttag) {
		// The listener receives the tag of the newly selected tab. AssistantTab means the first
		// tab was chosen, and any other tag means the second.
		if (oldtabHosttag.equals("AssistantTab")) {
			((ImageView) tabHost.getTabWidget().getChildAt(TAB_INDEX_FIRST).findViewById(android.R.id.icon)).setImageDrawable(getResources().getDrawable(R.drawable.tab_bank_1));
			((ImageView) tabHost.getTabWidget().getChildAt(TAB_INDEX_SECOND).findViewById(android.R.id.icon)).setImageDrawable(getResources().getDrawable(R.drawable.tab_bank_02));
		} else {
			((ImageView) tabHost.getTabWidget().getChildAt(TAB_INDEX_SECOND).findViewById(android.R.id.icon)).setImageDrawable(getResources().getDrawable(R.drawable.tab_bank_2));
			((ImageView) tabHost.getTabWidget().getChildAt(TAB_INDEX_FIRST).findViewById(android.R.id.icon)).setImageDrawable(getResources().getDrawable(R.drawable.tab_bank_01));
		}
	}

}
