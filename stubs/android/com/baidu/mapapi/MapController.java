/*
 * Stand-in for the Baidu map SDK's MapController (com.baidu.mapapi, not served anywhere): moves
 * the map's centre.
 */
package com.baidu.mapapi;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Jumps to the point at once, unlike the SDK, which animates the move.
	 */
	public void animateTo(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}
}
