/*
 * Runs an in-city point-of-interest search on a map screen. onCreate sets up the map manager, then
 * the map view, then the search object, and the search is initialized with the started manager.
 * Results come back asynchronously to PoiSearchListener. The manager is stopped in onPause,
 * started again in onResume and destroyed in onDestroy.
 */
package com.bridetor.henan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

public class PoiSearch extends MapActivity {
	Button searchButton = null;
	MapView mapView = null;
	MKSearch mkSearch = null;
	// 如果使用地图SDK，请初始化BMapManager并使用自带地图View。
	public BMapManager mapManager = null;
	public String apiKey = "YOUR_BAIDU_MAP_KEY";

	/**
	 * 城市内检索
	 */
	void onSearchClick(View v) {
		// The loading dialog is shown for any view passed in, but the search runs only when that
		// view is the search button. City and keyword are sent as typed, even when empty.
		Common.showLoadingDialogWithListeners(this);
		if (searchButton.equals(v)) {
			EditText editCity = (EditText) findViewById(R.id.city);
			EditText editSearchKey = (EditText) findViewById(R.id.searchkey);

			String city = editCity.getText().toString();
			String key = editSearchKey.getText().toString();

			mkSearch.poiSearchInCity(city, key);
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poisearch);

		if (mapManager == null) {
			mapManager = new BMapManager(this);
			mapManager.init(apiKey, new GeneralNetworkListener());
		}

		// The manager is started before initMapActivity receives it.
		mapManager.start();
		super.initMapActivity(mapManager);

		// 初始化地图组件
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.setBuiltInZoomControls(true);
		mapView.setDrawOverlayWhenZooming(true);

		// 初始化搜索组件，并设置监听器
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new PoiSearchListener(this));

		// 为搜索输入框设置按钮监听器
		searchButton = (Button) findViewById(R.id.search);
		PoiSearchClickListener mSearchOnClickListener = new PoiSearchClickListener(this);
		searchButton.setOnClickListener(mSearchOnClickListener);
	}

	@Override
	protected void onDestroy() {
		mapManager.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MyApplication application = (MyApplication) getApplication();
		mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MyApplication application = (MyApplication) getApplication();
		mapManager.start();
		super.onResume();
	}
}
