/*
 * Runs when a city is picked from PoiSearchListener's result dialog. It repeats the POI search in
 * that city using the current text of the searchkey field.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.bridetor.henan.R;

class PoiCityChooseListener implements DialogInterface.OnClickListener {
	final PoiSearchListener owner;
	private final String[] cityNames;

	PoiCityChooseListener(PoiSearchListener _owner, String[] _cityNames) {
		owner = _owner;
		cityNames = _cityNames;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		EditText editCity = (EditText) owner.search.findViewById(R.id.searchkey);
		// Strips the "(count)" suffix that PoiSearchListener appends to each entry. For example,
		// "X(12)" becomes "X". An entry without "(" would make indexOf return -1 and substring
		// throw.
		owner.search.mkSearch.poiSearchInCity(cityNames[which].substring(0, cityNames[which].indexOf("(")), editCity.getText().toString());
	}

}
