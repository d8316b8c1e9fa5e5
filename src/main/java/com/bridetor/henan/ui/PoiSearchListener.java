/*
 * Receives Baidu map search results for PoiSearch. Only POI results are acted on, and every other
 * callback is empty. A POI result either draws the points on the map or, when it names candidate
 * cities instead, offers a city list. Choosing a city hands off to PoiCityChooseListener.
 */
package com.bridetor.henan.ui;

import android.app.AlertDialog;
import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.PoiOverlay;

import java.util.ArrayList;

import com.bridetor.henan.util.Common;

class PoiSearchListener implements MKSearchListener {
	final PoiSearch search;

	PoiSearchListener(PoiSearch _search) {
		search = _search;
	}

	public void onGetAddrResult(MKAddrInfo res, int error) {
	}

	public void onGetBusDetailResult(MKBusLineResult res, int error) {
	}

	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
	}

	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		Common.dismissProgress();
	    // A nonzero error code or a null result shows a no-results toast and stops, after the
	    // progress indicator is dismissed.
	    if (error != 0 || res == null) {
	    	Toast.makeText(search, "无搜索结果", Toast.LENGTH_LONG).show();
	        return;
	    }
	    // Found points replace every overlay on the map, and the map animates to the first point.
	    if (res.getCurrentNumPois() > 0) {
	        PoiOverlay overlay = new PoiOverlay(search, search.mapView);
	        overlay.setData(res.getAllPoi());
	        search.mapView.getOverlays().clear();
	        search.mapView.getOverlays().add(overlay);
	        search.mapView.invalidate();
	        search.mapView.getController().animateTo(res.getPoi(0).pt);
	    } else if (res.getCityListNum() > 0) {
	    	System.out.println("res.getCityListNum(=>>>>>>>>>>>"+res.getCityListNum());
	    	String tempStr = "";
	        String[] strArray = new String[res.getCityListNum()];
	        ArrayList cityNames = new ArrayList();
	        for (int i = 0; i < res.getCityListNum(); i++) {
	            tempStr = res.getCityListInfo(i).city;
	            strArray[i] = tempStr+"("+res.getCityListInfo(i).num+")";
	        }
	        AlertDialog.Builder builder = new AlertDialog.Builder(search);
	        builder.setTitle("搜索结果");
	        builder.setItems(strArray, new PoiCityChooseListener(this, strArray));
	        builder.show();
	    }
	}

	public void onGetRGCShareUrlResult(String url, int error) {
	}

	public void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}

	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
	}

	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}

}
