/*
 * A Handler bound to ActivityMainMenu. The second constructor attaches it to the given Looper
 * instead of the creating thread's.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * 首页菜单Handler
 */
class MainMenuHandler extends Handler {
	final ActivityMainMenu activity;

	public MainMenuHandler(ActivityMainMenu mainMenu) {
		activity = mainMenu;
	}

	public MainMenuHandler(ActivityMainMenu mainMenu,
			Looper looper) {
		super(looper);
		activity = mainMenu;
	}

}
