/*
 * Forwards a view click to PoiSearch.onSearchClick.
 */
package com.bridetor.henan.ui;

import android.view.View;

class PoiSearchClickListener implements View.OnClickListener {
	final PoiSearch search;

	PoiSearchClickListener(PoiSearch _search) {
		search = _search;
	}

	@Override
	public void onClick(View v) {
		search.onSearchClick(v);
	}

}
