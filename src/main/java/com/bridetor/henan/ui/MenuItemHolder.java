/*
 * Caches the icon and label views of one menu cell, stored as that cell's view tag by
 * MenuGridAdapter.
 */
package com.bridetor.henan.ui;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemHolder {
	ImageView icon;
	TextView label;
}
