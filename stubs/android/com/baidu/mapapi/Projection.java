/*
 * Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi, not served anywhere): turns a
 * point into screen pixels of the map view (Web Mercator at the view's zoom level).
 */
package com.baidu.mapapi;

import android.graphics.Point;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		double scale = 256 * Math.pow(2, mapView.zoomLevel);
		out.x = (int) Math.round((worldX(in) - worldX(mapView.center)) * scale) + mapView.getWidth() / 2;
		out.y = (int) Math.round((worldY(in) - worldY(mapView.center)) * scale) + mapView.getHeight() / 2;
		return out;
	}

	private static double worldX(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	private static double worldY(GeoPoint p) {
		double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}
}
