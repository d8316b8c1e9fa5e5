/*
 * Caches one row's two text views so recycled rows skip findViewById.
 */
package com.bridetor.henan.ui;

import android.widget.TextView;

/**
 * 列表项的控件缓存
 */
class GatherItemHolder {

	TextView numView;

	TextView nameView;

}
